/*
 * Serializable model of one common-problem entry, filled from a JSON object.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多--常见问题
 */
public class CommonProblemInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 问题id
	 */
	private String questionId;

	/**
	 * 问题标题
	 */
	private String title;

	/**
	 * 问题内容
	 */
	private String content;

	/**
	 * 问题图片路径（无图片时为空列表）
	 */
	private ArrayList<String> imageList;

	public CommonProblemInfoModel(JSONObject json) throws JSONException {
		// A missing key leaves the field null; a key that is present but not convertible to a
		// string throws JSONException to the caller.
		if (json.has("questionId")) {
			this.questionId = json.getString("questionId");
		}
		if (json.has("title")) {
			this.title = json.getString("title");
		}
		if (json.has("content")) {
			this.content = json.getString("content");
		}
		// The list is always created, so getImageList is never null, even when the key is missing.
		this.imageList = new ArrayList<String>();
		if (json.has("imageList")) {
			JSONArray jsonArray = json.getJSONArray("imageList");
			for (int i = 0; i < jsonArray.length(); i++) {
				// getString also accepts numbers and converts them to their string form.
				imageList.add(jsonArray.getString(i));
			}
		}
	}

	public String getQuestionId() {
		return questionId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public List<String> getImageList() {
		return imageList;
	}

}
