/*
 * Receives the new video width and height from a MediaPlayerService.
 */
package com.brarotix.handlearning.widget.media;

public interface MediaPlayerVideoSizeChangedListener {
 		public void onVideoSizeChanged(MediaPlayerService mediaPlayer, int width, int height);
	}
