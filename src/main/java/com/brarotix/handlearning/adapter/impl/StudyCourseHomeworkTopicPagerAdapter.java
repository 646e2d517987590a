/*
 * Builds one ViewPager page per homework question. Each page shows the title with its score, the
 * difficulty, the HTML content and a group of option buttons chosen by topic type: a RadioGroup
 * for single-choice and true/false questions, and a vertical LinearLayout of check boxes for
 * multiple-choice ones. Built pages are cached in an array indexed by position, so instantiateItem
 * reattaches a page instead of inflating it again, and its checked buttons survive swiping away.
 * One listener per page writes the checked option tags back into the question model's submit
 * answer. It calls the activity's updateHomeworkTopicProgress only when a question moves between
 * answered and unanswered. notifyDataSetChanged drops the cache, and clearAllAnswer unchecks the
 * buttons on the pages that are cached.
 */
package com.brarotix.handlearning.adapter.impl;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterCourseHomeworkActivity;
import com.brarotix.handlearning.model.StudyCourseHomeworkTopicInfoModel;
import com.brarotix.handlearning.model.StudyCourseHomeworkTopicItemInfoModel;
import com.brarotix.handlearning.utils.CommonUtils;

import java.util.List;

/**
 * 班课作业Pager适配器
 * 
 */
public class StudyCourseHomeworkTopicPagerAdapter extends PagerAdapter {

	private LearningCenterCourseHomeworkActivity activity;
	private List<StudyCourseHomeworkTopicInfoModel> homeworkTopicInfoList;
	/**
	 * Cache of built pages, one slot per question, sized from the list. After the list changes,
	 * notifyDataSetChanged must be called so the array is resized before instantiateItem indexes
	 * into it.
	 */
	private View[] homeworkTopicViews;

	public StudyCourseHomeworkTopicPagerAdapter(LearningCenterCourseHomeworkActivity activity, List<StudyCourseHomeworkTopicInfoModel> homeworkTopicInfoList) {
		this.activity = activity;
		this.homeworkTopicInfoList = homeworkTopicInfoList;
		this.homeworkTopicViews = new View[homeworkTopicInfoList.size()];
	}

	// -------------------------------------------------------------
	// ViewPager Adapter
	// -------------------------------------------------------------

	@Override
	public int getCount() {
		return this.homeworkTopicInfoList.size();
	}

	/**
	 * Only detaches the page from the pager. The view stays in homeworkTopicViews, so returning to
	 * this position reuses it with its buttons still checked.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object != null) {
			container.removeView((View) object);
		}
	}

	@Override
	public void notifyDataSetChanged() {
		// A fresh array forgets every cached page, so each position is rebuilt from its model the
		// next time it is instantiated.
		this.homeworkTopicViews = new View[this.homeworkTopicInfoList.size()];
		super.notifyDataSetChanged();
	}

	/**
	 * Walks only the cached pages; a null slot is skipped and that question's model keeps its
	 * answer. Unchecking fires the shared listener, which resets the submit answer to null and
	 * refreshes progress. For a RadioGroup, clearCheck unchecks the answered button. For check
	 * boxes, the answer becomes null once the last checked box is cleared.
	 */
	public void clearAllAnswer() {
		for (View view : this.homeworkTopicViews) {
			if (view != null) {
				ViewGroup container = (ViewGroup) view.findViewById(R.id.homework_topic_item_container);
				// The first child is the option group added by getViewByPosition. A page with no
				// option list or an unrecognised topic type has no child and is skipped.
				if (container.getChildCount() > 0) {
					container = (ViewGroup) container.getChildAt(0);
					if (container instanceof RadioGroup) {
						((RadioGroup) container).clearCheck();
					} else {
						for (int i = 0; i < container.getChildCount(); i++) {
							((CompoundButton) container.getChildAt(i)).setChecked(false);
						}
					}
				}
			}
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A cached page still attached to another parent is removed from it first, because addView
		// throws if the child already has a parent. If it is already in this container, nothing is
		// added.
		if (this.homeworkTopicViews[position] != null) {
			View view = this.homeworkTopicViews[position];
			ViewParent parent = view.getParent();
			if (parent != null) {
				if (parent != container) {
					((ViewGroup) parent).removeView(view);
					container.addView(view);
				}
			} else {
				container.addView(view);
			}
			return view;
		}

		// getViewByPosition adds the new page to the pager itself, so this method does not call
		// addView again on this path.
		View view = this.getViewByPosition(position, container, this.homeworkTopicInfoList.get(position));
		this.homeworkTopicViews[position] = view;
		return view;
	}

	/**
	 * Inflates a page and fills it from the model; the title numbers from one, so position 0 with
	 * score 5 reads 第1题（5分）. The option group it builds must be the first child of
	 * homework_topic_item_container, because both the listener and clearAllAnswer read child 0.
	 */
	protected View getViewByPosition(int position, ViewGroup pager, final StudyCourseHomeworkTopicInfoModel data) {
		// 构建
		View homeworkTopicItemView = View.inflate(this.activity, R.layout.layout_study_course_homework_topic_item, null);
		// 标题
		TextView homeworkTopicTitleText = (TextView) homeworkTopicItemView.findViewById(R.id.homework_topic_title_text);
		TextView homeworkTopicDifficultyText = (TextView) homeworkTopicItemView.findViewById(R.id.homework_topic_difficulty_text);
		TextView homeworkTopicContentText = (TextView) homeworkTopicItemView.findViewById(R.id.homework_topic_content_text);
		// 内容
		final ViewGroup homeworkTopicItemContainer = (ViewGroup) homeworkTopicItemView.findViewById(R.id.homework_topic_item_container);
		// 标题
		homeworkTopicTitleText.setText("第" + (position + 1) + "题（" + (data.getTopicScore()) + "分）");
		// 难易度
		homeworkTopicDifficultyText.setText("难易度：" + data.getTopicDifficulty());
		// 内容
		CommonUtils.loadHTMLFromText(this.activity, homeworkTopicContentText, data.getTopicContent());
		// 选项列表
		List<StudyCourseHomeworkTopicItemInfoModel> topicItemList = data.getTopicItemList();
		// 选项监听器
		CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
			// Radio buttons report their own tag as the answer. Any other button makes the
			// listener rebuild the answer from every check box in the group.
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// 判断按钮
				if (buttonView instanceof RadioButton) {
					// Only the button being checked counts. The sibling's matching uncheck event
					// in the RadioGroup is ignored; clearCheck on the answered button clears it.
					if (isChecked) {
						// 单选一定是有值的
						String answer = data.getSubmitAnswer();
						// The previous answer is read before it is overwritten. Progress is
						// refreshed only for the first answer; switching from one option to
						// another leaves the answered count unchanged.
						data.setSubmitAnswer((String) buttonView.getTag());
						// 第一次回答题目
						if (answer == null) {
							StudyCourseHomeworkTopicPagerAdapter.this.activity.updateHomeworkTopicProgress();
						}
					} else if (buttonView.getTag().equals(data.getSubmitAnswer())) {
						// The button holding the answer was unchecked with no sibling checked in
						// its place. The question now counts as unanswered, so progress is
						// refreshed.
						data.setSubmitAnswer(null);
						StudyCourseHomeworkTopicPagerAdapter.this.activity.updateHomeworkTopicProgress();
					}
				}
				// 判断按钮
				else {
					// 判断子控件
					if (homeworkTopicItemContainer.getChildCount() > 0) {
						// The answer is rebuilt in display order, not click order. Checking the
						// boxes tagged C and then A gives A|C.
						ViewGroup container = (ViewGroup) homeworkTopicItemContainer.getChildAt(0);
						StringBuffer answerBuffer = new StringBuffer();
						for (int i = 0; i < container.getChildCount(); i++) {
							CompoundButton checkable = (CompoundButton) container.getChildAt(i);
							// 选中的标记
							if (checkable.isChecked()) {
								if (answerBuffer.length() != 0) {
									answerBuffer.append("|");
								}
								answerBuffer.append((String) checkable.getTag());
							}
						}
						// 之前没有做过选项
						if (data.getSubmitAnswer() == null) {
							// 当前做了选项
							if (answerBuffer.length() != 0) {
								// The question moves from unanswered to answered, so progress is
								// refreshed. An empty buffer here means nothing changed.
								data.setSubmitAnswer(answerBuffer.toString());
								StudyCourseHomeworkTopicPagerAdapter.this.activity.updateHomeworkTopicProgress();
							}
						}
						// 之前做过选项
						else {
							// 当前没有选项
							if (answerBuffer.length() == 0) {
								// The last box was unchecked, so the question returns to
								// unanswered and progress is refreshed.
								data.setSubmitAnswer(null);
								StudyCourseHomeworkTopicPagerAdapter.this.activity.updateHomeworkTopicProgress();
							}
							// 当前做了选项
							else {
								// The question was already answered and still is. Only the stored
								// string changes, so progress is not refreshed.
								data.setSubmitAnswer(answerBuffer.toString());
							}
						}
					}
				}
			}
		};
		// 选项
		if (topicItemList != null) {
			// One LayoutParams instance is shared by every option button on this page, giving full
			// width and wrapping height.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// 单选题
			if ("DANXUAN".equals(data.getTopicType())) {
				// A RadioGroup keeps one option checked at a time. Checking a new button unchecks
				// the old one, and the listener ignores that unchecking event.
				RadioGroup container = new RadioGroup(this.activity);
				container.setOrientation(LinearLayout.VERTICAL);
				for (StudyCourseHomeworkTopicItemInfoModel itemInfo : topicItemList) {
					RadioButton radioButton = new RadioButton(this.activity);
					radioButton.setTextAppearance(this.activity, R.style.StudyCourseHomeworkRadioButtonStyle);
					radioButton.setButtonDrawable(R.drawable.bg_study_course_homework_radio_button);
					// 选项留空
					radioButton.setPadding(this.activity.getResources().getDimensionPixelSize(R.dimen.study_course_homework_option_padding_gap), this.activity.getResources().getDimensionPixelSize(R.dimen.study_course_homework_option_padding_top), 0,
							this.activity.getResources().getDimensionPixelSize(R.dimen.study_course_homework_option_padding_bottom));
					// 获取值
					radioButton.setTag(itemInfo.getTopicOption());
					// 选择选项
					CommonUtils.loadHTMLFromText(this.activity, radioButton, itemInfo.getTopicOption() + "、" + itemInfo.getTopicOptionContent());
					container.addView(radioButton, layoutParams);
					radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
				}
				homeworkTopicItemContainer.addView(container);
			}
			// 多选题
			else if ("DUOXUAN".equals(data.getTopicType())) {
				// A plain LinearLayout leaves the boxes independent, so any number can be checked.
				// Their tags are joined with "|" by the listener.
				LinearLayout container = new LinearLayout(this.activity);
				container.setOrientation(LinearLayout.VERTICAL);
				for (StudyCourseHomeworkTopicItemInfoModel itemInfo : topicItemList) {
					CheckBox checkBox = new CheckBox(this.activity);
					checkBox.setTextAppearance(this.activity, R.style.StudyCourseHomeworkCheckBoxStyle);
					checkBox.setButtonDrawable(R.drawable.bg_study_course_homework_checkbox);
					// 选项留空
					checkBox.setPadding(this.activity.getResources().getDimensionPixelSize(R.dimen.study_course_homework_option_padding_gap), this.activity.getResources().getDimensionPixelSize(R.dimen.study_course_homework_option_padding_top), 0,
							this.activity.getResources().getDimensionPixelSize(R.dimen.study_course_homework_option_padding_bottom));
					// 获取值
					checkBox.setTag(itemInfo.getTopicOption());
					// 选择选项
					CommonUtils.loadHTMLFromText(this.activity, checkBox, itemInfo.getTopicOption() + "、" + itemInfo.getTopicOptionContent());
					container.addView(checkBox, layoutParams);
					checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
				}
				homeworkTopicItemContainer.addView(container);
			}
			// 判断类题目
			else if ("PANDUAN".equals(data.getTopicType())) {
				// True/false options are built like single-choice ones, but each label shows only
				// the option content, without the option letter prefix.
				RadioGroup container = new RadioGroup(this.activity);
				container.setOrientation(LinearLayout.VERTICAL);
				for (StudyCourseHomeworkTopicItemInfoModel itemInfo : topicItemList) {
					RadioButton radioButton = new RadioButton(this.activity);
					radioButton.setTextAppearance(this.activity, R.style.StudyCourseHomeworkRadioButtonStyle);
					radioButton.setButtonDrawable(R.drawable.bg_study_course_homework_radio_button);
					// 选项留空
					radioButton.setPadding(this.activity.getResources().getDimensionPixelSize(R.dimen.study_course_homework_option_padding_gap), this.activity.getResources().getDimensionPixelSize(R.dimen.study_course_homework_option_padding_top), 0,
							this.activity.getResources().getDimensionPixelSize(R.dimen.study_course_homework_option_padding_bottom));
					// 获取值
					radioButton.setTag(itemInfo.getTopicOption());
					// 选择选项
					CommonUtils.loadHTMLFromText(this.activity, radioButton, itemInfo.getTopicOptionContent());
					container.addView(radioButton, layoutParams);
					radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
				}
				homeworkTopicItemContainer.addView(container);
			}
		}
		// 容器
		pager.addView(homeworkTopicItemView);
		return homeworkTopicItemView;
	}

}
