/*
 * Shows one course group's courses in a grid and reports taps on them. Each constructor runs init,
 * which binds an adapter to a list this view owns. setCourseInfo refills that same list object in
 * place and then notifies the adapter. A tap looks up the course at the tapped position in that
 * list and passes it, with the stored group, to the listener set through
 * setCourseInfoClickListener, if there is one.
 */
package com.brarotix.handlearning.widget.component.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.brarotix.handlearning.adapter.impl.IndexCourseInfoGridViewAdapter;
import com.brarotix.handlearning.listeners.IndexCourseInfoClickListener;
import com.brarotix.handlearning.model.IndexCourseGroupInfoModel;
import com.brarotix.handlearning.model.IndexCourseInfoModel;
import com.brarotix.handlearning.widget.component.NoScrollBarGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页频道课程信息表格
 */
public class IndexCourseInfoGridView extends NoScrollBarGridView {

	private List<IndexCourseInfoModel> courseInfoList;
	private IndexCourseGroupInfoModel courseGroupInfo;
	private IndexCourseInfoGridViewAdapter courseInfoGridViewAdater;
	private IndexCourseInfoClickListener courseInfoClickListener;
	
	public IndexCourseInfoGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public IndexCourseInfoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public IndexCourseInfoGridView(Context context) {
		super(context);
		init();
	}

	private void init() {
		courseInfoList = new ArrayList<IndexCourseInfoModel>();
		// The adapter is given this list object itself, and setCourseInfo only changes the list's
		// contents before calling notifyDataSetChanged.
		courseInfoGridViewAdater = new IndexCourseInfoGridViewAdapter(getContext(), courseInfoList);
		setAdapter(courseInfoGridViewAdater);
		setOnItemClickListener(itemClickListener);
	}
	
	public void setCourseInfoClickListener(IndexCourseInfoClickListener courseInfoClickListener) {
		this.courseInfoClickListener = courseInfoClickListener;
	}
	
	public void setCourseInfo(IndexCourseGroupInfoModel courseGroupInfo) {
		// Clearing first means a group whose course list is null leaves the grid empty instead of
		// still showing the previous group's courses.
		courseInfoList.clear();
		this.courseGroupInfo = courseGroupInfo;
		List<IndexCourseInfoModel> courseList = courseGroupInfo.getCourseList();
		if (courseList != null) {
			courseInfoList.addAll(courseList);
		}
		courseInfoGridViewAdater.notifyDataSetChanged();
	}
	
	OnItemClickListener itemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (courseInfoClickListener != null) {
				// The position indexes the same list the adapter was built on. When no listener is
				// set, taps do nothing.
				IndexCourseInfoModel courseInfo = courseInfoList.get(position);
				courseInfoClickListener.onCourseInfoClick(parent, view, courseGroupInfo, courseInfo);
			}
		}
	};
}
