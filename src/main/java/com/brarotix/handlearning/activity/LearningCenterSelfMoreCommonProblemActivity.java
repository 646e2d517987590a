/*
 * Shows a two-tab help screen: one tab lists common problems and the other lists the user's own
 * feedback, and each list is fetched from the server with the login id and shown through its own
 * ListView and adapter. initView builds both tab pages and binds each adapter to a list owned by
 * this activity, so loadRecord and onActivityResult only change those lists and then call
 * notifyDataSetChanged. Tapping an item opens a detail screen with the item passed as a
 * Serializable extra. The action-bar button starts the feedback submit screen for a result, and
 * the record it returns is put at the top of the feedback list.
 */
package com.brarotix.handlearning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.CommonProblemListViewAdapter;
import com.brarotix.handlearning.adapter.impl.UserFeedbackListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.CommonProblemInfoModel;
import com.brarotix.handlearning.model.UserFeedbackInfoModel;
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
 * 帮助反馈
 * 
 */
@SuppressWarnings("deprecation")
public class LearningCenterSelfMoreCommonProblemActivity extends BaseActivity {
	// request code
	private static final int REQUEST_FOR_USER_FEEDBACK = 1;

	// 界面
	/** 帮助反馈标签视图 */
	private CustomTabbedView moreFeedbackTabbedView;
	/** 常见问题界面 */
	private View commonProblemView;
	/** 常见问题列表 */
	private ListView commonProblemListView;
	/** 用户反馈界面 */
	private View userFeedbackView;
	/** 用户反馈列表 */
	private ListView userFeedbackListView;

	// 数据
	/** 常见问题列表 */
	private List<CommonProblemInfoModel> commonProblemList;
	/** 常见问题列表适配器 */
	private CommonProblemListViewAdapter commonProblemListViewAdapter;
	/** 用户反馈列表 */
	private List<UserFeedbackInfoModel> userFeedbackList;
	/** 用户反馈列表适配器 */
	private UserFeedbackListViewAdapter userFeedbackListViewAdapter;
	/** 用户反馈加载视图 */
	private CustomLoadingView userFeedbackLoadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initView, since initView looks up the tabbed view in it by
		// id.
		setContentView(R.layout.activity_learning_center_self_more_common_problem);

		// 初始化
		initView();
	}

	/**
	 * 初始化界面
	 */
	@SuppressWarnings("deprecation")
	private void initView() {
		// 标题
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.self_more_common_problem_name));

			actionBar.showBackButton();

			// The right-hand text button opens the submit screen for a result, which is handled in
			// onActivityResult under REQUEST_FOR_USER_FEEDBACK.
			actionBar.createTextViewOnRight(getString(R.string.self_more_feedback_submit_name)).setOnClickListener(feedbackSubmitClickListener);
		}

		// 帮助反馈
		moreFeedbackTabbedView = (CustomTabbedView) findViewById(R.id.more_feedback_tabbed_view);

		// Both tab pages are inflated without a parent and handed to CustomTabbedView below, so
		// each list view is found inside its own page rather than in the activity layout.
		commonProblemView = View.inflate(this, R.layout.layout_common_problem_view, null);
		commonProblemListView = (ListView) commonProblemView.findViewById(R.id.common_problem_list_view);

		userFeedbackView = View.inflate(this, R.layout.layout_user_feedback_view, null);
		userFeedbackListView = (ListView) userFeedbackView.findViewById(R.id.user_feedback_list_view);

		// 设置
		moreFeedbackTabbedView.setTabbedInfo(null, new String[] { getString(R.string.self_more_common_problem_name), getString(R.string.self_more_user_feedback_name) },
				new View[] { commonProblemView, userFeedbackView });

		// Later updates change this list object in place and then call notifyDataSetChanged,
		// rather than building a new adapter.
		commonProblemList = new ArrayList<CommonProblemInfoModel>();
		commonProblemListViewAdapter = new CommonProblemListViewAdapter(this, commonProblemList);
		commonProblemListView.setAdapter(commonProblemListViewAdapter);
		commonProblemListView.setOnItemClickListener(commonProblemListener);

		userFeedbackList = new ArrayList<UserFeedbackInfoModel>();
		userFeedbackListViewAdapter = new UserFeedbackListViewAdapter(this, userFeedbackList);
		userFeedbackListView.setAdapter(userFeedbackListViewAdapter);
		userFeedbackListView.setOnItemClickListener(userFeedbackListener);
	}

	/**
	 * 加载数据
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void loadRecord() {
		// 获取常见问题列表
		final CustomLoadingView commonProblemLoadingView = new CustomLoadingView(this);
		// Each tab has its own CustomLoadingView over its page, so the two requests show progress,
		// blank and done states independently; this one can stay local because only the callbacks
		// below use it.
		commonProblemLoadingView.showLoadingView(commonProblemView, true);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", BaseApp.getInstance().getLoginId());
		// The pattern string names the form fields; only loginId is supplied in params, while
		// functionCode and platformCodeKey are not given here.
		HttpRequest.postRegexForResult(HttpRequestInfo.MORE_COMMON_PROBLEM_LIST, "functionCode=$&platformCodeKey=$&loginId=$", params, new HttpRequestResult() {
			@Override
			public void onSuccess(JSONObject jsonObject, String message) {
				if (jsonObject.has("questionList")) {
					// The list is cleared only when the response carries questionList, so a reply
					// without that key keeps what the list held before. If a JSONException occurs
					// partway through, the entries already parsed stay; with three items and a
					// malformed third, two are shown.
					commonProblemList.clear();
					try {
						JSONArray questionListArray = jsonObject.getJSONArray("questionList");
						for (int index = 0; index < questionListArray.length(); index++) {
							commonProblemList.add(new CommonProblemInfoModel(questionListArray.getJSONObject(index)));
						}
					} catch (JSONException e) {
						LogUtils.e(TAG, e);
					}
				}

				// An empty result shows the blank view instead of the list; this covers no items,
				// a missing key on first load, and a parse error before the first item.
				if (commonProblemList.isEmpty()) {
					commonProblemLoadingView.showLoadingBlankView();
				} else {
					commonProblemLoadingView.hideLoadingView();
					commonProblemListViewAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(String resultMsg) {
				// On any failure the loading cover is simply hidden, leaving the list as it was
				// (empty on first load) with no failure message.
				commonProblemLoadingView.hideLoadingView();
			}

			@Override
			public void onError(String errors) {
				commonProblemLoadingView.hideLoadingView();
			}

			@Override
			public void onException(Exception exception) {
				commonProblemLoadingView.hideLoadingView();
			}
		});

		// 获取用户反馈列表
		userFeedbackLoadingView = new CustomLoadingView(this);
		userFeedbackLoadingView.showLoadingView(userFeedbackView, true);

		Map<String, Object> feedbackParams = new HashMap<String, Object>();
		feedbackParams.put("loginId", BaseApp.getInstance().getLoginId());
		HttpRequest.postRegexForResult(HttpRequestInfo.USER_FEEDBACK_LIST, "functionCode=$&platformCodeKey=$&loginId=$", feedbackParams, new HttpRequestResult() {
			@Override
			public void onSuccess(JSONObject jsonObject, String message) {
				// Feedback is read from the same questionList key as the common problem list, with
				// the same in-place clearing and partial-parse behaviour.
				if (jsonObject.has("questionList")) {
					userFeedbackList.clear();
					try {
						JSONArray questionListArray = jsonObject.getJSONArray("questionList");
						for (int index = 0; index < questionListArray.length(); index++) {
							userFeedbackList.add(new UserFeedbackInfoModel(questionListArray.getJSONObject(index)));
						}
					} catch (JSONException e) {
						LogUtils.e(TAG, e);
					}
				}

				if (userFeedbackList.isEmpty()) {
					userFeedbackLoadingView.showLoadingBlankView();
				} else {
					userFeedbackLoadingView.hideLoadingView();
					userFeedbackListViewAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(String resultMsg) {
				userFeedbackLoadingView.hideLoadingView();
			}

			@Override
			public void onError(String errors) {
				userFeedbackLoadingView.hideLoadingView();
			}

			@Override
			public void onException(Exception exception) {
				userFeedbackLoadingView.hideLoadingView();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 处理用户反馈提交
		if (requestCode == REQUEST_FOR_USER_FEEDBACK && resultCode == RESULT_OK) {
			// The new record is read under its class name key; a missing extra gives null, which
			// is ignored below.
			UserFeedbackInfoModel userFeedbackInfo = (UserFeedbackInfoModel) intent.getSerializableExtra(UserFeedbackInfoModel.class.getName());

			if (userFeedbackInfo != null) {
				// Inserting at index 0 puts the newest feedback first without refetching; a later
				// loadRecord clears the list and rebuilds it from the server.
				userFeedbackList.add(0, userFeedbackInfo);
				userFeedbackListViewAdapter.notifyDataSetChanged();
				// The null check covers a result that arrives before loadRecord has created this
				// loading view.
				if (userFeedbackLoadingView != null) {
					userFeedbackLoadingView.hideLoadingView();
				}
			}
		}
	}

	// 点击事件
	/**
	 * 点击问题反馈提交
	 */
	private View.OnClickListener feedbackSubmitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(LearningCenterSelfMoreCommonProblemActivity.this, LearningCenterSelfMoreFeedbackSubmitActivity.class);
			startActivityForResult(intent, REQUEST_FOR_USER_FEEDBACK);
		}
	};

	/**
	 * 点击常见问题项
	 */
	private AdapterView.OnItemClickListener commonProblemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// Items are read back from the adapter by position and cast to CommonProblemInfoModel.
			// The item is passed under its class name key, the same key the detail screen reads.
			CommonProblemInfoModel commonProblemInfo = (CommonProblemInfoModel) adapterView.getAdapter().getItem(position);

			Intent intent = new Intent(LearningCenterSelfMoreCommonProblemActivity.this, LearningCenterSelfMoreCommonProblemDetailActivity.class);
			intent.putExtra(CommonProblemInfoModel.class.getName(), commonProblemInfo);
			startActivity(intent);
		}
	};

	/**
	 * 点击用户反馈项
	 */
	private AdapterView.OnItemClickListener userFeedbackListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// The same position lookup hands the tapped feedback record to its detail screen under
			// its class name key.
			UserFeedbackInfoModel userFeedbackInfo = (UserFeedbackInfoModel) adapterView.getAdapter().getItem(position);

			Intent intent = new Intent(LearningCenterSelfMoreCommonProblemActivity.this, LearningCenterSelfMoreUserFeedbackDetailActivity.class);
			intent.putExtra(UserFeedbackInfoModel.class.getName(), userFeedbackInfo);
			startActivity(intent);
		}
	};
}
