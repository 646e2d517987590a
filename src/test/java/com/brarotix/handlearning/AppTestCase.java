/*
 * Base for the app's Robolectric tests. Each test gets its own PlatformServer and cleared static
 * state in PreferencesUtils and the image loader. The helpers start activities, follow started
 * intents, log in and read views, while waitUntil idles the main looper for asynchronous replies.
 * MediaProvider answers the media store's image queries and its file scan from static fields that
 * the tests set.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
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

import java.io.File;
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
		// Each test's server has its own port, so the property is rewritten before the app starts
		// in that test.
		System.setProperty("handlearning.platform.url", server.getBaseUrl());
	}

	/** Each test is a fresh start of the app: PreferencesUtils would keep the previous test's preferences in its static. */
	@Before
	public void freshPreferences() throws Exception {
		// The field is looked up by the name instance; if PreferencesUtils renames it,
		// getDeclaredField throws and every test fails here.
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
		// Up to 500 rounds of an idle plus a 20 ms sleep; the call after the loop runs the
		// condition once more, so a failure carries the message.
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
		// getNextStartedActivity removes the intent from the shadow's queue, so each started
		// activity can be followed only once; a null or a different class fails the assertion.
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
		// The offline user info is saved once the login reply has been handled; waiting for it
		// keeps later steps from running logged out.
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

	/** Taps the list's row at that position. */
	protected static void click(ListView list, int position) {
		// The child index is used as the position, which holds only while row 0 is the first
		// child; the tall-screen qualifiers of the tests keep every row shown.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/**
	 * The system's media provider (set up with Robolectric.setupContentProvider under MediaStore.AUTHORITY): a
	 * gallery image id resolves to {@link #file} through the DATA column; and for the one call the platform makes
	 * when an app of targetSdk 19 hands a file: URI to the camera (Android 11 and later turn it into a content: URI),
	 * it registers the file as {@link #path} and names its URI.
	 */
	public static class MediaProvider extends ContentProvider {
		/**
		 * The URI handed back by call, for tests to compare against.
		 */
		static final Uri URI = Uri.parse("content://media/external/images/media/8");
		static File file;
		static String path;

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Any other provider call fails the test at once; the file path argument is kept in
			// path for the test to check.
			assertEquals("scan_file", method);
			path = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, URI);
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA });
			// The same single row answers every query, whatever the URI or selection; file must be
			// set before a query runs, as it is read unguarded.
			cursor.addRow(new Object[] { 7, file.getAbsolutePath() });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
