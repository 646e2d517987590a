/*
 * Shows one notice in detail. onCreate reads the NoticeNotificationInfoModel passed in the intent
 * extras under its class name, and closes the screen when none is there. initView binds the title,
 * date and WebView, and loadRecord posts the notice id with the login id and fills those views
 * from the reply. After a reply arrives, an unread notice is flagged read locally and sent as a
 * local broadcast carrying the updated model, so listeners on that action can update their own
 * copy of the read state.
 */
package com.brarotix.handlearning.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.common.PlatformInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.NoticeNotificationDetailInfoModel;
import com.brarotix.handlearning.model.NoticeNotificationInfoModel;
import com.brarotix.handlearning.utils.SecurityUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习中心-通知公告详情Activity
 * 
 */
public class LearningCenterNoticeNotificationDetailActivity extends BaseActivity {
	private TextView noticeNotificationTitleText;
	private TextView noticeNotificationDateText;
	private WebView noticeNotificationContentView;

	/**
	 * Set only from the intent extras in onCreate. initView and loadRecord both dereference it, so
	 * it must be non-null before either of them runs.
	 */
	private NoticeNotificationInfoModel noticeNotificationInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_notice_notification_detail);

		// Both getIntent and getExtras are checked because the screen may be started without a
		// bundle. In that case the model stays null and the activity finishes.
		if (getIntent() != null && getIntent().getExtras() != null) {
			noticeNotificationInfo = (NoticeNotificationInfoModel) getIntent().getExtras().getSerializable(
					NoticeNotificationInfoModel.class.getName());
		}
		if (noticeNotificationInfo != null) {
			initView();
		} else {
			finish();
		}
	}

	private void initView() {
		if (actionBar != null) {
			actionBar.setTitle(noticeNotificationInfo.getTitle());
			actionBar.showBackButton();
		}
		noticeNotificationTitleText = (TextView) findViewById(R.id.notice_notification_title_text);
		noticeNotificationDateText = (TextView) findViewById(R.id.notice_notification_date_text);
		noticeNotificationContentView = (WebView) findViewById(R.id.notice_notification_content_view);
		// A transparent background lets the layout's own background show behind the HTML instead
		// of the WebView's default white.
		noticeNotificationContentView.setBackgroundColor(Color.TRANSPARENT);
		SecurityUtils.fixWebView(noticeNotificationContentView);
	}

	@Override
	protected void loadRecord() {
		showLoadingView(true);

		// The map supplies only loginId and noticeId. The other placeholders in the pattern are
		// not filled from this map.
		Map<String, Object> formRequestParams = new HashMap<String, Object>();
		formRequestParams.put("loginId", BaseApp.getInstance().getLoginId());
		formRequestParams.put("noticeId", noticeNotificationInfo.getNoticeId());
		HttpRequest.postRegexForResult(HttpRequestInfo.NOTICE_DETAIL,
				"functionCode=$&platformCodeKey=$&loginId=$&noticeId=$", formRequestParams,
				new HttpRequestResult() {

					@Override
					public void onSuccess(JSONObject object, String information) {
						hideLoadingView();

						try {
							NoticeNotificationDetailInfoModel noticeNotificationDetailInfo = new NoticeNotificationDetailInfoModel(
									object);
							noticeNotificationTitleText.setText(noticeNotificationDetailInfo.getTitle());
							noticeNotificationDateText.setText("发布时间：" + noticeNotificationDetailInfo.getCreateDate());
							// The platform base URL becomes the base against which relative links
							// and image paths inside the notice HTML are resolved.
							noticeNotificationContentView.loadDataWithBaseURL(PlatformInfo.getPlatformBaseUrl(),
									noticeNotificationDetailInfo.getContent(), "text/html;charset=utf-8", "utf-8", null);
						} catch (JSONException exception) {
							LogUtils.e(TAG, exception);
							// On a parse failure the loading view is shown again before it is
							// switched to the failure state, because hideLoadingView already ran
							// above.
							showLoadingView(true);
							showLoadingFailureView();
						}
						// This runs after the try block whether or not parsing succeeded. Only a
						// notice with isRead 0 changes to 1 and triggers the broadcast, so
						// reopening an already read notice sends nothing.
						if (noticeNotificationInfo.getIsRead() == 0) {
							noticeNotificationInfo.setIsRead(1);

							Intent intent = new Intent("com.brarotix.handlearning.broadcastReceiver.notificationState");
							intent.putExtra(NoticeNotificationInfoModel.class.getName(), noticeNotificationInfo);
							LocalBroadcastManager.getInstance(LearningCenterNoticeNotificationDetailActivity.this).sendBroadcast(intent);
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
