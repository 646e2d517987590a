package com.brarotix.handlearning.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.brarotix.handlearning.model.IndexCourseGroupInfoModel;
import com.brarotix.handlearning.model.IndexCourseInfoModel;

/**
 * 首页课程点击监听器
 */
public interface IndexCourseInfoClickListener {

	/**
	 * 课程点击
	 * @param parent
	 * @param view
	 * @param courseGroupInfo 课程所在分组
	 * @param courseInfo 课程
	 */
	public void onCourseInfoClick(AdapterView<?> parent, View view,
			IndexCourseGroupInfoModel courseGroupInfo, IndexCourseInfoModel courseInfo);

}
