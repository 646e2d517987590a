/*
 * Draws a percentage as a circle outline with a filled wedge that starts at twelve o'clock and
 * sweeps clockwise. It also draws vertical lines from the view's top edge to the circle and from
 * the circle to the bottom edge. Each setter requests a redraw; the circle's bounds are cached and
 * recomputed after a size change.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 绘制百分比图标
 */
public class CustomPercentIndicator extends ImageView {

    private Paint paint;

    private RectF arcRect;

    private float percent;

    public CustomPercentIndicator(Context context) {
        super(context);
        initView();
    }

    public CustomPercentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomPercentIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setPaintColor(int color) {

        paint.setColor(color);

        // postInvalidate can be called from any thread.
        this.postInvalidate();
    }

    public void setPercent(float percent) {

        this.percent = percent;

        this.postInvalidate();
    }

    protected void initArcRect(Canvas canvas) {

        // The diameter is half the smaller side, centred with integer halves: a 100 x 60 view
        // gives diameter 30 and bounds 35,15 to 65,45.
        int diameter = Math.min(getWidth(), getHeight()) / 2;
        arcRect = new RectF((getWidth() - diameter) / 2, (getHeight() - diameter) / 2, (getWidth() + diameter) / 2, (getHeight() + diameter) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        arcRect = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        // The rect is computed on the first draw and again after each size change.
        if (arcRect == null) {
            initArcRect(canvas);
        }

        // 绘制外圆
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(arcRect, paint);

        // 绘制弧线
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Sweep is percent of 360 degrees from -90, the top: 25 gives a 90-degree wedge from top
        // to right, closed through the centre.
        canvas.drawArc(arcRect, -90, percent * 360 / 100, true, paint);

        // 绘制上下辅助线
        canvas.drawLine(arcRect.centerX(), 0, arcRect.centerX(), arcRect.top, paint);
        canvas.drawLine(arcRect.centerX(), arcRect.bottom, arcRect.centerX(), getHeight(), paint);
        
        canvas.restore();
    }
}
