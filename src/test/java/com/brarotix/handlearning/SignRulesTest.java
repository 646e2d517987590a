package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.brarotix.handlearning.adapter.impl.SignCourseListViewAdapter;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.SignCourseModel;
import com.brarotix.handlearning.model.SignCourseResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The rules signing rests on: the server's sign windows, its sign-in and sign-out statuses and refusals (server clock
 * platform.now on Wednesday 2025-03-12: 高等数学 C001-20250312-1 08:00-09:40 at 39.9929, 116.3105 for 2015001 and
 * 2015002, 计算机基础 C003-20250312-0 19:00-20:40 at 39.9962, 116.3148 for 2015001), and the status text the day's
 * course list derives from a lesson's result.
 */
public class SignRulesTest extends AppTestCase {

	@After
	public void freeServerClock() {
		System.clearProperty("platform.now");
	}

	private static void at(String time) {
		System.setProperty("platform.now", "2025-03-12 " + time);
	}

	/** The record of a request the way the sign screen sends it, or the refusal's message as {"refusal": message}. */
	private static JSONObject post(HttpRequestInfo info, String template, Map<String, Object> params) throws Exception {
		final Object[] reply = new Object[1];
		HttpRequest.postRegexForResult(info, template, params, new HttpRequestResult() {
			@Override public void onSuccess(JSONObject record, String message) { reply[0] = record; }
			@Override public void onFailure(String message) { reply[0] = message; }
		});
		waitUntil(() -> reply[0] != null);
		return reply[0] instanceof JSONObject ? (JSONObject) reply[0] : new JSONObject().put("refusal", reply[0]);
	}

	private static Map<String, Object> lesson(String loginId, String lessonId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", loginId);
		params.put("semesterCode", "2024-2025-1");
		params.put("courseCode", lessonId.substring(0, 4));
		params.put("lessonId", lessonId);
		return params;
	}

	private static final String PLACE = "functionCode=$&platformCodeKey=$&loginId=$&semesterCode=$&courseCode=$&lessonId=$&longitude=$&latitude=$";

	/** SIGN_CHECK_SIGN_ADDRESS, SIGN_SUBMIT_SIGN_IN or SIGN_SUBMIT_SIGN_OUT from a location fix. */
	private static JSONObject at(HttpRequestInfo info, String loginId, String lessonId, double latitude, double longitude) throws Exception {
		Map<String, Object> params = lesson(loginId, lessonId);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		return post(info, PLACE, params);
	}

	private static String signIn(String loginId, String lessonId, double latitude, double longitude) throws Exception {
		JSONObject reply = at(HttpRequestInfo.SIGN_SUBMIT_SIGN_IN, loginId, lessonId, latitude, longitude);
		return reply.has("refusal") ? reply.getString("refusal") : reply.getString("signInStatus") + " " + reply.getString("signInDate");
	}

	private static String signOut(String loginId, String lessonId, double latitude, double longitude) throws Exception {
		JSONObject reply = at(HttpRequestInfo.SIGN_SUBMIT_SIGN_OUT, loginId, lessonId, latitude, longitude);
		return reply.has("refusal") ? reply.getString("refusal") : reply.getString("signOutStatus") + " " + reply.getString("signOutDate");
	}

	@Test
	public void signInWindowDecidesInTimeOrLateAndTheRadiusIsChecked() throws Exception {
		at("07:20:00");
		JSONObject info = post(HttpRequestInfo.SIGN_COURSE_SIGN_INFO, "functionCode=$&platformCodeKey=$&loginId=$&semesterCode=$&courseCode=$&lessonId=$",
				lesson("2015001", "C001-20250312-1"));
		assertEquals("2025-03-12 07:20:00", info.getString("serverDateTime"));
		JSONObject signInfo = info.getJSONObject("signInfo");
		assertEquals("2025-03-12 07:30:00", signInfo.getString("signInEnableDate"));
		assertEquals("2025-03-12 08:00:00", signInfo.getString("signInDisableDate"));
		assertEquals("2025-03-12 09:35:00", signInfo.getString("signOutEnableDate"));
		assertEquals("2025-03-12 10:10:00", signInfo.getString("signOutDisableDate"));

		// about 11 m from the lesson's point is in the 200 m area, about 445 m is not
		assertEquals(true, at(HttpRequestInfo.SIGN_CHECK_SIGN_ADDRESS, "2015001", "C001-20250312-1", 39.9930, 116.3106).getBoolean("checkIn"));
		JSONObject away = at(HttpRequestInfo.SIGN_CHECK_SIGN_ADDRESS, "2015001", "C001-20250312-1", 39.9969, 116.3106);
		assertEquals(false, away.getBoolean("checkIn"));
		assertEquals(445, away.getInt("distance"), 2);

		assertEquals("未到签到时间", signIn("2015001", "C001-20250312-1", 39.9930, 116.3106));
		at("07:55:00");
		assertEquals("不在签到范围内", signIn("2015001", "C001-20250312-1", 39.9969, 116.3106));
		assertEquals("正常 2025-03-12 07:55", signIn("2015001", "C001-20250312-1", 39.9930, 116.3106));
		assertEquals("已签到，不能重复签到", signIn("2015001", "C001-20250312-1", 39.9930, 116.3106));
		at("08:20:00");
		assertEquals("迟到 2025-03-12 08:20", signIn("2015002", "C001-20250312-1", 39.9930, 116.3106));
		// yesterday's lesson: its day is over
		assertEquals("签到时间已过", signIn("2015001", "C002-20250311-1", 39.9938, 116.3122));
	}

	@Test
	public void signOutIsEarlyInTimeOrOvertime() throws Exception {
		at("07:55:00");
		assertEquals("请先签到", signOut("2015002", "C001-20250312-1", 39.9930, 116.3106));
		signIn("2015001", "C001-20250312-1", 39.9930, 116.3106);
		signIn("2015002", "C001-20250312-1", 39.9930, 116.3106);
		at("09:30:00");
		assertEquals("早退 2025-03-12 09:30", signOut("2015001", "C001-20250312-1", 39.9930, 116.3106));
		at("09:40:00");
		assertEquals("正常 2025-03-12 09:40", signOut("2015002", "C001-20250312-1", 39.9930, 116.3106));
		at("19:10:00");
		signIn("2015001", "C003-20250312-0", 39.9963, 116.3148);
		at("21:15:00");
		assertEquals("超时签退 2025-03-12 21:15", signOut("2015001", "C003-20250312-0", 39.9963, 116.3148));
	}

	/** What the day's list shows in a lesson's status area: its text, the sign button, or no status area. */
	private static String status(String day, String signIn, String signOut) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		SignCourseListViewAdapter adapter = new SignCourseListViewAdapter(RuntimeEnvironment.getApplication());
		SignCourseModel course = new SignCourseModel("高等数学", "C001", "王建国", "第一教学楼A101", "C001-x-1", "", "", "08:00", "09:40", day,
				"东校区第一教学楼", new SignCourseResult(signIn, "", signOut, ""));
		adapter.setSignCourseList(format.parse("2025-03-12"), format.parse(day), Collections.singletonList(course));
		View row = adapter.getView(0, null, null);
		if (row.findViewById(R.id.course_sign_stat).getVisibility() != View.VISIBLE) return "no status area";
		if (row.findViewById(R.id.course_sign_btn).getVisibility() == View.VISIBLE) return "sign button";
		Spanned text = (Spanned) ((TextView) row.findViewById(R.id.course_sign_stat_text)).getText();
		ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		int red = RuntimeEnvironment.getApplication().getResources().getColor(R.color.red);
		return text + (colours.length > 0 && colours[0].getForegroundColor() == red ? " (red)" : "");
	}

	@Test
	public void courseListStatusFollowsTheDayAndBothResults() throws Exception {
		// a past day (the list's current date is 2025-03-12) with no sign: 缺卡, in red
		assertEquals("缺卡 (red)", status("2025-03-10", "", ""));
		assertEquals("缺卡 (red)", status("2025-03-10", "", "正常"));
		assertEquals("迟到 / 早退", status("2025-03-10", "迟到", "早退"));
		assertEquals("正常", status("2025-03-10", "正常", "正常"));
		// today: nothing final yet (signed in, sign-out still open) shows the sign button
		assertEquals("sign button", status("2025-03-12", "", ""));
		assertEquals("sign button", status("2025-03-12", "正常", ""));
		assertEquals("no status area", status("2025-03-14", "", ""));
	}
}
