/*
 * Detail of a home-page carousel image, read from one JSON object: toolbar title, detail title,
 * publish date and an HTML body, all kept as the strings received. Unlike its sibling models it
 * does not implement Serializable. It has no no-arg constructor and no setters, so every instance
 * comes from a JSON object.
 */
package com.brarotix.handlearning.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页--轮播图片详情
 */
public class IndexImageDetailInfoModel {

	/**
	 * 标题栏标题
	 */
	private String title;

	/**
	 * 详情标题
	 */
	private String detailTitle;

	/**
	 * 发布时间
	 */
	private String publishDate;

	/**
	 * 详情内容（HTML）
	 */
	private String content;

	/**
	 * Missing keys leave null strings; the page hides the title and date then.
	 */
	public IndexImageDetailInfoModel(JSONObject json) throws JSONException {
		if (json.has("title")) {
			this.title = json.getString("title");
		}
		if (json.has("detailTitle")) {
			this.detailTitle = json.getString("detailTitle");
		}
		if (json.has("publishDate")) {
			this.publishDate = json.getString("publishDate");
		}
		if (json.has("content")) {
			this.content = json.getString("content");
		}
	}

	public String getTitle() {
		return title;
	}

	public String getDetailTitle() {
		return detailTitle;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public String getContent() {
		return content;
	}

}
