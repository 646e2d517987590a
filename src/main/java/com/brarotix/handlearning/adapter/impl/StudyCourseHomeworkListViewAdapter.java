/*
 * Builds the rows of a course's homework list and turns each homework's coded string fields into
 * labels. The status area depends first on whether the homework has been done. Done homework shows
 * a grading state taken from its check type. Undone homework shows either an expired image or a
 * "未做" badge. The homework type, topic type and answer-display codes are then each mapped from
 * short numeric strings to fixed text, with a fallback label for any other value, null included.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.StudyCourseHomeworkInfoModel;

import java.util.List;

public class StudyCourseHomeworkListViewAdapter extends DefaultAbstractAdapter<StudyCourseHomeworkInfoModel> {
    public StudyCourseHomeworkListViewAdapter(Context context, List<StudyCourseHomeworkInfoModel> homeworkInfoList) {
        super(context, homeworkInfoList);
    }

    /**
     * Keeps the row's child views in the tag so that recycled rows are rebound without lookups.
     */
    final class ViewHolder {
        TextView homeworkStateText;
        TextView homeworkTypeText;
        TextView homeworkTitleText;
        TextView homeworkDateText;
        TextView homeworkTopicTypeText;
        TextView homeworkShowAnswerTypeText;
        ImageView homeworkExpiredImage;
    }

    @Override
    protected View getViewByLocation(int location, View convertView, ViewGroup viewGroup, StudyCourseHomeworkInfoModel item) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_study_course_homework_list_view, null);
            holder = new ViewHolder();
            holder.homeworkStateText = (TextView) convertView.findViewById(R.id.homework_state_text);
            holder.homeworkTypeText = (TextView) convertView.findViewById(R.id.homework_type_text);
            holder.homeworkTitleText = (TextView) convertView.findViewById(R.id.homework_title_text);
            holder.homeworkDateText = (TextView) convertView.findViewById(R.id.homework_date_text);
            holder.homeworkTopicTypeText = (TextView) convertView.findViewById(R.id.homework_topic_type_text);
            holder.homeworkShowAnswerTypeText = (TextView) convertView.findViewById(R.id.homework_show_answer_type_text);
            holder.homeworkExpiredImage = (ImageView) convertView.findViewById(R.id.homework_expired_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Done homework always shows the status text and hides the expired image, because a
        // recycled row may come from an expired, undone entry.
        if (item.isHasBeenDone()) {
            holder.homeworkStateText.setVisibility(View.VISIBLE);
            holder.homeworkExpiredImage.setVisibility(View.GONE);
            // Check type "0" gives a yellow "未批改" badge with a waiting icon, "1" shows the high
            // score, and "2" gives a red "被驳回" badge with a reject icon.
            if ("0".equals(item.getCheckType())) {
                holder.homeworkStateText.setBackgroundColor(getContext().getResources().getColor(R.color.yellow));
                holder.homeworkStateText.setText("未批改");
                holder.homeworkStateText.setTextColor(getContext().getResources().getColor(R.color.white));
                holder.homeworkStateText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_homework_wait), null, null, null);
            } else if ("1".equals(item.getCheckType())) {
                holder.homeworkStateText.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                holder.homeworkStateText.setText(item.getHighScore() + "分");
                // A score of 60 or more is green and a lower one is red: 60 shows green, 59 shows
                // red.
                if (item.getHighScore() >= 60) {
                    holder.homeworkStateText.setTextColor(getContext().getResources().getColor(R.color.green));
                } else {
                    holder.homeworkStateText.setTextColor(getContext().getResources().getColor(R.color.red));
                }
                // The icon is cleared because a recycled row may still carry the waiting or reject
                // icon.
                holder.homeworkStateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if ("2".equals(item.getCheckType())) {
                holder.homeworkStateText.setBackgroundColor(getContext().getResources().getColor(R.color.red));
                holder.homeworkStateText.setText("被驳回");
                holder.homeworkStateText.setTextColor(getContext().getResources().getColor(R.color.white));
                holder.homeworkStateText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_homework_reject), null, null, null);
            } else {
                // Any other check type blanks the badge, leaving a transparent background, no text
                // and no icon.
                holder.homeworkStateText.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                holder.homeworkStateText.setText(null);
                holder.homeworkStateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            // Only an expired value of exactly "2" counts as expired here; null or any other value
            // falls through to the "未做" badge.
            if ("2".equals(item.getExpired())) {
                holder.homeworkStateText.setVisibility(View.GONE);
                holder.homeworkExpiredImage.setVisibility(View.VISIBLE);
            } else {
                holder.homeworkStateText.setVisibility(View.VISIBLE);
                holder.homeworkExpiredImage.setVisibility(View.GONE);
                // The undone badge sets its background, text, color and icon again, since the
                // recycled row may have held any graded state.
                holder.homeworkStateText.setBackgroundColor(getContext().getResources().getColor(R.color.theme));
                holder.homeworkStateText.setText("未做");
                holder.homeworkStateText.setTextColor(getContext().getResources().getColor(R.color.white));
                holder.homeworkStateText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_homework_cando), null, null, null);
            }
        }
        // A null or unknown homework type shows "未知作业类型", so a recycled row never keeps its
        // previous label.
        if ("0".equals(item.getHomeworkType())) {
            holder.homeworkTypeText.setText("平时作业");
        } else if ("1".equals(item.getHomeworkType())) {
            holder.homeworkTypeText.setText("期末大作业");
        } else if ("2".equals(item.getHomeworkType())) {
            holder.homeworkTypeText.setText("补考大作业");
        } else {
            holder.homeworkTypeText.setText("未知作业类型");
        }
        holder.homeworkTitleText.setText(item.getHomeworkTitle());
        // Start and end dates are joined as given, with no formatting; by Java string
        // concatenation, a null date appears as the text "null".
        holder.homeworkDateText.setText("作业时间：" + item.getHomeworkStartDate() + " 至 " + item.getHomeworkEndDate());
        // Topic type codes "0" to "3" map to four labels; any other value shows the unknown label.
        if ("0".equals(item.getHomeworkTopicType())) {
            holder.homeworkTopicTypeText.setText("作业类型：题库");
        } else if ("1".equals(item.getHomeworkTopicType())) {
            holder.homeworkTopicTypeText.setText("作业类型：客观题");
        } else if ("2".equals(item.getHomeworkTopicType())) {
            holder.homeworkTopicTypeText.setText("作业类型：主观题");
        } else if ("3".equals(item.getHomeworkTopicType())) {
            holder.homeworkTopicTypeText.setText("作业类型：混合题");
        } else {
            holder.homeworkTopicTypeText.setText("作业类型：未知");
        }
        // Codes "0" to "2" map to the three answer-display settings; other values, null included,
        // show an unknown label.
        if ("0".equals(item.getHomeworkShowAnserType())) {
            holder.homeworkShowAnswerTypeText.setText("答案显示：不显示答案");
        } else if ("1".equals(item.getHomeworkShowAnserType())) {
            holder.homeworkShowAnswerTypeText.setText("答案显示：提交后显示答案");
        } else if ("2".equals(item.getHomeworkShowAnserType())) {
            holder.homeworkShowAnswerTypeText.setText("答案显示：批改后显示答案");
        } else {
            holder.homeworkShowAnswerTypeText.setText("答案显示：未知");
        }
        return convertView;
    }
}
