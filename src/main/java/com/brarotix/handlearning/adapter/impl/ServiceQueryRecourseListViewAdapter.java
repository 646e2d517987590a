/*
 * Binds resit/retake application records to list rows. The first bind of a row inflates the layout
 * and caches its ten TextViews in a ViewHolder kept as the view's tag; a recycled row reads the
 * holder back. Each bind then rewrites the apply date, course, credit, semester, review status,
 * result, review date and the three retake fields, and colours the result by its value. Because
 * all fields and the colour are set on every call, a reused row carries nothing over from the
 * record it showed before.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.ServiceQueryRecourseInfoModel;

import java.util.List;

/**
 * 服务查询，补考/重修Adapter
 */
public class ServiceQueryRecourseListViewAdapter extends DefaultAbstractAdapter<ServiceQueryRecourseInfoModel> {


    public ServiceQueryRecourseListViewAdapter(Context context, List<ServiceQueryRecourseInfoModel> dataList) {
        super(context, dataList);
    }

    /**
     * Builds a new row or refills a recycled one (mView) with the values of model.
     */
    @Override
    protected View getViewByLocation(int location, View mView, ViewGroup view, ServiceQueryRecourseInfoModel model) {
        ViewHolder holder;
        // Only a null mView needs inflation and the ten findViewById lookups; recycled rows skip
        // this work and use the cached holder.
        if (null == mView) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.item_service_query_recourse_list_view, null);
            holder = new ViewHolder();
            holder.serviceQueryRecourseApplyDate = (TextView) mView.findViewById(R.id.service_query_recourse_apply_date);
            holder.serviceQueryRecourseCourse = (TextView) mView.findViewById(R.id.service_query_recourse_course);
            holder.serviceQueryRecourseCredit = (TextView) mView.findViewById(R.id.service_query_recourse_credit);
            holder.serviceQueryRecourseSemester = (TextView) mView.findViewById(R.id.service_query_recourse_semester);
            holder.serviceQueryRecourseReviewStatus = (TextView) mView.findViewById(R.id.service_query_recourse_review_status);
            holder.serviceQueryRecourseReviewResult = (TextView) mView.findViewById(R.id.service_query_recourse_review_result);
            holder.serviceQueryRecourseReviewDate = (TextView) mView.findViewById(R.id.service_query_recourse_review_date);
            holder.serviceQueryRecourseRetakeCost = (TextView) mView.findViewById(R.id.service_query_recourse_retake_cost);
            holder.serviceQueryRecourseRetakeClass = (TextView) mView.findViewById(R.id.service_query_recourse_retake_class);
            holder.serviceQueryRecourseRetakeSemester = (TextView) mView.findViewById(R.id.service_query_recourse_retake_semester);

            // Storing the holder in the tag is what allows the else branch to recover it when the
            // view is recycled.
            mView.setTag(holder);
        } else {
            holder = (ViewHolder) mView.getTag();
        }

        // The apply date is inserted as the format argument of the string resource rather than
        // shown bare.
        holder.serviceQueryRecourseApplyDate.setText(this.getContext().getString(R.string.service_query_recourse_apply_date, model.getApplyDate()));
        // Name and code are joined with a slash, so "Physics" with code "P02" shows as
        // "Physics/P02".
        holder.serviceQueryRecourseCourse.setText(model.getCourseName() + '/' + model.getCourseCode());
        holder.serviceQueryRecourseCredit.setText(model.getCredit());
        holder.serviceQueryRecourseSemester.setText(model.getSemesterName());
        holder.serviceQueryRecourseReviewStatus.setText(model.getReviewStatus());
        holder.serviceQueryRecourseReviewResult.setText(model.getReviewResult());
        // The first literal turns the result green and the second red; every other value, null
        // included, resets it to black, which clears the colour a recycled row kept from its
        // previous record.
        if ("审核通过".equals(model.getReviewResult())) {
            holder.serviceQueryRecourseReviewResult.setTextColor(this.getContext().getResources().getColor(R.color.green));
        } else if ("审核不通过".equals(model.getReviewResult())) {
            holder.serviceQueryRecourseReviewResult.setTextColor(this.getContext().getResources().getColor(R.color.red));
        } else {
            holder.serviceQueryRecourseReviewResult.setTextColor(this.getContext().getResources().getColor(R.color.black));
        }
        holder.serviceQueryRecourseReviewDate.setText(model.getReviewDate());
        // The retake cost, class and semester are set on every bind like the other fields, so a
        // record without them still overwrites what a reused row showed earlier.
        holder.serviceQueryRecourseRetakeCost.setText(model.getRetakeCost());
        holder.serviceQueryRecourseRetakeClass.setText(model.getRetakeClass());
        holder.serviceQueryRecourseRetakeSemester.setText(model.getRetakeSemesterName());
        return mView;
    }

    /**
     * Caches the ten TextViews of one resit/retake row.
     */
    final class ViewHolder {

        TextView serviceQueryRecourseApplyDate;
        TextView serviceQueryRecourseCourse;
        TextView serviceQueryRecourseCredit;
        TextView serviceQueryRecourseSemester;
        TextView serviceQueryRecourseReviewStatus;
        TextView serviceQueryRecourseReviewResult;
        TextView serviceQueryRecourseReviewDate;
        TextView serviceQueryRecourseRetakeCost;
        TextView serviceQueryRecourseRetakeClass;
        TextView serviceQueryRecourseRetakeSemester;
    }

}
