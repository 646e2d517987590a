/*
 * Holds one answer option of a question, as an option label and its content text, filled directly
 * or from a JSON object.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试题选项信息
 */
public class StudyCourseHomeworkTopicItemInfoModel implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 试题选项
	 */
	private String topicOption;
	
	/**
	 * 试题选项内容
	 */
	private String topicOptionContent;
	
	public StudyCourseHomeworkTopicItemInfoModel() {
		
	}
	
	public StudyCourseHomeworkTopicItemInfoModel(String topicOption, String topicOptionContent) {
		this.topicOption = topicOption;
		this.topicOptionContent = topicOptionContent;
	}
	
	/**
	 * Only keys that are present are read, so a missing key leaves its field null. The question
	 * model calls this once for each element of its "items" array.
	 */
	public StudyCourseHomeworkTopicItemInfoModel(JSONObject json) throws JSONException {
		if (json.has("topicOption")) {
			this.topicOption = json.getString("topicOption");
		}
		if (json.has("topicOptionContent")) {
			this.topicOptionContent = json.getString("topicOptionContent");
		}
	}

	public String getTopicOption() {
		return topicOption;
	}

	public void setTopicOption(String topicOption) {
		this.topicOption = topicOption;
	}

	public String getTopicOptionContent() {
		return topicOptionContent;
	}

	public void setTopicOptionContent(String topicOptionContent) {
		this.topicOptionContent = topicOptionContent;
	}
	
}
