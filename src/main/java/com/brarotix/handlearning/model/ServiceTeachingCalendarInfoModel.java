/*
 * Holds a teaching-week number, an array of teaching dates and a calendar for the current date and
 * time. No JSON constructor exists, so instances are filled only through the constructor or
 * setters. The array and calendars are stored and returned as the same references, so changes made
 * by a caller are visible here.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 教学校历数据模型
 *
 */
public class ServiceTeachingCalendarInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/*
	 * 教学周次
	 */
	private int classWeek;
	/*
	 * 教学日期
	 */
	private Calendar[] teachingCalendar;

	/*
	 * 今天日历，包括日期和时间
	 */
	private Calendar today;

	public ServiceTeachingCalendarInfoModel() {
		super();
	}

	/**
	 * Stores the given array and calendar objects directly; no copy is made.
	 */
	public ServiceTeachingCalendarInfoModel(int classWeek,
			Calendar[] teachingCalendar, Calendar today) {
		super();

		this.classWeek = classWeek;
		this.teachingCalendar = teachingCalendar;
		this.today = today;
	}

	public int getClassWeek() {
		return classWeek;
	}
	public void setClassWeek(int classWeek) {
		this.classWeek = classWeek;
	}
	public Calendar[] getTeachingCalendar() {
		return teachingCalendar;
	}
	public void setTeachingCalendar(Calendar[] teachingCalendar) {
		this.teachingCalendar = teachingCalendar;
	}
	public Calendar getToday() {
		return today;
	}
	public void setToday(Calendar today) {
		this.today = today;
	}
}
