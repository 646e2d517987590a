/*
 * Notified when a seek on a MediaPlayerService has finished.
 */
package com.brarotix.handlearning.widget.media;

public interface MediaPlayerSeekCompleteListener {
 		public void onSeekComplete(MediaPlayerService mediaPlayer);
	}
