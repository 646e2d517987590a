/*
 * Removes three named JavaScript interfaces from a WebView only on API level JELLY_BEAN and below;
 * any throwable from removal is printed and swallowed.
 */
package com.brarotix.handlearning.utils;

import android.os.Build;
import android.webkit.WebView;

/**
 * 类介绍：安全防护工具类
 */

public class SecurityUtils {
	
	/**
	 * 修复低版本WebView远程代码执行安全漏洞
	 * @param webView
	 */
	public static void fixWebView(WebView webView) {
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
			return;
		
		try {
	        webView.removeJavascriptInterface("searchBoxJavaBridge_");
	        webView.removeJavascriptInterface("accessibility");
	        webView.removeJavascriptInterface("accessibilityTraversal");
	        
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}
}
