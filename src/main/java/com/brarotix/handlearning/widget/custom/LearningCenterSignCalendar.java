/*
 * One period of a sign-in calendar: a header row of weekday names and a row of day cells, both
 * taken from an inflated layout and filled by setCalendarPeriod from a start date. Tapping an
 * unselected day clears the selection in whichever calendar was last selected, selects the tapped
 * day, notifies the listener and records this calendar in the static lastPeriod. Through taps,
 * this keeps at most one selected day across all instances. clearLastPeriod drops that static
 * reference; until it is called, the field keeps referring to the last calendar.
 */
package com.brarotix.handlearning.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.listeners.SignCalendarDayListener;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 学习中心签到日历组件
 */
public class LearningCenterSignCalendar extends LinearLayout {

	/**
	 * Holds the calendar with the most recent tap-selected day and is shared by every instance.
	 * The schedule reads it to carry the selected index over to another page.
	 */
	private static LearningCenterSignCalendar lastPeriod; 
	
	private TextView[] headerTexts;
	private LearningCenterSignCalendarDay[] days;
	private SignCalendarDayListener signCalendarDayListener;

	private int startWeekday;
	private int periodIndex;
	private int startWeek;
	private Date startDate;
	private String startPeriodText;
	private String endPeriodText;
	
	public static LearningCenterSignCalendar getLastPeriod() {
		return lastPeriod;
	}
	
	public static void clearLastPeriod() {
		if (lastPeriod != null) {
			lastPeriod.clearSelection();
		}
		lastPeriod = null;
	}

	public LearningCenterSignCalendar(Context context) {
		super(context);
		initView();
	}
	
	public LearningCenterSignCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public LearningCenterSignCalendar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_learning_center_sign_calendar, this, true);
		ViewGroup headViews = (ViewGroup)findViewById(R.id.sign_calendar_header);
		// The numbers of headers and days come from the layout's children rather than from a
		// constant, so the layout sets the period length.
		headerTexts = new TextView[headViews.getChildCount()];
		for (int i=0; i<headerTexts.length; i++) {
			headerTexts[i] = (TextView)headViews.getChildAt(i);
		}
		ViewGroup mainViews = (ViewGroup)findViewById(R.id.sign_calendar_main);
		days = new LearningCenterSignCalendarDay[mainViews.getChildCount()];
		for (int i=0; i<days.length; i++) {
			ViewGroup stub = (ViewGroup)mainViews.getChildAt(i);
			// In the layout, each day cell is wrapped in a container. The cell must be that
			// container's first child and must be a LearningCenterSignCalendarDay, or the cast
			// fails.
			days[i] = (LearningCenterSignCalendarDay)stub.getChildAt(0);
			days[i].setOnClickListener(signCalendarDayClickListener);
		}
	}
	
	public void setCalendarPeriod(int startWeekday, int periodIndex, int startWeek, Date startDate, Date keyDate, List<String> signDateList) {
		this.startWeekday = startWeekday;
		this.periodIndex = periodIndex;
		this.startWeek = startWeek;
		this.startDate = startDate;
		String[] weeknames = getResources().getStringArray(R.array.calendar_week_name);
		for (int i=0; i<headerTexts.length; i++) {
			// Rotates the weekday names by startWeekday. With 7 names and startWeekday 1, header 0
			// shows name 1 and header 6 wraps around to name 0.
			headerTexts[i].setText(weeknames[(i+startWeekday)%weeknames.length]);
		}
		NumberFormat nf = new DecimalFormat("00");
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		DateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		for (int i=0; i<days.length; i++) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(startDate);
			// Cell i shows startDate plus i days. Calendar.add rolls over month ends, so the 30th
			// of a 31-day month plus 3 gives the 2nd of the next month.
			calendar.add(Calendar.DATE, i);
			Date date = calendar.getTime();
			String dateText = sdf.format(date);
			LearningCenterSignCalendarDay day = days[i];
			// "Today" means an exact Date match with keyDate, time included, while the signed
			// state compares the yyyy-MM-dd text against the list. The day number is zero-padded,
			// so 5 shows as 05, and the week index is periodIndex + startWeek.
			day.setCalendarDay(periodIndex+startWeek, date, dateText, 
					date.equals(keyDate), signDateList != null && signDateList.contains(dateText), 
					nf.format(calendar.get(Calendar.DATE)));
			// The first and last cells provide the yyyy.MM.dd range that the schedule shows as
			// this period's span.
			if (i == 0) startPeriodText = sdf2.format(date);
			if (i == days.length - 1) endPeriodText = sdf2.format(date);
		}
	}
	
	private OnClickListener signCalendarDayClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			LearningCenterSignCalendarDay day = (LearningCenterSignCalendarDay)v;
			// Tapping a day that is already selected does nothing, so the listener is not fired
			// twice for the same selection.
			if (!day.isSelected()) {
				if (lastPeriod != null)
					lastPeriod.clearSelection();
				day.setSelected(true);
				if (signCalendarDayListener != null)
					signCalendarDayListener.onSelectCalendarDay(LearningCenterSignCalendar.this, day);
				// This calendar is recorded only after the listener has run, so during that
				// callback getLastPeriod still returns the previous calendar.
				lastPeriod = LearningCenterSignCalendar.this;
			}
		}
	};
	
	public void clearSelection() {
		for (int i=0; i<days.length; i++) {
			LearningCenterSignCalendarDay day = days[i];
			if (day.isSelected()) 
				day.setSelected(false);
		}
	}
	
	/**
	 * Returns −1 when no day is selected.
	 */
	public int getSelectIndex() {
		for (int i=0; i<days.length; i++) {
			LearningCenterSignCalendarDay day = days[i];
			if (day.isSelected()) 
				return i;
		}
		return -1;
	}
	
	/**
	 * Indexes out of range, including −1 from getSelectIndex, are ignored. Otherwise performClick
	 * takes the same path as a tap: it clears the previous selection and notifies the listener.
	 */
	public void setSelectIndex(int index) {
		if (index >= 0 && index < days.length) {
			LearningCenterSignCalendarDay day = days[index];
			day.performClick();
		}
	}
	
	/**
	 * Does nothing when no cell in this period is marked as today.
	 */
	public void selectCurrentDay() {
		for (int i=0; i<days.length; i++) {
			LearningCenterSignCalendarDay day = days[i];
			if (day.isToday()) {
				if (!day.isSelected()) {
					day.performClick();
				}
				return;
			}
		}
	}
	
	public void setSignCalendarDayListener(SignCalendarDayListener signCalendarDayListener) {
		this.signCalendarDayListener = signCalendarDayListener;
	}
	
	public int getStartWeekday() {
		return startWeekday;
	}
	
	public int getPeriodIndex() {
		return periodIndex;
	}

	public int getStartWeek() {
		return startWeek;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getStartPeriodText() {
		return startPeriodText;
	}

	public String getEndPeriodText() {
		return endPeriodText;
	}
}
