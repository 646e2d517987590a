/*
 * Holds what the video player needs for one video: title, video and thumbnail URLs, the start
 * position in milliseconds, and whether the video is already cached. Position is the only field
 * that can change after construction.
 */
package com.brarotix.handlearning.bean;

import java.io.Serializable;

/**
 * 播放器的视频信息
 */
public class DefaultVideoInfo implements Serializable {

	/**
	 * Fixed version id, so serialized instances stay readable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 视频标题
	 */
	private String title;

	/**
	 * 视频路径
	 */
	private String videoUrl;

	/**
	 * 视频缩略图路径
	 */
	private String pictureUrl;

	/**
	 * 播放位置（毫秒）, where the first play starts
	 */
	private long position;

	/**
	 * 是否为已缓存的视频 (true skips the network checks)
	 */
	private boolean cachedVideo;

	public DefaultVideoInfo(String title, String videoUrl, String pictureUrl, long position, boolean cachedVideo) {
		this.title = title;
		this.videoUrl = videoUrl;
		this.pictureUrl = pictureUrl;
		this.position = position;
		this.cachedVideo = cachedVideo;
	}

	public String getTitle() {
		return title;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public long getPosition() {
		return position;
	}

	/**
	 * Lets the start position be moved after construction, for example to a later point in the
	 * video.
	 */
	public void setPosition(long position) {
		this.position = position;
	}

	public boolean isCachedVideo() {
		return cachedVideo;
	}

}
