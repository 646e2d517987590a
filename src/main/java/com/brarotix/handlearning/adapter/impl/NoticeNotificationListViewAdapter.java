/*
 * Lists announcements with a coloured label and a title, styled by read state. A new row is
 * inflated and its label and title views are cached in a ViewHolder tag, and recycled rows reuse
 * them. Each bind sets the title, then picks the label and text colours from the item's read flag.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.NoticeNotificationInfoModel;

import java.util.List;

/**
 * 公告通知列表适配器
 */
public class NoticeNotificationListViewAdapter extends
		DefaultAbstractAdapter<NoticeNotificationInfoModel> {

	public NoticeNotificationListViewAdapter(Context context,
			List<NoticeNotificationInfoModel> noticeNotificationList) {
		super(context, noticeNotificationList);
	}

	@Override
	protected View getViewByLocation(int location, View convertView,
			ViewGroup parent, NoticeNotificationInfoModel noticeNotificationInfoModel) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_notice_notification_list_view, null);
			holder = new ViewHolder();
			// The label is kept as a plain View since only its background colour changes.
			holder.noticeNotificationLabel = convertView
					.findViewById(R.id.notice_notification_label);
			holder.noticeNotificationTitleText = (TextView) convertView
					.findViewById(R.id.notice_notification_title_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 未读公告的标签显示为红色、标题为黑色，已读公告的标签显示为灰色、标题为深灰色
		holder.noticeNotificationTitleText.setText(noticeNotificationInfoModel.getTitle());
		// Only an isRead value of 0 counts as unread; any other value, such as 1, takes the read
		// colours. Both branches set both colours, which a recycled row needs so it does not keep
		// the previous item's styling.
		if (noticeNotificationInfoModel.getIsRead() == 0) {
			holder.noticeNotificationLabel.setBackgroundColor(getContext().getResources().getColor(R.color.red));
			holder.noticeNotificationTitleText.setTextColor(getContext().getResources().getColor(R.color.black));
		} else {
			holder.noticeNotificationLabel.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
			holder.noticeNotificationTitleText.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
		}
		return convertView;
	}

	final class ViewHolder {

		/**
		 * 标签
		 */
		View noticeNotificationLabel;
		
		/**
		 * 标题内容
		 */
		TextView noticeNotificationTitleText;
	}
}
