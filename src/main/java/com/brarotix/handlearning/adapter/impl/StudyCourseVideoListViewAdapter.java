/*
 * Abstract list adapter for a course's videos that highlights one selected video and notifies
 * subclasses when the selection changes. The selection is held by reference. getViewByLocation
 * compares each row's model with == to pick the highlight background and play icon.
 * setSelectedVideo redraws the list and then calls onVideoSelected. getNextVideoInfo returns the
 * item after the selection, or null at the end of the list.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.StudyCourseVideoInfoModel;

import java.util.List;

public abstract class StudyCourseVideoListViewAdapter extends DefaultAbstractAdapter<StudyCourseVideoInfoModel> {

	/**
	 * Compared by identity, so only this exact instance is highlighted. Null means no video is
	 * selected.
	 */
	private StudyCourseVideoInfoModel selectedVideo;

	public StudyCourseVideoListViewAdapter(Context context, List<StudyCourseVideoInfoModel> dataList) {
		super(context, dataList);
	}

	@Override
	protected View getViewByLocation(int location, View itemView, ViewGroup parent, StudyCourseVideoInfoModel data) {
		ViewHolder viewHolder;
		if (itemView == null) {
			itemView = View.inflate(this.getContext(), R.layout.item_study_course_video_list_view, null);
			viewHolder = new ViewHolder();
			viewHolder.container = itemView;
			viewHolder.studyCourseVideoImage = (ImageView) itemView.findViewById(R.id.study_course_video_image);
			viewHolder.studyCourseVideoNameText = (TextView) itemView.findViewById(R.id.study_course_video_name_text);
			// 保存Holder
			itemView.setTag(viewHolder);
		} else {
			// 取出Holder
			viewHolder = (ViewHolder) itemView.getTag();
		}
		// 判断是否选中的
		if (data == this.selectedVideo) {
			// Both branches set the background and the icon, because a recycled row may still show
			// the highlight from another video.
			viewHolder.container.setBackgroundColor(this.getContext().getResources().getColor(R.color.theme_alpha));
			viewHolder.studyCourseVideoImage.setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.icon_video_play_selected));
		} else {
			viewHolder.container.setBackgroundColor(this.getContext().getResources().getColor(R.color.transparent));
			viewHolder.studyCourseVideoImage.setImageDrawable(this.getContext().getResources().getDrawable(R.drawable.icon_video_play));
		}
		// 视频名称
		viewHolder.studyCourseVideoNameText.setText(data.getVideoTitle());
		// 返回布局
		return itemView;
	}

	/**
	 * 缓存
	 */
	final class ViewHolder {
		View container;
		ImageView studyCourseVideoImage;
		TextView studyCourseVideoNameText;
	}

	/**
	 * 选择视频
	 */
	public void setSelectedVideo(StudyCourseVideoInfoModel selectedVideo) {
		// 防止重复选择
		if (this.selectedVideo == selectedVideo) {
			// Selecting the same reference again, including null while nothing is selected,
			// neither redraws nor calls onVideoSelected.
			return;
		}
		// 设置值
		this.selectedVideo = selectedVideo;
		// 更新UI
		this.notifyDataSetChanged();
		// 回调
		this.onVideoSelected(this.selectedVideo);
	}

	/**
	 * 获取下一个数据源
	 */
	public StudyCourseVideoInfoModel getNextVideoInfo() {
		if (this.selectedVideo == null) {
			return null;
		}

		int count = this.getCount();
		if (count > 0) {
			int position = this.getDataList().indexOf(this.selectedVideo);
			// The pre-decrement makes count the last index. With three videos and the selection at
			// index 1, 1 < 2 returns the item at index 2; with the selection at index 2, null is
			// returned.
			if (position < --count) {
				return (StudyCourseVideoInfoModel) this.getItem(++position);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * 选择视频子类回调
	 */
	public abstract void onVideoSelected(StudyCourseVideoInfoModel selectedVideo);
}
