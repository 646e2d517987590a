package com.brarotix.handlearning.listeners;

import android.view.View;

/**
 * 轮播页点击监听器
 */
public interface CustomPagerTapListener {

	/**
	 * 轮播页点击
	 * @param pagerView 被点击的页
	 * @param dataIndex 对应的数据下标
	 */
	public void onPagerTapped(View pagerView, int dataIndex);

}
