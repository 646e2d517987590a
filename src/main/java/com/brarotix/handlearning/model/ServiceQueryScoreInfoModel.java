/*
 * Holds one course's score record: course name and code, semester name and code, credit, score,
 * exam status, and two evaluation fields, all as strings. Objects come from either a nine-argument
 * positional constructor or a JSON object. In the JSON path every key is optional and copied only
 * when present, so absent keys leave nulls and an empty object gives an all-null record. No value
 * is parsed or validated. Values such as credit or score reach callers as raw strings, and callers
 * must convert and check them.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程成绩信息model
 */
public class ServiceQueryScoreInfoModel implements Serializable {

	/**
	 * Fixed serialization version for this model.
	 */
	private static final long serialVersionUID = 1L;

	private String courseName;
	private String courseCode;
	private String semesterName;
	/**
	 * Credit and score stay strings, so a value like 2.5 arrives as the text "2.5" and is only
	 * turned into a number by whoever reads it.
	 */
	private String credit;
	private String score;
	private String examStatus;
	private String semesterCode;
	/**
	 * Both evaluation fields are opaque strings copied from the source; this class attaches no
	 * meaning to their values.
	 */
	private String evaluationStatus;
	private String needEvaluation;

	public ServiceQueryScoreInfoModel() {
		super();
	}

	/**
	 * Arguments map by position; semesterCode sits after examStatus here, not beside semesterName,
	 * so mixing up the order silently swaps values.
	 */
	public ServiceQueryScoreInfoModel(String courseName, String courseCode,
			String semesterName, String credit, String score, String examStatus,
			String semesterCode,String evaluationStatus,String needEvaluation) {
		super();

		this.courseName = courseName;
		this.courseCode = courseCode;
		this.semesterName = semesterName;
		this.credit = credit;
		this.score = score;
		this.examStatus = examStatus;
		this.semesterCode = semesterCode;
		this.evaluationStatus = evaluationStatus;
		this.needEvaluation = needEvaluation;
	}

	/**
	 * Every key is guarded by has, so a missing key never throws; only a present key that
	 * getString cannot read could raise JSONException.
	 */
	public ServiceQueryScoreInfoModel(JSONObject jsonObject)
			throws JSONException {
		if (jsonObject.has("courseName")) {
			this.courseName = jsonObject.getString("courseName");
		}
		if (jsonObject.has("courseCode")) {
			this.courseCode = jsonObject.getString("courseCode");
		}
		if (jsonObject.has("semesterName")) {
			this.semesterName = jsonObject.getString("semesterName");
		}
		if (jsonObject.has("credit")) {
			this.credit = jsonObject.getString("credit");
		}
		if (jsonObject.has("score")) {
			this.score = jsonObject.getString("score");
		}
		if (jsonObject.has("examStatus")) {
			this.examStatus = jsonObject.getString("examStatus");
		}

		// The semester and evaluation keys follow the same optional pattern as the fields above.
		if (jsonObject.has("semesterCode")) {
			this.semesterCode = jsonObject.getString("semesterCode");
		}
		if (jsonObject.has("evaluationStatus")) {
			this.evaluationStatus = jsonObject.getString("evaluationStatus");
		}
		if (jsonObject.has("needEvaluation")) {
			this.needEvaluation = jsonObject.getString("needEvaluation");
		}

	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getSemesterName() {
		return semesterName;
	}

	public void setSemesterName(String semesterName) {
		this.semesterName = semesterName;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getExamStatus() {
		return examStatus;
	}

	public void setExamStatus(String examStatus) {
		this.examStatus = examStatus;
	}

	public String getSemesterCode() {
		return semesterCode;
	}

	public void setSemesterCode(String semesterCode) {
		this.semesterCode = semesterCode;
	}

	public String getEvaluationStatus() {
		return evaluationStatus;
	}

	public void setEvaluationStatus(String evaluationStatus) {
		this.evaluationStatus = evaluationStatus;
	}

	public String getNeedEvaluation() {
		return needEvaluation;
	}

	public void setNeedEvaluation(String needEvaluation) {
		this.needEvaluation = needEvaluation;
	}

}
