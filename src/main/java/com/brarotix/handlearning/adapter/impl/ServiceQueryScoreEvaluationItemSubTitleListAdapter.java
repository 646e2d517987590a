/*
 * Lists the sub-title entries of one evaluation item by showing each entry's content in a single
 * TextView row. The owning item row swaps the list with setSubTitleList, which replaces the stored
 * reference and asks the list to redraw. A null list counts as empty.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.model.ServiceCourseEvaluationItemModel;

import java.util.List;

/**
 * 服务查询，转成绩--评教--副标题List Adapter
 */
public class ServiceQueryScoreEvaluationItemSubTitleListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ServiceCourseEvaluationItemModel.SubTitle> subTitleList;

    public ServiceQueryScoreEvaluationItemSubTitleListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so nothing is drawn before setSubTitleList is called or
        // when an item has no sub-titles.
        return subTitleList != null ? subTitleList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects a non-null list and a position below getCount().
        return subTitleList.get(position);
    }

    public void setSubTitleList(List<ServiceCourseEvaluationItemModel.SubTitle> titleList) {
        subTitleList = titleList;
        // Without this notification the nested list would keep showing the previous item's
        // sub-titles on a recycled row.
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its TextView cached in the tag; a recycled row reads it back.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_service_query_score_evaluation_item_sub_title, null);
            viewHolder = new ViewHolder();
            viewHolder.itemSubTitleText = (TextView) convertView.findViewById(R.id.item_sub_title_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.itemSubTitleText.setText(subTitleList.get(position).getContent());
        return convertView;
    }

    final class ViewHolder {
        TextView itemSubTitleText;
    }

}
