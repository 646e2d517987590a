/*
 * Replaces xUtils 2 com.lidroid.xutils.http.callback.RequestCallBack.
 * Working replacement: HttpUtils calls these on the main looper.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Has no onCancelled and no rate setting, unlike the library's RequestCallBack.
 */
public abstract class RequestCallBack<T> {

	public void onStart() {
	}

	/**
	 * @param total the length in bytes, or -1 when the server does not give one
	 */
	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
