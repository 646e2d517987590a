/*
 * Renders the options of one homework topic as rows, each with an indicator icon and option text,
 * and marks the options the user already answered. The topic held in the field decides, for every
 * row, which icon set is used and whether the option letter is put before the content. The rows
 * themselves come from the list given to the superclass. Callers replace topic and list together
 * through setDataList, and the enclosing topic list uses that call to reuse one instance across
 * recycled rows.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.StudyCourseHomeworkTopicInfoModel;
import com.brarotix.handlearning.model.StudyCourseHomeworkTopicItemInfoModel;
import com.brarotix.handlearning.utils.CommonUtils;

import java.util.List;

public class StudyCourseHomeworkHistoryTopicItemListViewAdapter extends DefaultAbstractAdapter<StudyCourseHomeworkTopicItemInfoModel> {
    /**
     * Parent topic shared by all rows; it may be null, as when the adapter is built empty, and
     * then getViewByLocation leaves the row's views untouched.
     */
    private StudyCourseHomeworkTopicInfoModel homeworkTopicInfo;

    public StudyCourseHomeworkHistoryTopicItemListViewAdapter(Context context, StudyCourseHomeworkTopicInfoModel homeworkTopicInfo, List<StudyCourseHomeworkTopicItemInfoModel> homeworkTopicItemInfoList) {
        super(context, homeworkTopicItemInfoList);
        this.homeworkTopicInfo = homeworkTopicInfo;
    }

    /**
     * Keeps the two child views in the row's tag so that recycled rows skip the findViewById
     * lookups.
     */
    final class ViewHolder {
        ImageView homeworkTopicItemOptionImage;
        TextView homeworkTopicItemOptionText;
    }

    @Override
    protected View getViewByLocation(int location, View convertView, ViewGroup viewGroup, StudyCourseHomeworkTopicItemInfoModel item) {
        ViewHolder holder = null;
        // A row is inflated only when the list has no recycled view to offer; otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_study_course_homework_history_topic_item_list_view, null);
            holder = new ViewHolder();
            holder.homeworkTopicItemOptionImage = (ImageView) convertView.findViewById(R.id.homework_topic_item_option_image);
            holder.homeworkTopicItemOptionText = (TextView) convertView.findViewById(R.id.homework_topic_item_option_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (homeworkTopicInfo != null) {
            // The topic type is compared against fixed string codes: DANXUAN and PANDUAN use radio
            // icons, DUOXUAN uses checkbox icons, and any other type shows no icon.
            if ("DANXUAN".equals(homeworkTopicInfo.getTopicType())) {
                // Selection is a substring test on the stored answer, not an exact match. With a
                // user answer of "A|C", options "A" and "C" get the selected icon and "B" does
                // not. A null answer leaves every option unselected.
                if (homeworkTopicInfo.getUserAnswer() != null && homeworkTopicInfo.getUserAnswer().contains(item.getTopicOption())) {
                    holder.homeworkTopicItemOptionImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_homework_radio_selected));
                } else {
                    holder.homeworkTopicItemOptionImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_homework_radio_unselected));
                }
                // The text is the option letter, the separator 、 and the option content, rendered
                // through CommonUtils.loadHTMLFromText.
                CommonUtils.loadHTMLFromText(getContext(), holder.homeworkTopicItemOptionText, item.getTopicOption() + "、" + item.getTopicOptionContent());
            } else if ("DUOXUAN".equals(homeworkTopicInfo.getTopicType())) {
                if (homeworkTopicInfo.getUserAnswer() != null && homeworkTopicInfo.getUserAnswer().contains(item.getTopicOption())) {
                    holder.homeworkTopicItemOptionImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_homework_checkbox_selected));
                } else {
                    holder.homeworkTopicItemOptionImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_homework_checkbox_unselected));
                }
                CommonUtils.loadHTMLFromText(getContext(), holder.homeworkTopicItemOptionText, item.getTopicOption() + "、" + item.getTopicOptionContent());
            } else if ("PANDUAN".equals(homeworkTopicInfo.getTopicType())) {
                if (homeworkTopicInfo.getUserAnswer() != null && homeworkTopicInfo.getUserAnswer().contains(item.getTopicOption())) {
                    holder.homeworkTopicItemOptionImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_homework_radio_selected));
                } else {
                    holder.homeworkTopicItemOptionImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_homework_radio_unselected));
                }
                // PANDUAN rows show only the option content, without the letter prefix that the
                // other types use.
                CommonUtils.loadHTMLFromText(getContext(), holder.homeworkTopicItemOptionText, item.getTopicOptionContent());
            } else {
                // Clearing the drawable matters because a recycled row may still hold an icon from
                // an earlier topic type.
                holder.homeworkTopicItemOptionImage.setImageDrawable(null);
                CommonUtils.loadHTMLFromText(getContext(), holder.homeworkTopicItemOptionText, item.getTopicOption() + "、" + item.getTopicOptionContent());
            }
        }
        return convertView;
    }

    /**
     * Replaces topic and option list together. The topic is stored before the superclass gets the
     * list, so rows bound from the new list read the matching topic.
     */
    public void setDataList(StudyCourseHomeworkTopicInfoModel homeworkTopicInfo, List<StudyCourseHomeworkTopicItemInfoModel> homeworkTopicItemInfoList) {
        this.homeworkTopicInfo = homeworkTopicInfo;
        super.setDataList(homeworkTopicItemInfoList);
    }
}
