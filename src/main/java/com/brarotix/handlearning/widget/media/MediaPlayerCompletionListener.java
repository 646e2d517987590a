/*
 * Notified when a MediaPlayerService finishes playing its source.
 */
package com.brarotix.handlearning.widget.media;

public interface MediaPlayerCompletionListener {
		public void onCompletion(MediaPlayerService mediaPlayer);
	}
