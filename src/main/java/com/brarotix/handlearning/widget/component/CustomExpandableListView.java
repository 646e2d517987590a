/*
 * Passes each of the three constructors straight to ExpandableStickyListHeadersListView and adds
 * no state or behaviour, so the view works exactly like that expandable sticky-header list.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.util.AttributeSet;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

/**
 * 基于 StickyListHeaders 的可展开列表。
 */
public class CustomExpandableListView extends ExpandableStickyListHeadersListView {

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableListView(Context context) {
        super(context);
    }
}
