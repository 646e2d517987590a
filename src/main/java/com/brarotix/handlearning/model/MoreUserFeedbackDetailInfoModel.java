/*
 * Holds one reply to a user's feedback, read from a JSON object: the replier's login id and the
 * reply text. There is no no-arg constructor and no setter, so each instance stays fixed to what
 * its JSON held.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多--用户反馈回复
 */
public class MoreUserFeedbackDetailInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 回复人账号
	 */
	private String replyLoginId;

	/**
	 * 回复内容
	 */
	private String replyContent;

	/**
	 * Every key is optional; a missing key leaves its field null.
	 */
	public MoreUserFeedbackDetailInfoModel(JSONObject json) throws JSONException {
		if (json.has("replyLoginId")) {
			this.replyLoginId = json.getString("replyLoginId");
		}
		if (json.has("replyContent")) {
			this.replyContent = json.getString("replyContent");
		}
	}

	public String getReplyLoginId() {
		return replyLoginId;
	}

	public String getReplyContent() {
		return replyContent;
	}

}
