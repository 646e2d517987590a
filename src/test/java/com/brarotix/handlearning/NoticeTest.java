/*
 * Robolectric tests that drive the learning centre's notice tab against the inherited
 * PlatformServer and check the menu rows, their badges, the notification list, the notice detail
 * and the warm-prompt list. Each test logs in, starts LearningCenterActivity or a notice screen
 * directly, and uses waitUntil to wait for the asynchronous loads before reading any view. The
 * static helpers turn views into plain values (row texts, badge texts, label colours) for the
 * assertions to compare. Read marks and prompt counts are kept by the server, so several tests
 * start a second learning centre to see the counts the server now reports.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.brarotix.handlearning.activity.LearningCenterActivity;
import com.brarotix.handlearning.activity.LearningCenterNoticeNotificationActivity;
import com.brarotix.handlearning.activity.LearningCenterNoticeNotificationDetailActivity;
import com.brarotix.handlearning.activity.LearningCenterNoticeWarmPromptActivity;
import com.brarotix.handlearning.model.NoticeNotificationInfoModel;
import com.jauker.widget.BadgeView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import platformserver.PlatformServer;

/**
 * Issue 6: the notice tab with its unread counts, the notifications and their detail, the warm prompts.
 */
public class NoticeTest extends AppTestCase {

	/** The learning centre on its notice tab, once MAIN_NOTIFY has given the menu rows. */
	private static ListView noticeTab(LearningCenterActivity center) throws Exception {
		// Opening the tab triggers the menu load. Two rows means the notification row and the
		// warm-prompt row from the stock data. The isShown check keeps the test from reading a
		// filled adapter while the list is still hidden behind the loading layer.
		center.findViewById(R.id.learning_center_notice).performClick();
		final ListView menu = (ListView) center.findViewById(R.id.notice_menu_list_view);
		waitUntil(() -> menu.getAdapter().getCount() == 2 && menu.isShown());
		return menu;
	}

	private static LearningCenterActivity learningCenter() {
		return start(LearningCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearningCenterActivity.class));
	}

	private static View row(ListView list, int position) {
		// Builds a fresh row with a null convertView instead of reading a laid-out child, so any
		// position can be read even before the ListView has laid out its children.
		return list.getAdapter().getView(position, null, list);
	}

	/** The badge's text, "" when it is hidden. */
	private static String badge(View row) {
		// Only direct children are scanned. A row with no BadgeView at all gives null, which an
		// assertion can tell apart from a hidden badge ("").
		ViewGroup group = (ViewGroup) row;
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof BadgeView) {
				BadgeView badge = (BadgeView) group.getChildAt(i);
				return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
			}
		}
		return null;
	}

	private static String tabBadge(LearningCenterActivity center) {
		// Uses the same visibility rule as badge(), so a hidden tab badge reads as "".
		BadgeView badge = center.getNoticeBadgeView();
		return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
	}

	/** Opens the menu row as a tap does; returns the screen it starts. */
	private static <T extends Activity> T open(LearningCenterActivity center, ListView list, int position, Class<T> type) {
		// The row, position and id all use the same index, matching a real tap. next() then
		// returns the activity the click started.
		list.performItemClick(row(list, position), position, position);
		return next(center, type);
	}

	private static int labelColor(View row) {
		// Assumes the label's background is a ColorDrawable; any other drawable makes the cast
		// throw ClassCastException.
		return ((ColorDrawable) row.findViewById(R.id.notice_notification_label).getBackground()).getColor();
	}

	/** Job 1: MAIN_NOTIFY gives the two menu rows with their badges; the tab badge is their sum. */
	@Test
	public void noticeTabShowsMenuRowsWithBadgesAndTabBadgeSum() throws Exception {
		login("2015001", "123456");
		LearningCenterActivity center = learningCenter();
		ListView menu = noticeTab(center);

		View notification = row(menu, 0);
		assertEquals(center.getString(R.string.notice_notification_name), text(notification, R.id.notice_menu_text));
		assertEquals("关于本学期课程签到的通知", text(notification, R.id.notice_menu_thumbnail_text));
		assertEquals("3", badge(notification));
		View prompt = row(menu, 1);
		assertEquals(center.getString(R.string.notice_warn_prompt_name), text(prompt, R.id.notice_menu_text));
		assertEquals("天气转凉，请注意添加衣物，按时上课签到。", text(prompt, R.id.notice_menu_thumbnail_text));
		assertEquals("2", badge(prompt));
		// The tab badge is the sum of the row badges: 3 + 2 = 5.
		assertEquals("5", tabBadge(center));
	}

	/** Job 1: MAIN_NOTIFY answering an empty record, then a count that is no number: the rows it can read, no crash. */
	@Test
	public void noticeTabReadsEmptyOrBadCounts() throws Exception {
		login("2015001", "123456");
		// A one-element array lets the handler lambda see a record that is swapped in later in the
		// test. The counter records how many times the server answered.
		final JSONObject[] record = { new JSONObject() };
		final AtomicInteger calls = new AtomicInteger();
		// Removes the stock handler from the server's private routes map, so the lambda registered
		// next is the one that serves MAIN_NOTIFY.
		Field routes = PlatformServer.class.getDeclaredField("routes");
		routes.setAccessible(true);
		((Map<?, ?>) routes.get(server)).remove("/api/main_notify");
		server.route("MAIN_NOTIFY", new String[] { "loginId" }, c -> {
			calls.incrementAndGet();
			return record[0];
		});

		final LearningCenterActivity center = learningCenter();
		waitUntil(() -> calls.get() == 1);
		center.findViewById(R.id.learning_center_notice).performClick();
		// With the empty record the tab shows the blank loading layer instead of a menu.
		waitUntil(() -> center.findViewById(R.id.loading_blank_layer) != null && center.findViewById(R.id.loading_blank_layer).isShown());

		// The notification's hintCount is the non-numeric string "二", while the warm prompt's
		// count is the number 1.
		record[0] = new JSONObject("{\"notificationNotice\":{\"detailContent\":\"期中考试安排\",\"hintCount\":\"二\"},"
				+ "\"warmPrompt\":{\"detailContent\":\"天气转凉\",\"hintCount\":1}}");
		final LearningCenterActivity again = learningCenter();
		// Waits until the handler has answered three times in total across both learning centres,
		// so the second centre has read the new record.
		waitUntil(() -> calls.get() == 3);
		again.findViewById(R.id.learning_center_notice).performClick();
		final ListView menu = (ListView) again.findViewById(R.id.notice_menu_list_view);
		waitUntil(() -> menu.getAdapter().getCount() == 1 && menu.isShown());
		// Only the one readable row is listed, and the tab badge counts just the warm prompt's 1.
		assertEquals("1", tabBadge(again));
	}

	/** Job 2: NOTIFY_NOTICELIST lists the user's notices newest first, unread ones marked red and black. */
	@Test
	public void notificationsListUnreadMarked() throws Exception {
		login("2015001", "123456");
		LearningCenterActivity center = learningCenter();
		LearningCenterNoticeNotificationActivity notifications = open(center, noticeTab(center), 0,
				LearningCenterNoticeNotificationActivity.class);
		final ListView list = (ListView) notifications.findViewById(R.id.notice_notification_list_view);
		waitUntil(() -> list.getAdapter().getCount() == 4);

		// The expected titles in newest-first order. The first three are unread in the stock data.
		List<String> titles = Arrays.asList("关于本学期课程签到的通知", "期中考试安排", "计算机基础实验课分组", "图书馆开放时间调整");
		int red = center.getResources().getColor(R.color.red);
		int gray = center.getResources().getColor(R.color.gray);
		for (int i = 0; i < titles.size(); i++) {
			View row = row(list, i);
			assertEquals(titles.get(i), text(row, R.id.notice_notification_title_text));
			// The title is passed as the assertion message, so a failure names the row. The first
			// three rows must be red and the fourth gray.
			assertEquals(titles.get(i), i < 3 ? red : gray, labelColor(row));
		}
	}

	/** Job 2: a user without notices sees the blank view. */
	@Test
	public void emptyNotificationListShowsBlankView() throws Exception {
		// Copies only the top-level stub data files into a temporary directory, then overwrites
		// notice.json with empty notice and prompt lists.
		File data = Files.createTempDirectory("notice-data").toFile();
		for (File file : new File("stubs/data").listFiles()) {
			if (file.isFile()) Files.copy(file.toPath(), new File(data, file.getName()).toPath());
		}
		Files.write(new File(data, "notice.json").toPath(), "{\"notices\":[],\"warmPrompts\":[]}".getBytes("UTF-8"));
		server.stop();
		// The data property is set only while the new server starts and is cleared straight after,
		// so later server starts fall back to the stub directory. Port 0 lets the system pick a
		// free port.
		System.setProperty("platform.data", data.getPath());
		server = PlatformServer.start(0);
		System.clearProperty("platform.data");
		// Points the app at the new server's base URL.
		System.setProperty("handlearning.platform.url", server.getBaseUrl());

		login("2015002", "abcdef");
		final LearningCenterNoticeNotificationActivity notifications = start(LearningCenterNoticeNotificationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LearningCenterNoticeNotificationActivity.class));
		waitUntil(() -> notifications.findViewById(R.id.loading_blank_layer) != null
				&& notifications.findViewById(R.id.loading_blank_layer).isShown());
		assertEquals(notifications.getString(R.string.loading_text_blank_tip), text(notifications, R.id.loading_blank_text));
	}

	/**
	 * Job 3: NOTICE_DETAIL shows the notice and the server marks it read; the list row turns read and the menu's and
	 * the tab's counts drop by one only.
	 */
	@Test
	public void readingOneNoticeMarksItReadAndLowersCountsByOne() throws Exception {
		login("2015001", "123456");
		final LearningCenterActivity center = learningCenter();
		final ListView menu = noticeTab(center);
		// Waiting for the full count of 5 first makes the later value of 4 a measured drop rather
		// than a count that had not finished loading.
		waitUntil(() -> "5".equals(tabBadge(center)));
		LearningCenterNoticeNotificationActivity notifications = open(center, menu, 0, LearningCenterNoticeNotificationActivity.class);
		final ListView list = (ListView) notifications.findViewById(R.id.notice_notification_list_view);
		waitUntil(() -> list.getAdapter().getCount() == 4);

		// Taps the second row, an unread notice.
		list.performItemClick(row(list, 1), 1, 1);
		final LearningCenterNoticeNotificationDetailActivity detail = next(notifications, LearningCenterNoticeNotificationDetailActivity.class);
		waitUntil(() -> text(detail, R.id.notice_notification_title_text).length() > 0);
		assertEquals("期中考试安排", text(detail, R.id.notice_notification_title_text));
		// The expected publish time is three days before today at 16:00, so the stub data moves
		// with the clock.
		assertEquals("发布时间：" + LocalDate.now().minusDays(3) + " 16:00", text(detail, R.id.notice_notification_date_text));
		WebView content = (WebView) detail.findViewById(R.id.notice_notification_content_view);
		assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<li>携带学生证</li>"));
		// The content is loaded with the server as base URL, so relative links in the HTML resolve
		// against it.
		assertEquals(server.getBaseUrl(), shadowOf(content).getLastLoadDataWithBaseURL().baseUrl);

		// Reading one notice takes the tab from 5 to 4 and the notification row from 3 to 2; the
		// warm-prompt row stays at 2.
		waitUntil(() -> "4".equals(tabBadge(center)));
		assertEquals("2", badge(row(menu, 0)));
		assertEquals("2", badge(row(menu, 1)));
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
		// After going back, the row that was read turns gray while the unread first row stays red.
		assertEquals(center.getResources().getColor(R.color.gray), labelColor(row(list, 1)));
		assertEquals(center.getResources().getColor(R.color.red), labelColor(row(list, 0)));

		// the server holds the read: a new learning centre counts 2 unread notices + 2 prompts
		final LearningCenterActivity again = learningCenter();
		waitUntil(() -> "4".equals(tabBadge(again)));
	}

	/** A notice not addressed to the user is refused; the detail shows the server's message. */
	@Test
	public void noticeOfAnotherUserIsRefused() throws Exception {
		login("2015002", "abcdef");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearningCenterNoticeNotificationDetailActivity.class);
		// Builds the model directly and passes it under its class name as the extra key, opening
		// the detail for N004 without going through the list.
		intent.putExtra(NoticeNotificationInfoModel.class.getName(), new NoticeNotificationInfoModel(
				new JSONObject().put("noticeId", "N004").put("title", "计算机基础实验课分组").put("isRead", 0)));
		final LearningCenterNoticeNotificationDetailActivity detail = start(LearningCenterNoticeNotificationDetailActivity.class, intent);
		waitUntil(() -> detail.findViewById(R.id.loading_failure_layer) != null
				&& detail.findViewById(R.id.loading_failure_layer).isShown());
		assertEquals("通知不存在", text(detail, R.id.loading_failure_text));
	}

	/** Job 4: NOTIFY_WARM_PROMPTLIST lists the prompts newest first; the server then counts none as new. */
	@Test
	public void warmPromptsListed() throws Exception {
		login("2015001", "123456");
		LearningCenterActivity center = learningCenter();
		LearningCenterNoticeWarmPromptActivity prompts = open(center, noticeTab(center), 1, LearningCenterNoticeWarmPromptActivity.class);
		final ListView list = (ListView) prompts.findViewById(R.id.notice_warm_prompt_list_view);
		// The stock data has three prompts for this user.
		waitUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals("天气转凉，请注意添加衣物，按时上课签到。", text(row(list, 0), R.id.notice_warm_prompt_content_text));
		assertEquals("在线课程的学习时长每天都会统计，记得坚持学习哦。", text(row(list, 1), R.id.notice_warm_prompt_content_text));
		assertEquals("计算机基础的实验报告请在下次课前提交。", text(row(list, 2), R.id.notice_warm_prompt_content_text));

		final LearningCenterActivity again = learningCenter();
		// Listing the prompts clears their count, so the new centre shows only the 3 unread
		// notices: 3 + 0.
		waitUntil(() -> "3".equals(tabBadge(again)));
	}
}
