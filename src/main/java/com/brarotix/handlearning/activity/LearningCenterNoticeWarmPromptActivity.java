/*
 * Lists the warm prompts for the logged-in user. initView wires an adapter to a list that the
 * adapter and the request callback share. loadRecord posts the login id and refills that shared
 * list from the reply's warmPromptList array. The loading, blank and failure views inherited from
 * the base activity report the outcome.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.NoticeWarmPromptListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.NoticeWarmPromptInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习中心-温馨提示Activity
 * 
 */
public class LearningCenterNoticeWarmPromptActivity extends BaseActivity {
	private ListView noticeWarmPromptListView;
	/**
	 * The same list instance is handed to the adapter, so the callback changes it in place and
	 * then calls notifyDataSetChanged rather than replacing it.
	 */
	private List<NoticeWarmPromptInfoModel> warmPromptInfoList;
	private NoticeWarmPromptListViewAdapter noticeWarmPromptListViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_notice_warm_prompt);

		initView();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.notice_warn_prompt_name));
			actionBar.showBackButton();
		}
		noticeWarmPromptListView = (ListView) findViewById(R.id.notice_warm_prompt_list_view);

		warmPromptInfoList = new ArrayList<NoticeWarmPromptInfoModel>();
		noticeWarmPromptListViewAdapter = new NoticeWarmPromptListViewAdapter(this, warmPromptInfoList);

		noticeWarmPromptListView.setAdapter(noticeWarmPromptListViewAdapter);
	}

	@Override
	protected void loadRecord() {
		showLoadingView(true);

		Map<String, Object> formRequestParams = new HashMap<String, Object>();
		formRequestParams.put("loginId", BaseApp.getInstance().getLoginId());
		HttpRequest.postRegexForResult(HttpRequestInfo.NOTIFY_WARM_PROMPTLIST,
				"functionCode=$&platformCodeKey=$&loginId=$", formRequestParams,
				new HttpRequestResult() {

					@Override
					public void onSuccess(JSONObject object, String information) {
						// Old entries are cleared only when the reply has the warmPromptList key.
						// Without that key the previous contents stay and decide which view is
						// shown below.
						if (object.has("warmPromptList")) {
							warmPromptInfoList.clear();
							try {
								JSONArray jsonArray = object.getJSONArray("warmPromptList");
								// A JSONException on any element stops the loop and leaves the
								// items parsed before it in the list, for example two of five,
								// which are then displayed.
								for (int index = 0; index < jsonArray.length(); index++) {
									warmPromptInfoList.add(new NoticeWarmPromptInfoModel(jsonArray.getJSONObject(index)));
								}
								noticeWarmPromptListViewAdapter.notifyDataSetChanged();
							} catch (JSONException exception) {
								LogUtils.e(TAG, exception);
							}
						}
						// An empty result, including an empty array, shows the blank view instead
						// of an empty list.
						if (warmPromptInfoList.isEmpty()) {
							showLoadingBlankView();
						} else {
							hideLoadingView();

							noticeWarmPromptListViewAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(String information) {
						setLoadingFailureText(information);
						showLoadingFailureView();
					}

					@Override
					public void onError(String errorMessage) {
						showLoadingFailureView();
					}

					@Override
					public void onException(Exception exception) {
						showLoadingFailureView();
					}

				});
	}
}
