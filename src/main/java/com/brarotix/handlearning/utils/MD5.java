/*
 * Turns a string into the lowercase hex form of its MD5 digest, encoding it as UTF-8 first; a
 * missing algorithm or charset is rethrown as an IllegalStateException.
 */
package com.brarotix.handlearning.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 类介绍：MD5摘要工具类
 */
public class MD5 {

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * 计算字符串（UTF-8）的MD5摘要
	 * @param str
	 * @return 32位小写十六进制字符串, e.g. "e10adc3949ba59abbe56e057f20f883e" for "123456". A null
	 *         string is digested as "".
	 */
	public static String getMD5(String str) {
		if (str == null) {
			str = "";
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(str.getBytes("UTF-8"));
			char[] chars = new char[bytes.length * 2];
			for (int i = 0; i < bytes.length; i++) {
				// High nibble first: a byte of 0xA7 is -89 when signed, and the shift keeps the
				// sign bits, but the 0x0f mask leaves 10, giving "a"; the low nibble 7 then gives
				// "7".
				chars[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
				chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
			}
			return new String(chars);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
