/*
 * Binds teacher models into list rows: portrait, name and introduction. A ViewHolder is stored as
 * the row's tag, so a recycled row skips inflation and findViewById lookups.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.model.StudyCourseTeacherInfoModel;
import com.brarotix.handlearning.widget.component.CircularImageView;

import java.util.List;

/**
 * 介绍界面教师
 * 
 */
public class StudyCourseTeacherListViewAdapter extends DefaultAbstractAdapter<StudyCourseTeacherInfoModel> {

	public StudyCourseTeacherListViewAdapter(Context context, List<StudyCourseTeacherInfoModel> dataList) {
		super(context, dataList);
	}

	/**
	 * Every field is reassigned on each call, so a recycled row never shows the previous teacher.
	 * The portrait goes through BaseApp.displayImage with the default-avatar option.
	 */
	@Override
	protected View getViewByLocation(int location, View itemView, ViewGroup parent, StudyCourseTeacherInfoModel data) {
		ViewHolder viewHolder;
		// A null itemView means the list has no recycled row to offer, so the layout is inflated
		// and its views are looked up once.
		if (itemView == null) {
			// 填充布局
			itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_study_course_introduce_teacher_list_view, null);
			// 初始化ViewHolder
			viewHolder = new ViewHolder();
			// 获取数据容器控件
			viewHolder.introduceTeacherImageView = (CircularImageView) itemView.findViewById(R.id.introduce_teacher_image_view);
			viewHolder.introduceTeacherNameText = (TextView) itemView.findViewById(R.id.introduce_teacher_name_text);
			viewHolder.introduceTeacherDescText = (TextView) itemView.findViewById(R.id.introduce_teacher_desc_text);
			// 设置TAG
			itemView.setTag(viewHolder);
		} else {
			// 获取ViewHolder中的缓存
			viewHolder = (ViewHolder) itemView.getTag();
		}

		// 设置数据
		BaseApp.displayImage(data.getPortraitUrl(), viewHolder.introduceTeacherImageView, BaseApp.option_default_avatar);
		viewHolder.introduceTeacherNameText.setText(data.getUsername());
		viewHolder.introduceTeacherDescText.setText(data.getUserIntro());

		return itemView;
	}

	/**
	 * 用户缓存控件ViewHolder
	 */
	final class ViewHolder {
		/**
		 * Views found once per inflated row and reused on every later bind of that row.
		 */
		CircularImageView introduceTeacherImageView;
		TextView introduceTeacherNameText;
		TextView introduceTeacherDescText;
	}
}
