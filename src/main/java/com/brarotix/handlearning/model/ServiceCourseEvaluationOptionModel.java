/*
 * Holds one answer option of a course evaluation, parsed from JSON into an id and its display
 * text; missing keys leave null. ServiceCourseEvaluationModel builds one per entry of its
 * evaluationOptionList.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务查询--评教选项（所有评教项共用一份选项列表）
 */
public class ServiceCourseEvaluationOptionModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 选项id
	 */
	private String optionId;

	/**
	 * 选项内容
	 */
	private String optionContent;

	public ServiceCourseEvaluationOptionModel(JSONObject json) throws JSONException {
		if (json.has("optionId")) {
			this.optionId = json.getString("optionId");
		}
		if (json.has("optionContent")) {
			this.optionContent = json.getString("optionContent");
		}
	}

	public String getOptionId() {
		return optionId;
	}

	public String getOptionContent() {
		return optionContent;
	}

}
