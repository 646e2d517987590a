package com.brarotix.handlearning.base;

/**
 * 加载状态说明
 */
public enum LoadStatus {
	/**未加载*/
	NOT_LOADED,
	/**加载中*/
	LOADING,
	/* 异步加载 */
	LOADING_ASYN,
	/**加载成功*/
	LOADING_SUCCESS,
	/**加载失败*/
	LOADING_FAILURE
}
