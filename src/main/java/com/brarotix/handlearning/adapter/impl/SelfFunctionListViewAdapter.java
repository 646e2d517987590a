/*
 * Builds function-menu rows with an icon, a name and an optional new-feature badge. On first
 * inflation a BadgeView is created, styled, offset from dimension resources and attached to the
 * row's item view. It is given no text, and hide-on-null is turned off so the widget does not hide
 * the empty badge by itself. Each bind loads the icon through BaseApp, sets the name and shows or
 * hides the badge from the model's isShowBadgeView flag, all through the ViewHolder cached in the
 * row's tag.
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
import com.brarotix.handlearning.model.SelfFunctionModel;
import com.brarotix.handlearning.utils.CommonUtils;

import java.util.List;

/**
 * 自己功能列表适配器
 */
public class SelfFunctionListViewAdapter extends
		DefaultAbstractAdapter<SelfFunctionModel> {

	public SelfFunctionListViewAdapter(Context context,
			List<SelfFunctionModel> selfFunctionList) {
		super(context, selfFunctionList);
	}

	@Override
	protected View getViewByLocation(int location, View convertView,
			ViewGroup parent, SelfFunctionModel selfFunctionModel) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_self_function_list_view, null);
			holder = new ViewHolder();
			holder.selfFunctionImage = (ImageView) convertView
					.findViewById(R.id.self_function_image);
			holder.selfFunctionText = (TextView) convertView
					.findViewById(R.id.self_function_text);
			// 初始化有新功能标签
			holder.selfFunctionBadgeView = new BadgeView(getContext());
			holder.selfFunctionBadgeView.setTextAppearance(getContext(),
					R.style.SelfFunctionBadgeViewStyle);
			holder.selfFunctionBadgeView
					.setMinWidth(getContext()
							.getResources()
							.getDimensionPixelOffset(
									R.dimen.self_function_badge_view_min_width));
			holder.selfFunctionBadgeView
					.setBadgeGravity(Gravity.LEFT | Gravity.TOP);
			// The horizontal margin is the item's left padding plus the icon width minus an x
			// offset, in pixels; unlike the notice menu, there is no icon margin term. For
			// example, 12 + 40 - 6 = 46 px before px2dip converts it and the cast truncates it.
			// The vertical margin is the top padding minus a y offset, and the right and bottom
			// margins are zero.
			holder.selfFunctionBadgeView
					.setBadgeMargin(
							(int) CommonUtils
									.px2dip(getContext(),
											getContext()
													.getResources()
													.getDimensionPixelOffset(
															R.dimen.self_function_item_padding_left)
													+ getContext()
															.getResources()
															.getDimensionPixelOffset(
																	R.dimen.self_function_image_width)
													- getContext()
															.getResources()
															.getDimensionPixelOffset(
																	R.dimen.self_function_badge_view_offset_x)),
							(int) CommonUtils
									.px2dip(getContext(),
											getContext()
													.getResources()
													.getDimensionPixelOffset(
															R.dimen.self_function_item_padding_top)
													- getContext()
															.getResources()
															.getDimensionPixelOffset(
																	R.dimen.self_function_badge_view_offset_y)),
							0, 0);
			holder.selfFunctionBadgeView
					.setBackgroundResource(R.drawable.bg_common_badge_view);
			holder.selfFunctionBadgeView.setTargetView(convertView
					.findViewById(R.id.self_function_item));
			// With hide-on-null off and the text null, the badge's visibility depends only on the
			// setVisibility calls made in each bind.
			holder.selfFunctionBadgeView.setHideOnNull(false);
			holder.selfFunctionBadgeView.setText(null);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 显示功能图标，功能名称，以及有新功能标签显示/隐藏
		BaseApp.displayImage(selfFunctionModel.getPictureUrl(), holder.selfFunctionImage);
		holder.selfFunctionText.setText(selfFunctionModel.getName());
		// Both branches set visibility because a recycled row keeps the badge state of the item it
		// showed before.
		if (selfFunctionModel.isShowBadgeView()) {
			holder.selfFunctionBadgeView.setVisibility(View.VISIBLE);
		} else {
			holder.selfFunctionBadgeView.setVisibility(View.GONE);
		}
		return convertView;
	}

	final class ViewHolder {

		/**
		 * 功能图标
		 */
		ImageView selfFunctionImage;

		/**
		 * 功能标题
		 */
		TextView selfFunctionText;

		/**
		 * 有新功能标签，显示在图标右上角
		 */
		BadgeView selfFunctionBadgeView;
	}
}
