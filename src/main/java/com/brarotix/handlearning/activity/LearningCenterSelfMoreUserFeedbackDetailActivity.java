/*
 * Shows one feedback record, lists the replies to it fetched from the server, and lets the user
 * append further messages. onCreate reads the record from the Intent extra keyed by
 * UserFeedbackInfoModel's class name and finishes at once if it is absent. initView fills the
 * content, images, date and type, and binds an adapter to userFeedbackDetailInfoList. loadRecord
 * refills that same list from the server, and appendSendListener adds each reply the server
 * returns to it. Both must call notifyDataSetChanged afterwards for the list to redraw.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.ImageListDisplayAdapter;
import com.brarotix.handlearning.adapter.impl.MoreUserFeedbackReplyListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.MoreUserFeedbackDetailInfoModel;
import com.brarotix.handlearning.model.UserFeedbackInfoModel;
import com.brarotix.handlearning.utils.CommonUtils;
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
 * 更多 - 反馈信息列表详情
 * 
 */
public class LearningCenterSelfMoreUserFeedbackDetailActivity extends
		BaseActivity {

	/** 所要查看的用户反馈信息 */
	private UserFeedbackInfoModel userFeedbackInfo;

	/** 用于触摸时隐藏键盘的根布局 */
	private View userFeedbackDetailContainer;
	/** 用于反馈内容的显示 */
	private TextView userFeedbackDetailContentText;
	/** 用于反馈所发送图片的显示 */
	private NoScrollBarGridView userFeedbackDetailImageGridView;
	/** 用于反馈时间的显示 */
	private TextView userFeedbackDetailDateText;
	/** 用于反馈类型的显示 */
	private TextView userFeedbackDetailTypeText;
	/** 用于反馈回复对话的显示 */
	private FrameLayout userFeedbackDetailReplyLayer;
	/** 用于反馈回复对话列表的显示 */
	private NoScrollBarListView userFeedbackDetailReplyListView;
	/** 用于反馈追加信息的填写 */
	private EditText userFeedbackDetailAppendText;
	/** 用于发送 追加反馈信息 的发送 */
	private TextView userFeedbackDetailAppendSend;

	/** 用于反馈回复数据的显示 */
	private List<MoreUserFeedbackDetailInfoModel> userFeedbackDetailInfoList;

	/** 图片网络显示的适配器 */
	private ImageListDisplayAdapter imageListDisplayAdapter;
	/** 用于反馈详情页面反馈回复对话的信息列表的自定义适配器 */
	private MoreUserFeedbackReplyListViewAdapter moreUserFeedbackReplyListViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_self_more_user_feedback_detail);
		
		// If the extra is missing or of the wrong key, userFeedbackInfo stays null, the screen
		// finishes without building views, and no later code reads the record.
		if (this.getIntent() != null && this.getIntent().getExtras() != null) {
			userFeedbackInfo = (UserFeedbackInfoModel) 
					this.getIntent().getExtras().getSerializable(UserFeedbackInfoModel.class.getName());
		}
		if (userFeedbackInfo != null) {
			initView();
		} else {
			this.finish();
		}
	}

	private void initView() {
		if (actionBar != null) {
			actionBar.setTitle(getResources().getString(
					R.string.self_more_user_feedback_detail_name));
			actionBar.showBackButton();
		}

		userFeedbackDetailContainer = findViewById(R.id.user_feedback_detail_container);
		userFeedbackDetailContentText = (TextView) findViewById(R.id.user_feedback_detail_content_text);
		userFeedbackDetailContentText.setText(userFeedbackInfo.getContent());
		
		userFeedbackDetailImageGridView = (NoScrollBarGridView) findViewById(R.id.user_feedback_detail_image_grid_view);
		// The network image grid is fed directly with the record's image list.
		imageListDisplayAdapter = new ImageListDisplayAdapter(this,
				userFeedbackInfo.getImageList());
		
		userFeedbackDetailDateText = (TextView) findViewById(R.id.user_feedback_detail_date_text);
		userFeedbackDetailDateText.setText(userFeedbackInfo.getCreateDate());

		userFeedbackDetailTypeText = (TextView) findViewById(R.id.user_feedback_detail_type_text);
		// An unknown or missing type id gives null, which leaves the type text empty.
		userFeedbackDetailTypeText.setText(getFeedbackTypeText(userFeedbackInfo.getFeedbackType()));
		
		userFeedbackDetailReplyLayer = (FrameLayout) findViewById(R.id.user_feedback_detail_reply_layer);
		userFeedbackDetailReplyListView = (NoScrollBarListView) findViewById(R.id.user_feedback_detail_reply_list_view);
		userFeedbackDetailAppendSend = (TextView) findViewById(R.id.user_feedback_detail_append_send);
		userFeedbackDetailAppendText = (EditText) findViewById(R.id.user_feedback_detail_append_text);

		userFeedbackDetailImageGridView.setAdapter(imageListDisplayAdapter);
		// 反馈信息回复链表
		userFeedbackDetailInfoList = new ArrayList<MoreUserFeedbackDetailInfoModel>();
		moreUserFeedbackReplyListViewAdapter = new MoreUserFeedbackReplyListViewAdapter(
				this, userFeedbackDetailInfoList);
		userFeedbackDetailReplyListView.setAdapter(moreUserFeedbackReplyListViewAdapter);
		
		// 追加信息设置
		userFeedbackDetailAppendSend.setOnClickListener(appendSendListener);

		// 触摸根布局时隐藏输入键盘, 不拦截触摸事件
		userFeedbackDetailContainer.setOnTouchListener(new OnTouchListener() {
			
			// The keyboard is hidden on any touch of the root layout. Returning false lets the
			// touch still reach the views beneath.
			public boolean onTouch(View v, MotionEvent event) {
				CommonUtils.hideInputMethod(LearningCenterSelfMoreUserFeedbackDetailActivity.this);
				return false;
			}
		});
	}
	
	/**
	 * get user feedback type text
	 * 
	 * @param typeId
	 *            feedback type id
	 * 
	 * @return type text, or null for an unknown type id
	 */
	private String getFeedbackTypeText(String typeId) {
		// Comparing with the literal first keeps a null typeId safe; it then matches nothing and
		// returns null. Ids "0" to "3" are the radio indexes sent by the submit screen.
		if("0".equals(typeId)) {
			return getString(R.string.more_feedback_type_advice);
		} else if("1".equals(typeId)) {
			return getString(R.string.more_feedback_type_error);
		} else if("2".equals(typeId)) {
			return getString(R.string.more_feedback_type_useless);
		} else if("3".equals(typeId)) {
			return getString(R.string.more_feedback_type_other);
		}
		return null;
	}

	/**
	 * The reply area shows the loading view until one of the callbacks below swaps it for the
	 * list, a blank view or a failure view.
	 */
	protected void loadRecord() {
		/********************************************************/
		// 开始运作以前,显示加载等待情景的视图
		showLoadingView(userFeedbackDetailReplyLayer, true);
		/********************************************************/
		// 提交请求参数
		Map<String, Object> params = new HashMap<String, Object>();
		// 用户登录ID
		params.put("loginId", BaseApp.getInstance().getLoginId());
		// 反馈问题所述ID
		params.put("questionId", userFeedbackInfo.getQuestionId());
		String paramRegex = "functionCode=$&platformCodeKey=$&loginId=$&questionId=$";
		HttpRequest.postRegexForResult(HttpRequestInfo.USER_FEEDBACK_DETAIL, paramRegex, params,
				new HttpRequestResult() {
					public void onSuccess(JSONObject resultObj, String resultDesc) {
						try {
							// Clearing first makes a reload replace the replies instead of
							// doubling them. A response without "replyList" leaves the list empty
							// and shows the blank view.
							userFeedbackDetailInfoList.clear();
							if(resultObj.has("replyList")) { // 有回复对话数据
								JSONArray feedbackDetailInfoJsonArray = 
										resultObj.getJSONArray("replyList");
								for (int i = 0; i < feedbackDetailInfoJsonArray.length(); i++) {
									JSONObject feedbackDetailInfoJson = 
											feedbackDetailInfoJsonArray.getJSONObject(i);
									MoreUserFeedbackDetailInfoModel feedbackDetailInfo = 
											new MoreUserFeedbackDetailInfoModel(feedbackDetailInfoJson);
									userFeedbackDetailInfoList.add(feedbackDetailInfo);
								}
							}
						} catch (JSONException ex) { // 解析异常
							// Entries parsed before a bad one are kept; for example, if the third
							// of three entries fails, two replies are shown.
							LogUtils.e(TAG, ex);
						}
						if (userFeedbackDetailInfoList.isEmpty()) {
							// 没有回复对话数据
							showLoadingBlankView();
						} else {
							// load data success, hide loading status view
							hideLoadingView();
							// 刷新回复对话列表
							moreUserFeedbackReplyListViewAdapter.notifyDataSetChanged();
						}
					}

					public void onFailure(String resultDesc) {
						// load data failure, show loading status
						setLoadingFailureText(resultDesc);
						showLoadingFailureView();
					}

					public void onError(String error) {
						// load data failure, show loading status
						showLoadingFailureView();
					}

					public void onException(Exception ex) {
						// load data failure, show loading status
						showLoadingFailureView();
					}
				});
	}

	/** 用于发送 追加反馈信息 的发送 监听 */
	private OnClickListener appendSendListener = new OnClickListener() {
		
		public void onClick(View v) {
			final Editable appendEditable = userFeedbackDetailAppendText.getText();
			// Only a zero-length field is rejected; unlike the submit screen, the text is not
			// trimmed.
			if (appendEditable.length() == 0) {
				// 提示需输入追加反馈
				Toast.makeText(LearningCenterSelfMoreUserFeedbackDetailActivity.this, 
						R.string.self_more_user_feedback_append_empty_tip, Toast.LENGTH_SHORT).show();
				return;
			}
			
			String content = appendEditable.toString();
			Map<String, Object> params = new HashMap<String, Object>();
			// 用户登录ID
			params.put("loginId", BaseApp.getInstance().getLoginId());
			// 问题id
			params.put("questionId", userFeedbackInfo.getQuestionId());
			// 追加信息内容
			params.put("content", content);

			// 设置发送按钮不可使用
			userFeedbackDetailAppendSend.setEnabled(false);
			// 隐藏输入键盘
			CommonUtils.hideInputMethod(LearningCenterSelfMoreUserFeedbackDetailActivity.this);
			
			String paramRegex = "functionCode=$&platformCodeKey=$&loginId=$&questionId=$&content=$";
			HttpRequest.postRegexForResult(HttpRequestInfo.USER_FEEDBACK_APPEND, paramRegex, params,
					new HttpRequestResult() {
						public void onReturn() {
							userFeedbackDetailAppendSend.setEnabled(true);
						}
			
						public void onSuccess(JSONObject resultObj, String resultDesc) {
							// The field is cleared only on success, so after a failure the typed
							// text is still there to resend.
							appendEditable.clear();
							try {
								MoreUserFeedbackDetailInfoModel feedbackDetailInfo = 
										new MoreUserFeedbackDetailInfoModel(resultObj);
								// The response is parsed as a single reply and added to the end.
								// The loading view is hidden because the area may still be showing
								// the blank view from an empty load.
								userFeedbackDetailInfoList.add(feedbackDetailInfo);
								// 隐藏加载状态视图
								hideLoadingView();
								// 刷新序列对话列表
								moreUserFeedbackReplyListViewAdapter.notifyDataSetChanged();
							} catch (JSONException ex) { // 解析异常
								LogUtils.e(TAG, ex);
							}
						}
			
						public void onFailure(String resultDesc) {
							// 追加信息提交失败
							Toast.makeText(LearningCenterSelfMoreUserFeedbackDetailActivity.this, 
									resultDesc, Toast.LENGTH_SHORT).show();
						}
			
						// Errors and exceptions both show the same fixed failure message instead
						// of a server text.
						public void onError(String error) {
							// 请求产生错误
							Toast.makeText(LearningCenterSelfMoreUserFeedbackDetailActivity.this, 
									"追加信息提交失败！", Toast.LENGTH_SHORT).show();
						}
			
						public void onException(Exception ex) {
							// 请求发生异常
							Toast.makeText(LearningCenterSelfMoreUserFeedbackDetailActivity.this, 
									"追加信息提交失败！", Toast.LENGTH_SHORT).show();
						}
					});
		}
	};
	
}
