/*
 * Base for scroll callbacks that attaches itself to a PullScrollView on construction and keeps the
 * context for subclasses.
 */
package com.brarotix.handlearning.listeners;

import android.content.Context;

import com.brarotix.handlearning.thirdparty.widget.PullScrollView;

/**
 * 滚动监听器。
 * The constructor attaches it to the given PullScrollView (replacing any earlier one), so the
 * caller need not keep the instance. onScroll gets every change of scrollY, flings included.
 */
public abstract class CustomScrollListener {

	protected Context context;

	public CustomScrollListener(Context context, PullScrollView scrollView) {
		this.context = context;
		// With a null scroll view, nothing is attached and onScroll is never called from here.
		if (scrollView != null) {
			scrollView.setScrollListener(this);
		}
	}

	/**
	 * 滚动位置改变
	 * @param scrollY 纵向滚动距离
	 */
	public abstract void onScroll(int scrollY);

}
