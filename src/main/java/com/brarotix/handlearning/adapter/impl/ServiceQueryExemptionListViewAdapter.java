/*
 * Binds exemption-application records to list rows. On the first call for a row it inflates the
 * row layout, looks up its seven TextViews once and keeps them in a ViewHolder stored as the
 * view's tag; when a recycled view comes back, the holder is read from that tag instead. Every
 * call then rewrites all seven fields from the model and colours the review-result text by its
 * value, so nothing from a previously shown record stays on a reused row.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.ServiceQueryExemptionInfoModel;

import java.util.List;

/**
 * 服务查询，免修免考Adapter
 */
public class ServiceQueryExemptionListViewAdapter extends DefaultAbstractAdapter<ServiceQueryExemptionInfoModel> {


    public ServiceQueryExemptionListViewAdapter(Context context, List<ServiceQueryExemptionInfoModel> dataList) {
        super(context, dataList);
    }

    /**
     * Builds or refills the row for model; mView is a recycled row, or null when a new one must be
     * built.
     */
    @Override
    protected View getViewByLocation(int location, View mView, ViewGroup view, ServiceQueryExemptionInfoModel model) {
        ViewHolder holder;
        // A null view means no row exists to reuse, so the layout is inflated and each child is
        // looked up once here rather than on every bind.
        if (null == mView) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.item_service_query_exemption_list_view, null);
            holder = new ViewHolder();
            holder.serviceQueryExemptionApplyDate = (TextView) mView.findViewById(R.id.service_query_exemption_apply_date);
            holder.serviceQueryExemptionCourse = (TextView) mView.findViewById(R.id.service_query_exemption_course);
            holder.serviceQueryExemptionCredit = (TextView) mView.findViewById(R.id.service_query_exemption_credit);
            holder.serviceQueryExemptionSemester = (TextView) mView.findViewById(R.id.service_query_exemption_semester);
            holder.serviceQueryExemptionReviewStatus = (TextView) mView.findViewById(R.id.service_query_exemption_review_status);
            holder.serviceQueryExemptionReviewResult = (TextView) mView.findViewById(R.id.service_query_exemption_review_result);
            holder.serviceQueryExemptionReviewDate = (TextView) mView.findViewById(R.id.service_query_exemption_review_date);

            // The holder goes into the view's tag so the else branch can get the same TextView
            // references back without another findViewById.
            mView.setTag(holder);
        } else {
            holder = (ViewHolder) mView.getTag();
        }

        // The apply date is passed as the format argument of the string resource, so the
        // surrounding wording and layout come from resources.
        holder.serviceQueryExemptionApplyDate.setText(this.getContext().getString(R.string.service_query_exemption_apply_date, model.getApplyDate()));
        // Course name and code are joined by a slash; for example, name "Math" and code "M01" give
        // "Math/M01".
        holder.serviceQueryExemptionCourse.setText(model.getCourseName() + '/' + model.getCourseCode());
        holder.serviceQueryExemptionCredit.setText(model.getCredit());
        holder.serviceQueryExemptionSemester.setText(model.getSemesterName());
        holder.serviceQueryExemptionReviewStatus.setText(model.getReviewStatus());
        holder.serviceQueryExemptionReviewResult.setText(model.getReviewResult());
        // Of the two literals compared here, the first gives green and the second red; any other
        // result, including null, gives black. The black branch is needed because a recycled row
        // keeps the colour of the record it last showed.
        if ("审核通过".equals(model.getReviewResult())) {
            holder.serviceQueryExemptionReviewResult.setTextColor(this.getContext().getResources().getColor(R.color.green));
        } else if ("审核不通过".equals(model.getReviewResult())) {
            holder.serviceQueryExemptionReviewResult.setTextColor(this.getContext().getResources().getColor(R.color.red));
        } else {
            holder.serviceQueryExemptionReviewResult.setTextColor(this.getContext().getResources().getColor(R.color.black));
        }
        holder.serviceQueryExemptionReviewDate.setText(model.getReviewDate());
        return mView;
    }

    /**
     * Caches the row's TextViews so a recycled row is refilled without looking them up again.
     */
    final class ViewHolder {

        TextView serviceQueryExemptionApplyDate;
        TextView serviceQueryExemptionCourse;
        TextView serviceQueryExemptionCredit;
        TextView serviceQueryExemptionSemester;
        TextView serviceQueryExemptionReviewStatus;
        TextView serviceQueryExemptionReviewResult;
        TextView serviceQueryExemptionReviewDate;
    }

}
