/*
 * Draws a rotating arc and animates it itself. start sets the running flag and schedules run; run
 * advances startAngle, invalidates and schedules itself again one frame later; stop clears the
 * flag and drops the pending call. draw works out stroke and radius from the current bounds every
 * time, so the arc follows any resize.
 */
package com.brarotix.handlearning.widget.component;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * 旋转的进度圆弧。
 * A three-quarter arc, centred in the bounds, that turns once a second while running. Its
 * intrinsic size is 24dp. It animates itself through scheduleSelf, so it stops by itself once
 * it is taken off its view (no callback any more).
 */
public class ProgressDrawable extends Drawable implements Animatable, Runnable {

	/** 每帧间隔（毫秒） */
	private static final long FRAME_DURATION = 1000 / 60;

	/** 旋转一周的时长（毫秒） */
	private static final long ROTATION_DURATION = 1000;

	/** 圆弧角度 */
	private static final float SWEEP_ANGLE = 270.0f;

	private static final int INTRINSIC_SIZE_DP = 24;

	private final Paint paint;
	private final RectF arcRect = new RectF();
	private float startAngle = 0.0f;
	/**
	 * Checked by run, so a call still queued when stop runs does nothing and ends the chain.
	 */
	private boolean running = false;

	public ProgressDrawable() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(Color.GRAY);
	}

	/**
	 * 设置圆弧颜色
	 * @param color
	 */
	public void setColor(int color) {
		paint.setColor(color);
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		float size = Math.min(bounds.width(), bounds.height());
		if (size <= 0) {
			return;
		}
		// The stroke is a tenth of the shorter side, at least 1px, and the radius subtracts it so
		// the stroke stays inside the bounds: 48px bounds give a 4.8px stroke and radius 21.6.
		float strokeWidth = Math.max(1.0f, size / 10.0f);
		paint.setStrokeWidth(strokeWidth);
		float radius = (size - strokeWidth) / 2.0f;
		arcRect.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
				bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
		canvas.drawArc(arcRect, startAngle, SWEEP_ANGLE, false, paint);
	}

	@Override
	public void start() {
		running = true;
		// Scheduling again is harmless and restarts a chain that stopped while the drawable had
		// no callback.
		unscheduleSelf(this);
		scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DURATION);
	}

	@Override
	public void stop() {
		running = false;
		unscheduleSelf(this);
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public void run() {
		if (!running) {
			return;
		}
		// FRAME_DURATION is 16 by integer division, so each frame adds 5.76 degrees and a full
		// turn takes 62.5 frames, about one second; the modulo keeps the angle below 360.
		startAngle = (startAngle + 360.0f * FRAME_DURATION / ROTATION_DURATION) % 360.0f;
		invalidateSelf();
		scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DURATION);
	}

	@Override
	public int getIntrinsicWidth() {
		// Uses the system display metrics rather than a context's: at density 2.0 this gives 48px.
		return (int) (INTRINSIC_SIZE_DP * Resources.getSystem().getDisplayMetrics().density);
	}

	@Override
	public int getIntrinsicHeight() {
		return getIntrinsicWidth();
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

}
