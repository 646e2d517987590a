/*
 * Draws the view's image as a filled circle. onDraw finds the largest circle inside the padded
 * area, gets a bitmap from the current drawable through getBitmap, and paints the circle with a
 * shader whose matrix scales and centres that bitmap. Drawables that are not bitmaps are rendered
 * into a new bitmap at their intrinsic size, or at the view's size when they report none.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brarotix.handlearning.R;

/**
 * 圆形图片。
 * The image is cropped to the largest circle that fits the view (centre-crop scaling).
 */
public class CircularImageView extends ImageView {

	private Paint bitmapPaint;
	/**
	 * Reused by every draw and reset before each use, so an earlier frame's scale and translation
	 * don't add up.
	 */
	private final Matrix shaderMatrix = new Matrix();

	public CircularImageView(Context context) {
		this(context, null);
	}

	public CircularImageView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.circularImageViewStyle);
	}

	public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (width <= 0 || height <= 0) {
			return;
		}
		float cx = getPaddingLeft() + width / 2.0f;
		float cy = getPaddingTop() + height / 2.0f;
		float innerRadius = Math.min(width, height) / 2.0f;

		Bitmap bitmap = getBitmap(getDrawable());
		if (bitmap == null) {
			return;
		}
		BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// Centre crop: the bitmap's shorter side fills the circle's diameter.
		float diameter = innerRadius * 2;
		// Example: a 200x100 content area gives radius 50 and diameter 100; a 400x300 bitmap gets
		// scale 100/300, becomes about 133x100, and is shifted by (100-66.7, 50-50), which leaves
		// its middle under the circle.
		float scale = diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
		shaderMatrix.reset();
		shaderMatrix.setScale(scale, scale);
		shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2.0f, cy - bitmap.getHeight() * scale / 2.0f);
		bitmapShader.setLocalMatrix(shaderMatrix);
		bitmapPaint.setShader(bitmapShader);
		canvas.drawCircle(cx, cy, innerRadius, bitmapPaint);
	}

	/**
	 * 获取Drawable对应的Bitmap
	 */
	private Bitmap getBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
		int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
		// Zero here means the drawable has no intrinsic size and the view is not laid out yet;
		// onDraw then draws nothing.
		if (width <= 0 || height <= 0) {
			return null;
		}
		// A drawable that is not a bitmap (a colour, a shape) is drawn into a bitmap.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The drawable's bounds are saved and put back, so drawing it into the bitmap doesn't move
		// where it is drawn elsewhere.
		Rect bounds = new Rect(drawable.getBounds());
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		drawable.setBounds(bounds);
		return bitmap;
	}

}
