/*
 * Binds each common-problem model to a list row that shows only its title. When no recycled row is
 * passed, getViewByLocation inflates a new row and caches its title TextView in a ViewHolder
 * stored as the row's tag. Otherwise it reads the holder back from the recycled row. In both cases
 * it then writes the current model's title.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.MoreCommonProblemInfoModel;

import java.util.List;

/**
 * 常见问题列表ListView适配器
 */
public class MoreCommonProblemListViewAdapter extends
		DefaultAbstractAdapter<MoreCommonProblemInfoModel> {

	public MoreCommonProblemListViewAdapter(Context context,
			List<MoreCommonProblemInfoModel> commonProblemList) {
		super(context, commonProblemList);
	}

	@Override
	protected View getViewByLocation(int location, View convertView,
			ViewGroup parent, MoreCommonProblemInfoModel commonProblemInfoModel) {
		ViewHolder holder = null;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are looked up only this once.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_more_common_problem_list_view, null);
			holder = new ViewHolder();
			holder.moreCommonProblemTitle = (TextView) convertView
					.findViewById(R.id.more_common_problem_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.moreCommonProblemTitle.setText(commonProblemInfoModel.getTitle());
		return convertView;
	}

	final class ViewHolder {

		/**
		 * 标题
		 */
		TextView moreCommonProblemTitle;
	}
}
