/*
 * Lists the logged-in user's retake applications, fetched from the server. If the intent extras
 * hold no ServiceFunctionModel the activity finishes right away; otherwise initView sets the title
 * from it and binds an adapter to an empty list. loadRecord shows the loading view, posts the
 * login id and turns each "queryList" entry into a model. It then shows the blank view for no
 * entries, the list when there are entries, or the failure view when the request does not succeed.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.ServiceQueryRecourseListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.ServiceFunctionModel;
import com.brarotix.handlearning.model.ServiceQueryRecourseInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 询问重修申请界面
 */
public class LearningCenterServiceQueryRecourseActivity extends BaseActivity {

	private ListView serviceQueryRecourseListView;
	private ServiceFunctionModel serviceFunction;

	private List<ServiceQueryRecourseInfoModel> serviceQueryRecourseList;
	private ServiceQueryRecourseListViewAdapter serviceQueryRecourseListViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_service_query_recourse);
		if (getIntent() != null && getIntent().getExtras() != null) {
			serviceFunction = (ServiceFunctionModel) getIntent().getExtras().getSerializable(ServiceFunctionModel.class.getName());
		}

		// initView runs only when the model is present, because the action bar title is read from
		// it.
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

		serviceQueryRecourseListView = (ListView) findViewById(R.id.service_query_recourse_list_view);
		// The adapter reads this same list object, and onSuccess refills it in place before
		// notifying.
		serviceQueryRecourseList = new ArrayList<ServiceQueryRecourseInfoModel>();
		serviceQueryRecourseListViewAdapter = new ServiceQueryRecourseListViewAdapter(this, serviceQueryRecourseList);
		serviceQueryRecourseListView.setAdapter(serviceQueryRecourseListViewAdapter);
	}

	@Override
	protected void loadRecord() {
		showLoadingView(true);
		Map<String, Object> params = new HashMap<String, Object>();
		// loginId is the only value put in the map, although the template has three fields.
		params.put("loginId", BaseApp.getInstance().getLoginId());

		HttpRequest.postRegexForResult(HttpRequestInfo.SERVICE_QUERY_RETAKE_APPLY, "functionCode=$&platformCodeKey=$&loginId=$", params,
				new HttpRequestResult() {
					@Override
					public void onSuccess(JSONObject result, String message) {
						if (result.has("queryList")) {
							// The list is cleared only when "queryList" is present; a reply
							// without it leaves the earlier entries in place.
							serviceQueryRecourseList.clear();
							try {
								JSONArray infoArray = result.getJSONArray("queryList");
								for (int i = 0; i < infoArray.length(); i++) {
									ServiceQueryRecourseInfoModel serviceQueryRecourse = new ServiceQueryRecourseInfoModel(infoArray.getJSONObject(i));
									serviceQueryRecourseList.add(serviceQueryRecourse);
								}
							} catch (JSONException e) {
								// A parse error stops the loop, and the models built before it
								// remain in the list.
								LogUtils.e(TAG, e);
							}
						}

						if (serviceQueryRecourseList.isEmpty()) {
							showLoadingBlankView();
						} else {
							hideLoadingView();
							serviceQueryRecourseListViewAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(String message) {
						// Only the failure case passes the server's message to the failure view;
						// error and exception keep its current text.
						setLoadingFailureText(message);
						showLoadingFailureView();
					}

					@Override
					public void onError(String errorInfo) {
						showLoadingFailureView();
					}

					@Override
					public void onException(Exception exception) {
						showLoadingFailureView();
					}
				});
	}
}
