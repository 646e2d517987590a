package com.brarotix.handlearning.listeners;

/**
 * 自定义标题栏按钮监听器。
 * Every button has an empty default, so a listener overrides only the buttons its bar shows.
 */
public abstract class CustomActionBarListener {

	/**
	 * 主页按钮点击
	 */
	public void onHomeButtonClick() {

	}

	/**
	 * 返回按钮点击
	 */
	public void onBackButtonClick() {

	}

	/**
	 * 添加按钮点击
	 */
	public void onAddButtonClick() {

	}

}
