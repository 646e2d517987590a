/*
 * Receives buffering progress, as a percent, from a MediaPlayerService.
 */
package com.brarotix.handlearning.widget.media;

public interface MediaPlayerBufferingUpdateListener {
		public void onBufferingUpdate(MediaPlayerService mediaPlayer, int percent);
	}
