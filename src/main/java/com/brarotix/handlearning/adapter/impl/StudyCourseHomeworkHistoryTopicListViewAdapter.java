/*
 * Lists the topics of a submitted homework. Each row shows the topic's number and points, the
 * user's score, the difficulty, the content, and an embedded list of the topic's options. Each row
 * owns one StudyCourseHomeworkHistoryTopicItemListViewAdapter, which is created empty when the row
 * is inflated. On every bind that adapter is refilled with the current topic and its options, so
 * recycled rows switch topics without building new adapters.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.StudyCourseHomeworkTopicInfoModel;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.widget.component.NoScrollBarListView;

import java.util.List;

public class StudyCourseHomeworkHistoryTopicListViewAdapter extends DefaultAbstractAdapter<StudyCourseHomeworkTopicInfoModel> {
    public StudyCourseHomeworkHistoryTopicListViewAdapter(Context context, List<StudyCourseHomeworkTopicInfoModel> homeworkTopicInfoList) {
        super(context, homeworkTopicInfoList);
    }

    /**
     * Besides the views, the holder keeps the nested options adapter, so that adapter lives as
     * long as the row view does.
     */
    final class ViewHolder {
        TextView homeworkTopicTitleText;
        TextView homeworkTopicScoreText;
        TextView homeworkTopicDifficultyText;
        TextView homeworkTopicContentText;
        NoScrollBarListView homeworkTopicItemList;
        StudyCourseHomeworkHistoryTopicItemListViewAdapter topicItemListViewAdapter;
    }

    @Override
    protected View getViewByLocation(int location, View convertView, ViewGroup viewGroup, StudyCourseHomeworkTopicInfoModel item) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_study_course_homework_history_topic_list_view, null);
            holder = new ViewHolder();
            holder.homeworkTopicTitleText = (TextView) convertView.findViewById(R.id.homework_topic_title_text);
            holder.homeworkTopicScoreText = (TextView) convertView.findViewById(R.id.homework_topic_score_text);
            holder.homeworkTopicDifficultyText = (TextView) convertView.findViewById(R.id.homework_topic_difficulty_text);
            holder.homeworkTopicContentText = (TextView) convertView.findViewById(R.id.homework_topic_content_text);
            holder.homeworkTopicItemList = (NoScrollBarListView) convertView.findViewById(R.id.homework_topic_item_list);
            // The nested adapter starts with a null topic and a null list; it gets real data only
            // through the setDataList call at the end of every bind.
            holder.topicItemListViewAdapter = new StudyCourseHomeworkHistoryTopicItemListViewAdapter(getContext(), null, null);
            holder.homeworkTopicItemList.setAdapter(holder.topicItemListViewAdapter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Numbering is 1-based from the list position: location 0 with a topic score of 5 gives
        // "第1题（5分）".
        holder.homeworkTopicTitleText.setText("第" + (location + 1) + "题（" + item.getTopicScore() + "分）");
        holder.homeworkTopicScoreText.setText("得分：" + item.getUserScore() + "分");
        holder.homeworkTopicDifficultyText.setText("难易度：" + item.getTopicDifficulty());
        CommonUtils.loadHTMLFromText(getContext(), holder.homeworkTopicContentText, item.getTopicContent());
        // The topic itself is passed along with its options so the nested rows can pick icons and
        // selection from the topic type and the user answer.
        holder.topicItemListViewAdapter.setDataList(item, item.getTopicItemList());
        return convertView;
    }
}
