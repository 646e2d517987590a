/*
 * Turns dates and durations into short Chinese labels: a local date, a weekday, a morning or
 * afternoon marker from an hour string, and a day, hour and minute breakdown of a millisecond
 * length.
 */
package com.brarotix.handlearning.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 类介绍：日期时间工具类
 */

public class DateUtils {
	
	/**
	 * 获取字符串表示的当地日期形式
     * @param date
     * @return
	 */
	public static String toLocalString(Date date) {
		
		// Null in gives null out; month and day are zero-padded.
		String dateStr = null;
		if (date != null) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
			dateStr = dateFormat.format(date);
		}
		return dateStr;
	}
	
	/**
	 * 根据日期索引获取该天的星期几
	 * @param date
	 * @return
	 */
	public static String getWeekName(Date date) {
		
		Calendar calendar = Calendar.getInstance();
		// A null date leaves the calendar at the current time, so today's weekday is returned.
		if (date != null)
			calendar.setTime(date);
		
		String weekName = "";
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
				weekName = "周日";
				break;
			case Calendar.MONDAY:
				weekName = "周一";
				break;
			case Calendar.TUESDAY:
				weekName = "周二";
				break;
			case Calendar.WEDNESDAY:
				weekName = "周三";
				break;
			case Calendar.THURSDAY:
				weekName = "周四";
				break;
			case Calendar.FRIDAY:
				weekName = "周五";
				break;
			case Calendar.SATURDAY:
				weekName = "周六";
				break;
		}
		return weekName;
	}
	
	/**
	 * 获取指定日期的时间段(上午或下午)
	 * @param strTime
	 * @return
	 */
	public static String getPeriodDay(String strTime) {
		
		if (strTime != null) {
			// Only the text before the first colon is parsed: "09:30" gives 9, morning, and
			// "14:05" gives 14, afternoon; a non-numeric hour gives "".
			String[] timeParts = strTime.split(":", 2);
			try {
				int hour = Integer.parseInt(timeParts[0]);
				
				if (hour < 12)
					return "上午";
				else
					return "下午";
				
			} catch (Exception e) {
				return "";
			}
		}
		else {
			return "";
		}
	}
	
	/**
	 * 获取指格式化的时间长度字符串
	 * @param millis
	 * @return
	 */
	public static String getFormatTimeText(long millis) {
		
		long seconds = millis / 1000;
		
		// 90,061,000 ms is 90,061 s: 1 day, 3,661 / 3,600 = 1 hour, 61 / 60 = 1 minute.
		int days = (int) (seconds / (3600 * 24));
		int hours = (int) ((seconds % (3600 * 24)) / 3600);
		int minutes = (int) ((seconds % 3600) / 60);
		
		StringBuilder strBuilder = new StringBuilder();
		if (days > 0) {
			strBuilder.append(" ");
			strBuilder.append(days);
			strBuilder.append(" 天");
		}
		if (hours > 0) {
			strBuilder.append(" ");
			strBuilder.append(hours);
			strBuilder.append(" 小时");
		}
		if (minutes > 0) {
			strBuilder.append(" ");
			strBuilder.append(minutes);
			strBuilder.append(" 分钟");
		}
		// Seconds appear only when the other parts are all zero, e.g. 45,000 ms; every part starts
		// with a space, so the text has a leading space.
		if (strBuilder.length() == 0) {
			strBuilder.append(" ");
			strBuilder.append(seconds % 60);
			strBuilder.append(" 秒");
		}
		
		return strBuilder.toString();
	}
}
