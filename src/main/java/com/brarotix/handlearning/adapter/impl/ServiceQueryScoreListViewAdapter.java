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
import com.brarotix.handlearning.model.ServiceQueryScoreInfoModel;

import java.util.List;

/**
 * @类功能说明  [查询成绩]Adapter类
 */

public class ServiceQueryScoreListViewAdapter extends
        DefaultAbstractAdapter<ServiceQueryScoreInfoModel> {

    public ServiceQueryScoreListViewAdapter(Context context,
            List<ServiceQueryScoreInfoModel> list) {
        super(context, list);
    }

    @Override
    protected View getViewByLocation(int position, View convertView,
            ViewGroup parent, ServiceQueryScoreInfoModel item) {
        // Rows are recycled, so the holder's views are looked up only when a new row is inflated.
        // Every field below is set on each call so no value from an earlier item stays on a reused
        // row.
        ViewHolder holder = null;
        String examStatus = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_service_query_score_list_view, null);
            holder = new ViewHolder();
            holder.serviceQueryScoreExamStatusImage = (ImageView) convertView
                    .findViewById(R.id.service_query_score_exam_status_image);
            holder.serviceQueryScoreCourseNameText = (TextView) convertView
                    .findViewById(R.id.service_query_score_course_name_text);
            holder.serviceQueryScoreExamSemesterText = (TextView) convertView
                    .findViewById(R.id.service_query_score_exam_semester_text);
            holder.serviceQueryScoreExamCreditText = (TextView) convertView
                    .findViewById(R.id.service_query_score_exam_credit_text);
            holder.serviceQueryScoreExamScoreText = (TextView) convertView
                    .findViewById(R.id.service_query_score_exam_score_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 需要评教且未完成评教时显示评教状态，否则显示成绩
        if (!"1".equals(item.getNeedEvaluation())
                || "2".equals(item.getEvaluationStatus())) {
            // In this branch a non-empty score takes precedence as the displayed text, while
            // examStatus still picks the icon. For example, score "85" with examStatus "良" shows
            // "85" next to icon_score_status_liang.
            examStatus = item.getExamStatus();
            if (item.getScore() != null && !item.getScore().isEmpty()) {
                holder.serviceQueryScoreExamScoreText.setText(item.getScore());
            } else {
                holder.serviceQueryScoreExamScoreText.setText(examStatus);
            }
        } else {
            // An evaluationStatus other than "0" or "1" leaves examStatus null, so the score text
            // is cleared and the icon falls through to weizhi.
            if ("0".equals(item.getEvaluationStatus())) {
                examStatus = "未发布";
            } else if ("1".equals(item.getEvaluationStatus())) {
                examStatus = "未评教";
            }
            holder.serviceQueryScoreExamScoreText.setText(examStatus);
        }
        String uri = "drawable://"
                + getExamStatusResource(getContext(), examStatus);
        BaseApp.displayImage(uri, holder.serviceQueryScoreExamStatusImage);

        // Name and code are joined with "/", and a null field appears as the text "null" through
        // string concatenation.
        holder.serviceQueryScoreCourseNameText.setText(
                item.getCourseName() + "/" + item.getCourseCode());
        holder.serviceQueryScoreExamSemesterText.setText(item.getSemesterName());
        holder.serviceQueryScoreExamCreditText.setText(item.getCredit());

        return convertView;
    }

    final class ViewHolder {
        ImageView serviceQueryScoreExamStatusImage;
        TextView serviceQueryScoreCourseNameText;
        TextView serviceQueryScoreExamSemesterText;
        TextView serviceQueryScoreExamCreditText;
        TextView serviceQueryScoreExamScoreText;
    }

    /**
     * Compares status by equals against a fixed set of Chinese status strings, so null or any
     * unlisted value maps to weizhi. The chosen name gets the icon_score_status_ prefix and is
     * resolved with Resources.getIdentifier in the app's own package, which returns 0 when no
     * drawable of that name exists.
     */
    protected int getExamStatusResource(Context context, String status) {
        String name = null;
        if ("病假".equals(status)) {
            name = "bingjia";
        } else if ("不合格".equals(status)) {
            name = "buhege";
        } else if ("不及格".equals(status)) {
            name = "bujige";
        } else if ("不通过".equals(status)) {
            name = "butongguo";
        } else if ("合格".equals(status)) {
            name = "hege";
        } else if ("及格".equals(status)) {
            name = "jige";
        } else if ("良".equals(status)) {
            name = "liang";
        } else if ("免考".equals(status)) {
            name = "miankao";
        } else if ("免修".equals(status)) {
            name = "mianxiu";
        } else if ("缺考".equals(status)) {
            name = "quekao";
        } else if ("事假".equals(status)) {
            name = "shijia";
        } else if ("通过".equals(status)) {
            name = "tongguo";
        } else if ("违纪".equals(status)) {
            name = "weiji";
        } else if ("未发布".equals(status)) {
            name = "weifabu";
        } else if ("未录入".equals(status)) {
            name = "weiluru";
        } else if ("未评教".equals(status)) {
            name = "weipingjiao";
        } else if ("无效".equals(status)) {
            name = "wuxiao";
        } else if ("优".equals(status)) {
            name = "you";
        } else if ("正常".equals(status)) {
            name = "zhengchang";
        } else if ("中".equals(status)) {
            name = "zhong";
        } else if ("作弊".equals(status)) {
            name = "zuobi";
        } else {
            name = "weizhi";
        }

        name = "icon_score_status_" + name;
        return context.getResources().getIdentifier(name, "drawable",
                context.getPackageName());
    }

}
