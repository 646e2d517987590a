package com.brarotix.handlearning.listeners;

import com.brarotix.handlearning.widget.custom.LearningCenterSignCalendar;
import com.brarotix.handlearning.widget.custom.LearningCenterSignCalendarDay;

/**
 * 签到日历日期选择监听器
 */
public interface SignCalendarDayListener {

	/**
	 * 选中日期
	 * @param calendar
	 * @param calendarDay
	 */
	public void onSelectCalendarDay(LearningCenterSignCalendar calendar, LearningCenterSignCalendarDay calendarDay);

}
