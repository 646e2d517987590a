/*
 * Lists homework for the course held by the host LearningCenterStudyCourseActivity and opens
 * LearningCenterCourseHomeworkActivity for items the mobile client can do. loadRecord posts the
 * login and course ids, refills the shared studyCourseHomeworkList from homeworkList, and hands it
 * to the adapter. onItemClick checks the item's expiry state, done flag and topic type, remembers
 * the chosen item, and starts the homework screen for a result. onActivityResult copies the
 * returned status and scores onto that same object and refreshes the list in place.
 */
package com.brarotix.handlearning.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterCourseHomeworkActivity;
import com.brarotix.handlearning.activity.LearningCenterStudyCourseActivity;
import com.brarotix.handlearning.adapter.impl.StudyCourseHomeworkListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.fragment.LazyFragment;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.StudyCourseHomeworkInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LearningCenterCourseHomeworkFragment extends LazyFragment  implements 
	AdapterView.OnItemClickListener {

	private View layoutView;
	
	private LearningCenterStudyCourseActivity studyCourseActivity;
	
	private ListView studyCourseHomeworkListView;
	
	private StudyCourseHomeworkListViewAdapter studyCourseHomeworkListViewAdapter;
	
	private List<StudyCourseHomeworkInfoModel> studyCourseHomeworkList;
	
	/**
	 * The row object last opened for homework. onActivityResult writes results back into this
	 * exact instance, the one the list returned for the clicked position.
	 */
	private StudyCourseHomeworkInfoModel selectedHomeworkInfo;
	
	/**
	 * Request code checked in onActivityResult to recognise the homework screen's reply.
	 */
	private static final int REQUEST_FOR_HOMEWORK_RESULT = 1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses the view built on the first call, detaching it from any old parent. initView runs
		// only once, so the list and adapter persist.
		if(null == layoutView) {
			layoutView = inflater.inflate(R.layout.fragment_study_course_homework_view, container, false);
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
		this.studyCourseActivity = (LearningCenterStudyCourseActivity)this.getActivity();
		
		this.studyCourseHomeworkListView = (ListView) layoutView.findViewById(R.id.study_course_homework_list_view);
		
		// This single list is both the adapter's data and the one loadRecord clears and refills.
		// setDataList is then given the same reference.
		this.studyCourseHomeworkList = new ArrayList<StudyCourseHomeworkInfoModel>();
		
		this.studyCourseHomeworkListViewAdapter = new StudyCourseHomeworkListViewAdapter(this.studyCourseActivity, studyCourseHomeworkList);
		
		this.studyCourseHomeworkListView.setAdapter(studyCourseHomeworkListViewAdapter);
		this.studyCourseHomeworkListView.setOnItemClickListener(this);
	}

	@Override
	protected void loadRecord() {
		this.showLoadingView();
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", BaseApp.getInstance().getLoginId());
		params.put("courseId", this.studyCourseActivity.getStudyCourseInfo().getCourseId());
		HttpRequest.postRegexForResult(
				HttpRequestInfo.HOMEWORK_LIST,
				"functionCode=$&platformCodeKey=$&loginId=$&courseId=$",
				params, new HttpRequestResult() { 
					@Override
					public void onSuccess(JSONObject data, String msg) {
						LearningCenterCourseHomeworkFragment.this.hideLoadingView();
						
						try {
							// Clearing first keeps a reload from duplicating rows. It also means a
							// reply without homeworkList empties the list. A JSONException midway
							// skips setDataList and is only logged.
							studyCourseHomeworkList.clear();
							if (data.has("homeworkList")) {

								JSONArray homeworkList = data.getJSONArray("homeworkList");
								for (int i = 0; i < homeworkList.length(); i++) {
									JSONObject jsonObj = homeworkList.getJSONObject(i);
									StudyCourseHomeworkInfoModel model = new StudyCourseHomeworkInfoModel(jsonObj);
									studyCourseHomeworkList.add(model);
								}
								
							}
							studyCourseHomeworkListViewAdapter.setDataList(studyCourseHomeworkList);//刷新列表
						} catch (JSONException e) {
							LogUtils.e(TAG, e);
						}
					}

					@Override
					public void onFailure(String error) {
						LearningCenterCourseHomeworkFragment.this.hideLoadingView();
					}

					@Override
					public void onError(String error) {
						LearningCenterCourseHomeworkFragment.this.hideLoadingView();
					}

					@Override
					public void onException(Exception e) {
						LearningCenterCourseHomeworkFragment.this.hideLoadingView();
					}
				});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		StudyCourseHomeworkInfoModel homeworkInfo = (StudyCourseHomeworkInfoModel) parent.getItemAtPosition(position);
		// Checks run in order. Expired "0" always blocks. Expired "2" blocks only items never
		// done, so an expired item that was already done and has topic type "0" without wenda
		// still opens. Any other type combination shows the unsupported toast.
		if("0".equals(homeworkInfo.getExpired())) {//没到作业时间
			Toast.makeText(this.studyCourseActivity, 
					"没有到做作业时间！", Toast.LENGTH_SHORT).show();
		} else if( "2".equals(homeworkInfo.getExpired()) && !homeworkInfo.isHasBeenDone()){//过期并且没做过		
			Toast.makeText(this.studyCourseActivity, 
					"作业已过期并且没有任何做题记录！", Toast.LENGTH_SHORT).show();			
		} else if("0".equals(homeworkInfo.getHomeworkTopicType()) && !homeworkInfo.isHasWenda()) { //移动端支持的作业类型			
			this.selectedHomeworkInfo = homeworkInfo;
			Intent homeworkIntent = new Intent(this.studyCourseActivity, LearningCenterCourseHomeworkActivity.class);
			// The model goes in as a Serializable extra under its class name, the same key
			// onActivityResult reads back.
			homeworkIntent.putExtra(StudyCourseHomeworkInfoModel.class.getName(), this.selectedHomeworkInfo);			
			// Calling the fragment's startActivityForResult delivers the reply to this fragment's
			// onActivityResult with REQUEST_FOR_HOMEWORK_RESULT intact.
			this.startActivityForResult(homeworkIntent, REQUEST_FOR_HOMEWORK_RESULT);
		} else {
			Toast.makeText(this.studyCourseActivity, 
					"移动端上暂不支持做此类型的作业！", Toast.LENGTH_SHORT).show();	
		}
			
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores cancelled results and other request codes. selectedHomeworkInfo is set only by
		// the branch of onItemClick that opens the homework screen.
		if(requestCode == REQUEST_FOR_HOMEWORK_RESULT && resultCode == Activity.RESULT_OK && this.selectedHomeworkInfo != null)  {
			StudyCourseHomeworkInfoModel updatedInfo = (StudyCourseHomeworkInfoModel) data.getSerializableExtra(StudyCourseHomeworkInfoModel.class.getName());
			if(updatedInfo != null) {
				// Only check type, expiry, done flag and the high and last scores are copied;
				// other fields keep their loaded values. Changing the existing object and calling
				// notifyDataSetChanged redraws the row without asking the server again.
				this.selectedHomeworkInfo.setCheckType(updatedInfo.getCheckType());
				this.selectedHomeworkInfo.setExpired(updatedInfo.getExpired());
				this.selectedHomeworkInfo.setHasBeenDone(updatedInfo.isHasBeenDone());
				this.selectedHomeworkInfo.setHighScore(updatedInfo.getHighScore());
				this.selectedHomeworkInfo.setLastScore(updatedInfo.getLastScore());

				studyCourseHomeworkListViewAdapter.notifyDataSetChanged();//刷新列表
			}
		}
	}
	
	
}
