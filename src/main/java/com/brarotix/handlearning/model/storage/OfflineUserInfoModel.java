/*
 * Keeps the logged-in user's name and portrait URL in a form that can be stored and read back.
 * toJSONObject writes the two fields, and the JSON constructor reads them again, so a saved object
 * round-trips. Only the portrait URL can change after construction, through setPortraitUrl, and
 * the next toJSONObject writes the new value.
 */
package com.brarotix.handlearning.model.storage;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线用户信息（登录成功后保存）
 */
public class OfflineUserInfoModel implements Serializable, Storable {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户姓名
	 */
	private String username;

	/**
	 * 用户头像路径
	 */
	private String portraitUrl;

	public OfflineUserInfoModel() {

	}

	/**
	 * Reads the USER_LOGIN record as well as its own saved JSON. Missing keys leave null
	 * strings.
	 */
	public OfflineUserInfoModel(JSONObject json) throws JSONException {
		if (json.has("username")) {
			this.username = json.getString("username");
		}
		if (json.has("portraitUrl")) {
			this.portraitUrl = json.getString("portraitUrl");
		}
	}

	public String getUsername() {
		return username;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}

	@Override
	public JSONObject toJSONObject() throws JSONException {
		// Written under the keys the JSON constructor reads; null values are left out.
		JSONObject json = new JSONObject();
		json.put("username", this.username);
		json.put("portraitUrl", this.portraitUrl);
		return json;
	}

}
