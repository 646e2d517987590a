/*
 * Holds one reply in a common-problem thread, parsed from JSON. replyType is kept as a string, so
 * telling the asker's replies from the answerer's means comparing it with the text "1", not the
 * number 1.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多--常见问题回复
 */
public class MoreCommonProblemDetailInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 回复类型（1 提问方，其它 回答方）
	 */
	private String replyType;

	/**
	 * 回复内容
	 */
	private String replyContent;

	/**
	 * Every key is optional; a missing key leaves its field null.
	 */
	public MoreCommonProblemDetailInfoModel(JSONObject json) throws JSONException {
		if (json.has("replyType")) {
			this.replyType = json.getString("replyType");
		}
		if (json.has("replyContent")) {
			this.replyContent = json.getString("replyContent");
		}
	}

	public String getReplyType() {
		return replyType;
	}

	public String getReplyContent() {
		return replyContent;
	}

}
