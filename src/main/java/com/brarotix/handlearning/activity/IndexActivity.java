/*
 * Builds the home screen: a focus-image carousel placed as the header of a grouped course list,
 * and a right-hand action-bar entry that leads to the learning centre or to login. onCreate builds
 * the views, listens for the auto-login broadcast, then starts auto-login and the version check.
 * loadRecord fetches both lists in one request and refills the two list fields in place, so the
 * list view keeps working on the same instance. Taps on a course or an image open their detail
 * screens, the menu offers a refresh, and back asks for confirmation before the app exits.
 */
package com.brarotix.handlearning.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.listeners.CustomPagerTapListener;
import com.brarotix.handlearning.listeners.IndexCourseInfoClickListener;
import com.brarotix.handlearning.model.IndexCourseGroupInfoModel;
import com.brarotix.handlearning.model.IndexCourseInfoModel;
import com.brarotix.handlearning.model.IndexImageInfoModel;
import com.brarotix.handlearning.widget.component.CustomIndicatorViewPager;
import com.brarotix.handlearning.widget.component.CustomIndicatorViewPagerCreater;
import com.brarotix.handlearning.widget.component.impl.IndexFloatedListView;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页：焦点图轮播 + 分组课程列表。应用启动时在此自动登录、检测新版本，返回键确认后退出应用。
 */
public class IndexActivity extends BaseActivity {

	/** 分组课程浮动列表 */
	private IndexFloatedListView indexFloatedListView;

	/** 焦点图轮播（列表头部） */
	private CustomIndicatorViewPager indexViewPager;

	/** 学习中心/登录入口 */
	private TextView learningCenterEntry;

	/** 焦点图数据列表 */
	private List<IndexImageInfoModel> indexImageInfoList = new ArrayList<IndexImageInfoModel>();

	/** 课程分组数据列表（列表适配器持有同一实例） */
	private List<IndexCourseGroupInfoModel> indexCourseGroupInfoList = new ArrayList<IndexCourseGroupInfoModel>();

	/** 自动登录状态广播 */
	private BroadcastReceiver autoLoginReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base class runs first; actionBar, which initView reads, comes from it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);
		// Views are built before the receiver is registered, so a broadcast always finds
		// learningCenterEntry already set or known to be null.
		initView();

		// 自动登录状态改变时刷新入口文字
		autoLoginReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Any broadcast on this action re-reads the login state; the intent's extras are
				// not used.
				flushLearningCenterEntry();
			}
		};
		// Registered before auto-login starts on the next lines, so the result broadcast from that
		// login can reach this screen.
		registerReceiver(autoLoginReceiver, new IntentFilter("com.brarotix.handlearning.broadcastReceiver.accountAutoLogin"));

		// 自动登录（已启用自动登录时）、检测新版本
		BaseApp.getInstance().onLogin(true);
		// The version check starts on every creation of this activity, not only on first launch.
		BaseApp.getInstance().checkVersion();
	}

	@Override
	protected void onResume() {
		// onResume also runs after onCreate, so the entry text is set once at start even if no
		// broadcast arrives.
		super.onResume();
		// 登录、注销后回到首页时入口文字随之改变
		flushLearningCenterEntry();
	}

	@Override
	protected void onDestroy() {
		// The null check guards against onDestroy running when onCreate stopped before the
		// receiver was made.
		if (autoLoginReceiver != null) {
			unregisterReceiver(autoLoginReceiver);
		}
		super.onDestroy();
	}

	private void initView() {
		// Without an action bar there is no login entry; learningCenterEntry stays null and
		// flushLearningCenterEntry then does nothing.
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.app_name));
			// The text is left empty here and filled by flushLearningCenterEntry from onResume.
			learningCenterEntry = actionBar.createTextViewOnRight(null);
			learningCenterEntry.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openLearningCenter();
				}
			});
		}

		indexFloatedListView = (IndexFloatedListView) findViewById(R.id.index_floated_list_view);

		// 焦点图作为列表头部，须在设置适配器之前加入
		View indexViewPagerHeader = View.inflate(this, R.layout.item_index_view_pager, null);
		indexViewPager = (CustomIndicatorViewPager) indexViewPagerHeader.findViewById(R.id.index_view_pager);
		// Adding the header shifts list positions by one; the course click listener receives the
		// group and course models, not a raw position.
		indexFloatedListView.addHeaderView(indexViewPagerHeader);

		// Called only after addHeaderView, which must come before the adapter is set.
		indexFloatedListView.addListAdapter();
		indexFloatedListView.setCourseInfoClickListener(new IndexCourseInfoClickListener() {
			@Override
			public void onCourseInfoClick(AdapterView<?> parent, View view,
					IndexCourseGroupInfoModel courseGroupInfo, IndexCourseInfoModel courseInfo) {
				// Both models go in as extras keyed by their class names, which the course study
				// screen reads back under the same keys.
				Intent intent = new Intent(IndexActivity.this, IndexCourseStudyActivity.class);
				intent.putExtra(IndexCourseGroupInfoModel.class.getName(), courseGroupInfo);
				intent.putExtra(IndexCourseInfoModel.class.getName(), courseInfo);
				startActivity(intent);
			}
		});
		// Hands over the shared, still-empty list; loadRecord fills this same instance later.
		indexFloatedListView.setCourseGroupInfoList(indexCourseGroupInfoList);

		indexViewPager.setPagerTapListener(new CustomPagerTapListener() {
			@Override
			public void onPagerTapped(View pagerView, int dataIndex) {
				Intent intent = new Intent(IndexActivity.this, IndexImagePagerActivity.class);
				// dataIndex indexes indexImageInfoList, the same list given to the pager in
				// loadRecord, so a tapped page maps back to its model.
				intent.putExtra(IndexImageInfoModel.class.getName(), indexImageInfoList.get(dataIndex));
				startActivity(intent);
			}
		});
	}

	/**
	 * 入口文字：已登录为“学习中心”，否则为“登录”
	 */
	private void flushLearningCenterEntry() {
		if (learningCenterEntry != null) {
			// Reads the login state on every call, so the text matches whatever happened while
			// another screen was open.
			learningCenterEntry.setText(BaseApp.getInstance().isLogined() ? R.string.learning_center_name : R.string.login_text);
		}
	}

	/**
	 * 已登录进入学习中心，否则进入登录页
	 */
	private void openLearningCenter() {
		// One tap goes either to the learning centre or to login, depending on the login state at
		// that moment.
		Class<?> target = BaseApp.getInstance().isLogined() ? LearningCenterActivity.class : LoginActivity.class;
		startActivity(new Intent(this, target));
		// The slide-up animation replaces the default activity transition for this screen change.
		overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_slide_up_behind);
	}

	@Override
	protected void loadRecord() {
		// The loading view covers the page until one of the callbacks below replaces it.
		showLoadingView();

		// Posts to the HOME_INDEX endpoint; the four callbacks cover success, a failure message,
		// an error, and an exception.
		HttpRequest.postRegexForResult(this, HttpRequestInfo.HOME_INDEX, "functionCode=$&platformCodeKey=$",
				new HttpRequestResult() {
					@Override
					public void onSuccess(JSONObject record, String message) {
						// Both lists are cleared before parsing, so a reload replaces the old
						// items rather than adding to them.
						indexImageInfoList.clear();
						indexCourseGroupInfoList.clear();
						try {
							// A missing key is not an error: that list just stays empty.
							if (record.has("focusImageList")) {
								JSONArray imageArray = record.getJSONArray("focusImageList");
								for (int i = 0; i < imageArray.length(); i++) {
									indexImageInfoList.add(new IndexImageInfoModel(imageArray.getJSONObject(i)));
								}
							}
							if (record.has("courseGroupList")) {
								JSONArray groupArray = record.getJSONArray("courseGroupList");
								for (int i = 0; i < groupArray.length(); i++) {
									indexCourseGroupInfoList.add(new IndexCourseGroupInfoModel(groupArray.getJSONObject(i)));
								}
							}
						} catch (JSONException e) {
							// On a malformed entry, the items parsed before it are kept and shown.
							// For example, if image 3 of 5 is bad, images 1 and 2 are shown and no
							// groups, since the group array is never reached.
							LogUtils.e(TAG, e);
						}

						// The pager builds one ImageView per image model; each picture is loaded
						// from the model's URL with the default course image option.
						indexViewPager.setPagerDataList(indexImageInfoList, new CustomIndicatorViewPagerCreater() {
							@Override
							public View createPagerView(Context context, int position, Object data) {
								ImageView imageView = new ImageView(context);
								imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
								BaseApp.displayImage(((IndexImageInfoModel) data).getImageUrl(), imageView, BaseApp.option_default_course);
								return imageView;
							}
						});
						// Called again with the same list so the list view refreshes with the new
						// contents.
						indexFloatedListView.setCourseGroupInfoList(indexCourseGroupInfoList);

						// The blank view appears only when both lists are empty; one non-empty
						// list is enough to show the page.
						if (indexImageInfoList.isEmpty() && indexCourseGroupInfoList.isEmpty()) {
							showLoadingBlankView();
						} else {
							hideLoadingView();
						}
					}

					@Override
					public void onFailure(String message) {
						// Only a failure shows the server's message; errors and exceptions below
						// show the failure view without changing its text.
						setLoadingFailureText(message);
						showLoadingFailureView();
					}

					@Override
					public void onError(String message) {
						showLoadingFailureView();
					}

					@Override
					public void onException(Exception e) {
						showLoadingFailureView();
					}
				});
	}

	@Override
	protected boolean performClickMenu() {
		// The option dialog holds a single refresh item.
		CustomOptionDialog dialog = CustomOptionDialog.showDialog(this, R.layout.layout_index_menu_dialog, true, null);
		// Listeners are matched to view ids by array position; here menu_for_refresh gets the
		// single reload listener.
		dialog.registerListener(new int[]{R.id.menu_for_refresh}, new DialogInterface.OnClickListener[]{new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// reloadRecord comes from the base class and leads back to loadRecord.
				reloadRecord();
			}
		}});
		dialog.show();
		// Returning true marks the menu press as handled.
		return true;
	}

	/**
	 * 首页返回即离开应用：确认后退出（对话框按钮文字为confirm_sure_text/confirm_quit_text）
	 */
	@Override
	protected void handleToBack() {
		// Back on this screen never just closes it; the user must confirm.
		CustomOptionDialog.showConfirmDialog(this, getString(R.string.tip_name), "确定退出" + getString(R.string.app_name) + "吗？", true,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Exit goes through BaseApp so the whole app ends, not only this activity.
						BaseApp.getInstance().handleExit();
					}
				}, null, null).show();
	}
}
