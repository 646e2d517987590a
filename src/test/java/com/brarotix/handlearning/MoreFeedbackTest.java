/*
 * Robolectric tests drive the More screen and its help and feedback flows through the real views.
 * Each test opens an activity, clicks or taps views, takes the next started activity from the
 * shadow, and starts it with that intent. Because lists load asynchronously, the tests poll with
 * waitUntil. The helpers at the top find lists, report row counts only once a list is shown and
 * laid out, build rows that are off screen, and find action-bar buttons by their text. Tests that
 * read server data call login first. Inside a test, the intents handed to receiveResult must be
 * the ones the shadow recorded, so steps keep their order.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarotix.handlearning.activity.LearningCenterSelfMoreActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfMoreCommonProblemActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfMoreCommonProblemDetailActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfMoreContackUsActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfMoreFeatureIntroduceActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfMoreFeedbackSubmitActivity;
import com.brarotix.handlearning.activity.LearningCenterSelfMoreUserFeedbackDetailActivity;
import com.brarotix.handlearning.activity.VersionUpgradeActivity;
import com.brarotix.handlearning.activity.WelcomePageActivity;
import com.brarotix.handlearning.adapter.impl.ImageFilePickAdapter;
import com.brarotix.handlearning.base.activity.PhotoSetViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Issue 9: More and its entries, common problems, my feedback with its detail and append, submitting feedback
 * with a picked image, the feature introduction, and the image viewer.
 */
public class MoreFeedbackTest extends AppTestCase {

	/**
	 * Builds an explicit intent for the given class in the test application and passes it to the
	 * inherited start helper, for screens entered directly rather than from another screen.
	 */
	private static <T extends Activity> T open(Class<T> type) {
		return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	private static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	/** The rows the shown list holds (a short screen lays out only the first ones). */
	private static int rows(AbsListView list) {
		// Returns -1 while the list is hidden or has no laid-out child, so waitUntil(() -> rows(x)
		// == n) keeps waiting until the loaded data has reached the screen. Once the list is
		// shown, the count comes from the adapter, so a list of 3 items with only 2 laid out still
		// yields 3.
		return list.isShown() && list.getChildCount() > 0 ? list.getAdapter().getCount() : -1;
	}

	private static View row(AbsListView list, int position) {
		// Laid-out positions reuse the on-screen child, so clicks go to the real view. Later
		// positions get a fresh adapter view with no convert view, which is not attached to the
		// list but is enough for item clicks and text checks.
		return position < list.getChildCount() ? list.getChildAt(position) : list.getAdapter().getView(position, null, list);
	}

	private static void clickRow(AbsListView list, int position) {
		// Passes the position again as the row id, so a listener reading the id sees the same
		// number as the position.
		list.performItemClick(row(list, position), position, position);
	}

	/** The text view the action bar holds on its right with that title. */
	private static View actionBarText(Activity activity, String title) {
		// Looks only in the right-hand group of the action bar's custom view and matches by text,
		// so a button is found without knowing its id. A missing title throws AssertionError at
		// the lookup instead of returning null.
		ViewGroup right = (ViewGroup) activity.getActionBar().getCustomView().findViewById(R.id.action_bar_group_right);
		for (int i = 0; i < right.getChildCount(); i++) {
			if (right.getChildAt(i) instanceof TextView && title.equals(((TextView) right.getChildAt(i)).getText().toString())) {
				return right.getChildAt(i);
			}
		}
		throw new AssertionError("no " + title);
	}

	@Test
	public void moreEntriesOpenTheirScreens() throws Exception {
		LearningCenterSelfMoreActivity more = open(LearningCenterSelfMoreActivity.class);
		more.findViewById(R.id.self_more_welcome_page).performClick();
		// The extra is read with a default of true, so this only passes when the started intent
		// explicitly carries gotoIndex set to false.
		assertEquals(false, next(more, WelcomePageActivity.class).getIntent().getBooleanExtra("gotoIndex", true));
		more.findViewById(R.id.self_more_help_and_feedback).performClick();
		// Each click's started activity is taken by next before the following click, which keeps
		// every check tied to its own entry.
		next(more, LearningCenterSelfMoreCommonProblemActivity.class);
		more.findViewById(R.id.self_more_function_introduce).performClick();
		next(more, LearningCenterSelfMoreFeatureIntroduceActivity.class);
		more.findViewById(R.id.self_more_contack_us).performClick();
		next(more, LearningCenterSelfMoreContackUsActivity.class);
		more.findViewById(R.id.self_more_app_version_upgrade).performClick();
		next(more, VersionUpgradeActivity.class);
	}

	@Test
	public void commonProblemDetailShowsRepliesAndImageViewerPagesAndCloses() throws Exception {
		login("2015001", "123456");
		LearningCenterSelfMoreCommonProblemActivity help = open(LearningCenterSelfMoreCommonProblemActivity.class);
		final ListView problems = list(help, R.id.common_problem_list_view);
		// After login the problem list holds three items. Row 1 is checked because it carries both
		// text and a grid of two images.
		waitUntil(() -> rows(problems) == 3);
		assertEquals("课程视频无法播放", text(problems.getChildAt(1), R.id.common_problem_title_text));
		assertEquals("请先检查网络；使用移动网络时需在设置中允许。", text(problems.getChildAt(1), R.id.common_problem_content_text));
		AbsListView images = (AbsListView) problems.getChildAt(1).findViewById(R.id.common_problem_image_grid_view);
		assertEquals(2, images.getAdapter().getCount());

		clickRow(problems, 1);
		// The detail is started from the recorded intent, so it receives whatever extras the
		// clicked row put there.
		Intent detailIntent = shadowOf(help).getNextStartedActivity();
		LearningCenterSelfMoreCommonProblemDetailActivity detail = start(LearningCenterSelfMoreCommonProblemDetailActivity.class, detailIntent);
		assertEquals("请先检查网络；使用移动网络时需在设置中允许。", text(detail, R.id.common_problem_detail_content_text));
		final ListView replies = list(detail, R.id.common_problem_detail_reply_list_view);
		waitUntil(() -> rows(replies) == 3);
		// Question and answer rows share one layout: a question row shows only its question layer
		// and an answer row only its answer layer. Row 0 is a question and row 2 is an answer.
		View question = replies.getChildAt(0);
		assertTrue(question.findViewById(R.id.common_problem_reply_question_layer).isShown());
		assertTrue(!question.findViewById(R.id.common_problem_reply_answer_layer).isShown());
		assertEquals("换成系统播放器可以吗？", text(question, R.id.common_problem_reply_question_text));
		assertTrue(replies.getChildAt(2).findViewById(R.id.common_problem_reply_answer_layer).isShown());
		assertEquals("仍无法播放时请在意见反馈中提交截图。", text(replies.getChildAt(2), R.id.common_problem_reply_answer_text));

		// the second picture opens the viewer on 2/2; paging back shows 1/2; a tap closes it
		AbsListView detailImages = (AbsListView) detail.findViewById(R.id.common_problem_detail_image_grid_view);
		// The detail's image grid loads separately from the reply list, so it is awaited on its
		// own before picture 1 is clicked.
		waitUntil(() -> rows(detailImages) == 2);
		((ViewGroup) detailImages.getChildAt(1)).findViewById(R.id.image_display_view).performClick();
		// Clicking picture index 1 opens the viewer on pager item 1. The page text is the
		// one-based current page over the count, so it reads 2/2, and after paging to item 0 it
		// reads 1/2.
		PhotoSetViewActivity viewer = next(detail, PhotoSetViewActivity.class);
		assertEquals("2/2", text(viewer, R.id.photo_set_page_text));
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.photo_set_view_pager);
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0);
		assertEquals("1/2", text(viewer, R.id.photo_set_page_text));
		final View photo = pager.getChildAt(0);
		// The tap is sent only after the photo's drawable is set, so the touch reaches a loaded
		// image.
		waitUntil(() -> ((ImageView) photo).getDrawable() != null);
		long now = SystemClock.uptimeMillis();
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		// Idling the main looper for a second runs the callbacks the touch posted, before
		// isFinishing is checked.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(viewer.isFinishing());

		// a problem without replies shows the blank view under its text
		clickRow(problems, 2);
		// Row 2's problem has no replies. The check first waits for the blank layer to exist,
		// because it may be added only once loading ends.
		LearningCenterSelfMoreCommonProblemDetailActivity empty = next(help, LearningCenterSelfMoreCommonProblemDetailActivity.class);
		waitUntil(() -> empty.findViewById(R.id.loading_blank_layer) != null && empty.findViewById(R.id.loading_blank_layer).isShown());
	}

	@Test
	public void myFeedbackDetailAndAppend() throws Exception {
		login("2015001", "123456");
		LearningCenterSelfMoreCommonProblemActivity help = open(LearningCenterSelfMoreCommonProblemActivity.class);
		// The tab view's first child is the radio group, and its child 1 switches to the user's
		// own feedback list.
		RadioGroup tabs = (RadioGroup) ((ViewGroup) help.findViewById(R.id.custom_tab_view)).getChildAt(0);
		tabs.getChildAt(1).performClick();
		final ListView feedbacks = list(help, R.id.user_feedback_list_view);
		waitUntil(() -> rows(feedbacks) == 2);
		View first = feedbacks.getChildAt(0);
		assertEquals("作业提交后成绩没有刷新。", text(first, R.id.user_feedback_content_text));
		assertEquals("2024-10-08 20:15", text(first, R.id.user_feedback_date_text));
		// The type label is text derived from the feedback's type, and the detail screen must show
		// the same label.
		assertEquals("错误", text(first, R.id.user_feedback_type_text));

		clickRow(feedbacks, 0);
		Intent detailIntent = shadowOf(help).getNextStartedActivity();
		LearningCenterSelfMoreUserFeedbackDetailActivity detail = start(LearningCenterSelfMoreUserFeedbackDetailActivity.class, detailIntent);
		assertEquals("作业提交后成绩没有刷新。", text(detail, R.id.user_feedback_detail_content_text));
		assertEquals("错误", text(detail, R.id.user_feedback_detail_type_text));
		final ListView replies = list(detail, R.id.user_feedback_detail_reply_list_view);
		waitUntil(() -> rows(replies) == 2);
		assertTrue(replies.getChildAt(0).findViewById(R.id.user_feedback_reply_question_layer).isShown());
		assertEquals("您好，请下拉刷新作业列表后再查看。", text(replies.getChildAt(0), R.id.user_feedback_reply_question_text));
		assertTrue(replies.getChildAt(1).findViewById(R.id.user_feedback_reply_answer_layer).isShown());

		View send = detail.findViewById(R.id.user_feedback_detail_append_send);
		// An empty box only raises the tip and sends nothing, so the reply count stays at 2 until
		// text is entered.
		send.performClick();
		assertEquals(detail.getString(R.string.self_more_user_feedback_append_empty_tip), lastToast());
		EditText append = (EditText) detail.findViewById(R.id.user_feedback_detail_append_text);
		append.setText("又出现了一次。");
		send.performClick();
		// A successful send adds the text as a third row in the answer layout and clears the input
		// box.
		waitUntil(() -> rows(replies) == 3);
		assertTrue(replies.getChildAt(2).findViewById(R.id.user_feedback_reply_answer_layer).isShown());
		assertEquals("又出现了一次。", text(replies.getChildAt(2), R.id.user_feedback_reply_answer_text));
		assertEquals("", append.getText().toString());

		// the server keeps it: the thread opened again shows it last
		LearningCenterSelfMoreUserFeedbackDetailActivity again = start(LearningCenterSelfMoreUserFeedbackDetailActivity.class, detailIntent);
		// A second detail started from the same intent loads the thread again from the server, so
		// three replies here show the append was stored and not only added locally.
		final ListView againReplies = list(again, R.id.user_feedback_detail_reply_list_view);
		waitUntil(() -> rows(againReplies) == 3);
		assertEquals("又出现了一次。", text(againReplies.getChildAt(2), R.id.user_feedback_reply_answer_text));
	}

	@Test
	public void submittedFeedbackWithPickedImageHeadsMyList() throws Exception {
		login("2015001", "123456");
		LearningCenterSelfMoreCommonProblemActivity help = open(LearningCenterSelfMoreCommonProblemActivity.class);
		final ListView feedbacks = list(help, R.id.user_feedback_list_view);
		// Waiting for the two existing rows first means the later count of 3 proves exactly one
		// item was added.
		waitUntil(() -> rows(feedbacks) == 2);
		actionBarText(help, help.getString(R.string.self_more_feedback_submit_name)).performClick();
		// The submit screen is started for result, and the recorded request is kept so its result
		// can later be handed back to this screen.
		ShadowActivity.IntentForResult opened = shadowOf(help).getNextStartedActivityForResult();
		LearningCenterSelfMoreFeedbackSubmitActivity submit = start(LearningCenterSelfMoreFeedbackSubmitActivity.class, opened.intent);

		RadioGroup types = (RadioGroup) submit.findViewById(R.id.more_feedback_type_group);
		// Child 2 of the type group is picked, and its label later shows as the new row's type.
		types.getChildAt(2).performClick();
		View send = actionBarText(submit, "提交");
		send.performClick();
		// Sending with no content is blocked with a tip, before any text is typed.
		assertEquals(submit.getString(R.string.more_feedback_submit_blank_tip), lastToast());
		((EditText) submit.findViewById(R.id.more_feedback_submit_content)).setText("  视频加载太慢。 ");
		// The counter counts the raw text: 2 leading spaces, 7 characters and 1 trailing space
		// make 10 of 200, while the list row later shows the trimmed text.
		assertEquals("10/200", text(submit, R.id.more_feedback_content_info));

		// the add cell opens the chooser; the gallery hands back a content URI
		AbsListView grid = (AbsListView) submit.findViewById(R.id.more_feedback_submit_grid_view);
		// Before any picture is added, the grid holds only the add cell, which opens the chooser
		// popup.
		waitUntil(() -> grid.getChildCount() == 1);
		grid.getChildAt(0).performClick();
		PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		chooser.getContentView().findViewById(R.id.pick_image_from_locale).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// a gallery whose item has no file path: a toast, no picture
		Robolectric.setupContentProvider(NoPathProvider.class, "photos");
		// NoPathProvider answers every query with an id column and no rows, so no file path can be
		// found. The result yields only the failure toast, and the grid keeps one cell.
		shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/7")));
		assertEquals("图片解析失败！", lastToast());
		// MediaProvider.file is pointed at a copy of a real PNG in the external cache directory,
		// and the provider is registered under the media store authority, so the media URI ending
		// in 7 resolves to a readable picture.
		MediaProvider.file = new File(submit.getExternalCacheDir(), "IMG_0007.png");
		Files.copy(new File("stubs/data/files/portrait_default.png").toPath(), MediaProvider.file.toPath());
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
		waitUntil(() -> grid.getChildCount() == 2);
		ImageFilePickAdapter picked = (ImageFilePickAdapter) grid.getAdapter();
		picked.setMaxPickCount(2); // one file short of the cap: the last cell adds
		// The null item at index 1 shows that the trailing cell holds no file.
		assertEquals(null, picked.getItem(1));

		send.performClick();
		waitUntil(() -> submit.isFinishing());
		assertEquals("反馈提交成功，感谢您的意见", lastToast());
		// Handing the submit screen's result code and intent back to the help screen is what
		// refreshes its list. Without this step the count would stay at 2.
		shadowOf(help).receiveResult(opened.intent, shadowOf(submit).getResultCode(), shadowOf(submit).getResultIntent());
		waitUntil(() -> rows(feedbacks) == 3);
		// The new item comes first and shows the content trimmed of its spaces, with the label of
		// type 2.
		assertEquals("视频加载太慢。", text(feedbacks.getChildAt(0), R.id.user_feedback_content_text));
		assertEquals("不好用", text(feedbacks.getChildAt(0), R.id.user_feedback_type_text));

		// the server stores it with its picture: the list loaded again starts with it
		LearningCenterSelfMoreCommonProblemActivity again = open(LearningCenterSelfMoreCommonProblemActivity.class);
		final ListView stored = list(again, R.id.user_feedback_list_view);
		waitUntil(() -> rows(stored) == 3);
		assertEquals("视频加载太慢。", text(stored.getChildAt(0), R.id.user_feedback_content_text));
		AbsListView storedImages = (AbsListView) stored.getChildAt(0).findViewById(R.id.user_feedback_image_grid_view);
		String url = (String) storedImages.getAdapter().getItem(0);
		// The stored URL sits under the server's feedback uploads with the new feedback's F003_
		// prefix. Its byte length equals the local file's, which shows the whole picture was
		// uploaded.
		assertTrue(url, url.startsWith(server.getBaseUrl() + "uploads/feedback/F003_"));
		assertEquals(Files.size(MediaProvider.file.toPath()), new URL(url).openStream().readAllBytes().length);
	}

	/**
	 * Only query is overridden: it returns an empty cursor with just the id column, so the image
	 * path lookup finds nothing.
	 */
	public static class NoPathProvider extends MediaProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// No rows are added, so moving to the first row fails whatever URI or projection is
			// asked for.
			return new MatrixCursor(new String[] { MediaStore.Images.ImageColumns._ID });
		}
	}

	/** Feedback submitted over an empty list (blank view) shows in the list. */
	@Test
	public void submittedFeedbackShowsOverEmptyList() throws Exception {
		// This account has no feedback, so the list starts on the blank view.
		login("2015002", "abcdef");
		LearningCenterSelfMoreCommonProblemActivity help = open(LearningCenterSelfMoreCommonProblemActivity.class);
		((RadioGroup) ((ViewGroup) help.findViewById(R.id.custom_tab_view)).getChildAt(0)).getChildAt(1).performClick();
		final ListView feedbacks = list(help, R.id.user_feedback_list_view);
		// The blank layer is searched in the list's parent because it is shown beside the list.
		final ViewGroup page = (ViewGroup) feedbacks.getParent();
		waitUntil(() -> page.findViewById(R.id.loading_blank_layer) != null && page.findViewById(R.id.loading_blank_layer).isShown());
		actionBarText(help, help.getString(R.string.self_more_feedback_submit_name)).performClick();
		ShadowActivity.IntentForResult opened = shadowOf(help).getNextStartedActivityForResult();
		LearningCenterSelfMoreFeedbackSubmitActivity submit = start(LearningCenterSelfMoreFeedbackSubmitActivity.class, opened.intent);
		((EditText) submit.findViewById(R.id.more_feedback_submit_content)).setText("视频加载太慢。");
		actionBarText(submit, "提交").performClick();
		waitUntil(() -> submit.isFinishing());
		shadowOf(help).receiveResult(opened.intent, shadowOf(submit).getResultCode(), shadowOf(submit).getResultIntent());
		// After the result comes back, the one new item must replace the blank view as the list's
		// only row.
		waitUntil(() -> rows(feedbacks) == 1);
		assertEquals("视频加载太慢。", text(feedbacks.getChildAt(0), R.id.user_feedback_content_text));
	}

	@Test
	public void featureIntroductionShowsServerHtmlForThisVersion() throws Exception {
		login("2015001", "123456");
		LearningCenterSelfMoreFeatureIntroduceActivity intro = open(LearningCenterSelfMoreFeatureIntroduceActivity.class);
		final ShadowWebView web = shadowOf((WebView) intro.findViewById(R.id.more_feature_introduce_content));
		// Waits for loadDataWithBaseURL. The page is loaded with the server's base URL, so any
		// relative references in the HTML resolve against the server.
		waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
		assertEquals(server.getBaseUrl(), web.getLastLoadDataWithBaseURL().baseUrl);
		String html = web.getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("<h3>掌上学习功能介绍</h3>"));
		assertTrue(html, html.contains("Android 版 1.0"));
		assertTrue(html, html.contains("<li><b>成绩查询与评教</b>"));
		// Features of the installed 1.0 are listed, while the 1.1 feature appears only in the
		// notice about the new version.
		assertTrue(html, !html.contains("<li><b>学习进度</b>"));
		assertTrue(html, html.contains("新版本 1.1 已发布，新增：学习进度。"));
	}
}
