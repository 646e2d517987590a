/*
 * Shows a contact page with a heading and a short list of label and value pairs, all built locally
 * in loadRecord with no network request. initView binds the adapter to an empty list, and
 * loadRecord fills that list and refreshes the adapter.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.MoreContackUsListViewAdapter;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.model.DefaultSimpleModel;
import com.brarotix.handlearning.widget.component.NoScrollBarListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系我们的界面
 * 
 */
@SuppressWarnings("deprecation")
public class LearningCenterSelfMoreContackUsActivity extends BaseActivity {
	// 界面
	/** 联系我们应用头 */
	private TextView moreContackUsAppTitle;
	/** 联系我们列表 */
	private NoScrollBarListView moreContackUsListView;

	// 数据
	/** 联系我们列表 */
	private List<DefaultSimpleModel> moreContackUsList;
	/** 联系我们列表适配器 */
	private MoreContackUsListViewAdapter moreContackUsListViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_learning_center_self_more_contack_us);

		// 初始化
		initView();
	}

	/**
	 * 初始化界面
	 */
	@SuppressWarnings("deprecation")
	private void initView() {
		// 标题
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.self_more_contack_us_name));

			actionBar.showBackButton();
		}

		moreContackUsAppTitle = (TextView) findViewById(R.id.more_contack_us_app_title);
		moreContackUsListView = (NoScrollBarListView) findViewById(R.id.more_contack_us_list_view);

		// The adapter starts over an empty list, and loadRecord fills this same list later, so
		// loadRecord depends on initView having run first.
		moreContackUsList = new ArrayList<DefaultSimpleModel>();
		moreContackUsListViewAdapter = new MoreContackUsListViewAdapter(this, moreContackUsList);
		moreContackUsListView.setAdapter(moreContackUsListViewAdapter);
	}

	@Override
	protected void loadRecord() {
		moreContackUsAppTitle.setText("示例学院");

		// Clearing first keeps a repeated loadRecord from adding the four entries a second time.
		moreContackUsList.clear();
		moreContackUsList.add(new DefaultSimpleModel("官方网址", "http://www.school.example"));
		moreContackUsList.add(new DefaultSimpleModel("联系电话", "000-00000000"));
		moreContackUsList.add(new DefaultSimpleModel("电子邮箱", "contact@school.example"));
		moreContackUsList.add(new DefaultSimpleModel("联系地址", "示例市示例路1号"));
		moreContackUsListViewAdapter.notifyDataSetChanged();
	}
}
