/*
 * Day cell for the sign-in calendar that draws its own state. When selected it draws a filled
 * theme-coloured circle; otherwise, when it is today, it draws a default-coloured circle. The day
 * text is drawn 2 px higher than usual, and a signed day gets a small yellow dot near the bottom.
 * The cell keeps its own selected flag in place of the framework's, and each setter stores its
 * value and posts an invalidate so the next draw shows it.
 */
package com.brarotix.handlearning.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.brarotix.handlearning.R;

import java.util.Date;

/**
 * 学习中心签到日历组件的天数
 */
public class LearningCenterSignCalendarDay extends TextView {

	private int weekIndex;
	private Date date;
	private String dateText;
	
	private Paint paint;
	private boolean isToday;
	private boolean isSelected;
	private boolean isSign;
	
	public LearningCenterSignCalendarDay(Context context) {
		super(context);
		initView();
	}
	
	public LearningCenterSignCalendarDay(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public LearningCenterSignCalendarDay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		setGravity(Gravity.CENTER);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		initText();
	}
	
	private void initText() {
		// Selected days get white text over the filled circle, and all other days get gray text.
		setTextColor(getResources().getColor(isSelected ? R.color.white : R.color.gray));
	}
	
	@Override
	public boolean isSelected() {
		return isSelected;
	}

	@Override
	public void setSelected(boolean selected) {
		// super.setSelected is not called, so only this class's flag changes and the framework's
		// selected state is left as it was.
		this.isSelected = selected;
		initText();
		postInvalidate();
	}

	public boolean isToday() {
		return isToday;
	}

	public void setToday(boolean isToday) {
		this.isToday = isToday;
		postInvalidate();
	}

	public boolean isSign() {
		return isSign;
	}

	public void setSign(boolean isSign) {
		this.isSign = isSign;
		postInvalidate();
	}
	
	public void setCalendarDay(int weekIndex, Date date, String dateText, boolean isToday, boolean isSign, CharSequence dayText) {
		this.weekIndex = weekIndex;
		this.date = date;
		this.dateText = dateText;
		this.isToday = isToday;
		this.isSign = isSign;
		setText(dayText);
		postInvalidate();
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		final int width = getWidth();
		final int height = getHeight();
		if (isSelected) {
			// The radius is half the shorter side, so the circle touches the nearer edges. For
			// example, a 60×80 cell gives radius 30.
			int radius = Math.min(width, height) / 2;
			paint.setColor(getResources().getColor(R.color.theme));
			canvas.drawCircle(width / 2, height / 2, radius, paint);
		} else if (isToday) {
			int radius = Math.min(width, height) / 2;
			paint.setColor(getResources().getColor(R.color.default_color));
			canvas.drawCircle(width / 2, height / 2, radius, paint);
		}
		// Saving and restoring the canvas limits the −2 px shift to the text, so the sign dot
		// drawn afterwards is not moved.
		canvas.save();
		canvas.translate(0f, -2);
		super.onDraw(canvas);
		canvas.restore();
		// 已签到的日期下方绘制标记点
		if (isSign) {
			paint.setColor(getResources().getColor(R.color.yellow));
			// The dot has radius 4 and is centred at four fifths of the height, for example y 64
			// in an 80 px tall cell.
			canvas.drawCircle(width / 2, height * 4 / 5, 4, paint);
		}
	}

	public int getWeekIndex() {
		return weekIndex;
	}

	public Date getDate() {
		return date;
	}

	public String getDateText() {
		return dateText;
	}
}
