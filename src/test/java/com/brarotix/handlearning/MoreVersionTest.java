/*
 * Robolectric tests cover the rest of More: the contact rows, the guide pages opened from More,
 * the version check with its APK download, and the context menu activity. Screens are opened with
 * the inherited start helper and driven by clicks and synthetic taps. Server answers are awaited
 * with waitUntil. The version tests share the version info that BaseApp holds: a check that finds
 * a newer version fills it, and the badges on the learning centre, the Self tab's More row and
 * More follow it. The last version test changes the package's versionName and the platform URL
 * property before starting the screen, and the outcome depends on that order.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.brarotix.handlearning.activity.IndexActivity;
import com.brarotix.handlearning.activity.LearningCenterActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfMoreActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfMoreContackUsActivity;
import com.brarotix.handlearning.activity.VersionUpgradeActivity;
import com.brarotix.handlearning.activity.WelcomePageActivity;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.ContextMenuActivity;
import com.brarotix.handlearning.widget.component.CustomIndicatorViewPager;
import com.jauker.widget.BadgeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Issue 9, jobs 6, 7, 8 and 10: contact us, the guide pages from More, the version check and upgrade and the context menu. */
public class MoreVersionTest extends AppTestCase {

	/**
	 * The update text expected both in the home screen's dialog and on the upgrade screen; its two
	 * items are joined by a newline.
	 */
	private static final String DESCRIPTION = "1. 新增按章节查看学习进度；\n2. 修复视频续播的问题。";

	/** More, as the Self tab's third row opens it. */
	private static LearningCenterSelfMoreActivity more() {
		return start(LearningCenterSelfMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearningCenterSelfMoreActivity.class));
	}

	/** Whether a BadgeView under root is shown. */
	private static boolean badgeShown(View root) {
		// Searches depth-first and stops at the first visible badge. A BadgeView counts by its own
		// visibility only, not by that of its parents.
		if (root instanceof BadgeView) return root.getVisibility() == View.VISIBLE;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				if (badgeShown(((ViewGroup) root).getChildAt(i))) return true;
			}
		}
		return false;
	}

	private static String title(Activity activity) {
		// The title is read from the action bar's custom view, not from the activity title.
		return text(activity.getActionBar().getCustomView(), R.id.action_bar_title);
	}

	/** Job 6: More -> contact us shows the college and its four rows. */
	@Test
	public void contactUsShowsCollegeAndItsFourRows() throws Exception {
		LearningCenterSelfMoreActivity more = more();
		more.findViewById(R.id.self_more_contack_us).performClick();
		LearningCenterSelfMoreContackUsActivity contact = next(more, LearningCenterSelfMoreContackUsActivity.class);
		assertEquals("联系我们", title(contact));
		assertEquals("示例学院", text(contact, R.id.more_contack_us_app_title));
		ListView list = (ListView) contact.findViewById(R.id.more_contack_us_list_view);
		String[][] rows = { { "官方网址：", "http://www.school.example" }, { "联系电话：", "000-00000000" },
				{ "电子邮箱：", "contact@school.example" }, { "联系地址：", "示例市示例路1号" } };
		// The adapter count must match the four expected rows. Each row is then built with getView
		// and no convert view, and its label and value are compared.
		assertEquals(rows.length, list.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i][0], text(row, R.id.more_contack_us_list_label_text));
			assertEquals(rows[i][1], text(row, R.id.more_contack_us_list_value_text));
		}
	}

	/** A tap (down and up at one point) on the view. */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// Down and up at the same point, 50 ms apart, make the view see a tap rather than a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
	}

	/** Job 7: the guide pages from More: a tap on a page before the last does nothing, on the last closes them without going home; back closes them. */
	@Test
	public void guidePagesFromMoreCloseOnLastPageAndOnBack() throws Exception {
		LearningCenterSelfMoreActivity more = more();
		more.findViewById(R.id.self_more_welcome_page).performClick();
		WelcomePageActivity guide = next(more, WelcomePageActivity.class);
		CustomIndicatorViewPager pager = (CustomIndicatorViewPager) guide.findViewById(R.id.welcome_view_pager);
		// Three guide pages. The first tap lands on page 0, which must leave the guide open.
		assertEquals(3, pager.getViewPager().getAdapter().getCount());
		tap(pager.getViewPager());
		assertFalse(guide.isFinishing());
		// Jumps to the last page, index 2, without smooth scrolling, so the next tap lands on it
		// at once.
		pager.getViewPager().setCurrentItem(2, false);
		tap(pager.getViewPager());
		assertTrue(guide.isFinishing());
		// Finishing starts nothing, which shows the guide opened from More does not go on to the
		// home screen.
		assertNull(shadowOf(guide).getNextStartedActivity());

		more.findViewById(R.id.self_more_welcome_page).performClick();
		guide = next(more, WelcomePageActivity.class);
		// Back also finishes the guide without starting any activity.
		guide.onBackPressed();
		assertTrue(guide.isFinishing());
		assertNull(shadowOf(guide).getNextStartedActivity());
	}

	/** Job 8: the home screen's start asks the server; the new version is offered, and the learning centre, the Self tab and More wear the badge. */
	@Test
	public void homeStartFindsNewVersionAndBadgesTurnOn() throws Exception {
		login("2015001", "123456");
		start(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
		// The home screen's check runs asynchronously. Version info appearing in BaseApp means the
		// server reported a newer version.
		waitUntil(() -> BaseApp.getInstance().getAppVersionInfo() != null);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(offer.isShowing());
		assertEquals("发现新版本", text(offer.findViewById(android.R.id.content), R.id.confirm_title));
		assertEquals(DESCRIPTION, text(offer.findViewById(android.R.id.content), R.id.confirm_content));
		// The download URL comes from the server's answer and points at the served APK file.
		assertEquals(server.fileUrl("files/HandLearning.apk"), BaseApp.getInstance().getAppVersionInfo().getDownloadURL());

		LearningCenterActivity center = start(LearningCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearningCenterActivity.class));
		// The badge is visible because the version info set by the home screen's check stays in
		// BaseApp for the rest of this test.
		assertEquals(View.VISIBLE, center.getSelfBadgeView().getVisibility());
		center.findViewById(R.id.learning_center_self).performClick();
		ListView functions = (ListView) center.findViewById(R.id.self_function_list_view);
		// Row 2 of the Self function list is More, and this freshly built row must carry a visible
		// badge.
		View moreRow = functions.getAdapter().getView(2, null, functions);
		assertEquals("更多", text(moreRow, R.id.self_function_text));
		assertTrue(badgeShown(moreRow));
		// The click passes 2 as both position and id, and More is then taken as the next started
		// activity.
		functions.performItemClick(moreRow, 2, 2);
		LearningCenterSelfMoreActivity more = next(center, LearningCenterSelfMoreActivity.class);
		assertTrue(badgeShown(more.findViewById(android.R.id.content)));
	}

	/** Job 8: More -> upgrade finds 1.1 (More's badge turns on); without storage the download is refused, with it the APK goes to Download/ and on to the installer. */
	@Test
	public void upgradeFindsNewVersionAndDownloadsApkToInstaller() throws Exception {
		LearningCenterSelfMoreActivity more = more();
		// No check has run yet, so More starts without a badge. The upgrade screen's check turns
		// it on below.
		assertFalse(badgeShown(more.findViewById(android.R.id.content)));
		more.findViewById(R.id.self_more_app_version_upgrade).performClick();
		final VersionUpgradeActivity upgrade = next(more, VersionUpgradeActivity.class);
		assertEquals("当前版本：1.0", text(upgrade, R.id.version_upgrade_current_text));
		// The check text changes only when the server answers, so the test waits for the
		// new-version text before reading the details.
		waitUntil(() -> "发现新版本".equals(text(upgrade, R.id.version_check_progress_text)));
		assertTrue(upgrade.findViewById(R.id.version_upgrade_function_layer).isShown());
		assertEquals("最新版本（1.1）", text(upgrade, R.id.version_upgrade_function_title));
		assertEquals(DESCRIPTION, text(upgrade, R.id.version_upgrade_function_content));
		assertTrue(badgeShown(more.findViewById(android.R.id.content)));

		View button = upgrade.findViewById(R.id.version_upgrade_function_button);
		button.performClick();
		// This first click comes before the storage state is set to mounted, so the download is
		// refused with a toast.
		assertEquals("没有存储卡，无法下载", lastToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		button.performClick();
		// The download shows a progress dialog, whose content view is read for its title, bar and
		// status text.
		Dialog progress = ShadowDialog.getLatestDialog();
		View dialog = progress.findViewById(android.R.id.content);
		assertEquals("正在下载新版本", text(dialog, R.id.version_upgrade_title_text));
		ShadowActivity shadow = shadowOf(upgrade);
		// peekNextStartedActivity waits without consuming the intent, and the following
		// getNextStartedActivity takes it.
		waitUntil(() -> shadow.peekNextStartedActivity() != null);
		Intent install = shadow.getNextStartedActivity();
		// The APK lands in Download under the external storage directory, named with the new
		// version.
		File apk = new File(Environment.getExternalStorageDirectory(), "Download/HandLearning1.1.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file must equal the served stub byte for byte, and the bar must end at
		// 100.
		assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/HandLearning.apk").toPath()), Files.readAllBytes(apk.toPath()));
		assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.version_upgrade_progress_bar)).getProgress());
		assertEquals("下载完成", text(dialog, R.id.version_upgrade_process_text));
		// The dialog is closed by the time the installer intent has been started.
		assertFalse(progress.isShowing());
	}

	/** Job 8's other answers: the app at the server's latest version is told so, and an unreachable server gives the failure text. */
	@Test
	public void latestVersionIsReportedAndUnreachableServerFails() throws Exception {
		BaseApp app = BaseApp.getInstance();
		// Setting the installed versionName to 1.1 makes it equal to the server's latest, so the
		// check reports no update.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1";
		final VersionUpgradeActivity latest = start(VersionUpgradeActivity.class, new Intent(app, VersionUpgradeActivity.class));
		assertEquals("当前版本：1.1", text(latest, R.id.version_upgrade_current_text));
		waitUntil(() -> "当前已是最新版本".equals(text(latest, R.id.version_check_progress_text)));
		assertFalse(latest.findViewById(R.id.version_upgrade_function_layer).isShown());
		// With no newer version, BaseApp keeps no version info.
		assertNull(app.getAppVersionInfo());

		// Points the platform URL property at port 1 on the loopback address, which the test
		// expects to be unreachable, so the next check fails.
		System.setProperty("handlearning.platform.url", "http://127.0.0.1:1/");
		final VersionUpgradeActivity failed = start(VersionUpgradeActivity.class, new Intent(app, VersionUpgradeActivity.class));
		waitUntil(() -> "检查新版本失败，请稍后重试".equals(text(failed, R.id.version_check_progress_text)));
		// On failure the progress bar is hidden and only the failure text remains.
		assertFalse(failed.findViewById(R.id.version_check_progress_bar).isShown());
	}

	/** Job 10: the context menu lists its extras' items and returns the chosen result with the extras; without items it closes at once. */
	@Test
	public void contextMenuReturnsChosenResultAndClosesWhenEmpty() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContextMenuActivity.class);
		// Three parallel arrays matched by index: icon, text and result code. Row i shows text[i],
		// and choosing it finishes with result[i].
		intent.putExtra("drawable", new String[] { "drawable://" + R.drawable.icon_default_image, "drawable://" + R.drawable.icon_default_head });
		intent.putExtra("text", new String[] { "分享", "删除" });
		intent.putExtra("result", new int[] { 11, 12 });
		ContextMenuActivity menu = start(ContextMenuActivity.class, intent);
		ListView list = (ListView) menu.findViewById(R.id.context_menu_list_view);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("删除", text(row, R.id.context_menu_text_view));
		// Choosing row 1 finishes the menu with result code 12, and the result intent carries the
		// same extras back, such as the text array.
		list.performItemClick(row, 1, 1);
		assertTrue(menu.isFinishing());
		assertEquals(12, shadowOf(menu).getResultCode());
		assertArrayEquals(new String[] { "分享", "删除" }, shadowOf(menu).getResultIntent().getStringArrayExtra("text"));

		// With no arrays in the intent, the menu finishes during start.
		ContextMenuActivity empty = start(ContextMenuActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContextMenuActivity.class));
		assertTrue(empty.isFinishing());
	}
}
