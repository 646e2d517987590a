/*
 * Supplies drawables for images in HTML text. Each call returns a placeholder at once, while a new
 * thread loads the bitmap and posts it back to the TextView's main thread. The picture is set into
 * the placeholder, and the text is set again so the layout gives it room.
 */
package com.brarotix.handlearning.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.base.BaseApp;

/**
 * HTML文本中的图片加载器。
 * Each &lt;img&gt; first gets an empty placeholder. The picture is loaded through BaseApp's image
 * loader on a background thread; on the main thread the placeholder then takes the picture and
 * the TextView's text is set again so the line heights are measured anew.
 */
public class HtmlImageGetter implements Html.ImageGetter {

	private TextView textView;

	public HtmlImageGetter(TextView textView) {
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(final String source) {
		final UrlDrawable urlDrawable = new UrlDrawable();
		// Zero bounds keep the placeholder from taking space before the picture arrives.
		urlDrawable.setBounds(0, 0, 0, 0);
		// With no source, the placeholder stays empty for good and no thread is started.
		if (source == null || source.length() == 0) {
			return urlDrawable;
		}
		// loadImageSync blocks, so it runs off the main thread; there is one thread per image.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = BaseApp.loadImageSync(source);
				} catch (Exception e) {
					LogUtils.e(e.getMessage(), e);
				}
				// A failed load leaves the placeholder at zero size, so the image simply takes no
				// space.
				if (bitmap == null) {
					return;
				}
				final Bitmap loaded = bitmap;
				// The drawable and the text may only be changed on the main thread, hence the
				// post.
				textView.post(new Runnable() {
					@Override
					public void run() {
						BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), loaded);
						int width = drawable.getIntrinsicWidth();
						int height = drawable.getIntrinsicHeight();
						// A picture wider than the text area is scaled down to its width.
						int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
						// For example, an 800x600 picture in a text area 400 wide becomes 400x300.
						// A width of 0, before layout, leaves the size as is.
						if (maxWidth > 0 && width > maxWidth) {
							height = height * maxWidth / width;
							width = maxWidth;
						}
						drawable.setBounds(0, 0, width, height);
						// Layout reads the placeholder's bounds, not the inner drawable's, so both
						// must be set.
						urlDrawable.setBounds(0, 0, width, height);
						urlDrawable.drawable = drawable;
						// 重新设置文本，刷新图片所占的空间
						textView.setText(textView.getText());
						textView.invalidate();
					}
				});
			}
		}).start();
		return urlDrawable;
	}

	/**
	 * 图片占位Drawable, drawing the loaded picture once there is one.
	 */
	static class UrlDrawable extends BitmapDrawable {

		/**
		 * Set on the main thread once the picture is loaded; until then draw paints nothing.
		 */
		Drawable drawable;

		@Override
		public void draw(Canvas canvas) {
			if (drawable != null) {
				drawable.draw(canvas);
			}
		}
	}

}
