/*
 * Replaces Vitamio (io.vov.vitamio.Vitamio).
 * Plain stand-in: there is no native decoder to set up; the player hands on to
 * android.media.MediaPlayer, so it is always initialized.
 */
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

	private Vitamio() {
	}

	public static boolean isInitialized(Context context) {
		// Always true here; Vitamio reports false until its native libraries are set up.
		return true;
	}
}
