/*
 * Adds the header stretch on top of ScrollView's touch handling. dispatchTouchEvent watches each
 * gesture; once a pull starts it consumes the moves and drives setPullOffset instead of scrolling.
 * On release, resetPull animates the offset back to zero through the same method. setPullOffset is
 * the single place that clamps the offset, resizes the header and shifts the content. setHeader
 * must be called first; without a header the view only scrolls and reports positions to the
 * listener.
 */
package com.brarotix.handlearning.thirdparty.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.brarotix.handlearning.listeners.CustomScrollListener;

/**
 * 下拉拉伸头部的滚动视图。
 * Dragging down while the view is scrolled to the top stretches the header (its height grows
 * by half the drag); letting go springs it back. The header may sit inside the content or
 * behind this view: in the second case the content is moved down with the stretch as well.
 * The stretch is limited to a third of this view.
 */
public class PullScrollView extends ScrollView {

	/** 拉伸距离与手指移动距离之比 */
	private static final float PULL_RATIO = 0.5f;

	/** 回弹动画时长 */
	private static final long RESET_DURATION = 300;

	/** 头部视图 */
	private View header;
	/** 头部布局高度的原值（拉伸结束后恢复） */
	private int headerParamsHeight;
	/** 拉伸开始时头部的实际高度 */
	private int headerStartHeight;

	/**
	 * Minimum travel in pixels from the down point before a downward drag may start a pull, taken
	 * from the system's scaled touch slop.
	 */
	private int touchSlop;
	private float downY;
	/**
	 * Y of the previous event; each move uses the step since it as dy, not the total drag.
	 */
	private float lastY;
	private boolean pulling = false;
	/**
	 * Current stretch in pixels, kept between 0 and getMaxPullOffset() by setPullOffset.
	 */
	private float pullOffset = 0;
	private ValueAnimator resetAnimator;

	private CustomScrollListener scrollListener;

	public PullScrollView(Context context) {
		this(context, null);
	}

	public PullScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Turns off the built-in overscroll effect, so only the header stretch reacts to a drag at
		// the top.
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	/**
	 * 设置头部视图
	 * @param header
	 */
	public void setHeader(View header) {
		this.header = header;
	}

	/**
	 * 设置滚动监听器（CustomScrollListener 的构造方法调用）
	 * @param scrollListener
	 */
	public void setScrollListener(CustomScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScroll(t);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (header == null) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			lastY = downY;
			break;
		case MotionEvent.ACTION_MOVE:
			float y = ev.getY();
			float dy = y - lastY;
			lastY = y;
			if (pulling) {
				// Half of each finger step is added. For example, at offset 40 a move of +10 gives
				// 45 and a move of -10 gives 35, clamped by setPullOffset.
				setPullOffset(pullOffset + dy * PULL_RATIO);
				if (pullOffset <= 0) {
					// Back at rest: the rest of the gesture scrolls as usual, from a new down.
					pulling = false;
					MotionEvent down = MotionEvent.obtain(ev);
					down.setAction(MotionEvent.ACTION_DOWN);
					super.dispatchTouchEvent(down);
					down.recycle();
				}
				// Consumed moves never reach ScrollView, so the content does not scroll while the
				// header stretches.
				return true;
			}
			// Take slop 8 and a down at y 100. A move to 106 (total 6) still goes to ScrollView. A
			// further move to 112 (total 12) starts the pull at offset (112-106)*0.5 = 3.
			if (getScrollY() == 0 && dy > 0 && y - downY > touchSlop) {
				startPull();
				// The children lose this gesture, so a drag never ends in a click.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				setPullOffset(dy * PULL_RATIO);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// ScrollView was already sent a cancel when the pull began, so this event is consumed
			// and the header springs back.
			if (pulling) {
				pulling = false;
				resetPull();
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 开始拉伸
	 */
	private void startPull() {
		if (resetAnimator != null) {
			resetAnimator.cancel();
			resetAnimator = null;
		}
		// Sizes are captured only while no stretch is applied. headerParamsHeight is what
		// setPullOffset restores at 0, and headerStartHeight is the base it adds the offset to.
		if (pullOffset <= 0) {
			ViewGroup.LayoutParams params = header.getLayoutParams();
			headerParamsHeight = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
			headerStartHeight = header.getHeight();
		}
		pulling = true;
	}

	/**
	 * 最大拉伸距离
	 */
	private int getMaxPullOffset() {
		// For example, a 900 px view allows at most 300 px of stretch, which is 600 px of finger
		// travel at PULL_RATIO 0.5.
		return getHeight() / 3;
	}

	/**
	 * 设置拉伸距离：头部加高，头部不在内容中时内容随之下移
	 */
	private void setPullOffset(float offset) {
		pullOffset = Math.max(0, Math.min(offset, getMaxPullOffset()));
		ViewGroup.LayoutParams params = header.getLayoutParams();
		// The header is not resized until a pull has captured a laid-out height. For example, a
		// 200 px header at offset 50 gets height 250, and at 0 it gets back its saved layout
		// height, such as WRAP_CONTENT.
		if (params != null && headerStartHeight > 0) {
			params.height = pullOffset > 0 ? headerStartHeight + (int) pullOffset : headerParamsHeight;
			header.setLayoutParams(params);
		}
		if (getChildCount() > 0 && !isInContent(header)) {
			getChildAt(0).setTranslationY(pullOffset);
		}
	}

	/**
	 * 回弹
	 */
	private void resetPull() {
		// Nothing to animate, but applying 0 still restores the header's layout height and the
		// content's translation.
		if (pullOffset <= 0) {
			setPullOffset(0);
			return;
		}
		resetAnimator = ValueAnimator.ofFloat(pullOffset, 0);
		resetAnimator.setDuration(RESET_DURATION);
		resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setPullOffset((Float) animation.getAnimatedValue());
			}
		});
		resetAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Animator.cancel also runs this, so cancelling in startPull leaves the offset at
				// exactly 0.
				setPullOffset(0);
			}
		});
		resetAnimator.start();
	}

	/**
	 * 视图是否在本滚动视图的内容中
	 */
	private boolean isInContent(View view) {
		// Walks the parent chain to the root, so this view counts as a container whether it is the
		// direct parent or a further ancestor.
		ViewParent parent = view.getParent();
		while (parent != null) {
			if (parent == this) {
				return true;
			}
			parent = parent.getParent();
		}
		return false;
	}

}
