/*
 * Replaces Baidu mobile statistics (com.baidu.mobstat.StatService).
 * Plain stand-in: an analytics service; every method does nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	private StatService() {
	}

	/**
	 * All calls record nothing, unlike Baidu's service.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(Context context, String pageName) {
	}

	public static void onPageEnd(Context context, String pageName) {
	}
}
