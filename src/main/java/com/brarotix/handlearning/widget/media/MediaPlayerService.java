/*
 * Common player API implemented over the platform MediaPlayer and over the Vitamio player, so
 * callers drive either one the same way. The call order is: set a data source, prepare (blocking
 * or async), then start, pause, seek and stop, and release at the end. Each listener receives the
 * service itself rather than the engine-specific player.
 */
package com.brarotix.handlearning.widget.media;

import android.view.SurfaceHolder;

import java.io.IOException;

public interface MediaPlayerService {
    public long getCurrentPosition();

    public long getDuration();

    public void setDisplay(SurfaceHolder surfaceHolder);

    public void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * Position is in milliseconds; the platform-backed implementation narrows it to int.
     */
    public void seekTo(long position);

    public void reset();

    public void setDataSource(String path) throws IllegalArgumentException,
            SecurityException, IllegalStateException, IOException;

    public void prepareAsync();

    public void prepare() throws IllegalStateException, IOException;

    public void start();

    public boolean isPlaying();

    public void pause();

    public void stop();

    /**
     * Both implementations drop their player here, so this must be the last call.
     */
    public void release();

    public void setOnBufferingUpdateListener(
            MediaPlayerBufferingUpdateListener listener);

    public void setOnVideoSizeChangedListener(
            MediaPlayerVideoSizeChangedListener listener);

    public void setOnPreparedListener(MediaPlayerPreparedListener listener);

    public void setOnSeekCompleteListener(
            MediaPlayerSeekCompleteListener listener);

    public void setOnCompletionListener(MediaPlayerCompletionListener listener);

    /**
     * 设置信息接口回调
     *
     * @param listener
     */
    public void setOnInfoListener(MediaPlayerInfoListener listener);

    public void setOnErrorListener(MediaPlayerErrorListener listener);

    /**
     * 国际化错误信息翻译
     *
     * @param what
     * @param extra
     * @return
     */
    public String getErrorInfo(int what, int extra);

    /**
     * 是否支持多音轨切换
     */
    public boolean isSupportMultiple();
}
