/*
 * Replaces PullToRefresh (com.handmark.pulltorefresh.library.ILoadingLayout).
 * Working replacement: the labels of the header (pull-down) or footer (pull-up) loading line.
 */
package com.handmark.pulltorefresh.library;

import android.graphics.drawable.Drawable;

/**
 * The library's interface also has setLastUpdatedLabel and setTextTypeface.
 */
public interface ILoadingLayout {

	void setLoadingDrawable(Drawable drawable);

	void setPullLabel(CharSequence pullLabel);

	void setReleaseLabel(CharSequence releaseLabel);

	void setRefreshingLabel(CharSequence refreshingLabel);
}
