/*
 * Tests the homework of an enrolled course against the server's fixed data. It covers the list's
 * states and which rows may open, answering topics in the pager with the progress bar, and the
 * preview grid and its jump back. It also covers submitting, the scores the server keeps, redoing,
 * and the new state handed back to the list. The helpers find pages by topic title, options by
 * index and action bar buttons by text, and they send a request the app's way to read what the
 * server stored.
 */
package com.brarotix.handlearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarotix.handlearning.activity.LearningCenterCourseHomeworkActivity;
import com.brarotix.handlearning.activity.LearningCenterCourseHomeworkPreviewActivity;
import com.brarotix.handlearning.activity.LearningCenterStudyCourseActivity;
import com.brarotix.handlearning.adapter.impl.StudyCourseHomeworkTopicPagerAdapter;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.StudyCourseHomeworkInfoModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Issue 4: the homework of an enrolled course: the list with its states, answering, the preview, submitting and
 * redoing.
 */
@Config(qualifiers = "w360dp-h1280dp") // a tall phone: every row of the lists shows
public class HomeworkTest extends AppTestCase {

	/** The course's Homework tab, once its list has come. */
	private static ListView homeworkList(LearningCenterStudyCourseActivity course) throws Exception {
		// Tab 1 is the homework tab, and its list fills only after the reply, so the wait is for
		// the first row.
		StudyCourseTest.tab(course, 1);
		final ListView list = (ListView) course.findViewById(R.id.study_course_homework_list_view);
		waitUntil(() -> list.getChildCount() > 0);
		return list;
	}

	@Test
	public void homeworkListShowsStatesRefusesClosedOrUnsupportedAndOpensAnOpenOne() throws Exception {
		login("2015001", "123456");
		LearningCenterStudyCourseActivity course = StudyCourseTest.openCourse("高等数学", false).get();
		ListView list = homeworkList(course);
		// The three rows for this user and course are one open item, one not yet open and one of a
		// type the app refuses, as the toasts below show.
		assertEquals(3, list.getChildCount());
		assertEquals("第一章 函数与极限 平时作业", text(list.getChildAt(0), R.id.homework_title_text));
		assertEquals("未做", text(list.getChildAt(0), R.id.homework_state_text));
		assertEquals("平时作业", text(list.getChildAt(0), R.id.homework_type_text));
		assertEquals("期末大作业", text(list.getChildAt(2), R.id.homework_type_text));
		assertEquals("作业类型：主观题", text(list.getChildAt(2), R.id.homework_topic_type_text));

		click(list, 1);
		assertEquals("没有到做作业时间！", lastToast());
		click(list, 2);
		assertEquals("移动端上暂不支持做此类型的作业！", lastToast());
		// Neither refused row may start the homework screen, so the queue is still empty here.
		assertTrue(shadowOf(course).getNextStartedActivityForResult() == null);
		click(list, 0);
		// The homework model travels in the intent's extras under its class name.
		ShadowActivity.IntentForResult opened = shadowOf(course).getNextStartedActivityForResult();
		assertEquals(LearningCenterCourseHomeworkActivity.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals("H001", ((StudyCourseHomeworkInfoModel) opened.intent.getSerializableExtra(
				StudyCourseHomeworkInfoModel.class.getName())).getHomeworkId());

		// last semester's homework, past due and never done
		LearningCenterStudyCourseActivity past = StudyCourseTest.openCourse("线性代数", true).get();
		ListView pastList = homeworkList(past);
		// An expired row shows its marker image; tapping it is refused because it has no answer
		// record.
		assertEquals(View.VISIBLE, pastList.getChildAt(0).findViewById(R.id.homework_expired_image).getVisibility());
		click(pastList, 0);
		assertEquals("作业已过期并且没有任何做题记录！", lastToast());
	}

	/** The page of the pager showing topic n (1-based). */
	private static View page(ViewPager pager, int n) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The pager's children are kept in the order the pages were added, not by position, so
			// the page is found by its title prefix, such as 第2题 for n = 2.
			if (text(pager.getChildAt(i), R.id.homework_topic_title_text).startsWith("第" + n + "题")) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page for topic " + n);
	}

	/** The option (0-based) of topic n. */
	private static View option(ViewPager pager, int n, int index) {
		ViewGroup container = (ViewGroup) page(pager, n).findViewById(R.id.homework_topic_item_container);
		// The container's first child holds the options, so index 1 is the second option, B for a
		// single choice.
		return ((ViewGroup) container.getChildAt(0)).getChildAt(index);
	}

	/** The view on the right of the action bar with that text ("提交", "重做"). */
	private static View barButton(Activity activity, String title) {
		ViewGroup right = (ViewGroup) activity.getActionBar().getCustomView().findViewById(R.id.action_bar_group_right);
		for (int i = 0; i < right.getChildCount(); i++) {
			if (right.getChildAt(i) instanceof TextView && title.equals(((TextView) right.getChildAt(i)).getText().toString())) {
				return right.getChildAt(i);
			}
		}
		throw new AssertionError("no " + title);
	}

	private static int progress(Activity homework) {
		return ((ProgressBar) homework.findViewById(R.id.homework_topic_progress_bar)).getProgress();
	}

	/** A request as the app signs and sends it; returns the record. */
	private static JSONObject post(HttpRequestInfo info, String template, Map<String, Object> params) throws Exception {
		final JSONObject[] reply = new JSONObject[1];
		// A one-element array carries the reply out of the anonymous callback; only onSuccess is
		// handled, so a failed request leaves it null and waitUntil fails when its time runs out.
		HttpRequest.postRegexForResult(info, template, params, new HttpRequestResult() {
			@Override
			public void onSuccess(JSONObject record, String message) {
				reply[0] = record;
			}
		});
		waitUntil(() -> reply[0] != null);
		return reply[0];
	}

	/** The server's HOMEWORK_LIST entry of a homework for 2015001. */
	private static JSONObject serverState(String courseId, String homeworkId) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", "2015001");
		params.put("courseId", courseId);
		// Reads the list through the same request the app makes, so the assertions see what the
		// server stored after the submit.
		JSONArray list = post(HttpRequestInfo.HOMEWORK_LIST, "functionCode=$&platformCodeKey=$&loginId=$&courseId=$", params)
				.getJSONArray("homeworkList");
		for (int i = 0; i < list.length(); i++) {
			if (homeworkId.equals(list.getJSONObject(i).getString("homeworkId"))) {
				return list.getJSONObject(i);
			}
		}
		throw new AssertionError(homeworkId);
	}

	@Test
	public void answerPreviewSubmitRedoAndReturnTheNewStateToTheList() throws Exception {
		login("2015001", "123456");
		LearningCenterStudyCourseActivity course = StudyCourseTest.openCourse("高等数学", false).get();
		ListView list = homeworkList(course);
		click(list, 0);
		ShadowActivity.IntentForResult opened = shadowOf(course).getNextStartedActivityForResult();
		final LearningCenterCourseHomeworkActivity homework = Robolectric.buildActivity(
				LearningCenterCourseHomeworkActivity.class, opened.intent).setup().get();
		final ViewPager pager = (ViewPager) homework.findViewById(R.id.homework_topic_pager);
		// Pages exist only after the topic reply; both the count and a child must be there before
		// any option can be found.
		waitUntil(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
		assertEquals("第一章 函数与极限 平时作业（共3题）", text(homework, R.id.homework_title_text));
		// Submit is hidden while nothing is answered.
		assertEquals(View.GONE, barButton(homework, "提交").getVisibility());

		option(pager, 1, 1).performClick(); // 单选 B
		// Progress is answered topics over three as a whole percent: 1 of 3 gives 33, 2 gives 66
		// and 3 gives 100.
		assertEquals(33, progress(homework));
		((StudyCourseHomeworkTopicPagerAdapter) pager.getAdapter()).clearAllAnswer();
		assertEquals(0, progress(homework));
		option(pager, 1, 1).performClick();
		homework.findViewById(R.id.homework_next_topic_button).performClick();
		assertEquals(1, pager.getCurrentItem());
		option(pager, 2, 2).performClick(); // 多选 C, then A: sent as "A|C"
		option(pager, 2, 0).performClick();
		assertEquals(66, progress(homework));

		// the preview shows what is answered and jumps to the topic chosen
		homework.findViewById(R.id.homework_topic_preview_image).performClick();
		ShadowActivity.IntentForResult previewIntent = shadowOf(homework).getNextStartedActivityForResult();
		LearningCenterCourseHomeworkPreviewActivity preview = Robolectric.buildActivity(
				LearningCenterCourseHomeworkPreviewActivity.class, previewIntent.intent).setup().get();
		GridView grid = (GridView) preview.findViewById(R.id.homework_preview_grid_view);
		assertEquals("B", text(grid.getChildAt(0), R.id.homework_topic_state_text));
		// The preview lists a multiple choice's letters in order, so C then A shows as AC.
		assertEquals("AC", text(grid.getChildAt(1), R.id.homework_topic_state_text));
		assertEquals("未答", text(grid.getChildAt(2), R.id.homework_topic_state_text));
		// Choosing a topic in the grid finishes the preview with a result.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertTrue(preview.isFinishing());
		// receiveResult hands that result to the homework screen, which turns the pager to the
		// chosen topic: index 2 for the third.
		shadowOf(homework).receiveResult(previewIntent.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
		assertEquals(2, pager.getCurrentItem());

		option(pager, 3, 1).performClick(); // 判断 错误 (the answer is 正确)
		assertEquals(100, progress(homework));
		barButton(homework, "提交").performClick();
		final View history = homework.findViewById(R.id.homework_history_layer);
		final ListView historyList = (ListView) homework.findViewById(R.id.homework_history_topic_list);
		// Four rows: a summary first, then one per topic; the score reply arrives asynchronously.
		waitUntil(() -> history.getVisibility() == View.VISIBLE && historyList.getChildCount() == 4);
		assertEquals("最高分：70.0 分", text(historyList.getChildAt(0), R.id.homework_history_max_score_text));
		assertEquals("本次得分：70.0 分", text(historyList.getChildAt(0), R.id.homework_history_score_text));
		assertEquals("得分：30.0分", text(historyList.getChildAt(2), R.id.homework_topic_score_text));
		assertEquals("得分：0.0分", text(historyList.getChildAt(3), R.id.homework_topic_score_text));
		// C001 is the course of 高等数学 and H001 the row opened above.
		JSONObject stored = serverState("C001", "H001");
		assertTrue(stored.getBoolean("hasBeenDone"));
		assertEquals(70D, stored.getDouble("lastScore"), 0D);

		// below 100 while open: redo shows the topics again, unanswered
		barButton(homework, "重做").performClick();
		assertEquals(View.GONE, history.getVisibility());
		assertEquals(View.VISIBLE, homework.findViewById(R.id.homework_layer).getVisibility());
		assertEquals(0, pager.getCurrentItem());
		// the topics set again while pages show: paging away and back leaves one page a topic
		pager.getAdapter().notifyDataSetChanged();
		pager.setCurrentItem(2, false);
		pager.setCurrentItem(0, false);
		// At item 0 the pager keeps only pages 0 and 1, so two children show that no stale page
		// stayed after the data change.
		assertEquals(2, pager.getChildCount());

		homework.onBackPressed();
		assertTrue(homework.isFinishing());
		// The homework's result goes back to the course screen, after which row 0 shows the new
		// score.
		shadowOf(course).receiveResult(opened.intent, shadowOf(homework).getResultCode(), shadowOf(homework).getResultIntent());
		waitUntil(() -> "70.0分".equals(text(list.getChildAt(0), R.id.homework_state_text)));
	}
}
