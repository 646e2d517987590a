/*
 * Collects a feedback text, a feedback type and optional images, then posts them and returns the
 * created record to the caller. initView wires the action-bar submit button, a counter for the
 * text field and an image adapter whose startPickImageFile hook opens a bottom popup. The popup's
 * two buttons start the gallery or the camera with request codes PICK_LOCALE_IMAGE or
 * PICK_CAMERA_IMAGE. onActivityResult turns each result into a File and adds it to the adapter.
 * captureImageFile is set by pickImageFromCamera before the camera starts and is read back in
 * onActivityResult, so both depend on that order.
 */
package com.brarotix.handlearning.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.ImageFilePickAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.Constants;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.UserFeedbackInfoModel;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.widget.component.NoScrollBarGridView;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多 - 意见反馈 - 反馈信息提交
 * 
 */
public class LearningCenterSelfMoreFeedbackSubmitActivity extends
		BaseActivity {

	/** 用于图片优先选择界面的主View */
	private View container;
	/** 用于反馈信息类型选择的单选框组 */
	private RadioGroup moreFeedbackTypeGroup;
	/** 用于反馈信息内容的填写 */
	private EditText moreFeedbackSubmitContent;
	/** 用于反馈信息内容相关数据的显示 */
	private TextView moreFeedbackContentInfo;
	/** 用于用户拍摄 / 选择的图片的缩略图显示 */
	private NoScrollBarGridView moreFeedbackSubmitGridView;
	/** 用于图片优先选择界面 */
	private PopupWindow feedbackSubmitImagePopup;

	/** 图片文件选择适配器 */
	private ImageFilePickAdapter imageFilePickAdapter;

	/** 用于从本地选取图片 */
	private static final int PICK_LOCALE_IMAGE = 1;
	/** 用于拍摄图片 */
	private static final int PICK_CAMERA_IMAGE = 2;

	/** 用于拍摄 图片 保存抽象 */
	private File captureImageFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_self_more_feedback_submit);
		// setContentView has to run first, because initView looks up every view by id and would
		// get null otherwise.
		initView();
	}

	private void initView() {
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.self_more_feedback_submit_name));
			actionBar.showBackButton();

			// The submit entry exists only when the base class supplied an actionBar; without one
			// the screen has no way to send.
			actionBar.createTextViewOnRight("提交")
			.setOnClickListener(feedbackSubmitListener);
		}

		container = findViewById(R.id.container);
		
		moreFeedbackTypeGroup = (RadioGroup) findViewById(R.id.more_feedback_type_group);
		moreFeedbackSubmitContent = (EditText) findViewById(R.id.more_feedback_submit_content);
		moreFeedbackContentInfo = (TextView) findViewById(R.id.more_feedback_content_info);
		moreFeedbackSubmitGridView = (NoScrollBarGridView) findViewById(R.id.more_feedback_submit_grid_view);
		// 图片文件选择适配器初始化
		imageFilePickAdapter = new ImageFilePickAdapter(this) {
			
			// The popup is built once, on the first call, and reused afterwards, so its views,
			// listeners, background and animation are set up only once.
			public void startPickImageFile() {
				if (feedbackSubmitImagePopup == null) {
					// 图片优先选择界面加载
					View imagePickView = View
							.inflate(
									LearningCenterSelfMoreFeedbackSubmitActivity.this,
									R.layout.layout_feedback_image_pick_popup,
									null);
					// pick button
					View pickImageFromLocaleBtn = imagePickView.findViewById(R.id.pick_image_from_locale);
					View pickImageFromCameraBtn = imagePickView.findViewById(R.id.pick_image_from_camera);
					// pick button click event handle
					pickImageFromLocaleBtn.setOnClickListener(pickImageClickListener);
					pickImageFromCameraBtn.setOnClickListener(pickImageClickListener);
					// pick image popup window setting
					feedbackSubmitImagePopup = new PopupWindow(
							imagePickView,
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					// A focusable popup with a background drawable takes key input and can be
					// closed by touching outside it, which also fires the dismiss listener below.
					feedbackSubmitImagePopup.setFocusable(true);
					feedbackSubmitImagePopup.setTouchable(true);
					feedbackSubmitImagePopup
						.setBackgroundDrawable(getResources().getDrawable(R.color.white));
					feedbackSubmitImagePopup
						.setAnimationStyle(R.style.SlidePopupWindowStyle);
				}
				// Shown along the bottom edge of container, with the full screen width and the
				// height of its content.
				feedbackSubmitImagePopup.showAtLocation(container,
						Gravity.BOTTOM, 0, 0);
				// 弹出时背景变灰, 关闭时恢复
				CommonUtils.setWindowAlpha(
						LearningCenterSelfMoreFeedbackSubmitActivity.this.getWindow(), 0.5f);
				// The listener is set again on every show. Any way the popup closes, by a pick
				// button or by an outside touch, brings the window dim from 0.5 back to 1.
				feedbackSubmitImagePopup
					.setOnDismissListener(new PopupWindow.OnDismissListener() {
						public void onDismiss() {
							CommonUtils.setWindowAlpha(
									LearningCenterSelfMoreFeedbackSubmitActivity.this
											.getWindow(), 1f);
						}
					});
			}
		};
		moreFeedbackSubmitGridView.setAdapter(imageFilePickAdapter);

		// 用于反馈信息内容改变
		moreFeedbackSubmitContent.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Shows the current length over the limit from the integer resource; for example,
				// 12 characters against a limit of 200 reads "12/200". Nothing here stops typing
				// past the limit.
				moreFeedbackContentInfo.setText(new StringBuilder().append(
						s.length()).append("/").append(
						getResources().getInteger(
								R.integer.more_feedback_submit_content_max_length)));
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// NOTHING TO DO
			}

			public void afterTextChanged(Editable s) {
				// NOTHING TO DO
			}
		});
	}

	protected void loadRecord() {
		// default value of feedback type
		if (moreFeedbackTypeGroup.getChildCount() > 0) {
			// performClick on the first RadioButton checks it, so the first type is the default
			// selection.
			moreFeedbackTypeGroup.getChildAt(0).performClick();
		}
		// default content info of feedback detail
		moreFeedbackContentInfo.setText(new StringBuilder().append(
				moreFeedbackSubmitContent.getText().length()).append("/")
				.append(
						getResources().getInteger(
								R.integer.more_feedback_submit_content_max_length)));
	}
	
	/**
	 * 图片优先选择界面 - 图片选择监听
	 */
	private OnClickListener pickImageClickListener = new OnClickListener() {
		public void onClick(View v) {
			// Either branch first starts the chosen picker, and then the popup is dismissed below,
			// which also restores the window dim.
			switch (v.getId()) {
			case R.id.pick_image_from_locale: // 从本地选取
				pickImageFromLocale();
				break;
			case R.id.pick_image_from_camera: // 拍照
				pickImageFromCamera();
				break;
			}
			feedbackSubmitImagePopup.dismiss();
		}
	};
	/**
	 * 意见反馈提交监听
	 */
	private OnClickListener feedbackSubmitListener = new OnClickListener() {
		
		public void onClick(View v) {
			// Trimmed first, so text made only of spaces counts as empty and is rejected with a
			// toast.
			String content = moreFeedbackSubmitContent.getEditableText().toString().trim();
			if(content.length() == 0) { // 无反馈内容
				Toast.makeText(LearningCenterSelfMoreFeedbackSubmitActivity.this, 
						R.string.more_feedback_submit_blank_tip, Toast.LENGTH_SHORT).show();
				return;
			}
			
			Map<String, Object> params = new HashMap<String, Object>();
			// 用户登录ID
			params.put("loginId", BaseApp.getInstance().getLoginId());
			// 移动终端设备的类型
			params.put("deviceType", "Android");
			// 当前系统版本号
			params.put("version", CommonUtils
					.getAppVersionName(LearningCenterSelfMoreFeedbackSubmitActivity.this));
			// 反馈类型（选中单选框的序号, 未选中时为 0）
			int selectedIndex = 0;
			// Every child is cast to RadioButton, so the group must hold only RadioButtons. The
			// index of the first checked one is sent, and 0 is sent when none is checked. For
			// example, if the third button is checked, "2" is sent, and the detail screen's
			// getFeedbackTypeText maps "0" to "3" back to type names.
			for (int i = 0; i < moreFeedbackTypeGroup.getChildCount(); i++) {
				if(((RadioButton)moreFeedbackTypeGroup.getChildAt(i)).isChecked()) {
					selectedIndex = i;
					break;
				}
			}
			params.put("feedbackType", String.valueOf(selectedIndex));
			// 反馈内容
			params.put("content", content);
			// 把图片文件转换成FileBody
			List<FileBody> fileBodies = new ArrayList<FileBody>();
			// Each picked file becomes a multipart FileBody; with no images the list is empty but
			// still sent under "mobileFile".
			for (File imageFile : imageFilePickAdapter.getPickedImageFileList()) {
				FileBody fileBody = new FileBody(imageFile);
				fileBodies.add(fileBody);
			}
			params.put("mobileFile", fileBodies);

			// 显示意见反馈提交进度
			final CustomOptionDialog dialog = CustomOptionDialog.showLoadingDialog(
					LearningCenterSelfMoreFeedbackSubmitActivity.this,
					getString(R.string.more_feedback_submit_sending_tip), 
					false, null);
			dialog.show();
			
			// The template names functionCode and platformCodeKey, which params does not supply,
			// and it does not name mobileFile; combining the two is left to HttpRequest.
			String paramRegex = "functionCode=$&platformCodeKey=$&loginId=$&deviceType=$&version=$"
							  + "&feedbackType=$&content=$";
			HttpRequest.postRegexForResult(HttpRequestInfo.USER_FEEDBACK_SUBMIT, paramRegex, params,
					new HttpRequestResult() {
						// The server's message is shown, then the response is parsed into a
						// UserFeedbackInfoModel. That model is returned under its class name,
						// which is the key the detail screen reads. On a parse error no result is
						// set, but the screen still closes.
						public void onSuccess(JSONObject resultObj, String resultDesc) {
							// 反馈提交成功
							Toast.makeText(LearningCenterSelfMoreFeedbackSubmitActivity.this, 
									resultDesc, Toast.LENGTH_SHORT).show();
							try {
								UserFeedbackInfoModel data = new UserFeedbackInfoModel(resultObj);
								Intent intent = new Intent();
								intent.putExtra(UserFeedbackInfoModel.class.getName(), data);
								setResult(Activity.RESULT_OK, intent);
							} catch(JSONException ex) { // 解析异常
								LogUtils.e(TAG, ex);
							}
							// handle to back
							handleToBack();
						}
			
						public void onFailure(String resultDesc) {
							// 反馈提交失败
							Toast.makeText(LearningCenterSelfMoreFeedbackSubmitActivity.this, 
									resultDesc, Toast.LENGTH_SHORT).show();
						}
			
						public void onError(String error) {
							// 请求产生错误
							Toast.makeText(LearningCenterSelfMoreFeedbackSubmitActivity.this,
											R.string.request_error, Toast.LENGTH_SHORT).show();
						}
			
						public void onException(Exception ex) {
							// 请求发生异常
							Toast.makeText(LearningCenterSelfMoreFeedbackSubmitActivity.this, 
									R.string.request_exception, Toast.LENGTH_SHORT).show();
						}
			
						// This is the only place the loading dialog shown above is closed, so it
						// runs after each outcome.
						public void onReturn() {
							// 进度条关闭
							dialog.dismiss();
						}
					});
		}
	};

	/** 从手机相册选取图片 */
	private void pickImageFromLocale() {
		Intent intent;
		// Below API 19, ACTION_GET_CONTENT is used, limited to image types. From 19 on,
		// ACTION_PICK against the external image store is used. Either way the returned Uri goes
		// through getImageFileByUri.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // ALL SDK version (<= 18)
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else { // SDK version >= 19
			intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		this.startActivityForResult(intent, PICK_LOCALE_IMAGE);
	}

	/** 打开手机照相机拍照 */
	private void pickImageFromCamera() {
		// 判断外部存储状态
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// Without mounted external storage the capture is skipped, and captureImageFile keeps
			// any earlier value.
			Toast.makeText(LearningCenterSelfMoreFeedbackSubmitActivity.this,
					R.string.device_no_sdcard_tip,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// 存储至 APP 专属缓存 目录
		File storageRootPath = new File(this.getExternalCacheDir(),
				Constants.SystemSourcePathConstants.STORAGE_CAPTURE_IMAGE_PATH);
		if (!storageRootPath.exists()) {
			storageRootPath.mkdirs();
		}
		// 照相获取图片
		captureImageFile = new File(storageRootPath, System
				.currentTimeMillis()
				+ ".jpg");
		this.startActivityForResult(new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
				MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureImageFile)),
				PICK_CAMERA_IMAGE);
	}
	
	/**
	 * 获取 图片文件抽象
	 * 
	 * @param imageUri
	 *            图片文件 Uri
	 * 
	 * @return 图片文件抽象
	 */
	private File getImageFileByUri(Uri imageUri) {
		// If the resolver returns a cursor, the path is the DATA column of its first row. It is
		// null when there are no rows, when the column is missing, or when the value is null or
		// the text "null". If there is no cursor, the Uri's own path is used, but only if that
		// file exists.
		Cursor cursor = this.getContentResolver()
				.query(imageUri, null, null, null, null);
		if (cursor != null) {
			int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			String absolutePath = cursor.moveToFirst() && dataIndex >= 0 ? cursor.getString(dataIndex) : null;
			cursor.close();
			if (absolutePath == null || absolutePath.equals("null")) {
				return null;
			} else {
				return new File(absolutePath);
			}
		} else {
			File imageFile = new File(imageUri.getPath());
			if (!imageFile.exists()) {
				return null;
			} else {
				return imageFile;
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case PICK_LOCALE_IMAGE: // 本地选图 返回
				// A gallery result counts only with RESULT_OK, an Intent and a Uri; whatever File
				// getImageFileByUri yields goes to the adapter.
				if (resultCode == Activity.RESULT_OK && data != null) {
					Uri imageUri = data.getData();
					if (imageUri != null) {
						File pickImageFile = this.getImageFileByUri(imageUri);
						imageFilePickAdapter.addPickImageFile(pickImageFile);
					}
				}
				break;
			case PICK_CAMERA_IMAGE: // 拍照选图 返回
				// The existence check skips a cancelled or failed capture, which leaves no file at
				// captureImageFile.
				if (resultCode == Activity.RESULT_OK
						&& captureImageFile != null && captureImageFile.exists()) {
					imageFilePickAdapter.addPickImageFile(captureImageFile);
				}
				break;
		}
	}

}
