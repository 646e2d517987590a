/*
 * Shows course groups in a list with sticky headers, backed by one adapter that is created lazily.
 * addListAdapter must run before setCourseInfoClickListener or setCourseGroupInfoList, because
 * both pass straight to the adapter field, which stays null until then. Each time a different
 * header becomes sticky, its background is replaced from a drawable resource and started as a
 * frame animation.
 */
package com.brarotix.handlearning.widget.component.impl;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.IndexFloatedListViewAdapter;
import com.brarotix.handlearning.listeners.IndexCourseInfoClickListener;
import com.brarotix.handlearning.model.IndexCourseGroupInfoModel;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 首页频道浮动列表
 */
public class IndexFloatedListView extends StickyListHeadersListView {

	private IndexFloatedListViewAdapter floatedListViewAdapter;
	
	public IndexFloatedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public IndexFloatedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public IndexFloatedListView(Context context) {
		super(context);
		init();
	}
	
	private void init() {
		setOnStickyHeaderChangedListener(stickyHeaderChangedListener);
	}
	
	public void addListAdapter() {
		// The guard makes repeated calls keep the first adapter and the data it holds, instead of
		// resetting the list.
		if (floatedListViewAdapter == null) {
			floatedListViewAdapter = new IndexFloatedListViewAdapter(getContext());
			setAdapter(floatedListViewAdapter);
		}
	}
	
	public void setCourseInfoClickListener(IndexCourseInfoClickListener listener) {
		floatedListViewAdapter.setCourseInfoClickListener(listener);
	}
	
	public void setCourseGroupInfoList(List<IndexCourseGroupInfoModel> dataList) {
		floatedListViewAdapter.setCourseGroupInfoList(dataList);
	}
	
	OnStickyHeaderChangedListener stickyHeaderChangedListener = new OnStickyHeaderChangedListener() {
		
		@Override
		public void onStickyHeaderChanged(StickyListHeadersListView listView, View header, int position, long id) {
			header.setBackgroundResource(R.drawable.bg_floated_list_layer);
			// The cast requires bg_floated_list_layer to be an animation drawable. The background
			// is set again on every header change, so the animation is started again each time.
			AnimationDrawable animationDrawable = (AnimationDrawable)header.getBackground();
			animationDrawable.start();
		}
	};
}
