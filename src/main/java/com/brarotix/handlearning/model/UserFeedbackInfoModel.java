/*
 * Holds one piece of user feedback parsed from JSON: its id, text, time, type code and the
 * attached image URLs. The type stays a string, so matching it against the codes means comparing
 * text. The image list is always created and filled in array order, so it is empty rather than
 * null when there are no images.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多--用户反馈
 */
public class UserFeedbackInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 反馈id
	 */
	private String questionId;

	/**
	 * 反馈内容
	 */
	private String content;

	/**
	 * 反馈时间
	 */
	private String createDate;

	/**
	 * 反馈类型（0 建议，1 错误，2 无用，3 其它）
	 */
	private String feedbackType;

	/**
	 * 反馈图片路径（无图片时为空列表）
	 */
	private ArrayList<String> imageList;

	public UserFeedbackInfoModel(JSONObject json) throws JSONException {
		if (json.has("questionId")) {
			this.questionId = json.getString("questionId");
		}
		if (json.has("content")) {
			this.content = json.getString("content");
		}
		if (json.has("createDate")) {
			this.createDate = json.getString("createDate");
		}
		if (json.has("feedbackType")) {
			this.feedbackType = json.getString("feedbackType");
		}
		this.imageList = new ArrayList<String>();
		if (json.has("imageList")) {
			JSONArray jsonArray = json.getJSONArray("imageList");
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each entry is taken as given; nothing here checks entries for emptiness or
				// duplicates.
				imageList.add(jsonArray.getString(i));
			}
		}
	}

	public String getQuestionId() {
		return questionId;
	}

	public String getContent() {
		return content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getFeedbackType() {
		return feedbackType;
	}

	/**
	 * Returns the internal list itself, not a copy, so changes a caller makes also show up in this
	 * model.
	 */
	public List<String> getImageList() {
		return imageList;
	}

}
