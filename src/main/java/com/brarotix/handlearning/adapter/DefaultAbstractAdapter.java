/*
 * Base list adapter that keeps a typed data list and passes each in-range row, with the item at
 * that position, to the subclass's getViewByLocation. Subclasses supply only the view binding and,
 * if they need it, a per-item enabled flag. setDataList swaps the whole list and triggers a
 * refresh.
 */
package com.brarotix.handlearning.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class DefaultAbstractAdapter<T> extends BaseAdapter {
	protected List<T> dataList;
	private Context context;
	public DefaultAbstractAdapter(Context context, List<T> dataList){
		this.context = context;
		this.dataList = dataList;
	}

	public int getCount() {
		// A null list counts as empty, so an adapter built with null shows no rows until
		// setDataList is called.
		return dataList != null ? dataList.size() : 0;
	}

	public Object getItem(int position) {
		return dataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if(getCount() > position){
			return getViewByLocation(position, convertView, parent, dataList.get(position));
		}
		
		return null;
	}
	
	public boolean isEnabled(int position) {
		if(getCount() > position){
			return isEnabledByLocation(position, dataList.get(position));
		}
		
		return false;
	}
	
	/**
	 * 加载不同的Item
	 * @param position	item位置索引
	 * @param convertView	item对应的view
	 * @param parent	对应的父view
	 * @param tempModel	数据实体对象
	 * @return 
	 */
	protected abstract View getViewByLocation(int position, View convertView, ViewGroup parent, T tempModel);
	
	/**
	 * item是否可用
	 * @param position	item位置索引
	 * @param tempModel	数据实体对象
	 * @return 默认为true
	 */
	protected boolean isEnabledByLocation(int position, T tempModel){
		return true;
	}
	
	public void setDataList(List<T> dataList){
		this.dataList = dataList;
		// The reference is stored as given, not copied; the notify makes the attached view query
		// the count and rows again.
		this.notifyDataSetChanged();
	}
	
	public Context getContext(){
		return context;
	}
	
	public List<T> getDataList(){
		return dataList;
	}
}
