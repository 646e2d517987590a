/*
 * Shows the logged-in user's learning status in two tabs, current semester and history, each a
 * list inflated from the same layout. onCreate needs a ServiceFunctionModel in the intent extras
 * and finishes without one. loadRecord sends two separate requests to the same endpoint that
 * differ only in semesterType. Each tab has its own loading view, list and adapter, so the two
 * replies can arrive in either order and each one updates only its own tab.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.ServiceQueryOnlineStudyListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.ServiceFunctionModel;
import com.brarotix.handlearning.model.ServiceQueryOnlineStudyInfoModel;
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
 * 学习情况查询界面
 */
public class LearningCenterServiceQueryOnlineStudyActivity extends BaseActivity {

	private CustomTabbedView serviceQueryOnlineStudyTabbedView;

	/**
	 * This is the current-semester tab page, and it is also the host over which that tab's loading
	 * view is shown.
	 */
	private View currentQueryOnlineStudyView;
	private ListView currentQueryOnlineStudyListView;
	private View historyQueryOnlineStudyView;
	private ListView historyQueryOnlineStudyListView;
	private ServiceFunctionModel serviceFunction;

	private List<ServiceQueryOnlineStudyInfoModel> queryCurrentOnlineStudyList;
	private ServiceQueryOnlineStudyListViewAdapter serviceQueryCurrentOnlineStudyListViewAdapter;

	private List<ServiceQueryOnlineStudyInfoModel> queryHistoryOnlineStudyList;
	private ServiceQueryOnlineStudyListViewAdapter serviceQueryHistoryOnlineStudyListViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_service_query_online_study);
		if (getIntent() != null && getIntent().getExtras() != null) {
			serviceFunction = (ServiceFunctionModel) getIntent().getExtras().getSerializable(ServiceFunctionModel.class.getName());
		}

		if (serviceFunction != null) {
			initView();
		} else {
			finish();
		}
	}

	/**
	 * 初始化布局内容
	 */
	private void initView() {
		if (actionBar != null) {
			actionBar.setTitle(serviceFunction.getServiceName());
			actionBar.showBackButton();
		}

		serviceQueryOnlineStudyTabbedView = (CustomTabbedView) findViewById(R.id.service_query_online_study_tabbed_view);

		// The layout is inflated twice so each tab gets its own view tree. Both lookups use the
		// same id but find a different ListView, one in each tree.
		currentQueryOnlineStudyView = View.inflate(this, R.layout.layout_service_query_online_study, null);
		currentQueryOnlineStudyListView = (ListView) currentQueryOnlineStudyView.findViewById(R.id.service_query_online_study_list_view);
		historyQueryOnlineStudyView = View.inflate(this, R.layout.layout_service_query_online_study, null);
		historyQueryOnlineStudyListView = (ListView) historyQueryOnlineStudyView.findViewById(R.id.service_query_online_study_list_view);

		// Titles and pages are paired by array position: the first title goes with the current
		// page and the second with the history page.
		serviceQueryOnlineStudyTabbedView.setTabbedInfo(null, new String[] { getString(R.string.service_for_current_semester),
				getString(R.string.service_for_history_semester) }, new View[] { currentQueryOnlineStudyView, historyQueryOnlineStudyView });

		// Each adapter holds its own list. The request callbacks refill these lists in place and
		// then notify.
		queryCurrentOnlineStudyList = new ArrayList<ServiceQueryOnlineStudyInfoModel>();
		serviceQueryCurrentOnlineStudyListViewAdapter = new ServiceQueryOnlineStudyListViewAdapter(this, queryCurrentOnlineStudyList);
		currentQueryOnlineStudyListView.setAdapter(serviceQueryCurrentOnlineStudyListViewAdapter);

		queryHistoryOnlineStudyList = new ArrayList<ServiceQueryOnlineStudyInfoModel>();
		serviceQueryHistoryOnlineStudyListViewAdapter = new ServiceQueryOnlineStudyListViewAdapter(this, queryHistoryOnlineStudyList);
		historyQueryOnlineStudyListView.setAdapter(serviceQueryHistoryOnlineStudyListViewAdapter);
	}

	@Override
	protected void loadRecord() {
		// A new loading view is made on each call. It is final so the anonymous callback can reach
		// it when the reply arrives.
		final CustomLoadingView currentQueryOnlineLoadingView = new CustomLoadingView(this);
		currentQueryOnlineLoadingView.showLoadingView(currentQueryOnlineStudyView, true);
		Map<String, Object> currentParams = new HashMap<String, Object>();
		currentParams.put("loginId", BaseApp.getInstance().getLoginId());
		// semesterType "1" is sent for the current-semester tab; the history request below sends
		// "0".
		currentParams.put("semesterType", "1");
		HttpRequest.postRegexForResult(HttpRequestInfo.SERVICE_QUERY_LEARNING_SITUATION,
				"functionCode=$&platformCodeKey=$&loginId=$&semesterType=$", currentParams, new HttpRequestResult() {

					@Override
					public void onSuccess(JSONObject result, String message) {
						if (result.has("queryList")) {
							// The list is cleared only when the reply has "queryList". Otherwise
							// the previous entries stay and decide between the blank view and the
							// list.
							queryCurrentOnlineStudyList.clear();
							try {
								JSONArray infoArray = result.getJSONArray("queryList");
								for (int i = 0; i < infoArray.length(); i++) {
									ServiceQueryOnlineStudyInfoModel serviceQueryOnlineStudy = new ServiceQueryOnlineStudyInfoModel(infoArray.getJSONObject(i));
									queryCurrentOnlineStudyList.add(serviceQueryOnlineStudy);
								}
							} catch (JSONException e) {
								// A parse error ends the loop, and the models parsed before it
								// stay in the list.
								LogUtils.e(TAG, e);
							}
						}

						// An empty list after parsing shows the blank state over this tab only;
						// the history tab is not affected.
						if (queryCurrentOnlineStudyList.isEmpty()) {
							currentQueryOnlineLoadingView.showLoadingBlankView();
						} else {
							currentQueryOnlineLoadingView.hideLoadingView();

							serviceQueryCurrentOnlineStudyListViewAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(String message) {
						// On failure, error or exception the loading view is only hidden. The tab
						// keeps whatever its list held before, and no failure message is shown.
						currentQueryOnlineLoadingView.hideLoadingView();
					}

					@Override
					public void onError(String errorInfo) {
						currentQueryOnlineLoadingView.hideLoadingView();
					}

					@Override
					public void onException(Exception exception) {
						currentQueryOnlineLoadingView.hideLoadingView();
					}
				});

		// This follows the same flow as the current-semester request, but it fills the history
		// list, loading view and adapter.
		final CustomLoadingView historyQueryOnlineLoadingView = new CustomLoadingView(this);
		historyQueryOnlineLoadingView.showLoadingView(historyQueryOnlineStudyView, true);
		Map<String, Object> historyParams = new HashMap<String, Object>();
		historyParams.put("loginId", BaseApp.getInstance().getLoginId());
		// semesterType "0" selects the history tab's records.
		historyParams.put("semesterType", "0");
		HttpRequest.postRegexForResult(HttpRequestInfo.SERVICE_QUERY_LEARNING_SITUATION,
				"functionCode=$&platformCodeKey=$&loginId=$&semesterType=$", historyParams, new HttpRequestResult() {

					@Override
					public void onSuccess(JSONObject result, String message) {
						if (result.has("queryList")) {
							queryHistoryOnlineStudyList.clear();
							try {
								JSONArray infoArray = result.getJSONArray("queryList");
								for (int i = 0; i < infoArray.length(); i++) {
									ServiceQueryOnlineStudyInfoModel serviceQueryOnlineStudy = new ServiceQueryOnlineStudyInfoModel(infoArray.getJSONObject(i));
									queryHistoryOnlineStudyList.add(serviceQueryOnlineStudy);
								}
							} catch (JSONException e) {
								LogUtils.e(TAG, e);
							}
						}

						// This checks only the history list, so one tab can show blank while the
						// other shows rows.
						if (queryHistoryOnlineStudyList.isEmpty()) {
							historyQueryOnlineLoadingView.showLoadingBlankView();
						} else {
							historyQueryOnlineLoadingView.hideLoadingView();

							serviceQueryHistoryOnlineStudyListViewAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(String message) {
						historyQueryOnlineLoadingView.hideLoadingView();
					}

					@Override
					public void onError(String errorInfo) {
						historyQueryOnlineLoadingView.hideLoadingView();
					}

					@Override
					public void onException(Exception exception) {
						historyQueryOnlineLoadingView.hideLoadingView();
					}
				});
	}
}
