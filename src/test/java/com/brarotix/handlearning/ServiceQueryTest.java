/*
 * Drives the learning centre's four service query screens under Robolectric, logging in first
 * through the inherited login helper and checking rows against the data the test server returns.
 * open builds the intent a service grid cell would send, with a ServiceFunctionModel stored under
 * its class name, and start launches it. tab and list then wait until a list shows an exact row
 * count before text and scores read it. The evaluation tests hand the score screen's for-result
 * intent to the evaluation screen and feed its result back by hand through receiveResult.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brarotix.handlearning.activity.LearningCenterActivity;
import com.brarotix.handlearning.activity.LearningCenterServiceQueryExemptionActivity;
import com.brarotix.handlearning.activity.LearningCenterServiceQueryOnlineStudyActivity;
import com.brarotix.handlearning.activity.LearningCenterServiceQueryRecourseActivity;
import com.brarotix.handlearning.activity.LearningCenterServiceQueryScoreActivity;
import com.brarotix.handlearning.activity.LearningCenterServiceQueryScoreEvaluationActivity;
import com.brarotix.handlearning.model.ServiceFunctionModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Issue 7: the learning centre's service tab and its queries: scores and course evaluation, online study,
 * retake and exemption applications.
 */
@Config(qualifiers = "w360dp-h1280dp") // a tall phone: every row of the lists shows
public class ServiceQueryTest extends AppTestCase {

	/** A service screen as the service tab's cell opens it. */
	private static <T extends Activity> T open(Class<T> type, int id, String name) {
		// Keyed by ServiceFunctionModel's class name. Every caller passes the score icon, so only
		// the id and the name differ between the screens opened here, and no test checks the icon
		// on them.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		intent.putExtra(ServiceFunctionModel.class.getName(), new ServiceFunctionModel(id, name, "drawable://" + R.drawable.icon_service_query_score));
		return start(type, intent);
	}

	/** The list of tab index (0 current, 1 history) of a two-tab screen, once it shows rows. */
	private static ListView tab(Activity activity, int index, int listId, int rows) throws Exception {
		// The tab buttons sit one level down inside custom_tab_view: child 0 is the strip, then
		// the tab index picks the button. The wait below relies on the click bringing that page's
		// list on screen.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_tab_view)).getChildAt(0);
		tabs.getChildAt(index).performClick();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.custom_tab_view_pager);
		// Both pages are taken to be pager children in page order, so child 0 is the
		// current-semester page and child 1 the history page.
		final ListView list = (ListView) pager.getChildAt(index).findViewById(listId);
		// getChildCount counts only laid-out rows, so an exact match means the data has arrived
		// and every row fits on the tall screen the class configures. A list with more rows than
		// fit would never match, and the wait would not end.
		waitUntil(() -> list.isShown() && list.getChildCount() == rows);
		return list;
	}

	/**
	 * Walks all four grid cells: the icon and label of each, then the screen its click starts and
	 * that screen's title.
	 */
	@Test
	public void serviceTabCellsShowTheirIconsAndOpenTheirScreens() throws Exception {
		login("2015001", "123456");
		LearningCenterActivity center = start(LearningCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearningCenterActivity.class));
		center.findViewById(R.id.learning_center_service).performClick();
		final GridView grid = (GridView) center.findViewById(R.id.service_function_grid_view);
		waitUntil(() -> grid.getChildCount() == 4);
		String[] icons = {"icon_service_query_score", "icon_service_query_exemption", "icon_service_query_recourse", "icon_service_query_study_progress"};
		String[] names = {"成绩查询", "免修查询", "重修查询", "网上学习成绩"};
		Class<?>[] screens = {LearningCenterServiceQueryScoreActivity.class, LearningCenterServiceQueryExemptionActivity.class,
				LearningCenterServiceQueryRecourseActivity.class, LearningCenterServiceQueryOnlineStudyActivity.class};
		for (int i = 0; i < 4; i++) {
			final ImageView icon = (ImageView) grid.getChildAt(i).findViewById(R.id.service_function_image);
			// The icon may not be set yet when the cell appears, so its drawable is awaited before
			// the cell is checked.
			waitUntil(() -> icon.getDrawable() != null);
			ServiceFunctionModel function = (ServiceFunctionModel) grid.getAdapter().getItem(i);
			int drawable = Integer.parseInt(function.getPictureUrl().substring("drawable://".length()));
			assertEquals(icons[i], center.getResources().getResourceEntryName(drawable));
			assertEquals(names[i], text(grid.getChildAt(i), R.id.service_function_text));

			// getNextStartedActivity takes the intent this click produced off the shadow's queue,
			// so each pass sees only its own cell's screen.
			grid.performItemClick(grid.getChildAt(i), i, i);
			Intent opened = shadowOf(center).getNextStartedActivity();
			assertEquals(screens[i].getName(), opened.getComponent().getClassName());
			// asSubclass turns the array's Class<?> into a Class of Activity so that start accepts
			// it. The screen is started from the captured intent, so its title comes from what the
			// cell sent.
			Activity screen = start(screens[i].asSubclass(Activity.class), opened);
			assertEquals(names[i], text(screen.getActionBar().getCustomView(), R.id.action_bar_title));
		}
	}

	/** Score text of each row. */
	private static String[] scores(ListView list) {
		// Reads only rows that are currently laid out, so callers wait for the row count first, as
		// tab does.
		String[] scores = new String[list.getChildCount()];
		for (int i = 0; i < scores.length; i++) {
			scores[i] = text(list.getChildAt(i), R.id.service_query_score_exam_score_text);
		}
		return scores;
	}

	/**
	 * On the current tab, rows without a score show a state text instead, and a not-yet-published
	 * row answers only with a toast. On the history tab, a scored row shows its number and status
	 * icon, and a click toasts the score.
	 */
	@Test
	public void scoresOfCurrentAndHistorySemesterShowScoreOrState() throws Exception {
		login("2015001", "123456");
		LearningCenterServiceQueryScoreActivity score = open(LearningCenterServiceQueryScoreActivity.class, 1, "成绩查询");
		ListView current = tab(score, 0, R.id.service_query_score_list_view, 3);
		assertEquals(Arrays.asList("未评教", "未评教", "未发布"), Arrays.asList(scores(current)));
		assertEquals("高等数学/C001", text(current.getChildAt(0), R.id.service_query_score_course_name_text));
		assertEquals("2024-2025学年第一学期", text(current.getChildAt(0), R.id.service_query_score_exam_semester_text));
		assertEquals("4", text(current.getChildAt(0), R.id.service_query_score_exam_credit_text));
		// Row 2 is the 未发布 row; clicking it shows the not-published tip instead of opening a
		// screen.
		click(current, 2);
		assertEquals(score.getString(R.string.service_query_score_tip_not_publish), lastToast());

		ListView history = tab(score, 1, R.id.service_query_score_list_view, 1);
		assertEquals("线性代数/C010", text(history.getChildAt(0), R.id.service_query_score_course_name_text));
		assertEquals("55", scores(history)[0]);
		// The status image is set some time after the row appears, hence the wait.
		final ImageView status = (ImageView) history.getChildAt(0).findViewById(R.id.service_query_score_exam_status_image);
		waitUntil(() -> status.getDrawable() != null);
		click(history, 0);
		assertEquals(score.getString(R.string.service_query_score_tip_published_score, "55"), lastToast());
		// A row that already has a score starts no evaluation screen for result.
		assertTrue(shadowOf(score).getNextStartedActivityForResult() == null);
	}

	/**
	 * Row 0 (C001) opens the evaluation screen for result. Submission is refused while an item is
	 * unscored and while the advice is blank. An accepted evaluation turns the row's 未评教 into the
	 * score, both on the open screen and on the server.
	 */
	@Test
	public void evaluatingACourseRefusesEmptyAdviceStoresItAndReleasesTheScore() throws Exception {
		login("2015001", "123456");
		LearningCenterServiceQueryScoreActivity score = open(LearningCenterServiceQueryScoreActivity.class, 1, "成绩查询");
		final ListView current = tab(score, 0, R.id.service_query_score_list_view, 3);
		click(current, 0);
		// The shadow keeps the intent that was started for result. The same intent is handed back
		// later with the result, so the score screen receives it as the answer to that request.
		ShadowActivity.IntentForResult opened = shadowOf(score).getNextStartedActivityForResult();
		assertEquals(LearningCenterServiceQueryScoreEvaluationActivity.class.getName(), opened.intent.getComponent().getClassName());
		final LearningCenterServiceQueryScoreEvaluationActivity evaluation = start(LearningCenterServiceQueryScoreEvaluationActivity.class, opened.intent);

		// C001's form is of type "input": a score bar for each item
		final ListView items = (ListView) evaluation.findViewById(R.id.service_query_score_evaluation_input_list_view);
		waitUntil(() -> items.isShown() && items.getChildCount() == 3);
		assertEquals("1、教学态度（20分）", text(items.getChildAt(0), R.id.service_query_score_evaluation_item_content));
		assertEquals("未评分", text(items.getChildAt(0), R.id.service_query_score_evaluation_item_score));
		View submit = evaluation.findViewById(R.id.service_query_score_evaluation_submit);
		// With no item scored, the toast names the first unscored item.
		submit.performClick();
		assertEquals("评教项【教学态度】未评分", lastToast());
		for (int i = 0; i < 3; i++) {
			View bar = items.getChildAt(i).findViewById(R.id.service_query_score_evaluation_score_seek_bar);
			// Each increase press raises an item by one point, so three presses from unscored give
			// 3分, as the assertion checks for every item.
			for (int n = 0; n < 3; n++) {
				bar.findViewById(R.id.increase_button).performClick();
			}
			assertEquals("3分", text(items.getChildAt(i), R.id.service_query_score_evaluation_item_score));
		}
		EditText advice = (EditText) evaluation.findViewById(R.id.service_query_score_evaluation_advice);
		// Advice of spaces only counts as empty and is refused.
		advice.setText("   ");
		submit.performClick();
		assertEquals("请填写意见或是建议", lastToast());

		advice.setText("讲解清楚，例题丰富");
		submit.performClick();
		// The latest dialog may be null or a different dialog at first, so the wait checks both
		// that one exists and that it holds course_evaluation_success_btn.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.course_evaluation_success_btn) != null);
		Dialog success = ShadowDialog.getLatestDialog();
		success.findViewById(R.id.course_evaluation_success_btn).performClick();
		waitUntil(evaluation::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(evaluation).getResultCode());
		// The shadowed activities do not pass results to each other, so the evaluation's result
		// intent is given to the score screen by hand. After that, row 0 shows 92.
		shadowOf(score).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(evaluation).getResultIntent());
		waitUntil(() -> "92".equals(scores(current)[0]));

		// the server holds the evaluation: the score screen opened again shows the score
		LearningCenterServiceQueryScoreActivity again = open(LearningCenterServiceQueryScoreActivity.class, 1, "成绩查询");
		// Only row 0 changed; the other two rows keep their states.
		assertEquals(Arrays.asList("92", "未评教", "未发布"), Arrays.asList(scores(tab(again, 0, R.id.service_query_score_list_view, 3))));
	}

	/**
	 * Row 1's form is of type select: the input list is hidden, and each item offers four radio
	 * options, of which one stays checked.
	 */
	@Test
	public void selectFormOffersTheOptionsAndSendsTheChosenOnes() throws Exception {
		login("2015001", "123456");
		LearningCenterServiceQueryScoreActivity score = open(LearningCenterServiceQueryScoreActivity.class, 1, "成绩查询");
		click(tab(score, 0, R.id.service_query_score_list_view, 3), 1);
		ShadowActivity.IntentForResult opened = shadowOf(score).getNextStartedActivityForResult();
		final LearningCenterServiceQueryScoreEvaluationActivity evaluation = start(LearningCenterServiceQueryScoreEvaluationActivity.class, opened.intent);
		final ListView items = (ListView) evaluation.findViewById(R.id.service_query_score_evaluation_select_list_view);
		waitUntil(() -> items.isShown() && items.getChildCount() == 3);
		assertEquals(View.GONE, evaluation.findViewById(R.id.service_query_score_evaluation_input_list_view).getVisibility());
		for (int i = 0; i < 3; i++) {
			ViewGroup options = (ViewGroup) items.getChildAt(i).findViewById(R.id.service_query_score_evaluation_option_group);
			assertEquals(4, options.getChildCount());
			assertEquals("非常满意", ((RadioButton) options.getChildAt(0)).getText().toString());
			// Checking option 0 and then option i+1 must leave option 0 unchecked, so each item
			// keeps a single choice; items 0, 1 and 2 end on options 1, 2 and 3.
			options.getChildAt(0).performClick();
			options.getChildAt(i + 1).performClick();
			assertFalse(((RadioButton) options.getChildAt(0)).isChecked());
		}
		((EditText) evaluation.findViewById(R.id.service_query_score_evaluation_advice)).setText("很好");
		evaluation.findViewById(R.id.service_query_score_evaluation_submit).performClick();
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.course_evaluation_success_btn) != null);
		// Dismissing the success dialog, rather than pressing its button, still finishes the
		// screen with RESULT_OK.
		ShadowDialog.getLatestDialog().dismiss();
		waitUntil(evaluation::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(evaluation).getResultCode());
	}

	/**
	 * Online study scores: the current semester has two courses, with C001 checked in detail, and
	 * the history semester has one course.
	 */
	@Test
	public void onlineStudyOfCurrentAndHistorySemester() throws Exception {
		login("2015001", "123456");
		LearningCenterServiceQueryOnlineStudyActivity study = open(LearningCenterServiceQueryOnlineStudyActivity.class, 4, "网上学习成绩");
		ListView current = tab(study, 0, R.id.service_query_online_study_list_view, 2);
		View c001 = current.getChildAt(0);
		assertEquals("高等数学/C001", text(c001, R.id.service_query_online_study_course));
		assertEquals("50", text(c001, R.id.service_query_online_study_score));
		assertEquals("95", text(c001, R.id.service_query_online_study_first_score));
		assertEquals("88", text(c001, R.id.service_query_online_study_second_score));
		assertEquals("90", text(c001, R.id.service_query_online_study_third_score));
		assertEquals("未提交", text(c001, R.id.service_query_online_study_fourth_score));
		assertEquals("20.5", text(c001, R.id.service_query_online_study_convert_score));
		assertEquals("大学英语/C002", text(current.getChildAt(1), R.id.service_query_online_study_course));

		ListView history = tab(study, 1, R.id.service_query_online_study_list_view, 1);
		assertEquals("线性代数/C010", text(history.getChildAt(0), R.id.service_query_online_study_course));
		assertEquals("100", text(history.getChildAt(0), R.id.service_query_online_study_score));
		assertEquals("20.3", text(history.getChildAt(0), R.id.service_query_online_study_convert_score));
	}

	/**
	 * The same wait as tab, for screens with a single list and no tabs.
	 */
	private static ListView list(Activity activity, int listId, int rows) throws Exception {
		final ListView list = (ListView) activity.findViewById(listId);
		waitUntil(() -> list.isShown() && list.getChildCount() == rows);
		return list;
	}

	@Test
	public void retakeApplicationsWithReviewStatusAndResult() throws Exception {
		login("2015001", "123456");
		LearningCenterServiceQueryRecourseActivity recourse = open(LearningCenterServiceQueryRecourseActivity.class, 3, "重修查询");
		View row = list(recourse, R.id.service_query_recourse_list_view, 1).getChildAt(0);
		// The apply date is shown through a formatted string resource, so the expected text is
		// built from that same resource.
		assertEquals(recourse.getString(R.string.service_query_recourse_apply_date, "2024-09-10"), text(row, R.id.service_query_recourse_apply_date));
		assertEquals("线性代数/C010", text(row, R.id.service_query_recourse_course));
		assertEquals("已审核", text(row, R.id.service_query_recourse_review_status));
		assertEquals("审核通过", text(row, R.id.service_query_recourse_review_result));
		// A passed review is coloured green, while the refused exemption in the next test is
		// coloured red.
		assertEquals(recourse.getResources().getColor(R.color.green), ((TextView) row.findViewById(R.id.service_query_recourse_review_result)).getCurrentTextColor());
		assertEquals("2024-09-15", text(row, R.id.service_query_recourse_review_date));
		assertEquals("200元", text(row, R.id.service_query_recourse_retake_cost));
		assertEquals("线性代数重修1班", text(row, R.id.service_query_recourse_retake_class));
		assertEquals("2024-2025学年第一学期", text(row, R.id.service_query_recourse_retake_semester));
	}

	@Test
	public void exemptionApplicationsWithReviewStatusAndResult() throws Exception {
		login("2015001", "123456");
		LearningCenterServiceQueryExemptionActivity exemption = open(LearningCenterServiceQueryExemptionActivity.class, 2, "免修查询");
		ListView list = list(exemption, R.id.service_query_exemption_list_view, 2);
		View pending = list.getChildAt(0);
		assertEquals("计算机基础/C003", text(pending, R.id.service_query_exemption_course));
		assertEquals("待审核", text(pending, R.id.service_query_exemption_review_status));
		// A pending application has no result yet, so its result text is empty.
		assertEquals("", text(pending, R.id.service_query_exemption_review_result));
		View refused = list.getChildAt(1);
		assertEquals("大学英语/C002", text(refused, R.id.service_query_exemption_course));
		assertEquals("已审核", text(refused, R.id.service_query_exemption_review_status));
		assertEquals("审核不通过", text(refused, R.id.service_query_exemption_review_result));
		assertEquals(exemption.getResources().getColor(R.color.red), ((TextView) refused.findViewById(R.id.service_query_exemption_review_result)).getCurrentTextColor());
		assertEquals("2024-09-08", text(refused, R.id.service_query_exemption_review_date));
	}
}
