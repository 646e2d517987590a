/*
 * Clips everything this LinearLayout draws, children included, to a rectangle whose corners are
 * rounded either all round or along one edge only. The radius and mode are read from XML
 * attributes once, at construction. draw() wraps the normal drawing in a save/clip/restore pair.
 * setClipPath() rebuilds the shared Path only when the size or radius differs from the values
 * cached in the fields.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brarotix.handlearning.R;

/**
 * 按指定模式裁剪圆角的 LinearLayout。
 */
public class CircularLayout extends LinearLayout {

    private int radiusSize;
    private int roundMode;// 0 不裁剪 1 四角圆角 2 左侧圆角 3 顶部圆角 4 右侧圆角 5 底部圆角
    private Path paintPath;
    /**
     * Width, height and radius that the path was last built for. Java starts them at 0, and
     * setClipPath() uses them as its cache key.
     */
    private int mWidth, mHeight, mLastRadius;
    public static final int MODE_NONE = 0;
    public static final int MODE_ALL = 1;
    public static final int MODE_LEFT = 2;
    public static final int MODE_TOP = 3;
    public static final int MODE_RIGHT = 4;
    public static final int MODE_BOTTOM = 5;

    public CircularLayout(Context context) {
        this(context, null);
    }

    public CircularLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularLayout);
        // If either is missing the default 0 applies, which means no radius and MODE_NONE.
        radiusSize = typedArray.getDimensionPixelSize(R.styleable.CircularLayout_radius_size, 0);
        roundMode = typedArray.getInt(R.styleable.CircularLayout_round_mode, MODE_NONE);
        typedArray.recycle();
        init();
    }

    private void init() {
        paintPath = new Path();
        paintPath.setFillType(Path.FillType.EVEN_ODD);
    }

    private void setClipPath() {
        int width = getWidth();
        int height = getHeight();
        // The mode is not part of this check because, like the radius, it is only assigned in the
        // constructor.
        if (width != mWidth || height != mHeight || radiusSize != mLastRadius) {
            mWidth = width;
            mHeight = height;
            mLastRadius = radiusSize;
            paintPath.reset();
            switch (roundMode) {
                case MODE_ALL:
                    // Giving every corner the same radius on x and y produces circular-arc
                    // corners.
                    paintPath.addRoundRect(new RectF(0, 0, mWidth, mHeight), mLastRadius, mLastRadius, Path.Direction.CW);// 直接绘制
                    break;
                case MODE_LEFT:// 只绘制左侧圆角
                    // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so a radius of 20 here rounds top-left and bottom-left and
                    // leaves the right corners square.
                    paintPath.addRoundRect(new RectF(0, 0, mWidth, mHeight), new float[]{mLastRadius, mLastRadius, 0, 0, 0, 0, mLastRadius, mLastRadius}, Path.Direction.CW);
                    break;
                case MODE_TOP:// 只绘制顶部圆角
                    paintPath.addRoundRect(new RectF(0, 0, mWidth, mHeight), new float[]{mLastRadius, mLastRadius, mLastRadius, mLastRadius, 0, 0, 0, 0}, Path.Direction.CW);
                    break;
                case MODE_RIGHT:
                    paintPath.addRoundRect(new RectF(0, 0, mWidth, mHeight), new float[]{0, 0, mLastRadius, mLastRadius, mLastRadius, mLastRadius, 0, 0}, Path.Direction.CW);
                    break;
                case MODE_BOTTOM:
                    paintPath.addRoundRect(new RectF(0, 0, mWidth, mHeight), new float[]{0, 0, 0, 0, mLastRadius, mLastRadius, mLastRadius, mLastRadius}, Path.Direction.CW);
                    break;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundMode != MODE_NONE) {
            canvas.save();// 从现在开始，调用clip等方法，都参考上一次save后的状态进行裁剪。
            // Building the path before clipPath means the clip matches the current size, so the
            // first draw after a resize rebuilds it.
            setClipPath();
            canvas.clipPath(paintPath);
            super.draw(canvas);
            // 每个save要和restore成对出现，这个方法会把画布恢复到前一个状态(save之前)。
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
