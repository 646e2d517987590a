/*
 * Renders the reply thread of a common problem, where each row is either a feedback entry or a
 * reply. Every row layout holds both a question block and an answer block. getViewByLocation shows
 * one of them, chosen by the model's reply type, and fills it with the reply content. Views are
 * looked up once per inflated row and kept in a ViewHolder tag for reuse.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.model.MoreCommonProblemDetailInfoModel;

import java.util.List;

/**
 * 详情回复列表适配器
 */
public class MoreCommonProblemReplyListViewAdapter extends
		DefaultAbstractAdapter<MoreCommonProblemDetailInfoModel> {

	public MoreCommonProblemReplyListViewAdapter(Context context,
			List<MoreCommonProblemDetailInfoModel> commonProblemReplyList) {
		super(context, commonProblemReplyList);
	}

	@Override
	protected View getViewByLocation(int location, View convertView,
			ViewGroup parent, MoreCommonProblemDetailInfoModel commonProblemDetailInfoModel) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_more_common_problem_reply_list_view, null);
			holder = new ViewHolder();
			// The layers are kept as plain Views because only their visibility changes; the
			// TextViews inside them carry the content.
			holder.commonProblemReplyQuestionLayer = convertView.findViewById(R.id.common_problem_reply_question_layer);
			holder.commonProblemReplyQuestionText = (TextView) convertView
					.findViewById(R.id.common_problem_reply_question_text);
			holder.commonProblemReplyAnswerLayer = convertView.findViewById(R.id.common_problem_reply_answer_layer);
			holder.commonProblemReplyAnswerText = (TextView) convertView
					.findViewById(R.id.common_problem_reply_answer_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 回复类型为"1"时显示为反馈，否则显示为回复
		if ("1".equals(commonProblemDetailInfoModel.getReplyType())) {
			// Reply type "1" uses the question block. Any other value, including null, falls to
			// the answer block, because equals is called on the literal rather than on the model's
			// value.
			holder.commonProblemReplyQuestionLayer.setVisibility(View.VISIBLE);
			holder.commonProblemReplyQuestionText.setText(commonProblemDetailInfoModel.getReplyContent());
			holder.commonProblemReplyAnswerLayer.setVisibility(View.GONE);
			// Clearing the hidden block's text keeps a recycled row from holding the previous
			// item's content in its gone view.
			holder.commonProblemReplyAnswerText.setText(null);
		} else {
			holder.commonProblemReplyQuestionLayer.setVisibility(View.GONE);
			holder.commonProblemReplyQuestionText.setText(null);
			holder.commonProblemReplyAnswerLayer.setVisibility(View.VISIBLE);
			holder.commonProblemReplyAnswerText.setText(commonProblemDetailInfoModel.getReplyContent());
		}
		
		return convertView;
	}

	final class ViewHolder {

		/**
		 * 反馈
		 */
		View commonProblemReplyQuestionLayer;
		TextView commonProblemReplyQuestionText;

		/**
		 * 回复
		 */
		View commonProblemReplyAnswerLayer;
		TextView commonProblemReplyAnswerText;
	}
}
