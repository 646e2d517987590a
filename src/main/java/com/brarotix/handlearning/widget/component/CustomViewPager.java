/*
 * Adds nothing to ViewPager; both constructors pass straight through, so the class can be named in
 * layouts.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自定义ViewPager（轮播控件内部使用的分页器）
 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
