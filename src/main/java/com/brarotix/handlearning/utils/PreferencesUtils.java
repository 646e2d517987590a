/*
 * Keeps login details, the last saved version code and two JSON-serialized models in one private
 * SharedPreferences file. from hands out a single shared instance built with the first Context
 * passed in. Every setter and remover writes through the one shared editor and commits at once,
 * while getters read the preferences directly with fixed defaults. The two model entries are
 * stored as JSON text and rebuilt on each read.
 */
package com.brarotix.handlearning.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarotix.handlearning.model.storage.OfflineUserInfoModel;
import com.brarotix.handlearning.model.storage.UserSettingInfoModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类介绍：Preferences辅助类
 */

public class PreferencesUtils {
	
	// 当前设备APP版本号
	private static final String LAST_VERSION_CODE = "lastVersionCode";
	
	// 登录帐号
	private static final String USER_NAME = "username";
	
	// 登录密码
	private static final String PASSWORD = "password";
	
	// 是否记住密码
	private static final String SAVE_PASSWORD = "savePassword";
	
	// 是否自动登录
	private static final String AUTO_LOGIN = "autoLogin";
	
	// 离线用户数据对象(仅存储JSONObject对象的字符串模式)
	private static final String OFFLINE_USER_INFO = "offlineUserInfo";
	
	// 用户设置信息对象
	private static final String USER_SETTING_INFO = "userSettingInfo";
	
	/**配置文件的名字**/
	public static final String PREFERENCE_NAME = "APPLICATION_INFO";
	
	/**
	 * Created on the first from call and reused for every later call, whatever Context is passed
	 * then.
	 */
	private static PreferencesUtils instance = null;
	
	private SharedPreferences preferences;
	
	/**
	 * Obtained once and shared by every write method, so each put or remove is followed by its own
	 * commit.
	 */
	private SharedPreferences.Editor editor;
	
	/**
	 * 返回Preference工具。
	 * @param context
	 * @return
	 */
	public static PreferencesUtils from(Context context) {
		if (instance == null) {
			instance = new PreferencesUtils(context);
		}
		return instance;
	}
	
	private PreferencesUtils(Context context) {
		if (preferences == null) {
			// MODE_PRIVATE keeps the file readable only by this app.
			preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
			editor = preferences.edit();
		}
	}
	
	/**
	 * 保存当前设备的APP版本
	 * @param versionCode
	 */
	public void saveLastVersionCode(int versionCode) {
		editor.putInt(LAST_VERSION_CODE, versionCode);
		// commit writes synchronously, and its boolean result is ignored here and in the other
		// write methods.
		editor.commit();
	}
	
	/**
	 * 设置APP版本号为不存在
	 */
	public void removeLastVersionCode() {
		editor.remove(LAST_VERSION_CODE);
		editor.commit();
	}
	
	/**
	 * 保存登录帐号
	 * @param username
	 */
	public void saveUsername(String username) {
		editor.putString(USER_NAME, username);
		editor.commit();
	}
	
	/**
	 * 设置登录帐号为不存在
	 */
	public void removeUsername() {
		editor.remove(USER_NAME);
		editor.commit();
	}
	
	/**
	 * 保存密码
	 * @param password
	 */
	public void savePassword(String password) {
		editor.putString(PASSWORD, password);
		editor.commit();
	}
	
	/**
	 * 设置密码为不存在
	 */
	public void removePassword() {
		editor.remove(PASSWORD);
		editor.commit();
	}
	
	/**
	 * 保存是否记住密码
	 * @param isSave
	 */
	public void setPasswordSaved(boolean isSave) {
		editor.putBoolean(SAVE_PASSWORD, isSave);
		editor.commit();
	}
	
	/**
	 * 删除是否记住密码的标识
	 */
	public void removePasswordSaved() {
		editor.remove(SAVE_PASSWORD);
		editor.commit();
	}
	
	/**
	 * 设置是否自动登录
	 * @param isAutoLogin
	 */
	public void setAutoLogin(boolean isAutoLogin) {
		editor.putBoolean(AUTO_LOGIN, isAutoLogin);
		editor.commit();
	}
	
	/**
	 * 删除是否自动登录
	 */
	public void removeAutoLogin() {
		editor.remove(AUTO_LOGIN);
		editor.commit();
	}
	
	/**
	 * 设置离线用户信息
	 * @param userInfo
	 */
	public void saveOfflineUserInfo(OfflineUserInfoModel userInfo) {
		
		// A null model or a JSONException during serialization removes the stored entry instead of
		// keeping the old one.
		if (userInfo != null) {
			try {
				JSONObject jsonObj = userInfo.toJSONObject();
				editor.putString(OFFLINE_USER_INFO, jsonObj.toString());
				editor.commit();
				
			} catch (JSONException e) {
				removeOfflineUserInfo();
			}
		}
		else {
			removeOfflineUserInfo();
		}
	}
	
	/**
	 * 删除离线用户信息
	 */
	public void removeOfflineUserInfo() {
		editor.remove(OFFLINE_USER_INFO);
		editor.commit();
	}
	
	/**
	 * 设置用户配置信息
	 * @param userInfo
	 */
	public void saveUserSettingInfo(UserSettingInfoModel userInfo) {
		
		if (userInfo != null) {
			try {
				JSONObject jsonObj = userInfo.toJSONObject();
				editor.putString(USER_SETTING_INFO, jsonObj.toString());
				editor.commit();
				
			} catch (JSONException e) {
				removeUserSettingInfo();
			}
		}
		else {
			removeUserSettingInfo();
		}
	}
	
	/**
	 * 删除用户配置信息
	 */
	public void removeUserSettingInfo() {
		editor.remove(USER_SETTING_INFO);
		editor.commit();
	}
	
	/**
	 * 获取APP版本号
	 * @return
	 */
	public int getLastVersionCode() {
		// -1 means no version code has been saved, or it was removed.
		return preferences.getInt(LAST_VERSION_CODE, -1);
	}
	
	/**
	 * 获取登录帐号
	 * @return
	 */
	public String getUsername() {
		// A missing account, like a missing password, reads as "".
		return preferences.getString(USER_NAME, "");
	}
	
	/**
	 * 获取密码
	 * @return
	 */
	public String getPassword() {
		return preferences.getString(PASSWORD, "");
	}
	
	/**
	 * 获取是否记住密码的标识
	 * @return
	 */
	public boolean isPasswordSaved() {
		// Both flags read as false when never set or after removal.
		return preferences.getBoolean(SAVE_PASSWORD, false);
	}
	
	/**
	 * 是否自动登录
	 * @return
	 */
	public boolean isAutoLogin() {
		return preferences.getBoolean(AUTO_LOGIN, false);
	}
	
	/**
	 * 获取离线用户信息
	 * @return
	 */
	public OfflineUserInfoModel getOfflineUserInfo() {
		
		// The null default marks a missing entry; a missing entry and unparseable JSON both return
		// null to the caller.
		String jsonStr = preferences.getString(OFFLINE_USER_INFO, null);
		if (jsonStr != null) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				return new OfflineUserInfoModel(jsonObj);
				
			} catch (JSONException e) {
				return null;
			}
		}
		
		return null;
	}
	
	/**
	 * 获取用户设置信息
	 * @return
	 */
	public UserSettingInfoModel getUserSettingInfo() {
		
		// Unlike the offline user info, a missing or unreadable entry yields a new default
		// UserSettingInfoModel, so this method never returns null.
		String jsonStr = preferences.getString(USER_SETTING_INFO, null);
		if (jsonStr != null) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				return new UserSettingInfoModel(jsonObj);
				
			} catch (JSONException e) {
				return new UserSettingInfoModel();
			}
		}
		
		return new UserSettingInfoModel();
	}
}
