/*
 * Base screen that swaps in a custom action bar, reports resume and pause to Baidu's StatService,
 * and runs a small load state machine for subclasses. onResume calls dealLoadProcess on the first
 * resume, and dealLoadProcess calls the subclass hook loadRecord. Later resumes retry only a
 * failed load, and only when a connection is present. Subclasses that load in the background call
 * startLoading before loadRecord returns, then loadSuccess or loadFailure. The loading overlay is
 * created on the first showLoadingView call. The hide and text methods do nothing before that.
 */
package com.brarotix.handlearning.base.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.brarotix.handlearning.base.AsynLoader;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.LoadStatus;
import com.brarotix.handlearning.listeners.CustomActionBarListener;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.widget.actionBar.CustomActionBar;
import com.brarotix.handlearning.widget.component.CustomLoadingView;

public class BaseActivity extends Activity implements AsynLoader {
	protected CustomActionBar actionBar;

	/**
	 * Built from the runtime subclass's simple name, so each subclass gets its own tag without
	 * declaring one.
	 */
	protected final String TAG = getClass().getSimpleName();
	protected CustomLoadingView loadingView;

	/**
	 * Shared load state. onResume and the reload methods read it, and dealLoadProcess and the
	 * AsynLoader callbacks write it. Because it starts at NOT_LOADED, the first onResume triggers
	 * a load.
	 */
	protected LoadStatus loadStatus = LoadStatus.NOT_LOADED;

	/**
	 * Sends the custom bar's buttons to the same overridable hooks that the hardware back key
	 * uses, so a subclass changes the behaviour in one place.
	 */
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

		initActionBar();
	}

	protected void initActionBar() {
		// When the activity has no platform action bar, the field this.actionBar stays null, so
		// subclasses must check it before using it.
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			this.actionBar = new CustomActionBar(this);
			this.actionBar.setListener(actionBarListener);

			// Hides the stock home icon, logo and title so only the custom view shows.
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setCustomView(this.actionBar);
		}
	}

	protected void handleToHome() {

	}

	protected void handleToBack() {
		// Calls the superclass method directly. Calling this.onBackPressed here would go back into
		// handleToBack and loop forever.
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		handleToBack();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);

		// The first resume runs the initial load, and every later resume only retries after a
		// failure. For example, after loadFailure, leaving the screen and coming back with a
		// connection reruns dealLoadProcess.
		if (loadStatus == LoadStatus.NOT_LOADED) {
			dealLoadProcess();
		} else {
			reloadRecordWhenFail();
		}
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

	/**
	 * 处理加载流程
	 */
	protected void dealLoadProcess() {
		// The status is set before loadRecord runs, so a reloadRecord triggered from inside
		// loadRecord is ignored.
		loadStatus = LoadStatus.LOADING;

		loadRecord();

		// If loadRecord called startLoading(), the status stays LOADING_ASYN until loadSuccess or
		// loadFailure is called. A load that set no status is treated as finished and
		// successful.
		if (loadStatus == LoadStatus.LOADING) {
			// If loadRecord already called loadSuccess or loadFailure synchronously, the status
			// has left LOADING and is not overwritten here.
			loadStatus = LoadStatus.LOADING_SUCCESS;
		}
	}

	/**
	 * 子类覆盖重写，执行加载数据
	 */
	protected void loadRecord() {

	}

	/**
	 * 重新加载列表批次数据
	 */
	public void reloadRecord() {
		// Ignored while any load is in progress, including an async one still waiting for its
		// callback, so repeated taps don't start overlapping loads. A finished state, success or
		// failure, reloads.
		if (loadStatus != LoadStatus.LOADING && loadStatus != LoadStatus.LOADING_ASYN) {
			dealLoadProcess();
		}
	}

	/**
	 * 失败后重新加载批次数据
	 */
	public void reloadRecordWhenFail() {
		// Retries only after a failure and only when CommonUtils reports a connection. Otherwise
		// the failed state stays until the next resume.
		if (loadStatus == LoadStatus.LOADING_FAILURE && CommonUtils.isConnectedToWeb(this)) {
			dealLoadProcess();
		}
	}

	@Override
	public void startLoading() {
		// Call this from loadRecord before starting background work, then call loadSuccess or
		// loadFailure later. Until one of them is called, reloadRecord and the resume retry stay
		// blocked.
		loadStatus = LoadStatus.LOADING_ASYN;
	}

	@Override
	public void loadSuccess() {
		loadStatus = LoadStatus.LOADING_SUCCESS;
	}

	@Override
	public void loadFailure() {
		loadStatus = LoadStatus.LOADING_FAILURE;
	}

	public LoadStatus getLoadStatus() {
		return loadStatus;
	}

	/**
	 * 点击加载失败视图时重新加载
	 */
	View.OnClickListener customLoadingFailureListener = new View.OnClickListener() {

		// Default handler for taps on the failure view, used by every showLoadingView overload
		// that takes no listener. It retries through reloadRecord, so the in-progress guard
		// applies.
		@Override
		public void onClick(View v) {
			reloadRecord();
		}
	};

	protected void showLoadingView() {
		// android.R.id.content is the activity's content root, so the overlay targets the whole
		// layout set by setContentView.
		showLoadingView((View) findViewById(android.R.id.content));
	}

	/**
	 * The parameter shadows the field of the same name, so the caller's listener replaces the
	 * default retry handler.
	 */
	protected void showLoadingView(View.OnClickListener customLoadingFailureListener) {
		showLoadingView(findViewById(android.R.id.content), customLoadingFailureListener);
	}

	protected void showLoadingView(View contentView) {
		showLoadingView(contentView, false, customLoadingFailureListener);
	}

	protected void showLoadingView(View contentView, View.OnClickListener customLoadingFailureListener) {
		showLoadingView(contentView, false, customLoadingFailureListener);
	}

	protected void showLoadingView(boolean isFullScreen) {
		showLoadingView(findViewById(android.R.id.content), isFullScreen, customLoadingFailureListener);
	}

	protected void showLoadingView(boolean isFullScreen, View.OnClickListener customLoadingFailureListener) {
		showLoadingView(findViewById(android.R.id.content), isFullScreen, customLoadingFailureListener);
	}

	protected void showLoadingView(View contentView, boolean isFullScreen) {
		showLoadingView(contentView, isFullScreen, customLoadingFailureListener);
	}

	protected void showLoadingView(View contentView, boolean isFullScreen,
			View.OnClickListener customLoadingFailureListener) {
		// Created on the first show and reused after that. The hide and text setters below do
		// nothing until some showLoadingView overload has run.
		if (loadingView == null) {
			loadingView = new CustomLoadingView(this);
		}

		loadingView.showLoadingView(contentView, isFullScreen, customLoadingFailureListener);
	}

	protected void hideLoadingView() {
		if (loadingView != null) {
			loadingView.hideLoadingView();
		}
	}

	protected void showLoadingFailureView() {
		if (loadingView != null) {
			loadingView.showLoadingFailureView();
		}
	}

	protected void hideLoadingFailureView() {
		if (loadingView != null) {
			loadingView.hideLoadingFailureView();
		}
	}

	protected void showLoadingBlankView() {
		if (loadingView != null) {
			loadingView.showLoadingBlankView();
		}
	}

	protected void hideLoadingBlankView() {
		if (loadingView != null) {
			loadingView.hideLoadingBlankView();
		}
	}

	protected void setLoadingText(String text) {
		if (loadingView != null) {
			loadingView.setLoadingText(text);
		}
	}

	protected void setLoadingFailureText(String text) {
		setLoadingFailureText(text, false);
	}

	protected void setLoadingFailureText(String text, boolean clearClickListener) {
		if (loadingView != null) {
			loadingView.setLoadingFailureText(text, clearClickListener);
		}
	}

	protected void setLoadingBlankText(String text) {
		if (loadingView != null) {
			loadingView.setLoadingBlankText(text);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Sends a broadcast with this fixed action string so registered receivers learn of the
		// configuration change.
		sendBroadcast(new Intent("com.brarotix.handlearning.broadcastReceiver.configurationChanged"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is consumed only when performClickMenu returns true. Otherwise the default
		// key handling runs.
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
