/*
 * Video list adapter that marks one selected video. The row whose entry is the selected instance
 * gets a tinted background and a selected play icon; all other rows get a transparent background
 * and the plain icon. setSelectedVideo changes the selection, refreshes the rows so the highlight
 * moves, and then reports the new selection to the subclass through onVideoSelected.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.IndexCourseVideoInfoModel;

import java.util.List;

public abstract class IndexCourseVideoListViewAdapter extends DefaultAbstractAdapter<IndexCourseVideoInfoModel> {

	private IndexCourseVideoInfoModel selectedVideo;
	public IndexCourseVideoListViewAdapter(Context context, List<IndexCourseVideoInfoModel> dataList) {
		super(context, dataList);
	}

	@Override
	protected View getViewByLocation(int position, View convertView, ViewGroup parent, IndexCourseVideoInfoModel tempModel) {
		ViewHolder holder = null;
		if(null == convertView){
			convertView = View.inflate(getContext(), R.layout.item_index_course_video_list_view, null);
			holder = new ViewHolder();
			holder.container = convertView;
			holder.indexCourseVideoImage = (ImageView)convertView.findViewById(R.id.index_course_video_image);
			holder.indexCourseVideoNameText = (TextView)convertView.findViewById(R.id.index_course_video_name_text);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Compared by reference, so only the exact instance passed to setSelectedVideo is
		// highlighted; an equal but separate model object is not.
		if(tempModel == selectedVideo){
			holder.container.setBackgroundColor(getContext().getResources().getColor(R.color.theme_alpha));
			holder.indexCourseVideoImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_video_play_selected));
		}else{
			// Both branches set the background and the icon because a recycled row may still carry
			// the highlight of the entry it showed before.
			holder.container.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
			holder.indexCourseVideoImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_video_play));
		}
		holder.indexCourseVideoNameText.setText(tempModel.getVideoTitle());
		
		return convertView;
	}
	
	public void setSelectedVideo(IndexCourseVideoInfoModel selectedVideo){
		// Passing the current selection again does nothing and fires no callback; passing null
		// clears the highlight and reports null.
		if(this.selectedVideo == selectedVideo)
			return;
		
		this.selectedVideo = selectedVideo;
		
		this.notifyDataSetChanged();
		onVideoSelected(this.selectedVideo);
	}
	
	public abstract void onVideoSelected(IndexCourseVideoInfoModel tempModel);
	
	final class ViewHolder{
		View container;
		ImageView indexCourseVideoImage;
		TextView indexCourseVideoNameText;
	}
}
