/*
 * Robolectric tests, run with native graphics so bitmap pixels can be read, that cover the Self
 * tab: the user header, the function list, the action bar that fades as the page scrolls, portrait
 * changes, the basic info screen and the settings screen. System screens (gallery, camera, crop)
 * are simulated: the tests read each started intent from ShadowActivity and feed a result back
 * with receiveResult. A portrait is checked by comparing the middle pixel colour of the file the
 * server stores with the colour the ImageView shows. Loss of the platform is simulated by pointing
 * handlearning.platform.url at port 1 on localhost, where nothing answers.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarotix.handlearning.activity.IndexActivity;
import com.brarotix.handlearning.activity.LearningCenterActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfBasicInfoActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfMoreActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfSettingActivity;
import com.brarotix.handlearning.activity.LoginActivity;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.common.Constants;
import com.brarotix.handlearning.fragment.LearningCenterSelfFragment;
import com.brarotix.handlearning.utils.PreferencesUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 8: the Self tab, the portrait, the basic info and the settings. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfTest extends AppTestCase {

	/**
	 * Set only by selfTab(). The crop(), fromGallery() and pick-based tests read it, so selfTab()
	 * must run before them.
	 */
	private LearningCenterActivity center;

	private static PreferencesUtils preferences() {
		// Reads the preferences from the application each time, so assertions see the values
		// stored at that moment.
		return PreferencesUtils.from(BaseApp.getInstance());
	}

	/** Logged in on Wi-Fi, the learning centre with its Self tab chosen. */
	private View selfTab() throws Exception {
		// Registers a connected Wi-Fi network as the active network before login and before the
		// learning centre starts.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		login("2015001", "123456");
		center = start(LearningCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearningCenterActivity.class));
		center.findViewById(R.id.learning_center_self).performClick();
		// After the tab click, the Self fragment sits in the learning-centre container. Its view
		// is the root for every later lookup.
		LearningCenterSelfFragment self = (LearningCenterSelfFragment) center.getSupportFragmentManager()
				.findFragmentById(R.id.learning_center_fragment);
		return self.getView();
	}

	/** The colour in the middle of a bitmap. */
	private static int middle(Bitmap bitmap) {
		// Integer halves, so a 150x150 bitmap is sampled at (75, 75).
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** The colour the image view shows in its middle, 0 when it shows no bitmap. */
	private static int shown(ImageView view) {
		Drawable drawable = view.getDrawable();
		// Any non-bitmap drawable, or no drawable at all, reads as 0.
		return drawable instanceof BitmapDrawable ? middle(((BitmapDrawable) drawable).getBitmap()) : 0;
	}

	private static Bitmap download(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// BitmapFactory gives null when the stream cannot be decoded. The stream is closed
			// either way.
			return BitmapFactory.decodeStream(in);
		}
	}

	private static Bitmap solid(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/** Job 6: the header from the stored user, the function list and where it leads, the fading bar, home. */
	@Test
	public void selfTabShowsUserAndFunctionsFadesBarAndGoesHome() throws Exception {
		// The landscape qualifier is applied before the activity starts, so the Self tab is built
		// in landscape.
		RuntimeEnvironment.setQualifiers("+land");
		final View self = selfTab();
		assertEquals("张三", text(self, R.id.self_user_name));
		assertEquals("2015001", text(self, R.id.self_user_regno));
		// The expected colour comes from the server's default portrait file, fetched the same way
		// the app fetches it.
		int portrait = middle(download(server.fileUrl("files/portrait_default.png")));
		final ImageView head = (ImageView) self.findViewById(R.id.self_user_head_image);
		waitUntil(() -> shown(head) == portrait);
		assertEquals(View.GONE, center.findViewById(R.id.action_bar_container).getVisibility());

		ListView functions = (ListView) self.findViewById(R.id.self_function_list_view);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < functions.getAdapter().getCount(); i++) {
			names.add(text(functions.getAdapter().getView(i, null, functions), R.id.self_function_text));
		}
		assertEquals(Arrays.asList(center.getString(R.string.self_basic_info_name), center.getString(R.string.self_setting_name),
				center.getString(R.string.self_more_name)), names);
		Class<?>[] screens = { LearningCenterSelfBasicInfoActivity.class, LearningCenterSelfSettingActivity.class,
				LearningCenterSelfMoreActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// Each click records a started intent. getNextStartedActivity consumes them in order,
			// so each intent is matched to its row.
			functions.performItemClick(functions.getChildAt(i), i, i);
			assertEquals(screens[i].getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
		}

		// pushing the page up fades the bar in and the floating home image out
		View bar = self.findViewById(R.id.self_action_bar);
		ViewGroup root = (ViewGroup) bar.getParent();
		// The home image is found by position: the second-to-last child of the bar's parent.
		View homeImage = root.getChildAt(root.getChildCount() - 2);
		assertEquals(View.GONE, bar.getVisibility());
		assertEquals(1f, homeImage.getAlpha(), 0.001f);
		int visible = center.getResources().getDimensionPixelOffset(R.dimen.self_pull_scroll_header_visible_height);
		View scroll = self.findViewById(R.id.self_pull_scroll);
		// Scrolling a quarter of the visible header height sets the bar's alpha to 0.25 and the
		// home image's to 0.75. For example, a height of 400 px gives scrollY 100.
		scroll.scrollTo(0, visible / 4);
		assertEquals(visible / 4, scroll.getScrollY());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(0.25f, bar.getAlpha(), 0.01f);
		assertEquals(0.75f, homeImage.getAlpha(), 0.01f);

		ViewGroup right = (ViewGroup) bar.findViewById(R.id.action_bar_group_right);
		right.getChildAt(right.getChildCount() - 1).performClick();
		Intent home = shadowOf(center).getNextStartedActivity();
		assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
		// The flags must be exactly these two, with no others.
		assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		homeImage.performClick();
		assertEquals(IndexActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
	}

	/** Opens the portrait popup and picks one of its ways. */
	private void pick(View self, int way) {
		// Clears earlier toasts so that lastToast() reports only what this pick produces.
		ShadowToast.reset();
		self.findViewById(R.id.self_user_head_image).performClick();
		// The popup opened by the tap on the head image is taken from the application shadow as
		// the latest popup.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(way).performClick();
		assertFalse(popup.isShowing());
	}

	/** Waits for the upload's reply; checks what the server holds, the saved URL and the shown avatar. */
	private void assertPortrait(View self, int color) throws Exception {
		waitUntil(() -> "头像上传成功".equals(lastToast()));
		// The server holds a relative path that fileUrl turns into a URL. Uploads must land under
		// uploads/portrait/ with the account and an underscore as prefix.
		String url = server.fileUrl(server.user("2015001").getString("portrait"));
		assertTrue(url, url.startsWith(server.getBaseUrl() + "uploads/portrait/2015001_"));
		// The app must have saved the same URL in the offline user info.
		assertEquals(url, preferences().getOfflineUserInfo().getPortraitUrl());
		Bitmap stored = download(url);
		// The stored file must be exactly 150x150, whichever way the portrait was chosen.
		assertEquals(150, stored.getWidth());
		assertEquals(150, stored.getHeight());
		assertEquals(color, middle(stored));
		final ImageView head = (ImageView) self.findViewById(R.id.self_user_head_image);
		waitUntil(() -> shown(head) == color);
	}

	/** Job 7 (c): a built-in avatar, scaled to 150x150, uploaded, saved and shown. */
	@Test
	public void builtInAvatarBecomesThePortrait() throws Exception {
		View self = selfTab();
		pick(self, R.id.pick_image_from_system);
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.user_header_image_pick_grid_view);
		assertEquals(4, grid.getAdapter().getCount());
		// Grid position 2 is the third avatar, which is compared with the asset header_03.png
		// below.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		dialog.findViewById(R.id.pick_confirm_button).performClick();
		assertFalse(dialog.isShowing());
		int color;
		// The expected colour is read from the same asset file the grid offers.
		try (InputStream in = center.getAssets().open("header_image/header_03.png")) {
			color = middle(BitmapFactory.decodeStream(in));
		}
		assertPortrait(self, color);
	}

	/** The crop the app asks for, answered by the system's crop screen with the given result. */
	private void crop(Uri source, Intent result) {
		ShadowActivity.IntentForResult crop = shadowOf(center).getNextStartedActivityForResult();
		// The crop request must target the picked source, ask for a 150x150 output and ask for the
		// result to come back in the intent's data.
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(source, crop.intent.getData());
		assertEquals(150, crop.intent.getIntExtra("outputX", 0));
		assertEquals(150, crop.intent.getIntExtra("outputY", 0));
		assertTrue(crop.intent.getBooleanExtra("return-data", false));
		// Delivers the given intent to the app as the crop screen's answer, with RESULT_OK.
		shadowOf(center).receiveResult(crop.intent, Activity.RESULT_OK, result);
	}

	private static Intent cropped(int color) {
		// Under the "data" extra the crop answer carries a 150x150 bitmap of one colour.
		return new Intent().putExtra("data", solid(150, 150, color));
	}

	/** A picture picked in the gallery, then cropped with the given result. */
	private void fromGallery(View self, Intent cropResult) {
		pick(self, R.id.pick_image_from_locale);
		ShadowActivity.IntentForResult gallery = shadowOf(center).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
		// A made-up media URI stands for the picked picture; crop() then checks that this same URI
		// is passed on.
		Uri picture = Uri.parse("content://media/external/images/media/7");
		shadowOf(center).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
		crop(picture, cropResult);
	}

	/** Job 7 (a, b): a picture from the gallery and one from the camera, each cropped, uploaded, saved and shown. */
	@Test
	public void galleryAndCameraPicturesAreCroppedAndBecomeThePortrait() throws Exception {
		View self = selfTab();
		fromGallery(self, cropped(Color.RED));
		assertPortrait(self, Color.RED);

		// Mounts external storage and registers the test's MediaProvider under the MediaStore
		// authority before the camera is chosen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		pick(self, R.id.pick_image_from_camera);
		ShadowActivity.IntentForResult camera = shadowOf(center).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera must be told to write its photo to MediaProvider.URI.
		assertEquals(MediaProvider.URI, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		File output = new File(MediaProvider.path);
		// The photo file must sit in the capture folder under the app's external cache directory.
		assertEquals(new File(center.getExternalCacheDir(), Constants.SystemSourcePathConstants.STORAGE_CAPTURE_IMAGE_PATH),
				output.getParentFile());
		// Writes a 640x480 blue JPEG where the camera would have saved its photo. The result
		// intent is null because the photo is already in that file.
		try (FileOutputStream out = new FileOutputStream(output)) {
			solid(640, 480, Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(center).receiveResult(camera.intent, Activity.RESULT_OK, null);
		// The crop must then be asked to crop that file's URI.
		crop(Uri.fromFile(output), cropped(Color.BLUE));
		assertPortrait(self, Color.BLUE);
	}

	/** The portrait is not changed without a chosen avatar, a card for the camera, a cropped picture, or the platform. */
	@Test
	public void portraitStaysWithoutChoiceCardPictureOrPlatform() throws Exception {
		View self = selfTab();
		String before = preferences().getOfflineUserInfo().getPortraitUrl();
		pick(self, R.id.pick_image_from_system);
		// Confirming with no avatar selected shows the empty-choice tip.
		ShadowDialog.getLatestDialog().findViewById(R.id.pick_confirm_button).performClick();
		assertEquals(center.getString(R.string.self_header_pick_image_is_empty_tip), lastToast());

		// External storage is not mounted in this test, so choosing the camera gives the no-card
		// tip and starts no activity.
		pick(self, R.id.pick_image_from_camera);
		assertEquals(center.getString(R.string.device_no_sdcard_tip), lastToast());
		assertNull(shadowOf(center).getNextStartedActivityForResult());

		// A crop answer with no "data" bitmap gives the failure toast.
		fromGallery(self, new Intent());
		assertEquals(center.getString(R.string.self_feach_pick_image_failure), lastToast());

		// Port 1 on localhost does not answer, so the upload fails with the request-exception
		// toast. Both the saved URL and the server's portrait stay as they were.
		System.setProperty("handlearning.platform.url", "http://127.0.0.1:1/");
		fromGallery(self, cropped(Color.RED));
		waitUntil(() -> center.getString(R.string.request_exception).equals(lastToast()));
		assertEquals(before, preferences().getOfflineUserInfo().getPortraitUrl());
		assertEquals("files/portrait_default.png", server.user("2015001").getString("portrait"));
	}

	/** Job 8: USER_BASE_INFO fills the study list (after the stored name and the account) and the contact list. */
	@Test
	public void basicInfoFillsBothLists() throws Exception {
		login("2015001", "123456");
		final LearningCenterSelfBasicInfoActivity info = start(LearningCenterSelfBasicInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LearningCenterSelfBasicInfoActivity.class));
		final ListView study = (ListView) info.findViewById(R.id.self_basic_info_simple_list_view);
		ListView contact = (ListView) info.findViewById(R.id.self_basic_info_other_list_view);
		// Waits for the load. The study list starts with the stored name and the account, followed
		// by the rows from the server.
		waitUntil(() -> study.getAdapter().getCount() > 0);
		assertEquals(Arrays.asList("姓名 张三", "账号 2015001", "站点 市中心学习中心", "层次 专科起点本科", "年级 2015级",
				"专业 计算机科学与技术", "班级 计算机2015-1班"), rows(study));
		assertEquals(Arrays.asList("联系方式 13800000001", "邮箱 zhangsan@example.com", "QQ 10000001", "微信 zhangsan2015"),
				rows(contact));
	}

	/** Without the platform the basic info shows the failure view; a tap on it loads again. */
	@Test
	public void basicInfoFailureViewRetries() throws Exception {
		login("2015001", "123456");
		// The URL is unreachable before the screen starts, so the first load fails. It is restored
		// before the tap, so the retry reaches the server.
		System.setProperty("handlearning.platform.url", "http://127.0.0.1:1/");
		final LearningCenterSelfBasicInfoActivity info = start(LearningCenterSelfBasicInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LearningCenterSelfBasicInfoActivity.class));
		waitUntil(() -> info.findViewById(R.id.loading_failure_layer).isShown());
		System.setProperty("handlearning.platform.url", server.getBaseUrl());
		info.findViewById(R.id.loading_failure_layer).performClick();
		final ListView contact = (ListView) info.findViewById(R.id.self_basic_info_other_list_view);
		waitUntil(() -> contact.getAdapter().getCount() == 4);
		assertTrue(contact.isShown());
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Label and value are joined with one space, matching the expected strings.
			rows.add(text(row, R.id.basic_info_name) + " " + text(row, R.id.basic_info_text));
		}
		return rows;
	}

	private LearningCenterSelfSettingActivity settings() {
		return start(LearningCenterSelfSettingActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LearningCenterSelfSettingActivity.class));
	}

	/** Job 9: the two switches, clearing the image cache, and logout back to the home screen. */
	@Test
	public void settingsSwitchesCacheAndLogout() throws Exception {
		login("2015001", "123456");
		// Puts a 3000-byte file in the image cache, so the cache tip should read as the formatted
		// size of 3000 bytes.
		File cache = StorageUtils.getOwnCacheDirectory(BaseApp.getInstance(), Constants.SystemSourcePathConstants.STORAGE_IMAGES_CACHE_PATH);
		try (FileOutputStream out = new FileOutputStream(new File(cache, "cached-image"))) {
			out.write(new byte[3000]);
		}
		final LearningCenterSelfSettingActivity settings = settings();
		CheckBox web = (CheckBox) settings.findViewById(R.id.self_setting_web_connect);
		CheckBox player = (CheckBox) settings.findViewById(R.id.self_setting_media_player);
		// Each switch is flipped from whatever state it is in, and the stored settings must hold
		// the opposite of that state.
		boolean webBefore = web.isChecked(), playerBefore = player.isChecked();
		web.performClick();
		player.performClick();
		assertEquals(!webBefore, preferences().getUserSettingInfo().isUseMobileWeb());
		assertEquals(!playerBefore, preferences().getUserSettingInfo().isUseInnerMediaPlayer());
		// A new settings screen must show the flipped states read back from the stored settings.
		LearningCenterSelfSettingActivity again = settings();
		assertEquals(!webBefore, ((CheckBox) again.findViewById(R.id.self_setting_web_connect)).isChecked());
		assertEquals(!playerBefore, ((CheckBox) again.findViewById(R.id.self_setting_media_player)).isChecked());

		waitUntil(() -> Formatter.formatFileSize(settings, 3000).equals(text(settings, R.id.self_setting_clear_cache_tip_text)));
		settings.findViewById(R.id.self_setting_clear_cache_view).performClick();
		// Clearing happens only after the confirm dialog. The tip then shows the formatted size of
		// 0 and the cache directory is empty.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_sure).performClick();
		waitUntil(() -> Formatter.formatFileSize(settings, 0).equals(text(settings, R.id.self_setting_clear_cache_tip_text)));
		assertEquals(0, cache.listFiles().length);

		settings.findViewById(R.id.self_setting_logout).performClick();
		// Tapping logout alone keeps the user logged in; only the confirm in the dialog logs out.
		assertTrue(BaseApp.getInstance().isLogined());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_sure).performClick();
		assertFalse(BaseApp.getInstance().isLogined());
		// Logout clears the password, the saved-password flag and the auto-login flag, but keeps
		// the username and the offline user info.
		assertEquals("", preferences().getPassword());
		assertFalse(preferences().isPasswordSaved());
		assertFalse(preferences().isAutoLogin());
		assertEquals("2015001", preferences().getUsername());
		assertEquals("张三", preferences().getOfflineUserInfo().getUsername());
		IndexActivity index = next(settings, IndexActivity.class);
		// With no one logged in, the first child of the home screen's right action-bar group reads
		// "登录", and a tap on it opens LoginActivity.
		ViewGroup right = (ViewGroup) index.getActionBar().getCustomView().findViewById(R.id.action_bar_group_right);
		assertEquals("登录", ((TextView) right.getChildAt(0)).getText().toString());
		right.getChildAt(0).performClick();
		next(index, LoginActivity.class);
	}
}
