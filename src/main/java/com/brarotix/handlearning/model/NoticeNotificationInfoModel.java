/*
 * List item of a reminder notice, parsed from JSON, whose read flag can be changed afterwards
 * through setIsRead. isRead is read with getInt, so a present value that is not numeric makes the
 * constructor throw.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息--提醒通知列表项
 */
public class NoticeNotificationInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 通知id
	 */
	private String noticeId;

	/**
	 * 通知标题
	 */
	private String title;

	/**
	 * 是否已读（0 未读，其它 已读）
	 */
	private int isRead;

	public NoticeNotificationInfoModel() {

	}

	/**
	 * Missing keys leave a null id/title and isRead 0 (unread).
	 */
	public NoticeNotificationInfoModel(JSONObject json) throws JSONException {
		if (json.has("noticeId")) {
			this.noticeId = json.getString("noticeId");
		}
		if (json.has("title")) {
			this.title = json.getString("title");
		}
		if (json.has("isRead")) {
			this.isRead = json.getInt("isRead");
		}
	}

	public String getNoticeId() {
		return noticeId;
	}

	public String getTitle() {
		return title;
	}

	public int getIsRead() {
		return isRead;
	}

	/**
	 * Under the field's rule, any non-zero value marks the item read and 0 marks it unread again.
	 */
	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

}
