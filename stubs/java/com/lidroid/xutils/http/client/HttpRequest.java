/*
 * Replaces xUtils 2 com.lidroid.xutils.http.client.HttpRequest; only its HttpMethod enum is used.
 * Working replacement: HttpUtils sends the method by name with HttpURLConnection.
 */
package com.lidroid.xutils.http.client;

public final class HttpRequest {

	public enum HttpMethod {
		/**
		 * Only GET and POST exist here; the library's enum also has PUT, DELETE, HEAD and others.
		 */
		GET, POST
	}

	private HttpRequest() {
	}
}
