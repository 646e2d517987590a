/*
 * Shows a feature introduction page. loadRecord posts the login id, device type and app version
 * name, asks for the reply as plain text, and loads that text as HTML into a web view. initView
 * prepares the web view before any content arrives, and the base-class loading views cover the
 * screen during the request and on failure.
 */
package com.brarotix.handlearning.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.common.PlatformInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.utils.SecurityUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能介绍界面
 * 
 */
@SuppressWarnings("deprecation")
public class LearningCenterSelfMoreFeatureIntroduceActivity extends BaseActivity {
	// 界面
	/** 功能介绍内容 */
	private WebView moreFeatureIntroduceContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_learning_center_self_more_feature_introduce);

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
			actionBar.setTitle(getString(R.string.self_more_feature_introduce_name));

			actionBar.showBackButton();
		}

		// 功能介绍内容
		moreFeatureIntroduceContent = (WebView) findViewById(R.id.more_feature_introduce_content);
		// A transparent background lets the layout show through behind the page content instead of
		// the web view's own background.
		moreFeatureIntroduceContent.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
		SecurityUtils.fixWebView(moreFeatureIntroduceContent);
	}

	@Override
	protected void loadRecord() {
		showLoadingView(true);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", BaseApp.getInstance().getLoginId());
		// deviceType is always sent as Android, and the version name is added next as its own form
		// field.
		params.put("deviceType", "Android");
		params.put("version", CommonUtils.getAppVersionName(this));
		HttpRequest.postRegexForResult(HttpRequestInfo.MORE_FEATURE_INTRO, "functionCode=$&platformCodeKey=$&loginId=$&deviceType=$&version=$", params, new HttpRequestResult() {
			@Override
			public void onSuccess(String responseText) {
				hideLoadingView();

				// The platform base URL is given so that relative links and images in the returned
				// HTML resolve against it.
				moreFeatureIntroduceContent.loadDataWithBaseURL(PlatformInfo.getPlatformBaseUrl(), responseText, "text/html;charset=utf-8", "utf-8", null);
			}

			@Override
			public void onFailure(String resultMsg) {
				// Only the failure result carries a message for the failure view; the error and
				// exception cases show it without setting a text.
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

			@Override
			public int getRequestType() {
				// 以文本方式返回结果
				return REQUEST_FOR_TEXT;
			}
		});
	}
}
