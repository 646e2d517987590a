/*
 * Replaces xUtils 2 com.lidroid.xutils.util.LogUtils.
 * Working replacement over android.util.Log; the tag names the calling class, method and line.
 */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	private LogUtils() {
	}

	private static String tag() {
		StackTraceElement caller = new Throwable().getStackTrace()[2];
		String className = caller.getClassName();
		className = className.substring(className.lastIndexOf('.') + 1);
		return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
	}

	public static void d(String content) {
		// Null content logs as "null" here; xUtils passes it on, and android.util.Log throws for
		// it.
		Log.d(tag(), String.valueOf(content));
	}

	public static void e(String content) {
		Log.e(tag(), String.valueOf(content));
	}

	public static void e(String content, Throwable tr) {
		Log.e(tag(), String.valueOf(content), tr);
	}

	public static void i(String content) {
		Log.i(tag(), String.valueOf(content));
	}

	public static void v(String content, Throwable tr) {
		Log.v(tag(), String.valueOf(content), tr);
	}
}
