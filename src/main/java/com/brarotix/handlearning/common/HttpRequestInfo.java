/*
 * Closed set of platform endpoints, each a constant built through the private constructor, so no
 * other codes can exist. The code string doubles as the request's functionCode. getUrl builds the
 * address from it on each call, so a change to the platform base URL takes effect without
 * rebuilding the constants. For example, HOME_INDEX, which IndexActivity requests for its image
 * carousel and course groups, resolves to the base URL plus "api/home_index".
 */
package com.brarotix.handlearning.common;

import java.util.Locale;

/**
 * 平台接口请求信息。
 * Each constant's code is its own name (for example "USER_LOGIN"); it is sent and signed as
 * functionCode. The URL is the platform base URL plus "api/" and the code in lower case, for
 * example "http://127.0.0.1:8370/api/user_login".
 */
public final class HttpRequestInfo {

	/** 用户登录 */
	public static final HttpRequestInfo USER_LOGIN = new HttpRequestInfo("USER_LOGIN");

	/** 提交移动端设备信息 */
	public static final HttpRequestInfo USER_LOGIN_INFO = new HttpRequestInfo("USER_LOGIN_INFO");

	/** 同步视频学习时间 */
	public static final HttpRequestInfo VIDEO_LEARN_TIME_RECORD = new HttpRequestInfo("VIDEO_LEARN_TIME_RECORD");

	/** 用户基本信息 */
	public static final HttpRequestInfo USER_BASE_INFO = new HttpRequestInfo("USER_BASE_INFO");

	/** 课程评价项 */
	public static final HttpRequestInfo USER_COURSE_EVALUATION = new HttpRequestInfo("USER_COURSE_EVALUATION");

	/** 提交课程评价 */
	public static final HttpRequestInfo USER_SUBMIT_COURSE_EVALUATION = new HttpRequestInfo("USER_SUBMIT_COURSE_EVALUATION");

	/** 用户反馈列表 */
	public static final HttpRequestInfo USER_FEEDBACK_LIST = new HttpRequestInfo("USER_FEEDBACK_LIST");

	/** 用户反馈详情 */
	public static final HttpRequestInfo USER_FEEDBACK_DETAIL = new HttpRequestInfo("USER_FEEDBACK_DETAIL");

	/** 追加反馈 */
	public static final HttpRequestInfo USER_FEEDBACK_APPEND = new HttpRequestInfo("USER_FEEDBACK_APPEND");

	/** 提交反馈 */
	public static final HttpRequestInfo USER_FEEDBACK_SUBMIT = new HttpRequestInfo("USER_FEEDBACK_SUBMIT");

	/** 上传头像 */
	public static final HttpRequestInfo USER_UPLOAD_PORTRAIT = new HttpRequestInfo("USER_UPLOAD_PORTRAIT");

	/** 常见问题列表 */
	public static final HttpRequestInfo MORE_COMMON_PROBLEM_LIST = new HttpRequestInfo("MORE_COMMON_PROBLEM_LIST");

	/** 常见问题详情 */
	public static final HttpRequestInfo COMMON_PROBLEM_DETAIL = new HttpRequestInfo("COMMON_PROBLEM_DETAIL");

	/** 功能介绍 */
	public static final HttpRequestInfo MORE_FEATURE_INTRO = new HttpRequestInfo("MORE_FEATURE_INTRO");

	/** 消息提醒数 */
	public static final HttpRequestInfo MAIN_NOTIFY = new HttpRequestInfo("MAIN_NOTIFY");

	/** 提醒通知列表 */
	public static final HttpRequestInfo NOTIFY_NOTICELIST = new HttpRequestInfo("NOTIFY_NOTICELIST");

	/** 温馨提示列表 */
	public static final HttpRequestInfo NOTIFY_WARM_PROMPTLIST = new HttpRequestInfo("NOTIFY_WARM_PROMPTLIST");

	/** 通知详情 */
	public static final HttpRequestInfo NOTICE_DETAIL = new HttpRequestInfo("NOTICE_DETAIL");

	/** 学习中心课程列表 */
	public static final HttpRequestInfo MAIN_COURSE_LIST = new HttpRequestInfo("MAIN_COURSE_LIST");

	/** 课程介绍 */
	public static final HttpRequestInfo COURSE_INTRO = new HttpRequestInfo("COURSE_INTRO");

	/** 课程视频列表 */
	public static final HttpRequestInfo COURSE_VIDEO_LIST = new HttpRequestInfo("COURSE_VIDEO_LIST");

	/** 作业列表 */
	public static final HttpRequestInfo HOMEWORK_LIST = new HttpRequestInfo("HOMEWORK_LIST");

	/** 作业详情 */
	public static final HttpRequestInfo HOMEWORK_DETAIL = new HttpRequestInfo("HOMEWORK_DETAIL");

	/** 提交作业 */
	public static final HttpRequestInfo HOMEWORK_SUBMIT = new HttpRequestInfo("HOMEWORK_SUBMIT");

	/** 首页轮播图片和课程分组 */
	public static final HttpRequestInfo HOME_INDEX = new HttpRequestInfo("HOME_INDEX");

	/** 首页课程详情 */
	public static final HttpRequestInfo HOME_COURSE_DETAIL = new HttpRequestInfo("HOME_COURSE_DETAIL");

	/** 首页轮播图片详情 */
	public static final HttpRequestInfo HOME_FOCUS_IMAGE_DETAIL = new HttpRequestInfo("HOME_FOCUS_IMAGE_DETAIL");

	/** 成绩查询 */
	public static final HttpRequestInfo SERVICE_QUERY_SCORE = new HttpRequestInfo("SERVICE_QUERY_SCORE");

	/** 在线学习情况查询 */
	public static final HttpRequestInfo SERVICE_QUERY_LEARNING_SITUATION = new HttpRequestInfo("SERVICE_QUERY_LEARNING_SITUATION");

	/** 免修申请查询 */
	public static final HttpRequestInfo SERVICE_QUERY_EXEMPT_APPLY = new HttpRequestInfo("SERVICE_QUERY_EXEMPT_APPLY");

	/** 重修申请查询 */
	public static final HttpRequestInfo SERVICE_QUERY_RETAKE_APPLY = new HttpRequestInfo("SERVICE_QUERY_RETAKE_APPLY");

	/** 签到学期周次 */
	public static final HttpRequestInfo SIGN_SEMESTER_WEEK = new HttpRequestInfo("SIGN_SEMESTER_WEEK");

	/** 指定日期的签到课程 */
	public static final HttpRequestInfo SIGN_COURSES_FOR_DATE = new HttpRequestInfo("SIGN_COURSES_FOR_DATE");

	/** 签到记录 */
	public static final HttpRequestInfo SIGN_SIGN_RECORDS = new HttpRequestInfo("SIGN_SIGN_RECORDS");

	/** 课程签到信息 */
	public static final HttpRequestInfo SIGN_COURSE_SIGN_INFO = new HttpRequestInfo("SIGN_COURSE_SIGN_INFO");

	/** 校验签到位置 */
	public static final HttpRequestInfo SIGN_CHECK_SIGN_ADDRESS = new HttpRequestInfo("SIGN_CHECK_SIGN_ADDRESS");

	/** 提交签到 */
	public static final HttpRequestInfo SIGN_SUBMIT_SIGN_IN = new HttpRequestInfo("SIGN_SUBMIT_SIGN_IN");

	/** 提交签退 */
	public static final HttpRequestInfo SIGN_SUBMIT_SIGN_OUT = new HttpRequestInfo("SIGN_SUBMIT_SIGN_OUT");

	/**
	 * 接口编码
	 */
	private final String code;

	/**
	 * Private, so only the constants above exist and all of them compare by identity.
	 */
	private HttpRequestInfo(String code) {
		this.code = code;
	}

	/**
	 * 接口编码（functionCode）
	 * @return
	 */
	public String getCode() {
		// Returned exactly as given, upper case with underscores, unlike the lower-case path in
		// getUrl.
		return code;
	}

	/**
	 * 接口地址, built on each call so it follows the current platform base URL.
	 * @return
	 */
	public String getUrl() {
		// Locale.ENGLISH keeps the lower-casing independent of the device language; the Turkish
		// locale, for instance, would turn "I" into a dotless i and change the path. The base URL
		// always ends with "/", so joining "api/" needs no separator check.
		return PlatformInfo.getPlatformBaseUrl() + "api/" + code.toLowerCase(Locale.ENGLISH);
	}

}
