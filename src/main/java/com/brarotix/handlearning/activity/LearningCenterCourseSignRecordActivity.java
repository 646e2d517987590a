/*
 * Lists the user's sign-in records for one semester in a pull-to-refresh list, loaded page by page
 * from the server. onCreate reads the SignSemesterWeekModel extra and closes if it is absent.
 * initView sets up the header and footer labels, binds the adapter to signCourseRecords and starts
 * a first refresh. Pulling down calls loadSignRecord for page 1, and pulling up asks for the page
 * after pageIndex. The response handler replaces or appends records, moves pageIndex on, and
 * allows pulling up only while the server reports more records.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.SignCourseRecordListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.SignCourseRecordModel;
import com.brarotix.handlearning.model.SignSemesterWeekModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程签到查阅签到记录界面
 */
public class LearningCenterCourseSignRecordActivity extends BaseActivity {

    private SignSemesterWeekModel signSemesterWeek;                                 // 签到学期周课程Model
    private PullToRefreshListView courseSignRecordList;                             // 课程签到列表视图
    /**
     * Sent to the server as pageSize for every request.
     */
    private int pageSize = 20;                                                      // 页面显示记录条数
    /**
     * Number of the last page merged into the list; 0 until the first non-empty pull-down sets it
     * to 1.
     */
    private int pageIndex;                                                          // 页数
    /**
     * Shared with the adapter: it is only changed in place, and the adapter is notified after each
     * change.
     */
    private List<SignCourseRecordModel> signCourseRecords = new ArrayList<SignCourseRecordModel>();
    private SignCourseRecordListViewAdapter signCourseRecordListViewAdapter;        // 课程签到信息列表适配器

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_center_course_sign_record);
        if (getIntent() != null) {
            signSemesterWeek = (SignSemesterWeekModel) getIntent().
                    getSerializableExtra(SignSemesterWeekModel.class.getName());
        }
        if (signSemesterWeek == null) {
            finish();
            return ;
        }
        initView();
    }

    /**
     * 初始化UI视图
     */
    private void initView() {
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.course_sign_record_name));
            actionBar.showBackButton();
        }

        courseSignRecordList = (PullToRefreshListView) findViewById(R.id.course_sign_record_list);
        courseSignRecordList.getRefreshableView().setDivider(null);

        // The (true, false) proxy covers the pull-from-start header only; the (false, true) one
        // below covers the footer.
        ILoadingLayout loadingLayoutProxy = courseSignRecordList.getLoadingLayoutProxy(true, false);
        loadingLayoutProxy.setLoadingDrawable(null);
        loadingLayoutProxy.setPullLabel("下拉刷新记录");
        loadingLayoutProxy.setReleaseLabel("释放刷新记录");
        loadingLayoutProxy.setRefreshingLabel("正在刷新...");

        ILoadingLayout bottomLoadingLayoutProxy = courseSignRecordList.getLoadingLayoutProxy(false, true);
        bottomLoadingLayoutProxy.setLoadingDrawable(null);
        bottomLoadingLayoutProxy.setPullLabel("上滑加载更多");
        bottomLoadingLayoutProxy.setReleaseLabel("释放加载记录");
        bottomLoadingLayoutProxy.setRefreshingLabel("正在加载...");

        signCourseRecordListViewAdapter = new SignCourseRecordListViewAdapter(this, signCourseRecords);
        courseSignRecordList.setAdapter(signCourseRecordListViewAdapter);
        courseSignRecordList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            /**
             * 下拉刷新时触发
             */
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadSignRecord(PullType.DOWN);
            }

            /**
             * 向上拉动刷新时触发
             */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadSignRecord(PullType.UP);
            }
        });
        // The current mode is set to pull-from-start so that the refresh started by setRefreshing
        // runs as a pull-down and loads page 1.
        courseSignRecordList.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        courseSignRecordList.setRefreshing(true);
    }

    /**
     * 拉动加载的方式
     */
    private enum PullType {
        UP,                                               // 上滑
        DOWN                                              // 下拉
    }

    /**
     * 加载签到记录
     */
    private void loadSignRecord(final PullType pullType) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("loginId", BaseApp.getInstance().getLoginId());
        map.put("semesterCode", signSemesterWeek.getSemesterCode());

        // A pull-down always asks for page 1; a pull-up asks for pageIndex + 1, e.g. page 3 once
        // two pages are loaded. pageIndex only moves on a non-empty success, so a failed pull-up
        // asks for the same page again.
        switch (pullType) {
            case DOWN:
                map.put("page", 1);
                break;
            case UP:
                map.put("page", pageIndex+1);
                break;
        }
        map.put("pageSize", pageSize);
        HttpRequest.postRegexForResult(this, HttpRequestInfo.SIGN_SIGN_RECORDS,
                "functionCode=$&platformCodeKey=$" +
                "&loginId=$&semesterCode=$&page=$&pageSize=$", map, new HttpRequestResult() {
            @Override
            public void onReturn() {
                // Ends the header or footer refresh indicator.
                courseSignRecordList.onRefreshComplete();
            }

            @Override
            public void onSuccess(JSONObject result, String info) {
                List<SignCourseRecordModel> list = new ArrayList<SignCourseRecordModel>();
                if (result.has("signList")) {
                    // The catch lies outside the loop, so a bad element stops parsing, but the
                    // records already parsed are still used.
                    try {
                        JSONArray signRecordArray = result.getJSONArray("signList");
                        for (int i = 0; i < signRecordArray.length(); i++) {
                            SignCourseRecordModel signCourseRecordModel = new SignCourseRecordModel(signRecordArray.getJSONObject(i));
                            list.add(signCourseRecordModel);
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG, e);
                    }
                }

                // An empty page leaves both the records and pageIndex as they were, so an empty
                // pull-down keeps the old list on screen.
                if (!list.isEmpty()) {
                    switch (pullType) {
                        case DOWN:
                            signCourseRecords.clear();
                            // A pull-down result replaces everything: after three pages and a
                            // refresh, the list holds page 1 only and pageIndex is 1.
                            pageIndex = 1;
                            break;
                        case UP:
                            pageIndex++;
                            break;
                    }
                    signCourseRecords.addAll(list);
                    signCourseRecordListViewAdapter.notifyDataSetChanged();
                } else {
                    switch (pullType) {
                        case DOWN:
                            Toast.makeText(LearningCenterCourseSignRecordActivity.this, R.string.course_sign_record_empty, Toast.LENGTH_SHORT).show();
                            break;
                        case UP:
                            Toast.makeText(LearningCenterCourseSignRecordActivity.this, R.string.course_sign_record_no_more, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

                // A missing or unreadable "hasMore" counts as false, which allows only pulling
                // down.
                boolean hasMore = false;
                if (result.has("hasMore")) {
                    try {
                        hasMore = result.getBoolean("hasMore");
                    } catch (JSONException e) {
                        LogUtils.e(TAG, e);
                    }
                }
                // BOTH enables the footer so that pulling up can fetch the next page.
                courseSignRecordList.setMode(hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
            }

            @Override
            public void onFailure(String info) {
                // Failure and error both show the server's message; the list and pageIndex are not
                // touched.
                Toast.makeText(LearningCenterCourseSignRecordActivity.this, info, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String info) {
                Toast.makeText(LearningCenterCourseSignRecordActivity.this, info, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Exception e) {
                // A request exception shows a fixed text rather than the exception's message.
                Toast.makeText(LearningCenterCourseSignRecordActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
