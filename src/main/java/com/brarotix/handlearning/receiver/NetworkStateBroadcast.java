/*
 * Reacts to network-change broadcasts, and only while a connection exists. On WIFI it shows a tip
 * on the top activity and starts syncing offline learning time through StudyCourseTimeDao. On any
 * connection it then asks the visible screen to reload data that failed earlier. A BaseActivity is
 * told directly. Among fragment activities, only LearningCenterActivity is handled: the broadcast
 * reaches its current fragment, or the selected child of the study fragment. Any other screen gets
 * no reload call.
 */
package com.brarotix.handlearning.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterActivity;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.base.activity.BaseFragmentActivity;
import com.brarotix.handlearning.base.fragment.BaseFragment;
import com.brarotix.handlearning.dao.impl.StudyCourseTimeDao;
import com.brarotix.handlearning.fragment.LearningCenterStudyFragment;
import com.brarotix.handlearning.utils.CommonUtils;

/**
 * 对网络变化时的状态进行处理
 */
public class NetworkStateBroadcast extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// When there is no connection the broadcast is ignored entirely.
		if (CommonUtils.isConnectedToWeb(context)) {
			// topActivity may be null. In that case the toast and the reload are skipped, but the
			// WIFI sync still starts.
			Activity topActivity = BaseApp.getTopActivity();
			// WIFI下提示并同步离线的时长到后台
			if (CommonUtils.isConnectedToWIFI(context)) {
				if (topActivity != null) {
					Toast.makeText(topActivity, R.string.network_change_to_normal_tip, Toast.LENGTH_SHORT).show();
				}
				// 开始同步离线学习时长数据
				new StudyCourseTimeDao(context).startSyncTotalLearnTime();
			}
			// 加载失败数据
			if (topActivity != null) {
				// The BaseActivity check comes first, so a BaseFragmentActivity is handled only
				// when it is not a BaseActivity.
				if (topActivity instanceof BaseActivity) {
					((BaseActivity)topActivity).reloadRecordWhenFail();
				} else if (topActivity instanceof BaseFragmentActivity) {
					BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) topActivity;
					if (baseFragmentActivity instanceof LearningCenterActivity) {
						LearningCenterActivity learningCenterActivity = (LearningCenterActivity) baseFragmentActivity;
						Fragment baseFragment = learningCenterActivity.getBaseFragmentManager().findFragmentById(R.id.learning_center_fragment);
						if (baseFragment instanceof BaseFragment) {
							BaseFragment learningFragment = (BaseFragment) baseFragment;
							// The study fragment only hosts child fragments, so the reload goes to
							// its selected child, and only if that child is a BaseFragment. Every
							// other BaseFragment in the container reloads itself.
							if (baseFragment instanceof LearningCenterStudyFragment) {
								Fragment fragment = ((LearningCenterStudyFragment) learningFragment).getSelectedFragment();
								if (fragment instanceof BaseFragment) {
									((BaseFragment) fragment).reloadRecordWhenFail();
								}
							} else {
								learningFragment.reloadRecordWhenFail();
							}
						}
					}
				}
			}
		}
	}
	
}
