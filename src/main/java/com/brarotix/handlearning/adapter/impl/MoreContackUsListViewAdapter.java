/*
 * Shows contact entries as label and value pairs, one DefaultSimpleModel per row. A new row is
 * inflated with its two TextViews cached in a ViewHolder tag. Recycled rows reuse that holder and
 * only have their text replaced.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.DefaultSimpleModel;

import java.util.List;

/**
 * 联系我们列表适配器
 */
public class MoreContackUsListViewAdapter extends
		DefaultAbstractAdapter<DefaultSimpleModel> {

	public MoreContackUsListViewAdapter(Context context,
			List<DefaultSimpleModel> contackUsList) {
		super(context, contackUsList);
	}

	@Override
	protected View getViewByLocation(int location, View convertView,
			ViewGroup parent, DefaultSimpleModel defaultSimpleModel) {
		ViewHolder holder = null;
		// Only a freshly inflated row needs the findViewById lookups; if an id is missing from the
		// item layout, findViewById returns null and the holder field stays null.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_more_contack_us_list_view, null);
			holder = new ViewHolder();
			holder.moreContackUsListLabelText = (TextView) convertView
					.findViewById(R.id.more_contack_us_list_label_text);
			holder.moreContackUsListValueText = (TextView) convertView
					.findViewById(R.id.more_contack_us_list_value_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 展现列表项标签和值内容
		holder.moreContackUsListLabelText.setText(defaultSimpleModel.getName()+"：");
		// The label above gets a full-width colon appended, so a name of Phone reads Phone：, and a
		// null name would show as the text null followed by the colon. The value is written as
		// given.
		holder.moreContackUsListValueText.setText(defaultSimpleModel.getText());
		return convertView;
	}

	final class ViewHolder {

		/**
		 * 列表项标签
		 */
		TextView moreContackUsListLabelText;

		/**
		 * 列表项值
		 */
		TextView moreContackUsListValueText;
	}
}
