/*
 * Shows one lesson's sign-in and sign-out page, driven by a clock that ticks each second and is
 * seeded from server time. onCreate reads the semester week and course from the intent, and
 * initData starts a one-second Timer, the location client and a screen-on receiver. loadRecord
 * fetches the lesson's sign window and any existing results into signInfo, seeds currentTimeMillis
 * and the end of the day, then redraws; each tick advances the clock and redraws both sections
 * through refreshCourseTimeInfo. Each good location fix, once signInfo exists, posts the
 * coordinates for an address check, and both submit paths require that check to have passed. A
 * successful submit writes the returned status into signInfo's result and redraws.
 */
package com.brarotix.handlearning.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.SignAddressCheckModel;
import com.brarotix.handlearning.model.SignCourseInfoModel;
import com.brarotix.handlearning.model.SignCourseModel;
import com.brarotix.handlearning.model.SignCourseResult;
import com.brarotix.handlearning.model.SignSemesterWeekModel;
import com.brarotix.handlearning.utils.DateUtils;
import com.brarotix.handlearning.utils.ResourceUtils;
import com.brarotix.handlearning.widget.component.ProgressDrawable;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程签到个人签到页
 *
 */
public class LearningCenterCourseSignActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Semester week from the intent extra keyed by its class name; only its semester code is used,
	 * and every request sends it.
	 */
	private SignSemesterWeekModel signSemesterWeek;
	/**
	 * Course from the intent. When it is missing, onCreate finishes without running initView or
	 * initData, and onDestroy relies on that.
	 */
	private SignCourseModel signCourse;
	/**
	 * Lesson sign data from the server: the four window dates, lesson times, sign address and
	 * coordinates, and the current result. It stays null until loadRecord parses it, and most uses
	 * check for null first.
	 */
	private SignCourseInfoModel signInfo;
	/**
	 * Parses serverDateTime, so this pattern must match the text layout the server sends.
	 */
	private DateFormat datetimeFormat;
	/**
	 * Formats the page clock as hours, minutes and seconds for the two touch-time labels.
	 */
	private DateFormat signTimeFormat;
	/**
	 * Ticks every second, starting one second after initData; cancelled in onDestroy.
	 */
	private Timer dateTimer;
	/**
	 * 23:59:59 on the server's day. Until then a late sign-in or sign-out is still offered; after
	 * it the section switches to the missed status.
	 */
	private Date todayLastTime;
	private Handler handler = new Handler();
	/**
	 * Advances the server-based clock by one second per tick and redraws, both on the main thread,
	 * where loadRecord() also seeds the clock and views may be touched. Before loadRecord()
	 * succeeds, the redraw does nothing because signInfo is still null.
	 */
	private TimerTask timerTask = new TimerTask() {
		@Override
		public void run() {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Counting locally keeps the display in step with server time without asking
					// the server again. Any drift from delayed ticks stays until loadRecord seeds
					// the clock again.
					currentTimeMillis = currentTimeMillis + 1000;
					refreshCourseTimeInfo();
				}
			});
		}
	};
	/**
	 * Milliseconds of the page clock. It is set from the server time, or from the device time when
	 * none is parsed, then advanced by 1000 per tick. Window comparisons in the redraw and click
	 * handlers use this value, not the device clock.
	 */
	private long currentTimeMillis;
	/**
	 * Created and started in initData; stopped and destroyed in onDestroy.
	 */
	private AMapLocationClient mapLocationClient;
	private AMapLocationClientOption mapLocationOption;
	/**
	 * Error code 0 marks a successful fix. Any other code replaces the spinners in both sections
	 * with the red failure text and may show a dialog.
	 */
	private AMapLocationListener mapLocationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation location) {
			// Success resets the failure latch so that a later failure shows its dialog again. The
			// new fix is then checked against the sign address, provided signInfo is loaded.
			if (location.getErrorCode() == 0) {
				locationFailed = false;
				lastMapLocation = location;
				refreshLocation();
			} else {
				// The status text replaces the spinner so the failure stays on screen in place of
				// a pending check.
				courseSignInMainAddressStat.setVisibility(View.GONE);
				courseSignInMainStatText.setVisibility(View.VISIBLE);
				courseSignInMainStatText.setText(R.string.course_sign_location_fail_tip);
				courseSignInMainStatText.setTextColor(getResources().getColor(R.color.red));

				courseSignOutMainAddressStat.setVisibility(View.GONE);
				courseSignOutMainStatText.setVisibility(View.VISIBLE);
				courseSignOutMainStatText.setText(R.string.course_sign_location_fail_tip);
				courseSignOutMainStatText.setTextColor(getResources().getColor(R.color.red));

				// The message is looked up by resource name built from the error code, for example
				// "amap_location_error_12". A code with no matching string falls back to the
				// generic unknown-error text. lastMapLocation is not cleared here, so an earlier
				// good fix is still the one used. Only the first of consecutive failed fixes shows it.
				int textId = ResourceUtils.getStringId(LearningCenterCourseSignActivity.this, "amap_location_error_" + location.getErrorCode());
				if (!locationFailed) {
					CustomOptionDialog.showMessageDialog(LearningCenterCourseSignActivity.this, getString(R.string.tip_name), getString(textId > 0 ? textId : R.string.amap_location_error_unknown), false, null, null).show();
				}
				locationFailed = true;
			}
		}
	};
	/**
	 * Last successful fix. Both submit requests send its longitude and latitude, and the click
	 * handlers refuse to submit while it is null.
	 */
	private AMapLocation lastMapLocation;
	/**
	 * Latch between location callbacks. It starts false, so the first failure after launch shows a
	 * dialog.
	 */
	private boolean locationFailed;
	/**
	 * Result of the latest address check. It starts with whatever SignAddressCheckModel's
	 * constructor sets, and each successful check response overwrites it. Both click handlers
	 * require isCheckIn() to be true before submitting.
	 */
	private SignAddressCheckModel signAddressCheck;
	/**
	 * Set by the receiver when the screen turns on and consumed in onResume.
	 */
	private boolean screenWakeUp;
	/**
	 * Registered in initData for screen-on broadcasts only; the action test still ignores any
	 * other intent that reaches it.
	 */
	private BroadcastReceiver screenStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
				screenWakeUp = true;
			}
		}
	};

	/**
	 * View references bound in initView. The sign-in group and the sign-out group mirror each
	 * other field for field.
	 */
	private TextView signCourseTitleText;
	private View signLayoutContainer;
	private ImageView signStartTimeIcon;
	private TextView courseSignStartTimeText;
	private View courseSignInResult;
	private TextView courseSignInTimeText;
	private TextView courseSignInStatText;
	private View courseSignInLayout;
	private TextView courseSignInTipText;
	private TextView courseSignInMainTimeText;
	private View courseSignInButton;
	private TextView courseSignInTouchTimeText;
	private TextView courseSignInMainAddressText;
	private View courseSignInMainAddressStat;
	private TextView courseSignInMainStatText;
	private ImageView courseSignInMainAddressStatIcon;
	/**
	 * Spinner shown in the sign-in address status icon while an address check is pending. Whether
	 * it is visible depends on its container, not on stopping the animation.
	 */
	private ProgressDrawable courseSignInIconStatProgress;
	private ImageView signEndTimeIcon;
	private TextView courseSignEndTimeText;
	private View courseSignOutResult;
	private TextView courseSignOutTimeText;
	private TextView courseSignOutStatText;
	private View courseSignOutLayout;
	private TextView courseSignOutTipText;
	private TextView courseSignOutMainTimeText;
	private View courseSignOutButton;
	private TextView courseSignOutTouchTimeText;
	private TextView courseSignOutMainAddressText;
	private View courseSignOutMainAddressStat;
	private TextView courseSignOutMainStatText;
	private ImageView courseSignOutMainAddressStatIcon;
	private ProgressDrawable courseSignOutIconStatProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_learning_center_course_sign);
		// Both models arrive serialized, each keyed by its class name.
		if (getIntent() != null) {
			signSemesterWeek = (SignSemesterWeekModel) getIntent().getSerializableExtra(SignSemesterWeekModel.class.getName());
			signCourse = (SignCourseModel) getIntent().getSerializableExtra(SignCourseModel.class.getName());
		}
		// Without a course there is nothing to show, so the page closes. initData is skipped, so
		// no timer, location client or receiver exists to clean up.
		if (signCourse != null) {
			initView();
			initData();
		} else {
			finish();
		}
	}

	/**
	 * Binds views, starts both spinners and wires the clicks. Both sections start with the spinner
	 * shown and the status text hidden until the first address check finishes.
	 */
	private void initView() {
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.course_sign_name));
			actionBar.showBackButton();
		}
		signCourseTitleText = (TextView) findViewById(R.id.sign_course_title_text);
		signLayoutContainer = findViewById(R.id.sign_layout_container);
		signStartTimeIcon = (ImageView) findViewById(R.id.sign_start_time_icon);
		courseSignStartTimeText = (TextView) findViewById(R.id.course_sign_start_time_text);
		courseSignInResult = findViewById(R.id.course_sign_in_result);
		courseSignInTimeText = (TextView) findViewById(R.id.course_sign_in_time_text);
		courseSignInStatText = (TextView) findViewById(R.id.course_sign_in_stat_text);
		courseSignInLayout = findViewById(R.id.course_sign_in_layout);
		courseSignInTipText = (TextView) findViewById(R.id.course_sign_in_tip_text);
		courseSignInMainTimeText = (TextView) findViewById(R.id.course_sign_in_main_time_text);
		courseSignInButton = findViewById(R.id.course_sign_in_button);
		courseSignInTouchTimeText = (TextView) findViewById(R.id.course_sign_in_touch_time_text);
		courseSignInMainAddressText = (TextView) findViewById(R.id.course_sign_in_main_address_text);
		courseSignInMainAddressStat = findViewById(R.id.course_sign_in_main_address_stat);
		courseSignInMainStatText = (TextView) findViewById(R.id.course_sign_in_main_stat_text);
		courseSignInMainAddressStatIcon = (ImageView) findViewById(R.id.course_sign_in_main_address_stat_icon);
		courseSignInIconStatProgress = new ProgressDrawable();
		courseSignInIconStatProgress.setColor(getResources().getColor(R.color.darker_gray));
		courseSignInMainAddressStatIcon.setImageDrawable(courseSignInIconStatProgress);
		courseSignInIconStatProgress.start();

		signEndTimeIcon = (ImageView) findViewById(R.id.sign_end_time_icon);
		courseSignEndTimeText = (TextView) findViewById(R.id.course_sign_end_time_text);
		courseSignOutResult = findViewById(R.id.course_sign_out_result);
		courseSignOutTimeText = (TextView) findViewById(R.id.course_sign_out_time_text);
		courseSignOutStatText = (TextView) findViewById(R.id.course_sign_out_stat_text);
		courseSignOutLayout = findViewById(R.id.course_sign_out_layout);
		courseSignOutTipText = (TextView) findViewById(R.id.course_sign_out_tip_text);
		courseSignOutMainTimeText = (TextView) findViewById(R.id.course_sign_out_main_time_text);
		courseSignOutButton = findViewById(R.id.course_sign_out_button);
		courseSignOutTouchTimeText = (TextView) findViewById(R.id.course_sign_out_touch_time_text);
		courseSignOutMainAddressText = (TextView) findViewById(R.id.course_sign_out_main_address_text);
		courseSignOutMainAddressStat = findViewById(R.id.course_sign_out_main_address_stat);
		courseSignOutMainStatText = (TextView) findViewById(R.id.course_sign_out_main_stat_text);
		courseSignOutMainAddressStatIcon = (ImageView) findViewById(R.id.course_sign_out_main_address_stat_icon);
		courseSignOutIconStatProgress = new ProgressDrawable();
		courseSignOutIconStatProgress.setColor(getResources().getColor(R.color.darker_gray));
		courseSignOutMainAddressStatIcon.setImageDrawable(courseSignOutIconStatProgress);
		courseSignOutIconStatProgress.start();

		// The address texts are clickable too; onClick opens the address page from either one.
		courseSignInButton.setOnClickListener(this);
		courseSignOutButton.setOnClickListener(this);
		courseSignInMainAddressText.setOnClickListener(this);
		courseSignOutMainAddressText.setOnClickListener(this);

		signCourseTitleText.setText(signCourse.getCourseName());
		courseSignInMainAddressStat.setVisibility(View.VISIBLE);
		courseSignInMainStatText.setVisibility(View.GONE);
		courseSignOutMainAddressStat.setVisibility(View.VISIBLE);
		courseSignOutMainStatText.setVisibility(View.GONE);
	}

	/**
	 * Sets up the formats, the clock timer, the location client and the screen receiver. It runs
	 * once from onCreate, and only when a course was passed in.
	 */
	private void initData() {
		datetimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		signTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		dateTimer = new Timer();
		// Delay and period are both 1000 ms, so the first tick comes one second after start and
		// each tick adds exactly 1000 to currentTimeMillis.
		dateTimer.schedule(timerTask, 1000, 1000);

		signAddressCheck = new SignAddressCheckModel();

		mapLocationClient = new AMapLocationClient(this);
		mapLocationOption = new AMapLocationClientOption();
		mapLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
		mapLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// Mock locations are disabled and no address lookup is requested, because only the
		// coordinates are sent.
		mapLocationOption.setMockEnable(false);
		mapLocationOption.setNeedAddress(false);
		mapLocationClient.setLocationOption(mapLocationOption);
		mapLocationClient.setLocationListener(mapLocationListener);
		mapLocationClient.startLocation();

		registerReceiver(screenStatusReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
	}

	@Override
	public void onResume() {
		super.onResume();

		// A screen-on event since the last resume triggers one reload. The flag is cleared first
		// so that later resumes without a screen-on skip the reload.
		if (screenWakeUp) {
			screenWakeUp = false;
			reloadRecord();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops further location updates and further timer scheduling before the activity is torn
		// down.
		if (mapLocationClient != null) {
			mapLocationClient.stopLocation();
			mapLocationClient.onDestroy();
		}
		if (dateTimer != null) {
			dateTimer.cancel();
		}
		// the receiver is only registered once initData() has run
		if (signCourse != null) {
			unregisterReceiver(screenStatusReceiver);
		}
		super.onDestroy();
	}

	/**
	 * Returns the course and the current signInfo, including any status recorded on this page, to
	 * the caller as an OK result. signInfo is null if no load succeeded.
	 */
	@Override
	protected void handleToBack() {
		Intent intent = new Intent();
		intent.putExtra(SignCourseModel.class.getName(), signCourse);
		intent.putExtra(SignCourseInfoModel.class.getName(), signInfo);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	protected void loadRecord() {
		// Covers the sign layout with the loading view until the response is handled.
		showLoadingView(signLayoutContainer, true);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", BaseApp.getInstance().getLoginId());
		params.put("semesterCode", signSemesterWeek.getSemesterCode());
		params.put("courseCode", signCourse.getCourseCode());
		params.put("lessonId", signCourse.getLessonId());
		HttpRequest.postRegexForResult(this, HttpRequestInfo.SIGN_COURSE_SIGN_INFO,
				"functionCode=$&platformCodeKey=$&loginId=$&semesterCode=$&courseCode=$&lessonId=$",
				params, new HttpRequestResult() {
					@Override
					public void onSuccess(JSONObject resultJson, String resultMessage) {
						// Each field is parsed in its own try, so a bad serverDateTime does not
						// lose signInfo, or the reverse. The outer finally hides the loading view
						// even if a redraw throws.
						try {
							Date serverTime = null;
							try {
								if (resultJson.has("serverDateTime")) {
									serverTime = datetimeFormat.parse(resultJson.getString("serverDateTime"));
								}
							} catch (Exception ex) {
								LogUtils.e(TAG, ex);
							}
							try {
								if (resultJson.has("signInfo")) {
									// When signInfo is absent the previous value stays. On a first
									// load the page then keeps its initial state apart from the
									// title.
									signInfo = new SignCourseInfoModel(resultJson.getJSONObject("signInfo"));
								}
							} catch (Exception ex) {
								LogUtils.e(TAG, ex);
							}

							// Falling back to the device clock keeps the countdowns running when
							// the server omits its time or sends one that does not parse.
							if (serverTime == null) {
								serverTime = new Date();
							}
							currentTimeMillis = serverTime.getTime();

							// End of the server's day: the date of serverTime with the time set to
							// 23:59:59. The milliseconds are left as they were, which is zero
							// after parsing the seconds-only server text.
							Calendar todayLastCalendar = Calendar.getInstance();
							todayLastCalendar.setTime(serverTime);
							todayLastCalendar.set(Calendar.HOUR_OF_DAY, 23);
							todayLastCalendar.set(Calendar.MINUTE, 59);
							todayLastCalendar.set(Calendar.SECOND, 59);
							todayLastTime = todayLastCalendar.getTime();

							// Address first, then times, then the address check. refreshLocation
							// sends a request here only if a fix arrived before the data.
							refreshCourseAddressInfo();
							refreshCourseTimeInfo();
							refreshLocation();
						} finally {
							hideLoadingView();
						}
					}

					@Override
					public void onFailure(String resultMessage) {
						// A business failure shows the server's message on the failure view.
						// Errors and exceptions show the failure view without setting any text.
						setLoadingFailureText(resultMessage);
						showLoadingFailureView();
					}

					@Override
					public void onError(String errorMessage) {
						showLoadingFailureView();
					}

					@Override
					public void onException(Exception exception) {
						showLoadingFailureView();
					}
				}
		);
	}

	/**
	 * Both sections show the same sign address.
	 */
	private void refreshCourseAddressInfo() {
		if (signInfo != null) {
			courseSignInMainAddressText.setText(signInfo.getSignAddress());
			courseSignOutMainAddressText.setText(signInfo.getSignAddress());
		}
	}

	/**
	 * Redraws both sections from signInfo and the page clock. It runs on every tick and after each
	 * status change, and does nothing until all four window dates are present. The sign-in section
	 * has five states: a recorded result, waiting for the window, inside the window, late until
	 * the end of the day, and missed. The sign-out section follows the same pattern but appears
	 * only once sign-in has a status.
	 */
	private void refreshCourseTimeInfo() {
		if (signInfo != null && signInfo.getSignInEnableDate() != null && signInfo.getSignInDisableDate() != null && signInfo.getSignOutEnableDate() != null && signInfo.getSignOutDisableDate() != null) {
			courseSignStartTimeText.setText(signInfo.getLessonStartTime());
			courseSignEndTimeText.setText(signInfo.getLessonEndTime());

			Date currentTime = new Date(currentTimeMillis);
			String currentTimeText = signTimeFormat.format(currentTime);

			SignCourseResult signResult = signInfo.getSignResult();
			String signInStatus = signResult != null ? signResult.getSignInStatus() : null;
			String signInDate = signResult != null ? signResult.getSignInDate() : null;

			// Both buttons show the running clock.
			courseSignInTouchTimeText.setText(currentTimeText);
			courseSignOutTouchTimeText.setText(currentTimeText);

			// A non-empty status, from the server or from a submit, takes precedence over the
			// clock and shows the result card in place of the button.
			if (signInStatus != null && signInStatus.length() > 0) {
				signStartTimeIcon.setImageResource(R.drawable.icon_course_sign_time);

				courseSignInResult.setVisibility(View.VISIBLE);
				courseSignInLayout.setVisibility(View.GONE);

				if (signInDate != null && signInDate.length() > 0) {
					courseSignInTimeText.setVisibility(View.VISIBLE);
					courseSignInTimeText.setText(signInDate);
				} else {
					courseSignInTimeText.setVisibility(View.GONE);
					courseSignInTimeText.setText(null);
				}
				courseSignInStatText.setText(signInStatus);
				courseSignInStatText.setBackgroundResource(getSignStatusBackground(signInStatus));
			} else {
				// Example: with the sign-in window opening at 08:00:00 and the clock at 07:58:30,
				// 90000 ms is formatted as the countdown and the button stays disabled.
				if (currentTime.before(signInfo.getSignInEnableDate())) {
					signStartTimeIcon.setImageResource(R.drawable.icon_course_sign_time_active);

					courseSignInResult.setVisibility(View.GONE);
					courseSignInLayout.setVisibility(View.VISIBLE);

					courseSignInTipText.setText(R.string.course_sign_in_start_tip);
					courseSignInMainTimeText.setText(DateUtils.getFormatTimeText(signInfo.getSignInEnableDate().getTime() - currentTime.getTime()));
					courseSignInMainTimeText.setTextColor(getResources().getColor(R.color.darker_gray));
					courseSignInButton.setEnabled(false);
				} else if (currentTime.before(signInfo.getSignInDisableDate())) {
					signStartTimeIcon.setImageResource(R.drawable.icon_course_sign_time_active);

					courseSignInResult.setVisibility(View.GONE);
					courseSignInLayout.setVisibility(View.VISIBLE);

					courseSignInTipText.setText(R.string.course_sign_in_end_tip);
					courseSignInMainTimeText.setText(DateUtils.getFormatTimeText(signInfo.getSignInDisableDate().getTime() - currentTime.getTime()));
					courseSignInMainTimeText.setTextColor(getResources().getColor(R.color.theme));
					courseSignInButton.setEnabled(true);
				} else if (currentTime.before(todayLastTime)) {
					signStartTimeIcon.setImageResource(R.drawable.icon_course_sign_time_active);

					courseSignInResult.setVisibility(View.GONE);
					courseSignInLayout.setVisibility(View.VISIBLE);

					courseSignInTipText.setText(R.string.course_sign_in_end_tip);
					courseSignInMainTimeText.setText(R.string.course_sign_in_late_tip);
					courseSignInMainTimeText.setTextColor(getResources().getColor(R.color.red));
					courseSignInButton.setEnabled(true);
				} else {
					signStartTimeIcon.setImageResource(R.drawable.icon_course_sign_time);

					signInStatus = "缺卡";
					courseSignInResult.setVisibility(View.VISIBLE);
					courseSignInLayout.setVisibility(View.GONE);

					courseSignInTimeText.setVisibility(View.GONE);
					courseSignInTimeText.setText(null);
					courseSignInStatText.setText("缺卡");
					courseSignInStatText.setBackgroundResource(getSignStatusBackground("缺卡"));

					setCourseSignInStatus("缺卡", "", false);
				}
			}

			// Sign-out is offered only after sign-in has a status, including the missed status set
			// just above.
			if (signInStatus != null && signInStatus.length() > 0) {
				String signOutStatus = signResult != null ? signResult.getSignOutStatus() : null;
				String signOutDate = signResult != null ? signResult.getSignOutDate() : null;

				if (signOutStatus != null && signOutStatus.length() > 0) {
					signEndTimeIcon.setImageResource(R.drawable.icon_course_sign_time);

					courseSignOutResult.setVisibility(View.VISIBLE);
					courseSignOutLayout.setVisibility(View.GONE);

					if (signOutDate != null && signOutDate.length() > 0) {
						courseSignOutTimeText.setVisibility(View.VISIBLE);
						courseSignOutTimeText.setText(signOutDate);
					} else {
						courseSignOutTimeText.setVisibility(View.GONE);
						courseSignOutTimeText.setText(null);
					}
					courseSignOutStatText.setText(signOutStatus);
					courseSignOutStatText.setBackgroundResource(getSignStatusBackground(signOutStatus));
				} else {
					// Before the sign-out window opens the button stays enabled; checkSignOut asks
					// the user to confirm an early sign-out.
					if (currentTime.before(signInfo.getSignOutEnableDate())) {
						signEndTimeIcon.setImageResource(R.drawable.icon_course_sign_time_active);

						courseSignOutResult.setVisibility(View.GONE);
						courseSignOutLayout.setVisibility(View.VISIBLE);

						courseSignOutTipText.setText(R.string.course_sign_out_start_tip);
						courseSignOutMainTimeText.setText(DateUtils.getFormatTimeText(signInfo.getSignOutEnableDate().getTime() - currentTime.getTime()));
						courseSignOutMainTimeText.setTextColor(getResources().getColor(R.color.darker_gray));
						courseSignOutButton.setEnabled(true);
					} else if (currentTime.before(signInfo.getSignOutDisableDate())) {
						signEndTimeIcon.setImageResource(R.drawable.icon_course_sign_time_active);

						courseSignOutResult.setVisibility(View.GONE);
						courseSignOutLayout.setVisibility(View.VISIBLE);

						courseSignOutTipText.setText(R.string.course_sign_out_end_tip);
						courseSignOutMainTimeText.setText(DateUtils.getFormatTimeText(signInfo.getSignOutDisableDate().getTime() - currentTime.getTime()));
						courseSignOutMainTimeText.setTextColor(getResources().getColor(R.color.theme));
						courseSignOutButton.setEnabled(true);
					} else if (currentTime.before(todayLastTime)) {
						signEndTimeIcon.setImageResource(R.drawable.icon_course_sign_time_active);

						courseSignOutResult.setVisibility(View.GONE);
						courseSignOutLayout.setVisibility(View.VISIBLE);

						courseSignOutTipText.setText(R.string.course_sign_out_end_tip);
						courseSignOutMainTimeText.setText(R.string.course_sign_out_late_tip);
						courseSignOutMainTimeText.setTextColor(getResources().getColor(R.color.red));
						courseSignOutButton.setEnabled(true);
					} else {
						signEndTimeIcon.setImageResource(R.drawable.icon_course_sign_time);

						courseSignOutResult.setVisibility(View.VISIBLE);
						courseSignOutLayout.setVisibility(View.GONE);

						courseSignOutTimeText.setVisibility(View.GONE);
						courseSignOutTimeText.setText(null);
						courseSignOutStatText.setText("缺卡");
						courseSignOutStatText.setBackgroundResource(getSignStatusBackground("缺卡"));

						setCourseSignOutStatus("缺卡", "", false);
					}
				}
			} else {
				signEndTimeIcon.setImageResource(R.drawable.icon_course_sign_time);

				courseSignOutResult.setVisibility(View.GONE);
				courseSignOutLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Colours both status texts from the latest address check: the theme colour when the check
	 * passed, and yellow when it failed or when no model exists.
	 */
	private void refreshCourseAddressStat() {
		if (signAddressCheck != null && signAddressCheck.isCheckIn()) {
			courseSignInMainStatText.setText(R.string.course_sign_address_check_in);
			courseSignInMainStatText.setTextColor(getResources().getColor(R.color.theme));

			courseSignOutMainStatText.setText(R.string.course_sign_address_check_in);
			courseSignOutMainStatText.setTextColor(getResources().getColor(R.color.theme));
		} else {
			courseSignInMainStatText.setText(R.string.course_sign_address_not_check_in);
			courseSignInMainStatText.setTextColor(getResources().getColor(R.color.yellow));

			courseSignOutMainStatText.setText(R.string.course_sign_address_not_check_in);
			courseSignOutMainStatText.setTextColor(getResources().getColor(R.color.yellow));
		}
	}

	/**
	 * Sends the last fix to the server for an address check. It runs when loadRecord succeeds and
	 * on every good fix, and it needs both signInfo and a fix, so whichever arrives second starts
	 * the first check. While the request is pending each section shows its spinner, and onFinally
	 * swaps back to the status text.
	 */
	private void refreshLocation() {
		if (signInfo != null && lastMapLocation != null) {
			courseSignInMainAddressStat.setVisibility(View.VISIBLE);
			courseSignInMainStatText.setVisibility(View.GONE);
			courseSignOutMainAddressStat.setVisibility(View.VISIBLE);
			courseSignOutMainStatText.setVisibility(View.GONE);

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("loginId", BaseApp.getInstance().getLoginId());
			params.put("semesterCode", signSemesterWeek.getSemesterCode());
			params.put("courseCode", signCourse.getCourseCode());
			params.put("lessonId", signCourse.getLessonId());
			params.put("longitude", lastMapLocation.getLongitude());
			params.put("latitude", lastMapLocation.getLatitude());
			HttpRequest.postRegexForResult(this, HttpRequestInfo.SIGN_CHECK_SIGN_ADDRESS,
					"functionCode=$&platformCodeKey=$&loginId=$&semesterCode=$&courseCode=$&lessonId=$&longitude=$&latitude=$",
					params, new HttpRequestResult() {
						@Override
						public void onSuccess(JSONObject resultJson, String resultMessage) {
							// A missing checkIn, or one getBoolean cannot read, counts as false,
							// so the submit paths stay blocked.
							boolean checkIn = false;
							if (resultJson.has("checkIn")) {
								try {
									checkIn = resultJson.getBoolean("checkIn");
								} catch (JSONException ex) {
									LogUtils.e(TAG, ex);
								}
							}
							signAddressCheck.setCheckIn(checkIn);

							refreshCourseAddressStat();
						}

						@Override
						public void onFinally() {
							courseSignInMainAddressStat.setVisibility(View.GONE);
							courseSignInMainStatText.setVisibility(View.VISIBLE);
							courseSignOutMainAddressStat.setVisibility(View.GONE);
							courseSignOutMainStatText.setVisibility(View.VISIBLE);
						}
					}
			);
		}
	}

	/**
	 * Posts a sign-in with the last fix's coordinates behind a loading dialog, which onFinally
	 * dismisses. On success the returned status and date replace the local result and the page
	 * redraws. A response without signInStatus sets the status to null, and the section falls back
	 * to its time-based state. Failures only show a toast and change no state.
	 */
	private void submitSignIn() {
		final CustomOptionDialog loadingDialog = CustomOptionDialog.showLoadingDialog(this, getString(R.string.course_sign_in_committing));
		loadingDialog.show();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", BaseApp.getInstance().getLoginId());
		params.put("semesterCode", signSemesterWeek.getSemesterCode());
		params.put("courseCode", signCourse.getCourseCode());
		params.put("lessonId", signCourse.getLessonId());
		// lastMapLocation is non-null here because clickToSignIn checks it before calling.
		params.put("longitude", lastMapLocation.getLongitude());
		params.put("latitude", lastMapLocation.getLatitude());
		HttpRequest.postRegexForResult(this, HttpRequestInfo.SIGN_SUBMIT_SIGN_IN,
				"functionCode=$&platformCodeKey=$&loginId=$&semesterCode=$&courseCode=$&lessonId=$&longitude=$&latitude=$",
				params, new HttpRequestResult() {
					@Override
					public void onSuccess(JSONObject resultJson, String resultMessage) {
						if (signInfo != null) {
							String signInStatus = null;
							try {
								if (resultJson.has("signInStatus")) {
									signInStatus = resultJson.getString("signInStatus");
								}
							} catch (JSONException ex) {
								LogUtils.e(TAG, ex);
							}
							String signInDate = null;
							try {
								if (resultJson.has("signInDate")) {
									signInDate = resultJson.getString("signInDate");
								}
							} catch (JSONException ex) {
								LogUtils.e(TAG, ex);
							}

							setCourseSignInStatus(signInStatus, signInDate);
						}
					}

					@Override
					public void onFailure(String resultMessage) {
						Toast.makeText(LearningCenterCourseSignActivity.this, resultMessage, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(String errorMessage) {
						Toast.makeText(LearningCenterCourseSignActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onException(Exception exception) {
						Toast.makeText(LearningCenterCourseSignActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFinally() {
						loadingDialog.dismiss();
					}
				}
		);
	}

	/**
	 * Checks in this order: the window has opened, a fix exists, and the last address check
	 * passed; the first check that fails shows its toast. A null open date blocks too. No upper
	 * time limit is checked, which matches the late state the page offers until the end of the
	 * day.
	 */
	private void clickToSignIn() {
		if (signInfo != null) {
			if (signInfo.getSignInEnableDate() == null || currentTimeMillis < signInfo.getSignInEnableDate().getTime()) {
				Toast.makeText(this, R.string.course_sign_in_time_invalid, Toast.LENGTH_SHORT).show();
			} else if (lastMapLocation == null) {
				Toast.makeText(this, R.string.course_sign_location_fail_tip, Toast.LENGTH_SHORT).show();
			} else if (signAddressCheck == null || !signAddressCheck.isCheckIn()) {
				Toast.makeText(this, R.string.course_sign_address_invalid, Toast.LENGTH_SHORT).show();
			} else {
				submitSignIn();
			}
		}
	}

	/**
	 * Same request shape and dialog handling as submitSignIn, sent to the sign-out endpoint and
	 * storing signOutStatus and signOutDate.
	 */
	private void submitSignOut() {
		final CustomOptionDialog loadingDialog = CustomOptionDialog.showLoadingDialog(this, getString(R.string.course_sign_out_committing));
		loadingDialog.show();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", BaseApp.getInstance().getLoginId());
		params.put("semesterCode", signSemesterWeek.getSemesterCode());
		params.put("courseCode", signCourse.getCourseCode());
		params.put("lessonId", signCourse.getLessonId());
		params.put("longitude", lastMapLocation.getLongitude());
		params.put("latitude", lastMapLocation.getLatitude());
		HttpRequest.postRegexForResult(this, HttpRequestInfo.SIGN_SUBMIT_SIGN_OUT,
				"functionCode=$&platformCodeKey=$&loginId=$&semesterCode=$&courseCode=$&lessonId=$&longitude=$&latitude=$",
				params, new HttpRequestResult() {
					@Override
					public void onSuccess(JSONObject resultJson, String resultMessage) {
						if (signInfo != null) {
							String signOutStatus = null;
							try {
								if (resultJson.has("signOutStatus")) {
									signOutStatus = resultJson.getString("signOutStatus");
								}
							} catch (JSONException ex) {
								LogUtils.e(TAG, ex);
							}
							String signOutDate = null;
							try {
								if (resultJson.has("signOutDate")) {
									signOutDate = resultJson.getString("signOutDate");
								}
							} catch (JSONException ex) {
								LogUtils.e(TAG, ex);
							}

							setCourseSignOutStatus(signOutStatus, signOutDate);
						}
					}

					@Override
					public void onFailure(String resultMessage) {
						Toast.makeText(LearningCenterCourseSignActivity.this, resultMessage, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(String errorMessage) {
						Toast.makeText(LearningCenterCourseSignActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onException(Exception exception) {
						Toast.makeText(LearningCenterCourseSignActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFinally() {
						loadingDialog.dismiss();
					}
				}
		);
	}

	/**
	 * Same location and address checks as sign-in, but the time check moves to checkSignOut so
	 * that an early sign-out is confirmed instead of refused.
	 */
	private void clickToSignOut() {
		if (signInfo != null) {
			if (lastMapLocation == null) {
				Toast.makeText(this, R.string.course_sign_location_fail_tip, Toast.LENGTH_SHORT).show();
			} else if (signAddressCheck == null || !signAddressCheck.isCheckIn()) {
				Toast.makeText(this, R.string.course_sign_address_invalid, Toast.LENGTH_SHORT).show();
			} else {
				checkSignOut();
			}
		}
	}

	/**
	 * Before the sign-out window opens, or when its open date is unknown, it submits only after
	 * the user confirms; otherwise it submits at once. It is reached only from clickToSignOut,
	 * which has already checked signInfo.
	 */
	private void checkSignOut() {
		if (signInfo.getSignOutEnableDate() == null || currentTimeMillis < signInfo.getSignOutEnableDate().getTime()) {
			CustomOptionDialog.showConfirmDialog(this, getString(R.string.tip_name), getString(R.string.course_sign_out_front), false, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					submitSignOut();
				}
			}, null, null).show();
		} else {
			submitSignOut();
		}
	}

	/**
	 * Status updates taken from a server response redraw at once.
	 */
	private void setCourseSignInStatus(String result, String date) {
		setCourseSignInStatus(result, date, true);
	}

	/**
	 * Creates the result object on first use, so a status can be recorded for a lesson the server
	 * returned without one. isRefresh is false only when called from refreshCourseTimeInfo, which
	 * would otherwise call back into itself.
	 */
	private void setCourseSignInStatus(String result, String date, boolean isRefresh) {
		if (signInfo != null) {
			SignCourseResult signResult = signInfo.getSignResult();
			if (signResult == null) {
				signResult = new SignCourseResult();
				signInfo.setSignResult(signResult);
			}
			signResult.setSignInStatus(result);
			signResult.setSignInDate(date);
			if (isRefresh) {
				refreshCourseTimeInfo();
			}
		}
	}

	private void setCourseSignOutStatus(String result, String date) {
		setCourseSignOutStatus(result, date, true);
	}

	/**
	 * Sign-out counterpart of the method above, with the same lazy result creation and the same
	 * redraw rule.
	 */
	private void setCourseSignOutStatus(String result, String date, boolean isRefresh) {
		if (signInfo != null) {
			SignCourseResult signResult = signInfo.getSignResult();
			if (signResult == null) {
				signResult = new SignCourseResult();
				signInfo.setSignResult(signResult);
			}
			signResult.setSignOutStatus(result);
			signResult.setSignOutDate(date);
			if (isRefresh) {
				refreshCourseTimeInfo();
			}
		}
	}

	/**
	 * Maps a status text to its badge background. "正常" gets the success background, "缺卡" (the
	 * status written once the cutoff passes) gets the danger one, and any other text gets the
	 * warning one.
	 */
	private int getSignStatusBackground(String status) {
		if ("正常".equals(status)) {
			return R.drawable.bg_course_sign_stat_success;
		} else if ("缺卡".equals(status)) {
			return R.drawable.bg_course_sign_stat_danger;
		} else {
			return R.drawable.bg_course_sign_stat_warning;
		}
	}

	/**
	 * Routes taps by view id; the two address texts share one case.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.course_sign_in_button: {
				clickToSignIn();
				break;
			}
			case R.id.course_sign_in_main_address_text:
			case R.id.course_sign_out_main_address_text: {
				// Opens the address page with the sign address and its coordinates under these
				// string keys. Nothing happens before signInfo loads.
				if (signInfo != null) {
					Intent intent = new Intent(this, LearningCenterCourseSignAddressActivity.class);
					intent.putExtra("intent.sign.signAddress", signInfo.getSignAddress());
					intent.putExtra("intent.sign.address.longitude", signInfo.getSignLongitude());
					intent.putExtra("intent.sign.address.latitude", signInfo.getSignLatitude());
					startActivity(intent);
				}
				break;
			}
			case R.id.course_sign_out_button: {
				clickToSignOut();
				break;
			}
		}
	}
}
