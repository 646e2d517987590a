/*
 * Base class for video player events, with no-op defaults for notifications. onBeforeVideoPlay can
 * delay the start of loading, and isAllowTouchToSeek can refuse a drag on the progress bar; the
 * player calls these and acts on their return values.
 */
package com.brarotix.handlearning.listeners;

import com.brarotix.handlearning.bean.DefaultVideoInfo;
import com.brarotix.handlearning.widget.media.CustomMediaPlayer;
import com.brarotix.handlearning.widget.media.CustomMediaPlayerCallback;

/**
 * 播放器事件监听器。
 * Every method has a default, so a listener overrides only the events it needs. The defaults
 * play at once and allow every seek.
 */
public abstract class CustomMediaPlayerListener {

	/**
	 * 屏幕方向改变
	 * @param player
	 * @param screenOrientation ActivityInfo.SCREEN_ORIENTATION_* value
	 */
	public void onScreenOrientionChanged(CustomMediaPlayer player, int screenOrientation) {

	}

	/**
	 * 视频播放完成
	 * @param player
	 * @param videoInfo
	 */
	public void onVideoPlayComplete(CustomMediaPlayer player, DefaultVideoInfo videoInfo) {

	}

	/**
	 * 播放位置改变（毫秒）
	 * @param player
	 * @param videoInfo
	 * @param position
	 */
	public void onPlayPositionChanged(CustomMediaPlayer player, DefaultVideoInfo videoInfo, long position) {

	}

	/**
	 * 视频播放之前
	 * @return true when the listener takes over and calls callback.onBeforeComplete() itself
	 *         later; false to start loading at once
	 */
	public boolean onBeforeVideoPlay(CustomMediaPlayer player, DefaultVideoInfo videoInfo, CustomMediaPlayerCallback callback) {
		// The default false means nothing is held back and loading starts at once.
		return false;
	}

	/**
	 * 是否允许拖动到指定进度（毫秒）
	 * @return false vetoes the seek and the bar snaps back
	 */
	public boolean isAllowTouchToSeek(CustomMediaPlayer player, DefaultVideoInfo videoInfo, int progress) {
		// Every drag position is accepted by default.
		return true;
	}

}
