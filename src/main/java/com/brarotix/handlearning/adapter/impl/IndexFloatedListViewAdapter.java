/*
 * Adapter for a sticky-header list in which each course group is one row holding a course grid,
 * and getHeaderView labels that row with the group name. Data arrives through
 * setCourseGroupInfoList, which replaces the list and refreshes. The listener set through
 * setCourseInfoClickListener is passed on to each row's grid when that row is inflated.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.listeners.IndexCourseInfoClickListener;
import com.brarotix.handlearning.model.IndexCourseGroupInfoModel;
import com.brarotix.handlearning.widget.component.impl.IndexCourseInfoGridView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class IndexFloatedListViewAdapter extends BaseAdapter implements StickyListHeadersAdapter{

	private Context context;
	private List<IndexCourseGroupInfoModel> courseGroupInfoList;
	private IndexCourseInfoClickListener courseInfoClickListener;
	
	public IndexFloatedListViewAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * 设置数据
	 */
	public void setCourseGroupInfoList(List<IndexCourseGroupInfoModel> courseGroupInfoList){
		this.courseGroupInfoList = courseGroupInfoList;
		this.notifyDataSetChanged();
	}
	
	/**
	 * 课程点击监听设置
	 */
	public void setCourseInfoClickListener(IndexCourseInfoClickListener courseInfoClickListener){
		this.courseInfoClickListener = courseInfoClickListener;
	}
	
	@Override
	public int getCount() {
		// A null list, which is the state before setCourseGroupInfoList is first called, shows as
		// empty.
		return courseGroupInfoList != null ? courseGroupInfoList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return courseGroupInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(null == convertView){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_index_floated_list_view, null);
			holder = new ViewHolder();
			holder.indexCourseInfoGrid = (IndexCourseInfoGridView)convertView.findViewById(R.id.index_course_info_grid);
			// The listener is handed over only when a row is first inflated, so it must be set
			// before the list creates its rows; a row inflated earlier keeps no listener.
			if(null != courseInfoClickListener)
				holder.indexCourseInfoGrid.setCourseInfoClickListener(courseInfoClickListener);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// The grid is refilled on every bind, so a recycled row shows the group at its new
		// position.
		holder.indexCourseInfoGrid.setCourseInfo(courseGroupInfoList.get(position));
		
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder = null;
		if(null == convertView){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_index_floated_list_view_header, null);
			holder = new HeaderViewHolder();
			holder.indexCourseGroup = (TextView)convertView.findViewById(R.id.index_course_group);
			
			convertView.setTag(holder);
		}else{
			holder = (HeaderViewHolder)convertView.getTag();
		}
		
		holder.indexCourseGroup.setText(courseGroupInfoList.get(position).getGroupName());
		
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		return position;
	}
	
	final class ViewHolder{
		IndexCourseInfoGridView indexCourseInfoGrid;
	}
	
	final class HeaderViewHolder{
		TextView indexCourseGroup;
	}

}
