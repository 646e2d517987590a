/*
 * Binds online-learning and homework score records to list rows. A new row is inflated and its
 * seven TextViews are cached in a ViewHolder kept in the view's tag; a recycled row gets the
 * holder back from that tag. Each call then overwrites every field from the model, so a reused row
 * shows only the current record's course and scores.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.ServiceQueryOnlineStudyInfoModel;

import java.util.List;

/**
 * 在线学习作业成绩Adapter
 */
public class ServiceQueryOnlineStudyListViewAdapter extends DefaultAbstractAdapter<ServiceQueryOnlineStudyInfoModel> {

    public ServiceQueryOnlineStudyListViewAdapter(Context context, List<ServiceQueryOnlineStudyInfoModel> dataList) {
        super(context, dataList);
    }

    /**
     * Creates or refills the row for model; a null mView means there is no recycled row to reuse.
     */
    @Override
    protected View getViewByLocation(int location, View mView, ViewGroup parentView, ServiceQueryOnlineStudyInfoModel model) {
        ViewHolder holder;
        // Inflation and the seven lookups happen only for a new row; the holder stored in the tag
        // below serves every later bind of that view.
        if (null == mView) {
            mView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_service_query_online_study_list_view, null);
            holder = new ViewHolder();
            holder.serviceQueryOnlineStudyCourse = (TextView) mView.findViewById(R.id.service_query_online_study_course);
            holder.serviceQueryOnlineStudyScore = (TextView) mView.findViewById(R.id.service_query_online_study_score);
            holder.serviceQueryOnlineStudyFirstScore = (TextView) mView.findViewById(R.id.service_query_online_study_first_score);
            holder.serviceQueryOnlineStudySecondScore = (TextView) mView.findViewById(R.id.service_query_online_study_second_score);
            holder.serviceQueryOnlineStudyThirdScore = (TextView) mView.findViewById(R.id.service_query_online_study_third_score);
            holder.serviceQueryOnlineStudyFourthScore = (TextView) mView.findViewById(R.id.service_query_online_study_fourth_score);
            holder.serviceQueryOnlineStudyConvertScore = (TextView) mView.findViewById(R.id.service_query_online_study_convert_score);

            mView.setTag(holder);
        } else {
            holder = (ViewHolder) mView.getTag();
        }

        // The course label is the name and code with a slash between them, e.g. "Math" and "M01"
        // become "Math/M01".
        holder.serviceQueryOnlineStudyCourse.setText(model.getCourseName() + '/' + model.getCourseCode());
        // Each score value goes into its TextView unchanged, with no formatting or default applied
        // here, so the model's values decide what is shown.
        holder.serviceQueryOnlineStudyScore.setText(model.getOnlineLearnScore());
        holder.serviceQueryOnlineStudyFirstScore.setText(model.getFirstHomeworkScore());
        holder.serviceQueryOnlineStudySecondScore.setText(model.getSecondHomeworkScore());
        holder.serviceQueryOnlineStudyThirdScore.setText(model.getThirdlyHomeworkScore());
        holder.serviceQueryOnlineStudyFourthScore.setText(model.getFourthlyHomeworkScore());
        holder.serviceQueryOnlineStudyConvertScore.setText(model.getConvertOnlineHomeworkScore());
        return mView;
    }

    /**
     * Holds the course, overall score, four homework scores and the converted score views of one
     * row.
     */
    final class ViewHolder {
        TextView serviceQueryOnlineStudyCourse;
        TextView serviceQueryOnlineStudyScore;
        TextView serviceQueryOnlineStudyFirstScore;
        TextView serviceQueryOnlineStudySecondScore;
        TextView serviceQueryOnlineStudyThirdScore;
        TextView serviceQueryOnlineStudyFourthScore;
        TextView serviceQueryOnlineStudyConvertScore;
    }

}
