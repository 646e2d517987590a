/*
 * Wraps one shared xUtils HttpUtils in static helpers that send a GET, a POST or any given method,
 * with or without params, to a callback; HttpRequest posts through it.
 */
package com.brarotix.handlearning.http;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class BaseMultiHttpClient {
	
	/**
	 * The constructor argument is the timeout in milliseconds, here 10 seconds.
	 */
	private static HttpUtils httpUtils = new HttpUtils(10 * 1000);
	
	public static void sendGet(String url, RequestCallBack<?> callback) {
		httpUtils.send(HttpMethod.GET, url, callback);
	}
	
	public static void sendGet(String url, com.lidroid.xutils.http.RequestParams params, RequestCallBack<?> callback) {
		httpUtils.send(HttpMethod.GET, url, params, callback);
	}
	
	public static void sendPost(String url, RequestCallBack<?> callback) {
		httpUtils.send(HttpMethod.POST, url, callback);
	}
	
	public static void sendPost(String url, com.lidroid.xutils.http.RequestParams params, RequestCallBack<?> callback) {
		httpUtils.send(HttpMethod.POST, url, params, callback);
	}
	
	public static void send(HttpMethod method, String url, RequestCallBack<?> callback) {
		httpUtils.send(method, url, callback);
	}
	
	public static void send(HttpMethod method, String url, com.lidroid.xutils.http.RequestParams params, RequestCallBack<?> callback) {
		httpUtils.send(method, url, params, callback);
	}
	
	/**
	 * Returns the shared instance itself, so any setting changed on it affects every later request
	 * sent through these helpers.
	 */
	public static HttpUtils getHttpUtils() {
		return httpUtils;
	}
}
