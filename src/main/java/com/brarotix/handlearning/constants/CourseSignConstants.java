/*
 * Holds string keys for Intent extras that carry a sign-in address and, in the nested class, its
 * latitude and longitude.
 */
package com.brarotix.handlearning.constants;

public class CourseSignConstants {

	/**
	 * 签到地址的 Intent 参数键
	 * */
	public static final String SIGN_ADDRESS = "intent.sign.signAddress";
	
	public static class Address {
		public static final String LATITUDE = "intent.sign.address.latitude"; //纬度
		public static final String LONGITUDE = "intent.sign.address.longitude"; //经度
	}
	
}
