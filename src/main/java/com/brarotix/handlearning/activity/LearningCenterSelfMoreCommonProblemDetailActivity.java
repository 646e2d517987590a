/*
 * Shows one common problem: its title, text and images come from the model passed in by the list
 * screen, and its replies are fetched from the server by question id into a list below them.
 * onCreate finishes at once when no model arrives, so initView and the request both rely on
 * commonProblemInfo being set. Replies are kept in a list bound to the adapter in initView and
 * refilled in place on each load.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.ImageListDisplayAdapter;
import com.brarotix.handlearning.adapter.impl.MoreCommonProblemReplyListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.CommonProblemInfoModel;
import com.brarotix.handlearning.model.MoreCommonProblemDetailInfoModel;
import com.brarotix.handlearning.widget.component.NoScrollBarGridView;
import com.brarotix.handlearning.widget.component.NoScrollBarListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常见问题解答的详情界面
 * 
 */
@SuppressWarnings("deprecation")
public class LearningCenterSelfMoreCommonProblemDetailActivity extends BaseActivity {
	// 数据
	/** 常见问题信息 */
	private CommonProblemInfoModel commonProblemInfo;
	/** 常见问题回复列表 */
	private List<MoreCommonProblemDetailInfoModel> commonProblemDetailInfoList;

	// 界面
	/** 常见问题内容 */
	private TextView commonProblemDetailContentText;
	/** 常见问题图片列表 */
	private NoScrollBarGridView commonProblemDetailImageGridView;
	/** 常见问题回复区域 */
	private FrameLayout commonProblemDetailReplyLayer;
	/** 常见问题回复列表 */
	private NoScrollBarListView commonProblemDetailReplyListView;

	// 适配器
	/** 图片列表适配器 */
	private ImageListDisplayAdapter imageListDisplayAdapter;
	/** 常见问题回复列表适配器 */
	private MoreCommonProblemReplyListViewAdapter moreCommonProblemReplyListViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_learning_center_self_more_common_problem_detail);

		// 获取传值
		if (getIntent() != null && getIntent().getExtras() != null) {
			// The extra is read with the class name as key, matching what the list screen puts
			// into the intent.
			commonProblemInfo = (CommonProblemInfoModel) getIntent().getExtras().getSerializable(CommonProblemInfoModel.class.getName());
		}

		if (commonProblemInfo != null) {
			// 初始化
			initView();
		} else {
			finish();
		}
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		// 标题
		if (actionBar != null) {
			actionBar.setTitle(commonProblemInfo.getTitle());

			actionBar.showBackButton();
		}

		// 常见问题内容
		commonProblemDetailContentText = (TextView) findViewById(R.id.common_problem_detail_content_text);
		commonProblemDetailContentText.setText(commonProblemInfo.getContent());

		// 常见问题图片
		commonProblemDetailImageGridView = (NoScrollBarGridView) findViewById(R.id.common_problem_detail_image_grid_view);
		// The image grid uses the image list carried by the passed model; no request is made for
		// images.
		imageListDisplayAdapter = new ImageListDisplayAdapter(this, commonProblemInfo.getImageList());
		commonProblemDetailReplyLayer = (FrameLayout) findViewById(R.id.common_problem_detail_reply_layer);

		commonProblemDetailImageGridView.setAdapter(imageListDisplayAdapter);

		// 常见问题回复
		commonProblemDetailReplyListView = (NoScrollBarListView) findViewById(R.id.common_problem_detail_reply_list_view);
		commonProblemDetailInfoList = new ArrayList<MoreCommonProblemDetailInfoModel>();
		moreCommonProblemReplyListViewAdapter = new MoreCommonProblemReplyListViewAdapter(this, commonProblemDetailInfoList);
		commonProblemDetailReplyListView.setAdapter(moreCommonProblemReplyListViewAdapter);
	}

	/**
	 * 加载数据
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void loadRecord() {
		// Only the reply area is covered by the loading view, so the question text and images stay
		// visible while replies load.
		showLoadingView(commonProblemDetailReplyLayer, true);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", BaseApp.getInstance().getLoginId());
		// questionId is sent together with loginId as a form field named in the pattern string,
		// and it selects which problem's replies come back.
		params.put("questionId", commonProblemInfo.getQuestionId());
		HttpRequest.postRegexForResult(HttpRequestInfo.COMMON_PROBLEM_DETAIL, "functionCode=$&platformCodeKey=$&loginId=$&questionId=$", params, new HttpRequestResult() {
			@Override
			public void onSuccess(JSONObject jsonObject, String message) {
				try {
					// Unlike the list screen, clearing happens before the key check, so a reply
					// without replyList always ends empty and shows the blank view. A parse error
					// keeps the replies read before it.
					commonProblemDetailInfoList.clear();

					if (jsonObject.has("replyList")) {
						JSONArray replyListArray = jsonObject.getJSONArray("replyList");
						for (int index = 0; index < replyListArray.length(); index++) {
							commonProblemDetailInfoList.add(new MoreCommonProblemDetailInfoModel(replyListArray.getJSONObject(index)));
						}
					}
				} catch (JSONException e) {
					LogUtils.e(TAG, e);
				}

				if (commonProblemDetailInfoList.isEmpty()) {
					showLoadingBlankView();
				} else {
					hideLoadingView();

					moreCommonProblemReplyListViewAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(String resultMsg) {
				// A failure result shows its own message; errors and exceptions show the failure
				// view without setting a text.
				setLoadingFailureText(resultMsg);
				showLoadingFailureView();
			}

			@Override
			public void onError(String errors) {
				showLoadingFailureView();
			}

			@Override
			public void onException(Exception exception) {
				showLoadingFailureView();
			}
		});
	}
}
