/*
 * Shows a student's course scores in two tabs, one for the current semester and one for history,
 * each with its own list, adapter and loading view. onCreate reads the service descriptor from the
 * intent and closes the screen without it; initView builds the tabs and the empty lists.
 * loadRecord uses the views and lists that initView creates, so it needs initView to have run
 * first; it sends two independent requests that fill the two lists. Tapping a row shows a toast or
 * opens the evaluation screen, whose result updates the tapped item in place.
 */
package com.brarotix.handlearning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.ServiceQueryScoreListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.ServiceFunctionModel;
import com.brarotix.handlearning.model.ServiceQueryScoreInfoModel;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.widget.component.CustomLoadingView;
import com.brarotix.handlearning.widget.component.CustomTabbedView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成绩查询
 */
public class LearningCenterServiceQueryScoreActivity extends BaseActivity {
	
	/**
	 * 学期信息列表
	 */
	private List<ServiceQueryScoreInfoModel> queryCurrentScoreList;
	/**
	 * Kept apart from the current list so that each request fills only its own tab.
	 */
	private List<ServiceQueryScoreInfoModel> queryHistoryScoreList;
	
	/**
	 * 1：课程评价返回请求
	 */
	private static final int REQUEST_FOR_COURSE_EVALUATION = 1;
	
	/**
	 * Passed in through the intent extras; its service name becomes the action bar title.
	 */
	private ServiceFunctionModel serviceFunction;
	
	private CustomTabbedView serviceQueryScoreTabbedView;
	
	private View currentQueryScoreView;
	
	private ListView currentQueryScoreListView;
	
	private View historyQueryScoreView;
	
	private ListView historyQueryScoreListView;
	
	private ServiceQueryScoreListViewAdapter serviceQueryCurrentScoreListViewAdapter;
	private ServiceQueryScoreListViewAdapter serviceQueryHistoryScoreListViewAdapter;
	
	/**
	 * The row whose evaluation screen was opened. It is the same object held in one of the two
	 * lists, so changing it in onActivityResult changes what that list shows.
	 */
	private ServiceQueryScoreInfoModel lastClickItem;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_service_query_score);
		// The extra is stored under the model's class name, so the sender must use the same key.
		if(getIntent() != null && getIntent().getExtras() != null) {
			serviceFunction = (ServiceFunctionModel) getIntent().getExtras().getSerializable(ServiceFunctionModel.class.getName());
		}
		if(serviceFunction != null) {
			initView();
		} else {
			// Without a service descriptor there is nothing to show, so the screen closes before
			// any view is set up.
			finish();
		}
	}
	
	/**
	 * 初始化控件
	 */
	@SuppressWarnings("deprecation")
	private void initView() {
		if(actionBar != null) {
			actionBar.setTitle(serviceFunction.getServiceName());
			actionBar.showBackButton();
		}
		serviceQueryScoreTabbedView = (CustomTabbedView) findViewById(R.id.service_query_score_tabbed_view);
		// The same layout is inflated twice so that each tab has its own ListView. Both use the
		// same view id, which is why each lookup is made within its own root view.
		currentQueryScoreView = View.inflate(this, R.layout.layout_service_query_score, null);
		currentQueryScoreListView = (ListView) currentQueryScoreView.findViewById(R.id.service_query_score_list_view);
		historyQueryScoreView = View.inflate(this, R.layout.layout_service_query_score, null);
		historyQueryScoreListView = (ListView) historyQueryScoreView.findViewById(R.id.service_query_score_list_view);
		// The titles and the views are matched by index: tab 0 is the current semester and tab 1
		// is history.
		serviceQueryScoreTabbedView.setTabbedInfo(null, new String[]{getString(R.string.service_for_current_semester), getString(R.string.service_for_history_semester)}, new View[]{currentQueryScoreView, historyQueryScoreView});
		
		queryCurrentScoreList = new ArrayList<ServiceQueryScoreInfoModel>();
		// The adapter keeps this list object, so later updates must change the list in place and
		// then notify, not swap in a new list.
		serviceQueryCurrentScoreListViewAdapter = new ServiceQueryScoreListViewAdapter(this, queryCurrentScoreList);
		currentQueryScoreListView.setAdapter(serviceQueryCurrentScoreListViewAdapter);
		// One listener serves both tabs because it reads the item from whichever adapter raised
		// the click.
		currentQueryScoreListView.setOnItemClickListener(itemOnClickListener);
		
		queryHistoryScoreList = new ArrayList<ServiceQueryScoreInfoModel>();
		serviceQueryHistoryScoreListViewAdapter = new ServiceQueryScoreListViewAdapter(this, queryHistoryScoreList);
		historyQueryScoreListView.setAdapter(serviceQueryHistoryScoreListViewAdapter);
		historyQueryScoreListView.setOnItemClickListener(itemOnClickListener);
	}

	@Override
	protected void loadRecord() {
		// Each tab gets its own loading view over its own page, so one request finishing does not
		// hide the other tab's indicator.
		final CustomLoadingView currentQueryScoreLoadingView = new CustomLoadingView(this);
		currentQueryScoreLoadingView.showLoadingView(currentQueryScoreView, true);
		Map<String, Object> currentParams = new HashMap<String, Object>();
		currentParams.put("loginId", BaseApp.getInstance().getLoginId());
		currentParams.put("semesterType", "1");	// 0 ：历史学期   1：当前学期
		HttpRequest.postRegexForResult(HttpRequestInfo.SERVICE_QUERY_SCORE, "functionCode=$&platformCodeKey=$&loginId=$&semesterType=$", currentParams, new HttpRequestResult() {
			
			@Override
			public void onSuccess(JSONObject result, String resultDesc) {
				// The list is cleared only when queryList is present; otherwise the earlier rows
				// stay. If parsing fails partway, the rows read so far are kept, for example two
				// of three.
				if(result.has("queryList")) {
					queryCurrentScoreList.clear();
					try {
						JSONArray queryScoreJSONArray = result.getJSONArray("queryList");
						for (int i = 0; i < queryScoreJSONArray.length(); i++) {
							queryCurrentScoreList.add(new ServiceQueryScoreInfoModel(queryScoreJSONArray.getJSONObject(i)));
						}
					} catch (JSONException e) {
						LogUtils.e(TAG, e);
					}
				}
				// An empty result shows the blank view and leaves the adapter unnotified.
				if(queryCurrentScoreList.isEmpty()) {
					currentQueryScoreLoadingView.showLoadingBlankView();
				} else {
					currentQueryScoreLoadingView.hideLoadingView();
					serviceQueryCurrentScoreListViewAdapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void onFailure(String resultDesc) {
				// Failure, error and exception callbacks only remove the indicator; the list keeps
				// its earlier contents and no blank view appears.
				currentQueryScoreLoadingView.hideLoadingView();
			}

			@Override
			public void onError(String resultDesc) {
				currentQueryScoreLoadingView.hideLoadingView();
			}
			
			@Override
			public void onException(Exception e) {
				currentQueryScoreLoadingView.hideLoadingView();
			}
		});
		
		// Same flow as the current request but with semesterType 0. The two requests can finish in
		// either order because each touches only its own list and view.
		final CustomLoadingView historyQueryScoreLoadingView = new CustomLoadingView(this);
		historyQueryScoreLoadingView.showLoadingView(historyQueryScoreView, true);
		Map<String, Object> historyParams = new HashMap<String, Object>();
		historyParams.put("loginId", BaseApp.getInstance().getLoginId());
		historyParams.put("semesterType", "0");	// 0 ：历史学期   1：当前学期
		HttpRequest.postRegexForResult(HttpRequestInfo.SERVICE_QUERY_SCORE, "functionCode=$&platformCodeKey=$&loginId=$&semesterType=$", historyParams, new HttpRequestResult() {
			
			@Override
			public void onSuccess(JSONObject result, String resultDesc) {
				if(result.has("queryList")) {
					queryHistoryScoreList.clear();
					try {
						JSONArray queryScoreJSONArray = result.getJSONArray("queryList");
						for (int i = 0; i < queryScoreJSONArray.length(); i++) {
							queryHistoryScoreList.add(new ServiceQueryScoreInfoModel(queryScoreJSONArray.getJSONObject(i)));
						}
					} catch (JSONException e) {
						LogUtils.e(TAG, e);
					}
				}
				if(queryHistoryScoreList.isEmpty()) {
					historyQueryScoreLoadingView.showLoadingBlankView();
				} else {
					historyQueryScoreLoadingView.hideLoadingView();
					serviceQueryHistoryScoreListViewAdapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void onFailure(String resultDesc) {
				historyQueryScoreLoadingView.hideLoadingView();
			}

			@Override
			public void onError(String resultDesc) {
				historyQueryScoreLoadingView.hideLoadingView();
			}
			
			@Override
			public void onException(Exception e) {
				historyQueryScoreLoadingView.hideLoadingView();
			}
		});
	}
	
	/**
	 * When needEvaluation is "1", an evaluationStatus of "0" means the score is not published, "1"
	 * opens the evaluation screen, and any other value shows the score. Without evaluation, a null
	 * or empty score counts as not published.
	 */
	private AdapterView.OnItemClickListener itemOnClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			ServiceQueryScoreInfoModel queryScoreInfo = (ServiceQueryScoreInfoModel) parent.getAdapter().getItem(position);
			if("1".equals(queryScoreInfo.getNeedEvaluation())) {
				if("0".equals(queryScoreInfo.getEvaluationStatus())) {
					Toast.makeText(LearningCenterServiceQueryScoreActivity.this, R.string.service_query_score_tip_not_publish, Toast.LENGTH_SHORT).show();
				} else if("1".equals(queryScoreInfo.getEvaluationStatus())) {
					// Saved before launching so that the returned result can be matched back to
					// this row.
					lastClickItem = queryScoreInfo;
					Intent intent = new Intent(LearningCenterServiceQueryScoreActivity.this, LearningCenterServiceQueryScoreEvaluationActivity.class);
					intent.putExtra(ServiceQueryScoreInfoModel.class.getName(), queryScoreInfo);
					startActivityForResult(intent, REQUEST_FOR_COURSE_EVALUATION);
				} else {
					Toast.makeText(LearningCenterServiceQueryScoreActivity.this, getString(R.string.service_query_score_tip_published_score, queryScoreInfo.getScore()), Toast.LENGTH_SHORT).show();
				}
			} else {
				// Both null and empty text are treated as "not published", so an empty score never
				// appears in the score message.
				if(queryScoreInfo.getScore() == null || queryScoreInfo.getScore().isEmpty()) {
					Toast.makeText(LearningCenterServiceQueryScoreActivity.this, R.string.service_query_score_tip_not_publish, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(LearningCenterServiceQueryScoreActivity.this, getString(R.string.service_query_score_tip_published_score, queryScoreInfo.getScore()), Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from the evaluation request with data and a remembered row
		// changes anything.
		if(requestCode == REQUEST_FOR_COURSE_EVALUATION && resultCode == RESULT_OK) {
			if(data != null) {
				if(lastClickItem != null) {
					ServiceQueryScoreInfoModel queryScoreInfo = (ServiceQueryScoreInfoModel) data.getSerializableExtra(ServiceQueryScoreInfoModel.class.getName());
					// The returned item must match the remembered row on both semester code and
					// course code; a result for another course is ignored.
					if(queryScoreInfo != null && CommonUtils.equals(queryScoreInfo.getSemesterCode(), lastClickItem.getSemesterCode()) && CommonUtils.equals(queryScoreInfo.getCourseCode(), lastClickItem.getCourseCode())) {
						lastClickItem.setScore(queryScoreInfo.getScore());
						lastClickItem.setExamStatus(queryScoreInfo.getExamStatus());
						lastClickItem.setEvaluationStatus(queryScoreInfo.getEvaluationStatus());
						// Both adapters are notified because the tapped row may belong to either
						// the current list or the history list.
						serviceQueryCurrentScoreListViewAdapter.notifyDataSetChanged();
						serviceQueryHistoryScoreListViewAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

}
