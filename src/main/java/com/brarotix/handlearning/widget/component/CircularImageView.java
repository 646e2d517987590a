package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * The image is cropped to the largest circle that fits the view (centre-crop scaling), with an
 * optional border ring and drop shadow. Attributes (R.styleable.CircularImageView): border,
 * border_color, border_width, shadow; the theme's circularImageViewStyle gives the defaults.
 */
public class CircularImageView extends ImageView {

	private static final int DEFAULT_BORDER_COLOR = Color.WHITE;
	private static final float SHADOW_RADIUS = 4.0f;

	private boolean hasBorder;
	private int borderColor;
	private int borderWidth;
	private boolean hasShadow;

	private Paint bitmapPaint;
	private Paint borderPaint;
	private final Matrix shaderMatrix = new Matrix();

	/** The bitmap the shader was last built for, so it is built again only when it changes. */
	private Bitmap shaderBitmap;
	private BitmapShader bitmapShader;

	/** The last non-bitmap drawable and the bitmap it was drawn into. */
	private Drawable convertedDrawable;
	private Bitmap convertedBitmap;

	public CircularImageView(Context context) {
		this(context, null);
	}

	public CircularImageView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.circularImageViewStyle);
	}

	public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyleAttr, 0);
		hasBorder = a.getBoolean(R.styleable.CircularImageView_border, false);
		borderColor = a.getColor(R.styleable.CircularImageView_border_color, DEFAULT_BORDER_COLOR);
		borderWidth = a.getDimensionPixelSize(R.styleable.CircularImageView_border_width, 0);
		hasShadow = a.getBoolean(R.styleable.CircularImageView_shadow, false);
		a.recycle();

		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setStyle(Paint.Style.FILL);
		updateBorderPaint();
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
		updateBorderPaint();
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
		invalidate();
	}

	private void updateBorderPaint() {
		borderPaint.setColor(borderColor);
		if (hasShadow) {
			// The shadow layer is drawn only in software.
			setLayerType(LAYER_TYPE_SOFTWARE, null);
			borderPaint.setShadowLayer(SHADOW_RADIUS, 0.0f, SHADOW_RADIUS / 2, Color.argb(0x66, 0, 0, 0));
		} else {
			borderPaint.clearShadowLayer();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (width <= 0 || height <= 0) {
			return;
		}
		int ring = hasBorder ? borderWidth : 0;
		float shadow = hasShadow ? SHADOW_RADIUS : 0;
		float cx = getPaddingLeft() + width / 2.0f;
		float cy = getPaddingTop() + height / 2.0f;
		float outerRadius = Math.min(width, height) / 2.0f - shadow;
		float innerRadius = outerRadius - ring;
		if (innerRadius <= 0) {
			return;
		}

		// 边框（及阴影）
		if (ring > 0 || hasShadow) {
			canvas.drawCircle(cx, cy, outerRadius, borderPaint);
		}

		Bitmap bitmap = getBitmap(getDrawable());
		if (bitmap == null) {
			return;
		}
		if (bitmap != shaderBitmap) {
			shaderBitmap = bitmap;
			bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		}
		// Centre crop: the bitmap's shorter side fills the circle's diameter.
		float diameter = innerRadius * 2;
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
		if (width <= 0 || height <= 0) {
			return null;
		}
		// A drawable that is not a bitmap (a colour, a shape) is drawn once into a bitmap, kept
		// while the same drawable is shown at the same size.
		if (drawable == convertedDrawable && convertedBitmap != null
				&& convertedBitmap.getWidth() == width && convertedBitmap.getHeight() == height) {
			return convertedBitmap;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Rect bounds = new Rect(drawable.getBounds());
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		drawable.setBounds(bounds);
		convertedDrawable = drawable;
		convertedBitmap = bitmap;
		return bitmap;
	}

}
