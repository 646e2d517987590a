/*
 * Holds one shared loopj AsyncHttpClient and exposes static GET and POST wrappers that pass the
 * URL, optional params and handler straight to it.
 */
package com.brarotix.handlearning.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class BaseHttpClient {
	
	/**
	 * The arguments are the library's no-response-fix flag and the HTTP and HTTPS ports; the
	 * static block below sets a 10-second timeout in milliseconds.
	 */
	private static AsyncHttpClient httpClient = new AsyncHttpClient(false, 80, 443);
	
	static {
		httpClient.setTimeout(10 * 1000);
	}
	
	public static void sendGet(String url, ResponseHandlerInterface responseHandler) {
		httpClient.get(url, responseHandler);
	}	
	
	public static void sendGet(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		httpClient.get(url, params, responseHandler);
	}
	
	public static void sendPost(String url, ResponseHandlerInterface responseHandler) {
		httpClient.post(url, responseHandler);
	}	
	
	public static void sendPost(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		httpClient.post(url, params, responseHandler);
	}	
}
