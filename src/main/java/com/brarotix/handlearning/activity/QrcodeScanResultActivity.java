/*
 * Sets no content view of its own and only gives the action bar the scan result title and a back
 * button, when an action bar exists.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.activity.BaseActivity;

public class QrcodeScanResultActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initActionBar() {
		super.initActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.menu_qrcode_scan_result_name));
			actionBar.showBackButton();
		}
	}

}
