/*
 * Lists the logged-in user's exemption applications, fetched from the server. onCreate takes the
 * ServiceFunctionModel passed in the intent extras and finishes at once if it is absent. Otherwise
 * initView binds an adapter to a list that the request callback fills later. loadRecord posts the
 * login id, parses each entry of the reply's "queryList" into a model, and then picks the blank,
 * failure or list view from the outcome.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.ServiceQueryExemptionListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.ServiceFunctionModel;
import com.brarotix.handlearning.model.ServiceQueryExemptionInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 询问免修申请界面
 */
public class LearningCenterServiceQueryExemptionActivity extends BaseActivity {

	private ListView serviceQueryExemptionListView;
	private ServiceFunctionModel serviceFunction;

	private List<ServiceQueryExemptionInfoModel> serviceQueryExemptionList;
	private ServiceQueryExemptionListViewAdapter serviceQueryExemptionListViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_service_query_exemption);
		// The extra is looked up under the model's class name, so the starting side must store it
		// under that same key.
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

		serviceQueryExemptionListView = (ListView) findViewById(R.id.service_query_exemption_list_view);
		// The adapter keeps this list instance. The callback clears and refills it in place and
		// then notifies, so the field must keep pointing at this same list.
		serviceQueryExemptionList = new ArrayList<ServiceQueryExemptionInfoModel>();
		serviceQueryExemptionListViewAdapter = new ServiceQueryExemptionListViewAdapter(this, serviceQueryExemptionList);
		serviceQueryExemptionListView.setAdapter(serviceQueryExemptionListViewAdapter);
	}

	@Override
	protected void loadRecord() {
		showLoadingView(true);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", BaseApp.getInstance().getLoginId());
		// Only loginId is put in the map, although the template names three fields.
		HttpRequest.postRegexForResult(HttpRequestInfo.SERVICE_QUERY_EXEMPT_APPLY, "functionCode=$&platformCodeKey=$&loginId=$", params, new HttpRequestResult() {

			@Override
			public void onSuccess(JSONObject result, String message) {
				if (result.has("queryList")) {
					// Old entries are cleared only when the key is present. Without "queryList",
					// the earlier contents stay and decide which view is shown below.
					serviceQueryExemptionList.clear();
					try {
						JSONArray infoArray = result.getJSONArray("queryList");
						for (int i = 0; i < infoArray.length(); i++) {
							ServiceQueryExemptionInfoModel serviceQueryExemption = new ServiceQueryExemptionInfoModel(infoArray.getJSONObject(i));
							serviceQueryExemptionList.add(serviceQueryExemption);
						}
					} catch (JSONException e) {
						// If one entry fails to parse, the loop stops there and the models added
						// before it are kept and shown.
						LogUtils.e(TAG, e);
					}
				}

				if (serviceQueryExemptionList.isEmpty()) {
					showLoadingBlankView();
				} else {
					hideLoadingView();
					serviceQueryExemptionListViewAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(String message) {
				// On failure the server's message is shown. On error or exception the failure view
				// is shown with whatever text it already holds.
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
