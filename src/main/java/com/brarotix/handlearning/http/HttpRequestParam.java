/*
 * Immutable pair that keeps a request URL together with its xUtils RequestParams.
 */
package com.brarotix.handlearning.http;

import com.lidroid.xutils.http.RequestParams;

/**
 * 请求地址和请求参数
 */
public class HttpRequestParam {

	private String url;

	private RequestParams params;

	public HttpRequestParam(String url, RequestParams params) {
		this.url = url;
		this.params = params;
	}

	public String getUrl() {
		return url;
	}

	public RequestParams getParams() {
		return params;
	}

}
