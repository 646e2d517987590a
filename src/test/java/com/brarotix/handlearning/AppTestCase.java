package com.brarotix.handlearning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import platformserver.PlatformServer;

/**
 * Starts the platform server replacement on a free port for each test, points the app's setting at it, and waits
 * for replies by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected PlatformServer server;

	@Before
	public void startServer() throws Exception {
		server = PlatformServer.start(0);
		System.setProperty("handlearning.platform.url", server.getBaseUrl());
	}

	/** Each test is a fresh start of the app: PreferencesUtils would keep the previous test's preferences in its static. */
	@Before
	public void freshPreferences() throws Exception {
		java.lang.reflect.Field instance = PreferencesUtils.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The next test's BaseApp initialises UIL again (its own cache dir): UIL keeps its singleton in a static. */
	@After
	public void releaseImageLoader() {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
	}

	/** Idles the main looper until the condition holds (10 s at the most). */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
			Thread.sleep(20);
		}
		assertTrue("condition not met in time", condition.call());
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		return controller.setup().get();
	}

	/** Starts the activity the given one asked for, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("expected " + type.getSimpleName() + " but got " + intent, intent != null
				&& type.getName().equals(intent.getComponent().getClassName()));
		return start(type, intent);
	}

	/** Logs in the way the app does at start: saved account with auto-login, then BaseApp.onLogin(true). */
	protected static void login(final String loginId, String password) throws Exception {
		final PreferencesUtils preferences = PreferencesUtils.from(BaseApp.getInstance());
		preferences.saveUsername(loginId);
		preferences.savePassword(password);
		preferences.setPasswordSaved(true);
		preferences.setAutoLogin(true);
		BaseApp.getInstance().onLogin(true);
		waitUntil(() -> preferences.getOfflineUserInfo() != null);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
