/*
 * Shows the settings screen: two check boxes mirror flags in the stored user settings, one row
 * shows the size of the image cache and can clear it, and a button logs out. initView reads the
 * stored settings once to set the boxes before it attaches listeners. After that, each toggle
 * reads the settings record again, changes one flag and saves it. loadRecord and the clear-cache
 * action both show a placeholder text and then post cache work to the shared handler. Both end by
 * writing the summed cache size into the same tip text view.
 */
package com.brarotix.handlearning.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.Constants;
import com.brarotix.handlearning.model.storage.UserSettingInfoModel;
import com.brarotix.handlearning.utils.PreferencesUtils;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.io.File;

/**
 * 我的设置界面
 */
public class LearningCenterSelfSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private CheckBox selfSettingWebConnect, selfSettingMediaPlayer;
	private View selfSettingClearCacheView;
	private TextView selfSettingClearCacheTipText;
	private Button selfSettingLogout;

	/**
	 * Shared by loadRecord and the clear-cache action. Posting defers the cache work to a later
	 * message, so the placeholder text is set before the cache is measured.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_self_setting);
		initView();
	}

	/**
	 * 初始化布局内容
	 */
	private void initView() {
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.self_setting_name));
			actionBar.showBackButton();
		}

		selfSettingWebConnect = (CheckBox) findViewById(R.id.self_setting_web_connect);
		selfSettingMediaPlayer = (CheckBox) findViewById(R.id.self_setting_media_player);
		selfSettingClearCacheView = findViewById(R.id.self_setting_clear_cache_view);
		selfSettingClearCacheTipText = (TextView) findViewById(R.id.self_setting_clear_cache_tip_text);
		selfSettingLogout = (Button) findViewById(R.id.self_setting_logout);

		UserSettingInfoModel userSetting = PreferencesUtils.from(this).getUserSettingInfo();

		// The boxes are set from stored values before the listeners are attached, so this first
		// setChecked does not call onCheckedChanged and save the settings again.
		selfSettingWebConnect.setChecked(userSetting.isUseMobileWeb());
		selfSettingMediaPlayer.setChecked(userSetting.isUseInnerMediaPlayer());

		selfSettingWebConnect.setOnCheckedChangeListener(this);
		selfSettingMediaPlayer.setOnCheckedChangeListener(this);
		selfSettingClearCacheView.setOnClickListener(this);
		selfSettingLogout.setOnClickListener(this);
	}

	@Override
	protected void loadRecord() {
		// This placeholder stays until the posted runnable replaces it with the measured size.
		selfSettingClearCacheTipText.setText(getString(R.string.self_setting_clear_cache_tip_name));
		Runnable loadCacheRunnable = new Runnable() {
			@Override
			public void run() {
				loadImagesCacheInfo();
			}
		};
		handler.post(loadCacheRunnable);
	}

	/**
	 * 加载图片缓存信息
	 */
	private void loadImagesCacheInfo() {
		File cacheFile = StorageUtils.getOwnCacheDirectory(this, Constants.SystemSourcePathConstants.STORAGE_IMAGES_CACHE_PATH);
		File[] files = cacheFile.listFiles();

		// Only plain files directly inside the cache directory are counted, and subdirectories are
		// skipped without being entered. For example, files of 1000 and 2048 bytes plus one folder
		// give 3048, which formatFileSize turns into a short text with a unit.
		long size = 0;
		for (File f : files) {
			if (f.isFile()) {
				size += f.length();
			}
		}

		selfSettingClearCacheTipText.setText(Formatter.formatFileSize(this, size));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.self_setting_clear_cache_view:
			CustomOptionDialog.showConfirmDialog(this, getString(R.string.self_setting_clear_cache_name),
					getString(R.string.self_setting_clear_cache_tip), true, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The tip first shows the clearing message. The posted runnable then
							// clears the disk cache and measures again, so the tip ends up showing
							// the size that is left after clearing.
							selfSettingClearCacheTipText.setText(getString(R.string.self_setting_cache_clear_up_tip));
							Runnable clearCacheRunnable = new Runnable() {
								@Override
								public void run() {
									BaseApp.clearDiskCache();
									loadImagesCacheInfo();
								}
							};
							handler.post(clearCacheRunnable);
						}
					}, null, null).show();
			break;
		case R.id.self_setting_logout:
			CustomOptionDialog.showConfirmDialog(this, getString(R.string.self_setting_logout_name), getString(R.string.self_setting_logout_tip),
					true, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// After logout, CLEAR_TOP with SINGLE_TOP finishes any activities
							// above an existing IndexActivity in the task and reuses that instance
							// instead of creating a new one.
							BaseApp.getInstance().onLogout(true);
							Intent it = new Intent(LearningCenterSelfSettingActivity.this, IndexActivity.class);
							it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(it);
							overridePendingTransition(R.anim.anim_slide_down_behind, R.anim.anim_slide_down);
						}
					}, null, null).show();
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.self_setting_web_connect:
			// Each toggle reloads the whole settings record and changes only its own flag before
			// saving, so the other flag keeps its stored value.
			UserSettingInfoModel userSettingWeb = PreferencesUtils.from(this).getUserSettingInfo();
			userSettingWeb.setUseMobileWeb(isChecked);
			PreferencesUtils.from(LearningCenterSelfSettingActivity.this).saveUserSettingInfo(userSettingWeb);
			break;
		case R.id.self_setting_media_player:
			UserSettingInfoModel userSettingPlayer = PreferencesUtils.from(this).getUserSettingInfo();
			userSettingPlayer.setUseInnerMediaPlayer(isChecked);
			PreferencesUtils.from(LearningCenterSelfSettingActivity.this).saveUserSettingInfo(userSettingPlayer);
			break;
		}
	}
}
