/*
 * Grid adapter for choosing a user header image, implementing Selectable so callers can set and
 * read one selected model. Each cell shows the model's bitmap. The selected cell, matched by
 * reference, is dimmed to half alpha with its indicator shown; every other cell is at full alpha
 * with its indicator gone. Changing the selection redraws the whole grid.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.adapter.Selectable;
import com.brarotix.handlearning.model.UserHeaderImagePickModel;

import java.util.List;

/**
 * 用户头像选择Adapter
 *
 */
public class UserHeaderImagePickGridViewAdapter extends DefaultAbstractAdapter<UserHeaderImagePickModel> implements Selectable<UserHeaderImagePickModel> {

	/**
	 * Matched by identity in getViewByLocation. Null means no header image is selected.
	 */
	private UserHeaderImagePickModel selectedItem;

	public UserHeaderImagePickGridViewAdapter(Context context, List<UserHeaderImagePickModel> dataList) {
		super(context, dataList);
	}

	@Override
	protected View getViewByLocation(int location, View itemView, ViewGroup parent, final UserHeaderImagePickModel data) {
		ViewHolder viewHolder;
		if (itemView == null) {
			// 填充布局
			itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_user_header_image_pick_grid_view, null);
			// 初始化ViewHolder
			viewHolder = new ViewHolder();
			// 获取数据容器控件
			viewHolder.userHeaderPickImageView = (ImageView) itemView.findViewById(R.id.user_header_pick_image_view);
			viewHolder.userHeaderPickIndicator = (ImageView) itemView.findViewById(R.id.user_header_pick_indicator);
			// 设置TAG
			itemView.setTag(viewHolder);
		} else {
			// 获取ViewHolder中的缓存
			viewHolder = (ViewHolder) itemView.getTag();
		}

		// 设置数据
		viewHolder.userHeaderPickImageView.setImageBitmap(data.getHeaderImageBitmap(this.getContext()));
		// Both branches reset the alpha and indicator visibility, because a recycled cell may
		// still carry the selected look from another model.
		if (this.selectedItem == data) {
			viewHolder.userHeaderPickImageView.setAlpha(0.5f);
			viewHolder.userHeaderPickIndicator.setVisibility(View.VISIBLE);
		} else {
			viewHolder.userHeaderPickImageView.setAlpha(1.0f);
			viewHolder.userHeaderPickIndicator.setVisibility(View.GONE);
		}

		return itemView;
	}

	final class ViewHolder {
		ImageView userHeaderPickImageView;
		ImageView userHeaderPickIndicator;
	}

	@Override
	public void setSelectedItem(UserHeaderImagePickModel selectedItem) {
		// There is no same-value check, so each call redraws the grid. Passing null clears the
		// highlight from every cell.
		this.selectedItem = selectedItem;
		this.notifyDataSetChanged();
	}

	@Override
	public UserHeaderImagePickModel getSelectedItem() {
		return this.selectedItem;
	}
}
