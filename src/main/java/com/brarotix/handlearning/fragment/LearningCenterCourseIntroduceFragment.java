/*
 * Fetches one course's introduction, view count and lecturer list from the server and shows them
 * in a layout that stays hidden until a successful response arrives. onCreateView inflates the
 * layout once and reuses it afterwards, and initView caches the host activity and the child views.
 * loadRecord, which overrides LazyFragment's hook, posts the login id and the course id held by
 * the host activity. The success callback fills each section only when its key is present, and
 * every failure path shows the base class's loading-failure view.
 */
package com.brarotix.handlearning.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterStudyCourseActivity;
import com.brarotix.handlearning.adapter.impl.StudyCourseTeacherListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.fragment.LazyFragment;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.StudyCourseTeacherInfoModel;
import com.brarotix.handlearning.widget.component.NoScrollBarListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程详情——》课程介绍
 */

public class LearningCenterCourseIntroduceFragment extends LazyFragment {

    /**
     * Kept across view recreations, so a later onCreateView returns the same tree with its already
     * filled text and list.
     */
    private View layoutView;
    private LearningCenterStudyCourseActivity studyCourseActivity;
    private TextView studyCourseIntroduceText;
    private TextView studyCourseViewCountText;
    private NoScrollBarListView studyCourseTeacherListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutView == null) {
            layoutView = inflater.inflate(R.layout.fragment_study_course_introduce_view, container, false);
            initView();
        } else {
            // A view can have only one parent, so the reused tree is detached from its old
            // container first; adding it to a new one while still attached throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) layoutView.getParent();
            if (parent != null) {
                parent.removeView(layoutView);
            }
        }

        return layoutView;
    }

    private void initView() {
        // The cast requires the host to be LearningCenterStudyCourseActivity, or it throws
        // ClassCastException; loadRecord later reads the course id from this reference.
        studyCourseActivity = (LearningCenterStudyCourseActivity) getActivity();
        studyCourseIntroduceText = (TextView) layoutView.findViewById(R.id.study_course_introduce_text);
        studyCourseViewCountText = (TextView) layoutView.findViewById(R.id.study_course_view_count_text);
        studyCourseTeacherListView = (NoScrollBarListView) layoutView.findViewById(R.id.study_course_teacher_list_view);

        // Hidden so empty fields are not shown; only onSuccess makes the layout visible again.
        layoutView.setVisibility(View.GONE);
    }

    @Override
    protected void loadRecord() {
        showLoadingView();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loginId", BaseApp.getInstance().getLoginId());
        params.put("courseId", studyCourseActivity.getStudyCourseInfo().getCourseId());

        // The template names the fields sent with the request; the map supplies loginId and
        // courseId by name.
        HttpRequest.postRegexForResult(HttpRequestInfo.COURSE_INTRO,
                "functionCode=$&platformCodeKey=$&loginId=$&courseId=$", params, new HttpRequestResult() {
                    @Override
                    public void onSuccess(JSONObject response, String message) {
                        hideLoadingView();

                        try {
                            // Made visible before parsing, so sections that parsed before a
                            // JSONException still appear.
                            layoutView.setVisibility(View.VISIBLE);

                            //课程介绍
                            if (response.has("courseIntro"))
                                studyCourseIntroduceText.setText(Html.fromHtml(response.getString("courseIntro")));

                            //课程有效浏览
                            if (response.has("viewCount")) {
                                // For viewCount "128" the text becomes "有效浏览 128 次", with only
                                // "128" in the theme colour.
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                builder.append("有效浏览 ");
                                SpannableString hintString = new SpannableString(response.getString("viewCount"));
                                // The span covers only the count string, from 0 to its length, and
                                // being exclusive at both ends it does not spread to text appended
                                // later; getResources needs the fragment to be attached.
                                hintString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme)),
                                        0, hintString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(hintString);
                                builder.append(" 次");
                                studyCourseViewCountText.setText(builder);
                            }

                            //课程讲师
                            if (response.has("lecturerIntroList")) {
                                // If one array element fails to parse, the exception skips
                                // setAdapter, so the lecturer list stays as it was.
                                List<StudyCourseTeacherInfoModel> studyCourseTeacherList = new ArrayList<StudyCourseTeacherInfoModel>();
                                JSONArray jsonArray = response.getJSONArray("lecturerIntroList");
                                for (int i = 0; i < jsonArray.length(); i++)
                                    studyCourseTeacherList.add(new StudyCourseTeacherInfoModel(jsonArray.getJSONObject(i)));

                                StudyCourseTeacherListViewAdapter adapter = new StudyCourseTeacherListViewAdapter(
                                        getActivity(), studyCourseTeacherList);
                                studyCourseTeacherListView.setAdapter(adapter);
                            }
                        } catch (JSONException e) {
                            // The error is only logged; the loading view is already hidden, so
                            // whatever sections were filled remain on screen.
                            LogUtils.e(TAG, e);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Only this path shows the server's message; onError and onException show
                        // the failure view without setting its text.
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
}
