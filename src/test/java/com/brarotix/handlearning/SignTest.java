/*
 * Robolectric tests of the learning centre's sign tab and the screens it opens, run against the
 * test server whose clock is set through the platform.now system property. The class hooks pin
 * that clock, and the @After hook restores it because several tests move it; serverClock shifts
 * only the time of day. locate sets the device fix, signTab switches the centre to the sign
 * fragment, day and firstRow find calendar cells and list rows, and openSign opens the sign screen
 * from the first row. drag and field simulate a swipe and read private state that has no getter.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.brarotix.handlearning.activity.LearningCenterActivity;
import com.brarotix.handlearning.activity.LearningCenterCourseSignActivity;
import com.brarotix.handlearning.activity.LearningCenterCourseSignAddressActivity;
import com.brarotix.handlearning.activity.LearningCenterCourseSignRecordActivity;
import com.brarotix.handlearning.adapter.impl.LearningCenterSignCalendarAdapter;
import com.brarotix.handlearning.base.LoadStatus;
import com.brarotix.handlearning.fragment.LearningCenterSignFragment;
import com.brarotix.handlearning.model.SignSemesterWeekModel;
import com.brarotix.handlearning.widget.custom.LearningCenterSignCalendar;
import com.brarotix.handlearning.widget.custom.LearningCenterSignCalendarDay;
import com.brarotix.handlearning.widget.custom.LearningCenterSignSchedule;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 5: the sign tab's week pager and a day's courses, signing in and out at the lesson's address, the address
 * map and the sign records. The server clock (platform.now) is on Wednesday 2025-03-12, in week 7 of the semester
 * that starts on Monday 2025-01-27; 2015001 has 高等数学 08:00-09:40 and 计算机基础 19:00-20:40 that day, 2015002
 * takes 高等数学 only (Monday, Wednesday, Friday).
 */
public class SignTest extends AppTestCase {

	/** Set before the first test's server starts (its seeded sign history is placed around this day) and again after each test. */
	@BeforeClass
	public static void fixServerClock() {
		System.setProperty("platform.now", "2025-03-12 07:55:00");
	}

	@After
	public void resetServerClock() {
		fixServerClock();
	}

	@AfterClass
	public static void freeServerClock() {
		// Cleared once the class is done, so the property does not carry over into later test
		// classes.
		System.clearProperty("platform.now");
	}

	/**
	 * The week pager keeps the last selected week page in a static, which the app drops when the sign tab's fragment
	 * is destroyed; the tests' activities are not destroyed, so each test drops it as the app would.
	 */
	@Before
	public void releaseSchedule() {
		LearningCenterSignSchedule.handleRelease();
	}

	private static void serverClock(String time) {
		// Only the time of day moves; the date stays 2025-03-12.
		System.setProperty("platform.now", "2025-03-12 " + time);
	}

	/** The device's location fix, as the AMap location stand-in reads it. */
	private static void locate(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Only the shadow's last known GPS location is set. A test that never calls locate has no
		// last known location at all, which failedFixesShowOneMessage relies on.
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	/** The learning centre as the login opens it, switched to its sign tab; returns the tab's view. */
	private static View signTab(LearningCenterActivity center) throws Exception {
		center.findViewById(R.id.learning_center_sign).performClick();
		// The fragment may not be in place right after the click, so the wait checks the
		// container's fragment type before its view is taken.
		waitUntil(() -> center.getSupportFragmentManager().findFragmentById(R.id.learning_center_fragment) instanceof LearningCenterSignFragment);
		return center.getSupportFragmentManager().findFragmentById(R.id.learning_center_fragment).getView();
	}

	private static LearningCenterActivity learningCenter() {
		return start(LearningCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearningCenterActivity.class));
	}

	/** Day index (0 = Monday) of the week page the pager shows. */
	private static LearningCenterSignCalendarDay day(View tab, int index) {
		// Pager children are not kept in page order, so the shown page is found by matching its
		// period index with the current item. Each day cell is wrapped in a ViewGroup whose first
		// child is the day view.
		ViewPager pager = (ViewPager) tab.findViewById(R.id.schedule_view_pager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			LearningCenterSignCalendar page = (LearningCenterSignCalendar) pager.getChildAt(i);
			if (page.getPeriodIndex() == pager.getCurrentItem()) {
				ViewGroup days = (ViewGroup) page.findViewById(R.id.sign_calendar_main);
				return (LearningCenterSignCalendarDay) ((ViewGroup) days.getChildAt(index)).getChildAt(0);
			}
		}
		// Reached only when the current page is not attached to the pager.
		throw new AssertionError("no page " + pager.getCurrentItem());
	}

	/** The first course row of the day's list (below its header). */
	private static View firstRow(View tab) {
		// Child 0 is the list's header, so child 1 is the first lesson. getChildAt gives null
		// while fewer than two rows are laid out, which the callers' waits test for.
		return ((ListView) tab.findViewById(R.id.sign_course_list)).getChildAt(1);
	}

	private static void drag(View view, float fromX, float fromY, float toX, float toY) {
		long t = SystemClock.uptimeMillis();
		// One down event, eight moves 10 ms apart that each cover a further eighth of the
		// distance, then an up event at 90 ms. For example, a drag from 0.9 to 0.1 of the width
		// advances 0.1 of the width per move.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		for (int k = 1; k <= 8; k++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * k / 8, fromY + (toY - fromY) * k / 8, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	/**
	 * The week follows from the semester start: 2025-03-12 is 44 days after Monday 2025-01-27, and
	 * 44 = 6 × 7 + 2. That gives page index 6 (第7周), starting Monday 2025-03-10, with day index 2
	 * (Wednesday).
	 */
	@Test
	public void weekPagerOpensAtTodayAndMovesBetweenWeeks() throws Exception {
		login("2015002", "abcdef");
		LearningCenterActivity center = learningCenter();
		View tab = signTab(center);
		// today's list first
		waitUntil(() -> "第7周".equals(text(tab, R.id.schedule_week_text)) && firstRow(tab) != null);
		assertEquals("2024-2025第一学期", text(center.findViewById(R.id.action_bar_container), R.id.action_bar_title));
		assertEquals("2025.03.10 - 2025.03.16", text(tab, R.id.schedule_period_text));
		assertEquals(6, ((ViewPager) tab.findViewById(R.id.schedule_view_pager)).getCurrentItem());
		assertTrue(day(tab, 2).isToday());
		assertTrue(day(tab, 2).isSelected());
		// Day 0 (Monday 03-10) is marked as a signing day and day 1 (Tuesday) is not, matching
		// 2015002's Monday, Wednesday and Friday lessons.
		assertTrue(day(tab, 0).isSign());
		assertFalse(day(tab, 1).isSign());

		// the left arrow: the week before, the same weekday selected and its courses listed
		tab.findViewById(R.id.btn_slide_left).performClick();
		assertEquals("第6周", text(tab, R.id.schedule_week_text));
		assertEquals("2025.03.03 - 2025.03.09", text(tab, R.id.schedule_period_text));
		// Page 5 starts seven days earlier, on 03-03, so day index 2 is 03-05.
		assertEquals("2025-03-05", day(tab, 2).getDateText());
		assertTrue(day(tab, 2).isSelected());
		waitUntil(() -> "2025年03月05日".equals(text(tab, R.id.sign_day_text)) && firstRow(tab) != null
				&& "缺卡".equals(text(firstRow(tab), R.id.course_sign_stat_text)));

		// a swipe from right to left: back to this week
		View pager = tab.findViewById(R.id.schedule_view_pager);
		// The drag runs from 90% to 10% of the pager's width at a fixed height, a leftward swipe
		// that pages forward one week.
		drag(pager, pager.getWidth() * 0.9f, 20, pager.getWidth() * 0.1f, 20);
		assertEquals("第7周", text(tab, R.id.schedule_week_text));
		assertTrue(day(tab, 2).isSelected());
	}

	/** A semester that started in the year before: 2024-09-02 to 2025-01-08 is 128 days, page 18. */
	@Test
	public void weekPagerCountsDaysAcrossTheNewYear() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		LearningCenterSignSchedule schedule = new LearningCenterSignSchedule(RuntimeEnvironment.getApplication());
		// The schedule widget is built directly, with no fragment and no server; only
		// setSignSemesterWeek feeds it.
		schedule.setSignSemesterWeek(new SignSemesterWeekModel("S", "", format.parse("2025-01-08"), format.parse("2024-09-02"), 1, 20, new ArrayList<String>()));
		// 2024-09-02 plus 126 days is Monday 2025-01-06, so page 18 covers 01-06 to 01-12, and
		// 01-08 falls on its day index 2.
		assertEquals("第19周", text(schedule, R.id.schedule_week_text));
		assertEquals("2025.01.06 - 2025.01.12", text(schedule, R.id.schedule_period_text));
	}

	/** Back on the tab the next day the weeks are set again: paging away drops the old pages the pager holds. */
	@Test
	public void weeksSetAgainLeaveNoOldPageWhenPaging() throws Exception {
		login("2015002", "abcdef");
		LearningCenterActivity center = learningCenter();
		View tab = signTab(center);
		final LearningCenterSignFragment sign = (LearningCenterSignFragment) center.getSupportFragmentManager().findFragmentById(R.id.learning_center_fragment);
		// Waiting for LOADING_SUCCESS as well makes sure the week pages exist before one is
		// captured.
		waitUntil(() -> "第7周".equals(text(tab, R.id.schedule_week_text)) && sign.getLoadStatus() == LoadStatus.LOADING_SUCCESS);
		ViewPager pager = (ViewPager) tab.findViewById(R.id.schedule_view_pager);
		final LearningCenterSignCalendarAdapter weeks = (LearningCenterSignCalendarAdapter) pager.getAdapter();
		// The week-7 page object is kept so the test can tell when a later reload replaces it.
		final LearningCenterSignCalendar shown = weeks.getCalendarPeriod(6);
		System.setProperty("platform.now", "2025-03-13 07:55:00");
		// onResume is called directly because the activity is neither paused nor resumed here;
		// with the clock on 03-13, the fragment sets its weeks again.
		sign.onResume();
		waitUntil(() -> weeks.getCalendarPeriod(6) != shown);
		tab.findViewById(R.id.btn_slide_left).performClick();
		// After paging left to page 5, the pager's default offscreen limit of one keeps pages 4, 5
		// and 6. Page 4 must belong to this pager, and no replaced page may remain, so there are
		// exactly three children.
		assertEquals(pager, weeks.getCalendarPeriod(4).getParent());
		assertEquals(3, pager.getChildCount());
	}

	@Test
	public void markedDayListsItsLessonsAndUnmarkedDayShowsEmptyView() throws Exception {
		login("2015002", "abcdef");
		View tab = signTab(learningCenter());
		waitUntil(() -> firstRow(tab) != null);
		// today: the status area holds the sign button
		assertEquals(View.VISIBLE, firstRow(tab).findViewById(R.id.course_sign_stat).getVisibility());
		assertEquals(View.VISIBLE, firstRow(tab).findViewById(R.id.course_sign_btn).getVisibility());

		// Day index 4 is Friday 03-14, a future day, so its row has no status area.
		day(tab, 4).performClick();
		waitUntil(() -> "2025年03月14日".equals(text(tab, R.id.sign_day_text)) && firstRow(tab) != null
				&& firstRow(tab).findViewById(R.id.course_sign_stat).getVisibility() == View.GONE);
		assertEquals("周五", text(tab, R.id.sign_week_text));
		View row = firstRow(tab);
		assertEquals("高等数学", text(row, R.id.sign_course_text));
		assertEquals("王建国", text(row, R.id.sign_course_teacher_text));
		assertEquals("第一教学楼A101", text(row, R.id.sign_course_address_text));
		assertEquals("上午 08:00 - 09:40", text(row, R.id.sign_course_time_text));
		// The adapter count includes the header row, hence the subtraction: one lesson on Friday.
		assertEquals(1, ((ListView) tab.findViewById(R.id.sign_course_list)).getAdapter().getCount() - 1);

		// Tuesday 03-11 has no lesson for 2015002, so the empty view replaces the course layout.
		day(tab, 1).performClick();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.sign_course_empty).getVisibility());
		assertEquals(View.GONE, tab.findViewById(R.id.sign_course_layout).getVisibility());
	}

	/** Opens the sign screen from the first row's sign button, waits for the sign info and the address check. */
	private static LearningCenterCourseSignActivity openSign(LearningCenterActivity center, View tab) throws Exception {
		waitUntil(() -> firstRow(tab) != null && firstRow(tab).findViewById(R.id.course_sign_btn).isShown());
		firstRow(tab).findViewById(R.id.course_sign_btn).performClick();
		LearningCenterCourseSignActivity sign = next(center, LearningCenterCourseSignActivity.class);
		// while loading, the screen's scroll view holds the loading view instead of its content
		waitUntil(() -> sign.findViewById(R.id.course_sign_in_main_stat_text) != null && sign.findViewById(R.id.course_sign_in_main_stat_text).isShown());
		return sign;
	}

	/**
	 * Sign-in needs a reachable server, a time inside the window and a fix inside the lesson's
	 * area. Each case opens a fresh sign screen and leaves it with onBackPressed.
	 */
	@Test
	public void signInNeedsTheWindowAndTheArea() throws Exception {
		login("2015001", "123456");
		LearningCenterActivity center = learningCenter();
		View tab = signTab(center);

		// no server at first: a tap on the failure text loads the sign info again and shows the screen
		waitUntil(() -> firstRow(tab) != null && firstRow(tab).findViewById(R.id.course_sign_btn).isShown());
		// Pointing the platform URL at port 1 on localhost before the click makes the sign
		// screen's first load fail. The real base URL is restored before the tap on the failure
		// layer retries.
		System.setProperty("handlearning.platform.url", "http://127.0.0.1:1");
		firstRow(tab).findViewById(R.id.course_sign_btn).performClick();
		LearningCenterCourseSignActivity failed = next(center, LearningCenterCourseSignActivity.class);
		waitUntil(() -> failed.findViewById(R.id.loading_failure_layer).isShown());
		System.setProperty("handlearning.platform.url", server.getBaseUrl());
		failed.findViewById(R.id.loading_failure_layer).performClick();
		waitUntil(() -> failed.findViewById(R.id.course_sign_in_main_stat_text) != null && failed.findViewById(R.id.course_sign_in_main_stat_text).isShown());
		failed.onBackPressed();

		// 07:20, in the area: the window opens at 07:30, the button stays off
		serverClock("07:20:00");
		// This is the fix the later steps treat as inside the area. It lies 0.0001 degrees of
		// latitude and longitude from the lesson point that the map test expects.
		locate(39.9930, 116.3106);
		LearningCenterCourseSignActivity early = openSign(center, tab);
		assertEquals("08:00", text(early, R.id.course_sign_start_time_text));
		assertEquals("东校区第一教学楼", text(early, R.id.course_sign_in_main_address_text));
		assertEquals(early.getString(R.string.course_sign_address_check_in), text(early, R.id.course_sign_in_main_stat_text));
		assertEquals(early.getString(R.string.course_sign_in_start_tip), text(early, R.id.course_sign_in_tip_text));
		// Inside the area but before the window, the button is disabled.
		assertFalse(early.findViewById(R.id.course_sign_in_button).isEnabled());
		early.onBackPressed();

		// 07:55, about 445 m away: out of the area, refused with its tip
		serverClock("07:55:00");
		// Only the latitude differs from the in-area fix, by 0.0039 degrees.
		locate(39.9969, 116.3106);
		LearningCenterCourseSignActivity away = openSign(center, tab);
		assertEquals(away.getString(R.string.course_sign_address_not_check_in), text(away, R.id.course_sign_in_main_stat_text));
		// Out of the area, the click is refused with a toast and the sign-in layout stays on
		// screen.
		away.findViewById(R.id.course_sign_in_button).performClick();
		assertEquals(away.getString(R.string.course_sign_address_invalid), lastToast());
		assertTrue(away.findViewById(R.id.course_sign_in_layout).isShown());
		away.onBackPressed();

		// 07:55 in the area: signed in, time and status shown, the sign-out block appears
		locate(39.9930, 116.3106);
		LearningCenterCourseSignActivity sign = openSign(center, tab);
		assertTrue(sign.findViewById(R.id.course_sign_in_button).isEnabled());
		sign.findViewById(R.id.course_sign_in_button).performClick();
		waitUntil(() -> sign.findViewById(R.id.course_sign_in_result).isShown());
		// The recorded time is the server clock's 07:55.
		assertEquals("2025-03-12 07:55", text(sign, R.id.course_sign_in_time_text));
		assertEquals("正常", text(sign, R.id.course_sign_in_stat_text));
		assertTrue(sign.findViewById(R.id.course_sign_out_button).isShown());
	}

	/**
	 * Signing out before its window asks for confirmation and records 早退. The result returned to
	 * the centre then updates the day's list.
	 */
	@Test
	public void signOutBeforeItsWindowIsConfirmedAndBackShowsItInTheList() throws Exception {
		login("2015001", "123456");
		LearningCenterActivity center = learningCenter();
		View tab = signTab(center);
		locate(39.9930, 116.3106);
		LearningCenterCourseSignActivity sign = openSign(center, tab);
		sign.findViewById(R.id.course_sign_in_button).performClick();
		waitUntil(() -> sign.findViewById(R.id.course_sign_out_button).isShown());
		assertEquals(sign.getString(R.string.course_sign_out_start_tip), text(sign, R.id.course_sign_out_tip_text));

		// 09:30, before the sign-out window (09:35): confirm, then 早退
		serverClock("09:30:00");
		// The lesson ends at 09:40 and the sign-out window opens at 09:35, so 09:30 is five
		// minutes early and the click only raises the confirm dialog.
		sign.findViewById(R.id.course_sign_out_button).performClick();
		// The dialog's text is read through its window's decor view, where confirm_text sits.
		assertEquals(sign.getString(R.string.course_sign_out_front), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.confirm_text));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_sure).performClick();
		waitUntil(() -> sign.findViewById(R.id.course_sign_out_result).isShown());
		assertEquals("2025-03-12 09:30", text(sign, R.id.course_sign_out_time_text));
		assertEquals("早退", text(sign, R.id.course_sign_out_stat_text));

		// back: the result goes to the day's list, whose row shows it without the sign button
		sign.onBackPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
		// The centre receives the sign screen's result by hand, with the sign screen's own intent
		// as the request.
		shadowOf(center).receiveResult(sign.getIntent(), Activity.RESULT_OK, shadowOf(sign).getResultIntent());
		waitUntil(() -> "早退".equals(text(firstRow(tab), R.id.course_sign_stat_text)));
		// With both results final, the row no longer offers the sign button.
		assertEquals(View.GONE, firstRow(tab).findViewById(R.id.course_sign_btn).getVisibility());
	}

	/**
	 * The address screen centres on the lesson's point rather than the device fix, and shows one
	 * marker with its info window open.
	 */
	@Test
	public void signAddressMapIsCentredOnTheLessonPointWithItsMarker() throws Exception {
		login("2015001", "123456");
		LearningCenterActivity center = learningCenter();
		locate(39.9930, 116.3106);
		LearningCenterCourseSignActivity sign = openSign(center, signTab(center));
		sign.findViewById(R.id.course_sign_in_main_address_text).performClick();
		LearningCenterCourseSignAddressActivity address = next(sign, LearningCenterCourseSignAddressActivity.class);
		assertFalse(address.isFinishing());
		assertEquals("东校区第一教学楼", text(address, R.id.sign_address_text));

		// what the map stand-in was given (it keeps the camera and the markers; AMap has no getters for them)
		AMap map = ((MapView) address.findViewById(R.id.sign_address_map)).getMap();
		// field reads the map object's private state by reflection, so the names cameraPosition
		// and markers must match the fields declared on the AMap class in use.
		CameraPosition camera = (CameraPosition) field(map, "cameraPosition");
		// The lesson point 39.9929, 116.3105 differs from the device fix 39.9930, 116.3106 set
		// above, so these checks tell the two apart.
		assertEquals(39.9929, camera.target.latitude, 1e-9);
		assertEquals(116.3105, camera.target.longitude, 1e-9);
		assertEquals(19f, camera.zoom, 0f);
		@SuppressWarnings("unchecked")
		List<Marker> markers = (List<Marker>) field(map, "markers");
		assertEquals(1, markers.size());
		assertEquals(39.9929, markers.get(0).getPosition().latitude, 1e-9);
		assertEquals(116.3105, markers.get(0).getPosition().longitude, 1e-9);
		assertEquals("签到地点", markers.get(0).getTitle());
		assertEquals("东校区第一教学楼", markers.get(0).getSnippet());
		assertTrue(markers.get(0).isInfoWindowShown());

		// opened without the address: it closes at once, and its end does not crash
		ActivityController<LearningCenterCourseSignAddressActivity> bare = Robolectric.buildActivity(
				LearningCenterCourseSignAddressActivity.class, new Intent(sign, LearningCenterCourseSignAddressActivity.class)).create();
		assertTrue(bare.get().isFinishing());
		bare.destroy();
	}

	/**
	 * Without a locate call there is no last known location, so the first fix fails. A second
	 * failed fix must not leave a second dialog on screen.
	 */
	@Test
	public void failedFixesShowOneMessage() throws Exception {
		login("2015001", "123456");
		LearningCenterActivity center = learningCenter();
		// no location: the first fix fails, and so does the next one
		LearningCenterCourseSignActivity sign = openSign(center, signTab(center));
		assertEquals(sign.getString(R.string.course_sign_location_fail_tip), text(sign, R.id.course_sign_in_main_stat_text));
		((AMapLocationClient) field(sign, "mapLocationClient")).startLocation();
		waitUntil(() -> true);
		// Counts only dialogs still showing: repeated failures may leave one, never two.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
	}

	/**
	 * Looks only at fields declared on the object's own class; getDeclaredField does not search
	 * superclasses and throws NoSuchFieldException for an inherited field.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/**
	 * The records screen loads its first 20 records on opening. Each pull-up at the end of the
	 * list loads up to 20 more, until the server has no more.
	 */
	@Test
	public void signRecordsLoadAtOnceAndPageOnPullUp() throws Exception {
		login("2015001", "123456");
		LearningCenterActivity center = learningCenter();
		View tab = signTab(center);
		waitUntil(() -> "第7周".equals(text(tab, R.id.schedule_week_text)));
		// The record button sits in the centre's action bar, outside the sign tab's view.
		View recordButton = center.findViewById(R.id.action_bar_container).findViewById(R.id.btn_sign_record);
		recordButton.performClick();
		LearningCenterCourseSignRecordActivity records = next(center, LearningCenterCourseSignRecordActivity.class);
		PullToRefreshListView pull = (PullToRefreshListView) records.findViewById(R.id.course_sign_record_list);
		ListView list = pull.getRefreshableView();
		waitUntil(() -> list.getAdapter().getCount() == 20);
		// newest first: yesterday (Tuesday), 大学英语, not signed
		View first = list.getAdapter().getView(0, null, list);
		// 2025-03-11 appears in the header as 3/11.
		assertEquals("3/11", text(first, R.id.course_sign_record_header_text));
		assertEquals("大学英语", text(first, R.id.course_sign_record_course_text));
		assertEquals("缺卡", text(first, R.id.course_sign_record_status_text));

		// 57 past lessons: pulling up at the end of the list loads 20 more, then the last 17
		for (int expected : new int[] {40, 57}) {
			// The last row must be visible before the drag, or the pull-up does not start at the
			// end of the list.
			list.setSelection(list.getAdapter().getCount() - 1);
			waitUntil(() -> list.getLastVisiblePosition() == list.getAdapter().getCount() - 1);
			// An upward drag from 80% to 20% of the view's height, at its horizontal middle.
			drag(pull, pull.getWidth() / 2f, pull.getHeight() * 0.8f, pull.getWidth() / 2f, pull.getHeight() * 0.2f);
			// 57 = 20 + 20 + 17, so the counts step through 20, 40 and 57.
			waitUntil(() -> list.getAdapter().getCount() == expected);
		}
		// the server says there is no more: pulling up does nothing now
		list.setSelection(list.getAdapter().getCount() - 1);
		waitUntil(() -> list.getLastVisiblePosition() == list.getAdapter().getCount() - 1);
		drag(pull, pull.getWidth() / 2f, pull.getHeight() * 0.8f, pull.getWidth() / 2f, pull.getHeight() * 0.2f);
		// No count change is awaited here, so a fixed pause gives any request time to come back
		// before the toast and the count are checked.
		Thread.sleep(500);
		waitUntil(() -> true);
		assertFalse(records.getString(R.string.course_sign_record_no_more).equals(lastToast()));
		assertEquals(57, list.getAdapter().getCount());

		// on the semester's first day (1 January) there is no record yet: the empty page's toast
		System.setProperty("platform.now", "2025-01-01 09:00:00");
		recordButton.performClick();
		LearningCenterCourseSignRecordActivity none = next(center, LearningCenterCourseSignRecordActivity.class);
		String empty = none.getString(R.string.course_sign_record_empty);
		// The empty toast appears only once the load has returned, so it is awaited before the
		// zero row count is checked.
		waitUntil(() -> empty.equals(lastToast()));
		assertEquals(0, ((PullToRefreshListView) none.findViewById(R.id.course_sign_record_list)).getRefreshableView().getAdapter().getCount());
	}
}
