/*
 * Shows each warm-prompt item as a single piece of content text in its row. When no recycled row
 * is passed, getViewByLocation inflates the row layout and caches the content TextView in a
 * ViewHolder tag. Otherwise it reuses the cached holder, and in both cases it then writes the
 * item's prompt content.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.NoticeWarmPromptInfoModel;

import java.util.List;

/**
 * 温馨提示列表适配器
 */
public class NoticeWarmPromptListViewAdapter extends
		DefaultAbstractAdapter<NoticeWarmPromptInfoModel> {

	public NoticeWarmPromptListViewAdapter(Context context,
			List<NoticeWarmPromptInfoModel> noticeWarmPromptList) {
		super(context, noticeWarmPromptList);
	}

	@Override
	protected View getViewByLocation(int location, View convertView,
			ViewGroup parent, NoticeWarmPromptInfoModel noticeWarmPromptInfoModel) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_notice_warm_prompt_list_view, null);
			holder = new ViewHolder();
			holder.noticeWarmPromptContentText = (TextView) convertView
					.findViewById(R.id.notice_warm_prompt_content_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Setting the text on every bind replaces whatever a recycled row showed for an earlier
		// item.
		holder.noticeWarmPromptContentText.setText(noticeWarmPromptInfoModel.getPromptContent());
		return convertView;
	}

	final class ViewHolder {

		/**
		 * 内容
		 */
		TextView noticeWarmPromptContentText;
	}
}
