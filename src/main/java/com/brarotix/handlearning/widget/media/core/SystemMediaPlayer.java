/*
 * Adapts the platform android.media.MediaPlayer to MediaPlayerService. The constructor builds one
 * player and registers seven bridge listeners on it. Each bridge forwards its event, with this
 * wrapper as the source, to whatever listener the matching setter last stored, or does nothing
 * when none is set. Every other method delegates directly, and getErrorInfo turns error codes into
 * localized strings from the Context.
 */
package com.brarotix.handlearning.widget.media.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.widget.media.MediaPlayerBufferingUpdateListener;
import com.brarotix.handlearning.widget.media.MediaPlayerCompletionListener;
import com.brarotix.handlearning.widget.media.MediaPlayerErrorListener;
import com.brarotix.handlearning.widget.media.MediaPlayerInfoListener;
import com.brarotix.handlearning.widget.media.MediaPlayerPreparedListener;
import com.brarotix.handlearning.widget.media.MediaPlayerSeekCompleteListener;
import com.brarotix.handlearning.widget.media.MediaPlayerService;
import com.brarotix.handlearning.widget.media.MediaPlayerVideoSizeChangedListener;

import java.io.IOException;

public class SystemMediaPlayer implements MediaPlayerService {
	/**
	 * Used only to look up error message strings in getErrorInfo.
	 */
	private Context context;
	/**
	 * Created in the constructor and set to null by release, after which any delegating call
	 * throws NullPointerException.
	 */
	private MediaPlayer mediaPlayer;

	/**
	 * Listener fields start null, and the bridges test them on each event, so they may be set,
	 * replaced or cleared at any time.
	 */
	private MediaPlayerBufferingUpdateListener bufferingUpdateListener;
	private MediaPlayerVideoSizeChangedListener videoSizeChangedListener;
	private MediaPlayerPreparedListener preparedListener;
	private MediaPlayerSeekCompleteListener seekCompleteListener;
	private MediaPlayerCompletionListener completionListener;
	private MediaPlayerErrorListener errorListener;
	private MediaPlayerInfoListener infoListener;

	public SystemMediaPlayer(Context context) {
		this.context = context;

		// The bridge fields below are field initializers, which Java runs before this constructor
		// body, so they are already non-null when registered here.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnBufferingUpdateListener(initBufferingUpdateListener);
		mediaPlayer
				.setOnVideoSizeChangedListener(initVideoSizeChangedListener);
		mediaPlayer.setOnPreparedListener(initPreparedListener);
		mediaPlayer.setOnSeekCompleteListener(initSeekCompleteListener);
		mediaPlayer.setOnCompletionListener(initCompletionListener);
		mediaPlayer.setOnInfoListener(initInfoListener);
		mediaPlayer.setOnErrorListener(initErrorListener);
	}

	@Override
	public long getCurrentPosition() {
		// The platform returns int milliseconds, widened here to long.
		return mediaPlayer.getCurrentPosition();
	}

	@Override
	public long getDuration() {
		return mediaPlayer.getDuration();
	}

	@Override
	public void setDisplay(SurfaceHolder surfaceHolder) {
		mediaPlayer.setDisplay(surfaceHolder);
	}

	@Override
	public void setScreenOnWhilePlaying(boolean screenOn) {
		mediaPlayer.setScreenOnWhilePlaying(screenOn);
	}

	@Override
	public void seekTo(long position) {
		// The platform seekTo takes an int, so positions above Integer.MAX_VALUE milliseconds wrap
		// when cast.
		mediaPlayer.seekTo((int) position);
	}

	@Override
	public void reset() {
		mediaPlayer.reset();
	}

	@Override
	public void setDataSource(String path) throws IllegalArgumentException,
			SecurityException, IllegalStateException, IOException {
		// The path is passed unchanged to the platform, which accepts a file path or a URL.
		mediaPlayer.setDataSource(path);
	}

	@Override
	public void prepareAsync() {
		// Returns at once; readiness arrives through initPreparedListener and then
		// preparedListener.
		mediaPlayer.prepareAsync();
	}

	@Override
	public void prepare() throws IllegalStateException, IOException {
		// Blocks the calling thread until the source is ready or an exception is thrown.
		mediaPlayer.prepare();
	}

	@Override
	public void start() {
		mediaPlayer.start();
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public void pause() {
		mediaPlayer.pause();
	}

	@Override
	public void stop() {
		mediaPlayer.stop();
	}

	@Override
	public void release() {
		mediaPlayer.release();
		// Dropping the reference makes release final, because any later call on this wrapper
		// dereferences null.
		mediaPlayer = null;
	}

	@Override
	public void setOnBufferingUpdateListener(
			MediaPlayerBufferingUpdateListener listener) {
		// Only stores the listener; the bridge registered in the constructor reads it on each
		// event.
		bufferingUpdateListener = listener;
	}

	@Override
	public void setOnVideoSizeChangedListener(
			MediaPlayerVideoSizeChangedListener listener) {
		videoSizeChangedListener = listener;
	}

	@Override
	public void setOnPreparedListener(MediaPlayerPreparedListener listener) {
		preparedListener = listener;
	}

	@Override
	public void setOnSeekCompleteListener(
			MediaPlayerSeekCompleteListener listener) {
		seekCompleteListener = listener;
	}

	@Override
	public void setOnCompletionListener(MediaPlayerCompletionListener listener) {
		completionListener = listener;
	}

	@Override
	public void setOnInfoListener(MediaPlayerInfoListener listener) {
		infoListener = listener;
	}

	@Override
	public void setOnErrorListener(MediaPlayerErrorListener listener) {
		errorListener = listener;
	}

	@Override
	public String getErrorInfo(int what, int extra) {
		// An unknown what names its cause in extra (IO, malformed, unsupported, timed out), so
		// extra is matched then. Any other value gets the unknown message.
		switch (what == MediaPlayer.MEDIA_ERROR_UNKNOWN ? extra : what) {
		// Example: what MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO selects the IO message,
		// while what MEDIA_ERROR_SERVER_DIED selects its own message whatever extra holds.
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			return getContext().getString(R.string.media_player_error_server_died);// 服务器已死掉
		case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
			return getContext().getString(R.string.media_player_error_timed_out);// 超时
		case MediaPlayer.MEDIA_ERROR_IO:
			return getContext().getString(R.string.media_player_error_io);// IO异常
		case MediaPlayer.MEDIA_ERROR_MALFORMED:
			return getContext().getString(R.string.media_player_error_malformed);// 发生数据格式错误
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			return getContext().getString(
					R.string.media_player_error_not_valid_for_progressive_playback);// 不适用的进展为基础回放
		case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
			return getContext().getString(R.string.media_player_error_unsupport);// 不支持
		default:
			break;
		}
		// Also reached through the default case, such as an unknown what with extra 0.
		return getContext().getString(R.string.media_player_error_unknown);
	}

	/**
	 * Bridge listeners pass SystemMediaPlayer.this rather than mp, so receivers see only the
	 * MediaPlayerService interface.
	 */
	private MediaPlayer.OnBufferingUpdateListener initBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {

		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			if (bufferingUpdateListener != null) {
				bufferingUpdateListener.onBufferingUpdate(
						SystemMediaPlayer.this, percent);
			}
		}
	};

	private MediaPlayer.OnVideoSizeChangedListener initVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {

		@Override
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
			if (videoSizeChangedListener != null) {
				videoSizeChangedListener.onVideoSizeChanged(
						SystemMediaPlayer.this, width, height);
			}
		}
	};

	private MediaPlayer.OnPreparedListener initPreparedListener = new MediaPlayer.OnPreparedListener() {

		@Override
		public void onPrepared(MediaPlayer mp) {
			if (preparedListener != null) {
				preparedListener.onPrepared(SystemMediaPlayer.this);
			}
		}
	};
	private MediaPlayer.OnSeekCompleteListener initSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {

		@Override
		public void onSeekComplete(MediaPlayer mp) {
			if (seekCompleteListener != null) {
				seekCompleteListener.onSeekComplete(SystemMediaPlayer.this);
			}
		}
	};

	private MediaPlayer.OnCompletionListener initCompletionListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			if (completionListener != null) {
				completionListener.onCompletion(SystemMediaPlayer.this);
			}
		}
	};

	private MediaPlayer.OnInfoListener initInfoListener = new MediaPlayer.OnInfoListener() {

		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			if (infoListener != null) {
				return infoListener.onInfo(SystemMediaPlayer.this, what, extra);
			}
			// With no info listener, the event is reported as not handled.
			return false;
		}
	};
	private MediaPlayer.OnErrorListener initErrorListener = new MediaPlayer.OnErrorListener() {

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			if (errorListener != null) {
				return errorListener.onError(SystemMediaPlayer.this, what,
						extra);
			}
			// Under the platform contract, returning false here, as happens when no error listener
			// is set, makes the player call its completion listener, so completionListener also
			// fires after an error.
			return false;
		}
	};

	/**
	 * @return the context
	 */
	public Context getContext() {
		return context;
	}

	@Override
	public boolean isSupportMultiple() {
		// Reports true, where the Vitamio-backed player reports false.
		return true;
	}

}
