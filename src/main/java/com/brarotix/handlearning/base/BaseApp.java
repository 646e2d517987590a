/*
 * Sets up the application-wide singleton, the image loader and an activity stack, and holds the
 * login state and the version-check flow. onCreate must run before any static helper, because the
 * helpers read the static imageLoader, instance and activityStack. The image helpers look for a
 * source in this order: a drawable URI, then the disk cache, then the network, which is used only
 * when the device is connected and is either on Wi-Fi or allowed by the user setting to use mobile
 * data. onLogin sets the logged-in flag, can auto-login with the stored credentials, sends state
 * broadcasts, submits device info and starts the study-time sync; onLogout clears the flag.
 * checkVersion asks the server whether a new build exists, stores the model, broadcasts, and
 * offers downloadAppFile through a dialog on the top activity.
 */
package com.brarotix.handlearning.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.common.Constants;
import com.brarotix.handlearning.common.DeviceInfo;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.common.PlatformInfo;
import com.brarotix.handlearning.dao.impl.StudyCourseTimeDao;
import com.brarotix.handlearning.http.BaseHttpClient;
import com.brarotix.handlearning.http.BaseMultiHttpClient;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.storage.OfflineUserInfoModel;
import com.brarotix.handlearning.model.version.AppVersionInfoModel;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.utils.MD5;
import com.brarotix.handlearning.utils.PreferencesUtils;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础的Application类
 */
public class BaseApp extends Application {
	/**
	 * Used as the log tag when LogUtils.e records exceptions from the login and version callbacks.
	 */
	private static final String TAG = BaseApp.class.getSimpleName();

	/** 图片异步加载类对象 */
	private static ImageLoader imageLoader;
	/** 默认图片的显示参数对象 */
	public static DisplayImageOptions option_default;
	/** 默认头像的显示参数对象 */
	public static DisplayImageOptions option_default_avatar;
	/**默认课程图片的显示参数对象*/
	public static DisplayImageOptions option_default_course;

	/** 当前唯一实例对象 */
	private static BaseApp instance;
	/** Activity入栈队列 */
	private static Stack<Activity> activityStack;

	/** 是否已登录 */
	private boolean logined = false;

	/**
	 * Set by checkVersion only when the server reports a new build; the confirm dialog's click
	 * handler reads the download URL and version from it, and other code can read or replace it
	 * through the getter and setter.
	 */
	private AppVersionInfoModel appVersionInfo;

	@Override
	public void onCreate() {
		// instance and activityStack are assigned before initImageLoader runs; until onCreate
		// completes, every static helper in this class would dereference null.
		super.onCreate();
		// 初始化唯一实例对象
		instance = this;
		// 初始化栈对象
		activityStack = new Stack<Activity>();

		// 初始化图片加载框架
		initImageLoader(instance);
	}

	/**
	 * 初始化 UIL framework.
	 *
	 * @param context  Android Context
	 **/
	private static void initImageLoader(Context context){
		// The cache directory sits under the app's own cache directory at the path from Constants,
		// and it backs the UnlimitedDiscCache configured below.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context.getApplicationContext(), Constants.SystemSourcePathConstants.STORAGE_IMAGES_CACHE_PATH);
		// The loader uses 10 threads one step below normal priority and decodes into memory within
		// 480x800. It keeps one size per image in memory, names cache files by MD5, uses weak
		// references for the memory cache, and processes LIFO so the most recently requested image
		// loads first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(10)
				.threadPriority(Thread.NORM_PRIORITY - 1)
				.memoryCacheExtraOptions(480, 800)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50 Mb
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCache(new WeakMemoryCache())
				.diskCache(new UnlimitedDiscCache(cacheDir))
				.build();
		// Initialize ImageLoader with configuration.
		imageLoader = ImageLoader.getInstance();
		// init must run before any displayImage or loadImageSync call; the static option objects
		// below do not depend on it.
		imageLoader.init(config);

		// Scales exactly, caches on disk and honours EXIF orientation, but sets no placeholder or
		// fail drawable, so the fail-image branches below show nothing special with it.
		option_default = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
		// Same as option_default, plus the default head drawable for both a null URI and a failed
		// load.
		option_default_avatar = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageForEmptyUri(R.drawable.icon_default_head)
				.showImageOnFail(R.drawable.icon_default_head)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
		// Same as the avatar options, but uses the default image drawable for a course.
		option_default_course = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageForEmptyUri(R.drawable.icon_default_image)
				.showImageOnFail(R.drawable.icon_default_image)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
	}

	/**
	 * 显示图片
	 * @param imageUri
	 * @param imageView
	 */
	public static void displayImage(String imageUri, ImageView imageView) {
		// Passes null options down the overload chain, so the loader's own default display options
		// apply.
		displayImage(imageUri, imageView, null);
	}

	/**
	 * 显示图片
	 * @param imageUri
	 * @param imageView
	 * @param options
	 */
	public static void displayImage(String imageUri, ImageView imageView, DisplayImageOptions options) {
		// Passes a null listener to the four-argument form, which does all the source selection.
		displayImage(imageUri, imageView, options, null);
	}

	/**
	 * 显示图片
	 * @param imageUri
	 * @param imageView
	 * @param options
	 * @param listener
	 */
	public static void displayImage(String imageUri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
		// A null URI skips every lookup and goes straight to the fail-image branch at the end.
		if (null != imageUri) {
			// 直接显示本地的图片
			if (imageUri.startsWith("drawable://")) {
				if (null != options) {
					// A drawable URI is loaded directly and is never gated by network state.
					imageLoader.displayImage(imageUri, imageView, options, listener);
				} else {
					// Without options the loader falls back to the defaults it was configured
					// with.
					imageLoader.displayImage(imageUri, imageView, listener);
				}
			} else {
				// 查找磁盘上的缓存文件
				File diskFile = DiskCacheUtils.findInCache(imageUri, imageLoader.getDiskCache());
				if (null != diskFile && diskFile.exists()) {
					if (null != options) {
						imageLoader.displayImage(Uri.fromFile(diskFile).toString(), imageView, options, listener);
					} else {
						imageLoader.displayImage(Uri.fromFile(diskFile).toString(), imageView, listener);
					}
				} else {
					// 查找在线的图片
					if (!CommonUtils.isConnectedToWeb(instance) || (!CommonUtils.isConnectedToWIFI(instance) && !PreferencesUtils.from(instance).getUserSettingInfo().isUseMobileWeb())) {
						// Nulling the URI blocks network loading. For example, a device connected
						// on mobile data with the mobile-web setting off ends up here and gets the
						// fail image instead of a download.
						imageUri = null;
					}
					// 查找在线的图片
					if (null != imageUri) {
						if (null != options) {
							imageLoader.displayImage(imageUri, imageView, options, listener);
						} else {
							imageLoader.displayImage(imageUri, imageView, listener);
						}
					} else {
						// 显示失败的图片
						if (null != options) {
							// Shows the on-fail drawable from the options; with null options the
							// view is left as it was.
							imageView.setImageDrawable(options.getImageOnFail(instance.getResources()));
						}
					}
				}
			}
		} else {
			// 显示失败的图片
			if (null != options) {
				// The same fail-image handling as the offline branch, used here for a null URI.
				imageView.setImageDrawable(options.getImageOnFail(instance.getResources()));
			}
		}
	}

	/**
	 * 同步加载图片
	 * @param imageUri
	 * @return
	 */
	public static Bitmap loadImageSync(String imageUri) {
		// Delegates with null options; the call blocks the calling thread until the bitmap is
		// decoded.
		return loadImageSync(imageUri, null);
	}

	/**
	 * 同步加载图片
	 * @param imageUri
	 * @param options
	 */
	public static Bitmap loadImageSync(String imageUri, DisplayImageOptions options) {
		// 直接显示本地的图片
		if (imageUri.startsWith("drawable://")) {
			// Drawable URIs load synchronously without any network check.
			if (null != options) {
				return imageLoader.loadImageSync(imageUri, options);
			} else {
				return imageLoader.loadImageSync(imageUri);
			}
		} else {
			// 查找磁盘上的缓存文件
			File diskFile = DiskCacheUtils.findInCache(imageUri, imageLoader.getDiskCache());
			if (null != diskFile && diskFile.exists()) {
				if (null != options) {
					return imageLoader.loadImageSync(Uri.fromFile(diskFile).toString(), options);
				} else {
					return imageLoader.loadImageSync(Uri.fromFile(diskFile).toString());
				}
			} else {
				// 查找在线的图片
				if (!CommonUtils.isConnectedToWeb(instance) || (!CommonUtils.isConnectedToWIFI(instance) && !PreferencesUtils.from(instance).getUserSettingInfo().isUseMobileWeb())) {
					// The same rule as displayImage: without a connection, or on mobile data with
					// the setting off, the network is not used.
					imageUri = null;
				}
				// 查找在线的图片
				if (null != imageUri) {
					if (null != options) {
						return imageLoader.loadImageSync(imageUri, options);
					} else {
						return imageLoader.loadImageSync(imageUri);
					}
				} else {
					// Callers must handle a null bitmap when the image is not cached and the
					// network is not allowed.
					return null;
				}
			}
		}
	}

	/**
	 * 清除磁盘的图片缓存
	 */
	public static void clearDiskCache() {
		// Removes only the files in the disk cache; the memory cache is not touched.
		imageLoader.clearDiskCache();
	}

	/**
	 * 页面创建完成接口
	 * @param activity
	 */
	public static void activityCreated(Activity activity) {
		// Pushes every created activity, so the top of the stack is the most recently created one
		// that is still alive.
		activityStack.push(activity);
	}

	/**
	 * 页面销毁完成接口
	 * @param activity
	 */
	public static void activityDestoryed(Activity activity) {
		// Removes the activity wherever it sits in the stack, not just at the top, because
		// activities can be destroyed out of order.
		activityStack.remove(activity);
	}

	/**
	 * 获取位于栈顶的Activity
	 * @return
	 */
	public static Activity getTopActivity() {
		// Returns null when no activity is registered; checkVersion relies on this to skip its
		// dialog.
		return activityStack.empty() ? null : activityStack.peek();
	}

	/**
	 * 退出操作
	 */
	public void handleExit() {
		// 依次弹出页面，直到为空
		while (!activityStack.empty()) {
			// Pops from the top, so the newest activity finishes first. After the loop,
			// onLogout(false) clears the flag but keeps the stored credentials before the process
			// exits.
			Activity activity = activityStack.pop();
			if (activity != null) {
				// Null entries are skipped, but they are still removed from the stack by the pop.
				activity.finish();
			}
		}
		// 退出操作
		onLogout(false);

		// 结束虚拟机
		System.exit(0);
	}

	/**
	 * 是否已登录
	 * 
	 * @return
	 */
	public boolean isLogined() {
		// This is only an in-memory flag. onLogin sets it, onLogout clears it, and it is also
		// cleared when the server rejects an auto-login.
		return this.logined;
	}

	/**
	 * 获取当前登录账号的登录帐号
	 * @return
	 */
	public String getLoginId() {
		// Read from preferences, so it can return a stored name even while isLogined is false.
		return PreferencesUtils.from(this).getUsername();
	}

	/**
	 * 获取BaseApp单例
	 * 
	 * @return
	 */
	public static BaseApp getInstance() {
		// Null until onCreate has run.
		return instance;
	}

	/**
	 * 登录操作
	 * 
	 * @param autoLogin 是否需要自动登录操作
	 */
	public void onLogin(boolean autoLogin) {
		// Does nothing when already logged in, so repeated calls cannot send a second request or
		// start a second sync task.
		if (!this.logined) {
			// 是否需要自动登录
			if (autoLogin) {
				// 判断当前帐号是否已启用自动登录
				if (PreferencesUtils.from(this).isAutoLogin()) {
					// 读取当前帐号和密碼
					String username = PreferencesUtils.from(this).getUsername();
					// The stored password is sent only as its MD5 hash.
					String password = PreferencesUtils.from(this).getPassword();
					// Both values must be non-empty, otherwise nothing happens and the flag stays
					// false. When they are present, the flag is set before the server answers, so
					// the sync below starts at once.
					if (username.length() > 0 && password.length() > 0) {
						// 启用登录
						this.logined = true;
						// 设置请求参数
						Map<String, Object> params = new HashMap<String, Object>();
						// These keys fill the loginId and password slots of the request template
						// on the next call.
						params.put("loginId", username);
						params.put("password", MD5.getMD5(password));

						// 请求用户登录
						HttpRequest.postRegexForResult(HttpRequestInfo.USER_LOGIN, "functionCode=$&platformCodeKey=$&loginId=$&password=$", params, new HttpRequestResult() {
							// Even when parsing fails with a JSONException, the success toast, the
							// broadcast with state 1 and the device-info submission still happen.
							@Override
							public void onSuccess(JSONObject json, String msg) {
								try {
									// 解析登录成功结果
									OfflineUserInfoModel model = new OfflineUserInfoModel(json);
									// 存储登录成功信息
									PreferencesUtils.from(BaseApp.this).saveOfflineUserInfo(model);
								} catch (JSONException e) {
									// A parse error is only logged, and the stored offline user
									// info keeps its previous value.
									LogUtils.e(TAG, e);
								}
								// 登录成功
								Toast.makeText(BaseApp.this, R.string.auto_login_success_tip, Toast.LENGTH_SHORT).show();
								// 发出自动登录状态改变的广播
								sendAccountAutoLoginBroadcast(1);
								// 提交移动端设备信息
								submitMobileDeviceInfo();
							}

							// The server rejected the credentials, so auto-login is removed (a
							// later start will not retry it), the flag is reset and state 2 is
							// broadcast.
							@Override
							public void onFailure(String msg) {
								// 移除自动登录状态
								PreferencesUtils.from(BaseApp.this).removeAutoLogin();
								// 未登录
								logined = false;
								// 登录失败
								Toast.makeText(BaseApp.this, msg, Toast.LENGTH_SHORT).show();
								// 发出自动登录状态改变的广播
								sendAccountAutoLoginBroadcast(2);
							}

							// Unlike onFailure, this keeps the auto-login setting and leaves
							// logined true; only a toast and state 3 are sent.
							@Override
							public void onError(String error) {
								// 登录失败
								Toast.makeText(BaseApp.this, R.string.auto_login_failure_tip, Toast.LENGTH_SHORT).show();
								// 发出自动登录状态改变的广播
								sendAccountAutoLoginBroadcast(3);
							}

							// Handled the same way as onError: state 3, and the flag stays set.
							@Override
							public void onException(Exception e) {
								// 登录失败
								Toast.makeText(BaseApp.this, R.string.auto_login_failure_tip, Toast.LENGTH_SHORT).show();
								// 发出自动登录状态改变的广播
								sendAccountAutoLoginBroadcast(3);
							}
						});
					}
				}
			} else {
				// 非自动登录
				if (PreferencesUtils.from(this).getUsername().length() > 0) {
					// 获取历史帐号(不论是启用或非启用自动登录)
					this.logined = true;
					// 提交移动端设备信息
					submitMobileDeviceInfo();
				}
			}
			// 启动学习时间的同步任务
			if (this.logined) {
				// Starts once per change to logged in. On the auto-login path this happens before
				// the server has confirmed the login.
				new StudyCourseTimeDao(this).startSyncTotalLearnTime();
			}
		}
	}

	/**
	 * 检测新版本
	 */
	public void checkVersion() {
		// The current version name is put into the %s slot after the platform base URL is
		// prepended.
		String url = String.format(PlatformInfo.getPlatformBaseUrl() + "app/api/check/0/YOUR_APP_KEY/%s", CommonUtils.getAppVersionName(instance));
		// 发起后台请求
		BaseHttpClient.sendPost(url, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// Any exception while parsing or building the dialog is logged and swallowed, so a
				// bad response never reaches the caller.
				try {
					// 有新版本
					boolean hasNewVersion = false;
					// A response without the flag counts as no new version.
					if (response.has("buildHaveNewVersion")) {
						hasNewVersion = response.getBoolean("buildHaveNewVersion");
					}
					if (hasNewVersion) {
						// 设置新版本对象
						appVersionInfo = new AppVersionInfoModel(response);
						// 发送新版本广播
						sendCheckNewVersionBroadcast();
						// 有新版本存在时
						final Activity topActivity = getTopActivity();
						// The dialog needs an activity context; when none is registered, only the
						// broadcast goes out.
						if (null != topActivity) {
							// 显示版本更新提示框
							CustomOptionDialog.showContentConfirmDialog(
									topActivity, getString(R.string.version_upgrade_title_name)
									, ((null != appVersionInfo.getBuildUpdateDescription() && appVersionInfo.getBuildUpdateDescription().length() > 0) ? appVersionInfo.getBuildUpdateDescription() : getString(R.string.version_upgrade_no_desc))
									, false
									, new DialogInterface.OnClickListener() {
								// Downloads the build described by appVersionInfo as it stands
								// when the button is clicked.
								@Override
								public void onClick(DialogInterface dialogInterface, int id) {
									// 启动文件下载
									downloadAppFile(topActivity, appVersionInfo.getDownloadURL(), appVersionInfo.getAppVersion());
								}
							}, null, null).show();
						}
					}
				} catch (Exception e) {
					LogUtils.e(TAG, e); // 发生异常
				}
			}
		});
	}

	/**
	 * 下载新版本安装文件
	 * @param context
	 * @param downloadUrl
	 * @param versionName
	 */
	public void downloadAppFile(final Context context, String downloadUrl, final String versionName) {
		// Requires mounted external storage, because the APK is written there; otherwise only a
		// toast is shown.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// 获取sdcard的路径
			final File sdcardDir = Environment.getExternalStorageDirectory();

			// 显示版本更新提示框
			View contentView = View.inflate(context, R.layout.layout_version_upgrade_dialog, null);
			// 标题
			TextView versionUpgradeTitleText = (TextView) contentView.findViewById(R.id.version_upgrade_title_text);
			// 进度条
			final ProgressBar versionUpgradeProgressBar = (ProgressBar) contentView.findViewById(R.id.version_upgrade_progress_bar);
			// 进度提示
			final TextView versionUpgradeProcessText = (TextView) contentView.findViewById(R.id.version_upgrade_process_text);
			// 详细进度提示
			final TextView versionUpgradeDetailText = (TextView) contentView.findViewById(R.id.version_upgrade_detail_text);

			// 设置标题
			versionUpgradeTitleText.setText(getString(R.string.version_upgrade_dowload_title_name));

			// The dialog is shown before the download starts, so the progress callbacks always
			// have live views to update.
			final CustomOptionDialog optionDialog = CustomOptionDialog.showDialog(context, contentView, false, null);
			optionDialog.show();

			// The target is <external storage>/Download/HandLearning<versionName>.apk; for
			// example, version 2.1 gives HandLearning2.1.apk.
			BaseMultiHttpClient.getHttpUtils().download(downloadUrl, sdcardDir.getAbsolutePath() + File.separator + "Download" + File.separator + "HandLearning" + versionName + ".apk",
					false, false, new RequestCallBack<File>() {
						@Override
						public void onLoading(long total, long current, boolean isUploading) {
							if (total > 0) {
								// Multiplying before dividing keeps the percentage exact in long
								// arithmetic; for example, 5 MB of 20 MB gives 25.
								versionUpgradeProgressBar.setProgress((int) (current * 100 / total));
							} else {
								// When the total size is unknown (zero or less), the bar is shown
								// full.
								versionUpgradeProgressBar.setProgress(100);
							}
							// 刷新进度
							versionUpgradeDetailText.setText(Formatter.formatFileSize(context, current) + "/" + Formatter.formatFileSize(context, total));
						}

						@Override
						public void onStart() {
							// 显示开始下载提示
							versionUpgradeProcessText.setText(getString(R.string.version_upgrade_dowload_begin_tip));
						}

						@Override
						public void onSuccess(ResponseInfo<File> responseInfo) {
							// 下载成功
							versionUpgradeProcessText.setText(getString(R.string.version_upgrade_dowload_complete_tip));
							// The dialog is dismissed before the installer activity starts.
							optionDialog.dismiss();
							// 安装程序
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// The APK MIME type lets the system package installer open the
							// downloaded file.
							intent.setDataAndType(Uri.fromFile(responseInfo.result), "application/vnd.android.package-archive");
							context.startActivity(intent);
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							// 下载失败
							Toast.makeText(context, getString(R.string.version_upgrade_dowload_failure_tip), Toast.LENGTH_SHORT).show();
							// On failure, only the toast and the dismissal happen; the partly
							// written file is left in place.
							optionDialog.dismiss();
						}
					});
		} else {
			// 不存在sdcard时
			Toast.makeText(context, getString(R.string.version_upgrade_download_no_sdcard), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 提交移动端设备信息
	 */
	private void submitMobileDeviceInfo() {
		// Does nothing unless the login flag is set; both paths of onLogin call it only after
		// setting the flag.
		if (this.logined) {
			// 向服务器提交当前登录信息
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("loginId", this.getLoginId());
			params.put("deviceType", "Android");
			params.put("brand", DeviceInfo.DEVICE_BRAND);
			params.put("version", DeviceInfo.DEVICE_MODEL);
			// All four callbacks are empty, so the result of the submission is ignored.
			HttpRequest.postRegexForResult(HttpRequestInfo.USER_LOGIN_INFO, "functionCode=$&platformCodeKey=$&loginId=$&deviceType=$&brand=$&version=$", params, new HttpRequestResult() {
				@Override
				public void onSuccess(JSONObject json, String msg) {
				}

				@Override
				public void onFailure(String msg) {
				}

				@Override
				public void onError(String error) {
				}

				@Override
				public void onException(Exception e) {
				}
			});
		}
	}

	/**
	 * 发送自动登录状态的广播
	 * 
	 * @param state
	 */
	protected void sendAccountAutoLoginBroadcast(int state) {
		// 发送广播
		Intent intent = new Intent("com.brarotix.handlearning.broadcastReceiver.accountAutoLogin");
		// State 1 means success, 2 means the server rejected the login, and 3 means a network
		// error or exception.
		intent.putExtra("state", state);
		sendBroadcast(intent);
	}

	/**
	 * 发送检测是否存在新版本的广播
	 */
	protected void sendCheckNewVersionBroadcast() {
		// 发送广播
		Intent intent = new Intent("com.brarotix.handlearning.broadcastReceiver.checkNewVersion");
		// The intent carries no extras; receivers can read the details through getAppVersionInfo.
		sendBroadcast(intent);
	}

	/**
	 * 退出登录操作
	 * 
	 * @param clearSession 是否需要清除保存的登录信息
	 */
	public void onLogout(boolean clearSession) {
		// With clearSession false, the username, password and auto-login setting are kept, so a
		// later onLogin can log in again from them.
		if (this.logined) {
			// 判断是否需要清除保存的登录信息
			if (clearSession) {
				// 移除登录密碼
				PreferencesUtils.from(this).removePassword();
				// 移除保存密码和自动登录状态
				PreferencesUtils.from(this).removePasswordSaved();
				// With auto-login removed as well, the next onLogin(true) will not try to log in
				// automatically.
				PreferencesUtils.from(this).removeAutoLogin();
			}
			// 移除登录
			this.logined = false;
		}
	}

	/**
	 * Null until checkVersion finds a new build or the setter is called.
	 */
	public AppVersionInfoModel getAppVersionInfo() {
		return appVersionInfo;
	}

	/**
	 * Replaces the model that the update dialog's download handler reads.
	 */
	public void setAppVersionInfo(AppVersionInfoModel appVersionInfo) {
		this.appVersionInfo = appVersionInfo;
	}
}
