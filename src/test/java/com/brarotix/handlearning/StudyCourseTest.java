/*
 * Drives an enrolled course's screen end to end under Robolectric. Tests first set the scene: a
 * fake active network, ShadowMediaPlayer media info for the fixture server's video URLs, and the
 * server's per-user study time. openCourse clicks the course in the learning center's Study
 * fragment and builds the course screen from the intent that click starts. chapter waits for the
 * video list, and choose clicks one of its rows. Reflection reads the player's private engine and
 * timer, surface replays the holder callbacks, and StudyCourseTimeDaoTest.rows exposes the local
 * study-time rows so tests can compare them with what the server received.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarotix.handlearning.activity.LearningCenterActivity;
import com.brarotix.handlearning.activity.LearningCenterStudyCourseActivity;
import com.brarotix.handlearning.dao.StudyCourseTimeDaoTest;
import com.brarotix.handlearning.dao.impl.StudyCourseTimeDao;
import com.brarotix.handlearning.fragment.LearningCenterStudyFragment;
import com.brarotix.handlearning.model.StudyCourseInfoModel;
import com.brarotix.handlearning.model.storage.UserSettingInfoModel;
import com.brarotix.handlearning.utils.PreferencesUtils;
import com.brarotix.handlearning.widget.media.CustomMediaPlayer;
import com.brarotix.handlearning.widget.media.core.SystemMediaPlayer;
import com.brarotix.handlearning.widget.media.core.VitamioMediaPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Issue 4: an enrolled course opened from the Study tab: chapters and video, study time, introduction.
 * (Homework: HomeworkTest; the study-time DAO: dao.StudyCourseTimeDaoTest.)
 */
public class StudyCourseTest extends AppTestCase {

	/** The active network becomes WiFi (true) or mobile data (false). */
	private static void network(boolean wifi) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the shadow's active network info changes here; tests that need the app to react
		// send CONNECTIVITY_ACTION themselves.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Ten minutes of video at each of these server files (the host's media info). */
	private void videos(String... names) {
		// Each URL must match exactly what the player requests: base URL plus
		// files/videos/name.mp4. The media info gives 600000 ms of duration and a preparation
		// delay of 0.
		for (String name : names) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + "files/videos/" + name + ".mp4"),
					new ShadowMediaPlayer.MediaInfo(600000, 0));
		}
	}

	/** An earlier visit left 第二章 (V002) at 1:05 after 65 s of study: the server holds that for 2015001. */
	private void studiedBefore() throws Exception {
		// Both values are seconds: 65 s is the 01:05 the player must show when V002 is chosen.
		server.user("2015001").put("studyTime", new JSONObject().put("V002", new JSONObject().put("learnTime", 65D).put("playbackPostion", 65D)));
	}

	/** Opens a course the way the Study tab does: a click on its cell in the current (or past) semester's grid. */
	public static ActivityController<LearningCenterStudyCourseActivity> openCourse(String courseName, boolean pastSemester) throws Exception {
		// The Study fragment fills its grid asynchronously, hence the wait for at least one
		// laid-out cell before matching by name.
		LearningCenterActivity center = start(LearningCenterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LearningCenterActivity.class));
		final LearningCenterStudyFragment study = (LearningCenterStudyFragment) center.getSupportFragmentManager()
				.findFragmentById(R.id.learning_center_fragment);
		if (pastSemester) {
			// The history button switches the selected fragment to past semesters before the grid
			// is read.
			study.getView().findViewById(R.id.study_history_course).performClick();
		}
		waitUntil(() -> study.getSelectedFragment().getView() != null
				&& study.getSelectedFragment().getView().findViewById(R.id.study_course_grid_view) != null
				&& ((GridView) study.getSelectedFragment().getView().findViewById(R.id.study_course_grid_view)).getChildCount() > 0);
		GridView grid = (GridView) study.getSelectedFragment().getView().findViewById(R.id.study_course_grid_view);
		// Only laid-out cells are searched, and the position also serves as the id. A name that
		// matches no cell starts nothing, so reading the started intent below fails.
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (courseName.equals(((StudyCourseInfoModel) grid.getItemAtPosition(i)).getCourseName())) {
				grid.performItemClick(grid.getChildAt(i), i, i);
			}
		}
		Intent intent = shadowOf(center).getNextStartedActivityForResult().intent;
		assertEquals(LearningCenterStudyCourseActivity.class.getName(), intent.getComponent().getClassName());
		// The course screen is built separately from the captured intent; setup takes it through
		// create, start, resume and visible.
		return Robolectric.buildActivity(LearningCenterStudyCourseActivity.class, intent).setup();
	}

	/** The course screen's tab (0 chapter, 1 homework, 2 introduction). */
	public static void tab(LearningCenterStudyCourseActivity course, int index) {
		// The tab strip's first child holds the tabs in order, so index selects by position.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) course.findViewById(R.id.custom_tab_view)).getChildAt(0);
		tabs.getChildAt(index).performClick();
	}

	private static List<String> videoTitles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Only rows currently laid out are read.
			titles.add(text(list.getChildAt(i), R.id.study_course_video_name_text));
		}
		return titles;
	}

	private static ListView chapter(final LearningCenterStudyCourseActivity course, final int count) throws Exception {
		final ListView list = (ListView) course.findViewById(R.id.study_course_video_list_view);
		waitUntil(() -> list.getChildCount() == count);
		return list;
	}

	private static void choose(ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/** The engine the player plays with (the view keeps it private; the user cannot tell them apart). */
	private static Object engine(LearningCenterStudyCourseActivity course) throws Exception {
		// The private mediaPlayer field holds a SystemMediaPlayer or a VitamioMediaPlayer
		// depending on the setting; renaming that field breaks these tests with
		// NoSuchFieldException.
		Field field = CustomMediaPlayer.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		return field.get(course.getCustomMediaPlayer());
	}

	/** The system creates (true) or destroys (false) the player's surface, as when the screen is shown or left. */
	private static void surface(LearningCenterStudyCourseActivity course, boolean created) {
		SurfaceView view = (SurfaceView) course.findViewById(R.id.media_player_view);
		// The player's holder callbacks are called directly, and the idle afterwards runs whatever
		// they post to the main looper.
		if (created) course.getCustomMediaPlayer().surfaceCreated(view.getHolder());
		else course.getCustomMediaPlayer().surfaceDestroyed(view.getHolder());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean playing(LearningCenterStudyCourseActivity course) {
		// The play button's checked state is the visible playing state, so tests wait on it.
		return ((CheckBox) course.findViewById(R.id.media_player_play_button)).isChecked();
	}

	@Test
	public void chapterListsVideosAndPlaysTheChosenOneFromItsStoredPosition() throws Exception {
		login("2015001", "123456");
		network(true);
		videos("v001", "v002", "v003");
		studiedBefore();

		// Before any choice, the first video is loaded with its title shown but not playing.
		final LearningCenterStudyCourseActivity course = openCourse("高等数学", false).get();
		assertEquals("高等数学", ((TextView) course.getActionBar().getCustomView().findViewById(R.id.action_bar_title)).getText().toString());
		ListView list = chapter(course, 3);
		assertEquals(Arrays.asList("第一章 函数与极限", "第二章 导数与微分", "第三章 不定积分"), videoTitles(list));
		// the first video is loaded, not started
		assertEquals("第一章 函数与极限", text(course, R.id.media_player_title_text_view));
		assertTrue(!playing(course));

		// Choosing row 1 plays V002 from the stored 65 s, shown as 01:05; with WiFi and the
		// default setting the engine is the system one.
		choose(list, 1);
		waitUntil(() -> playing(course) && text(course, R.id.media_player_play_time_view).equals("01:05"));
		assertEquals("第二章 导数与微分", text(course, R.id.media_player_title_text_view));
		assertTrue(engine(course) instanceof SystemMediaPlayer);
	}

	@Test
	public void studyTimeIsRecordedWhilePlayingAndUploadedWhenLeavingTheCourse() throws Exception {
		login("2015001", "123456");
		network(true);
		videos("v001", "v002");
		studiedBefore();
		ActivityController<LearningCenterStudyCourseActivity> controller = openCourse("高等数学", false);
		final LearningCenterStudyCourseActivity course = controller.get();
		choose(chapter(course, 3), 1);

		// five seconds of playing (the player's timer ticks each second) make one row of 5000 ms
		waitUntil(() -> StudyCourseTimeDaoTest.rows().toString().matches("\\[2015001 C001 V002 5000 65\\d{3} 0]"));

		// The row columns are user, course, video, unsent study ms, play position in ms (65000 to
		// 65999, just past the stored 65 s), and a last column reading 0 before upload. Leaving
		// the screen uploads the row: it keeps its position, its unsent time drops to 0, and it is
		// marked synced.
		controller.pause().stop().destroy();
		waitUntil(() -> StudyCourseTimeDaoTest.rows().get(0).matches("2015001 C001 V002 0 65\\d{3} synced"));
		JSONObject time = server.user("2015001").getJSONObject("studyTime").getJSONObject("V002");
		// 65 s stored plus the 5 s or slightly more just played gives a learnTime from 70 up to
		// 75, while the position stays within 1 s of 65.
		assertTrue(time.toString(), time.getDouble("learnTime") >= 70D && time.getDouble("learnTime") < 75D);
		assertEquals(65D, time.getDouble("playbackPostion"), 1D);
	}

	@Test
	public void pendingStudyTimeIsUploadedAtLoginAndWhenWifiComesBack() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		StudyCourseTimeDao dao = new StudyCourseTimeDao(app);
		PreferencesUtils.from(app).saveUsername("2015001");
		// The row is recorded before login, under the username saved in preferences: 30000 ms of
		// study at position 120000.
		dao.recordCourseStudyTime("C001", "V001", 30000, 120000);

		login("2015001", "123456");
		// Login uploads pending rows; the server keeps seconds, so 30000 ms arrives as 30.
		waitUntil(() -> server.user("2015001").has("studyTime"));
		assertEquals(30D, server.user("2015001").getJSONObject("studyTime").getJSONObject("V001").getDouble("learnTime"), 0D);

		// studied on mobile data: nothing is sent until WiFi comes back
		dao.recordCourseStudyTime("C002", "V011", 20000, 20000);
		// On mobile data the connectivity broadcast must send nothing. Idling, sleeping 300 ms for
		// background work and idling again give a wrong send time to land before V011 is checked
		// absent.
		network(false);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!server.user("2015001").getJSONObject("studyTime").has("V011"));
		// WiFi back plus the broadcast must upload the pending 20000 ms as 20 s and then mark the
		// local row synced.
		network(true);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitUntil(() -> server.user("2015001").getJSONObject("studyTime").has("V011"));
		assertEquals(20D, server.user("2015001").getJSONObject("studyTime").getJSONObject("V011").getDouble("learnTime"), 0D);
		waitUntil(() -> StudyCourseTimeDaoTest.rows().get(1).equals("2015001 C002 V011 0 20000 synced")); // its reply is in
	}

	@Test
	public void introductionShowsHtmlViewCountAndLecturers() throws Exception {
		login("2015001", "123456");
		final LearningCenterStudyCourseActivity course = openCourse("高等数学", false).get();
		// Tab 2 is the introduction; its lecturer list fills asynchronously, and the stub course
		// has two lecturers.
		tab(course, 2);
		final ListView lecturers = (ListView) course.findViewById(R.id.study_course_teacher_list_view);
		waitUntil(() -> lecturers.getAdapter() != null && lecturers.getChildCount() == 2);
		assertTrue(text(course, R.id.study_course_introduce_text).startsWith("高等数学是理工类专业的公共基础课"));
		assertEquals("有效浏览 129 次", text(course, R.id.study_course_view_count_text));
		assertEquals("王建国", text(lecturers.getChildAt(0), R.id.introduce_teacher_name_text));
		assertEquals("数学系讲师，负责课程辅导与答疑。", text(lecturers.getChildAt(1), R.id.introduce_teacher_desc_text));
	}

	@Test
	public void builtInPlayerSettingChoosesVitamioAndADecodeErrorOffersIt() throws Exception {
		login("2015001", "123456");
		network(true);
		videos("v001", "v002");
		PreferencesUtils preferences = PreferencesUtils.from(RuntimeEnvironment.getApplication());
		UserSettingInfoModel setting = preferences.getUserSettingInfo();
		// The inner-player setting is saved before the screen opens, so the player builds a
		// VitamioMediaPlayer.
		setting.setUseInnerMediaPlayer(true);
		preferences.saveUserSettingInfo(setting);
		final LearningCenterStudyCourseActivity inner = openCourse("高等数学", false).get();
		choose(chapter(inner, 3), 1);
		waitUntil(() -> playing(inner));
		assertTrue(engine(inner) instanceof VitamioMediaPlayer);
		assertTrue(((VitamioMediaPlayer) engine(inner)).isPlaying());

		// the system player fails to decode: the user may switch to the built-in one, which is kept
		setting.setUseInnerMediaPlayer(false);
		preferences.saveUserSettingInfo(setting);
		final List<ShadowMediaPlayer> created = new ArrayList<ShadowMediaPlayer>();
		// Every ShadowMediaPlayer created is collected, so the latest one, which belongs to the
		// system engine, can be made to report an error.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
		final LearningCenterStudyCourseActivity system = openCourse("高等数学", false).get();
		choose(chapter(system, 3), 1);
		waitUntil(() -> playing(system));
		assertTrue(engine(system) instanceof SystemMediaPlayer);
		// The error must stop playback and open the confirm dialog offering the built-in player.
		created.get(created.size() - 1).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_SYSTEM);
		assertTrue(!playing(system));
		// a tick the player's timer posted just before the error is handled before the switch (see notes)
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming must switch this screen to Vitamio, resume playing and store the setting as
		// on.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_sure).performClick();
		waitUntil(() -> playing(system));
		assertTrue(engine(system) instanceof VitamioMediaPlayer);
		assertTrue(preferences.getUserSettingInfo().isUseInnerMediaPlayer());
	}

	@Test
	public void playerErrorNamesItsCauseAndAReleasedPlayerPlaysAgain() throws Exception {
		login("2015001", "123456");
		network(true);
		videos("v001", "v002");
		final List<ShadowMediaPlayer> created = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
		final LearningCenterStudyCourseActivity course = openCourse("高等数学", false).get();
		choose(chapter(course, 3), 1);
		waitUntil(() -> playing(course));
		created.get(created.size() - 1).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
		// An IO error must be named in the message text of the error dialog.
		assertEquals("读取视频出错", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_text)).getText().toString());

		// released, its timer with it; the surface comes back and the video plays again
		Field field = CustomMediaPlayer.class.getDeclaredField("taskTimer");
		field.setAccessible(true);
		// The timer is read before release; java.util.Timer.schedule throws IllegalStateException
		// once the timer is cancelled, so a successful schedule means release left it running.
		Timer timer = (Timer) field.get(course.getCustomMediaPlayer());
		course.getCustomMediaPlayer().handleRelease();
		try {
			timer.schedule(new TimerTask() { public void run() {} }, 0);
			fail("timer still running");
		} catch (IllegalStateException cancelled) {
		}
		// Recreating the surface after release must rebuild playback of the chosen video.
		surface(course, true);
		waitUntil(() -> playing(course));
	}

	@Test
	public void surfaceLossLoadsNoUnstartedVideoKeepsNoSensorAndTurningKeepsTheSize() throws Exception {
		login("2015001", "123456");
		network(true);
		videos("v001", "v002");
		PreferencesUtils preferences = PreferencesUtils.from(RuntimeEnvironment.getApplication());
		UserSettingInfoModel setting = preferences.getUserSettingInfo();
		setting.setUseInnerMediaPlayer(true);
		preferences.saveUserSettingInfo(setting);
		final LearningCenterStudyCourseActivity course = openCourse("高等数学", false).get();
		ListView list = chapter(course, 3);
		CustomMediaPlayer player = course.getCustomMediaPlayer();
		surface(course, true);

		// landscape, reverse landscape, then portrait again: the player gets its own height back
		int height = player.getLayoutParams().height;
		// Rotations to 90, 270 and then 0 are applied with matching qualifiers and configuration
		// changes. Back in portrait, the player's layout height must equal the one from before.
		for (int rotation : new int[] { Surface.ROTATION_90, Surface.ROTATION_270, Surface.ROTATION_0 }) {
			RuntimeEnvironment.setQualifiers(rotation == Surface.ROTATION_0 ? "port" : "land");
			shadowOf(course.getWindowManager().getDefaultDisplay()).setRotation(rotation);
			player.dispatchConfigurationChanged(course.getResources().getConfiguration());
		}
		assertEquals(height, player.getLayoutParams().height);

		// the video was never started: the screen left and shown again loads nothing
		surface(course, false);
		surface(course, true);
		// Leaving and re-showing the surface before any video started must keep the start-play
		// button visible.
		assertEquals(View.VISIBLE, course.findViewById(R.id.media_player_start_play_button).getVisibility());
		choose(list, 1);
		waitUntil(() -> playing(course));

		// With sensor use off and the surface destroyed, the sensor manager must hold no
		// listeners, so none stays registered.
		player.setUseSensor(false);
		surface(course, false);
		SensorManager sensors = (SensorManager) course.getSystemService(Context.SENSOR_SERVICE);
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}
}
