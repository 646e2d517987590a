/*
 * Central source of platform settings: the base URL, read from a system property with a local
 * default; the platform code and signing key; a debug switch; and today's date as a compact
 * string. HttpRequestInfo builds every endpoint URL from getPlatformBaseUrl.
 */
package com.brarotix.handlearning.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 平台信息
 */
public class PlatformInfo {

	/**
	 * 平台地址的系统属性名。It points the app at the platform server; without it the app uses
	 * the local address below.
	 */
	public static final String PLATFORM_URL_PROPERTY = "handlearning.platform.url";

	/**
	 * 默认平台地址
	 */
	private static final String DEFAULT_PLATFORM_BASE_URL = "http://127.0.0.1:8370/";

	/**
	 * 平台编码（随请求发送，不参与签名）
	 */
	private static final String PLATFORM_CODE = "HL_ANDROID";

	/**
	 * 平台密钥（参与签名，不随请求发送）
	 */
	private static final String PLATFORM_CODE_KEY = "hl-7f3c9a-key";

	/**
	 * 平台地址, read on every call so a changed property takes effect at once. It always ends
	 * with "/".
	 * @return
	 */
	public static String getPlatformBaseUrl() {
		// A property that is missing, or set to an empty string, falls back to the default
		// address.
		String url = System.getProperty(PLATFORM_URL_PROPERTY);
		if (url == null || url.length() == 0) {
			url = DEFAULT_PLATFORM_BASE_URL;
		}
		// A trailing slash is added when missing: a value ending in "/app" becomes "/app/", so
		// "api/..." can be appended directly.
		return url.endsWith("/") ? url : url + "/";
	}

	public static String getPlatformCode() {
		return PLATFORM_CODE;
	}

	public static String getPlatformCodeKey() {
		return PLATFORM_CODE_KEY;
	}

	/**
	 * 是否调试模式。When true, HttpRequest logs every URL with its string fields.
	 * @return
	 */
	public static boolean isDebug() {
		// Always returns false as written, so debug logging stays off.
		return false;
	}

	/**
	 * 平台日期（yyyyMMdd，当天）
	 * @return
	 */
	public static String getPlatformDateStr() {
		// Eight digits for the device's current day in its default time zone; Locale.CHINA does
		// not change the numeric output.
		return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
	}

}
