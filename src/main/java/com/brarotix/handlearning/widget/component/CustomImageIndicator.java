/*
 * Draws a strip of equal cells separated by coloured dividers and shifts the whole strip sideways
 * as pages scroll. One cell shows the moving indicator bitmap; the rest show a static bitmap.
 * setIndicatorInfo() stores the bitmaps, count and divider, then clears the cached geometry.
 * onDraw() rebuilds the cell rectangles whenever none exist or the width has changed, then
 * translates the canvas by the current offset, which setOffset() derives from a page index and
 * fraction.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 图片滑动指示条。
 */
public class CustomImageIndicator extends ImageView {

    private Bitmap indicatorBitmap;
    private Bitmap bitmap;
    private int devideSize; //分割线，或则两个不同位置层之间的边界
    private int devideColor;
    private int index;
    private Paint paint;
    private int offset; //当前偏移量
    private float percent; //位移百分比
    private int indicatorCount; //指示条个数
    protected int lastScreenWidth;

    protected Rect[] indicatorRect;
    protected int indicatorCellWidth;


    public CustomImageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CustomImageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomImageIndicator(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置Indicator的相关信息,设置完毕之后清空已计算的滑块，并刷新视图
     *
     * @param indicatorBitmap 滑动的Bitmap
     * @param bitmap          底部静态的Bitmap
     * @param indicatorCount  指示条总数
     * @param devideSize      分割的大小（像素）
     * @param devideColor     颜色值
     */
    public void setIndicatorInfo(Bitmap indicatorBitmap, Bitmap bitmap, int indicatorCount, int devideSize, int devideColor) {
        // A non-positive count or divider size makes the whole call a no-op, so the previous
        // bitmaps and settings stay in effect.
        if (indicatorCount <= 0 || devideSize <= 0) {
            return;
        }
        this.indicatorBitmap = indicatorBitmap;
        this.bitmap = bitmap;
        this.indicatorCount = indicatorCount;
        this.devideSize = devideSize;
        this.devideColor = devideColor;
        this.indicatorRect = null;
        this.indicatorCellWidth = 0;
        postInvalidate();
    }

    /**
     * 根据控件的宽度获得每一小块滑动块的大小
     *
     * @param canvas Canvas画布
     * @return item 的宽度
     */
    protected int getIndicatorCellWidth(Canvas canvas) {
        this.lastScreenWidth = getWidth();

        if (indicatorCount > 0) {
            // The dividers between cells are subtracted first, so width 320, count 3 and divider
            // 10 give (320 - 20) / 3 = 100.
            return (lastScreenWidth - (indicatorCount - 1) * devideSize) / indicatorCount;
        } else {
            return lastScreenWidth;
        }
    }

    /**
     * 初始化Indicator，重新计算各滑块的区域和当前偏移
     * 首次绘制或宽度变化时调用此方法
     *
     * @param canvas 画布
     */
    protected void initIndicator(Canvas canvas) {
        // 新建滑动条
        if (indicatorCount > 0) {
            // 初始化Rect
            this.indicatorRect = new Rect[indicatorCount * 2 - 1];
            // 计算每个滑块的宽度
            this.indicatorCellWidth = getIndicatorCellWidth(canvas);
            // Cells are placed at steps from -(count-1) to count-1 around the origin, so the strip
            // still fills the view whichever way it is shifted. Array slot count-1 holds the cell
            // at step 0, which carries the indicator bitmap.
            int i = -indicatorCount + 1;
            while (i <= indicatorCount - 1) {
                // With the example sizes, step 1 spans 110 to 210 and step -1 spans -110 to -10,
                // leaving 10 px gaps for the dividers.
                indicatorRect[i + indicatorCount - 1] = new Rect(indicatorCellWidth * i + devideSize * i, 0, indicatorCellWidth * (i + 1) + i * devideSize, this.getHeight());
                i++;
            }
        } else {
            indicatorRect = null;
        }
        // One step is a cell plus a divider, so index 1 with percent 0 gives 110, which moves the
        // indicator cell exactly onto the second slot.
        offset = index * (indicatorCellWidth + devideSize) + (int) (percent * (indicatorCellWidth + devideSize));
    }

    /**设置位置、位移百分比
     * @param index 位置
     * @param percent 位移百分比
     */
    public void setOffset(int index, float percent) {
        this.index = index;
        this.percent = percent;
        offset = index * (indicatorCellWidth + devideSize) + (int) (percent * (indicatorCellWidth + devideSize));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorRect == null || lastScreenWidth != getWidth()) {
            initIndicator(canvas);
        }
        canvas.save();
        // Shifting the canvas instead of the rectangles keeps the cached rectangles valid while
        // scrolling.
        canvas.translate(offset, 0);
        if (indicatorRect != null) {
            for (int i = 0; i < indicatorRect.length; ++i) {
                // Opaque white, so the bitmaps are drawn at full alpha.
                paint.setColor(Color.WHITE);
                if (i == indicatorCount - 1) {
                    if (indicatorBitmap != null){
                        canvas.drawBitmap(this.indicatorBitmap, null, indicatorRect[i], paint);
                    }
                }else {
                    if (bitmap != null){
                        canvas.drawBitmap(this.bitmap, null, indicatorRect[i], paint);
                    }
                }
                paint.setColor(devideColor);
                if (i != indicatorRect.length - 1) {
                    // Each divider fills the gap after its cell; the last cell has no divider
                    // after it.
                    canvas.drawRect(indicatorRect[i].right, 0, indicatorRect[i].right + devideSize, getHeight(), paint);
                }
            }
        }
        canvas.restore();
    }

}
