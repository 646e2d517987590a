/*
 * Shows the user's profile in two lists, basic details and contact details, each backed by its own
 * list and adapter created in initData. loadRecord posts the login id and, on success, rebuilds
 * both lists. The name comes from the offline user info in preferences and the account from the
 * app's login id; every other row comes only from a key present in the reply. initView must run
 * before initData, because initData attaches the adapters to the views that initView looks up.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.SelfBasicInfoListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.DefaultSimpleModel;
import com.brarotix.handlearning.utils.PreferencesUtils;
import com.brarotix.handlearning.widget.component.NoScrollBarListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习中心-个人信息Activity
 * 
 */
public class LearningCenterSelfBasicInfoActivity extends BaseActivity {
	private NoScrollBarListView selfBasicInfoSimpleListView;
	private NoScrollBarListView selfBasicInfoOtherListView;

	/**
	 * Rows for the upper list, in this order: name, account, site, level, grade, major and class.
	 */
	private List<DefaultSimpleModel> selfBasicInfoSimpleList;
	/**
	 * Rows for the lower list: phone, email, QQ and WeChat, each added only when the reply returns
	 * it.
	 */
	private List<DefaultSimpleModel> selfBasicInfoOtherList;

	private SelfBasicInfoListViewAdapter selfBasicInfoSimpleListAdapter;
	private SelfBasicInfoListViewAdapter selfBasicInfoOtherListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_learning_center_self_basic_info);

		initView();
		initData();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.self_basic_info_name));
			actionBar.showBackButton();
		}

		selfBasicInfoSimpleListView = (NoScrollBarListView) findViewById(R.id.self_basic_info_simple_list_view);
		selfBasicInfoOtherListView = (NoScrollBarListView) findViewById(R.id.self_basic_info_other_list_view);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		selfBasicInfoSimpleList = new ArrayList<DefaultSimpleModel>();
		selfBasicInfoOtherList = new ArrayList<DefaultSimpleModel>();

		selfBasicInfoSimpleListAdapter = new SelfBasicInfoListViewAdapter(this, selfBasicInfoSimpleList);
		selfBasicInfoOtherListAdapter = new SelfBasicInfoListViewAdapter(this, selfBasicInfoOtherList);
		selfBasicInfoSimpleListView.setAdapter(selfBasicInfoSimpleListAdapter);
		selfBasicInfoOtherListView.setAdapter(selfBasicInfoOtherListAdapter);
	}

	@Override
	protected void loadRecord() {
		showLoadingView(true);

		Map<String, Object> formRequestParams = new HashMap<String, Object>();
		formRequestParams.put("loginId", BaseApp.getInstance().getLoginId());
		HttpRequest.postRegexForResult(HttpRequestInfo.USER_BASE_INFO,
				"functionCode=$&platformCodeKey=$&loginId=$", formRequestParams,
				new HttpRequestResult() {

					@Override
					public void onSuccess(JSONObject object, String information) {
						// Both lists are cleared on each success, so a repeated load does not
						// duplicate rows.
						selfBasicInfoSimpleList.clear();
						selfBasicInfoOtherList.clear();
						try {
							// 简单信息
							selfBasicInfoSimpleList.add(new DefaultSimpleModel("姓名", PreferencesUtils.from(
									LearningCenterSelfBasicInfoActivity.this).getOfflineUserInfo().getUsername()));
							selfBasicInfoSimpleList.add(new DefaultSimpleModel("账号", BaseApp.getInstance()
									.getLoginId()));
							// Each optional field is guarded by has(), so a missing key just
							// leaves out its row. For example, a reply with only studentGrade and
							// email gives three rows on top (name, account, grade) and one below.
							if (object.has("studentSite")) {
								selfBasicInfoSimpleList.add(new DefaultSimpleModel("站点", object
										.getString("studentSite")));
							}
							if (object.has("studentEdutype")) {
								selfBasicInfoSimpleList.add(new DefaultSimpleModel("层次", object
										.getString("studentEdutype")));
							}
							if (object.has("studentGrade")) {
								selfBasicInfoSimpleList.add(new DefaultSimpleModel("年级", object
										.getString("studentGrade")));
							}
							if (object.has("studentOrient")) {
								selfBasicInfoSimpleList.add(new DefaultSimpleModel("专业", object
										.getString("studentOrient")));
							}
							if (object.has("studentBanji")) {
								selfBasicInfoSimpleList.add(new DefaultSimpleModel("班级", object
										.getString("studentBanji")));
							}

							// 其他
							if (object.has("mobilephone")) {
								selfBasicInfoOtherList
										.add(new DefaultSimpleModel("联系方式", object.getString("mobilephone")));
							}
							if (object.has("email")) {
								selfBasicInfoOtherList.add(new DefaultSimpleModel("邮箱", object.getString("email")));
							}
							if (object.has("qqNumber")) {
								selfBasicInfoOtherList.add(new DefaultSimpleModel("QQ", object.getString("qqNumber")));
							}
							if (object.has("weixin")) {
								selfBasicInfoOtherList.add(new DefaultSimpleModel("微信", object.getString("weixin")));
							}
						} catch (JSONException exception) {
							// A JSONException stops adding rows at that point. Rows already added
							// are still shown, because the loading view is hidden and both
							// adapters are refreshed after the catch.
							LogUtils.e(TAG, exception);
						}

						hideLoadingView();

						selfBasicInfoSimpleListAdapter.notifyDataSetChanged();
						selfBasicInfoOtherListAdapter.notifyDataSetChanged();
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
