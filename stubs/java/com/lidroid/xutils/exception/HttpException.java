/*
 * Replaces xUtils 2 com.lidroid.xutils.exception.HttpException.
 * Working replacement: the error HttpUtils hands to RequestCallBack.onFailure (callers use it as a type).
 */
package com.lidroid.xutils.exception;

/**
 * Carries no status code, unlike the library's HttpException, which has getExceptionCode.
 */
public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpException(String detailMessage) {
		super(detailMessage);
	}

	public HttpException(String detailMessage, Throwable cause) {
		super(detailMessage, cause);
	}
}
