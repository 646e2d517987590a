/*
 * Fills the whole view with a background colour, then draws a coloured bar inside one cell, where
 * a cell is the view width divided by the indicator count. Callers set the colours and count with
 * setIndicatorInfo(), then report position and scroll fraction through setOffset(). onDraw()
 * recomputes the cell width and offset from the stored index and percent whenever the width is
 * zero or the view width has changed.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 纯色滑动指示条。
 */
public class CustomColorIndicator extends ImageView {

    private int indicatorColor;
    private int color;
    private Paint paint;
    private int offset; //当前偏移量
    private float percent; //位移百分比
    /**
     * Fraction of a cell that the bar covers, centred in the cell; 0.75 leaves 12.5% empty on each
     * side.
     */
    private float drawPercent = 0.75f;//滑动绘制百分比
    private int index; //Fragment滑动的位置
    protected int lastScreenWidth;

    private int indicatorCellWidth;

    private int indicatorCount; //指示条个数

    public CustomColorIndicator(Context context) {
        super(context);
        init();
    }

    public CustomColorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomColorIndicator(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        init();
    }

    private void init(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置Indicator的相关信息,设置完毕之后重置单元宽度，并刷新视图
     *
     * @param indicatorColor 指示条绘制的颜色
     * @param color          颜色
     * @param indicatorCount 指示条总数
     */
    public void setIndicatorInfo(int indicatorColor, int color, int indicatorCount) {
        this.color = color;
        this.indicatorColor = indicatorColor;
        this.indicatorCount = indicatorCount;
        // Resetting to 0 makes the next onDraw() recompute the cell width for the new count.
        this.indicatorCellWidth = 0;
        postInvalidate();
    }

    /**
     * 根据当前宽度重新计算每个指示块的宽度和当前偏移
     * 首次绘制或宽度变化时调用此方法
     *
     * @param canvas Canvas画布
     */
    protected void initIndicator(Canvas canvas) {
        lastScreenWidth = getWidth();
        if (indicatorCount > 0) {
            indicatorCellWidth = lastScreenWidth / indicatorCount;
        } else {
            indicatorCellWidth = 0;
        }
        // With width 300 and count 3 the cell is 100, so index 1 with percent 0.5 gives an offset
        // of 150.
        offset = index * indicatorCellWidth + (int) (percent * indicatorCellWidth);
    }

    public void setOffset(int offset) {
        // This raw pixel offset is replaced the next time initIndicator() runs after a width
        // change.
        this.offset = offset;
        postInvalidate();
    }

    /**
     * 设置位置、位移百分比
     *
     * @param index   位置
     * @param percent 位移百分比
     */
    public void setOffset(int index, float percent) {
        this.index = index;
        this.percent = percent;
        // Before the first draw the cell width is 0, so the offset is 0, but onDraw() then
        // recomputes it from the stored index and percent.
        offset = index * indicatorCellWidth + (int) (percent * indicatorCellWidth);
        postInvalidate();
    }

    /**
     * 设置滑动时绘制的百分比
     *
     * @param percent 滑动时，绘制的百分比
     */
    public void setDrawPercent(float percent) {
        this.drawPercent = percent;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorCellWidth <= 0 || lastScreenWidth != getWidth()) {
            initIndicator(canvas);
        }
        canvas.save();
        if (indicatorCellWidth > 0){
            paint.setColor(color);
            canvas.drawRect(0,0,getWidth(),getHeight(),paint);
            paint.setColor(indicatorColor);
            // Continuing the example with drawPercent 0.75, the bar spans 162.5 to 237.5 and is
            // centred at 200.
            canvas.drawRect(offset + indicatorCellWidth * (1 - drawPercent)/2,0,offset + indicatorCellWidth*(1+drawPercent)/2,getHeight(),paint);
        }
        canvas.restore();
    }
}
