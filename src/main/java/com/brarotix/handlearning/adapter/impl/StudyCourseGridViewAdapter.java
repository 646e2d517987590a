/*
 * Binds course grid cells. getViewByLocation, the per-item hook of DefaultAbstractAdapter,
 * inflates or reuses a cell through a ViewHolder kept in the view tag. It loads the item's image
 * URL through BaseApp.displayImage with the option_default_course options and sets the course name
 * as the caption.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.model.StudyCourseInfoModel;

import java.util.List;

/**
 * @类功能说明  [学习课程]Adapter类
 */

public class StudyCourseGridViewAdapter extends
        DefaultAbstractAdapter<StudyCourseInfoModel> {

    public StudyCourseGridViewAdapter(Context context,
            List<StudyCourseInfoModel> list) {
        super(context, list);
    }

    @Override
    protected View getViewByLocation(int position, View convertView,
            ViewGroup parent, StudyCourseInfoModel item) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_study_course_grid_view, null);
            holder = new ViewHolder();
            holder.studyCourseInfoImage = (ImageView) convertView
                    .findViewById(R.id.study_course_info_image);
            holder.studyCourseInfoText = (TextView) convertView
                    .findViewById(R.id.study_course_info_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Called on every bind, recycled cells included, so the image view is always handed the
        // current item's URL.
        BaseApp.displayImage(item.getImageUrl(),
                holder.studyCourseInfoImage, BaseApp.option_default_course); // 加载网络图片
        holder.studyCourseInfoText.setText(item.getCourseName());

        return convertView;
    }

    /**
     * Holds the two child views found once per inflated cell.
     */
    final class ViewHolder {
        ImageView studyCourseInfoImage;
        TextView studyCourseInfoText;
    }

}
