package com.brarotix.handlearning.listeners;

import com.brarotix.handlearning.widget.component.ScoreSeekBar;

/**
 * 评分滑动条监听器
 */
public interface ScoreSeekBarChangeListener {

	/**
	 * 分数改变
	 * @param scoreSeekBar
	 * @param progress
	 * @param fromUser 是否由用户拖动
	 */
	public void onProgressChanged(ScoreSeekBar scoreSeekBar, int progress, boolean fromUser);

}
