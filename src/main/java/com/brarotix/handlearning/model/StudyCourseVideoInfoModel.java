/*
 * Holds one course video: its id, title, URL, order number and last playback position. It is
 * filled either through the full constructor or from a JSON object whose keys match the field
 * names exactly, including the spelling "playbackPostion". Missing keys leave the field at its
 * Java default.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyCourseVideoInfoModel implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 视频id
	 */
	private String videoId;
	
	/**
	 * 视频标题
	 */
	private String videoTitle;
	
	/**
	 * 视频路径
	 */
	private String videoUrl;
	
	/**
	 * 视频序号
	 */
	private int sequence;
	
	/**
	 * 视频当前播放位置
	 */
	private double playbackPostion;
	
	public StudyCourseVideoInfoModel() {
		
	}
	
	/**
	 * The position arrives as a float and is widened to the double field, so callers holding a
	 * double must narrow it before passing it in.
	 */
	public StudyCourseVideoInfoModel(String videoId, String videoTitle, 
			String videoUrl, int sequence, float playbackPostion) {
		this.videoId = videoId;
		this.videoTitle = videoTitle;
		this.videoUrl = videoUrl;
		this.sequence = sequence;
		this.playbackPostion = playbackPostion;
	}
	
	/**
	 * If "sequence" or "playbackPostion" is absent, the field stays 0. So 0 cannot tell a missing
	 * value apart from a real zero.
	 */
	public StudyCourseVideoInfoModel(JSONObject json) throws JSONException {
		if (json.has("videoId")) {
			this.videoId = json.getString("videoId");
		}
		if (json.has("videoTitle")) {
			this.videoTitle = json.getString("videoTitle");
		}
		if (json.has("videoUrl")) {
			this.videoUrl = json.getString("videoUrl");
		}
		if (json.has("sequence")) {
			this.sequence = json.getInt("sequence");
		}
		if (json.has("playbackPostion")) {
			this.playbackPostion = json.getDouble("playbackPostion");
		}
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public double getPlaybackPostion() {
		return playbackPostion;
	}

	public void setPlaybackPostion(double playbackPostion) {
		this.playbackPostion = playbackPostion;
	}
	
}
