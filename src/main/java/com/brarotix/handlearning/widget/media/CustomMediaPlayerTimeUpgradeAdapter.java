/*
 * Batches playback time into fixed-size reports. Each non-final call to upgradePlayerTime adds
 * 1000 to a running total. Once the total reaches getUpgradeFrequency, the whole multiples go to
 * onPlayerTimeUpgrade and the remainder is kept, and a final call flushes what is left. With the
 * default frequency of 0, nothing is ever reported.
 */
package com.brarotix.handlearning.widget.media;

public abstract class CustomMediaPlayerTimeUpgradeAdapter {
    /**
     * 播放时间差, 播放器时间每增加一秒就会精度1000
     */
    private int playerTime;

    /**
     * 设置播放器播放时间
     *
     * @param isEnd         是否播放已经结束
     * @param currentPostion 当前播放的进度
     */
    public synchronized void upgradePlayerTime(boolean isEnd, long currentPostion) {
        if (isEnd) {
            final int time = getUpgradeFrequency();
            // On end the leftover is flushed only when positive, and a frequency of 0 leaves it
            // untouched.
            if (time > 0 && playerTime > 0) {
                onPlayerTimeUpgrade(time, playerTime, currentPostion);
                playerTime = 0;
            }
        } else {
            playerTime += 1000;

            final int time = getUpgradeFrequency();
            if (time > 0 && playerTime >= time) {
                // Example with frequency 2500: the third call brings the total to 3000, so 2500 is
                // reported and 500 is carried over.
                int timeMod = playerTime % time;
                int upgradeTime = playerTime - timeMod;
                playerTime = timeMod;
                onPlayerTimeUpgrade(time, upgradeTime, currentPostion);
            }
        }
    }

    /**
     * 通知时间更新
     *
     * @param updateTime 本次需要更新的时间
     * @param frequency  更新频率
     * @param currentPostion 当前播放的进度
     */
    public abstract void onPlayerTimeUpgrade(int frequency, int updateTime, long currentPostion);

    /**
     * 获取更新频率
     *
     * @return 更新频率
     */
    public int getUpgradeFrequency() {
        return 0;
    }
}
