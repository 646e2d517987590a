package com.brarotix.handlearning.listeners;

/**
 * 签到标题栏监听器
 */
public interface CustomSignActionBarListener {

	/**
	 * 签到记录按钮点击
	 */
	public void onSignRecordClick();

}
