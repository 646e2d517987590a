/*
 * Receives error codes from a MediaPlayerService; its result goes back to the underlying player.
 */
package com.brarotix.handlearning.widget.media;

public interface MediaPlayerErrorListener {
		public boolean onError(MediaPlayerService mediaPlayer, int what, int extra);
	}
