/*
 * Notified when a MediaPlayerService has finished preparing its source.
 */
package com.brarotix.handlearning.widget.media;

public interface MediaPlayerPreparedListener {
   		public void onPrepared(MediaPlayerService mediaPlayer);
	}
