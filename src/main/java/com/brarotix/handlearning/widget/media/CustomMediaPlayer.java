/*
 * Shows a video with its own controls: it inflates its layout, creates a playback backend (in-app
 * or system, chosen from a saved user setting) and tracks playback in a status field that moves
 * from NONE through PREPARING and PREPARED to PLAYING, PAUSED, SEEKING or STOPED. Backend
 * callbacks, a one-second timer and user input from buttons, the seek bar and touch gestures all
 * lead into mediaPlayerHandler on the UI thread, which refreshes the time labels and shows or
 * hides the control bars. The surface lifecycle either pauses the backend or releases and reloads
 * it, and storePlayerStatus carries the earlier status across that gap. Full screen works by
 * requesting a landscape orientation and, in prepareForScreenOriention, hiding the siblings of
 * every ancestor up to the content view and stretching that chain to fill its parents; both are
 * restored in portrait. Vertical drags on the left half of the video change the music volume, and
 * drags on the right half change the window brightness.
 */
package com.brarotix.handlearning.widget.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.bean.DefaultVideoInfo;
import com.brarotix.handlearning.common.DeviceInfo;
import com.brarotix.handlearning.listeners.CustomMediaPlayerListener;
import com.brarotix.handlearning.model.storage.UserSettingInfoModel;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.utils.PreferencesUtils;
import com.brarotix.handlearning.widget.media.core.SystemMediaPlayer;
import com.brarotix.handlearning.widget.media.core.VitamioMediaPlayer;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself for its surface, buttons, seek bar, check boxes and touches; only progressTask
 * runs off the UI thread, and it reaches the views through mediaPlayerHandler.
 */
@SuppressLint("HandlerLeak")
public class CustomMediaPlayer extends LinearLayout implements
		SurfaceHolder.Callback, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
		CompoundButton.OnCheckedChangeListener, View.OnTouchListener {

	/**
	 * Tag for the log calls in the exception handlers below.
	 */
	protected final String TAG = getClass().getSimpleName();

	/**
	 * Posted by progressTask once a second while playing; it refreshes the time labels and the
	 * seek bar position.
	 */
	private final static int MEDIA_PLAYER_HANDLER_PROGRESS_INFO = 0;
	/**
	 * Toggles the control bars between shown and hidden.
	 */
	private final static int MEDIA_PLAYER_HANDLER_PROGRESS_DISPLAY = 1;
	/**
	 * Hides the control bars; interactions post it with a 5000 ms delay and remove any pending
	 * copy first, so the bars disappear after five idle seconds.
	 */
	private final static int MEDIA_PLAYER_HANDLER_PROGRESS_HIDE = 2;
	/**
	 * Sent from the loading thread when setting the source or preparing throws, so that the
	 * failure dialog is built on the UI thread.
	 */
	private final static int MEDIA_PLAYER_HANDLER_LOAD_VIDEO_FAILURE = 10;

	/**
	 * Layout attributes read in the constructor, each defaulting to true: the title bar, the
	 * orientation sensor with its lock button, seek bar dragging, the full-screen button, and
	 * keeping the right panel hidden in portrait.
	 */
	private boolean showTitle;
	private boolean useSensor;
	private boolean allowSlide;
	private boolean allowFullScreen;
	private boolean showRightOnlyFullScreen;

	/**
	 * Last accelerometer reading, one value per axis, which getSensorOriention turns into the
	 * nearest rotation.
	 */
	private float coordX;
	private float coordY;
	private float coordZ;

	/**
	 * Status saved when the surface is destroyed; onPrepared and surfaceCreated resume playback
	 * only when it is null or PLAYING, and clear it once they start.
	 */
	private Status storePlayerStatus;
	/**
	 * Display orientation at the moment full screen was toggled; while it is 0 or more, the sensor
	 * listener keeps the requested orientation until the device is turned away from this one, then
	 * returns control to the sensor and sets -1 again.
	 */
	private int screenLockOrient = -1;
	/**
	 * Last orientation applied by prepareForScreenOriention, so a repeated value is skipped; the
	 * starting value of -1 makes the first call act.
	 */
	private int screenOriention = -1;
	/**
	 * True while the lock button is checked; the sensor listener then ignores readings and the
	 * activity stays pinned to the current orientation.
	 */
	private boolean screenLocked;
	/**
	 * Set by onConfigurationChanged just before it changes the full-screen button itself, so the
	 * check change that follows is swallowed once and does not request another orientation.
	 */
	private boolean blockFullScreen;

	/**
	 * Runs progressTask every second; it is created on the first prepare and survives
	 * handleRelease(false), so only handleRelease(true) cancels it.
	 */
	private Timer taskTimer;
	/**
	 * Re-runs onConfigurationChanged when the app broadcasts its configuration action; it is
	 * registered and removed together with the sensor listener.
	 */
	private BroadcastReceiver broadcastReceiver;
	private SensorEventListener gravitySensorEvent;
	/**
	 * Views whose layout params were replaced on entering landscape, matched index by index with
	 * layoutParamList, which holds the params they had before.
	 */
	private List<View> childViewList;

	/**
	 * Lets installGravitySensor apply the current configuration once, on the first surface
	 * creation only.
	 */
	private boolean firstInitial = true;
	/**
	 * Siblings hidden on entering landscape, kept in two lists by their former visibility, so
	 * portrait brings back VISIBLE and INVISIBLE exactly.
	 */
	private List<View> visiableSiblingViewList;
	private List<View> inVisiableSiblingViewList;
	private List<ViewGroup.LayoutParams> layoutParamList;

	/**
	 * Gesture state: where the current touch started, plus the volume, maximum volume and
	 * brightness taken at the start of a drag; -1 means not read yet. touchVolume and
	 * touchBrightness carry over between gestures and take the last value set.
	 */
	private float touchStartX = -1;
	private float touchStartY = -1;
	private int touchVolume = -1;
	private int touchMaxVolume = -1;
	private int touchBrightness = -1;
	private int currentVolumn = -1;
	private int currentBrightness = -1;

	/**
	 * Pads each time field to two digits, so 5 is shown as 05.
	 */
	private DecimalFormat timeFormat = new DecimalFormat("00");

	/**
	 * Receives the position on every tick and again, marked as final, on stop and release.
	 */
	private CustomMediaPlayerTimeUpgradeAdapter timeUpgradeAdapter;
	/**
	 * Host callbacks: a gate before playback, position updates, completion, orientation changes
	 * and a veto on seeks.
	 */
	private CustomMediaPlayerListener listener;

	// about player private member
	private SurfaceView mediaPlayerView;
	private SeekBar mediaPlayerSeekBar;
	private CheckBox mediaPlayerPlayButton;
	private CheckBox mediaPlayerLockScreenButton;
	private CheckBox mediaPlayerFullScreenButton;

	private DefaultVideoInfo videoInfo;
	/**
	 * Overlay that shows the volume or brightness level during a vertical drag.
	 */
	private View mediaPlayerControlLayer;
	private ImageView mediaPlayerControlImage;
	private TextView mediaPlayerControlText;

	private TextView mediaPlayerPlayTimeView;
	private TextView mediaPlayerVideoTimeView;

	private TextView mediaPlayerSeekTextView;
	private TextView mediaPlayerTitleTextView;

	private ImageView mediaPlayerThumbnailView;
	private ImageButton mediaPlayerStartPlayButton;

	/**
	 * The mask covers the surface until the video is prepared; the buffer mask covers it while a
	 * seek is pending.
	 */
	private View mediaPlayerMaskView;
	private View mediaPlayerBufferMaskView;

	/**
	 * Playback backend, either VitamioMediaPlayer or SystemMediaPlayer; it is null from
	 * handleRelease until the next installMediaPlayer.
	 */
	private MediaPlayerService mediaPlayer;
	private SurfaceHolder mediaPlayerHolder;

	private View mediaPlayerLoadingView;
	private LinearLayout mediaPlayerTitleImageLayer;

	private View mediaPlayerTitleView;
	/**
	 * The visibility of the bottom bar is the flag the code reads to decide whether the controls
	 * are showing.
	 */
	private View mediaPlayerBottomView;
	private View mediaPlayerSeekView;
	private RelativeLayout mediaPlayerRightView;

	/**
	 * Stays true until the first handlePlay of a video, which then seeks to the position saved in
	 * videoInfo.
	 */
	private boolean firstLoadVideo = true;
	/**
	 * Set by the error listener so that a completion callback arriving after an error neither
	 * stops the video nor reports it as finished.
	 */
	private boolean errorOccured = false;
	/**
	 * Current playback state; most controls check it before they act.
	 */
	private Status mediaPlayerStatus = Status.NONE;

	/**
	 * Bound to the thread that builds the view, normally the UI thread, so each case below may
	 * touch views.
	 */
	private Handler mediaPlayerHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MEDIA_PLAYER_HANDLER_PROGRESS_INFO:
				handleProgressInfo();
				break;
			case MEDIA_PLAYER_HANDLER_PROGRESS_DISPLAY:
				handleProgressDisplay();
				break;
			case MEDIA_PLAYER_HANDLER_PROGRESS_HIDE:
				handleProgressHide();
				break;
			case MEDIA_PLAYER_HANDLER_LOAD_VIDEO_FAILURE:
				handleLoadVideoFailure();
				break;
			}
		}
	};

	/**
	 * The seek bar follows playback only while it is not pressed, so the timer does not pull the
	 * thumb away from a drag in progress; progress is in milliseconds because onPrepared sets the
	 * maximum to the duration.
	 */
	private void handleProgressInfo() {
		if (mediaPlayer != null) {
			long currentPosition = mediaPlayer.getCurrentPosition();
			long duration = mediaPlayer.getDuration();
			mediaPlayerPlayTimeView.setText(CommonUtils.getFormatTimeStr(
					currentPosition, duration, timeFormat));
			mediaPlayerVideoTimeView.setText(CommonUtils.getFormatTimeStr(
					duration, duration, timeFormat));
			if (!mediaPlayerSeekBar.isPressed()) {
				mediaPlayerSeekBar.setProgress((int) currentPosition);
			}
			if (listener != null) {
				listener.onPlayPositionChanged(this, videoInfo,
						currentPosition);
			}
			if (timeUpgradeAdapter != null) {
				timeUpgradeAdapter.upgradePlayerTime(false, currentPosition);
			}
		}
	}

	/**
	 * Toggle for a tap on the video: it is ignored until the video is prepared; after that it
	 * shows the bars when the bottom bar is gone and hides them otherwise.
	 */
	private void handleProgressDisplay() {
		if (mediaPlayerStatus == Status.NONE
				|| mediaPlayerStatus == Status.PREPARING)
			return;
		if (mediaPlayerBottomView.getVisibility() == View.GONE) {
			showPlayerFunctionView();
		} else {
			handleProgressHide();
		}
	}

	private void handleProgressHide() {
		if (mediaPlayerBottomView.getVisibility() == View.VISIBLE) {
			hidePlayerFunctionView();
		}
	}

	/**
	 * Shows the load failure dialog, then returns the view to its start screen if loading never
	 * finished, or stops playback if it had.
	 */
	private void handleLoadVideoFailure() {
		Dialog dialog = CustomOptionDialog.showMessageDialog(getContext(),
				getContext()
						.getString(R.string.media_player_error_tip),
				getContext()
						.getString(R.string.media_player_error_load_video),
				false, null, null);
		dialog.show();

		if (mediaPlayerStatus == Status.NONE
				|| mediaPlayerStatus == Status.PREPARING) {
			mediaPlayerStatus = Status.NONE;
			mediaPlayerThumbnailView.setVisibility(View.VISIBLE);
			mediaPlayerStartPlayButton.setVisibility(View.VISIBLE);
			mediaPlayerLoadingView.setVisibility(View.GONE);
		} else {
			handleStop();
		}
	}

	/**
	 * Shows the right panel, the lock button (with useSensor), the title (with showTitle) and the
	 * bottom bar, each with a slide or fade animation; the right panel animates only when it was
	 * gone.
	 */
	public void showPlayerFunctionView() {

		// Same as: the flag is off or the screen is landscape, so with showRightOnlyFullScreen set
		// the right panel appears only in landscape.
		if (!showRightOnlyFullScreen
				|| showRightOnlyFullScreen
				&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (mediaPlayerRightView.getVisibility() == View.GONE) {
				mediaPlayerRightView.setVisibility(View.VISIBLE);
				mediaPlayerRightView.startAnimation(AnimationUtils
						.loadAnimation(getContext(), R.anim.anim_view_slide_left));
			}
		}

		if(useSensor){
			mediaPlayerLockScreenButton.setVisibility(View.VISIBLE);
			mediaPlayerLockScreenButton.startAnimation(AnimationUtils
					.loadAnimation(getContext(), R.anim.anim_view_fade_in));
		}

		if (showTitle) {
			mediaPlayerTitleView.setVisibility(View.VISIBLE);
			mediaPlayerTitleView.startAnimation(AnimationUtils
					.loadAnimation(getContext(), R.anim.anim_view_slide_down_show));
		}
		mediaPlayerBottomView.setVisibility(View.VISIBLE);

		mediaPlayerBottomView.startAnimation(AnimationUtils
				.loadAnimation(getContext(), R.anim.anim_view_slide_up_show));

	}

	/**
	 * Mirror of showPlayerFunctionView: hides the same views with the opposite animations.
	 */
	public void hidePlayerFunctionView() {

		if (mediaPlayerRightView.getVisibility() == View.VISIBLE) {
			mediaPlayerRightView.setVisibility(View.GONE);
			mediaPlayerRightView.startAnimation(AnimationUtils
					.loadAnimation(getContext(), R.anim.anim_view_slide_right));
		}

		if(useSensor){
			mediaPlayerLockScreenButton.setVisibility(View.GONE);
			mediaPlayerLockScreenButton.startAnimation(AnimationUtils
					.loadAnimation(getContext(),
							R.anim.anim_view_fade_out));
		}

		if (showTitle) {
			mediaPlayerTitleView.setVisibility(View.GONE);
			mediaPlayerTitleView.startAnimation(AnimationUtils
					.loadAnimation(getContext(), R.anim.anim_view_slide_up_hide));
		}
		mediaPlayerBottomView.setVisibility(View.GONE);

		mediaPlayerBottomView.startAnimation(AnimationUtils
				.loadAnimation(getContext(), R.anim.anim_view_slide_down_hide));
	}

	/**
	 * Secondary progress is drawn as the current progress plus the buffered percent of the full
	 * length; with max 200000, progress 50000 and 10 percent it becomes 70000, and at 100 percent
	 * it fills the bar.
	 */
	private MediaPlayerBufferingUpdateListener bufferingUpdateListener = new MediaPlayerBufferingUpdateListener() {

		@Override
		public void onBufferingUpdate(MediaPlayerService mp, int percent) {
			if (mediaPlayerStatus == Status.PLAYING
					|| mediaPlayerStatus == Status.PAUSED) {
				mediaPlayerSeekBar
						.setSecondaryProgress(percent < 100 ? mediaPlayerSeekBar
								.getProgress()
								+ percent
								* mediaPlayerSeekBar.getMax()
								/ 100
								: mediaPlayerSeekBar.getMax());
			}
		}
	};

	/**
	 * Registered with the backend but does nothing with size changes.
	 */
	private MediaPlayerVideoSizeChangedListener videoSizeChangedListener = new MediaPlayerVideoSizeChangedListener() {

		@Override
		public void onVideoSizeChanged(MediaPlayerService mp, int width,
				int height) {
		}
	};

	/**
	 * Entered when prepareAsync finishes: it sets the seek range, shows the controls, queues their
	 * auto-hide, and starts playback unless the app is in the background or the video was not
	 * playing before its surface was lost.
	 */
	private MediaPlayerPreparedListener preparedListener = new MediaPlayerPreparedListener() {

		@Override
		public void onPrepared(MediaPlayerService mp) {

			// Set before handlePlay below, because handlePlay acts only from PREPARED or PAUSED.
			mediaPlayerStatus = Status.PREPARED;

			mediaPlayerMaskView.setVisibility(View.GONE);

			// One timer exists at a time. It ticks every 1000 ms on its own thread, and
			// progressTask forwards each tick to the UI thread through the handler.
			if (taskTimer == null) {
				taskTimer = new Timer();
				// A TimerTask is scheduled once only, so each new timer gets its own task.
				taskTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						progressTask.run();
					}
				}, 0, 1000);
			}

			// The seek bar maximum is the duration in milliseconds cast to int, so one progress
			// step equals one millisecond of video.
			long duration = mediaPlayer.getDuration();
			mediaPlayerSeekBar.setMax((int) duration);
			mediaPlayerPlayTimeView.setText(CommonUtils.getFormatTimeStr(0,
					duration, timeFormat));
			mediaPlayerVideoTimeView.setText(CommonUtils.getFormatTimeStr(duration,
					duration, timeFormat));

			mediaPlayerSeekBar.setProgress(0);
			mediaPlayerSeekBar.setSecondaryProgress(0);

			// storePlayerStatus is cleared only when playback starts here; a stored PAUSED leaves
			// the video prepared but not playing.
			if (!CommonUtils.isApplicationBroughtToBackground(getContext())
					&& (storePlayerStatus == null || storePlayerStatus == Status.PLAYING)) {
				storePlayerStatus = null;
				handlePlay();
			}

			if (useSensor) {
				mediaPlayerLockScreenButton.setVisibility(View.VISIBLE);
			}

			if (showTitle) {
				mediaPlayerTitleView.setVisibility(View.VISIBLE);
			}

			mediaPlayerBottomView.setVisibility(View.VISIBLE);

			if (!showRightOnlyFullScreen
					|| showRightOnlyFullScreen
					&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				mediaPlayerRightView.setVisibility(View.VISIBLE);
			}

			// The bars shown above hide themselves after five seconds unless the user interacts.
			mediaPlayerHandler.sendEmptyMessageDelayed(
					MEDIA_PLAYER_HANDLER_PROGRESS_HIDE, 5000);
		}
	};

	/**
	 * Ends a seek: removes the buffering mask, sets PLAYING so progressTask resumes its ticks, and
	 * refreshes the elapsed time label.
	 */
	private MediaPlayerSeekCompleteListener seekCompleteListener = new MediaPlayerSeekCompleteListener() {

		@Override
		public void onSeekComplete(MediaPlayerService mp) {

			mediaPlayerBufferMaskView.setVisibility(View.GONE);

			mediaPlayerStatus = Status.PLAYING;
			long currentPosition = mediaPlayer.getCurrentPosition();
			long duration = mediaPlayer.getDuration();
			mediaPlayerPlayTimeView.setText(CommonUtils.getFormatTimeStr(
					currentPosition, duration, timeFormat));
		}
	};

	/**
	 * Stops and reports completion only when no error came first for this load.
	 */
	private MediaPlayerCompletionListener completionListener = new MediaPlayerCompletionListener() {

		@Override
		public void onCompletion(MediaPlayerService mp) {
			if (!errorOccured) {
				handleStop();
				if (listener != null) {
					listener.onVideoPlayComplete(CustomMediaPlayer.this, videoInfo);
				}
			}
		}
	};

	/**
	 * Flags the error, puts the view back to its start screen or stops it, then shows a dialog
	 * built from the backend's text for the two codes.
	 */
	private MediaPlayerErrorListener errorListener = new MediaPlayerErrorListener() {

		@Override
		public boolean onError(MediaPlayerService mp, int what, int extra) {

			Dialog dialog = null;

			errorOccured = true;

			String msg = mediaPlayer.getErrorInfo(what, extra);

			if (mediaPlayerStatus == Status.NONE
					|| mediaPlayerStatus == Status.PREPARING) {
				mediaPlayerStatus = Status.NONE;
				mediaPlayerThumbnailView.setVisibility(View.VISIBLE);
				mediaPlayerStartPlayButton.setVisibility(View.VISIBLE);
				mediaPlayerLoadingView.setVisibility(View.GONE);
			} else {
				handleStop();
			}

			// For the system backend with MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_SYSTEM, the dialog
			// offers to switch to the in-app backend instead of only showing the message.
			if (mediaPlayer instanceof SystemMediaPlayer
					&& what == MediaPlayer.MEDIA_ERROR_UNKNOWN
					&& extra == MediaPlayer.MEDIA_ERROR_SYSTEM) {

				dialog = CustomOptionDialog.showConfirmDialog(getContext(),
						getContext().getString(R.string.media_player_error_tip),
						getContext().getString(R.string.media_player_maybe_decode_error), false,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Confirming saves the in-app backend as the user's choice, so
								// installMediaPlayer builds VitamioMediaPlayer from now on.
								UserSettingInfoModel model = PreferencesUtils
										.from(getContext())
										.getUserSettingInfo();
								model.setUseInnerMediaPlayer(true);
								PreferencesUtils
										.from(getContext())
										.saveUserSettingInfo(model);
								// The timer is kept, so the existing one-second task goes on
								// serving the new backend.
								handleRelease(false);
								installMediaPlayer();

								// Makes onPrepared start playback of the reloaded video rather
								// than leave it paused.
								storePlayerStatus = Status.PLAYING;
								startPlayVideoInfo();
							}

						}, null, null);

			} else {

				dialog = CustomOptionDialog.showMessageDialog(getContext(),
						getContext().getString(R.string.media_player_error_tip), msg,
						false, null, null);
			}

			dialog.show();

			return false;
		}
	};

	/**
	 * Runs on the timer thread and only posts a message, leaving all view work to the UI thread;
	 * it sends nothing unless the status is PLAYING, so the labels freeze while paused, seeking or
	 * stopped.
	 */
	TimerTask progressTask = new TimerTask() {

		@Override
		public void run() {
			if (mediaPlayerStatus == Status.PLAYING && mediaPlayer != null) {
				mediaPlayerHandler.sendEmptyMessage(MEDIA_PLAYER_HANDLER_PROGRESS_INFO);
			}
		}
	};

	public CustomMediaPlayer(Context context) {
		this(context, null);
	}

	/**
	 * Used when the view is inflated from XML; default styling comes from the
	 * customMediaPlayerStyle theme attribute.
	 */
	public CustomMediaPlayer(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.customMediaPlayerStyle);
	}

	/**
	 * Reads the five boolean attributes, each defaulting to true, then builds the view tree.
	 */
	public CustomMediaPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// 获取我们自定义的styleable中的属性
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CustomMediaPlayer, defStyleAttr, 0);

		showTitle = a.getBoolean(R.styleable.CustomMediaPlayer_showTitle,
				true);

		useSensor = a.getBoolean(R.styleable.CustomMediaPlayer_useSensor,
				true);

		allowSlide = a.getBoolean(R.styleable.CustomMediaPlayer_allowSlide,
				true);

		allowFullScreen = a.getBoolean(R.styleable.CustomMediaPlayer_allowFullScreen,
				true);

		showRightOnlyFullScreen = a.getBoolean(R.styleable.CustomMediaPlayer_showRightOnlyFullScreen,
				true);

		// The values are already copied into fields, so the array can be recycled before initView.
		a.recycle();

		initView();
	}

	/**
	 * Inflates the layout into this view, binds the children, applies the attribute flags, wires
	 * the listeners and sets up the surface holder, then creates the backend last, because
	 * installMediaPlayer may need mediaPlayerHolder.
	 */
	private void initView() {

		LayoutInflater.from(getContext()).inflate(
				R.layout.layout_custom_media_player, this, true);

		mediaPlayerView = (SurfaceView) findViewById(R.id.media_player_view);
		mediaPlayerSeekBar = (SeekBar) findViewById(R.id.media_player_seek_bar);
		mediaPlayerPlayButton = (CheckBox) findViewById(R.id.media_player_play_button);
		mediaPlayerFullScreenButton = (CheckBox) findViewById(R.id.media_player_fullscreen_button);
		mediaPlayerLockScreenButton = (CheckBox) findViewById(R.id.media_player_lockscreen_button);

		mediaPlayerControlLayer = findViewById(R.id.media_player_control_layer);
		mediaPlayerControlImage = (ImageView) findViewById(R.id.media_player_control_image);
		mediaPlayerControlText = (TextView) findViewById(R.id.media_player_control_text);

		mediaPlayerPlayTimeView = (TextView) findViewById(R.id.media_player_play_time_view);
		mediaPlayerVideoTimeView = (TextView) findViewById(R.id.media_player_video_time_view);

		mediaPlayerTitleImageLayer = (LinearLayout) findViewById(R.id.media_player_title_image_layer);

		mediaPlayerRightView = (RelativeLayout) findViewById(R.id.media_player_right_view);

		mediaPlayerSeekView = findViewById(R.id.media_player_seek_view);
		mediaPlayerTitleView = findViewById(R.id.media_player_title_view);
		mediaPlayerBottomView = findViewById(R.id.media_player_bottom_view);

		mediaPlayerMaskView = findViewById(R.id.media_player_mask_view);
		mediaPlayerBufferMaskView = findViewById(R.id.media_player_buffer_mask_view);

		mediaPlayerSeekTextView = (TextView) findViewById(R.id.media_player_seek_text_view);
		mediaPlayerTitleTextView = (TextView) findViewById(R.id.media_player_title_text_view);
		mediaPlayerThumbnailView = (ImageView) findViewById(R.id.media_player_thumbnail_view);

		mediaPlayerStartPlayButton = (ImageButton) findViewById(R.id.media_player_start_play_button);
		mediaPlayerLoadingView = findViewById(R.id.media_player_loading_view);

		// Applied here rather than in the constructor because the setters touch child views that
		// exist only after inflation.
		useSensorOriention(useSensor);
		setAllowSlide(allowSlide);
		setAllowFullScreen(allowFullScreen);

		mediaPlayerView.setOnTouchListener(this);
		mediaPlayerBottomView.setOnTouchListener(this);

		mediaPlayerStartPlayButton.setOnClickListener(this);
		mediaPlayerBufferMaskView.setOnClickListener(this);

		mediaPlayerPlayButton.setOnCheckedChangeListener(this);
		mediaPlayerFullScreenButton.setOnCheckedChangeListener(this);
		mediaPlayerLockScreenButton.setOnCheckedChangeListener(this);

		mediaPlayerSeekBar.setOnSeekBarChangeListener(this);

		mediaPlayerHolder = mediaPlayerView.getHolder();
		mediaPlayerHolder.setFormat(PixelFormat.RGBA_8888);

		// Before Honeycomb a SurfaceView needs the push-buffers type for video to be drawn into
		// it.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			mediaPlayerHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// The surface callbacks attach the display, install the sensor and drive the release and
		// reload cycle.
		mediaPlayerHolder.addCallback(this);

		installMediaPlayer();
	}

	/**
	 * 安装视频播放器
	 */
	protected void installMediaPlayer() {
		// Chooses the backend from the saved user setting; the in-app one is attached to the
		// holder at once, the system one gets it in surfaceCreated. Each call makes a fresh
		// backend, so every listener is registered again.
		UserSettingInfoModel model = PreferencesUtils.from(
				getContext()).getUserSettingInfo();
		if (model.isUseInnerMediaPlayer()) {
			mediaPlayer = new VitamioMediaPlayer(getContext());
			mediaPlayer.setDisplay(mediaPlayerHolder);
			mediaPlayer.setScreenOnWhilePlaying(true);
		} else {
			mediaPlayer = new SystemMediaPlayer(getContext());
		}

		mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
		mediaPlayer
				.setOnVideoSizeChangedListener(videoSizeChangedListener);
		mediaPlayer.setOnPreparedListener(preparedListener);
		mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.setOnErrorListener(errorListener);
	}

	/**
	 * Registers the accelerometer listener and the configuration receiver, each only if not
	 * registered yet; on the first call it also applies the current configuration so the
	 * full-screen layout matches the orientation. surfaceDestroyed undoes it through
	 * unInstallGravitySensor.
	 */
	protected void installGravitySensor() {
		if (gravitySensorEvent == null) {
			gravitySensorEvent = new SensorEventListener() {

				// Example: the user taps full screen while holding the device upright; landscape
				// is requested and screenLockOrient keeps the portrait value, so nothing changes
				// until a reading maps to another orientation, which hands rotation back to the
				// sensor.
				public void onSensorChanged(SensorEvent event) {
					if (screenLocked)
						return;
					if (!useSensor || screenLockOrient < 0)
						return;
					coordX = event.values[0];
					coordY = event.values[1];
					coordZ = event.values[2];
					// A result of -1 means no clear side, for instance a device lying flat, and
					// such readings are skipped.
					int newOriention = getSensorOriention();
					if (newOriention < 0)
						return;
					if (screenLockOrient != newOriention) {
						useSensorOriention(true);
						screenLockOrient = -1;
					}
				}

				public void onAccuracyChanged(Sensor sensor, int accuracy) {
				}
			};
			SensorManager sensorManager = (SensorManager) getContext()
					.getSystemService(Context.SENSOR_SERVICE);
			Sensor gravitySensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			sensorManager.registerListener(gravitySensorEvent, gravitySensor,
					SensorManager.SENSOR_DELAY_NORMAL);
		}

		if (broadcastReceiver == null) {
			broadcastReceiver = new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent) {
					onConfigurationChanged(context.getResources()
							.getConfiguration());
				}
			};
			getContext().registerReceiver(
					broadcastReceiver,
					new IntentFilter(
							"com.brarotix.handlearning.broadcastReceiver.configurationChanged"));
		}

		if (firstInitial) {
			onConfigurationChanged(getContext().getResources()
					.getConfiguration());
			firstInitial = false;
		}
	}

	/**
	 * Removes both registrations and nulls the fields, so a later installGravitySensor registers
	 * them again.
	 */
	protected void unInstallGravitySensor() {
		if (gravitySensorEvent != null) {
			SensorManager sensorManager = (SensorManager) getContext()
					.getSystemService(Context.SENSOR_SERVICE);
			sensorManager.unregisterListener(gravitySensorEvent);
			gravitySensorEvent = null;
		}

		if (broadcastReceiver != null) {
			getContext().unregisterReceiver(broadcastReceiver);
			broadcastReceiver = null;
		}
	}

	/**
	 * Maps the dominant gravity axis to an orientation: Y positive gives rotation 0, Y negative
	 * 180, X positive 90, X negative 270; a dominant Z or a zero value gives -1. A tie between X
	 * and Y goes to X. Example: x=9.5, y=1, z=2 selects rotation 90, which is LANDSCAPE on a
	 * phone.
	 */
	protected int getSensorOriention() {

		int newOriention = -1;

		float absX = Math.abs(coordX);
		float absY = Math.abs(coordY);
		float absZ = Math.abs(coordZ);
		if (absY > absX && absY >= absZ) {
			if (coordY > 0) {
				newOriention = getOrientByRotation(Surface.ROTATION_0);
			} else if (coordY < 0) {
				newOriention = getOrientByRotation(Surface.ROTATION_180);
			}
		} else if (absX >= absY && absX >= absZ) {
			if (coordX > 0) {
				newOriention = getOrientByRotation(Surface.ROTATION_90);
			} else if (coordX < 0) {
				newOriention = getOrientByRotation(Surface.ROTATION_270);
			}
		}
		return newOriention;
	}

	/**
	 * Replaces whatever the right panel held with the given view, centred vertically.
	 */
	public void setPlayerRightView(View rightView) {
		mediaPlayerRightView.removeAllViews();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(
				RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		mediaPlayerRightView.addView(rightView, layoutParams);
	}

	// ///////////////////////////// 播放控制 begin////////////////////////////////

	public void startPlayVideo() {
		// Cached videos load at once; otherwise Wi-Fi loads at once, another connection asks for
		// confirmation first, and no connection shows a message and loads nothing.
		if (videoInfo == null)
			return;
		// A start by the user is a fresh start, whatever status a lost surface stored.
		storePlayerStatus = null;
		if (videoInfo.isCachedVideo()) {
			startPlayVideoInfo();
		} else {
			if (CommonUtils.isConnectedToWeb(getContext())) {
				if (CommonUtils.isConnectedToWIFI(getContext())) {
					startPlayVideoInfo();
				} else {
					Dialog dialog = CustomOptionDialog
							.showConfirmDialog(
									getContext(),
									getContext().getString(
											R.string.media_player_message_tip),
									getContext()
											.getString(
													R.string.media_player_not_wifi_web_tip),
									true,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											startPlayVideoInfo();
										}
									}, null, null);
					dialog.show();
				}
			} else {
				Dialog dialog = CustomOptionDialog.showMessageDialog(getContext(),
						getContext().getString(
								R.string.media_player_message_tip),
						getContext().getString(
								R.string.media_player_no_web_connect_tip),
						false, null, null);
				dialog.show();
			}
		}
	}

	/**
	 * Shows the loading view, then resets and prepares the backend on a new thread. A listener may
	 * defer this: when onBeforeVideoPlay returns true, loading waits until it calls
	 * onBeforeComplete; when it returns false, loading starts at once.
	 */
	private void startPlayVideoInfo() {

		mediaPlayerLoadingView.setVisibility(View.VISIBLE);
		mediaPlayerStartPlayButton.setVisibility(View.GONE);
		mediaPlayerThumbnailView.setVisibility(View.GONE);

		final Runnable playRunnable = new Runnable() {

			@Override
			public void run() {
				if (mediaPlayer != null && videoInfo != null
						&& videoInfo.getVideoUrl() != null) {
					try {
						// PREPARING and a cleared error flag are set before loading, so a failure
						// or completion during this load is judged afresh.
						mediaPlayerStatus = Status.PREPARING;
						errorOccured = false;
						// Reset precedes setDataSource so the same backend can take another video
						// after playing one.
						mediaPlayer.reset();
						mediaPlayer.setDataSource(videoInfo.getVideoUrl());
						mediaPlayer.prepareAsync();
					} catch (Exception e) {
						LogUtils.v(TAG, e);
						mediaPlayerHandler
								.obtainMessage(MEDIA_PLAYER_HANDLER_LOAD_VIDEO_FAILURE)
								.sendToTarget();
					}
				}
			}
		};

		if (listener != null) {
			if (!listener.onBeforeVideoPlay(this, videoInfo,
					new CustomMediaPlayerCallback() {

						@Override
						public void onBeforeComplete() {
							new Thread(playRunnable).start();
						}
					})) {
				new Thread(playRunnable).start();
			}
		} else {
			new Thread(playRunnable).start();
		}
	}

	/**
	 * Acts only from PREPARED or PAUSED and ignores other states. On the first play of a video it
	 * seeks to the saved position, for instance 90000 ms left by a released surface.
	 */
	public synchronized void handlePlay() {

		if (mediaPlayerStatus == Status.PREPARED
				|| mediaPlayerStatus == Status.PAUSED) {
			if (mediaPlayer != null) {
				mediaPlayer.start();
			}
			if (!mediaPlayerPlayButton.isChecked()) {
				mediaPlayerPlayButton.setChecked(true);
			}
			mediaPlayerStatus = Status.PLAYING;

			if (firstLoadVideo) {
				if (videoInfo != null && videoInfo.getPosition() > 0) {
					handleSeekTo(videoInfo.getPosition());
				}
				firstLoadVideo = false;
			}
		}
	}

	/**
	 * Pauses only from PLAYING, and keeps the play check box in step with the status.
	 */
	public synchronized void handlePause() {
		if (mediaPlayerStatus == Status.PLAYING) {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
			if (mediaPlayerPlayButton.isChecked()) {
				mediaPlayerPlayButton.setChecked(false);
			}
			mediaPlayerStatus = Status.PAUSED;
		}
	}

	/**
	 * The time adapter gets the current progress as final on every call; the backend is stopped
	 * and the labels reset only from PLAYING, PAUSED or SEEKING, which then become STOPED.
	 */
	public synchronized void handleStop() {
		if (timeUpgradeAdapter != null) {
			timeUpgradeAdapter.upgradePlayerTime(true,
					this.mediaPlayerSeekBar.getProgress());
		}
		if (mediaPlayerStatus == Status.PLAYING
				|| mediaPlayerStatus == Status.PAUSED
				|| mediaPlayerStatus == Status.SEEKING) {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayerSeekBar.setProgress(0);
				mediaPlayerSeekBar.setSecondaryProgress(0);
				mediaPlayerPlayTimeView.setText(CommonUtils.getFormatTimeStr(
						this.mediaPlayerSeekBar.getProgress(),
						this.mediaPlayerSeekBar.getMax(), timeFormat));
			}
			if (mediaPlayerPlayButton.isChecked()) {
				mediaPlayerPlayButton.setChecked(false);
			}
			mediaPlayerStatus = Status.STOPED;
		}
	}

	public synchronized void handleRelease() {
		handleRelease(true);
	}

	/**
	 * Resets, releases and drops the backend, so the next use needs installMediaPlayer. Passing
	 * false keeps the progress timer for a backend that will be rebuilt; firstLoadVideo is set so
	 * the next play seeks to the stored position.
	 */
	public synchronized void handleRelease(boolean clearTimer) {
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (clearTimer && taskTimer != null) {
			taskTimer.cancel();
			taskTimer = null;
		}
		firstLoadVideo = true;
		if (timeUpgradeAdapter != null) {
			timeUpgradeAdapter.upgradePlayerTime(true, mediaPlayerSeekBar.getProgress());
		}
	}

	/**
	 * SEEKING stops the progress ticks until onSeekComplete, and the buffer mask covers the wait.
	 */
	public synchronized void handleSeekTo(long timeMillis) {
		mediaPlayerStatus = Status.SEEKING;
		mediaPlayer.seekTo(timeMillis);
		mediaPlayerBufferMaskView.setVisibility(View.VISIBLE);
	}

	// ////////////////////////////// 播放控制 end////////////////////////////////

	private void useSensorOriention(boolean use) {
		Context context = getContext();
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (use) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			} else {
				activity.setRequestedOrientation(getScreenOrientation());
			}
		}
	}

	public void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}

	/**
	 * Also applies the new value to the activity's orientation at once.
	 */
	public void setUseSensor(boolean useSensor) {
		this.useSensor = useSensor;
		useSensorOriention(useSensor);
	}

	/**
	 * Turns the current display rotation into an orientation constant.
	 */
	private int getScreenOrientation() {
		WindowManager windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		return getOrientByRotation(display.getRotation());
	}

	/**
	 * Rotation counts from the device's natural orientation, taken as landscape when
	 * DeviceInfo.isTablet is true and as portrait otherwise, so the tablet table is shifted by a
	 * quarter turn: ROTATION_90 gives LANDSCAPE on a phone but REVERSE_PORTRAIT on a tablet.
	 * Unknown values fall back to LANDSCAPE.
	 */
	private int getOrientByRotation(int rotation) {

		// 平板的自然方向是0，手机的自然方向是1
		if (DeviceInfo.isTablet(getContext())) {
			switch (rotation) {
			case Surface.ROTATION_90:
				return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			case Surface.ROTATION_180:
				return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			case Surface.ROTATION_270:
				return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			case Surface.ROTATION_0:
			default:
				return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			}
		}

		switch (rotation) {
		case Surface.ROTATION_0:
			return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		case Surface.ROTATION_90:
			return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		case Surface.ROTATION_180:
			return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
		case Surface.ROTATION_270:
			return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
		default:
			return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
	}

	public void setAllowSlide(boolean allowSlide) {
		this.allowSlide = allowSlide;
		// A disabled seek bar takes no drags, so the user cannot seek.
		mediaPlayerSeekBar.setEnabled(allowSlide);
	}

	public void setAllowFullScreen(boolean allowFullScreen) {
		this.allowFullScreen = allowFullScreen;
		mediaPlayerFullScreenButton.setVisibility(allowFullScreen
				? View.VISIBLE : View.GONE);
	}

	public DefaultVideoInfo getVideoInfo() {
		return videoInfo;
	}

	/**
	 * Stops the current video, then resets the view to its start screen with the bars hidden and
	 * the mask shown. NONE keeps surfaceCreated from reloading the video and makes taps ignore the
	 * bars; null clears the title and thumbnail.
	 */
	public void setVideoInfo(DefaultVideoInfo newItem) {

		handleStop();

		videoInfo = newItem;
		firstLoadVideo = true;
		mediaPlayerStatus = Status.NONE;

		if (useSensor) {
			mediaPlayerLockScreenButton.setVisibility(View.GONE);
		}
		if (showTitle) {
			mediaPlayerTitleView.setVisibility(View.GONE);
		}
		mediaPlayerBottomView.setVisibility(View.GONE);
		mediaPlayerRightView.setVisibility(View.GONE);
		mediaPlayerMaskView.setVisibility(View.VISIBLE);
		mediaPlayerBufferMaskView.setVisibility(View.GONE);
		mediaPlayerLoadingView.setVisibility(View.GONE);
		mediaPlayerStartPlayButton.setVisibility(View.VISIBLE);
		mediaPlayerThumbnailView.setVisibility(View.VISIBLE);

		if (newItem != null) {
			mediaPlayerTitleTextView.setText(newItem.getTitle());
			BaseApp.displayImage(newItem.getPictureUrl(),
					mediaPlayerThumbnailView, BaseApp.option_default_course);
		} else {
			mediaPlayerTitleTextView.setText(null);
			mediaPlayerThumbnailView.setImageBitmap(null);
		}
	}

	/**
	 * A click toggles the check box, which runs onCheckedChanged just as a user tap would.
	 */
	public void performLockScreen() {
		mediaPlayerLockScreenButton.performClick();
	}

	public void performFullScreen() {
		mediaPlayerFullScreenButton.performClick();
	}

	public void clearTitleImage() {
		mediaPlayerTitleImageLayer.removeAllViews();
	}

	/**
	 * Replaces the title icons: each resource gets a fixed-size cell with a centred image and
	 * listeners[i] as its click handler, so listeners needs at least as many entries as resIds.
	 * Null resIds only clears.
	 */
	public void setTitleImageResource(int[] resIds, OnClickListener[] listeners) {

		clearTitleImage();

		if (resIds == null)
			return;

		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				getContext().getResources().getDimensionPixelOffset(
						R.dimen.custom_media_player_title_image_layer_width),
				getContext().getResources().getDimensionPixelOffset(
						R.dimen.custom_media_player_title_image_layer_height));

		for (int i = 0; i < resIds.length; i++) {
			RelativeLayout layout = new RelativeLayout(getContext());
			mediaPlayerTitleImageLayer.addView(layout, linearLayoutParams);

			RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
					getContext().getResources().getDimensionPixelOffset(
							R.dimen.custom_media_player_title_image_width),
					getContext().getResources().getDimensionPixelOffset(
							R.dimen.custom_media_player_title_image_height));
			relativeLayoutParams.rightMargin = getContext().getResources()
					.getDimensionPixelOffset(
							R.dimen.custom_media_player_title_image_margin);
			relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
					RelativeLayout.TRUE);

			ImageView view = new ImageView(getContext());
			view.setImageResource(resIds[i]);

			layout.addView(view, relativeLayoutParams);
			layout.setOnClickListener(listeners[i]);
		}
	}

	/**
	 * Same as the resource version, but with ready drawables.
	 */
	public void setTitleImageResource(Drawable[] drawables,
			OnClickListener[] listeners) {

		clearTitleImage();

		if (drawables == null)
			return;

		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				getContext().getResources().getDimensionPixelOffset(
						R.dimen.custom_media_player_title_image_layer_width),
				getContext().getResources().getDimensionPixelOffset(
						R.dimen.custom_media_player_title_image_layer_height));

		for (int i = 0; i < drawables.length; i++) {
			RelativeLayout layout = new RelativeLayout(getContext());
			mediaPlayerTitleImageLayer.addView(layout, linearLayoutParams);

			RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
					getContext().getResources().getDimensionPixelOffset(
							R.dimen.custom_media_player_title_image_width),
					getContext().getResources().getDimensionPixelOffset(
							R.dimen.custom_media_player_title_image_height));
			relativeLayoutParams.rightMargin = getContext().getResources()
					.getDimensionPixelOffset(
							R.dimen.custom_media_player_title_image_margin);
			relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
					RelativeLayout.TRUE);

			ImageView view = new ImageView(getContext());
			view.setImageDrawable(drawables[i]);

			layout.addView(view, relativeLayoutParams);
			layout.setOnClickListener(listeners[i]);
		}
	}

	/**
	 * Returns false and changes nothing when the screen is already in the wanted state (portrait
	 * and not full, or landscape and full); otherwise it toggles as a hand action and returns
	 * true.
	 */
	public boolean setToFullScreen(boolean fullScreen) {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (!fullScreen)
				return false;
		} else {
			if (fullScreen)
				return false;
		}
		setScreenOrientation(true);
		return true;
	}

	public void setScreenOrientation() {
		setScreenOrientation(true);
	}

	/**
	 * Flips between portrait and landscape. screenLockOrient records the current display
	 * orientation so the sensor keeps the new one until the device is turned. When called by hand
	 * with the button out of step, it only sets the button, whose listener calls this again with
	 * false to do the work.
	 */
	private synchronized void setScreenOrientation(boolean byHand) {

		if (getContext() instanceof Activity) {

			Activity activity = (Activity) getContext();

			screenLockOrient = getScreenOrientation();

			int newScreenOrientation = -1;

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

				// The sensor's side is kept only when it already lies on the target axis: a device
				// tilted to reverse landscape gets REVERSE_LANDSCAPE, and any other reading gets
				// LANDSCAPE.
				newScreenOrientation = getSensorOriention();

				if (newScreenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
						&& newScreenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
					newScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				}

				if (byHand) {
					if (mediaPlayerFullScreenButton.isChecked()) {
						activity.setRequestedOrientation(newScreenOrientation);
						prepareForScreenOriention(newScreenOrientation);
						if (listener != null) {
							listener.onScreenOrientionChanged(this,
									newScreenOrientation);
						}
					} else {
						mediaPlayerFullScreenButton.setChecked(true);
					}
				} else {
					activity.setRequestedOrientation(newScreenOrientation);
					prepareForScreenOriention(newScreenOrientation);
					if (listener != null) {
						listener.onScreenOrientionChanged(this,
								newScreenOrientation);
					}
				}

				// In landscape the right panel follows the bottom bar, shown exactly when the bars
				// are.
				if (mediaPlayerBottomView.getVisibility() == View.VISIBLE) {
					mediaPlayerRightView.setVisibility(View.VISIBLE);
				} else {
					mediaPlayerRightView.setVisibility(View.GONE);
				}

			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

				// The same choice on the portrait axis, falling back to PORTRAIT.
				newScreenOrientation = getSensorOriention();

				if (newScreenOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
						&& newScreenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
					newScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				}

				if (byHand) {
					if (!mediaPlayerFullScreenButton.isChecked()) {
						activity.setRequestedOrientation(newScreenOrientation);
						prepareForScreenOriention(newScreenOrientation);
						if (listener != null) {
							listener.onScreenOrientionChanged(this,
									newScreenOrientation);
						}
					} else {
						mediaPlayerFullScreenButton.setChecked(false);
					}
				} else {
					activity.setRequestedOrientation(newScreenOrientation);
					prepareForScreenOriention(newScreenOrientation);
					if (listener != null) {
						listener.onScreenOrientionChanged(this,
								newScreenOrientation);
					}
				}

				// Going back to portrait, the panel stays hidden when showRightOnlyFullScreen is
				// set.
				if (mediaPlayerBottomView.getVisibility() == View.VISIBLE) {
					if (showRightOnlyFullScreen) {
						mediaPlayerRightView.setVisibility(View.GONE);
					} else {
						mediaPlayerRightView.setVisibility(View.VISIBLE);
					}
				} else {
					mediaPlayerRightView.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Runs on real configuration changes and from the broadcast receiver: it lays out for the
	 * current display orientation, tells the listener, then brings the full-screen button into
	 * line; blockFullScreen makes that button change skip setScreenOrientation, since the
	 * orientation has already changed.
	 */
	@Override
	protected synchronized void onConfigurationChanged(Configuration newConfig) {

		int newScreenOrientation = getScreenOrientation();

		prepareForScreenOriention(newScreenOrientation);

		if (listener != null) {
			listener.onScreenOrientionChanged(this,
					newScreenOrientation);
		}

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (!mediaPlayerFullScreenButton.isChecked()) {
				blockFullScreen = true;
				mediaPlayerFullScreenButton.setChecked(true);
				if (mediaPlayerBottomView.getVisibility() == View.VISIBLE) {
					mediaPlayerRightView.setVisibility(View.VISIBLE);
				} else {
					mediaPlayerRightView.setVisibility(View.GONE);
				}
			}
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (mediaPlayerFullScreenButton.isChecked()) {
				blockFullScreen = true;
				mediaPlayerFullScreenButton.setChecked(false);
				if (mediaPlayerBottomView.getVisibility() == View.VISIBLE) {
					if (showRightOnlyFullScreen) {
						mediaPlayerRightView.setVisibility(View.GONE);
					} else {
						mediaPlayerRightView.setVisibility(View.VISIBLE);
					}
				} else {
					mediaPlayerRightView.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Landscape makes the window full screen and enlarges the player; any other orientation undoes
	 * it from the saved lists. The early return keeps repeated calls with one value from saving
	 * the stretched params over the originals.
	 */
	private synchronized void prepareForScreenOriention(int orientation) {

		if (this.screenOriention == orientation)
			return;

		this.screenOriention = orientation;

		Context context = getContext();

		// Both portrait values and the sensor values count as "not landscape", so each of them
		// restores the layout.
		if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				&& orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {

			if (context instanceof Activity) {
				((Activity) context).getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}

			if (visiableSiblingViewList != null
					&& inVisiableSiblingViewList != null) {
				for (View view : visiableSiblingViewList) {
					view.setVisibility(View.VISIBLE);
				}
				visiableSiblingViewList.clear();
				for (View view : inVisiableSiblingViewList) {
					view.setVisibility(View.INVISIBLE);
				}
				inVisiableSiblingViewList.clear();
			}

			if (childViewList != null && layoutParamList != null) {
				// Last to first, so a view turned from one landscape to the other ends with the
				// params it had before the first switch.
				for (int i = childViewList.size() - 1; i >= 0; i--) {
					View view = childViewList.get(i);
					ViewGroup.LayoutParams params = layoutParamList.get(i);
					view.setLayoutParams(params);
				}
				childViewList.clear();
				layoutParamList.clear();
			}
		} else {

			// Climbs from this view up to android.R.id.content; without an Activity only the
			// direct parent is handled.
			View rootView = null;

			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				activity.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				rootView = activity.findViewById(android.R.id.content);
			}

			View targetView = this;
			ViewParent curParent = null;

			List<ViewGroup> viewGroupList = new ArrayList<ViewGroup>();

			if (rootView != null) {
				curParent = getParent();
				// The climb stops at the first parent that is not a ViewGroup.
				while (curParent != null && curParent != rootView) {
					if (curParent instanceof ViewGroup) {
						viewGroupList.add((ViewGroup) curParent);
					} else {
						break;
					}
					curParent = curParent.getParent();
				}
			} else {
				curParent = getParent();
				if (curParent != null && curParent instanceof ViewGroup) {
					viewGroupList.add((ViewGroup) curParent);
				}
			}

			if (visiableSiblingViewList == null) {
				visiableSiblingViewList = new ArrayList<View>();
			}

			if (inVisiableSiblingViewList == null) {
				inVisiableSiblingViewList = new ArrayList<View>();
			}

			if (childViewList == null) {
				childViewList = new ArrayList<View>();
			}

			if (layoutParamList == null) {
				layoutParamList = new ArrayList<ViewGroup.LayoutParams>();
			}

			// targetView starts as this view and becomes each ancestor in turn, so at every level
			// the child on the path is the one kept and stretched. Example: player in a
			// LinearLayout in a ScrollView under content: the player gets LinearLayout params, the
			// LinearLayout gets FrameLayout params.
			for (ViewGroup viewGroup : viewGroupList) {
				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					View tempView = viewGroup.getChildAt(i);
					// Siblings already GONE are neither changed nor recorded, so they stay GONE on
					// return to portrait.
					if (tempView != targetView) {
						if (tempView.getVisibility() == View.VISIBLE) {
							tempView.setVisibility(View.GONE);
							visiableSiblingViewList.add(tempView);
						} else if (tempView.getVisibility() == View.INVISIBLE) {
							tempView.setVisibility(View.GONE);
							inVisiableSiblingViewList.add(tempView);
						}
					}
				}

				// The old params are saved before replacement, so portrait can put them back.
				ViewGroup.LayoutParams params = targetView.getLayoutParams();
				childViewList.add(targetView);
				layoutParamList.add(params);

				if (viewGroup instanceof RelativeLayout) {
					targetView.setLayoutParams(new RelativeLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
				} else if (viewGroup instanceof LinearLayout) {
					targetView.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
				} else if (viewGroup instanceof FrameLayout) {
					targetView.setLayoutParams(new FrameLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
				} else if (viewGroup instanceof ScrollView) {
					targetView.setLayoutParams(new FrameLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
				} else {
					targetView.setLayoutParams(new ViewGroup.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT));
				}

				targetView = viewGroup;
			}

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Attaches the backend to the new surface and keeps the screen on while it plays; the sensor
	 * and receiver come back only when useSensor is set.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		mediaPlayerHolder = holder;

		// A null player means the surface was lost and the player released. It is rebuilt and,
		// unless the user has not started the video yet, reloaded; storePlayerStatus decides in
		// onPrepared whether it starts.
		if (mediaPlayer == null) {
			installMediaPlayer();

			if (mediaPlayerStatus != Status.NONE) {
				startPlayVideoInfo();
			}

		} else if (storePlayerStatus == Status.PLAYING) {
			storePlayerStatus = null;
			handlePlay();
		}

		mediaPlayer.setDisplay(holder);
		mediaPlayer.setScreenOnWhilePlaying(true);

		if (useSensor) {
			installGravitySensor();
		}
	}

	/**
	 * Saves the status for surfaceCreated. Backends with isSupportMultiple are only paused; others
	 * first store their position in videoInfo when the video had started, then are released with
	 * the timer kept, so the reload seeks back there through firstLoadVideo.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		storePlayerStatus = mediaPlayerStatus;

		if (mediaPlayer.isSupportMultiple()) {
			handlePause();
		} else {
			if (videoInfo != null
					&& (mediaPlayerStatus == Status.PLAYING
						|| mediaPlayerStatus == Status.PAUSED
						|| mediaPlayerStatus == Status.SEEKING)) {
				videoInfo.setPosition(mediaPlayer.getCurrentPosition());
			}
			handleRelease(false);
		}

		// The sensor and receiver stay off while there is no surface and are installed again in
		// surfaceCreated.
		if (gravitySensorEvent != null || broadcastReceiver != null) {
			unInstallGravitySensor();
		}
	}

	/**
	 * Only the start button acts; the buffer mask also sends its clicks here and falls through, so
	 * taps on it go no further while a seek is pending.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.media_player_start_play_button:
			startPlayVideo();
			break;
		}
	}

	/**
	 * Fires for drags and for timer updates alike, keeping the seek popup text current.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (mediaPlayerSeekBar == seekBar) {
			mediaPlayerSeekTextView.setText(CommonUtils.getFormatTimeStr(
					seekBar.getProgress(), seekBar.getMax(), timeFormat));
		}
	}

	/**
	 * Starting a drag resumes a paused video, cancels the pending auto-hide and shows the seek
	 * popup.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (mediaPlayerSeekBar == seekBar) {
			handlePlay();
			mediaPlayerHandler.removeMessages(MEDIA_PLAYER_HANDLER_PROGRESS_HIDE);
			mediaPlayerSeekView.setVisibility(View.VISIBLE);
			mediaPlayerSeekTextView.setText(CommonUtils.getFormatTimeStr(
					seekBar.getProgress(), seekBar.getMax(), timeFormat));
		}
	}

	/**
	 * Outside PLAYING and PAUSED the thumb snaps back to 0. Otherwise the listener may veto the
	 * target, which returns the thumb to the playing position; if not, the backend seeks to the
	 * progress value in milliseconds.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mediaPlayerSeekBar == seekBar) {
			mediaPlayerHandler.sendEmptyMessageDelayed(
					MEDIA_PLAYER_HANDLER_PROGRESS_HIDE, 5000);
			mediaPlayerSeekView.setVisibility(View.GONE);
			if (mediaPlayerStatus != Status.PLAYING
					&& mediaPlayerStatus != Status.PAUSED) {
				mediaPlayerSeekBar.setProgress(0);
				mediaPlayerSeekBar.setSecondaryProgress(0);
				mediaPlayerPlayTimeView.setText(CommonUtils.getFormatTimeStr(
						this.mediaPlayerSeekBar.getProgress(),
						this.mediaPlayerSeekBar.getMax(), timeFormat));
			} else {
				int progress = seekBar.getProgress();
				if (listener != null
						&& !listener.isAllowTouchToSeek(
								this, videoInfo, progress)) {
					mediaPlayerSeekBar
							.setProgress((int) mediaPlayer
									.getCurrentPosition());
				} else {
					mediaPlayerStatus = Status.SEEKING;
					mediaPlayer.seekTo(progress);
					mediaPlayerBufferMaskView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Any toggle restarts the five-second hide countdown. Play starts loading from NONE or STOPED
	 * and resumes otherwise; lock pins the current orientation; full screen switches orientation
	 * unless onConfigurationChanged caused the change.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		mediaPlayerHandler.removeMessages(MEDIA_PLAYER_HANDLER_PROGRESS_HIDE);
		mediaPlayerHandler.sendEmptyMessageDelayed(
				MEDIA_PLAYER_HANDLER_PROGRESS_HIDE, 5000);

		switch (buttonView.getId()) {
		case R.id.media_player_play_button:
			if (isChecked) {
				if (mediaPlayerStatus == Status.NONE
						|| mediaPlayerStatus == Status.STOPED) {
					startPlayVideo();
				} else {
					handlePlay();
				}
			} else {
				handlePause();
			}
			break;
		case R.id.media_player_lockscreen_button:
			screenLocked = isChecked;
			useSensorOriention(!screenLocked);
			break;
		case R.id.media_player_fullscreen_button:
			if (blockFullScreen) {
				blockFullScreen = false;
			} else {
				setScreenOrientation(false);
			}
			break;
		}
	}

	protected int getAudioCurrentVolume() {
		AudioManager audioManager = (AudioManager) getContext()
				.getSystemService(Context.AUDIO_SERVICE);
		// Volume of the music stream, which the drag gesture controls.
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	protected int getAudioMaxVolume() {
		AudioManager audioManager = (AudioManager) getContext()
				.getSystemService(Context.AUDIO_SERVICE);
		return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	protected void setAudioVolume(int volume) {
		AudioManager audioManager = (AudioManager) getContext()
				.getSystemService(Context.AUDIO_SERVICE);
		// A flags value of 0 changes the volume without showing the system volume panel.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	/**
	 * Returns false when the brightness mode setting is missing.
	 */
	protected boolean isScreenAutoBrightness() {
		boolean automicBrightness = false;
		ContentResolver contentResolver = getContext().getContentResolver();
		try {
			automicBrightness = Settings.System.getInt(contentResolver,
					Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (SettingNotFoundException e) {
			LogUtils.e(TAG, e);
		}
		return automicBrightness;
	}

	/**
	 * Writes the system-wide brightness mode, not just this window's.
	 */
	protected void setScreenAutoBrightness(boolean auto) {
		ContentResolver contentResolver = getContext().getContentResolver();
		Settings.System
				.putInt(contentResolver,
						Settings.System.SCREEN_BRIGHTNESS_MODE,
						auto ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
								: Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	/**
	 * System brightness on its 0 to 255 scale, or 0 when the setting is missing.
	 */
	protected int getScreenBrightness() {
		int screenBrightness = 0;
		ContentResolver contentResolver = getContext().getContentResolver();
		try {
			screenBrightness = Settings.System.getInt(contentResolver,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (SettingNotFoundException e) {
			LogUtils.e(TAG, e);
		}
		return screenBrightness;
	}

	/**
	 * Turns off system auto brightness if it is on, then sets only this window's brightness as
	 * value/255; 128 gives about 0.502.
	 */
	protected void setScreenBrightness(int value) {
		if (getContext() instanceof Activity) {
			if (isScreenAutoBrightness()) {
				setScreenAutoBrightness(false);
			}
			Activity activity = (Activity) getContext();
			WindowManager.LayoutParams layoutParams = activity.getWindow()
					.getAttributes();
			layoutParams.screenBrightness = (float) value / 255;
			activity.getWindow().setAttributes(layoutParams);
		}
	}

	/**
	 * Writes the system brightness and notifies observers of that setting's URI so they pick up
	 * the new value.
	 */
	protected void saveScreenBrightness(int value) {
		ContentResolver contentResolver = getContext().getContentResolver();
		Uri uri = Settings.System
				.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
		Settings.System.putInt(contentResolver,
				Settings.System.SCREEN_BRIGHTNESS, value);
		contentResolver.notifyChange(uri, null);
	}

	/**
	 * Down toggles the bars; a vertical drag opens the volume overlay on the left half or the
	 * brightness overlay on the right half, after which every move sets the level from the
	 * vertical distance, with 500 px covering the full range. Up stores the level as the next
	 * gesture's start and hides the overlay.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (v == mediaPlayerView) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				touchStartX = event.getX();
				touchStartY = event.getY();

				mediaPlayerHandler
						.removeMessages(MEDIA_PLAYER_HANDLER_PROGRESS_HIDE);

				handleProgressDisplay();

				break;
			case MotionEvent.ACTION_MOVE:

				// No gestures before a video is loaded or after it has stopped.
				if (mediaPlayerStatus != Status.NONE
						&& mediaPlayerStatus != Status.STOPED) {

					float touchCurrentX = event.getX();
					float touchCurrentY = event.getY();

					if (mediaPlayerControlLayer.getVisibility() == View.VISIBLE) {

						// The side is fixed by where the touch started, so a drag that crosses the
						// middle keeps adjusting the same level.
						if (touchStartX <= getWidth() / 2) {

							// Example: maximum 15, start volume 5, finger 200 px up: 200*15/500 +
							// 5 = 11, then clamped to 0..15.
							currentVolumn = (int) ((touchStartY - touchCurrentY)
									* touchMaxVolume / 500 + touchVolume);
							currentVolumn = Math.max(currentVolumn, 0);
							currentVolumn = Math.min(currentVolumn,
									touchMaxVolume);

							setAudioVolume(currentVolumn);

							if (touchMaxVolume > 0) {
								mediaPlayerControlText.setText(currentVolumn
										* 100 / touchMaxVolume + "%");
							} else {
								mediaPlayerControlText.setText(0 + "%");
							}

							if (currentVolumn > 0) {
								mediaPlayerControlImage
										.setImageResource(R.drawable.icon_sound_control);
							} else {
								mediaPlayerControlImage
										.setImageResource(R.drawable.icon_no_sound_control);
							}
						} else {

							// Example: start 100, finger 100 px down: -100*255/500 + 100 = 49,
							// then clamped to 0..255.
							currentBrightness = (int) ((touchStartY - touchCurrentY)
									* 255 / 500 + touchBrightness);
							currentBrightness = Math.max(currentBrightness, 0);
							currentBrightness = Math.min(currentBrightness, 255);

							setScreenBrightness(currentBrightness);

							mediaPlayerControlText.setText(currentBrightness
									* 100 / 255 + "%");
						}

					} else {

						float distanceY = touchCurrentY - touchStartY;
						float distanceX = touchCurrentX - touchStartX;

						// The overlay opens only once the drag is more vertical than horizontal,
						// so sideways movement does nothing.
						if (Math.abs(distanceY) > Math.abs(distanceX)) {
							if (touchStartX <= getWidth() / 2) {
								if (mediaPlayerControlLayer.getVisibility() == View.GONE) {

									mediaPlayerControlLayer
											.setVisibility(View.VISIBLE);

									// The starting level is read from the system only the first
									// time; later gestures go on from the last value the drag set.
									if (touchVolume < 0) {
										touchVolume = getAudioCurrentVolume();
										currentVolumn = touchVolume;
									}
									if (touchMaxVolume < 0) {
										touchMaxVolume = getAudioMaxVolume();
									}

									if (currentVolumn > 0) {
										mediaPlayerControlImage
												.setImageResource(R.drawable.icon_sound_control);
									} else {
										mediaPlayerControlImage
												.setImageResource(R.drawable.icon_no_sound_control);
									}

									if (touchMaxVolume > 0) {
										mediaPlayerControlText
												.setText(currentVolumn * 100
														/ touchMaxVolume + "%");
									} else {
										mediaPlayerControlText.setText(0 + "%");
									}
								}
							} else {
								if (mediaPlayerControlLayer.getVisibility() == View.GONE) {

									mediaPlayerControlLayer
											.setVisibility(View.VISIBLE);

									if (touchBrightness < 0) {
										touchBrightness = getScreenBrightness();
										currentBrightness = touchBrightness;
									}

									mediaPlayerControlImage
											.setImageResource(R.drawable.icon_bright_control);
									mediaPlayerControlText
											.setText(currentBrightness * 100
													/ 255 + "%");
								}
							}
						}

					}
				}

				break;
			// Cancel only restarts the hide countdown and leaves the gesture state as it is.
			case MotionEvent.ACTION_CANCEL:

				mediaPlayerHandler.sendEmptyMessageDelayed(
						MEDIA_PLAYER_HANDLER_PROGRESS_HIDE, 5000);

				break;
			case MotionEvent.ACTION_UP:

				touchStartX = -1;
				touchStartY = -1;
				// If no drag of that kind has happened yet, these copy -1, so the next drag still
				// reads the level from the system.
				touchVolume = currentVolumn;
				touchBrightness = currentBrightness;

				mediaPlayerControlImage.setImageResource(0);

				if (mediaPlayerControlLayer.getVisibility() == View.VISIBLE) {
					mediaPlayerControlLayer.setVisibility(View.GONE);
				}
				mediaPlayerHandler.sendEmptyMessageDelayed(
						MEDIA_PLAYER_HANDLER_PROGRESS_HIDE, 5000);

				break;
			default:
				break;
			}
		} else if (v == mediaPlayerBottomView) {
			// A touch on the bottom bar counts as activity and restarts the hide countdown.
			mediaPlayerHandler.removeMessages(MEDIA_PLAYER_HANDLER_PROGRESS_HIDE);
			mediaPlayerHandler.sendEmptyMessageDelayed(
					MEDIA_PLAYER_HANDLER_PROGRESS_HIDE, 5000);
		}
		// Both views consume every touch they receive.
		return true;
	}

	/**
	 * Once a video is loaded, asks the parents not to intercept, so a scrolling container does not
	 * take over drags on the player; the two methods below do the same at their entry points.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mediaPlayerStatus != Status.NONE) {
			ViewParent parent = getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mediaPlayerStatus != Status.NONE) {
			ViewParent parent = getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mediaPlayerStatus != Status.NONE) {
			ViewParent parent = getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public void setMediaPlayerListener(CustomMediaPlayerListener listener) {
		this.listener = listener;
	}

	public void setTimeUpgradeAdapter(
			CustomMediaPlayerTimeUpgradeAdapter timeUpgradeAdapter) {
		this.timeUpgradeAdapter = timeUpgradeAdapter;
	}

	/**
	 * Playback states: NONE before loading and after a failed load, STOPED after a stop or
	 * completion.
	 */
	enum Status {

		NONE, PREPARING, PREPARED, PLAYING, PAUSED, SEEKING, STOPED

	}

}
