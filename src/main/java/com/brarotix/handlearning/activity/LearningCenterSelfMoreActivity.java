/*
 * Builds the "more" settings screen: rows that open the welcome page, help, feature introduction
 * and contact screens, plus an underlined version-upgrade entry with a badge. The badge is shown
 * while the app holds version info. loadRecord sets it from the current state, and a receiver
 * registered in onCreate and removed in onDestroy updates it whenever the check-new-version
 * broadcast arrives. Tapping the upgrade entry opens the upgrade screen through its own listener,
 * while the other rows share the activity's onClick switch.
 */
package com.brarotix.handlearning.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jauker.widget.BadgeView;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;

/**
 * 学习中心-更多Activity
 * 
 */
public class LearningCenterSelfMoreActivity extends BaseActivity implements View.OnClickListener {
	private TextView selfMoreAppVersionUpgrade;

	/**
	 * Created in code and attached over the upgrade text view, rather than declared in the layout.
	 */
	private BadgeView versionUpgradeBadgeView;

	private BroadcastReceiver broadcastReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_self_more);

		initView();
		// initView runs first, so the badge exists before any broadcast can reach this receiver;
		// the null check still guards the callback.
		broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (versionUpgradeBadgeView != null) {
					if (BaseApp.getInstance().getAppVersionInfo() != null) {
						versionUpgradeBadgeView.setVisibility(View.VISIBLE);
					} else {
						versionUpgradeBadgeView.setVisibility(View.GONE);
					}
				}
			}

		};
		// Registered on the activity context rather than through LocalBroadcastManager, so it
		// receives this action through the system broadcast path. It must be unregistered in
		// onDestroy so the activity is not leaked.
		registerReceiver(broadcastReceiver, new IntentFilter("com.brarotix.handlearning.broadcastReceiver.checkNewVersion"));
	}

	@Override
	protected void onDestroy() {
		if (broadcastReceiver != null) {
			unregisterReceiver(broadcastReceiver);
		}
		super.onDestroy();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.self_more_name));
			actionBar.showBackButton();
		}

		selfMoreAppVersionUpgrade = (TextView) findViewById(R.id.self_more_app_version_upgrade);
		versionUpgradeBadgeView = new BadgeView(this);
		versionUpgradeBadgeView.setTextAppearance(this, R.style.SelfMoreAppVersionBadgeFlagViewStyle);
		versionUpgradeBadgeView.setMinWidth(getResources().getDimensionPixelOffset(
				R.dimen.self_more_app_version_badge_view_min_width));
		versionUpgradeBadgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
		versionUpgradeBadgeView.setBackgroundResource(R.drawable.bg_common_badge_view);
		versionUpgradeBadgeView.setTargetView(selfMoreAppVersionUpgrade);
		// With hideOnNull false, the null text below does not hide the badge, so once it is made
		// visible it shows as a plain marker with no count.
		versionUpgradeBadgeView.setHideOnNull(false);
		versionUpgradeBadgeView.setText(null);
		// Hidden until version info is found, either in loadRecord or by the receiver.
		versionUpgradeBadgeView.setVisibility(View.GONE);

		View welcomePageSettingView = findViewById(R.id.self_more_welcome_page);
		View helpAndFeedbackView = findViewById(R.id.self_more_help_and_feedback);
		View functionIntroduceView = findViewById(R.id.self_more_function_introduce);
		View contackUsView = findViewById(R.id.self_more_contack_us);

		welcomePageSettingView.setOnClickListener(this);
		helpAndFeedbackView.setOnClickListener(this);
		functionIntroduceView.setOnClickListener(this);
		contackUsView.setOnClickListener(this);

		selfMoreAppVersionUpgrade.setOnClickListener(versionUpgradeClickListener);
	}

	@Override
	protected void loadRecord() {
		SpannableString spannableString = new SpannableString(getString(R.string.self_more_version_upgrade_name));
		// The underline covers the whole label, from index 0 to its length.
		spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		selfMoreAppVersionUpgrade.setText(spannableString);
		// This only turns the badge on. It is already GONE from initView, so nothing here needs to
		// hide it.
		if (BaseApp.getInstance().getAppVersionInfo() != null) {
			versionUpgradeBadgeView.setVisibility(View.VISIBLE);
		}
	}

	private View.OnClickListener versionUpgradeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			startActivity(new Intent(LearningCenterSelfMoreActivity.this, VersionUpgradeActivity.class));
		}
	};

	/************************************************** 点击事件处理方法 start ************************************************************/

	@Override
	public void onClick(View v) {
		// The upgrade entry is not handled here because it has its own listener. Only the four row
		// ids are matched, and any other id is ignored.
		switch (v.getId()) {
		case R.id.self_more_welcome_page:
			Intent welcomePageSettingIntent = new Intent(LearningCenterSelfMoreActivity.this, WelcomePageActivity.class);
			// The welcome page is given gotoIndex false when it is opened from here.
			welcomePageSettingIntent.putExtra("gotoIndex", false);
			startActivity(welcomePageSettingIntent);
			break;
		case R.id.self_more_help_and_feedback:
			startActivity(new Intent(LearningCenterSelfMoreActivity.this,
					LearningCenterSelfMoreCommonProblemActivity.class));
			break;
		case R.id.self_more_function_introduce:
			startActivity(new Intent(LearningCenterSelfMoreActivity.this,
					LearningCenterSelfMoreFeatureIntroduceActivity.class));
			break;
		case R.id.self_more_contack_us:
			startActivity(new Intent(LearningCenterSelfMoreActivity.this,
					LearningCenterSelfMoreContackUsActivity.class));
			break;
		}
	}

	/************************************************** 点击事件处理方法 end ************************************************************/
}
