/*
 * Holds a course's lecturer, read from a JSON object: name, portrait image URL and introduction
 * text. Each field is copied only when its key is present, and the no-arg constructor leaves all
 * three null. There are no setters, so the values never change once built.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程介绍--主讲教师信息
 */
public class StudyCourseTeacherInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 教师姓名
	 */
	private String username;

	/**
	 * 教师头像路径
	 */
	private String portraitUrl;

	/**
	 * 教师简介
	 */
	private String userIntro;

	public StudyCourseTeacherInfoModel() {

	}

	/**
	 * Missing keys leave null strings.
	 */
	public StudyCourseTeacherInfoModel(JSONObject json) throws JSONException {
		if (json.has("username")) {
			this.username = json.getString("username");
		}
		if (json.has("portraitUrl")) {
			this.portraitUrl = json.getString("portraitUrl");
		}
		if (json.has("userIntro")) {
			this.userIntro = json.getString("userIntro");
		}
	}

	public String getUsername() {
		return username;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public String getUserIntro() {
		return userIntro;
	}

}
