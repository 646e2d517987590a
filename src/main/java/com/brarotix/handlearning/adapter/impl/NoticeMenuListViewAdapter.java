/*
 * Builds notice-menu rows with an icon, a name, a short thumbnail text and a count badge. When a
 * row is first inflated, a BadgeView is created, styled and attached to the row's item view. Its
 * offsets are computed from dimension resources so it sits near the icon's top-right corner, and
 * all of this is cached in the ViewHolder tag. Each bind then loads the icon through BaseApp, sets
 * both texts and writes the item's count into the badge.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jauker.widget.BadgeView;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.model.NoticeMenuModel;
import com.brarotix.handlearning.utils.CommonUtils;

import java.util.List;

/**
 * 通知菜单列表适配器
 */
public class NoticeMenuListViewAdapter extends
		DefaultAbstractAdapter<NoticeMenuModel> {

	public NoticeMenuListViewAdapter(Context context,
			List<NoticeMenuModel> noticeMenuList) {
		super(context, noticeMenuList);
	}

	@Override
	protected View getViewByLocation(int location, View convertView,
			ViewGroup parent, NoticeMenuModel noticeMenuModel) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_notice_menu_list_view, null);
			holder = new ViewHolder();
			holder.noticeMenuImage = (ImageView) convertView
					.findViewById(R.id.notice_menu_image);
			holder.noticeMenuText = (TextView) convertView
					.findViewById(R.id.notice_menu_text);
			holder.noticeMenuThumbnailText = (TextView) convertView
					.findViewById(R.id.notice_menu_thumbnail_text);

			// 初始化通知提示数量
			holder.noticeBadgeView = new BadgeView(getContext());
			holder.noticeBadgeView.setTextAppearance(getContext(),
					R.style.NoticeMenuBadgeViewStyle);
			holder.noticeBadgeView.setMinWidth(getContext().getResources()
					.getDimensionPixelOffset(
							R.dimen.notice_menu_badge_view_min_width));
			holder.noticeBadgeView.setBadgeGravity(Gravity.LEFT | Gravity.TOP);
			// The horizontal margin is the row's left padding plus the icon's left margin plus the
			// icon width, minus an x offset, all in pixels. For example, 10 + 5 + 40 - 8 = 47 px,
			// which px2dip then converts and the cast truncates to int. The vertical margin is the
			// top padding minus a y offset, and the right and bottom margins are zero.
			holder.noticeBadgeView.setBadgeMargin((int) CommonUtils
					.px2dip(getContext(), getContext().getResources()
							.getDimensionPixelOffset(
									R.dimen.notice_menu_padding_left)
							+ getContext().getResources()
									.getDimensionPixelOffset(
											R.dimen.notice_menu_image_margin_left)
							+ getContext().getResources()
									.getDimensionPixelOffset(
											R.dimen.notice_menu_image_width)
							- getContext()
									.getResources()
									.getDimensionPixelOffset(
											R.dimen.notice_menu_badge_view_offset_x)),
					(int) CommonUtils.px2dip(getContext(),
							getContext().getResources().getDimensionPixelOffset(
									R.dimen.notice_menu_padding_top)
									- getContext()
											.getResources()
											.getDimensionPixelOffset(
													R.dimen.notice_menu_badge_view_offset_y)),
					0, 0);
			holder.noticeBadgeView
					.setBackgroundResource(R.drawable.bg_common_badge_view);
			// The badge is targeted once per inflated row, so a recycled row keeps the same badge
			// and only its count changes.
			holder.noticeBadgeView.setTargetView(convertView
					.findViewById(R.id.notice_menu_item));
			holder.noticeBadgeView.setHideOnNull(true);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 显示通知菜单
		BaseApp.displayImage(noticeMenuModel.getPictureUrl(), holder.noticeMenuImage);
		holder.noticeMenuText.setText(noticeMenuModel.getName());
		holder.noticeMenuThumbnailText.setText(noticeMenuModel.getThumbnail());
		// Visibility is not set here; it is left to the hide-on-null setting chosen when the badge
		// was created.
		holder.noticeBadgeView.setBadgeCount(noticeMenuModel.getNum());
		return convertView;
	}

	final class ViewHolder {

		/**
		 * 菜单图标
		 */
		ImageView noticeMenuImage;

		/**
		 * 菜单标题
		 */
		TextView noticeMenuText;

		/**
		 * 缩略语
		 */
		TextView noticeMenuThumbnailText;

		/**
		 * 该标签在图标右上角显示圆角数字
		 */
		BadgeView noticeBadgeView;
	}
}
