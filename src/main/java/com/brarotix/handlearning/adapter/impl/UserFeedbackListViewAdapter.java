/*
 * List adapter for user feedback entries, showing the content, creation date, a type label and the
 * attached images. Each row owns its own ImageListDisplayAdapter in its ViewHolder. The image
 * adapter is created once when the row is inflated and is given the current entry's image list on
 * every bind. getFeedbackTypeText turns the stored type code into a localized label.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.UserFeedbackInfoModel;
import com.brarotix.handlearning.widget.component.NoScrollBarGridView;

import java.util.List;

/**
 * 用户反馈适配器
 * 
 */
public class UserFeedbackListViewAdapter extends DefaultAbstractAdapter<UserFeedbackInfoModel> {

	public UserFeedbackListViewAdapter(Context context, List<UserFeedbackInfoModel> dataList) {
		super(context, dataList);
	}

	@Override
	protected View getViewByLocation(int location, View itemView, ViewGroup parent, UserFeedbackInfoModel data) {
		ViewHolder viewHolder;
		// 未加载布局
		if (itemView == null) {
			itemView = View.inflate(this.getContext(), R.layout.item_user_feedback_list_view, null);
			// 初始化ViewHolder
			viewHolder = new ViewHolder();
			// 获取控件
			viewHolder.userFeedbackContentText = (TextView) itemView.findViewById(R.id.user_feedback_content_text);
			viewHolder.userFeedbackImageGridView = (NoScrollBarGridView) itemView.findViewById(R.id.user_feedback_image_grid_view);
			// The image adapter starts with no data. Its list is supplied on each bind, so a new
			// row shows nothing until then.
			viewHolder.imageListDisplayAdapter = new ImageListDisplayAdapter(this.getContext(), null);
			viewHolder.userFeedbackImageGridView.setAdapter(viewHolder.imageListDisplayAdapter);
			viewHolder.userFeedbackDateText = (TextView) itemView.findViewById(R.id.user_feedback_date_text);
			viewHolder.userFeedbackTypeText = (TextView) itemView.findViewById(R.id.user_feedback_type_text);
			// 保存ViewHolder
			itemView.setTag(viewHolder);
		}
		// 已有缓存布局
		else {
			// 获取ViewHolder中的缓存
			viewHolder = (ViewHolder) itemView.getTag();
		}

		// 设置数据
		viewHolder.userFeedbackContentText.setText(data.getContent());
		viewHolder.userFeedbackDateText.setText(data.getCreateDate());
		viewHolder.userFeedbackTypeText.setText(this.getFeedbackTypeText(data.getFeedbackType()));
		// Replacing the list on every bind keeps a recycled row from showing images from an
		// earlier entry.
		viewHolder.imageListDisplayAdapter.setDataList(data.getImageList());

		// 返回布局
		return itemView;
	}

	/**
	 * 提示类别
	 */
	private String getFeedbackTypeText(String feedbackType) {
		// Codes "0" to "3" map to the advice, error, useless and other strings. Calling equals on
		// the literal keeps a null code from throwing. Any other value returns null, and the
		// TextView then shows empty text.
		if ("0".equals(feedbackType)) {
			return this.getContext().getString(R.string.more_feedback_type_advice);
		} else if ("1".equals(feedbackType)) {
			return this.getContext().getString(R.string.more_feedback_type_error);
		} else if ("2".equals(feedbackType)) {
			return this.getContext().getString(R.string.more_feedback_type_useless);
		} else if ("3".equals(feedbackType)) {
			return this.getContext().getString(R.string.more_feedback_type_other);
		} else {
			return null;
		}
	}

	/**
	 * 缓存控件
	 */
	final class ViewHolder {

		/**
		 * 用户反馈内容
		 */
		TextView userFeedbackContentText;
		/**
		 * 图片展示控件
		 */
		NoScrollBarGridView userFeedbackImageGridView;
		/**
		 * Belongs to this row, so rows never share an image list.
		 */
		ImageListDisplayAdapter imageListDisplayAdapter;
		/**
		 * 用户反馈日期
		 */
		TextView userFeedbackDateText;
		/**
		 * 用户反馈类型
		 */
		TextView userFeedbackTypeText;
	}
}
