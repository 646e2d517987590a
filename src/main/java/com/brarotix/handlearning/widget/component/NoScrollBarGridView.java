/*
 * GridView that always measures itself with room for every row, so all its items are laid out at
 * once inside whatever scrolling parent holds it.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollBarGridView extends GridView {

    public NoScrollBarGridView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoScrollBarGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollBarGridView(final Context context) {
        super(context);
    }

    /**
     * The parent's height spec is discarded entirely, while the width spec passes through
     * unchanged.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // 0x1FFFFFFF 为MeasureSpec可表示的最大尺寸; AT_MOST 使GridView按内容高度完全展开
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0x1FFFFFFF,
                MeasureSpec.AT_MOST));
    }
}
