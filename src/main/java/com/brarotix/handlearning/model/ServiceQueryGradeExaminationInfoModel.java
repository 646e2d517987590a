/*
 * Holds one grade examination entry (name, type, start and end dates, fee, and whether and when it
 * was joined) as plain strings, built either from explicit values or from a JSON object. The JSON
 * constructor treats the first five keys as mandatory and the joined flag and date as optional.
 * Optional values stay null when their keys are absent. The class is Serializable, so instances
 * can be passed or stored as a whole.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 等级考试信息model
 */
public class ServiceQueryGradeExaminationInfoModel implements Serializable {

	/**
	 * Fixed serialization version; instances written with one field layout and read with another
	 * still match this id.
	 */
	private static final long serialVersionUID = 1L;

	private String gradeExaminationName;
	private String gradeExaminationType;
	private String startDate;
	private String endDate;
	private String fee;
	/**
	 * Kept as a string rather than a boolean, exactly as the JSON supplied it; null when the key
	 * is missing.
	 */
	private String isJoined;
	private String joinedDate;

	public ServiceQueryGradeExaminationInfoModel() {
		super();
	}

	public ServiceQueryGradeExaminationInfoModel(String gradeExaminationName,
			String gradeExaminationType, String startDate, String endDate,
			String fee, String isJoined, String joinedDate) {
		super();

		this.gradeExaminationName = gradeExaminationName;
		this.gradeExaminationType = gradeExaminationType;
		this.startDate = startDate;
		this.endDate = endDate;
		this.fee = fee;
		this.isJoined = isJoined;
		this.joinedDate = joinedDate;
	}

	/**
	 * Any of name, type, startDate, endDate or fee missing makes getString throw JSONException, so
	 * no half-filled object is returned.
	 */
	public ServiceQueryGradeExaminationInfoModel(JSONObject jsonObj)
			throws JSONException {
		this.gradeExaminationName = jsonObj.getString("gradeExaminationName");
		this.gradeExaminationType = jsonObj.getString("gradeExaminationType");
		this.startDate = jsonObj.getString("startDate");
		this.endDate = jsonObj.getString("endDate");
		this.fee = jsonObj.getString("fee");
		// The joined fields are read only when present, so an entry that was never joined parses
		// without error and keeps nulls.
		if (jsonObj.has("isJoined")) {
			this.isJoined = jsonObj.getString("isJoined");
		}
		if (jsonObj.has("joinedDate")) {
			this.joinedDate = jsonObj.getString("joinedDate");
		}
	}

	public String getGradeExaminationName() {
		return gradeExaminationName;
	}

	public void setGradeExaminationName(String gradeExaminationName) {
		this.gradeExaminationName = gradeExaminationName;
	}

	public String getGradeExaminationType() {
		return gradeExaminationType;
	}

	public void setGradeExaminationType(String gradeExaminationType) {
		this.gradeExaminationType = gradeExaminationType;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getIsJoined() {
		return isJoined;
	}

	public void setIsJoined(String isJoined) {
		this.isJoined = isJoined;
	}

	public String getJoinedDate() {
		return joinedDate;
	}

	public void setJoinedDate(String joinedDate) {
		this.joinedDate = joinedDate;
	}
}
