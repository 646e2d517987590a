/*
 * Week-by-week sign-in schedule: a pager of calendar periods from an adapter, with left and right
 * buttons and two labels for the week number and the date range. setSignSemesterWeek loads the
 * adapter and moves to the page that contains the current date. Each page change runs
 * selectSchedulePeriod, which updates the labels, selects a day and hides any button that cannot
 * move further. Day taps from the pages arrive through defaultSignCalendarDayListener, which
 * passes them on to the outside listener if one is set.
 */
package com.brarotix.handlearning.widget.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.LearningCenterSignCalendarAdapter;
import com.brarotix.handlearning.listeners.SignCalendarDayListener;
import com.brarotix.handlearning.model.SignSemesterWeekModel;

import java.util.Calendar;
import java.util.Date;

/**
 * 学习中心签到计划表组件
 */
public class LearningCenterSignSchedule extends LinearLayout implements View.OnClickListener {

	private LearningCenterSignCalendarAdapter signCalendarAdapter;
	private SignCalendarDayListener signCalendarDayListener;

	private ImageButton btnSlideLeft, btnSlideRight;
	private TextView scheduleWeekText, schedulePeriodText;
	private ViewPager scheduleViewPager;
	
	/**
	 * Clears the static last-selected calendar shared by all periods and unselects its day, so a
	 * later schedule starts with no earlier selection.
	 */
	public static void handleRelease() {
		LearningCenterSignCalendar.clearLastPeriod();
	}
	
	public LearningCenterSignSchedule(Context context) {
		super(context);
		initView();
	}
	
	public LearningCenterSignSchedule(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public LearningCenterSignSchedule(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_learning_center_sign_schedule, this, true);
		btnSlideLeft = (ImageButton)findViewById(R.id.btn_slide_left);
		btnSlideRight = (ImageButton)findViewById(R.id.btn_slide_right);
		scheduleWeekText = (TextView)findViewById(R.id.schedule_week_text);
		schedulePeriodText = (TextView)findViewById(R.id.schedule_period_text);
		scheduleViewPager = (ViewPager)findViewById(R.id.schedule_view_pager);
		// The adapter gets the internal listener, which looks up the outer listener at each tap,
		// so setSignCalendarDayListener takes effect whenever it is called.
		signCalendarAdapter = new LearningCenterSignCalendarAdapter(getContext(), defaultSignCalendarDayListener);
		scheduleViewPager.setAdapter(signCalendarAdapter);
		scheduleViewPager.setOnPageChangeListener(schedulePeriodChangeListener);
		btnSlideLeft.setOnClickListener(this);
		btnSlideRight.setOnClickListener(this);
	}
	
	public void setSignSemesterWeek(SignSemesterWeekModel signSemesterWeek) {
		if (signSemesterWeek != null) {
			Date currentDate = signSemesterWeek.getCurrentDate();
			Date startDate = signSemesterWeek.getStartDate();
			if (currentDate != null && startDate != null) {
				int startWeek = signSemesterWeek.getStartWeek();
				int endWeek = signSemesterWeek.getEndWeek();
				signCalendarAdapter.setSignCalendar(currentDate, startDate, startWeek, endWeek, signSemesterWeek.getSignCourseDateList());
				Calendar currentCalendar = Calendar.getInstance();
				currentCalendar.setTime(currentDate);
				Calendar startCalendar = Calendar.getInstance();
				startCalendar.setTime(startDate);
				// Whole days between the two dates, rounded so that time-of-day parts or a
				// one-hour clock shift do not drop a day. For example, 0.958 days becomes 1 and
				// 15.5 becomes 16.
				int diffDay = (int) Math.round((currentCalendar.getTimeInMillis() - startCalendar.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
				// Page 0 is handled by calling selectSchedulePeriod directly rather than waiting
				// for a page change.
				if (diffDay < 7) {
					selectSchedulePeriod(0);
				} else {
					// For example, 20 days after the start gives page 2. The result is capped at
					// the last page.
					int targetItem = Math.min(diffDay / 7, signCalendarAdapter.getCount() - 1);
					if (targetItem > 0) {
						scheduleViewPager.setCurrentItem(targetItem);
					} else {
						// Reached when the adapter has one page or none, because the cap then
						// drops to 0 or below.
						selectSchedulePeriod(0);
					}
				}
			}
		}
	}
	
	private void selectSchedulePeriod(int position) {
		LearningCenterSignCalendar period = signCalendarAdapter.getCalendarPeriod(position);
		if (period != null) {
			// The week number shown is startWeek plus the page's period index.
			scheduleWeekText.setText(getContext().getString(R.string.sign_week_name_template, period.getStartWeek() + period.getPeriodIndex()));
			schedulePeriodText.setText(getContext().getString(R.string.sign_period_name_template, period.getStartPeriodText(), period.getEndPeriodText()));
			LearningCenterSignCalendar lastPeriod = LearningCenterSignCalendar.getLastPeriod();
			// With no earlier selection, this selects today if it falls in this period. Otherwise
			// it selects the same cell index as the last selected day, which moves the selection
			// across pages.
			if (lastPeriod == null) {
				period.selectCurrentDay();
			} else {
				period.setSelectIndex(lastPeriod.getSelectIndex());
			}
		} else {
			scheduleWeekText.setText(null);
			schedulePeriodText.setText(null);
		}
		// Hides any arrow that would point past either end. With a single page, both arrows are
		// hidden.
		btnSlideLeft.setVisibility(position == 0 ? INVISIBLE : VISIBLE);
		btnSlideRight.setVisibility(position == signCalendarAdapter.getCount() - 1 ? INVISIBLE : VISIBLE);
	}
	
	private ViewPager.OnPageChangeListener schedulePeriodChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			selectSchedulePeriod(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageScrollStateChanged(int state) {}
	};
	
	private SignCalendarDayListener defaultSignCalendarDayListener = new SignCalendarDayListener() {

		@Override
		public void onSelectCalendarDay(LearningCenterSignCalendar calendarPeriod, LearningCenterSignCalendarDay calendarDay) {
			if (signCalendarDayListener != null)
				signCalendarDayListener.onSelectCalendarDay(calendarPeriod, calendarDay);
		}
	};
	
	public void setSignCalendarDayListener(SignCalendarDayListener signCalendarDayListener) {
		this.signCalendarDayListener = signCalendarDayListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_slide_left:
			// Each button moves one page, and the page change listener then updates the labels and
			// the selection.
			int currentLeftIndex = scheduleViewPager.getCurrentItem();
			if (currentLeftIndex > 0) 
				scheduleViewPager.setCurrentItem(currentLeftIndex - 1);
			break;
		case R.id.btn_slide_right:
			int currentRightIndex = scheduleViewPager.getCurrentItem();
			if (currentRightIndex < signCalendarAdapter.getCount() - 1) 
				scheduleViewPager.setCurrentItem(currentRightIndex + 1);
			break;
		}
	}
}
