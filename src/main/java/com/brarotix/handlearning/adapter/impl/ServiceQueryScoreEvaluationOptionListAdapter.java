/*
 * Shows course-evaluation items, each with a numbered title and one radio button per shared answer
 * option. The option list is shared by all rows and set together with the item list; until it is
 * present the adapter reports no rows. On each bind the row's button container is grown or shrunk
 * to the number of options, and every button's text, checked state and click handler are reset.
 * Because the container is a LinearLayout, the click handler itself keeps one button checked per
 * row and stores the chosen option in the item model held in the container's tag.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.ServiceCourseEvaluationItemModel;
import com.brarotix.handlearning.model.ServiceCourseEvaluationOptionModel;

import java.util.List;

/**
 * 服务查询，转成绩--评教--打分列表项（非输入）Adapter
 */
public class ServiceQueryScoreEvaluationOptionListAdapter extends DefaultAbstractAdapter<ServiceCourseEvaluationItemModel> {

    /**
     * Options shared by every item row; getViewByLocation reads it unguarded, which is why
     * getCount reports 0 while it is null.
     */
    private List<ServiceCourseEvaluationOptionModel> evaluationOptionList;

    public ServiceQueryScoreEvaluationOptionListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public int getCount() {
        // Reports zero rows until an option list exists, whatever the base item list holds.
        return evaluationOptionList != null ? super.getCount() : 0;
    }

    /**
     * The options are stored before the base call so that any redraw it triggers already sees
     * them.
     */
    public void setDataList(List<ServiceCourseEvaluationItemModel> dataList, List<ServiceCourseEvaluationOptionModel> optionList) {
        evaluationOptionList = optionList;
        super.setDataList(dataList);
    }

    @Override
    protected View getViewByLocation(int location, View mView, ViewGroup view, final ServiceCourseEvaluationItemModel model) {
        ViewHolder viewHolder;
        if (null == mView) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.item_service_query_score_evaluation_option_list_view, null);
            viewHolder = new ViewHolder();
            viewHolder.splitLine = mView.findViewById(R.id.split_line);
            viewHolder.serviceQueryScoreEvaluationItemContent = (TextView) mView.findViewById(R.id.service_query_score_evaluation_item_content);
            viewHolder.serviceQueryScoreEvaluationOptionGroup = (LinearLayout) mView.findViewById(R.id.service_query_score_evaluation_option_group);

            mView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) mView.getTag();
        }

        viewHolder.serviceQueryScoreEvaluationItemContent.setText((location + 1) + "、" + model.getItemContent());

        // Child buttons and options are brought to the same count so that getChildAt(i) below
        // finds a button for every option.
        int childCount = viewHolder.serviceQueryScoreEvaluationOptionGroup.getChildCount();
        int optionSize = evaluationOptionList.size();

        // Extra buttons are removed from the end backwards so the indices still to be removed stay
        // valid; with 5 children and 3 options, indices 4 and then 3 go.
        if (childCount > optionSize) {
            for (int i = childCount - 1; i >=optionSize; --i) {
                viewHolder.serviceQueryScoreEvaluationOptionGroup.removeViewAt(i);
            }
        } else if (childCount < optionSize) {
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);

            for (int i = childCount; i < optionSize; ++i) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setTextAppearance(getContext(), R.style.ServiceQueryScoreEvaluationItemRadioStyle);

                radioButton.setPadding(
                        getContext().getResources().getDimensionPixelOffset(R.dimen.service_query_score_evaluation_item_radio_padding_left),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.service_query_score_evaluation_item_radio_padding_top),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.service_query_score_evaluation_item_radio_padding_right),
                        getContext().getResources().getDimensionPixelOffset(R.dimen.service_query_score_evaluation_item_radio_padding_bottom));
                radioButton.setButtonDrawable(R.drawable.bg_common_selected_button);

                viewHolder.serviceQueryScoreEvaluationOptionGroup.addView(radioButton, layoutParams);
            }
        }

        // Every button is refreshed on each bind, since a recycled row would otherwise keep the
        // previous item's texts, checks and handlers.
        for (int i = 0; i < optionSize; ++i) {
            ServiceCourseEvaluationOptionModel optionModel = evaluationOptionList.get(i);
            final RadioButton radioButton = (RadioButton) viewHolder.serviceQueryScoreEvaluationOptionGroup.getChildAt(i);
            radioButton.setText(optionModel.getOptionContent());
            // The comparison uses ==, so a button shows as checked only when the model holds the
            // very instance from evaluationOptionList, which is what the click handler stores;
            // with no selection none is checked.
            radioButton.setChecked(model.getSelectedOption() == optionModel);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A LinearLayout does not make its RadioButtons exclusive, so after a click
                    // leaves this button checked its siblings are unchecked by hand.
                    if (radioButton.isChecked()) {
                        ViewGroup parentView = (ViewGroup) radioButton.getParent();
                        for (int m = 0; m < parentView.getChildCount(); ++m) {
                            RadioButton tempRadioButton = (RadioButton) parentView.getChildAt(m);
                            if (tempRadioButton != radioButton) {
                                tempRadioButton.setChecked(false);
                            } else {
                                // The item model comes from the container's tag rather than the
                                // captured model, so a recycled row updates the item it now shows;
                                // a null tag skips the update.
                                Object tag = parentView.getTag();
                                if (null != tag) {
                                    ServiceCourseEvaluationItemModel itemModel = (ServiceCourseEvaluationItemModel) tag;
                                    // The option at the clicked button's index is stored, which
                                    // keeps the identity check in the bind working.
                                    itemModel.setSelectedOption(evaluationOptionList.get(m));
                                }
                            }
                        }
                    }
                }
            });
        }

        // The divider is hidden only above the first row.
        viewHolder.splitLine.setVisibility(location == 0 ? View.GONE : View.VISIBLE);

        // 保存数据
        viewHolder.serviceQueryScoreEvaluationOptionGroup.setTag(model);

        return mView;
    }

    /**
     * Caches the divider, title and option container of one row.
     */
    final class ViewHolder {
        View splitLine;
        TextView serviceQueryScoreEvaluationItemContent;
        LinearLayout serviceQueryScoreEvaluationOptionGroup;
    }
}
