/*
 * Parses one course-evaluation record into its id, its type, an optional advice length limit, its
 * evaluation items and its answer options. Items and options are each built by their own classes'
 * JSON constructors, in array order. Both lists are always created and stay empty when their key
 * is missing. The option list is held once here and shared by all items, instead of being repeated
 * per item.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务查询--课程评教（USER_COURSE_EVALUATION的record）
 */
public class ServiceCourseEvaluationModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 评教id
	 */
	private String evaluationId;

	/**
	 * 评教类型（input 打分，select 选择）
	 */
	private String type;

	/**
	 * 意见或建议的最大字数（可为空）
	 */
	private Integer adviceMaxLength;

	/**
	 * 评教项列表
	 */
	private List<ServiceCourseEvaluationItemModel> evaluationItemList;

	/**
	 * 选项列表（select类型，所有评教项共用）
	 */
	private List<ServiceCourseEvaluationOptionModel> evaluationOptionList;

	/**
	 * evaluationId and type are required: an empty record (no evaluation) throws, so the caller
	 * shows its blank view.
	 */
	public ServiceCourseEvaluationModel(JSONObject json) throws JSONException {
		this.evaluationId = json.getString("evaluationId");
		this.type = json.getString("type");
		// Same guard as maxScore in the item model: a JSON null leaves adviceMaxLength null
		// instead of making getInt throw.
		if (json.has("adviceMaxLength") && !json.isNull("adviceMaxLength")) {
			this.adviceMaxLength = json.getInt("adviceMaxLength");
		}
		evaluationItemList = new ArrayList<ServiceCourseEvaluationItemModel>();
		if (json.has("evaluationItemList")) {
			JSONArray jsonArray = json.getJSONArray("evaluationItemList");
			for (int i = 0; i < jsonArray.length(); i++) {
				evaluationItemList.add(new ServiceCourseEvaluationItemModel(jsonArray.getJSONObject(i)));
			}
		}
		// Options are parsed after the items. In either array, an entry that is not an object
		// makes getJSONObject throw, and the whole record fails.
		evaluationOptionList = new ArrayList<ServiceCourseEvaluationOptionModel>();
		if (json.has("evaluationOptionList")) {
			JSONArray jsonArray = json.getJSONArray("evaluationOptionList");
			for (int i = 0; i < jsonArray.length(); i++) {
				evaluationOptionList.add(new ServiceCourseEvaluationOptionModel(jsonArray.getJSONObject(i)));
			}
		}
	}

	public String getEvaluationId() {
		return evaluationId;
	}

	public String getType() {
		return type;
	}

	public Integer getAdviceMaxLength() {
		return adviceMaxLength;
	}

	public List<ServiceCourseEvaluationItemModel> getEvaluationItemList() {
		return evaluationItemList;
	}

	public List<ServiceCourseEvaluationOptionModel> getEvaluationOptionList() {
		return evaluationOptionList;
	}

}
