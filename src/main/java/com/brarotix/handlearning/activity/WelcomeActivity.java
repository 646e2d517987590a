/*
 * Splash screen that shows a welcome image from assets, zooms and fades it in, then opens either
 * the guide pages or the home screen after two more timed steps and closes itself. The choice
 * compares a version code stored in preferences with the running app's code. As a result, the
 * guide pages appear once for each newer version.
 */
package com.brarotix.handlearning.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.utils.AssetUtil;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.utils.PreferencesUtils;

import java.io.IOException;

public class WelcomeActivity extends BaseActivity {

	// 预览图片Assets路径
	private static final String WELCOME_IMAGE_ASSET_PATH = "welcome/welcome_image.png";

	// 预览图片控件
	private ImageView welcomeImageView;

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		initView();
	}

	/**
	 * 初始化界面控件
	 */
	private void initView() {
		welcomeImageView = (ImageView) findViewById(R.id.welcome_image_view);
	}

	@Override
	protected void loadRecord() {
		try {
			// A missing or unreadable image is only logged, and the animation and navigation still
			// run.
			Bitmap bitmap = AssetUtil.getAssetDrawableByName(this, WELCOME_IMAGE_ASSET_PATH);
			welcomeImageView.setImageBitmap(bitmap);
		} catch (IOException e) {
			LogUtils.e(TAG, e);
		}
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.setDuration(500L);
		animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		// The image grows from 10% to full size about the parent's centre while it fades from
		// transparent to opaque, both over 500 ms.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, ScaleAnimation.RELATIVE_TO_PARENT, 0.5f, ScaleAnimation.RELATIVE_TO_PARENT, 0.5f);
		animationSet.addAnimation(scaleAnimation);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		animationSet.addAnimation(alphaAnimation);
		welcomeImageView.startAnimation(animationSet);
		// The listener is set after startAnimation, but before the animation can end, so
		// onAnimationEnd still fires.
		animationSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// After the animation, the window leaves full-screen 500 ms later, and navigation
				// follows another 500 ms after that, about 1.5 s from the start in all.
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
						Runnable runnable = new Runnable() {
							@Override
							public void run() {
								int currentVersionCode = CommonUtils.getAppVersionCode(WelcomeActivity.this);
								// With a stored code of 3 and a running code of 4, the guide is
								// shown and 4 is stored. On the next launch 4 is not below 4, so
								// the app goes straight to IndexActivity.
								if (PreferencesUtils.from(WelcomeActivity.this).getLastVersionCode() < currentVersionCode) {
									PreferencesUtils.from(WelcomeActivity.this).saveLastVersionCode(currentVersionCode);
									Intent intent = new Intent(WelcomeActivity.this, WelcomePageActivity.class);
									startActivity(intent);
								} else {
									Intent intent = new Intent(WelcomeActivity.this, IndexActivity.class);
									startActivity(intent);
								}
								finish();
							}
						};
						handler.postDelayed(runnable, 500L);
					}
				};
				handler.postDelayed(runnable, 500L);
			}
		});
	}

	/**
	 * This empty override replaces the base back handling while the splash runs.
	 */
	@Override
	public void handleToBack() {
	}

}
