/*
 * Binds common-problem entries to list rows that show a title, content text and a grid of images.
 * Each row gets its own ImageListDisplayAdapter for its grid when the row is first inflated. On
 * every bind the row's text is replaced and the nested adapter receives the entry's image list, so
 * a recycled row swaps only its data and does not build a new grid adapter.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.CommonProblemInfoModel;
import com.brarotix.handlearning.widget.component.NoScrollBarGridView;

import java.util.List;

public class CommonProblemListViewAdapter extends DefaultAbstractAdapter<CommonProblemInfoModel>{

	public CommonProblemListViewAdapter(Context context, List<CommonProblemInfoModel> dataList) {
		super(context, dataList);
	}
	
	@Override
	protected View getViewByLocation(int position, View convertView,
			ViewGroup parent, CommonProblemInfoModel tempModel) {
		ViewHolder holder = null;
		if(null == convertView){
			convertView = View.inflate(getContext(), R.layout.item_common_problem_list_view, null);
			holder = new ViewHolder();
			holder.commonProblemTitleText = (TextView)convertView.findViewById(R.id.common_problem_title_text);
			holder.commonProblemContentText = (TextView)convertView.findViewById(R.id.common_problem_content_text);
			holder.commonProblemImageGridView = (NoScrollBarGridView)convertView.findViewById(R.id.common_problem_image_grid_view);
			// Created with no data; the setDataList call below fills it for whichever entry the
			// row currently shows.
			holder.imageListDisplayAdapter = new ImageListDisplayAdapter(getContext(), null);
			holder.commonProblemImageGridView.setAdapter(holder.imageListDisplayAdapter);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		holder.commonProblemTitleText.setText(tempModel.getTitle());
		holder.commonProblemContentText.setText(tempModel.getContent());
		// setDataList also notifies the nested adapter, so the grid redraws with this entry's
		// images instead of those of the entry the recycled row showed before.
		holder.imageListDisplayAdapter.setDataList(tempModel.getImageList());
		
		return convertView;
	}
	
	final class ViewHolder{
		TextView commonProblemTitleText;
		TextView commonProblemContentText;
		NoScrollBarGridView commonProblemImageGridView;
		ImageListDisplayAdapter imageListDisplayAdapter;
	}
}
