/*
 * Holds the title and URL of one home-page course video, copied as strings from a JSON object when
 * the matching key exists. The no-arg constructor leaves both null, and with no setters the values
 * never change after construction.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页--课程视频信息
 */
public class IndexCourseVideoInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 视频标题
	 */
	private String videoTitle;

	/**
	 * 视频路径
	 */
	private String videoUrl;

	public IndexCourseVideoInfoModel() {

	}

	/**
	 * Missing keys leave null strings.
	 */
	public IndexCourseVideoInfoModel(JSONObject json) throws JSONException {
		if (json.has("videoTitle")) {
			this.videoTitle = json.getString("videoTitle");
		}
		if (json.has("videoUrl")) {
			this.videoUrl = json.getString("videoUrl");
		}
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

}
