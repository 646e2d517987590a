/*
 * Drives the app's start and home screens under Robolectric with native graphics. Each test starts
 * an activity and lets the main looper run in 50 ms slices through advance. It then checks the
 * screen that follows with next, and checks images by comparing pixels against bundled assets. The
 * home tests talk to PlatformServer instances; the app is pointed at one through the
 * handlearning.platform.url property before each load. serverWith builds extra servers over a
 * temporary copy of stubs/data with altered home data. The helpers find the shown page by its
 * scroll offset and find text views by exact text through a tree walk.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotix.handlearning.activity.IndexActivity;
import com.brarotix.handlearning.activity.IndexCourseStudyActivity;
import com.brarotix.handlearning.activity.IndexImagePagerActivity;
import com.brarotix.handlearning.activity.LoginActivity;
import com.brarotix.handlearning.activity.WelcomeActivity;
import com.brarotix.handlearning.activity.WelcomePageActivity;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.model.IndexCourseGroupInfoModel;
import com.brarotix.handlearning.model.IndexCourseInfoModel;
import com.brarotix.handlearning.model.IndexImageInfoModel;
import com.brarotix.handlearning.utils.PreferencesUtils;
import com.brarotix.handlearning.widget.component.CustomIndicatorViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import platformserver.PlatformServer;

/** Issue 2's jobs: the first and the later start, the home screen and where it leads. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

	/** Job 1: splash with its image and animation -> the guide pages in order -> a tap on the last page -> home. */
	@Test
	public void firstStartShowsSplashThenGuidePagesThenHome() throws Exception {
		// The launcher intent is the one the package manager returns for the app, so the splash is
		// checked as the app's launch entry.
		WelcomeActivity splash = start(WelcomeActivity.class, launcher());
		ImageView image = (ImageView) splash.findViewById(R.id.welcome_image_view);
		assertTrue(bitmap(image).sameAs(asset("welcome/welcome_image.png")));
		// Exactly one animation must be attached to the splash image.
		assertEquals(1, shadowOf(image).getAnimations().size());
		// Two seconds of looper time let the animation and its delayed post finish; the splash
		// then closes and stores version code 1, the value laterStartGoesHomeDirectly presets to
		// skip the guide.
		advance(2000);
		assertTrue(splash.isFinishing());
		assertEquals(1, PreferencesUtils.from(splash).getLastVersionCode());

		WelcomePageActivity guide = next(splash, WelcomePageActivity.class);
		CustomIndicatorViewPager pager = (CustomIndicatorViewPager) guide.findViewById(R.id.welcome_view_pager);
		String[] names = { "welcome_page_1.png", "welcome_page_2.png", "welcome_page_3.png" };
		// The adapter count must match the three guide images, so an extra or missing page fails
		// here before any pixel is compared.
		assertEquals(names.length, pager.getViewPager().getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			// Jumping without smooth scroll and then idling 100 ms lets the pager lay the page
			// out, so currentPage can find the child whose left edge equals the scroll offset.
			pager.getViewPager().setCurrentItem(i, false);
			advance(100);
			assertTrue("page " + i, bitmap((ImageView) currentPage(pager)).sameAs(asset("welcome_page/" + names[i])));
		}
		// The loop leaves the pager on index 2, the last page, so this tap at (50, 50) lands on
		// the last page and must close the guide.
		tap(pager.getViewPager());
		assertTrue(guide.isFinishing());
		next(guide, IndexActivity.class);

		// a swipe left on the last page (several move events) opens home once
		WelcomePageActivity swiped = start(WelcomePageActivity.class, new Intent());
		ViewPager swipedPager = ((CustomIndicatorViewPager) swiped.findViewById(R.id.welcome_view_pager)).getViewPager();
		// A fresh guide is put straight on its last page. The down at x 300 is followed by moves
		// at x 180 and 140, because the loop stops once x reaches 100. That drags left by 160 px,
		// with event times 120 and 160 ms after the down.
		swipedPager.setCurrentItem(2, false);
		long now = SystemClock.uptimeMillis();
		swipedPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 50, 0));
		for (int x = 180; x > 100; x -= 40) {
			swipedPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 300 - x, MotionEvent.ACTION_MOVE, x, 50, 0));
		}
		next(swiped, IndexActivity.class);
		// next consumes the one started intent; a second query must return null, so the several
		// move events must not open home twice.
		assertEquals(null, shadowOf(swiped).getNextStartedActivity());
	}

	/** Job 2: with the stored last version code the splash goes home directly. */
	@Test
	public void laterStartGoesHomeDirectly() throws Exception {
		// Storing code 1 before the splash starts is what a finished first start leaves behind, so
		// after its two seconds the splash goes straight home.
		PreferencesUtils.from(BaseApp.getInstance()).saveLastVersionCode(1);
		WelcomeActivity splash = start(WelcomeActivity.class, launcher());
		advance(2000);
		assertTrue(splash.isFinishing());
		next(splash, IndexActivity.class);
	}

	/** Job 3: a refusal shows its text in the loading view; MENU -> refresh loads the server's carousel and groups, and
	 * a later refresh from the last picture to fewer pictures shows the new lists. */
	@Test
	@Config(qualifiers = "h800dp")
	public void homeShowsServerListsAndRefreshReloadsThem() throws Exception {
		// A server whose home data names a course it does not hold refuses the home request.
		JSONObject home = new JSONObject(new String(Files.readAllBytes(new File("stubs/data/home.json").toPath()), "UTF-8"));
		// The group at index 1 is made to name C999, an id absent from the stub data, so the
		// server built from this data refuses the home request.
		home.getJSONArray("courseGroupList").getJSONObject(1).put("courseIds", new JSONArray().put("C999"));
		PlatformServer refusing = serverWith(home);
		// The property is set before the screen starts and changed before each refresh, so every
		// load goes to the intended server.
		System.setProperty("handlearning.platform.url", refusing.getBaseUrl());
		PlatformServer fewer = null;
		try {
			final IndexActivity index = start(IndexActivity.class, new Intent());
			// The failure layer must become shown and carry the server's refusal text verbatim.
			waitUntil(() -> index.findViewById(R.id.loading_failure_layer).isShown());
			assertEquals("课程不存在", text(index, R.id.loading_failure_text));

			// Switching to the shared fixture server first means the refresh item in the MENU
			// dialog reloads from the complete data.
			System.setProperty("handlearning.platform.url", server.getBaseUrl());
			index.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
			ShadowDialog.getLatestDialog().findViewById(R.id.menu_for_refresh).performClick();
			// Success needs the failure layer to be removed from the tree (null, not just hidden)
			// and both group names to be shown.
			waitUntil(() -> index.findViewById(R.id.loading_failure_layer) == null
					&& shown(index, "公共基础课") && shown(index, "专业基础课"));
			CustomIndicatorViewPager carousel = (CustomIndicatorViewPager) index.findViewById(R.id.index_view_pager);
			assertEquals(2, carousel.getViewPager().getAdapter().getCount());
			final ImageView focus = (ImageView) currentPage(carousel);
			waitUntil(() -> focus.getDrawable() != null);
			byte[] served = Files.readAllBytes(new File("stubs/data/files/focus_f001.png").toPath());
			// Only pixel (0, 0) of the served file and of the loaded drawable are compared, which
			// ties the shown picture to focus_f001.png from the fixture server.
			assertEquals(BitmapFactory.decodeByteArray(served, 0, served.length).getPixel(0, 0), bitmap(focus).getPixel(0, 0));
			for (String course : new String[] { "高等数学", "大学英语", "线性代数", "计算机基础" }) {
				assertTrue(course, shown(index, course));
			}

			// Standing on the last picture, a refresh from a server that now holds fewer pictures and courses.
			carousel.getViewPager().setCurrentItem(1, false);
			// Removing index 1 from each list drops the second picture and the second group. The
			// carousel must then shrink from 2 pages to 1 while its current item is 1, an index
			// the new adapter no longer has.
			home.getJSONArray("focusImageList").remove(1);
			home.getJSONArray("courseGroupList").remove(1);
			fewer = serverWith(home);
			System.setProperty("handlearning.platform.url", fewer.getBaseUrl());
			index.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
			ShadowDialog.getLatestDialog().findViewById(R.id.menu_for_refresh).performClick();
			// Waiting on the adapter count covers the asynchronous reload. The text checks then
			// require the first group and its course to stay, and the second group and its course
			// to be gone.
			waitUntil(() -> carousel.getViewPager().getAdapter().getCount() == 1);
			assertTrue(shown(index, "公共基础课") && shown(index, "大学英语"));
			assertTrue(!shown(index, "专业基础课") && !shown(index, "计算机基础"));
		} finally {
			// Both extra servers are stopped even when an assertion fails; fewer is still null if
			// the test failed before it was built.
			refusing.stop();
			if (fewer != null) fewer.stop();
		}
	}

	/** A server over stubs/data with the given home data. */
	private static PlatformServer serverWith(JSONObject home) throws Exception {
		// Only regular files of stubs/data are copied into the new temp directory (subdirectories
		// are skipped); home.json is then overwritten with the given data.
		File data = Files.createTempDirectory("home-data").toFile();
		for (File file : new File("stubs/data").listFiles()) {
			if (file.isFile()) Files.copy(file.toPath(), new File(data, file.getName()).toPath());
		}
		Files.write(new File(data, "home.json").toPath(), home.toString().getBytes("UTF-8"));
		// The property is set only around the start call and cleared in finally, so it cannot
		// linger for servers started later.
		System.setProperty("platform.data", data.getPath());
		try {
			return PlatformServer.start(0);
		} finally {
			System.clearProperty("platform.data");
		}
	}

	/** Job 4: the entry opens login when nobody is logged in; a course cell and a carousel page open their screens. */
	@Test
	public void homeOpensLoginCourseAndArticle() throws Exception {
		final IndexActivity index = start(IndexActivity.class, new Intent());
		// Waiting for a course name ensures the home lists are loaded before the login entry and
		// the cells are used.
		waitUntil(() -> shown(index, "大学英语"));

		ArrayList<View> entry = new ArrayList<View>();
		// findViewsWithText matches any view whose text contains the label, and the first match is
		// taken; with nobody logged in, its click must open LoginActivity.
		index.getWindow().getDecorView().findViewsWithText(entry, "登录", View.FIND_VIEWS_WITH_TEXT);
		entry.get(0).performClick();
		next(index, LoginActivity.class);

		// The cell is the parent of the text view holding the course name, and the grid is the
		// cell's parent. performItemClick, given the grid's own position and id, runs its
		// item-click listener.
		View cell = (View) find(index.getWindow().getDecorView(), "大学英语").getParent();
		GridView grid = (GridView) cell.getParent();
		int position = grid.getPositionForView(cell);
		grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
		Intent course = shadowOf(index).getNextStartedActivity();
		assertEquals(IndexCourseStudyActivity.class.getName(), course.getComponent().getClassName());
		// The course screen gets the group and course models as serializable extras keyed by their
		// class names; the clicked course is C002 in the first group.
		assertEquals("公共基础课", ((IndexCourseGroupInfoModel) course.getSerializableExtra(IndexCourseGroupInfoModel.class.getName())).getGroupName());
		assertEquals("C002", ((IndexCourseInfoModel) course.getSerializableExtra(IndexCourseInfoModel.class.getName())).getCourseId());

		CustomIndicatorViewPager carousel = (CustomIndicatorViewPager) index.findViewById(R.id.index_view_pager);
		// Page 1 is the second picture; its click must pass the F002 model, whose URL is the
		// fixture server's file URL.
		carousel.getViewPager().setCurrentItem(1, false);
		advance(100);
		currentPage(carousel).performClick();
		Intent article = shadowOf(index).getNextStartedActivity();
		assertEquals(IndexImagePagerActivity.class.getName(), article.getComponent().getClassName());
		IndexImageInfoModel image = (IndexImageInfoModel) article.getSerializableExtra(IndexImageInfoModel.class.getName());
		assertEquals("F002", image.getImageId());
		assertEquals(server.fileUrl("files/focus_f002.png"), image.getImageUrl());
	}

	/** A looping carousel stops turning while out of the window (a list header scrolled away, a closed screen) and turns again when back. */
	@Test
	public void loopCarouselTurnsOnlyWhileAttached() throws Exception {
		// A bare activity hosts a carousel built with loop set to true from an attribute set, so
		// nothing else moves its pages.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CustomIndicatorViewPager carousel = new CustomIndicatorViewPager(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.loop, "true").build());
		activity.setContentView(carousel);
		carousel.setPagerDataList(Arrays.asList("a", "b"), (context, position, data) -> new View(context));
		// After 5.1 s the looping carousel has turned once, from 0 to 1.
		advance(5100);
		assertEquals(1, carousel.getViewPager().getCurrentItem());
		((ViewGroup) carousel.getParent()).removeView(carousel);
		// While the carousel is detached, 11 s, more than twice the wait that gave one turn, must
		// leave it on 1; once reattached, another 5.1 s moves it to 2.
		advance(11000);
		assertEquals(1, carousel.getViewPager().getCurrentItem());
		activity.setContentView(carousel);
		advance(5100);
		assertEquals(2, carousel.getViewPager().getCurrentItem());
	}

	private static Intent launcher() {
		return BaseApp.getInstance().getPackageManager().getLaunchIntentForPackage(BaseApp.getInstance().getPackageName());
	}

	/** Lets the clock run (animations, delayed posts). */
	private static void advance(long ms) {
		// Idling in 50 ms slices lets delayed posts that reschedule themselves run at their times.
		// A duration that is not a multiple of 50 rounds up: for example, 2010 runs 41 slices,
		// which is 2050 ms.
		for (long t = 0; t < ms; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	private static Bitmap asset(String path) throws Exception {
		try (InputStream in = BaseApp.getInstance().getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	private static Bitmap bitmap(ImageView view) {
		// Fails if no BitmapDrawable is set, so callers wait for the drawable where loading is
		// asynchronous.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/** The page the pager shows now. */
	private static View currentPage(CustomIndicatorViewPager pager) {
		ViewGroup viewPager = pager.getViewPager();
		for (int i = 0; i < viewPager.getChildCount(); i++) {
			// The shown page is the child whose left edge equals the pager's horizontal scroll;
			// before layout no child matches and the test fails with an AssertionError.
			if (viewPager.getChildAt(i).getLeft() == viewPager.getScrollX()) return viewPager.getChildAt(i);
		}
		throw new AssertionError("no page shown");
	}

	/** A tap (down and up at one point) on the view. */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// The down and the up are 50 ms apart at the same point (50, 50), with no move between
		// them.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
	}

	private static boolean shown(Activity activity, String text) {
		TextView view = find(activity.getWindow().getDecorView(), text);
		// isShown requires the view and all its ancestors to be visible and attached, so a hidden
		// or removed group reads as not shown.
		return view != null && view.isShown();
	}

	private static TextView find(View root, String text) {
		// Depth-first search on exact whole text; the first match in child order wins, and null
		// means no view in the tree has that text.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}
}
