/*
 * Shows course-evaluation items, each as a numbered title with an optional maximum score, a nested
 * list of sub-titles, a score label and a ScoreSeekBar. Each row owns one sub-title adapter,
 * created with the row and given the current item's sub-title list on every bind. Moving the seek
 * bar by hand writes the score into the item model held in the bar's tag and updates the label, so
 * scores live in the models. The data list starts as null in the constructor and has to be
 * supplied later through the base adapter.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.listeners.ScoreSeekBarChangeListener;
import com.brarotix.handlearning.model.ServiceCourseEvaluationItemModel;
import com.brarotix.handlearning.widget.component.NoScrollBarListView;
import com.brarotix.handlearning.widget.component.ScoreSeekBar;

/**
 * 服务查询，转成绩--评教Adapter
 */
public class ServiceQueryScoreEvaluationItemListAdapter extends DefaultAbstractAdapter<ServiceCourseEvaluationItemModel> {

    public ServiceQueryScoreEvaluationItemListAdapter(Context context) {
        super(context, null);
    }

    /**
     * Binds model into a new or recycled row and wires the seek bar so that user changes are
     * written into the model.
     */
    @Override
    protected View getViewByLocation(int location, View mView, ViewGroup view, ServiceCourseEvaluationItemModel model) {
        final ViewHolder viewHolder;
        if (null == mView) {
            mView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_service_query_score_evaluation_item_list_view, null);
            viewHolder = new ViewHolder();
            viewHolder.splitLine = mView.findViewById(R.id.split_line);
            viewHolder.serviceQueryScoreEvaluationItemContent = (TextView) mView.findViewById(R.id.service_query_score_evaluation_item_content);
            viewHolder.serviceQueryScoreEvaluationItemContentList = (NoScrollBarListView) mView.findViewById(R.id.service_query_score_evaluation_item_content_list);

            // Each row gets its own sub-title adapter, attached to its nested list once; later
            // binds only replace its data.
            viewHolder.subTitleListAdapter = new ServiceQueryScoreEvaluationItemSubTitleListAdapter(this.getContext());
            viewHolder.serviceQueryScoreEvaluationItemContentList.setAdapter(viewHolder.subTitleListAdapter);

            viewHolder.serviceQueryScoreEvaluationItemScore = (TextView) mView.findViewById(R.id.service_query_score_evaluation_item_score);
            viewHolder.scoreSeekBar = (ScoreSeekBar) mView.findViewById(R.id.service_query_score_evaluation_score_seek_bar);

            mView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) mView.getTag();
        }

        // Title is the 1-based position, the enumeration mark, the content and the maximum in
        // full-width brackets; for location 0, content "Clarity" and max 5 it reads
        // "1、Clarity（5分）", and with a null max the bracket part is left out.
        viewHolder.serviceQueryScoreEvaluationItemContent.setText((location + 1) + "、" + model.getItemContent()
                + (model.getMaxScore() != null ? "（" + model.getMaxScore() + "分）" : ""));

        viewHolder.subTitleListAdapter.setSubTitleList(model.getSubTitleList());

        // A null mark shows the placeholder text instead of a number, so an unrated item is told
        // apart from one scored 0.
        viewHolder.serviceQueryScoreEvaluationItemScore.setText(
                model.getMarkScore() != null ? model.getMarkScore() +"分" : "未评分");

        // With no maximum the bar falls back to 10 steps, and a null mark puts the thumb at 0;
        // both go through intValue(), so the bar holds whole numbers.
        viewHolder.scoreSeekBar.setMax(model.getMaxScore() != null ? model.getMaxScore().intValue() : 10);
        viewHolder.scoreSeekBar.setProgress(model.getMarkScore() != null ? model.getMarkScore().intValue() : 0);

        // The bar carries the current model in its tag, and the listener reads the model from
        // there, so a recycled bar writes to the item it now shows, not to an earlier one.
        viewHolder.scoreSeekBar.setTag(model);
        viewHolder.scoreSeekBar.setScoreSeekBarChangeListener(new ScoreSeekBarChangeListener() {
            @Override
            public void onProgressChanged(ScoreSeekBar scoreSeekBar, int progress, boolean fromUser) {
                // Only changes made by the user are stored; setMax and setProgress calls made
                // while binding never write into the model.
                if (fromUser) {
                    ServiceCourseEvaluationItemModel itemModel = (ServiceCourseEvaluationItemModel) scoreSeekBar.getTag();
                    // The model keeps the score, so it survives the row being recycled and is
                    // shown again by the next bind.
                    itemModel.setMarkScore(progress);

                    viewHolder.serviceQueryScoreEvaluationItemScore.setText(progress +"分");
                }
            }

        });
        return mView;
    }

    /**
     * Caches the row's views together with the row's own sub-title adapter.
     */
    final class ViewHolder {
        View splitLine;
        TextView serviceQueryScoreEvaluationItemContent;
        NoScrollBarListView serviceQueryScoreEvaluationItemContentList;
        ServiceQueryScoreEvaluationItemSubTitleListAdapter subTitleListAdapter;
        TextView serviceQueryScoreEvaluationItemScore;
        ScoreSeekBar scoreSeekBar;
    }
}
