/*
 * Holds the text of one warm-prompt list item, read from the promptContent key of a JSON object;
 * without that key the text is null.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息--温馨提示列表项
 */
public class NoticeWarmPromptInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 提示内容
	 */
	private String promptContent;

	public NoticeWarmPromptInfoModel(JSONObject json) throws JSONException {
		if (json.has("promptContent")) {
			this.promptContent = json.getString("promptContent");
		}
	}

	public String getPromptContent() {
		return promptContent;
	}

}
