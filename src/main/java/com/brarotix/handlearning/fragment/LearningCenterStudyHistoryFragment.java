/*
 * Shows past semester courses in two grids, one for the course list and one for the face course
 * list, and opens a course page when an item is tapped. onCreateView inflates the layout and binds
 * both grids to adapters built over two lists that this fragment owns. loadRecord depends on that
 * setup because it uses the root view and both lists. It posts the login id with semester type "0"
 * and refills the lists from the response. It then shows the loading, blank, failure or content
 * state. A tap packs the chosen model into an intent for the course activity.
 */
package com.brarotix.handlearning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterStudyCourseActivity;
import com.brarotix.handlearning.adapter.impl.StudyCourseGridViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.fragment.impl.LearningCenterFragment;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.StudyCourseInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习中心-往期课程
 *
 */
public class LearningCenterStudyHistoryFragment extends LearningCenterFragment implements AdapterView.OnItemClickListener{
	
	// 根View
	private View layoutView;
	
	// 往期课程
	private View studyHistoryCourseLayer;
	private GridView studyHistoryCourseGridView;
	private List<StudyCourseInfoModel> studyHistoryCourseInfoList;
	/**
	 * Shares its list with the adapter; loadRecord changes the list in place and then calls
	 * notifyDataSetChanged.
	 */
	private StudyCourseGridViewAdapter studyHistoryCourseGridViewAdapter;
	
	private View studyHistoryFaceCourseLayer;
	private GridView studyHistoryFaceCourseGridView;
	private List<StudyCourseInfoModel> studyHistoryFaceCourseInfoList;
	private StudyCourseGridViewAdapter studyHistoryFaceCourseGridViewAdapter;
	
	@Override
	protected boolean assignActionBar() {
		return false;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every call inflates a fresh layout and rebuilds the grids, lists and adapters. initView
		// has to come first because initData sets adapters on the grids it finds.
		layoutView = inflater.inflate(R.layout.fragment_learning_center_study_course, container, false);
		initView();
		initData();
		return layoutView;
	}
	
	private void initView()
	{
		studyHistoryCourseLayer = layoutView.findViewById(R.id.study_course_layer);
		studyHistoryCourseGridView = (GridView) layoutView.findViewById(R.id.study_course_grid_view);
		studyHistoryFaceCourseLayer = layoutView.findViewById(R.id.study_face_course_layer);
		studyHistoryFaceCourseGridView = (GridView) layoutView.findViewById(R.id.study_face_course_grid_view);
	}
	
	private void initData()
	{
		studyHistoryCourseInfoList = new ArrayList<StudyCourseInfoModel>();
		studyHistoryFaceCourseInfoList = new ArrayList<StudyCourseInfoModel>();
		studyHistoryCourseGridViewAdapter = new StudyCourseGridViewAdapter(getActivity(), studyHistoryCourseInfoList);
		studyHistoryFaceCourseGridViewAdapter = new StudyCourseGridViewAdapter(getActivity(), studyHistoryFaceCourseInfoList);
		studyHistoryCourseGridView.setAdapter(studyHistoryCourseGridViewAdapter);
		studyHistoryCourseGridView.setOnItemClickListener(this);
		studyHistoryFaceCourseGridView.setAdapter(studyHistoryFaceCourseGridViewAdapter);
		studyHistoryFaceCourseGridView.setOnItemClickListener(this);
	}
	
	/**
	 * 加载数据
	 */
	protected void loadRecord(){
		// The loading view stays up until one of the callbacks below replaces it with the content,
		// blank or failure state.
		showLoadingView(layoutView.findViewById(R.id.study_course_info_container), true);
		Map<String, Object> params = new HashMap<>();
		params.put("loginId", BaseApp.getInstance().getLoginId());
		// Semester type "0" is the only parameter that differs from the current fragment's request
		// to the same endpoint, which sends "1".
		params.put("semesterType", "0");
		// The template names four "$" slots, while params supplies only loginId and semesterType;
		// the other two are not put in here.
		HttpRequest.postRegexForResult(LearningCenterStudyHistoryFragment.this, 
				HttpRequestInfo.MAIN_COURSE_LIST, 
				"functionCode=$&platformCodeKey=$&loginId=$&semesterType=$",
				params, 
				new HttpRequestResult() {
					
					@Override
					public void onSuccess(JSONObject obj, String message) {
						try {
							// The course list is cleared only when "courseList" is present, so a
							// response without it keeps the earlier courses.
							if(obj.has("courseList")){
								studyHistoryCourseInfoList.clear();
								JSONArray courseList = obj.getJSONArray("courseList");
								for(int i = 0; i < courseList.length(); i++){
									StudyCourseInfoModel model = new StudyCourseInfoModel(
											courseList.getJSONObject(i));
									studyHistoryCourseInfoList.add(model);
								}
								// The course grid is notified here as soon as its list is filled,
								// and again in the content branch below.
								studyHistoryCourseGridViewAdapter.notifyDataSetChanged();
							}
							if(obj.has("faceCourseList")){
								// The face course list follows the same rule: without
								// "faceCourseList", its old items remain.
								studyHistoryFaceCourseInfoList.clear();
								JSONArray faceCourseList = obj.getJSONArray("faceCourseList");
								for(int i = 0; i < faceCourseList.length(); i++){
									StudyCourseInfoModel model = new StudyCourseInfoModel(
											faceCourseList.getJSONObject(i));
									studyHistoryFaceCourseInfoList.add(model);
								}
							}
						} catch (JSONException e) {
							// Items parsed before the error stay in their list. Example: if the
							// second face course is malformed, only the first is kept and it is
							// still displayed.
							LogUtils.e(TAG, e);
						}
						// 异常操作后数据总量验证
						if(studyHistoryCourseInfoList.isEmpty() && studyHistoryFaceCourseInfoList.isEmpty()){
							showLoadingBlankView();
						}else{
							hideLoadingView();
							if(studyHistoryCourseInfoList.isEmpty()){
								studyHistoryCourseLayer.setVisibility(View.GONE);
							}else{
								studyHistoryCourseLayer.setVisibility(View.VISIBLE);
							}
							if(studyHistoryFaceCourseInfoList.isEmpty()){
								studyHistoryFaceCourseLayer.setVisibility(View.GONE);
							}else{
								studyHistoryFaceCourseLayer.setVisibility(View.VISIBLE);
							}
							studyHistoryCourseGridViewAdapter.notifyDataSetChanged();
							studyHistoryFaceCourseGridViewAdapter.notifyDataSetChanged();
						}
					}
					
					@Override
					public void onFailure(String message) {
						// 接口请求失败
						setLoadingFailureText(message);
						// Only API failures set the failure text from the server message; network
						// errors and exceptions show the failure view without setting any text.
						showLoadingFailureView();
					}
					
					@Override
					public void onError(String message) {
						// 网络连接失败
						showLoadingFailureView();
					}
					
					@Override
					public void onException(Exception exception) {
						// 程序处理异常
						showLoadingFailureView();
					}
				});
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// One listener serves both grids; parent is the grid that was tapped, and its adapter
		// supplies the model at that position.
		StudyCourseInfoModel courseInfo = (StudyCourseInfoModel) parent.getItemAtPosition(position);
		Intent intent = new Intent(getLearningCenterActivity(), LearningCenterStudyCourseActivity.class);
		// The extra is keyed by the model's class name, and putExtra with an object requires the
		// model to be Serializable or Parcelable.
		intent.putExtra(StudyCourseInfoModel.class.getName(), courseInfo);
		startActivity(intent);
	}
	
}
