/*
 * Binds course-info entries to grid cells that show a course image and name. Each cell is inflated
 * once with its views cached in a holder tag. On every bind, the entry's image URL goes to
 * BaseApp.displayImage with BaseApp.option_default_course and its course name is set as text.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.model.IndexCourseInfoModel;

import java.util.List;

public class IndexCourseInfoGridViewAdapter extends DefaultAbstractAdapter<IndexCourseInfoModel> {

	public IndexCourseInfoGridViewAdapter(Context context, List<IndexCourseInfoModel> dataList) {
		super(context, dataList);
	}

	/**
	 * Declared public here, widening the protected abstract method of DefaultAbstractAdapter, so
	 * code outside the package can also build a cell for a given entry.
	 */
	@Override
	public View getViewByLocation(int position, View convertView, ViewGroup parent,
			IndexCourseInfoModel tempModel) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_index_course_info_grid_view, null);
			holder = new ViewHolder();
			holder.indexCourseInfoImage = (ImageView)convertView.findViewById(R.id.index_course_info_image);
			holder.indexCourseInfoText = (TextView)convertView.findViewById(R.id.index_course_info_text);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		BaseApp.displayImage(tempModel.getImageUrl(), holder.indexCourseInfoImage, BaseApp.option_default_course);
		holder.indexCourseInfoText.setText(tempModel.getCourseName());
		
		return convertView;
	}
	
	final class ViewHolder{
		ImageView indexCourseInfoImage;
		TextView indexCourseInfoText;
	}

}
