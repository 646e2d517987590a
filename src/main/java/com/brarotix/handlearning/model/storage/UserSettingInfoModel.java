/*
 * Holds the user's two playback preferences and saves them as JSON with the same keys the JSON
 * constructor reads. Defaults: useMobileWeb is true and useInnerMediaPlayer is false.
 */
package com.brarotix.handlearning.model.storage;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户设置信息
 */
public class UserSettingInfoModel implements Serializable, Storable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 是否使用手机浏览器观看网页课程
	 * 默认使用手机浏览器
	 */
	private boolean useMobileWeb;
	
	/**
	 * 是否使用自带播放器播放离线课程，默认使用系统自带播放器
	 */
	private boolean useInnerMediaPlayer;

	public UserSettingInfoModel() {
		this.useMobileWeb = true;
	}

	/**
	 * A null object or a missing key leaves useMobileWeb at its default, true, as the empty
	 * constructor sets it.
	 */
	public UserSettingInfoModel(JSONObject json) throws JSONException {
		this();
		if (json != null) {
			if (json.has("useMobileWeb")) {
				this.useMobileWeb = json.getBoolean("useMobileWeb");
			}
			// When this key is absent, useInnerMediaPlayer keeps its field default of false.
			if (json.has("useInnerMediaPlayer")) {
				this.useInnerMediaPlayer = json.getBoolean("useInnerMediaPlayer");
			}
		}
	}

	public boolean isUseMobileWeb() {
		return useMobileWeb;
	}

	public void setUseMobileWeb(boolean useMobileWeb) {
		this.useMobileWeb = useMobileWeb;
	}

	public boolean isUseInnerMediaPlayer() {
		return useInnerMediaPlayer;
	}

	public void setUseInnerMediaPlayer(boolean useInnerMediaPlayer) {
		this.useInnerMediaPlayer = useInnerMediaPlayer;
	}

	@Override
	public JSONObject toJSONObject() throws JSONException {
		// Both keys are always written. Feeding the result back into the JSON constructor
		// therefore restores exactly these two values.
		JSONObject json = new JSONObject();
		json.put("useMobileWeb", this.useMobileWeb);
		json.put("useInnerMediaPlayer", this.useInnerMediaPlayer);
		return json;
	}
	
}
