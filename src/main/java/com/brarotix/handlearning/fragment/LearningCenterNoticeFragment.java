/*
 * Shows the notice tab, a list of reminder-notification and warm-prompt entries with unread
 * counts, and keeps the activity's notice badge equal to their sum. loadRecord rebuilds the
 * entries from the server. A local broadcast receiver, registered in onCreateView and removed in
 * onDestroyView, updates one entry's count when a count intent arrives. flushNoticeBadgeView sums
 * the counts into the badge. All of these share noticeMenuList and its adapter, which initView
 * creates, so initView must run before either the receiver or the response callback touches them.
 */
package com.brarotix.handlearning.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterNoticeNotificationActivity;
import com.brarotix.handlearning.activity.LearningCenterNoticeWarmPromptActivity;
import com.brarotix.handlearning.adapter.impl.NoticeMenuListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.fragment.impl.LearningCenterFragment;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.NoticeMenuModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习中心——》通知
 */

public class LearningCenterNoticeFragment extends LearningCenterFragment {

    /**
     * 提醒通知
     */
    public static final int NOTICE_NOTIFICATION_QUERY = 1;

    /**
     * 温馨提示
     */
    public static final int NOTICE_WARM_PROMPT_QUERY = 2;

    private View layoutView;
    private BroadcastReceiver broadcastReceiver;

    private ListView noticeMenuListView;
    private List<NoticeMenuModel> noticeMenuList;
    private NoticeMenuListViewAdapter noticeMenuListViewAdapter;

    /**
     * Dispatches on the entry's id rather than its position, so the order of entries does not
     * matter; ids other than the two constants are ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent == noticeMenuListView) {
                switch (noticeMenuList.get(position).getId()) {
                    case NOTICE_NOTIFICATION_QUERY://提醒通知
                        startActivity(new Intent(getLearningCenterActivity(), LearningCenterNoticeNotificationActivity.class));
                        break;

                    case NOTICE_WARM_PROMPT_QUERY://温馨提示
                        startActivity(new Intent(getLearningCenterActivity(), LearningCenterNoticeWarmPromptActivity.class));
                        break;
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutView == null) {
            layoutView = inflater.inflate(R.layout.fragment_learning_center_notice, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) layoutView.getParent();
            if (parent != null) {
                parent.removeView(layoutView);
            }
        }

        // A new receiver is created on every onCreateView, and onDestroyView unregisters the
        // current one, so at most one receiver is registered per view lifetime.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //消息未读类型
                int queryType = intent.getExtras().getInt("queryType", -1);
                // queryType selects the entry with the same id. For example, queryType 2 with
                // unReadCount 5 sets the warm-prompt count to 5, and the badge is then recomputed.
                // A missing queryType defaults to -1, matches no entry, and the list and badge are
                // still refreshed.
                if (noticeMenuList != null) {
                    for (NoticeMenuModel noticeMenu : noticeMenuList) {
                        if (noticeMenu.getId() == queryType) {
                            noticeMenu.setNum(intent.getExtras().getInt("unReadCount"));
                            break;
                        }
                    }
                }

                //更新UI
                noticeMenuListViewAdapter.notifyDataSetChanged();
                flushNoticeBadgeView();
            }
        };

        // Only intents with exactly this action string reach the receiver.
        LocalBroadcastManager.getInstance(getLearningCenterActivity()).registerReceiver(broadcastReceiver,
                new IntentFilter("com.brarotix.handlearning.broadcastReceiver.notificationCount"));

        return layoutView;
    }

    @Override
    public void onDestroyView() {
        if (broadcastReceiver != null) {
            // Unregistered here so that a destroyed view's list and badge no longer react to count
            // intents.
            LocalBroadcastManager.getInstance(getLearningCenterActivity()).unregisterReceiver(broadcastReceiver);
        }
        super.onDestroyView();
    }

    private void initView() {
        setTitle(getString(R.string.learning_center_notice_name));

        noticeMenuListView = (ListView) layoutView.findViewById(R.id.notice_menu_list_view);
        // The adapter holds this same list instance, so the code only clears it and adds to it in
        // place; reassigning it would detach the adapter from the data.
        noticeMenuList = new ArrayList<NoticeMenuModel>();
        noticeMenuListViewAdapter = new NoticeMenuListViewAdapter(getLearningCenterActivity(), noticeMenuList);
        noticeMenuListView.setAdapter(noticeMenuListViewAdapter);
        noticeMenuListView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void loadRecord() {
        showLoadingView(layoutView, true);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loginId", BaseApp.getInstance().getLoginId());

        // Only loginId is supplied in the map; the response may contain a notificationNotice
        // object, a warmPrompt object, or both.
        HttpRequest.postRegexForResult(this, HttpRequestInfo.MAIN_NOTIFY,
                "functionCode=$&platformCodeKey=$&loginId=$", params, new HttpRequestResult() {
                    @Override
                    public void onSuccess(JSONObject response, String message) {
                        //清空数据
                        noticeMenuList.clear();
                        // The list was cleared first so a reload does not duplicate entries. Each
                        // section is parsed in its own try, so a bad section is skipped while the
                        // other is still added.
                        if (response.has("notificationNotice")) {
                            try {
                                JSONObject notificationNotice = response.getJSONObject("notificationNotice");
                                String notificationName = notificationNotice.getString("detailContent");
                                // hintCount is converted through toString, so both a JSON number
                                // and a numeric string work, for example "3" gives 3; a
                                // non-numeric value throws NumberFormatException and the entry is
                                // dropped.
                                int count = Integer.parseInt(notificationNotice.get("hintCount").toString());
                                noticeMenuList.add(new NoticeMenuModel(NOTICE_NOTIFICATION_QUERY,
                                        getString(R.string.notice_notification_name),
                                        count, notificationName, "drawable://" + R.drawable.icon_notice_announce));
                            } catch (JSONException | NumberFormatException e) {
                                LogUtils.e(TAG, e);
                            }
                        }

                        if (response.has("warmPrompt")) {
                            try {
                                JSONObject warmPrompt = response.getJSONObject("warmPrompt");
                                String notificationName = warmPrompt.getString("detailContent");
                                int count = Integer.parseInt(warmPrompt.get("hintCount").toString());
                                noticeMenuList.add(new NoticeMenuModel(NOTICE_WARM_PROMPT_QUERY,
                                        getString(R.string.notice_warn_prompt_name),
                                        count, notificationName, "drawable://" + R.drawable.icon_notice_prompt));
                            } catch (JSONException | NumberFormatException e) {
                                LogUtils.e(TAG, e);
                            }
                        }

                        // Runs before the empty check, so an empty response resets the badge to 0.
                        flushNoticeBadgeView();

                        // An empty list shows the blank view instead of the list.
                        if (noticeMenuList.isEmpty()) {
                            showLoadingBlankView();
                        } else {
                            hideLoadingView();
                            noticeMenuListViewAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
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

    /**
     * Sums all entry counts into the activity's badge, for example 3 and 5 give 8 and an empty
     * list gives 0; it is called after a load and after every count broadcast.
     */
    private void flushNoticeBadgeView() {
        int count = 0;
        for (NoticeMenuModel noticeMenu : noticeMenuList) {
            count += noticeMenu.getNum();
        }

        getLearningCenterActivity().getNoticeBadgeView().setBadgeCount(count);
    }
}
