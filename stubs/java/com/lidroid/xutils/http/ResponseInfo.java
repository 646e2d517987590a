/*
 * Replaces xUtils 2 com.lidroid.xutils.http.ResponseInfo.
 * Working replacement: carries the result of a request (the body text, or the downloaded File).
 */
package com.lidroid.xutils.http;

/**
 * Holds only the result; the library's ResponseInfo also gives the status line and a from-cache
 * flag.
 */
public final class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
