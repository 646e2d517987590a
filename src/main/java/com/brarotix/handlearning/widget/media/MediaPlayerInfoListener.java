/*
 * Receives info codes from a MediaPlayerService; its result goes back to the underlying player.
 */
package com.brarotix.handlearning.widget.media;

public interface MediaPlayerInfoListener {
 		boolean onInfo(MediaPlayerService mediaPlayer, int what, int extra);
	}
