/*
 * Holds a new app version's number, its update notes and the installer download address, read from
 * a JSON object. Each value is copied only when its key exists, so a response without a download
 * address gives a null getDownloadURL. Nothing here compares versions.
 */
package com.brarotix.handlearning.model.version;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用新版本信息
 */
public class AppVersionInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 新版本号
	 */
	private String appVersion;

	/**
	 * 更新说明
	 */
	private String buildUpdateDescription;

	/**
	 * 安装文件下载地址
	 */
	private String downloadURL;

	public AppVersionInfoModel() {

	}

	/**
	 * Reads the top level of the version-check response. Missing keys leave null strings;
	 * buildHaveNewVersion is read by the callers themselves.
	 */
	public AppVersionInfoModel(JSONObject json) throws JSONException {
		if (json.has("appVersion")) {
			this.appVersion = json.getString("appVersion");
		}
		if (json.has("buildUpdateDescription")) {
			this.buildUpdateDescription = json.getString("buildUpdateDescription");
		}
		if (json.has("downloadURL")) {
			this.downloadURL = json.getString("downloadURL");
		}
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getBuildUpdateDescription() {
		return buildUpdateDescription;
	}

	public String getDownloadURL() {
		return downloadURL;
	}

}
