/*
 * Collects a user name and password, checks that neither is empty, and posts the name with an MD5
 * digest of the password to the login service. The HTTP callbacks first write preferences, then
 * pass the outcome as messages to the handler. The handler shows toasts and, on success, opens the
 * learning center and closes this screen. The two checkboxes are kept consistent, because auto
 * login always implies a saved password. initView must run before initData so the text watchers
 * already see the prefilled values.
 */
package com.brarotix.handlearning.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.storage.OfflineUserInfoModel;
import com.brarotix.handlearning.utils.MD5;
import com.brarotix.handlearning.utils.PreferencesUtils;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/*--[控件]----------------------------------*/

	/* 返回按钮 */
	private ImageView loginBackImage;

	/* 用户名 */
	private EditText loginUserName;

	/* 密码 */
	private EditText loginUserPassword;

	/* 清空用户名按钮 */
	private ImageView loginUserNameClear;

	/* 清空密码按钮 */
	private ImageView loginUserPasswordClear;

	/* 登录按钮 */
	private Button loginButton;

	/* 保存密码 */
	private CheckBox selectSavePassword;

	/* 自动登录 */
	private CheckBox selectAutoLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView();
		initData();
	}

	/**
	 * 初始化界面控件
	 */
	private void initView() {
		loginBackImage = (ImageView) findViewById(R.id.login_back_image);
		loginUserName = (EditText) findViewById(R.id.login_user_name);
		loginUserPassword = (EditText) findViewById(R.id.login_user_password);
		loginUserNameClear = (ImageView) findViewById(R.id.login_user_name_clear);
		loginUserPasswordClear = (ImageView) findViewById(R.id.login_user_password_clear);
		loginButton = (Button) findViewById(R.id.login_button);
		selectSavePassword = (CheckBox) findViewById(R.id.select_save_password);
		selectAutoLogin = (CheckBox) findViewById(R.id.select_auto_login);

		// Shows the clear icon only while the field holds text. This watcher is attached before
		// initData fills the field, so a remembered name reveals the icon at start.
		loginUserName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				if (sequence == null || sequence.length() == 0) {
					loginUserNameClear.setVisibility(View.GONE);
				} else {
					loginUserNameClear.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}

		});

		// The same rule drives the clear icon of the password field.
		loginUserPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				if (sequence == null || sequence.length() == 0) {
					loginUserPasswordClear.setVisibility(View.GONE);
				} else {
					loginUserPasswordClear.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}

		});

		// This one listener serves every button, and onClick tells them apart by view id.
		loginBackImage.setOnClickListener(this);
		loginUserNameClear.setOnClickListener(this);
		loginUserPasswordClear.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		selectSavePassword.setOnCheckedChangeListener(this);
		selectAutoLogin.setOnCheckedChangeListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Restores the last saved name, password and both checkbox states from preferences.
		String defaultUsername = PreferencesUtils.from(this).getUsername();
		loginUserName.setText(defaultUsername);
		loginUserPassword.setText(PreferencesUtils.from(this).getPassword());
		// The checked-change listener is already attached, so restoring these states goes through
		// onCheckedChanged. For example, a stored auto login of true also forces save password on.
		selectSavePassword.setChecked(PreferencesUtils.from(this).isPasswordSaved());
		selectAutoLogin.setChecked(PreferencesUtils.from(this).isAutoLogin());

		// With no saved name the focus goes to the empty name field. Otherwise the cursor lands
		// after the last character, so a saved name "abc" gives selection 3.
		if (defaultUsername.length() == 0) {
			loginUserName.requestFocus();
		} else {
			loginUserName.setSelection(defaultUsername.length());
		}
	}

	/**
	 * Checks the fields in order and stops at the first empty one, focusing it and showing a tip.
	 * No request is sent in that case.
	 */
	private void userLogin() {
		final String userName = loginUserName.getText().toString();
		if (userName.length() == 0) {
			loginUserName.requestFocus();
			Toast.makeText(LoginActivity.this, R.string.login_user_name_blank_tip, Toast.LENGTH_SHORT).show();
			return;
		}
		final String userPassword = loginUserPassword.getText().toString();
		if (userPassword.length() == 0) {
			loginUserPassword.requestFocus();
			Toast.makeText(LoginActivity.this, R.string.login_user_password_blank_tip, Toast.LENGTH_SHORT).show();
			return;
		}
		// The loading dialog is closed again in onReturn.
		final CustomOptionDialog optionDialog = CustomOptionDialog.showLoadingDialog(LoginActivity.this, getString(R.string.login_started));
		optionDialog.show();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", userName);
		// Only the MD5 digest of the password goes into the request. The plain text stays in
		// userPassword so it can be saved below.
		params.put("password", MD5.getMD5(userPassword));

		HttpRequest.postRegexForResult(HttpRequestInfo.USER_LOGIN, "functionCode=$&platformCodeKey=$&loginId=$&password=$", params, new HttpRequestResult() {

			@Override
			public void onReturn() {
				optionDialog.dismiss();
			}

			@Override
			public void onSuccess(JSONObject jObject, String message) {
				// The name is always remembered after a successful login. The password is kept
				// only when save password is checked; otherwise the stored password is cleared, so
				// a later initData finds none.
				PreferencesUtils.from(LoginActivity.this).saveUsername(userName);
				if (selectSavePassword.isChecked()) {
					PreferencesUtils.from(LoginActivity.this).savePassword(userPassword);
					PreferencesUtils.from(LoginActivity.this).setPasswordSaved(true);
				} else {
					PreferencesUtils.from(LoginActivity.this).savePassword(null);
					PreferencesUtils.from(LoginActivity.this).setPasswordSaved(false);
				}
				PreferencesUtils.from(LoginActivity.this).setAutoLogin(selectAutoLogin.isChecked());
				// A JSON failure while building the offline user info is only logged, so the login
				// still counts as successful.
				try {
					OfflineUserInfoModel offlineUserInfo = new OfflineUserInfoModel(jObject);
					PreferencesUtils.from(LoginActivity.this).saveOfflineUserInfo(offlineUserInfo);
				} catch (JSONException e) {
					LogUtils.e(TAG, e);
				}
				// Results go to the handler instead of touching views here, and the server message
				// travels in msg.obj.
				handler.obtainMessage(R.id.login_success, message).sendToTarget();
			}

			@Override
			public void onFailure(String message) {
				handler.obtainMessage(R.id.login_failure, message).sendToTarget();
			}

			@Override
			public void onError(String message) {
				// Error and exception results carry no text, so the handler falls back to fixed
				// tips.
				handler.obtainMessage(R.id.login_error).sendToTarget();
			}

			@Override
			public void onException(Exception exception) {
				handler.obtainMessage(R.id.login_exception).sendToTarget();
			}

		});
	}

	/**
	 * The handler is created while the activity is built on the main thread, so handleMessage runs
	 * on that thread's looper. Success and failure prefer the server's message and use a default
	 * string when msg.obj is null.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.login_success:
				if (msg.obj != null) {
					Toast.makeText(LoginActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(LoginActivity.this, R.string.login_success_tip, Toast.LENGTH_SHORT).show();
				}
				// The app is told about the login first, then LearningCenterActivity is opened,
				// and only then does this screen close.
				BaseApp.getInstance().onLogin(false);
				startActivity(new Intent(LoginActivity.this, LearningCenterActivity.class));
				handleFinish();
				break;
			case R.id.login_failure:
				if (msg.obj != null) {
					Toast.makeText(LoginActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(LoginActivity.this, R.string.login_failure_tip, Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.login_error:
				Toast.makeText(LoginActivity.this, R.string.login_error_tip, Toast.LENGTH_SHORT).show();
				break;
			case R.id.login_exception:
				Toast.makeText(LoginActivity.this, R.string.login_exception_tip, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	private void handleFinish() {
		// overridePendingTransition has to follow finish so the slide-down applies to this
		// screen's exit.
		finish();
		overridePendingTransition(R.anim.anim_slide_down_behind, R.anim.anim_slide_down);
	}

	@Override
	public void handleToBack() {
		handleFinish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_back_image:
			handleFinish();
			break;
		// Clearing the text also hides this clear icon, through the text watcher.
		case R.id.login_user_name_clear:
			loginUserName.setText(null);
			break;
		case R.id.login_user_password_clear:
			loginUserPassword.setText(null);
			break;
		case R.id.login_button:
			userLogin();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.select_save_password:
			if (!isChecked) {
				selectAutoLogin.setChecked(false);
			}
			break;
		case R.id.select_auto_login:
			if (isChecked) {
				selectSavePassword.setChecked(true);
			}
			break;
		default:
			break;
		}
	}

}
