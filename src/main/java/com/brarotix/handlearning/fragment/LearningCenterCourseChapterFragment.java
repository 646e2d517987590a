/*
 * Shows the video list for the course held by the host LearningCenterStudyCourseActivity and feeds
 * its media player. onCreateView inflates the layout once and reuses it afterwards. loadRecord
 * posts the login and course ids, builds a new list from videoList, gives it to the adapter and
 * selects the first entry. The anonymous adapter's onVideoSelected hands a video to the player and
 * records it on the activity. List clicks and setStudyVideoInfo both change the selection through
 * adapter.setSelectedVideo, and getNextStudyVideoInfo returns whatever the adapter reports as
 * next.
 */
package com.brarotix.handlearning.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterStudyCourseActivity;
import com.brarotix.handlearning.adapter.impl.StudyCourseVideoListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.fragment.LazyFragment;
import com.brarotix.handlearning.bean.DefaultVideoInfo;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.StudyCourseVideoInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LearningCenterCourseChapterFragment extends LazyFragment{

	private View layoutView;
	
	private LearningCenterStudyCourseActivity studyCourseActivity;
	
	private ListView studyCourseVideoListView;
	
	private StudyCourseVideoListViewAdapter studyCourseVideoListViewAdapter;
	
	private ArrayList<StudyCourseVideoInfoModel> studyCourseVideoList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is kept in a field across onCreateView calls. On a repeat call it is detached
		// from its old parent first, because a view that still has a parent cannot be returned for
		// a new container. initView is not run again, so the adapter and its data survive.
		if(null == layoutView) {
			layoutView = inflater.inflate(R.layout.fragment_study_course_chapter_view, container, false);
			this.initView();
		} else {
			ViewGroup parent = (ViewGroup) layoutView.getParent();
			if (parent != null) {
				parent.removeView(layoutView);
			}
		}
		return layoutView;
	}
	
	private void initView() {
		// The cast requires the host to be a LearningCenterStudyCourseActivity; any other host
		// throws ClassCastException.
		this.studyCourseActivity = (LearningCenterStudyCourseActivity)this.getActivity();
		
		this.studyCourseVideoListView = (ListView) layoutView.findViewById(R.id.study_course_video_list_view);
		
		// Starts the adapter with an empty list. loadRecord later passes a separate new list
		// through setDataList instead of filling this one.
		this.studyCourseVideoList = new ArrayList<StudyCourseVideoInfoModel>();
		
		this.studyCourseVideoListViewAdapter = new StudyCourseVideoListViewAdapter(this.studyCourseActivity, studyCourseVideoList) {
			
			@Override
			public void onVideoSelected(StudyCourseVideoInfoModel videoModel) {
				// Playback position is multiplied by 1000.0 for the player and then truncated by
				// the cast. For example, 12.5 becomes 12500, and any fraction of a millisecond is
				// dropped.
				DefaultVideoInfo info = new DefaultVideoInfo(videoModel.getVideoTitle(), 
						videoModel.getVideoUrl(),
						LearningCenterCourseChapterFragment.this.studyCourseActivity.getStudyCourseInfo().getImageUrl(),
						(long) (videoModel.getPlaybackPostion() * 1000.0),
						false);
				LearningCenterCourseChapterFragment.this.studyCourseActivity.getCustomMediaPlayer().setVideoInfo(info);
				// The player is started only if the activity already had a selected video, so the
				// first video handed over just loads the player and later ones start playing.
				// setSelectedVideoInfo runs after this check, so the current video never counts as
				// the earlier one.
				if(LearningCenterCourseChapterFragment.this.studyCourseActivity.getSelectedVideoInfo() != null) {
					LearningCenterCourseChapterFragment.this.studyCourseActivity.getCustomMediaPlayer().startPlayVideo();
				}
				LearningCenterCourseChapterFragment.this.studyCourseActivity.setSelectedVideoInfo(videoModel);
				
			}
		};
		
		this.studyCourseVideoListView.setAdapter(studyCourseVideoListViewAdapter);
		this.studyCourseVideoListView.setOnItemClickListener(studyCourseVideoClickListener);
	}

	/**
	 * A click only changes the adapter's selection; this listener does not touch the player
	 * itself.
	 */
	private AdapterView.OnItemClickListener studyCourseVideoClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			StudyCourseVideoInfoModel video = (StudyCourseVideoInfoModel) parent
					.getItemAtPosition(position);
			LearningCenterCourseChapterFragment.this.studyCourseVideoListViewAdapter.setSelectedVideo(video);
		}
	};
	
	@Override
	protected void loadRecord() {
		// Uses studyCourseActivity, so it must run after onCreateView has called initView. Every
		// callback hides the loading view shown here.
		this.showLoadingView();
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", BaseApp.getInstance().getLoginId());
		params.put("courseId", this.studyCourseActivity.getStudyCourseInfo().getCourseId());
		HttpRequest.postRegexForResult(
				HttpRequestInfo.COURSE_VIDEO_LIST,
				"functionCode=$&platformCodeKey=$&loginId=$&courseId=$",
				params, new HttpRequestResult() { 
					@Override
					public void onSuccess(JSONObject data, String msg) {
						LearningCenterCourseChapterFragment.this.hideLoadingView();
						try {
							// A reply without videoList leaves the adapter and selection
							// unchanged. A malformed element throws before setDataList, so a
							// partly parsed list never reaches the adapter; the exception is only
							// logged.
							if (data.has("videoList")) {
								List<StudyCourseVideoInfoModel> list = new ArrayList<StudyCourseVideoInfoModel>();

								JSONArray videoList = data.getJSONArray("videoList");
								for (int i = 0; i < videoList.length(); i++) {
									JSONObject jsonObj = videoList.getJSONObject(i);
									StudyCourseVideoInfoModel model = new StudyCourseVideoInfoModel(jsonObj);
									list.add(model);
								}
								LearningCenterCourseChapterFragment.this.studyCourseVideoListViewAdapter.setDataList(list);
								
								// The first video is selected automatically only when the reply
								// contained at least one entry.
								if(list.size() > 0) {
									LearningCenterCourseChapterFragment.this.studyCourseVideoListViewAdapter.setSelectedVideo(list.get(0));
								}
								
							}
						} catch (JSONException e) {
							LogUtils.e(TAG, e);
						}
					}

					@Override
					public void onFailure(String error) {
						LearningCenterCourseChapterFragment.this.hideLoadingView();
					}

					@Override
					public void onError(String error) {
						LearningCenterCourseChapterFragment.this.hideLoadingView();
					}

					@Override
					public void onException(Exception e) {
						LearningCenterCourseChapterFragment.this.hideLoadingView();
					}
				});

	}

	/**
	 * The result comes entirely from the adapter. Before initView has run, the adapter field is
	 * null and this throws NullPointerException.
	 */
	public StudyCourseVideoInfoModel getNextStudyVideoInfo() {
		return this.studyCourseVideoListViewAdapter.getNextVideoInfo();
	}
	
	public void setStudyVideoInfo(StudyCourseVideoInfoModel videoInfo) {
		this.studyCourseVideoListViewAdapter.setSelectedVideo(videoInfo);
	}
	
}
