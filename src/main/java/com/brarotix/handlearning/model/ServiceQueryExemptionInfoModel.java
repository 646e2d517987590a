/*
 * Holds one course exemption application, copied from a JSON object field by field. All eight
 * values, credit and the dates included, are kept as the strings the JSON holds, with no number or
 * date parsing, so any formatting for display is up to the caller. There are no setters and no
 * no-arg constructor, so an instance reflects only the JSON it was built from. Its keys are the
 * same as the first eight of ServiceQueryRecourseInfoModel, but the two classes share no type, so
 * a change to a common key has to be made in both.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务查询--免修申请信息
 */
public class ServiceQueryExemptionInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 申请日期
	 */
	private String applyDate;

	/**
	 * 课程名称
	 */
	private String courseName;

	/**
	 * 课程代码
	 */
	private String courseCode;

	/**
	 * 学分
	 */
	private String credit;

	/**
	 * 学期
	 */
	private String semesterName;

	/**
	 * 审核状态
	 */
	private String reviewStatus;

	/**
	 * 审核结果
	 */
	private String reviewResult;

	/**
	 * 审核日期
	 */
	private String reviewDate;

	/**
	 * Every key is optional; a missing key leaves its field null.
	 */
	public ServiceQueryExemptionInfoModel(JSONObject json) throws JSONException {
		if (json.has("applyDate")) {
			this.applyDate = json.getString("applyDate");
		}
		if (json.has("courseName")) {
			this.courseName = json.getString("courseName");
		}
		if (json.has("courseCode")) {
			this.courseCode = json.getString("courseCode");
		}
		if (json.has("credit")) {
			this.credit = json.getString("credit");
		}
		if (json.has("semesterName")) {
			this.semesterName = json.getString("semesterName");
		}
		if (json.has("reviewStatus")) {
			this.reviewStatus = json.getString("reviewStatus");
		}
		if (json.has("reviewResult")) {
			this.reviewResult = json.getString("reviewResult");
		}
		if (json.has("reviewDate")) {
			this.reviewDate = json.getString("reviewDate");
		}
	}

	public String getApplyDate() {
		return applyDate;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public String getCredit() {
		return credit;
	}

	public String getSemesterName() {
		return semesterName;
	}

	public String getReviewStatus() {
		return reviewStatus;
	}

	public String getReviewResult() {
		return reviewResult;
	}

	public String getReviewDate() {
		return reviewDate;
	}

}
