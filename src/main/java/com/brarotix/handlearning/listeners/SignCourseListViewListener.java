package com.brarotix.handlearning.listeners;

import com.brarotix.handlearning.model.SignCourseModel;

/**
 * 签到课程列表监听器
 */
public interface SignCourseListViewListener {

	/**
	 * 课程签到点击
	 * @param signCourse
	 */
	public void onCourseSignClick(SignCourseModel signCourse);

}
