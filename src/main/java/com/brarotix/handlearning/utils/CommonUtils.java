/*
 * Static helpers for unit conversion, time and date labels, device and app state queries, window
 * and keyboard changes, and HTML display. The methods keep no state and do not call each other;
 * most read a system service or package info from the given Context, and package lookup failures
 * become a default value instead of an exception.
 */
package com.brarotix.handlearning.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.brarotix.handlearning.common.HtmlImageGetter;
import com.brarotix.handlearning.common.HtmlImageHandler;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 类介绍：功能函数的集合
 */

public class CommonUtils {
	
	/**
	 * 像素单位转换（dip -> px）
	 * @param context
	 * @param dip
	 * @return
	 */
	public static int dip2px(Context context, float dip) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to nearest: at density 2.0, 10.3
		// dip gives 20.6 + 0.5 = 21.1, truncated to 21 px.
		return (int)(dip * scale + 0.5f);
	}
	
	/**
	 * 像素单位转换(px -> dip)
	 * @param context
	 * @param px
	 * @return
	 */
	public static float px2dip(Context context, int px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// The int cast happens before widening back to float, so the result is always a whole
		// number: 45 px at density 2.0 gives 22.5 + 0.5 = 23, returned as 23.0.
		return (int)(px / scale + 0.5f);
	}
	
	/**
	 * 获取格式化的时间字符串
	 * @param time、total、format
	 * @return
	 */
	public static String getFormatTimeStr(long time, long total, NumberFormat format) {
		
		StringBuilder strBuilder = new StringBuilder();
		long h, m, s;
		// Both values are milliseconds, and the layout is chosen by total, not time, so against a
		// total of an hour or more even a short time shows an hour field; time 3,725,000 gives h =
		// 1, m = 125,000 / 60,000 = 2, s = 5, printed as 1:2:5 without a format.
		if (total >= 1000 * 60 * 60) {
			h = time / (1000 * 60 * 60);
			m = ((time - (h * 1000 * 60 * 60)) / (1000 * 60));
			s = (time - (h * 1000 * 60 * 60) - (m * 1000 * 60)) / 1000;
			
			if (format == null)
				strBuilder.append(h).append(":").append(m).append(":").append(s);
			else
				strBuilder.append(format.format(h)).append(":").append(format.format(m)).append(":").append(format.format(s));			
		}
		else {
			// Time 125,000 gives m = 2 and s = 5,000 / 1,000 = 5, shown as 2:5 without a format.
			m = time / (1000 * 60);
			s = (time - (m * 1000 * 60)) / 1000;
			
			if (format == null)
				strBuilder.append(m).append(":").append(s);
			else
				strBuilder.append(format.format(m)).append(":").append(format.format(s));
		}
		
		return strBuilder.toString();
	}
	
	/**
	 * 获取格式化的时间字符串
	 * @param time
	 * @param format
	 * @return
	 */
	public static String getFormatTimeStr(long time, NumberFormat format) {
		
		StringBuilder strBuilder = new StringBuilder();
		long h, m, s;
		
		// Unlike the three-argument overload, time here is whole seconds and hours are always
		// shown: 3725 gives h = 1, m = 125 / 60 = 2, s = 125 - 120 = 5.
		h = time  / 3600;
		m = (time - (3600 * h)) / 60;
		s = time - (3600 * h) - (60 * m);
		
		if (format == null)
			strBuilder.append(h).append(":").append(m).append(":").append(s);
		else
			strBuilder.append(format.format(h)).append(":").append(format.format(m)).append(":").append(format.format(s));			
		
		return strBuilder.toString();
	}
	
	/**
	 * 获取更新时间的描述文本
	 * @param lastUpdateTime
	 * @return
	 */
	public static String getLastUpdateDesc(Context context, Date lastUpdateTime) {
				
		if (lastUpdateTime == null)
			return "未更新";

		Calendar updateTime = Calendar.getInstance();
		updateTime.setTime(lastUpdateTime);
		
		Calendar now = Calendar.getInstance();
		long interval = now.getTimeInMillis() - updateTime.getTimeInMillis();
		// Minutes are truncated, so 59 seconds counts as 0; a time in the future gives a negative
		// count and also takes the first branch.
		int minutes = (int)(interval / 60000.0);
	
		if (minutes < 1) {
			return "刚刚更新";
		}
		else if (minutes >= 1 && minutes < 10) {
			return minutes + "分钟前更新";
		}
		else {
			// From 10 minutes on, a clock time is shown, with the date added when month or day
			// differ within the same year, and the year added when the year differs.
			if (now.get(Calendar.YEAR) == updateTime.get(Calendar.YEAR)) {
				if (now.get(Calendar.MONTH) == updateTime.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) == updateTime.get(Calendar.DAY_OF_MONTH)) {
					long timeMillis = lastUpdateTime.getTime();
					// The fully qualified name is needed because this package's own DateUtils
					// would otherwise shadow the Android framework class.
					return "更新于" + android.text.format.DateUtils.formatDateTime(context, timeMillis, android.text.format.DateUtils.FORMAT_SHOW_TIME);
				}
				else {
					long timeMillis = lastUpdateTime.getTime();
					return "更新于：" + android.text.format.DateUtils.formatDateTime(context, timeMillis, android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE);
				}
			}
			else {
				long timeMillis = lastUpdateTime.getTime();
				return "更新于：" + android.text.format.DateUtils.formatDateTime(context, timeMillis, android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR);
			}
		}
	}
	
	/**
	 * 获取精确的日期描述
	 * @param targetTime
	 * @return
	 */
	public static String getPointerDateDesc(Date targetTime) {
		
		if (targetTime == null)
			return "";
		
		Calendar target = Calendar.getInstance();
		target.setTime(targetTime);
		
		Calendar now = Calendar.getInstance();
		long interval = now.getTimeInMillis() - target.getTimeInMillis();
		// Truncated like getLastUpdateDesc, but the relative wording lasts up to 59 minutes before
		// the absolute 24-hour timestamp is used.
		int minutes = (int)(interval / 60000.0);

		if (minutes < 1) {
			return "刚刚";
		}
		else if (minutes >= 1 && minutes < 60) {
			return minutes + "分钟前";
		}
		else {
			return DateFormat.format("yyyy-MM-dd HH:mm", targetTime).toString();
		}
	}
	
	/**
	 * 判断当前应用是否处于后台状态
	 * @param context
	 * @return
	 */
	public static boolean isApplicationBroughtToBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the most recent task is requested; the app counts as backgrounded when that task's
		// top activity belongs to another package, and a null or empty list gives false.
		List<RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 宿主设备当前是否处于连网状态
	 * @param context
	 * @return
	 */
	public static boolean isConnectedToWeb(Context context){
		final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		// getActiveNetworkInfo returns null when there is no default network, which is treated as
		// offline.
		final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}
	
	/**
	 * 宿主设备当前是否已连接到无线局域网
	 * @param context
	 * @return
	 */
	public static boolean isConnectedToWIFI(Context context){
		final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// Unlike isConnectedToWeb, only the type of the active network is checked, not
		// isConnected.
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 判断指定的后台服务是否正在运行
	 * @param context
	 * @param serviceClass
	 * @return
	 */
	public static boolean isServiceRunning(Context context, Class<? extends Service> serviceClass){
		
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE requests every running service; matching is by fully qualified class
		// name, so same-named classes in other packages do not match.
		List<RunningServiceInfo> allServices = manager.getRunningServices(Integer.MAX_VALUE);
		if (allServices != null && !allServices.isEmpty()) {
			String serviceClassName = serviceClass.getName();
			for (RunningServiceInfo sevice : allServices) {
				if (sevice.service.getClassName().equals(serviceClassName)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 获取唯一的文件名称
	 * @param extension
	 * @return
	 */
	public static String getUniqueFileName(String extension) {
		// Hyphens of the random UUID become underscores and the extension is appended as given, so
		// the caller includes any dot, e.g. ".jpg".
		return UUID.randomUUID().toString().replace("-", "_") + extension;
	}
	
	/**
	 * 获取应用版本名称
	 * @param context
	 * @return
	 */
	public static String getAppVersionName(Context context) {
		
		// Starts as an empty string so a failed package lookup yields "" rather than null.
		String versionStr = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionStr = info.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return versionStr;
	}
	
	/**
	 * 获取应用版本号
	 * @param context
	 * @return
	 */
	public static int getAppVersionCode(Context context) {
		
		int versionCode = 0;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionCode = info.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return versionCode;
	}
	
	/**
	 * 获取AndroidManifest.xml中定义的Metadata参数
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getApplicationMetaInfo(Context context, String key) {
		
		String value = null;
		try {
			// GET_META_DATA is needed for metaData to be filled in; the value stays null when the
			// lookup fails.
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			value = bundle.getString(key);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return value;
	}
	
	/**
	 * 设置当前窗口的透明度
	 * @param window
	 * @param alpha
	 */
	public static void setWindowAlpha(Window window, float alpha) {
		
		if (window == null)
			return;
		
		// Changing the returned LayoutParams takes effect only once setAttributes is called; alpha
		// runs from 0, transparent, to 1, opaque.
		WindowManager.LayoutParams lps = window.getAttributes();
		lps.alpha = alpha;
		window.setAttributes(lps);
	}
	
	/**
	 * 隐藏输入键盘
	 * @param activity
	 */
	public static void hideInputMethod(Activity activity) {
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding needs the window token of the focused view, so nothing happens when the window
		// has no focused view.
		View focusView = activity.getWindow().getCurrentFocus();
		if (inputManager.isActive() && focusView != null) {
			inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
		}
	}
	
	/**
	 * 加载HTML文本，并显示在TextView中
	 * @param text
	 * @param view
	 */
	public static void loadHTMLFromText(Context context, TextView view, String text) {
		// LinkMovementMethod makes links in the parsed HTML respond to taps; the TextView and
		// Context are passed to the image getter and tag handler used while parsing.
		view.setMovementMethod(LinkMovementMethod.getInstance());   
		Spanned spanned = Html.fromHtml(text, new HtmlImageGetter(view), new HtmlImageHandler(context)); 
		view.setText(spanned); 
	}
	
	/**
	 * 对比两个对象是否相等
	 * @param obj1
	 * @param obj2
	 * @return
	 */
	public static boolean equals(Object obj1, Object obj2) {
		// Two nulls compare equal, a null obj1 against a non-null obj2 does not, and otherwise
		// obj1's equals decides.
		return (obj1 == obj2) || (obj1 != null && obj1.equals(obj2));
	}
}
