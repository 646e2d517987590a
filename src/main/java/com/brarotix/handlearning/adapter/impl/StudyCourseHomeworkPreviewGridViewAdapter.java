/*
 * Fills a grid of answer-sheet cells, one per homework topic, each showing the topic number and
 * what was submitted for it. Items arrive as plain Objects and are cast to
 * StudyCourseHomeworkTopicInfoModel, so the list must hold only that type. A non-null submitted
 * answer gives the cell theme-colored text and border. A null answer makes the cell yellow with
 * "未答".
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.StudyCourseHomeworkTopicInfoModel;

import java.util.List;

public class StudyCourseHomeworkPreviewGridViewAdapter extends DefaultAbstractAdapter<Object> {
    public StudyCourseHomeworkPreviewGridViewAdapter(Context context, List<Object> dataList) {
        super(context, dataList);
    }

    final class ViewHolder {
        TextView homeworkTopicTitleText;
        TextView homeworkTopicStateText;
    }

    @Override
    protected View getViewByLocation(int location, View convertView, ViewGroup viewGroup, Object item) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_study_course_homework_preview_grid_view, null);
            holder = new ViewHolder();
            holder.homeworkTopicTitleText = (TextView) convertView.findViewById(R.id.homework_topic_title_text);
            holder.homeworkTopicStateText = (TextView) convertView.findViewById(R.id.homework_topic_state_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Cell numbers are 1-based: location 2 shows "第3题".
        holder.homeworkTopicTitleText.setText("第" + (location + 1) + "题");
        // An item of any other type fails this cast with a ClassCastException.
        StudyCourseHomeworkTopicInfoModel homeworkTopicInfo = (StudyCourseHomeworkTopicInfoModel) item;
        if (homeworkTopicInfo.getSubmitAnswer() != null) {
            // PANDUAN answers are shown as words: "1" becomes "正确" and any other value becomes
            // "错误".
            if ("PANDUAN".equals(homeworkTopicInfo.getTopicType())) {
                holder.homeworkTopicStateText.setText("1".equals(homeworkTopicInfo.getSubmitAnswer()) ? "正确" : "错误");
            } else {
                // The separators are removed, so a submitted "A|C" shows as "AC".
                holder.homeworkTopicStateText.setText(homeworkTopicInfo.getSubmitAnswer().replace("|", ""));
            }
            holder.homeworkTopicTitleText.setTextColor(getContext().getResources().getColor(R.color.theme));
            holder.homeworkTopicStateText.setTextColor(getContext().getResources().getColor(R.color.theme));
            // Both branches set the text colors and the background, so a recycled cell never keeps
            // the look of its previous state.
            convertView.setBackgroundResource(R.drawable.bg_common_theme_border);
        } else {
            holder.homeworkTopicStateText.setText("未答");
            holder.homeworkTopicTitleText.setTextColor(getContext().getResources().getColor(R.color.yellow));
            holder.homeworkTopicStateText.setTextColor(getContext().getResources().getColor(R.color.yellow));
            convertView.setBackgroundResource(R.drawable.bg_common_yellow_border);
        }
        return convertView;
    }
}
