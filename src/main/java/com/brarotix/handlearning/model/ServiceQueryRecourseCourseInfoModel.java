/*
 * Holds one course offering as strings (name, teacher, class type, fee, replacement course) plus a
 * checked flag that JSON never supplies. The JSON constructor requires all five string keys. The
 * flag is changed only through setChecked.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程信息model
 *
 */
public class ServiceQueryRecourseCourseInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String courseName;
	private String classTeacher;
	private String onClassType;
	private String fee;
	private String insteadCourse;

	/**
	 * Not part of the JSON or either constructor, so it starts false and changes only through
	 * setChecked.
	 */
	private boolean checked;

	public ServiceQueryRecourseCourseInfoModel(){
		super();
	}

	public ServiceQueryRecourseCourseInfoModel(String courseName, String classTeacher,
			String onClassType, String fee, String insteadCourse){
		super();

		this.courseName = courseName;
		this.classTeacher = classTeacher;
		this.onClassType = onClassType;
		this.fee = fee;
		this.insteadCourse = insteadCourse;
	}

	/**
	 * All five keys are mandatory; one missing key makes getString throw JSONException before the
	 * object is complete.
	 */
	public ServiceQueryRecourseCourseInfoModel(JSONObject jsonObj) throws JSONException{
		this.courseName = jsonObj.getString("courseName");
		this.classTeacher = jsonObj.getString("classTeacher");
		this.onClassType = jsonObj.getString("onClassType");
		this.fee = jsonObj.getString("fee");
		this.insteadCourse = jsonObj.getString("insteadCourse");
	}

	public String getCourseName() {
		return courseName;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public String getClassTeacher() {
		return classTeacher;
	}
	public void setClassTeacher(String classTeacher) {
		this.classTeacher = classTeacher;
	}
	public String getOnClassType() {
		return onClassType;
	}
	public void setOnClassType(String onClassType) {
		this.onClassType = onClassType;
	}
	public String getFee() {
		return fee;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public String getInsteadCourse() {
		return insteadCourse;
	}
	public void setInsteadCourse(String insteadCourse) {
		this.insteadCourse = insteadCourse;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
