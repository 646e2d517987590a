package com.brarotix.handlearning.base;

/**
 * 页面异步加载的监听器
 */
public interface AsynLoader {

	/**
	 * 开始加载
	 */
	void startLoading();

	/**
	 * 加载成功
	 */
	void loadSuccess();

	/**
	 * 加载失败
	 */
	void loadFailure();
}
