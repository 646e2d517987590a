/*
 * Turns a fixed list of views into an endless pager by mapping each position onto the list with
 * the remainder. The same view objects are reused: when a view is needed again, it is taken out of
 * any other parent first.
 */
package com.brarotix.handlearning.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

/**
 * Endless pager over a fixed list of ready-made views: the count is Integer.MAX_VALUE and
 * position p shows view p % size. The caller gives at least four views, so one view is never
 * needed at two of the (at most three) live positions.
 */
public class DefaultLoopPagerAdapter extends PagerAdapter {
	private List<View> pagerViewList;

	public DefaultLoopPagerAdapter(List<View> pagerViewList) {
		this.pagerViewList = pagerViewList;
	}

	@Override
	public int getCount() {
		// An empty or null list gives zero pages, so the pager never calls instantiateItem for it.
		return (pagerViewList != null && !pagerViewList.isEmpty()) ? Integer.MAX_VALUE : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view may already have been taken by a newer position; only a view still in this
		// container is removed.
		View view = (View) object;
		if (view.getParent() == container) {
			container.removeView(view);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (!pagerViewList.isEmpty()) {
			// With 5 views, position 12 shows view 12 % 5 = 2.
			View view = pagerViewList.get(position % pagerViewList.size());
			ViewParent vp = view.getParent();
			// A view can have only one parent; adding it while another parent still holds it would
			// throw IllegalStateException, hence the removal first.
			if (vp != null) {
				// 说明该view已经存在别的容器 需要先清除
				if (vp != container) {
					((ViewGroup) vp).removeView(view);
					container.addView(view);
				}
			} else {
				container.addView(view);
			}
			// If the view is already in this container, it is returned as is, with no second add.
			return view;
		}
		// Only reached for an empty list, which the zero count normally prevents.
		return null;
	}
}
