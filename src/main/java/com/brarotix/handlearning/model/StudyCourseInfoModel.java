/*
 * Holds one course of the study center, read from a JSON object into id, name and image URL
 * strings, each set only when its key exists. Unlike the home-page course model it has no
 * thumbnail field, so a null image URL has no fallback here.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习中心--课程信息
 */
public class StudyCourseInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 课程id
	 */
	private String courseId;

	/**
	 * 课程名称
	 */
	private String courseName;

	/**
	 * 课程图片路径
	 */
	private String imageUrl;

	public StudyCourseInfoModel() {

	}

	/**
	 * Missing keys leave null strings.
	 */
	public StudyCourseInfoModel(JSONObject json) throws JSONException {
		if (json.has("courseId")) {
			this.courseId = json.getString("courseId");
		}
		if (json.has("courseName")) {
			this.courseName = json.getString("courseName");
		}
		if (json.has("imageUrl")) {
			this.imageUrl = json.getString("imageUrl");
		}
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

}
