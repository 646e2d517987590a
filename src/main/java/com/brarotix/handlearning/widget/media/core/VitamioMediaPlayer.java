/*
 * Adapts the Vitamio MediaPlayer to MediaPlayerService. The player and its seven bridge listeners
 * are created only when Vitamio reports itself initialized for the Context. Otherwise the field
 * stays null and every delegating method does nothing, with queries returning 0 or false. Bridges
 * forward each event, with this wrapper as the source, to the listener last stored by the matching
 * setter. The info bridge also runs an audio-track step first, and getErrorInfo maps error codes
 * to localized strings.
 */
package com.brarotix.handlearning.widget.media.core;

import android.content.Context;
import android.view.SurfaceHolder;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.widget.media.MediaPlayerBufferingUpdateListener;
import com.brarotix.handlearning.widget.media.MediaPlayerCompletionListener;
import com.brarotix.handlearning.widget.media.MediaPlayerErrorListener;
import com.brarotix.handlearning.widget.media.MediaPlayerInfoListener;
import com.brarotix.handlearning.widget.media.MediaPlayerPreparedListener;
import com.brarotix.handlearning.widget.media.MediaPlayerSeekCompleteListener;
import com.brarotix.handlearning.widget.media.MediaPlayerService;
import com.brarotix.handlearning.widget.media.MediaPlayerVideoSizeChangedListener;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;

import java.io.IOException;

public class VitamioMediaPlayer implements MediaPlayerService {
    /**
     * Null when Vitamio was not initialized at construction, or after release; each delegating
     * method tests it before use.
     */
    private io.vov.vitamio.MediaPlayer mediaPlayer;
    /**
     * Used only for the isInitialized check, player construction and error message lookups.
     */
    private Context context;
    /**
     * Stored even when no player exists, in which case they are never called.
     */
    private MediaPlayerBufferingUpdateListener bufferingUpdateListener;
    private MediaPlayerVideoSizeChangedListener videoSizeChangedListener;
    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayerCompletionListener completionListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerInfoListener infoListener;


    public VitamioMediaPlayer(Context context) {
        this.context = context;

        // There is no later retry: if this check fails, the wrapper stays inert for its whole life
        // and no listener ever fires.
        if (Vitamio.isInitialized(context)) {
            // Field initializers for the bridges run before this body, so they are non-null when
            // registered below.
            mediaPlayer = new io.vov.vitamio.MediaPlayer(context);
            mediaPlayer
                    .setOnBufferingUpdateListener(initBufferingUpdateListener);
            mediaPlayer
                    .setOnVideoSizeChangedListener(initVideoSizeChangedListener);
            mediaPlayer.setOnPreparedListener(initPreparedListener);
            mediaPlayer.setOnSeekCompleteListener(initSeekCompleteListener);
            mediaPlayer.setOnCompletionListener(initCompletionListener);
            mediaPlayer.setOnInfoListener(initInfoListener);
            mediaPlayer.setOnErrorListener(initErrorListener);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        } else {
            // Without a player, position and duration both read as 0.
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        if (mediaPlayer != null) {
            mediaPlayer.setScreenOnWhilePlaying(screenOn);
        }
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null) {
            // Vitamio seekTo takes a long, so no narrowing happens here, unlike in the
            // platform-backed class.
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    @Override
    public void setDataSource(String path) throws IllegalArgumentException,
            SecurityException, IllegalStateException, IOException {
        if (mediaPlayer != null) {
            // With no player this returns normally without throwing, so a caller may go on to
            // prepare and wait for a prepared event that never comes.
            mediaPlayer.setDataSource(path);
        }
    }

    @Override
    public void prepareAsync() {
        if (mediaPlayer != null) {
            // Returns at once; readiness is reported through initPreparedListener.
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void prepare() throws IllegalStateException, IOException {
        if (mediaPlayer != null) {
            mediaPlayer.prepare();
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            // Without a player, start does nothing and isPlaying keeps returning false.
            mediaPlayer.start();
        }
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        } else {
            // Without a player this always reports not playing.
            return false;
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The guard makes repeated release calls harmless; afterwards every delegating method is a
        // no-op.
        mediaPlayer = null;
    }

    @Override
    public void setOnBufferingUpdateListener(
            MediaPlayerBufferingUpdateListener listener) {
        // Only stores the listener; the bridge reads it on each event.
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
        // Only what is matched and extra is ignored, unlike the platform-backed getErrorInfo.
        // Example: what -1007 gives the malformed message, and what 1 falls through to the unknown
        // message.
        switch (what) {
            case -5:
                return getContext().getString(R.string.media_player_error_io);// IO异常
            case -1007:
                return getContext().getString(
                        R.string.media_player_error_malformed);// 发生数据格式错误
            case 200:
                return getContext()
                        .getString(
                                R.string.media_player_error_not_valid_for_progressive_playback);// 不适用的进展为基础回放
            case -1010:
                return getContext().getString(
                        R.string.media_player_error_unsupport);// 不支持
            case -110:
                return getContext().getString(
                        R.string.media_player_error_timed_out);
            default:
                break;
        }
        // Returned for every unmatched what; no case here yields the server-died message.
        return getContext().getString(R.string.media_player_error_unknown);
    }

    /**
     * Each bridge passes VitamioMediaPlayer.this instead of mp, so receivers see only the
     * MediaPlayerService interface.
     */
    private MediaPlayer.OnBufferingUpdateListener initBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(io.vov.vitamio.MediaPlayer mp,
                                      int percent) {
            // Logs every buffering update before forwarding, even when no listener is set.
            LogUtils.d("loaded：" + percent);
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener
                        .onBufferingUpdate(VitamioMediaPlayer.this, percent);
            }
        }
    };

    private MediaPlayer.OnVideoSizeChangedListener initVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(io.vov.vitamio.MediaPlayer mp,
                                       int width, int height) {
            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(
                        VitamioMediaPlayer.this, width, height);
            }
        }
    };

    private MediaPlayer.OnPreparedListener initPreparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(io.vov.vitamio.MediaPlayer mp) {
            if (preparedListener != null) {
                preparedListener.onPrepared(VitamioMediaPlayer.this);
            }
        }
    };
    private MediaPlayer.OnSeekCompleteListener initSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {

        @Override
        public void onSeekComplete(io.vov.vitamio.MediaPlayer mp) {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(VitamioMediaPlayer.this);
            }
        }
    };

    private MediaPlayer.OnCompletionListener initCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(io.vov.vitamio.MediaPlayer mp) {
            if (completionListener != null) {
                completionListener.onCompletion(VitamioMediaPlayer.this);
            }
        }
    };

    private MediaPlayer.OnInfoListener initInfoListener = new MediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(io.vov.vitamio.MediaPlayer mp, int what, int extra) {
            // 收到704信息时重新初始化音轨
            if (704 == what) {
                // The handle returned by audioTrackInit is passed straight back to audioInitedOk,
                // using the field rather than mp.
                long audioTrackInit = mediaPlayer.audioTrackInit();
                mediaPlayer.audioInitedOk(audioTrackInit);
            }

            // The track step above runs before the listener check, so it happens even when no info
            // listener is set or when the listener returns false.
            if (infoListener != null) {
                return infoListener.onInfo(VitamioMediaPlayer.this, what,
                        extra);
            }

            // With no info listener, the event is reported as not handled.
            return false;
        }
    };
    private MediaPlayer.OnErrorListener initErrorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(io.vov.vitamio.MediaPlayer mp, int what,
                               int extra) {
            if (errorListener != null) {
                return errorListener.onError(VitamioMediaPlayer.this, what,
                        extra);
            }
            // With no error listener, the error is reported to Vitamio as not handled.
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
        // Reports false, where the platform-backed player reports true.
        return false;
    }
}
