/*
 * Full-screen photo viewer that pages through a serializable list of image URLs passed in the
 * intent's extras. It starts at a wrapped start index and shows a 1-based "n/total" counter. Each
 * URL gets its own ImageView with a PhotoViewAttacher for zooming, and BaseApp.displayImage loads
 * the image. When loading completes, the attacher is refreshed. The adapter holds one view per
 * URL, and onPageSelected keeps the counter in step with the pager. Tapping any photo closes the
 * viewer. A missing or empty list finishes the activity before any views are set up.
 */
package com.brarotix.handlearning.base.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultPagerAdapter;
import com.brarotix.handlearning.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoSetViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private ViewPager photoSetViewPager;
	private DefaultPagerAdapter photoSetViewAdapter;

	private TextView photoSetPageText;

	private List<?> photoUrlList;
	private int photoIndex;
	/**
	 * Set from the "reverse-background" extra. It switches to white photo backgrounds and black
	 * counter text.
	 */
	private boolean reverseBackground;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_set_view);

		if (getIntent() != null && getIntent().getExtras() != null) {
			photoUrlList = (List<?>) getIntent().getExtras().getSerializable("photo_url_list");
			photoIndex = getIntent().getExtras().getInt("photo_index", 0);
			reverseBackground = getIntent().getExtras().getBoolean("reverse-background", false);
		}

		// Finishing here skips initView and initData, so the pager and its listeners are never set
		// up for a missing or empty list.
		if (photoUrlList == null || photoUrlList.isEmpty()) {
			this.finish();
		} else {
			initView();
			initData();
		}
	}

	private void initView() {
		photoSetViewPager = (ViewPager) findViewById(R.id.photo_set_view_pager);
		photoSetPageText = (TextView) findViewById(R.id.photo_set_page_text);

		if (reverseBackground) {
			photoSetPageText.setTextColor(getResources().getColor(R.color.black));
		}
	}

	private void initData() {
		List<View> viewList = new ArrayList<View>();

		// Each element must be a String URL, as the cast below requires.
		for (Object url : photoUrlList) {
			ImageView photoImg = new ImageView(this);
			if (reverseBackground) {
				photoImg.setBackgroundColor(getResources().getColor(R.color.white));
			}
			// Adds pinch zoom to the image and routes taps to viewTapListener.
			final PhotoViewAttacher mAttacher = new PhotoViewAttacher(photoImg);
			mAttacher.setOnViewTapListener(viewTapListener);
			viewList.add(photoImg);

			BaseApp.displayImage((String) url, photoImg, BaseApp.option_default, new ImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// Updates the attacher once the bitmap has arrived, because the attacher was
					// created while the view had no image yet.
					mAttacher.update();
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}
			});
		}

		photoSetViewAdapter = new DefaultPagerAdapter(viewList);
		photoSetViewPager.setAdapter(photoSetViewAdapter);
		photoSetViewPager.setOnPageChangeListener(this);

		if (!photoUrlList.isEmpty()) {
			int totalSize = photoUrlList.size();
			// The start index is wrapped into range. For example, photo_index 7 with 5 photos
			// selects item 2 and shows 3/5.
			photoSetViewPager.setCurrentItem(photoIndex % totalSize);
			photoSetPageText.setText((photoIndex % totalSize + 1) + "/" + totalSize);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		int totalSize = photoUrlList.size();
		// position is zero-based, so the first page shows 1/total.
		photoSetPageText.setText((position % totalSize + 1) + "/" + totalSize);
	}

	PhotoViewAttacher.OnViewTapListener viewTapListener = new PhotoViewAttacher.OnViewTapListener() {

		// A tap on any photo closes the viewer.
		@Override
		public void onViewTap(View view, float x, float y) {
			finish();
		}
	};

}
