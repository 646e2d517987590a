/*
 * Drives a full run of the app for screenshots. It starts the PlatformServer and publishes its
 * base URL as the system property the app reads. For each launch it then builds the launcher
 * activity, waits, captures it and follows the next activity it starts, up to four per launch.
 * idle moves the main looper in step with real time so that server replies arrive, and screenshot
 * draws the decor view into a numbered PNG.
 */
package com.brarotix.handlearning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import platformserver.PlatformServer;

/**
 * The start: runs the server replacement, then the app in its host (Robolectric) from the manifest's launcher
 * activity, following each activity the app starts as the system would, and writes a PNG of each screen to
 * target/screens/. The app is launched twice: the first start shows the guide pages, the second one goes home.
 * Run with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private final File screens = new File("target/screens");
	private int shot;

	@Test
	public void start() throws Exception {
		PlatformServer server;
		try {
			// If the preferred port is taken, the IOException falls back to port 0, any free port.
			server = PlatformServer.start(Integer.getInteger("platform.port", 8370));
		} catch (java.io.IOException e) {
			server = PlatformServer.start(0);
		}
		// Set before any activity is built, so the app sees this server's address.
		System.setProperty("handlearning.platform.url", server.getBaseUrl());
		screens.mkdirs();
		try {
			for (int launch = 1; launch <= 2; launch++) {
				Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
						.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
				// intent becomes null once an activity starts nothing more; the four steps bound
				// the chain.
				for (int step = 0; intent != null && step < 4; step++) {
					Activity activity = Robolectric.buildActivity(
							Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
							.setup().visible().get();
					idle(1000);
					screenshot(activity);
					intent = shadowOf(activity).getNextStartedActivity();
					// Polls up to eight more times, 250 ms each, for an activity started late by a
					// reply; if none comes, the same screen is captured again to show what the
					// replies changed.
					for (int t = 0; t < 8 && intent == null; t++) {
						idle(250);
						intent = shadowOf(activity).getNextStartedActivity();
					}
					if (intent == null) screenshot(activity);
				}
			}
		} finally {
			server.stop();
		}
	}

	/** Lets the main looper run for the given time while replies come in. */
	private static void idle(long ms) throws InterruptedException {
		// Each 50 ms slice sleeps in real time, so server threads can answer, then advances the
		// looper clock by the same slice; 1000 ms is twenty slices.
		for (long i = 0; i < ms; i += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	private void screenshot(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		// A decor view that is not laid out has no size, which createBitmap would refuse, so no
		// file is written.
		if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The shot counter runs across both launches, giving names such as 03-IndexActivity.png.
		File file = new File(screens, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
	}
}
