/*
 * Tests login and the learning centre against the server's fixed users. It covers the login form's
 * checks and saved account, auto-login when the home screen starts, and the learning centre's
 * tabs, notice badge, refresh menu and home button. It also covers the current and past course
 * lists with their blank state, and the home screen's public course video and carousel article.
 * Screens are started directly with the extras their callers would add, and every server reply is
 * awaited with waitUntil.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotix.handlearning.activity.IndexActivity;
import com.brarotix.handlearning.activity.IndexCourseStudyActivity;
import com.brarotix.handlearning.activity.IndexImagePagerActivity;
import com.brarotix.handlearning.activity.LearningCenterActivity;
import com.brarotix.handlearning.activity.LoginActivity;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.fragment.LearningCenterNoticeFragment;
import com.brarotix.handlearning.fragment.LearningCenterStudyFragment;
import com.brarotix.handlearning.model.IndexCourseGroupInfoModel;
import com.brarotix.handlearning.model.IndexCourseInfoModel;
import com.brarotix.handlearning.model.IndexImageInfoModel;
import com.brarotix.handlearning.utils.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 3: log in from home, auto-login at start, the learning centre and its Study tab, and the home screen's
 * public course and focus-image article.
 */
public class LoginLearningCenterTest extends AppTestCase {

	private static PreferencesUtils preferences() {
		return PreferencesUtils.from(BaseApp.getInstance());
	}

	/** The home screen's entry on the right of its action bar ("登录" / "学习中心"). */
	private static TextView homeEntry(Activity index) {
		ViewGroup right = (ViewGroup) index.getActionBar().getCustomView().findViewById(R.id.action_bar_group_right);
		// The entry is the first child of the bar's right group; its text changes once someone is
		// logged in.
		return (TextView) right.getChildAt(0);
	}

	/** The home screen as the splash screen opens it. */
	private static IndexActivity home() {
		return start(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
	}

	private static LearningCenterActivity learningCenter() {
		return start(LearningCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearningCenterActivity.class));
	}

	@Test
	public void loginSavesAccountReportsDeviceAndOpensLearningCenter() throws Exception {
		// as the home screen's entry opens it when nobody is logged in
		LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));

		EditText name = (EditText) login.findViewById(R.id.login_user_name);
		EditText password = (EditText) login.findViewById(R.id.login_user_password);
		View button = login.findViewById(R.id.login_button);
		// The two empty-field tips come back at once, without waiting, since these checks need no
		// reply.
		button.performClick();
		assertEquals(login.getString(R.string.login_user_name_blank_tip), lastToast());
		name.setText("2015001");
		button.performClick();
		assertEquals(login.getString(R.string.login_user_password_blank_tip), lastToast());

		password.setText("654321");
		button.performClick();
		// A wrong password reaches the server, and its refusal becomes the toast; nobody is logged
		// in afterwards.
		waitUntil(() -> "密码错误".equals(lastToast()));
		assertFalse(BaseApp.getInstance().isLogined());

		password.setText("123456");
		// Ticking auto-login is what makes the saved auto-login flag below true.
		login.findViewById(R.id.select_auto_login).performClick();
		button.performClick();
		// peek leaves the intent queued, so next can still take and check it further down.
		waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals("登录成功", lastToast());
		assertEquals("2015001", preferences().getUsername());
		assertEquals("123456", preferences().getPassword());
		assertTrue(preferences().isPasswordSaved());
		assertTrue(preferences().isAutoLogin());
		assertEquals("张三", preferences().getOfflineUserInfo().getUsername());
		assertTrue(BaseApp.getInstance().isLogined());
		// The device is reported in a separate request after login, so the test waits for the
		// server to hold it.
		waitUntil(() -> server.user("2015001").has("device"));
		assertEquals("Android", server.user("2015001").getJSONObject("device").getString("deviceType"));
		next(login, LearningCenterActivity.class);
		assertTrue(login.isFinishing());
	}

	@Test
	public void autoLoginAtStartLogsInThroughServerAndHomeEntryOpensLearningCenter() throws Exception {
		preferences().saveUsername("2015001");
		preferences().savePassword("654321");
		preferences().setPasswordSaved(true);
		preferences().setAutoLogin(true);
		home();
		// The home screen tries the saved account at once; the refused password also turns the
		// auto-login flag off.
		waitUntil(() -> "密码错误".equals(lastToast()));
		assertFalse(preferences().isAutoLogin());
		assertFalse(BaseApp.getInstance().isLogined());

		preferences().savePassword("123456");
		// The flag is set again because the failed attempt cleared it.
		preferences().setAutoLogin(true);
		IndexActivity index = home();
		String success = index.getString(R.string.auto_login_success_tip);
		waitUntil(() -> success.equals(lastToast()));
		assertTrue(BaseApp.getInstance().isLogined());
		assertEquals("张三", preferences().getOfflineUserInfo().getUsername());
		waitUntil(() -> server.user("2015001").has("device"));
		// Once logged in, the entry shows the learning centre and opens it directly.
		assertEquals("学习中心", homeEntry(index).getText().toString());
		homeEntry(index).performClick();
		next(index, LearningCenterActivity.class);
	}

	/** The fragment of the learning centre's current tab. */
	private static Fragment currentTab(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.learning_center_fragment);
	}

	private static int count(View root, int gridId) {
		GridView grid = (GridView) root.findViewById(gridId);
		// Returning -1 for a grid that is missing or not shown keeps waitUntil polling until the
		// grid is visible with the expected count, so an unloaded grid never passes as an empty
		// one.
		return grid == null || !grid.isShown() ? -1 : grid.getAdapter().getCount();
	}

	@Test
	public void learningCenterTabsBadgeMenuRefreshAndHome() throws Exception {
		login("2015001", "123456");
		final LearningCenterActivity center = learningCenter();
		assertTrue(currentTab(center) instanceof LearningCenterStudyFragment);
		// The badge text comes from a server reply, so it is waited for.
		waitUntil(() -> "5".equals(center.getNoticeBadgeView().getText().toString()));
		final View study = ((LearningCenterStudyFragment) currentTab(center)).getSelectedFragment().getView();
		waitUntil(() -> count(study, R.id.study_course_grid_view) == 2);

		// MENU -> 刷新 reloads the shown page: the server no longer lists 大学英语 for this user
		server.user("2015001").getJSONArray("courses").remove(1);
		// MENU opens the app's menu dialog; its refresh item reloads the page shown.
		center.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_for_refresh).performClick();
		waitUntil(() -> count(study, R.id.study_course_grid_view) == 1);

		center.findViewById(R.id.learning_center_notice).performClick();
		assertTrue(currentTab(center) instanceof LearningCenterNoticeFragment);
		center.findViewById(R.id.learning_center_study).performClick();
		assertTrue(currentTab(center) instanceof LearningCenterStudyFragment);
		// Going to the notice tab and back keeps the reloaded list of one course.
		waitUntil(() -> count(study, R.id.study_course_grid_view) == 1);

		ViewGroup right = (ViewGroup) center.findViewById(R.id.action_bar_container).findViewById(R.id.action_bar_group_right);
		// The last child of the bar's right group is the home button.
		right.getChildAt(right.getChildCount() - 1).performClick();
		Intent home = shadowOf(center).getNextStartedActivity();
		assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
		// The flags must match exactly, so home is brought back to the top instead of stacked
		// anew.
		assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
	}

	private static List<String> names(View root, int gridId) {
		List<String> names = new ArrayList<String>();
		GridView grid = (GridView) root.findViewById(gridId);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Rows are built from the adapter with no recycled view, so every item is read even if
			// the grid hasn't laid it out.
			names.add(text(grid.getAdapter().getView(i, null, grid), R.id.study_course_info_text));
		}
		return names;
	}

	@Test
	public void myCoursesOfCurrentAndPastSemester() throws Exception {
		login("2015001", "123456");
		LearningCenterActivity center = learningCenter();
		final View study = ((LearningCenterStudyFragment) currentTab(center)).getView();
		final ViewPager pager = (ViewPager) study.findViewById(R.id.study_view_pager);
		final View current = ((LearningCenterStudyFragment) currentTab(center)).getSelectedFragment().getView();
		waitUntil(() -> count(current, R.id.study_course_grid_view) == 2);
		// The order follows the server's list for the current semester; face-to-face courses have
		// their own grid.
		assertEquals(Arrays.asList("高等数学", "大学英语"), names(current, R.id.study_course_grid_view));
		assertEquals(Arrays.asList("计算机基础"), names(current, R.id.study_face_course_grid_view));

		study.findViewById(R.id.study_history_course).performClick();
		// The history button turns the study pager to page 1, the past semester, whose fragment is
		// then fetched anew.
		assertEquals(1, pager.getCurrentItem());
		final View history = ((LearningCenterStudyFragment) currentTab(center)).getSelectedFragment().getView();
		waitUntil(() -> count(history, R.id.study_course_grid_view) == 1);
		assertEquals(Arrays.asList("线性代数"), names(history, R.id.study_course_grid_view));
		// The past semester's page hides the face-to-face section.
		assertEquals(View.GONE, history.findViewById(R.id.study_face_course_layer).getVisibility());
	}

	@Test
	public void emptyCourseListShowsBlankView() throws Exception {
		// This user has no past courses on the server, so the history page ends on its blank
		// layer.
		login("2015002", "abcdef");
		LearningCenterActivity center = learningCenter();
		LearningCenterStudyFragment study = (LearningCenterStudyFragment) currentTab(center);
		study.getView().findViewById(R.id.study_history_course).performClick();
		final View history = study.getSelectedFragment().getView();
		// The blank layer may not be inflated yet, hence the null check before isShown.
		waitUntil(() -> history.findViewById(R.id.loading_blank_layer) != null
				&& history.findViewById(R.id.loading_blank_layer).isShown());
		assertEquals(center.getString(R.string.loading_text_blank_tip), text(history, R.id.loading_blank_text));
	}

	@Test
	public void publicCourseListsVideosAndIntroAndPlaysTheChosenVideo() throws Exception {
		// Gives the app an active, connected Wi-Fi network for the video step.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		String video = server.fileUrl("files/videos/v002.mp4");
		// MediaInfo sets a 60000 ms duration and no preparation delay, so the shadow player can
		// prepare this URL and start at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Every player the app creates is collected, so the test can check its state and data
		// source.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

		// as the home screen opens a course cell of its list
		JSONObject course = new JSONObject().put("courseId", "C001").put("courseName", "高等数学")
				.put("imageUrl", server.fileUrl("files/course_c001.png"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexCourseStudyActivity.class);
		// Both models go in under their class names, as the home list passes them.
		intent.putExtra(IndexCourseGroupInfoModel.class.getName(), new IndexCourseGroupInfoModel(
				new JSONObject().put("groupName", "公共基础课").put("courseList", new JSONArray().put(course))));
		intent.putExtra(IndexCourseInfoModel.class.getName(), new IndexCourseInfoModel(course));
		IndexCourseStudyActivity study = start(IndexCourseStudyActivity.class, intent);

		// the tabs' pages are laid out once the loading view is gone
		waitUntil(() -> study.findViewById(R.id.index_course_video_list_view) != null);
		ListView videos = (ListView) study.findViewById(R.id.index_course_video_list_view);
		assertEquals(3, videos.getAdapter().getCount());
		assertEquals("第一章 函数与极限", text(videos.getAdapter().getView(0, null, videos), R.id.index_course_video_name_text));
		assertTrue(text(study, R.id.index_course_introduce_text).startsWith("高等数学是理工类专业的公共基础课"));

		// Item 1 is the second video, the one registered above; its player must reach STARTED with
		// that URL.
		videos.performItemClick(videos.getAdapter().getView(1, null, videos), 1, 1);
		waitUntil(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
		assertEquals(DataSource.toDataSource(video), players.get(0).getDataSource());
	}

	@Test
	public void focusImageArticleShowsTitleDateAndContent() throws Exception {
		// as the home screen opens a page of its carousel
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexImagePagerActivity.class);
		intent.putExtra(IndexImageInfoModel.class.getName(), new IndexImageInfoModel(
				new JSONObject().put("imageId", "F001").put("imageUrl", server.fileUrl("files/focus_f001.png"))));
		final IndexImagePagerActivity article = start(IndexImagePagerActivity.class, intent);
		// The article text comes in a later reply, and an empty text means it has not arrived yet.
		waitUntil(() -> article.findViewById(R.id.pager_introduce_text) != null && text(article, R.id.pager_introduce_text).length() > 0);
		// The bar title, headline, date and body all come from the server's record for F001.
		assertEquals("学院新闻", text(article.getActionBar().getCustomView(), R.id.action_bar_title));
		assertEquals("2024-2025学年第一学期网上学习正式开始", text(article, R.id.index_pager_title_text));
		assertEquals("发布时间：2024-09-02", text(article, R.id.index_pager_date_text));
		assertTrue(text(article, R.id.pager_introduce_text).startsWith("本学期网上课程已全部开放"));
	}
}
