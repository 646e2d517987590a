/*
 * Plays course videos in a media player placed above three tabs (chapters, homework, introduction)
 * and records how far each video has been watched. The chapter fragment and the player share state
 * through this activity's public getters and setters, chiefly selectedVideoInfo, which gates
 * progress recording and the next-video prompt. The player calls timeUpgradeAdapter periodically
 * to save the position through StudyCourseTimeDao, and onDestroy starts syncing that recorded time
 * for the course.
 */
package com.brarotix.handlearning.activity;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.activity.BaseFragmentActivity;
import com.brarotix.handlearning.bean.DefaultVideoInfo;
import com.brarotix.handlearning.dao.impl.StudyCourseTimeDao;
import com.brarotix.handlearning.fragment.LearningCenterCourseChapterFragment;
import com.brarotix.handlearning.fragment.LearningCenterCourseHomeworkFragment;
import com.brarotix.handlearning.fragment.LearningCenterCourseIntroduceFragment;
import com.brarotix.handlearning.listeners.CustomMediaPlayerListener;
import com.brarotix.handlearning.model.StudyCourseInfoModel;
import com.brarotix.handlearning.model.StudyCourseVideoInfoModel;
import com.brarotix.handlearning.widget.component.CustomFragmentTabView;
import com.brarotix.handlearning.widget.media.CustomMediaPlayer;
import com.brarotix.handlearning.widget.media.CustomMediaPlayerTimeUpgradeAdapter;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

/**
 * 个人中心-在线学习课程学习
 */
public class LearningCenterStudyCourseActivity extends BaseFragmentActivity {

	private StudyCourseInfoModel studyCourseInfo;
	/**
	 * Remains null until setSelectedVideoInfo is called. While it is null, progress is not
	 * recorded and completion shows no prompt.
	 */
	private StudyCourseVideoInfoModel selectedVideoInfo;

	private StudyCourseTimeDao studyCourseTimeDao;

	private CustomMediaPlayer customMediaPlayer;
	private CustomFragmentTabView courseFragmentTabbedView;
	private LearningCenterCourseChapterFragment courseChapterFragment;
	private LearningCenterCourseHomeworkFragment courseHomeworkFragment;
	private LearningCenterCourseIntroduceFragment courseIntroduceFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_study_course_info);
		// Unlike the evaluation screen, the model here is read from the extras Bundle, guarding
		// against both a null intent and null extras.
		if(getIntent() != null && getIntent().getExtras() != null){
			studyCourseInfo = (StudyCourseInfoModel)getIntent().getExtras().getSerializable(StudyCourseInfoModel.class.getName());
		}
		// Returning here skips creating the DAO and the views; onDestroy relies on studyCourseInfo
		// being non-null to know the DAO exists.
		if(studyCourseInfo == null){
			finish();
			return;
		}
		studyCourseTimeDao = new StudyCourseTimeDao(this);
		initView();
		initData();
	}

	private void initView(){
		if(actionBar != null){
			if(studyCourseInfo != null){
				actionBar.setTitle(studyCourseInfo.getCourseName());
			}
			actionBar.showBackButton();
		}

		customMediaPlayer = (CustomMediaPlayer)findViewById(R.id.custom_media_player);
		courseFragmentTabbedView = (CustomFragmentTabView)findViewById(R.id.course_fragment_tabbed_view);
		customMediaPlayer.setMediaPlayerListener(mediaPlayerListener);
		customMediaPlayer.setTimeUpgradeAdapter(timeUpgradeAdapter);
	}

	private void initData(){
		courseChapterFragment = new LearningCenterCourseChapterFragment();
		courseHomeworkFragment = new LearningCenterCourseHomeworkFragment();
		courseIntroduceFragment = new LearningCenterCourseIntroduceFragment();
		// Titles and fragments are matched by position, so both arrays must keep the same order:
		// chapter, homework, introduce.
		courseFragmentTabbedView.setTabbedInfo(getSupportFragmentManager(),null,new String[]{getString(R.string.study_course_option_chapter_name),
				getString(R.string.study_course_option_homework_name),
				getString(R.string.study_course_option_introduce_name)},
				new Fragment[]{courseChapterFragment,
						courseHomeworkFragment,
						courseIntroduceFragment});

	}

	private CustomMediaPlayerListener mediaPlayerListener = new CustomMediaPlayerListener(){
		@Override
		public void onScreenOrientionChanged(CustomMediaPlayer player,int screenOrientation){
			// This is the platform ActionBar from getActionBar(), not the actionBar field used in
			// initView. Both landscape orientations hide it, and any other orientation shows it.
			ActionBar actionBar = getActionBar();
			if(actionBar != null){
				if(screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
						|| screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE){
					actionBar.hide();
				}else{
					actionBar.show();
				}
			}
		}

		@Override
		public void onVideoPlayComplete(CustomMediaPlayer player,DefaultVideoInfo videoInfo){
			if(selectedVideoInfo!=null){
				// Which video comes next is decided by the chapter fragment. Confirming the dialog
				// passes that video back to the fragment, and declining leaves playback stopped.
				final StudyCourseVideoInfoModel nextVideoInfo = courseChapterFragment.getNextStudyVideoInfo();
				if(nextVideoInfo!=null){
					CustomOptionDialog.showConfirmDialog(LearningCenterStudyCourseActivity.this,getString(R.string.tip_name),getString(R.string.media_player_play_complete_with_after),true,new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog,int which){
							courseChapterFragment.setStudyVideoInfo(nextVideoInfo);
						}
					},null,null).show();
				}else{
					CustomOptionDialog.showMessageDialog(LearningCenterStudyCourseActivity.this,getString(R.string.tip_name),getString(R.string.media_player_play_complete_without_after),true,null,null).show();
				}
			}
		}
	};

	private CustomMediaPlayerTimeUpgradeAdapter timeUpgradeAdapter = new CustomMediaPlayerTimeUpgradeAdapter(){
		@Override
		public void onPlayerTimeUpgrade(int durationInt,int currentPositionInt,long currentPositionLong){
			// Each tick stores the position for the current course and video, then mirrors it onto
			// the selected model. For example, a currentPositionLong of 12500 stores 12.5 as the
			// playback position.
			if(selectedVideoInfo!=null){
				studyCourseTimeDao.recordCourseStudyTime(studyCourseInfo.getCourseId(),selectedVideoInfo.getVideoId(),
						currentPositionInt,currentPositionLong);
				selectedVideoInfo.setPlaybackPostion(currentPositionLong/1000f);
			}
		}

		@Override
		public int getUpgradeFrequency(){
			// The value 5000 is the interval the player is asked to use between
			// onPlayerTimeUpgrade calls.
			return 5000;
		}
	};

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Both guards cover the early-finish path in onCreate, where neither the player nor the
		// DAO was assigned.
		if(customMediaPlayer != null){
			customMediaPlayer.handleRelease();
		}
		if(studyCourseInfo != null){
			studyCourseTimeDao.startSyncLearnTime(studyCourseInfo.getCourseId());
		}
	}

	public StudyCourseInfoModel getStudyCourseInfo(){
		return studyCourseInfo;
	}

	public CustomMediaPlayer getCustomMediaPlayer(){
		return customMediaPlayer;
	}

	public StudyCourseVideoInfoModel getSelectedVideoInfo(){
		return selectedVideoInfo;
	}

	public void setSelectedVideoInfo(StudyCourseVideoInfoModel selectedVideoInfo){
		this.selectedVideoInfo = selectedVideoInfo;
	}
}
