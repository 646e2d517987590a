/*
 * Base screen for activities that host support-library fragments. It has the same custom action
 * bar, StatService resume and pause reporting, BaseApp registration, back-key routing and menu-key
 * hook as BaseActivity, but no load state machine. onCreate caches the support fragment manager
 * and then installs the custom bar. The platform action bar is kept so subclasses can later swap
 * its custom view through setActionBarView.
 */
package com.brarotix.handlearning.base.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.listeners.CustomActionBarListener;
import com.brarotix.handlearning.widget.actionBar.CustomActionBar;

public class BaseFragmentActivity extends FragmentActivity {
	/**
	 * Stays null when the activity has no action bar, and setActionBarView then does nothing.
	 */
	protected ActionBar platformActionBar;
	protected CustomActionBar actionBar;
	protected FragmentManager fragmentManager;

	protected final String TAG = getClass().getSimpleName();

	protected CustomActionBarListener actionBarListener = new CustomActionBarListener() {

		@Override
		public void onHomeButtonClick() {
			handleToHome();
		}

		@Override
		public void onBackButtonClick() {
			handleToBack();
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApp.activityCreated(this);

		// Runs before initActionBar, so an override of initActionBar can already use
		// fragmentManager.
		initFragment();
		initActionBar();
	}

	protected void initFragment() {
		fragmentManager = getSupportFragmentManager();
	}

	protected void initActionBar() {
		platformActionBar = getActionBar();
		if (platformActionBar != null) {
			platformActionBar.setDisplayShowHomeEnabled(false);
			platformActionBar.setDisplayShowCustomEnabled(true);
			platformActionBar.setDisplayUseLogoEnabled(false);
			platformActionBar.setDisplayShowTitleEnabled(false);

			actionBar = new CustomActionBar(this);
			actionBar.setListener(actionBarListener);
			platformActionBar.setCustomView(actionBar);
		}
	}

	protected void setActionBarView(View actionBarView) {
		setActionBarView(actionBarView, actionBar);
	}

	/**
	 * A null actionBarView falls back to defaultView. The one-argument form passes the standard
	 * custom bar, so setActionBarView(null) restores it.
	 */
	protected void setActionBarView(View actionBarView, View defaultView) {
		if (platformActionBar != null) {
			platformActionBar.setCustomView(actionBarView == null ? defaultView : actionBarView);
		}
	}

	protected void handleToHome() {

	}

	protected void handleToBack() {
		// Calls the superclass directly, because onBackPressed itself calls handleToBack and
		// calling it here would recurse.
		super.onBackPressed();
	}

	public FragmentManager getBaseFragmentManager() {
		return fragmentManager;
	}

	@Override
	public void onBackPressed() {
		handleToBack();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseApp.activityDestoryed(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		sendBroadcast(new Intent("com.brarotix.handlearning.broadcastReceiver.configurationChanged"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumed only when performClickMenu returns true, otherwise normal key handling runs.
		if (keyCode == KeyEvent.KEYCODE_MENU && performClickMenu()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 子类覆盖重写，处理menu事件
	 */
	protected boolean performClickMenu() {
		return false;
	}

}
