/*
 * Replaces PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase).
 * Working replacement, written from its one caller (LearningCenterCourseSignRecordActivity):
 * a vertical LinearLayout of a header line, the refreshable view and a footer line. Dragging past
 * the start of the content (mode allows PULL_FROM_START) calls onPullDownToRefresh, past its end
 * (mode allows PULL_FROM_END) onPullUpToRefresh, once the pull is longer than 48dp. While
 * refreshing, the header or footer shows its refreshing label until onRefreshComplete().
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends View> {

		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;
	private final int touchSlop;
	private final int pullDistance;

	private Mode mode = Mode.PULL_FROM_START;
	private Mode currentMode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> onRefreshListener2;
	private boolean refreshing;
	private boolean beingDragged;
	private float initialX;
	private float initialY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
				getResources().getDisplayMetrics());

		headerLayout = new LoadingLayout(context, "下拉刷新", "释放刷新", "正在刷新...");
		footerLayout = new LoadingLayout(context, "上拉加载更多", "释放加载", "正在加载...");
		refreshableView = createRefreshableView(context, attrs);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the content shows its first row, so a pull down may start. */
	protected abstract boolean isReadyForPullStart();

	/** True when the content shows its last row, so a pull up may start. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	/**
	 * The caller asks for one end at a time: (true, false) or (false, true).
	 *
	 * @return the header (includeStart) or else the footer, whose labels the caller sets
	 */
	public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		// Passing true for both gives only the header here; the library returns a proxy that sets
		// labels on both ends.
		return includeStart ? headerLayout : footerLayout;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
	}

	/** Sets the modes a pull may start in; the current mode becomes PULL_FROM_START for BOTH. */
	public final void setMode(Mode mode) {
		if (mode != this.mode) {
			this.mode = mode;
			currentMode = (mode == Mode.BOTH) ? Mode.PULL_FROM_START : mode;
		}
	}

	/** Sets which end the next setRefreshing() refreshes. */
	public final void setCurrentMode(Mode currentMode) {
		this.currentMode = currentMode;
	}

	/**
	 * Starts a refresh as if the user had pulled in the current mode: shows the refreshing label
	 * and calls onPullUpToRefresh for PULL_FROM_END, onPullDownToRefresh otherwise. Does nothing
	 * while a refresh is running.
	 */
	public final void setRefreshing(boolean doScroll) {
		// doScroll is ignored here. With true, the library scrolls the header or footer into view
		// before the listener runs.
		if (refreshing) return;
		refreshing = true;
		beingDragged = false;
		if (currentMode == Mode.PULL_FROM_END) {
			headerLayout.reset();
			footerLayout.refreshing();
			if (onRefreshListener2 != null) onRefreshListener2.onPullUpToRefresh(this);
		} else {
			footerLayout.reset();
			headerLayout.refreshing();
			if (onRefreshListener2 != null) onRefreshListener2.onPullDownToRefresh(this);
		}
	}

	/** Ends the running refresh and hides the header and footer lines. */
	public final void onRefreshComplete() {
		refreshing = false;
		headerLayout.reset();
		footerLayout.reset();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (mode == Mode.DISABLED || refreshing) return false;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				initialX = event.getX();
				initialY = event.getY();
				beingDragged = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!beingDragged) startDragIfPulled(event);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				beingDragged = false;
				break;
		}
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mode == Mode.DISABLED || refreshing) return false;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				initialX = event.getX();
				initialY = event.getY();
				beingDragged = false;
				return (mode.permitsPullFromStart() && isReadyForPullStart())
						|| (mode.permitsPullFromEnd() && isReadyForPullEnd());
			case MotionEvent.ACTION_MOVE:
				if (!beingDragged) startDragIfPulled(event);
				if (beingDragged) {
					LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
					// The threshold here is a fixed 48dp of raw finger travel. The library moves
					// the content with the finger and compares the pull with the header's height.
					if (Math.abs(event.getY() - initialY) >= pullDistance) {
						layout.releaseToRefresh();
					} else {
						layout.pullToRefresh();
					}
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (beingDragged) {
					beingDragged = false;
					if (event.getActionMasked() == MotionEvent.ACTION_UP
							&& Math.abs(event.getY() - initialY) >= pullDistance) {
						setRefreshing(true);
					} else {
						headerLayout.reset();
						footerLayout.reset();
					}
					return true;
				}
				break;
		}
		return false;
	}

	private void startDragIfPulled(MotionEvent event) {
		float dy = event.getY() - initialY;
		float dx = event.getX() - initialX;
		if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) return;
		if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
			currentMode = Mode.PULL_FROM_START;
			beingDragged = true;
		} else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
			currentMode = Mode.PULL_FROM_END;
			beingDragged = true;
		}
	}

	/** The header or footer line: hidden when idle, else shows the label of its state. */
	static final class LoadingLayout extends TextView implements ILoadingLayout {

		private CharSequence pullLabel;
		private CharSequence releaseLabel;
		private CharSequence refreshingLabel;
		private int state;									// 0 hidden, 1 pull, 2 release, 3 refreshing

		LoadingLayout(Context context, CharSequence pullLabel, CharSequence releaseLabel,
				CharSequence refreshingLabel) {
			super(context);
			this.pullLabel = pullLabel;
			this.releaseLabel = releaseLabel;
			this.refreshingLabel = refreshingLabel;
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
					context.getResources().getDisplayMetrics());
			setPadding(padding, padding, padding, padding);
			setGravity(Gravity.CENTER);
			setVisibility(GONE);
		}

		private void show(int state) {
			this.state = state;
			setText(state == 1 ? pullLabel : (state == 2 ? releaseLabel : refreshingLabel));
			setVisibility(VISIBLE);
		}

		void pullToRefresh() {
			show(1);
		}

		void releaseToRefresh() {
			show(2);
		}

		void refreshing() {
			show(3);
		}

		void reset() {
			state = 0;
			setVisibility(GONE);
		}

		@Override
		public void setLoadingDrawable(Drawable drawable) {
			// A still icon left of the text; the library shows it in its animated image view.
			setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		}

		@Override
		public void setPullLabel(CharSequence pullLabel) {
			this.pullLabel = pullLabel;
			if (state == 1) show(1);
		}

		@Override
		public void setReleaseLabel(CharSequence releaseLabel) {
			this.releaseLabel = releaseLabel;
			if (state == 2) show(2);
		}

		@Override
		public void setRefreshingLabel(CharSequence refreshingLabel) {
			this.refreshingLabel = refreshingLabel;
			if (state == 3) show(3);
		}
	}
}
