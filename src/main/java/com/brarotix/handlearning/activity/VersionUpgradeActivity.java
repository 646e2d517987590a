/*
 * Shows the installed version, asks the platform server whether a newer build exists, and displays
 * the answer. A positive answer is kept in appVersionInfo, stored in the app instance and
 * announced by broadcast. Only then do the upgrade panel and its button appear. The button passes
 * the stored download URL and version to the app's downloader, so it does nothing until a check
 * has found a new version.
 */
package com.brarotix.handlearning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.PlatformInfo;
import com.brarotix.handlearning.http.BaseHttpClient;
import com.brarotix.handlearning.model.version.AppVersionInfoModel;
import com.brarotix.handlearning.utils.CommonUtils;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 版本更新
 */
public class VersionUpgradeActivity extends BaseActivity {

	/*--[控件]-----------------------*/

	private TextView versionUpgradeCurrentText;

	private TextView versionCheckProgressText;

	private ProgressBar versionCheckProgressBar;

	private View versionUpgradeFunctionLayer;

	private TextView versionUpgradeFunctionTitle;

	private TextView versionUpgradeFunctionContent;

	private Button versionUpgradeFunctionButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version_upgrade);
		initView();
	}

	/**
	 * 初始化界面控件
	 */
	private void initView() {
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.self_more_version_upgrade_name));
			actionBar.showBackButton();
		}

		versionUpgradeCurrentText = (TextView) findViewById(R.id.version_upgrade_current_text);
		versionCheckProgressBar = (ProgressBar) findViewById(R.id.version_check_progress_bar);
		versionCheckProgressText = (TextView) findViewById(R.id.version_check_progress_text);
		versionUpgradeFunctionLayer = findViewById(R.id.version_upgrade_function_layer);
		versionUpgradeFunctionTitle = (TextView) findViewById(R.id.version_upgrade_function_title);
		versionUpgradeFunctionContent = (TextView) findViewById(R.id.version_upgrade_function_content);
		versionUpgradeFunctionButton = (Button) findViewById(R.id.version_upgrade_function_button);

		// The listener is attached once here and reads appVersionInfo at click time.
		versionUpgradeFunctionButton.setOnClickListener(upgradeNewVersionListener);
	}

	@Override
	protected void loadRecord() {
		// The version name fills the title and also forms the last path segment of the check URL.
		versionUpgradeCurrentText.setText(getString(R.string.version_upgrade_app_title_name, CommonUtils.getAppVersionName(this)));
		versionCheckProgressText.setText(R.string.version_upgrade_checking_tip);
		BaseHttpClient.sendPost(String.format(PlatformInfo.getPlatformBaseUrl() + "app/api/check/0/YOUR_APP_KEY/%s", CommonUtils.getAppVersionName(this)), new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
				// The spinner is hidden first, so every outcome below stops it, including a parse
				// failure.
				versionCheckProgressBar.setVisibility(View.GONE);
				try {
					boolean haveNewVersion = false;
					// A response without buildHaveNewVersion is treated as the current version
					// being the latest.
					if (data.has("buildHaveNewVersion")) {
						haveNewVersion = data.getBoolean("buildHaveNewVersion");
					}
					if (haveNewVersion) {
						// The model is parsed before any view changes. If it throws, the catch
						// shows the failure text and none of the new-version views are touched.
						appVersionInfo = new AppVersionInfoModel(data);
						BaseApp.getInstance().setAppVersionInfo(appVersionInfo);
						// The broadcast is sent after the info is stored in the app instance, so
						// receivers can read it there.
						sendCheckNewVersionBroadcast();
						versionCheckProgressText.setTextColor(getResources().getColor(R.color.theme));
						versionCheckProgressText.setText(R.string.version_upgrade_found_new_version);
						versionUpgradeFunctionLayer.setVisibility(View.VISIBLE);
						versionUpgradeFunctionLayer.startAnimation(AnimationUtils.loadAnimation(VersionUpgradeActivity.this, R.anim.anim_view_slide_up_show));
						// Joins the fixed label and the version inside full-width parentheses, so
						// version 2.1 gives the label followed by "（2.1）".
						versionUpgradeFunctionTitle.setText(getString(R.string.version_upgrade_least_version_title_name) + "（" + appVersionInfo.getAppVersion() + "）");
						versionUpgradeFunctionContent.setText(appVersionInfo.getBuildUpdateDescription());
						versionUpgradeFunctionButton.setVisibility(View.VISIBLE);
					} else {
						versionCheckProgressText.setTextColor(getResources().getColor(R.color.darker_gray));
						versionCheckProgressText.setText(R.string.version_upgrade_current_version_is_least);
						versionUpgradeFunctionLayer.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					LogUtils.e(TAG, e);
					versionCheckProgressText.setTextColor(getResources().getColor(R.color.red));
					versionCheckProgressText.setText(R.string.version_upgrade_get_least_version_failure);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				versionCheckProgressBar.setVisibility(View.GONE);
				versionCheckProgressText.setTextColor(getResources().getColor(R.color.red));
				versionCheckProgressText.setText(R.string.version_upgrade_check_failure);
			}

		});
	}

	/**
	 * 检测到需要升级/或进行发送广播
	 */
	protected void sendCheckNewVersionBroadcast() {
		// The broadcast carries no extras, so receivers must take the version details from the app
		// instance.
		Intent intent = new Intent("com.brarotix.handlearning.broadcastReceiver.checkNewVersion");
		this.sendBroadcast(intent);
	}

	/**
	 * Stays null until a check reports a new version, since it is set only in that success branch.
	 */
	private AppVersionInfoModel appVersionInfo;

	private View.OnClickListener upgradeNewVersionListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Taps are ignored until a new version is known.
			if (appVersionInfo != null) {
				BaseApp.getInstance().downloadAppFile(VersionUpgradeActivity.this, appVersionInfo.getDownloadURL(), appVersionInfo.getAppVersion());
			}
		}

	};
}
