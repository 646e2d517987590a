/*
 * Holds one home-page course, filled key by key from a JSON object; each of the four strings is
 * set only when its key exists, so absent keys stay null. The thumbnail URL is kept alongside
 * imageUrl, and both are returned untouched, so choosing between them is left to the caller.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页--课程信息
 */
public class IndexCourseInfoModel implements Serializable {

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

	/**
	 * 课程缩略图路径（无图片路径时使用）
	 */
	private String imageThumbnailUrl;

	public IndexCourseInfoModel() {

	}

	/**
	 * Missing keys leave null strings.
	 */
	public IndexCourseInfoModel(JSONObject json) throws JSONException {
		if (json.has("courseId")) {
			this.courseId = json.getString("courseId");
		}
		if (json.has("courseName")) {
			this.courseName = json.getString("courseName");
		}
		if (json.has("imageUrl")) {
			this.imageUrl = json.getString("imageUrl");
		}
		if (json.has("imageThumbnailUrl")) {
			this.imageThumbnailUrl = json.getString("imageThumbnailUrl");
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

	public String getImageThumbnailUrl() {
		return imageThumbnailUrl;
	}

}
