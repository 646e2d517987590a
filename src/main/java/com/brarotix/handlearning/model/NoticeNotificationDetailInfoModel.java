/*
 * Detail of one reminder notice, read from a JSON object: title, creation date and HTML content,
 * each a string. An absent key leaves its field null, and with no setters the values stay as
 * parsed.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息--提醒通知详情（NOTICE_DETAIL的record）
 */
public class NoticeNotificationDetailInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 通知标题
	 */
	private String title;

	/**
	 * 发布时间
	 */
	private String createDate;

	/**
	 * 通知内容（HTML）
	 */
	private String content;

	public NoticeNotificationDetailInfoModel(JSONObject json) throws JSONException {
		if (json.has("title")) {
			this.title = json.getString("title");
		}
		if (json.has("createDate")) {
			this.createDate = json.getString("createDate");
		}
		if (json.has("content")) {
			this.content = json.getString("content");
		}
	}

	public String getTitle() {
		return title;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getContent() {
		return content;
	}

}
