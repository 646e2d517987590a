/*
 * Renders a user-feedback conversation in which each row is shown either as the logged-in user's
 * own message or as a message from someone else. The logged-in user's cached profile is read once
 * in the constructor, and its portrait is used for the user's own rows, while other rows get a
 * fixed default image. getViewByLocation compares the login id from BaseApp with each item's reply
 * login id to pick which of the row's two blocks is visible. It clears the other block so recycled
 * rows show no stale content.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.model.MoreUserFeedbackDetailInfoModel;
import com.brarotix.handlearning.model.storage.OfflineUserInfoModel;
import com.brarotix.handlearning.utils.PreferencesUtils;
import com.brarotix.handlearning.widget.component.CircularImageView;

import java.util.List;

/**
 * 详情回复列表适配器
 */
public class MoreUserFeedbackReplyListViewAdapter extends
		DefaultAbstractAdapter<MoreUserFeedbackDetailInfoModel> {

	/**
	 * 登录用户信息，主要用于获取登录用户头像
	 */
	private OfflineUserInfoModel offlineUserInfo;

	/**
	 * The profile is read only here, so a portrait change made after the adapter is built is not
	 * picked up until a new adapter is created. The profile may be null, which the binding below
	 * allows for.
	 */
	public MoreUserFeedbackReplyListViewAdapter(Context context,
			List<MoreUserFeedbackDetailInfoModel> userFeedbackReplyList) {
		super(context, userFeedbackReplyList);

		// 初始化登录用户信息
		offlineUserInfo = PreferencesUtils.from(getContext()).getOfflineUserInfo();
	}

	@Override
	protected View getViewByLocation(int location, View convertView,
			ViewGroup parent, MoreUserFeedbackDetailInfoModel userFeedbackDetailInfoModel) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_more_user_feedback_reply_list_view, null);
			holder = new ViewHolder();
			holder.userFeedbackReplyQuestionLayer = convertView.findViewById(R.id.user_feedback_reply_question_layer);
			holder.userFeedbackReplyQuestionImage = (CircularImageView) convertView.findViewById(R.id.user_feedback_reply_question_image);
			holder.userFeedbackReplyQuestionText = (TextView) convertView
					.findViewById(R.id.user_feedback_reply_question_text);
			holder.userFeedbackReplyAnswerLayer = convertView.findViewById(R.id.user_feedback_reply_answer_layer);
			holder.userFeedbackReplyAnswerImage = (CircularImageView) convertView.findViewById(R.id.user_feedback_reply_answer_image);
			holder.userFeedbackReplyAnswerText = (TextView) convertView
					.findViewById(R.id.user_feedback_reply_answer_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 若回复中的登录用户为当前登录用户，则为反馈信息，反之为回复信息
		if (BaseApp.getInstance().getLoginId().equals(userFeedbackDetailInfoModel.getReplyLoginId())) {
			// Rows from the logged-in user use the answer block with the user's portrait. When no
			// offline profile exists, a null URL is passed to displayImage along with the default
			// display option.
			holder.userFeedbackReplyQuestionLayer.setVisibility(View.GONE);
			holder.userFeedbackReplyQuestionImage.setImageDrawable(null);
			holder.userFeedbackReplyQuestionText.setText(null);
			holder.userFeedbackReplyAnswerLayer.setVisibility(View.VISIBLE);
	 	  BaseApp.displayImage(offlineUserInfo!=null?offlineUserInfo.getPortraitUrl():null, holder.userFeedbackReplyAnswerImage, BaseApp.option_default);
			holder.userFeedbackReplyAnswerText.setText(userFeedbackDetailInfoModel.getReplyContent());
		} else {
			holder.userFeedbackReplyQuestionLayer.setVisibility(View.VISIBLE);
			// Other senders get the bundled default image rather than a loaded portrait.
			holder.userFeedbackReplyQuestionImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_default_image));
			holder.userFeedbackReplyQuestionText.setText(userFeedbackDetailInfoModel.getReplyContent());
			holder.userFeedbackReplyAnswerLayer.setVisibility(View.GONE);
			holder.userFeedbackReplyAnswerImage.setImageDrawable(null);
			holder.userFeedbackReplyAnswerText.setText(null);
		}
		return convertView;
	}

	final class ViewHolder {

		/**
		 * 反馈
		 */
		View userFeedbackReplyQuestionLayer;
		CircularImageView userFeedbackReplyQuestionImage;
		TextView userFeedbackReplyQuestionText;

		/**
		 * 回复
		 */
		View userFeedbackReplyAnswerLayer;
		CircularImageView userFeedbackReplyAnswerImage;
		TextView userFeedbackReplyAnswerText;
	}
}
