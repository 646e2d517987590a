/*
 * Shows basic profile information as name and text pairs, one DefaultSimpleModel per row. Rows are
 * inflated once with both TextViews cached in a ViewHolder tag. Later binds on recycled rows only
 * replace the two texts.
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
 * 基本信息列表适配器
 */
public class SelfBasicInfoListViewAdapter extends
		DefaultAbstractAdapter<DefaultSimpleModel> {

	public SelfBasicInfoListViewAdapter(Context context,
			List<DefaultSimpleModel> basicInfoList) {
		super(context, basicInfoList);
	}

	@Override
	protected View getViewByLocation(int location, View convertView,
			ViewGroup parent, DefaultSimpleModel defaultSimpleModel) {
		ViewHolder holder = null;
		// The holder is created only together with the row. A recycled convertView must carry this
		// adapter's ViewHolder as its tag, so the cast below relies on the row having been built
		// by this same method.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_self_basic_info_list_view, null);
			holder = new ViewHolder();
			holder.basicInfoName = (TextView) convertView
					.findViewById(R.id.basic_info_name);
			holder.basicInfoText = (TextView) convertView
					.findViewById(R.id.basic_info_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 展现列表项名称和内容
		holder.basicInfoName.setText(defaultSimpleModel.getName());
		holder.basicInfoText.setText(defaultSimpleModel.getText());
		return convertView;
	}

	final class ViewHolder {

		/**
		 * 列表项名称
		 */
		TextView basicInfoName;

		/**
		 * 列表项内容
		 */
		TextView basicInfoText;
	}
}
