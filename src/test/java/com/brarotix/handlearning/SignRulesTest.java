/*
 * Checks which status the day's course-list adapter shows for one lesson. The status depends on
 * the lesson's day compared with the list's current date, and on its sign-in and sign-out results.
 * status builds a one-row adapter and classifies that row.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.brarotix.handlearning.adapter.impl.SignCourseListViewAdapter;
import com.brarotix.handlearning.model.SignCourseModel;
import com.brarotix.handlearning.model.SignCourseResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;

/** The rule signing rests on in the app: the status text the day's course list derives from a lesson's result. */
public class SignRulesTest extends AppTestCase {

	/** What the day's list shows in a lesson's status area: its text, the sign button, or no status area. */
	private static String status(String day, String signIn, String signOut) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		SignCourseListViewAdapter adapter = new SignCourseListViewAdapter(RuntimeEnvironment.getApplication());
		SignCourseModel course = new SignCourseModel("高等数学", "C001", "王建国", "第一教学楼A101", "C001-x-1", "", "", "08:00", "09:40", day,
				"东校区第一教学楼", new SignCourseResult(signIn, "", signOut, ""));
		// The list's current date is fixed at 2025-03-12, so the day argument alone decides
		// whether the lesson is past, today or in the future.
		adapter.setSignCourseList(format.parse("2025-03-12"), format.parse(day), Collections.singletonList(course));
		View row = adapter.getView(0, null, null);
		// Checks run in this order: a hidden status area, then a visible sign button, then the
		// status text. " (red)" is appended only when the text's first colour span is the app's
		// red.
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
		// When both results are present, the two texts are joined with " / ".
		assertEquals("迟到 / 早退", status("2025-03-10", "迟到", "早退"));
		assertEquals("正常", status("2025-03-10", "正常", "正常"));
		// today: nothing final yet (signed in, sign-out still open) shows the sign button
		assertEquals("sign button", status("2025-03-12", "", ""));
		assertEquals("sign button", status("2025-03-12", "正常", ""));
		// 2025-03-14 lies after the current date, so there is no status area at all.
		assertEquals("no status area", status("2025-03-14", "", ""));
	}
}
