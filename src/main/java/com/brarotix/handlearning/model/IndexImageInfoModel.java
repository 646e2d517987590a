/*
 * Pairs a carousel image id with its image URL, read from JSON when each key is present. The two
 * are independent: one may be set while the other stays null.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页--轮播图片信息
 */
public class IndexImageInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 图片id
	 */
	private String imageId;

	/**
	 * 图片路径
	 */
	private String imageUrl;

	public IndexImageInfoModel() {

	}

	/**
	 * Missing keys leave null strings.
	 */
	public IndexImageInfoModel(JSONObject json) throws JSONException {
		if (json.has("imageId")) {
			this.imageId = json.getString("imageId");
		}
		if (json.has("imageUrl")) {
			this.imageUrl = json.getString("imageUrl");
		}
	}

	public String getImageId() {
		return imageId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

}
