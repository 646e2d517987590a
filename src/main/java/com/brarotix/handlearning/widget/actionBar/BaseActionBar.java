/*
 * Base for the app's custom title bars: a LinearLayout subclass that supplies two pixel
 * measurements, the gap between grouped controls from a dimension resource and the bar height from
 * the theme, and leaves setTitle to each subclass. setListener and showHomeButton do nothing here,
 * so a subclass without its own override ignores those calls.
 */
package com.brarotix.handlearning.widget.actionBar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.listeners.CustomActionBarListener;

public abstract class BaseActionBar extends LinearLayout {

    public BaseActionBar(Context context) {
        super(context);
    }

    public BaseActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取ActionBar中的组件之间的间距参数
     *
     * @return 间距（单位：px）
     */
    public int getActionBarGroupGap() {
        // getDimensionPixelOffset converts the dimension to whole pixels by truncating any
        // fraction.
        return getContext().getResources().getDimensionPixelOffset(R.dimen.action_bar_group_gap);
    }

    /**
     * 获取ActionBar的高度
     *
     * @return 高度（单位：px）
     */
    public int getActionBarHeight() {
        //去actionBarSize reference为ActionBar高度
        int height = 75;

        TypedValue tv = new TypedValue();
        // If the theme does not resolve actionBarSize, the fallback of 75 is returned as raw
        // pixels, with no density scaling.
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        return height;
    }

    /**
     * 设置ActionBar的中心标题
     *
     * @param title 中心标题
     */
    public abstract void setTitle(CharSequence title);

    /**
     * 设置ActionBar的事件监听器
     *
     * @param listener 监听器
     */
    public void setListener(CustomActionBarListener listener) {
    }

    /**
     * 显示主页按钮
     */
    public void showHomeButton() {

    }

}
