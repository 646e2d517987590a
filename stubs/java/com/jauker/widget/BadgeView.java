/*
 * Replaces the BadgeView library (com.jauker.widget.BadgeView).
 * Working replacement, written from its callers: a TextView badge laid over its target view.
 * setTargetView puts the target and the badge in one FrameLayout where the target was (or adds
 * the badge to the target's parent when that is already a FrameLayout); gravity and margins (dip)
 * place the badge in that frame. With hide-on-null, an empty text or a count of 0 hides it.
 */
package com.jauker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {

	private boolean hideOnNull = true;

	public BadgeView(Context context) {
		super(context);
		setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		setPadding(dip2Px(5), dip2Px(1), dip2Px(5), dip2Px(1));
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.RED);
		background.setCornerRadius(dip2Px(9));
		setBackgroundDrawable(background);
		setText(getText());
	}

	/**
	 * Shows the text; with hide-on-null, null, empty or "0" hides the badge, anything else shows it.
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		if (hideOnNull && (text == null || text.toString().trim().length() == 0 || "0".equals(text.toString().trim()))) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
		}
		super.setText(text, type);
	}

	public void setHideOnNull(boolean hideOnNull) {
		this.hideOnNull = hideOnNull;
		setText(getText());
	}

	public void setBadgeCount(int count) {
		setText(String.valueOf(count));
	}

	public void setBadgeGravity(int gravity) {
		FrameLayout.LayoutParams params = badgeParams();
		params.gravity = gravity;
		setLayoutParams(params);
	}

	/**
	 * Margins in dip from the edges of the badge's frame.
	 */
	public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
		FrameLayout.LayoutParams params = badgeParams();
		params.leftMargin = dip2Px(leftDipMargin);
		params.topMargin = dip2Px(topDipMargin);
		params.rightMargin = dip2Px(rightDipMargin);
		params.bottomMargin = dip2Px(bottomDipMargin);
		setLayoutParams(params);
	}

	/**
	 * Lays the badge over target. A target without a parent can hold the badge only when it is a
	 * FrameLayout itself; any other such target leaves the badge unplaced.
	 */
	public void setTargetView(View target) {
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
		if (target == null) return;

		ViewParent parent = target.getParent();
		if (parent instanceof FrameLayout) {
			((FrameLayout) parent).addView(this);
		} else if (parent instanceof ViewGroup) {
			ViewGroup parentGroup = (ViewGroup) parent;
			int index = parentGroup.indexOfChild(target);
			ViewGroup.LayoutParams targetParams = target.getLayoutParams();
			parentGroup.removeView(target);

			FrameLayout badgeContainer = new FrameLayout(getContext());
			parentGroup.addView(badgeContainer, index, targetParams);
			badgeContainer.addView(target, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			badgeContainer.addView(this);
		} else if (parent == null && target instanceof FrameLayout) {
			((FrameLayout) target).addView(this);
		}
	}

	private FrameLayout.LayoutParams badgeParams() {
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params instanceof FrameLayout.LayoutParams) {
			return (FrameLayout.LayoutParams) params;
		}
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
	}

	private int dip2Px(float dip) {
		return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
	}
}
