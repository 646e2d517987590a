/*
 * Holds one chapter of a study-progress tree: its id, title, ordering number and the list of its
 * section models. The JSON constructor reads the chapter fields, then walks the itemList array and
 * builds one section model per element. It links each section back to this chapter before adding
 * it, so parent and children reference each other. The list keeps the array's order.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习进度章节进度信息
 *
 */
public class ServiceQueryStudyChapterProgressInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String chapterId;
	private String chapterTitle;
	private int sequence;
	private List<ServiceQueryStudySectionProgressInfoModel> studySectionProgressList;

	public ServiceQueryStudyChapterProgressInfoModel(){
		super();
	}

	public ServiceQueryStudyChapterProgressInfoModel(String chapterId, String chapterTitle, int sequence,
			List<ServiceQueryStudySectionProgressInfoModel> studySectionProgressList) {
		super();

		this.chapterId = chapterId;
		this.chapterTitle = chapterTitle;
		this.sequence = sequence;
		this.studySectionProgressList = studySectionProgressList;
	}

	public ServiceQueryStudyChapterProgressInfoModel(JSONObject jsonObject) throws JSONException {
		this.chapterId = jsonObject.getString("chapterId");
		this.chapterTitle = jsonObject.getString("chapterTitle");
		// Going through toString lets both a JSON number 3 and the string "3" become 3; a value
		// like "3.0" or a missing key is not caught here.
		this.sequence = Integer.parseInt(jsonObject.get("sequence").toString());

		// In the JSON path the list is always created, so an empty itemList yields an empty list
		// rather than null.
		studySectionProgressList = new ArrayList<ServiceQueryStudySectionProgressInfoModel>();
		// itemList is required; getJSONArray throws JSONException when it is absent.
		JSONArray studySectionArr = jsonObject.getJSONArray("itemList");
		for(int i=0; i<studySectionArr.length(); i++) {
			JSONObject studySectionObj = studySectionArr.getJSONObject(i);
			ServiceQueryStudySectionProgressInfoModel model = new ServiceQueryStudySectionProgressInfoModel(studySectionObj);
			// The back-link lets a section find its chapter; the default and explicit constructors
			// do not set it for existing sections.
			model.setStudyChapterProgress(this);
			studySectionProgressList.add(model);
		}
	}

	public String getChapterId() {
		return chapterId;
	}
	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}
	public String getChapterTitle() {
		return chapterTitle;
	}
	public void setChapterTitle(String chapterTitle) {
		this.chapterTitle = chapterTitle;
	}
	public int getSequence() {
		return sequence;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public List<ServiceQueryStudySectionProgressInfoModel> getStudySectionProgressList() {
		return studySectionProgressList;
	}
	public void setStudySectionProgressList(
			List<ServiceQueryStudySectionProgressInfoModel> studySectionProgressList) {
		this.studySectionProgressList = studySectionProgressList;
	}
}
