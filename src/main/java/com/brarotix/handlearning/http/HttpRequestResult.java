/*
 * A callback base with empty hooks: the request code calls onReturn first, then at most one
 * outcome hook, then onFinally. Overriding getRequestType picks JSON or raw-text handling.
 */
package com.brarotix.handlearning.http;

import org.json.JSONObject;

public abstract class HttpRequestResult {
	
	public static final int REQUEST_FOR_JSON = 0;
	public static final int REQUEST_FOR_TEXT = 1;
	
	public int getRequestType() {
		return REQUEST_FOR_JSON;
	}
	
	public void onReturn() {}
	
	public void onSuccess(JSONObject record, String message) {}
	public void onSuccess(String result) {}
	public void onFailure(String message) {}
	public void onException(Exception e) {}
	public void onError(String message) {}
	public void onFinally() {}
}
