/*
 * Week-by-week pager for a sign-in calendar. setSignCalendar stores the dates, week range and
 * signed-course list, then initAdapter finds the weekday of the start date and allocates one empty
 * slot per week. Pages are built lazily by getCalendarPeriod, cached in that array and attached by
 * instantiateItem. Until setSignCalendar is called the array is null and the pager has no pages;
 * each later call replaces the array, so earlier pages leave the cache and are rebuilt on demand.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.brarotix.handlearning.listeners.SignCalendarDayListener;
import com.brarotix.handlearning.widget.custom.LearningCenterSignCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LearningCenterSignCalendarAdapter extends PagerAdapter {

	private Context context;
	private int startWeek;
	private int startWeekDay;
	private int endWeek;
	private Date startDate;
	private Date currentDate;
	private List<String> signCourseDataList;
	private LearningCenterSignCalendar[] periods;
	private SignCalendarDayListener signCalendarDayListener;

	public LearningCenterSignCalendarAdapter(Context context, SignCalendarDayListener signCalendarDayListener) {
		this.context = context;
		this.signCalendarDayListener = signCalendarDayListener;
	}
	
	private void initAdapter(){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(startDate);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 for
		// Sunday through 6 for Saturday.
		startWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		// One page per week, counting both ends: weeks 3 to 10 give 10 - 3 + 1 = 8 pages.
		periods = new LearningCenterSignCalendar[endWeek - startWeek + 1];
	}
	
	/**
	 * 设置签到日历表
	 * @param startWeek	开始周
	 * @param startDate	开始周对应日期
	 * @param endWeek	结束周
	 * @param signCourseDataList
	 */
	public void setSignCalendar(Date currentDate, Date startDate, int startWeek, int endWeek, List<String> signCourseDataList){
		this.currentDate = currentDate;
		this.startDate = startDate;
		this.startWeek = startWeek;
		this.endWeek = endWeek;
		this.signCourseDataList = signCourseDataList;
		initAdapter();
		
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return periods != null ? periods.length : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LearningCenterSignCalendar calendarPeriod = getCalendarPeriod(position);
		if(calendarPeriod != null){
			ViewParent vp = calendarPeriod.getParent();
			// A cached page may still be attached to another parent; it must be detached there
			// before addView, because a view can have only one parent.
			if(null != vp && vp != container){
				((ViewGroup)vp).removeView(calendarPeriod);
			}
		}
		container.addView(calendarPeriod);
		
		return calendarPeriod;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page the pager holds is removed, even when the cache was replaced since it was added.
		LearningCenterSignCalendar calendarPeriod = (LearningCenterSignCalendar) object;
		if(calendarPeriod != null)
			container.removeView(calendarPeriod);
	}
	
	/**
	 * 生成一行
	 * @param position
	 * @return
	 */
	private LearningCenterSignCalendar createCalendarPeriod(int position){
		LearningCenterSignCalendar calendarPeriod = new LearningCenterSignCalendar(context);
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(startDate);
		// Page start dates step one week per position from startDate: position 2 starts 14 days
		// after it.
		calendar.add(Calendar.DATE, position * 7);
		
		calendarPeriod.setCalendarPeriod(startWeekDay, position, startWeek, calendar.getTime(), currentDate, signCourseDataList);
		calendarPeriod.setSignCalendarDayListener(signCalendarDayListener);
		
		// Storing the page means the next request for this position reuses it instead of building
		// another.
		setCalendarPeriod(position, calendarPeriod);
		
		return calendarPeriod;
	}
	
	/**
	 * 保存周期信息
	 * @param position
	 * @param calendarPeriod
	 */
	private void setCalendarPeriod(int position, LearningCenterSignCalendar calendarPeriod){
		if(periods == null || periods.length <= position)
			return;
		
		periods[position] = calendarPeriod;
	}
	
	/**
	 * 获取周期信息
	 * @param position
	 * @return
	 */
	public LearningCenterSignCalendar getCalendarPeriod(int position){
		if(periods == null || periods.length <= position)
			return null;
		
		LearningCenterSignCalendar calendarPeriod = periods[position];
		// A null slot means this week has not been built since the array was last allocated, so it
		// is created now and cached by createCalendarPeriod.
		if(calendarPeriod == null){
			calendarPeriod = createCalendarPeriod(position);
		}
		
		return calendarPeriod;
	}
}
