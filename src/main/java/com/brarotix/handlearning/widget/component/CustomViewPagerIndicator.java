/*
 * ImageView subclass that ignores any image content and fills its whole bounds with the paint
 * colour, as an oval when shape is 0 or a rectangle when it is 1. The default shape of 0 gives an
 * oval, and any other value draws nothing.
 */
package com.brarotix.handlearning.widget.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

class CustomViewPagerIndicator extends ImageView {
    /**画笔*/
    private Paint paint;

    /**画笔形状 0 椭圆; 1 矩形*/
    private int shape;

    public CustomViewPagerIndicator(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public CustomViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CustomViewPagerIndicator(Context context) {
        super(context);

        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setPaintShape(final int shape) {
        this.shape = shape;
        // postInvalidate schedules the redraw, so the setters may be called from any thread.
        postInvalidate();
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }

    /**
     * 按形状绘制椭圆或矩形
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so an image set on this view is not drawn. The RectF is
        // allocated on each draw, which is what the lint suppression covers.
        if (shape == 0) {
            canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);
        } else if (shape == 1 ){
            canvas.drawRect(0,0, getWidth(), getHeight(), paint);
        }
    }
}
