package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.view.View;

/**
 * Called once per page. In loop mode the same data index is requested several times, and each call
 * must return a new View.
 */
public interface CustomIndicatorViewPagerCreater {

    /**
     * 创建view
     * 
     * @param context
     *            上下文对象
     * @param position
     *            位置
     * @param data
     *            数据对象
     * @return view
     */
    public View createPagerView(Context context, int position, Object data);
}
