/*
 * Guide pager built from every image in the welcome_page asset folder, in file-name order. The
 * user leaves from the last page, either by dragging left more than 100 px or by tapping. Leaving
 * opens IndexActivity unless the starting intent set gotoIndex to false. The touch listener only
 * watches events and returns false, so the pager still pages normally.
 */
package com.brarotix.handlearning.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.utils.AssetUtil;
import com.brarotix.handlearning.widget.component.CustomIndicatorViewPager;
import com.brarotix.handlearning.widget.component.CustomIndicatorViewPagerCreater;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WelcomePageActivity extends BaseActivity {

	// 预览图片文件夹Assets路径
	private static final String WELCOME_PAGE_ASSET_FOLDER_PATH = "welcome_page";

	// 预览图片控件
	private CustomIndicatorViewPager welcomeViewPager;

	// 是否进入主页
	private boolean gotoIndex = true;
	
	private float lastPositionX = 0.0f;

	private float lastPositionY = 0.0f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_page);
		if (getIntent() != null && getIntent().getExtras() != null) {
			// Defaults to true when the extra is absent, as happens when WelcomeActivity starts
			// this screen without extras.
			gotoIndex = getIntent().getExtras().getBoolean("gotoIndex", true);
		}
		initView();
	}

	/**
	 * 初始化界面控件
	 */
	private void initView() {
		welcomeViewPager = (CustomIndicatorViewPager) findViewById(R.id.welcome_view_pager);
	}

	@Override
	protected void loadRecord() {
		final List<Object> welcomeBitmapList = new ArrayList<Object>();
		try {
			// Sorting fixes the page order by file name. An IOException stops the loading but
			// keeps the pages already decoded.
			List<String> welcomeNameList = Arrays.asList(AssetUtil.getAssetNameByFolderName(this, WELCOME_PAGE_ASSET_FOLDER_PATH));
			Collections.sort(welcomeNameList);
			for (int i = 0; i < welcomeNameList.size(); i++) {
				welcomeBitmapList.add(AssetUtil.getAssetDrawableByName(this, WELCOME_PAGE_ASSET_FOLDER_PATH + File.separator + welcomeNameList.get(i)));
			}
		} catch (IOException e) {
			LogUtils.e(TAG, e);
		}
		welcomeViewPager.setPagerDataList(welcomeBitmapList, new CustomIndicatorViewPagerCreater() {
			@Override
			public View createPagerView(Context context, int index, Object data) {
				ImageView imageView = new ImageView(WelcomePageActivity.this);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Every item in the list is a Bitmap added by the loop above, so this cast holds.
				imageView.setImageBitmap((Bitmap) data);
				return imageView;
			}
		});
		welcomeViewPager.getViewPager().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// The down point is the reference for both the drag test and the tap test.
					lastPositionX = event.getX();
					lastPositionY = event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					if (welcomeViewPager.getViewPager().getCurrentItem() == welcomeBitmapList.size() - 1) {
						// The distance is measured from the down point, not from the previous
						// move. With an empty list, size() - 1 is -1 and never matches the current
						// item, so there is no way out by touch.
						if (lastPositionX - event.getX() > 100.0f) {
							handleFinish();
						}
					}
					break;
				case MotionEvent.ACTION_UP:
					if (welcomeViewPager.getViewPager().getCurrentItem() == welcomeBitmapList.size() - 1) {
						// A release within 1 px of the down point on both axes counts as a tap.
						if (Math.abs(lastPositionX - event.getX()) < 1.0f && Math.abs(lastPositionY - event.getY()) < 1.0f) {
							handleFinish();
						}
					}
					break;
				default:
					break;
				}
				return false;
			}

		});
	}
	
	private void handleFinish() {
		// MOVE events fire repeatedly during one drag, and this guard stops a second IndexActivity
		// launch and finish.
		if (isFinishing()) {
			return;
		}
		if (gotoIndex) {
			Intent intent = new Intent(WelcomePageActivity.this, IndexActivity.class);
			// CLEAR_TOP removes any activities above an existing IndexActivity in the task.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void handleToBack() {
		// When gotoIndex is true, back does nothing, so the guide can only be left through the
		// last page.
		if (gotoIndex) {
		} else {
			super.handleToBack();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

}
