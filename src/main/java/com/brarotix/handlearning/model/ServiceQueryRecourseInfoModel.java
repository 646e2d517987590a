/*
 * Holds one retake application, parsed from a JSON object: the same eight application and review
 * fields as the exemption record, plus the retake cost, class and semester. Every value, the cost
 * included, is kept as the raw string with no parsing, and an absent key leaves its field null.
 * There are no setters, so an instance reflects only the JSON it was built from.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务查询--重修申请信息
 */
public class ServiceQueryRecourseInfoModel implements Serializable {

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
	 * 重修费用
	 */
	private String retakeCost;

	/**
	 * 重修班级
	 */
	private String retakeClass;

	/**
	 * 重修学期
	 */
	private String retakeSemesterName;

	/**
	 * Every key is optional; a missing key leaves its field null.
	 */
	public ServiceQueryRecourseInfoModel(JSONObject json) throws JSONException {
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
		// The three retake keys are read the same way as the others and do not depend on the
		// review fields, so any of them may be null while the rest are set.
		if (json.has("retakeCost")) {
			this.retakeCost = json.getString("retakeCost");
		}
		if (json.has("retakeClass")) {
			this.retakeClass = json.getString("retakeClass");
		}
		if (json.has("retakeSemesterName")) {
			this.retakeSemesterName = json.getString("retakeSemesterName");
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

	public String getRetakeCost() {
		return retakeCost;
	}

	public String getRetakeClass() {
		return retakeClass;
	}

	public String getRetakeSemesterName() {
		return retakeSemesterName;
	}

}
