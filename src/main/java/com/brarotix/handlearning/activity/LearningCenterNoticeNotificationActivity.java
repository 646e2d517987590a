/*
 * Shows the user's notices in a list and keeps their read state in step with local broadcasts.
 * initView creates an empty notificationInfoList and binds the adapter to it, and loadRecord
 * fetches the notices and refills that same list. Tapping a row keeps it as
 * currentNotificationInfo and opens the detail screen with that model. A receiver, registered in
 * onCreate and removed in onDestroy, takes "notificationState" broadcasts and copies the read flag
 * onto the matching notice. It then counts the unread notices and broadcasts that count tagged
 * with NOTICE_NOTIFICATION_QUERY.
 */
package com.brarotix.handlearning.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.NoticeNotificationListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.fragment.LearningCenterNoticeFragment;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.NoticeNotificationInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知公告列表视图界面
 */
public class LearningCenterNoticeNotificationActivity extends BaseActivity {

    /**
     * Created once in initView and shared with the adapter; loadRecord clears and refills it in
     * place so the adapter keeps the same list.
     */
    private List<NoticeNotificationInfoModel> notificationInfoList;             // 通知公告信息Model

    private ListView noticeNotificationListView;                                // 通知公告信息列表显示视图
    private NoticeNotificationListViewAdapter noticeNotificationListViewAdapter;// 通知公告信息列表适配器

    private BroadcastReceiver broadcastReceiver;                                // 广播接收器
    /**
     * The row last tapped; a broadcast for its notice id updates this object directly instead of
     * searching the list.
     */
    private NoticeNotificationInfoModel currentNotificationInfo;                // 当前查阅的通知信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_center_notice_notification);
        // initView runs before the receiver is registered, so the list and adapter exist when
        // broadcasts arrive.
        initView();

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 同步通知的已读状态，并广播未读数量
                NoticeNotificationInfoModel changedNotice = (NoticeNotificationInfoModel) intent.getExtras().getSerializable(NoticeNotificationInfoModel.class.getName());
                if (changedNotice == null || changedNotice.getNoticeId() == null || notificationInfoList == null) {
                    return ;
                }
                // currentNotificationInfo was taken from notificationInfoList when tapped, so
                // setting its flag changes the entry the adapter shows; for other notices only the
                // first entry with the same id is updated.
                if (!(currentNotificationInfo != null && changedNotice.getNoticeId().equals(currentNotificationInfo.getNoticeId()))) {
                    for (NoticeNotificationInfoModel noticeNotificationInfo : notificationInfoList) {
                        if (changedNotice.getNoticeId().equals(noticeNotificationInfo.getNoticeId())) {
                            noticeNotificationInfo.setIsRead(changedNotice.getIsRead());
                            noticeNotificationListViewAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    currentNotificationInfo.setIsRead(changedNotice.getIsRead());
                    noticeNotificationListViewAdapter.notifyDataSetChanged();
                }
                // Any value other than 0 counts as read, e.g. five notices with two read gives 3.
                // The count is sent even when no entry matched the broadcast.
                int unReadCount = 0;
                for (NoticeNotificationInfoModel infoModel : notificationInfoList) {
                    if (infoModel.getIsRead() == 0) {
                        unReadCount++;
                    }
                }
                Intent intentSend = new Intent("com.brarotix.handlearning.broadcastReceiver.notificationCount");
                intentSend.putExtra("queryType", LearningCenterNoticeFragment.NOTICE_NOTIFICATION_QUERY);
                intentSend.putExtra("unReadCount", unReadCount);
                LocalBroadcastManager.getInstance(LearningCenterNoticeNotificationActivity.this).sendBroadcast(intentSend);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("com.brarotix.handlearning.broadcastReceiver.notificationState"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        if (broadcastReceiver != null) {
            // Unregistered before the parent's onDestroy, so no broadcast reaches a destroyed
            // screen.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.notice_notification_name));
            actionBar.showBackButton();
        }

        noticeNotificationListView = (ListView) findViewById(R.id.notice_notification_list_view);
        notificationInfoList = new ArrayList<NoticeNotificationInfoModel>();
        noticeNotificationListViewAdapter = new NoticeNotificationListViewAdapter(this, notificationInfoList);
        noticeNotificationListView.setAdapter(noticeNotificationListViewAdapter);
        noticeNotificationListView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 列表响应点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes notificationInfoList directly, since the list view has no header
            // rows.
            currentNotificationInfo = notificationInfoList.get(position);
            Intent intent = new Intent(LearningCenterNoticeNotificationActivity.this, LearningCenterNoticeNotificationDetailActivity.class);
            intent.putExtra(NoticeNotificationInfoModel.class.getName(), currentNotificationInfo);
            startActivity(intent);
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadRecord() {
        showLoadingView(true);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("loginId", BaseApp.getInstance().getLoginId());
        HttpRequest.postRegexForResult(HttpRequestInfo.NOTIFY_NOTICELIST,
                "functionCode=$&platformCodeKey=$&loginId=$", map, new HttpRequestResult() {
            @Override
            public void onSuccess(JSONObject result, String info) {
                // The list is cleared only when the response carries "noticeList"; otherwise the
                // old entries remain and decide between the blank view and the list.
                if (result.has("noticeList")) {
                    notificationInfoList.clear();
                    try {
                        JSONArray noticeArray = result.getJSONArray("noticeList");
                        for (int i = 0; i < noticeArray.length(); i++) {
                            NoticeNotificationInfoModel noticeNotificationInfo = new NoticeNotificationInfoModel(noticeArray.getJSONObject(i));
                            notificationInfoList.add(noticeNotificationInfo);
                        }
                        // On a parse error this call is skipped, but the one further down still
                        // refreshes the list if any entries were parsed.
                        noticeNotificationListViewAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        LogUtils.e(TAG, e);
                    }
                }
                if (notificationInfoList.isEmpty()) {
                    showLoadingBlankView();
                } else {
                    hideLoadingView();
                    noticeNotificationListViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String info) {
                // Only failures set the server's message as the failure text; errors and
                // exceptions show the failure view with whatever text it already has.
                setLoadingFailureText(info);
                showLoadingFailureView();
            }

            @Override
            public void onError(String info) {
                showLoadingFailureView();
            }

            @Override
            public void onException(Exception e) {
                showLoadingFailureView();
            }
        });
    }
}
