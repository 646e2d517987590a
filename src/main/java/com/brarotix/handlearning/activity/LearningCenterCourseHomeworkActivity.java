/*
 * Runs one course homework: it loads the topics from the server, lets the user answer them page by
 * page, then scores and submits the answers and shows the result. onCreate reads the homework
 * model from the launching intent, and initView builds both views. The topic list is one instance
 * filled by loadRecord and shared by the history list adapter and the pager adapter. A submit
 * grades every topic locally, posts the JSON, and on success moves each pending answer into the
 * stored user answer. The activity then switches to the history view. handleToBack always returns
 * the possibly updated homework model to the caller as the result.
 */
package com.brarotix.handlearning.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.StudyCourseHomeworkHistoryTopicListViewAdapter;
import com.brarotix.handlearning.adapter.impl.StudyCourseHomeworkTopicPagerAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.StudyCourseHomeworkInfoModel;
import com.brarotix.handlearning.model.StudyCourseHomeworkTopicInfoModel;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习中心 - 课程作业Activity.
 */
public class LearningCenterCourseHomeworkActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Comes from the launching intent and is updated in place after a successful submit; it is
     * passed back as the result on exit, so the caller sees the new done flag and scores.
     */
    private StudyCourseHomeworkInfoModel homeworkInfo;
    /**
     * One list instance is handed to both adapters in initView, then cleared and refilled in
     * loadRecord; replacing it with a new list would leave the adapters holding the old one.
     */
    private List<StudyCourseHomeworkTopicInfoModel> homeworkTopicInfoList;

    /**
     * Created only when actionBar is non-null, as is submitButton; the later code that sets their
     * visibility assumes they exist.
     */
    private TextView redoButton;
    private TextView submitButton;
    /**
     * Score summary shown after the homework has been done; only one of this and homeworkLayer is
     * visible at a time.
     */
    private View homeworkHistoryLayer;
    private TextView homeworkHistoryTitleText;
    private TextView homeworkHistoryMaxScoreText;
    private TextView homeworkHistoryScoreText;
    private ListView homeworkHistoryTopicList;
    private StudyCourseHomeworkHistoryTopicListViewAdapter homeworkHistoryTopicListViewAdapter;

    /**
     * Answer view with the topic pager and the previous, next and preview controls; its visibility
     * decides whether leaving asks for confirmation.
     */
    private View homeworkLayer;
    private TextView homeworkTitleText;
    private ViewPager homeworkTopicPager;
    /**
     * Holds each topic's pending answer in the model's submit answer; clearAllAnswer is called on
     * it after a submit so the next attempt starts empty.
     */
    private StudyCourseHomeworkTopicPagerAdapter homeworkTopicPagerAdapter;
    private ProgressBar homeworkTopicProgressBar;
    private Button homeworkPreviousTopicButton;
    private Button homeworkNextTopicButton;
    private ImageView homeworkTopicPreviewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_center_course_homework);

        // 初始化数据
        if (getIntent() != null) {
            // The extra key is the model's class name; handleToBack writes its result under the
            // same key.
            homeworkInfo = (StudyCourseHomeworkInfoModel) getIntent().getSerializableExtra(
                    StudyCourseHomeworkInfoModel.class.getName());
        }
        // Without a homework model nothing can be loaded. handleToBack runs before initView, so
        // homeworkLayer is still null; its null check sends this path straight to the plain
        // setResult and finish.
        if (homeworkInfo == null) {
            handleToBack();
            return;
        }

        // 初始化View
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // All action bar buttons depend on this check; with no action bar, redoButton and
        // submitButton stay null.
        if (actionBar != null) {
            actionBar.setTitle(homeworkInfo.getHomeworkTitle());
            actionBar.showBackButton();
            // Redo only swaps the views back; the pager answers were already cleared after the
            // last submit, so the user starts a fresh attempt.
            redoButton = actionBar.createTextViewOnRight("重做");
            redoButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 隐藏历史记录，显示作业详细内容
                    homeworkHistoryLayer.setVisibility(View.GONE);
                    homeworkLayer.setVisibility(View.VISIBLE);
                    // Hidden so redo can't be pressed again while an attempt is open; submit
                    // reappears only through updateHomeworkTopicProgress once every topic is
                    // answered.
                    redoButton.setVisibility(View.GONE);

                    // The answer view slides up, matching the slide-down used when the history
                    // view is shown after a submit.
                    Animation animation = AnimationUtils.loadAnimation(
                            LearningCenterCourseHomeworkActivity.this, R.anim.anim_view_slide_up_show);
                    homeworkLayer.startAnimation(animation);
                }
            });
            // Starts hidden; loadRecord and the submit success path decide whether redo is
            // offered.
            redoButton.setVisibility(View.GONE);
            // Starts hidden too; updateHomeworkTopicProgress shows it once every topic has a
            // pending answer.
            submitButton = actionBar.createCheckViewOnRight("提交");
            submitButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards a click before initView has created the list; an empty list would
                    // still submit with a total of 0.
                    if (homeworkTopicInfoList == null) {
                        return;
                    }

                    // 显示Loading Dialog
                    final CustomOptionDialog optionDialog = CustomOptionDialog.showLoadingDialog(
                            LearningCenterCourseHomeworkActivity.this, "正在提交，请稍等...");
                    // The dialog stays up until onReturn dismisses it, whatever the outcome of the
                    // request.
                    optionDialog.show();

                    // JSON数据
                    JSONObject answerObject = new JSONObject();
                    JSONArray answerArray = new JSONArray();
                    // Score is computed here on the client by comparing each pending answer with
                    // the stored correct answer; the server receives it as totalscore.
                    double submitScore = 0D;
                    try {
                        for (int i = 0; i < homeworkTopicInfoList.size(); i++) {
                            StudyCourseHomeworkTopicInfoModel homeworkTopicInfo = homeworkTopicInfoList.get(i);

                            JSONObject answerItemObject = new JSONObject();
                            answerItemObject.put("id", homeworkTopicInfo.getTopicId());
                            // Labels run from 1, so index 0 becomes the first topic.
                            answerItemObject.put("title", "第" + (i + 1) + "题");
                            answerItemObject.put("sscore", homeworkTopicInfo.getTopicScore());
                            // A topic earns its full score only on an exact string match, with no
                            // partial credit. Example: scores 10, 20 and 30 with the first two
                            // matching give uscore 10, 20 and 0, and submitScore 30.
                            if (homeworkTopicInfo.getAnswer().equals(homeworkTopicInfo.getSubmitAnswer())) {
                                answerItemObject.put("uscore", homeworkTopicInfo.getTopicScore());
                                submitScore += homeworkTopicInfo.getTopicScore();
                            } else {
                                answerItemObject.put("uscore", 0);
                            }
                            answerItemObject.put("sanswer", homeworkTopicInfo.getAnswer());
                            // For this type the submitted "1" is sent as the correct wording and
                            // any other value as the wrong wording, while other types send the raw
                            // answer.
                            if ("PANDUAN".equals(homeworkTopicInfo.getTopicType())) {
                                // 判断题
                                if ("1".equals(homeworkTopicInfo.getSubmitAnswer())) {
                                    answerItemObject.put("uanswer", "正确");
                                } else {
                                    answerItemObject.put("uanswer", "错误");
                                }
                            } else {
                                answerItemObject.put("uanswer", homeworkTopicInfo.getSubmitAnswer());
                            }
                            answerItemObject.put("type", homeworkTopicInfo.getTopicType());
                            answerItemObject.put("note", "");
                            answerArray.put(answerItemObject);
                        }
                        // submitScore is a double, so the total goes out as a number such as 30.0.
                        answerObject.put("totalscore", submitScore);
                        answerObject.put("totalnote", "");
                        answerObject.put("items", answerArray);
                    } catch (JSONException e) {
                        LogUtils.e(e.getMessage(), e);
                    }

                    // Http Request
                    Map<String, Object> requestParams = new HashMap<String, Object>();
                    // The template below names five fields; requestParams supplies only loginId,
                    // homeworkId and answerJsonObjectStr.
                    requestParams.put("loginId", BaseApp.getInstance().getLoginId());
                    requestParams.put("homeworkId", homeworkInfo.getHomeworkId());
                    requestParams.put("answerJsonObjectStr", answerObject.toString());
                    // The anonymous callback can only read a final local, so the running total is
                    // copied before the request.
                    final double finalSubmitScore = submitScore;
                    HttpRequest.postRegexForResult(HttpRequestInfo.HOMEWORK_SUBMIT,
                            "functionCode=$&platformCodeKey=$&loginId=$&homeworkId=$&answerJsonObjectStr=$", requestParams,
                            new HttpRequestResult() {
                                @Override
                                public void onSuccess(JSONObject jsonObject, String message) {
                                    try {
                                        // These fields are copied only when present, so a reply
                                        // without them keeps the earlier expired and checkType
                                        // values that decide whether redo is offered.
                                        if (jsonObject.has("expired")) {
                                            homeworkInfo.setExpired(jsonObject.getString("expired"));
                                        }
                                        if (jsonObject.has("checkType")) {
                                            homeworkInfo.setCheckType(jsonObject.getString("checkType"));
                                        }
                                        // Marks the homework as done so the caller, and loadRecord
                                        // on a later load, show the history view.
                                        homeworkInfo.setHasBeenDone(true);
                                        // The best score never drops. Example: a previous high of
                                        // 80 and a new score of 60 keep 80, while lastScore
                                        // becomes 60.
                                        homeworkInfo.setHighScore(Math.max(
                                                homeworkInfo.getHighScore(), finalSubmitScore));
                                        homeworkInfo.setLastScore(finalSubmitScore);
                                    } catch (JSONException e) {
                                        LogUtils.e(e.getMessage(), e);
                                    }

                                    // 刷新数据
                                    for (int i = 0; i < homeworkTopicInfoList.size(); i++) {
                                        StudyCourseHomeworkTopicInfoModel homeworkTopicInfo = homeworkTopicInfoList.get(i);
                                        // Each pending answer becomes the stored user answer and
                                        // is then cleared. Clearing it stops handleToBack from
                                        // asking for confirmation and resets the count used by
                                        // updateHomeworkTopicProgress.
                                        homeworkTopicInfo.setUserAnswer(homeworkTopicInfo.getSubmitAnswer());
                                        homeworkTopicInfo.setSubmitAnswer(null);
                                        // Grading repeats the same exact-match rule as the submit
                                        // loop, so each stored user score agrees with the uscore
                                        // just sent.
                                        if (homeworkTopicInfo.getAnswer().equals(homeworkTopicInfo.getUserAnswer())) {
                                            homeworkTopicInfo.setUserScore(homeworkTopicInfo.getTopicScore());
                                        } else {
                                            homeworkTopicInfo.setUserScore(0D);
                                        }
                                    }
                                    SpannableStringBuilder scoreStringBuilder = new SpannableStringBuilder();
                                    scoreStringBuilder.append("最高分：");
                                    // Same red score rendering as in initView. The double is
                                    // turned into text by concatenation, so a high score of 85
                                    // shows as "85.0".
                                    SpannableString highScoreString = new SpannableString(homeworkInfo.getHighScore() + "");
                                    highScoreString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, highScoreString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    scoreStringBuilder.append(highScoreString);
                                    scoreStringBuilder.append(" 分");
                                    homeworkHistoryMaxScoreText.setText(scoreStringBuilder);
                                    scoreStringBuilder = new SpannableStringBuilder();
                                    scoreStringBuilder.append("本次得分：");
                                    SpannableString lastScoreString = new SpannableString(homeworkInfo.getLastScore() + "");
                                    lastScoreString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, lastScoreString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    scoreStringBuilder.append(lastScoreString);
                                    scoreStringBuilder.append(" 分");
                                    homeworkHistoryScoreText.setText(scoreStringBuilder);

                                    // The same list instance is passed back, now holding user
                                    // answers and scores, so the history rows show this attempt.
                                    homeworkHistoryTopicListViewAdapter.setDataList(homeworkTopicInfoList);
                                    // The pager is reset to the first topic before its answers are
                                    // cleared, so a later redo opens at topic one.
                                    homeworkTopicPager.setCurrentItem(0);
                                    homeworkTopicPagerAdapter.clearAllAnswer();

                                    // 显示作业历史记录
                                    homeworkHistoryLayer.setVisibility(View.VISIBLE);
                                    // Scrolls back to the top so the header with the new scores is
                                    // seen first.
                                    homeworkHistoryTopicList.setSelection(0);
                                    homeworkLayer.setVisibility(View.GONE);
                                    // 重做按钮
                                    if ("1".equals(homeworkInfo.getExpired()) && homeworkInfo.getHighScore() < 100D) {
                                        // Redo is offered only when expired is "1" and the best
                                        // score is below 100. For example, 85 shows it, while 100
                                        // or any other expired value leaves it hidden.
                                        redoButton.setVisibility(View.VISIBLE);
                                    }
                                    // Hidden because the answers were just cleared; it comes back
                                    // only after a full new attempt.
                                    submitButton.setVisibility(View.GONE);

                                    Animation animation = AnimationUtils.loadAnimation(
                                            LearningCenterCourseHomeworkActivity.this,
                                            R.anim.anim_view_slide_down_show);
                                    homeworkHistoryLayer.startAnimation(animation);
                                }

                                @Override
                                public void onFailure(String message) {
                                    Toast.makeText(LearningCenterCourseHomeworkActivity.this,
                                            message, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(String message) {
                                    Toast.makeText(LearningCenterCourseHomeworkActivity.this,
                                            "提交时出现错误，请重试！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onException(Exception exception) {
                                    Toast.makeText(LearningCenterCourseHomeworkActivity.this,
                                            "提交时出现异常，请重试！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onReturn() {
                                    // Called once the request has finished, so the loading dialog
                                    // is dismissed after success, failure, error and exception
                                    // alike.
                                    optionDialog.dismiss();
                                }
                            });
                }
            });
            // The first updateHomeworkTopicProgress call with every topic answered makes it
            // visible.
            submitButton.setVisibility(View.GONE);
        }

        // View
        homeworkHistoryLayer = findViewById(R.id.homework_history_layer);
        // Header
        View homeworkHeaderView = View.inflate(this,
                R.layout.layout_study_course_homework_header, null);
        // These score views live in the list header inflated above, not in the activity layout, so
        // they are looked up on homeworkHeaderView.
        homeworkHistoryTitleText = (TextView) homeworkHeaderView
                .findViewById(R.id.homework_history_title_text);
        homeworkHistoryMaxScoreText = (TextView) homeworkHeaderView
                .findViewById(R.id.homework_history_max_score_text);
        homeworkHistoryScoreText = (TextView) homeworkHeaderView
                .findViewById(R.id.homework_history_score_text);

        // ListView
        homeworkHistoryTopicList = (ListView) findViewById(R.id.homework_history_topic_list);
        // The answer view's widgets are looked up from the activity layout itself.
        homeworkLayer = findViewById(R.id.homework_layer);
        homeworkTitleText = (TextView) findViewById(R.id.homework_title_text);
        homeworkTopicPager = (ViewPager) findViewById(R.id.homework_topic_pager);
        homeworkTopicProgressBar = (ProgressBar) findViewById(R.id.homework_topic_progress_bar);
        homeworkPreviousTopicButton = (Button) findViewById(R.id.homework_previous_topic_button);
        homeworkNextTopicButton = (Button) findViewById(R.id.homework_next_topic_button);
        homeworkTopicPreviewImage = (ImageView) findViewById(R.id.homework_topic_preview_image);

        // Starts empty so both adapters can be built now; loadRecord fills this same instance
        // later.
        homeworkTopicInfoList = new ArrayList<StudyCourseHomeworkTopicInfoModel>();
        homeworkHistoryTopicListViewAdapter = new StudyCourseHomeworkHistoryTopicListViewAdapter(
                this, homeworkTopicInfoList);
        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        homeworkHistoryTopicList.addHeaderView(homeworkHeaderView);
        homeworkHistoryTopicList.setAdapter(homeworkHistoryTopicListViewAdapter);
        homeworkTopicPager = (ViewPager) findViewById(R.id.homework_topic_pager);
        // The pager shares the list with the history adapter, so topics added in loadRecord appear
        // after notifyDataSetChanged.
        homeworkTopicPagerAdapter = new StudyCourseHomeworkTopicPagerAdapter(this, homeworkTopicInfoList);
        homeworkTopicPager.setAdapter(homeworkTopicPagerAdapter);
        // The activity itself listens so onPageSelected can enable or disable the previous and
        // next buttons.
        homeworkTopicPager.setOnPageChangeListener(this);

        // Shows the bare title until loadRecord appends the topic count.
        homeworkHistoryTitleText.setText(homeworkInfo.getHomeworkTitle());
        homeworkTitleText.setText(homeworkInfo.getHomeworkTitle());
        SpannableStringBuilder scoreStringBuilder = new SpannableStringBuilder();
        scoreStringBuilder.append("最高分：");
        // Shows the scores held by the incoming model before any request is made; a homework never
        // done shows its stored defaults.
        SpannableString highScoreString = new SpannableString(homeworkInfo.getHighScore() + "");
        highScoreString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, highScoreString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scoreStringBuilder.append(highScoreString);
        scoreStringBuilder.append(" 分");
        homeworkHistoryMaxScoreText.setText(scoreStringBuilder);
        scoreStringBuilder = new SpannableStringBuilder();
        scoreStringBuilder.append("本次得分：");
        SpannableString lastScoreString = new SpannableString(homeworkInfo.getLastScore() + "");
        lastScoreString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, lastScoreString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scoreStringBuilder.append(lastScoreString);
        scoreStringBuilder.append(" 分");
        homeworkHistoryScoreText.setText(scoreStringBuilder);

        // Listener fields are assigned when the object is constructed, so they are already set
        // when initView runs.
        homeworkPreviousTopicButton.setOnClickListener(previousTopicListener);
        homeworkNextTopicButton.setOnClickListener(nextTopicListener);
        homeworkTopicPreviewImage.setOnClickListener(topicPreviewListener);
    }

    @Override
    protected void loadRecord() {
        // A loading view covers the screen until one of the callbacks below hides it or switches
        // it to the failure view.
        showLoadingView();

        Map<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("loginId", BaseApp.getInstance().getLoginId());
        requestParams.put("homeworkId", homeworkInfo.getHomeworkId());
        HttpRequest.postRegexForResult(HttpRequestInfo.HOMEWORK_DETAIL,
                "functionCode=$&platformCodeKey=$&loginId=$&homeworkId=$", requestParams, new HttpRequestResult() {
                    @Override
                    public void onSuccess(JSONObject jsonObject, String message) {
                        // The view shown depends only on the local hasBeenDone flag, not on
                        // anything in the reply.
                        hideLoadingView();

                        if (homeworkInfo.isHasBeenDone()) {
                            // 已做
                            homeworkHistoryLayer.setVisibility(View.VISIBLE);
                            homeworkLayer.setVisibility(View.GONE);
                            // 重做按钮
                            if ("1".equals(homeworkInfo.getExpired()) && homeworkInfo.getHighScore() < 100D) {
                                // Same redo rule as after a submit: expired must be "1" and the
                                // best score below 100.
                                redoButton.setVisibility(View.VISIBLE);
                            }
                            submitButton.setVisibility(View.GONE);
                        } else {
                            // 未做
                            homeworkHistoryLayer.setVisibility(View.GONE);
                            homeworkLayer.setVisibility(View.VISIBLE);
                            // Submit stays as initView left it, and updateHomeworkTopicProgress is
                            // not called here, so it remains hidden until an answer update runs
                            // that method.
                            redoButton.setVisibility(View.GONE);
                        }
                        try {
                            // Cleared in place rather than replaced, because both adapters hold
                            // this instance; a repeated load doesn't duplicate topics.
                            homeworkTopicInfoList.clear();

                            // A reply without this array throws JSONException, which is only
                            // logged; the list then stays empty while the chosen view is already
                            // visible.
                            JSONArray homeworkTopicJsonArray = jsonObject.getJSONArray("keGuanTopicList");
                            for (int i = 0; i < homeworkTopicJsonArray.length(); i++) {
                                JSONObject homeworkTopicJsonObject = homeworkTopicJsonArray.getJSONObject(i);
                                homeworkTopicInfoList.add(new StudyCourseHomeworkTopicInfoModel(homeworkTopicJsonObject));
                            }
                            // The topic count is appended to both titles. For example, 5 topics
                            // give the title followed by "（共5题）".
                            homeworkHistoryTitleText.setText(homeworkInfo.getHomeworkTitle()
                                    + "（共" + homeworkTopicInfoList.size() + "题）");
                            homeworkTitleText.setText(homeworkInfo.getHomeworkTitle()
                                    + "（共" + homeworkTopicInfoList.size() + "题）");
                            // The history adapter gets the list through setDataList while the
                            // pager is only notified, because both already hold the same instance.
                            homeworkHistoryTopicListViewAdapter.setDataList(homeworkTopicInfoList);
                            homeworkTopicPagerAdapter.notifyDataSetChanged();

                            // Called directly because the pager doesn't report its initial page;
                            // this sets the buttons for the first topic.
                            onPageSelected(0);
                        } catch (JSONException e) {
                            LogUtils.e(e.getMessage(), e);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Only onFailure passes the server's message to the failure view; error
                        // and exception show the view with its existing text.
                        setLoadingFailureText(message);
                        showLoadingFailureView();
                    }

                    @Override
                    public void onError(String message) {
                        showLoadingFailureView();
                    }

                    @Override
                    public void onException(Exception exception) {
                        showLoadingFailureView();
                    }
                });
    }

    @Override
    protected void handleToBack() {
        // Confirmation is needed only while the answer view is visible; the null checks also cover
        // the early exit from onCreate before initView.
        if (homeworkLayer != null && homeworkLayer.getVisibility() == View.VISIBLE && homeworkTopicInfoList != null) {
            for (StudyCourseHomeworkTopicInfoModel homeworkTopicInfo : homeworkTopicInfoList) {
                // The first topic with a pending answer triggers the prompt, and the loop stops
                // there, so only one dialog appears.
                if (homeworkTopicInfo.getSubmitAnswer() != null) {
                    // 存在已经选择了答案的题目
                    CustomOptionDialog.showConfirmDialog(this, "提示", "当前作业尚未提交，确定退出吗？", false,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.putExtra(StudyCourseHomeworkInfoModel.class.getName(), homeworkInfo);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }, null, null).show();
                    // Returning here leaves the activity open; it finishes only when the dialog's
                    // confirm handler runs.
                    return;
                }
            }
        }

        // The result is RESULT_OK even with no changes, so the caller always gets the current
        // model back.
        Intent intent = new Intent();
        intent.putExtra(StudyCourseHomeworkInfoModel.class.getName(), homeworkInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 更新进度条
     */
    public void updateHomeworkTopicProgress() {
        // An empty list is skipped to avoid dividing by zero below.
        if (homeworkTopicInfoList == null || homeworkTopicInfoList.isEmpty()) {
            return;
        }
        int progress = 0;
        int doneTopicCount = 0;
        int allTopicCount = 0;
        for (StudyCourseHomeworkTopicInfoModel homeworkTopicInfo : homeworkTopicInfoList) {
            allTopicCount++;
            if (homeworkTopicInfo.getSubmitAnswer() != null) {
                doneTopicCount++;
            }
        }
        // Integer division rounds down. Example: 2 of 3 answered gives 200 / 3 = 66.
        progress = doneTopicCount * 100 / allTopicCount;
        homeworkTopicProgressBar.setProgress(progress);
        // Submit appears only when every topic has a pending answer, so 2 of 3 keeps it hidden.
        if (doneTopicCount == allTopicCount) {
            // 显示提交按钮
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * 查看上一题
     */
    private OnClickListener previousTopicListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Page 0 has no previous page, so the click does nothing there.
            if (homeworkTopicPager.getCurrentItem() > 0) {
                homeworkTopicPager.setCurrentItem(homeworkTopicPager.getCurrentItem() - 1);
            }
        }
    };

    /**
     * 查看下一题
     */
    private OnClickListener nextTopicListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Bounded by the adapter count, so the last page or an empty pager does nothing.
            if (homeworkTopicPager.getCurrentItem() < homeworkTopicPagerAdapter.getCount() - 1) {
                homeworkTopicPager.setCurrentItem(homeworkTopicPager.getCurrentItem() + 1);
            }
        }
    };

    /**
     * 题目导航
     */
    private OnClickListener topicPreviewListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LearningCenterCourseHomeworkActivity.this,
                    LearningCenterCourseHomeworkPreviewActivity.class);
            // The list is copied into a new ArrayList, which is Serializable, so it fits the
            // Serializable extra; the preview works on a copy.
            intent.putExtra("homeworkTopicInfoList", new ArrayList<StudyCourseHomeworkTopicInfoModel>(homeworkTopicInfoList));
            // The result comes back through onActivityResult with this request code.
            startActivityForResult(intent, REQUEST_FOR_TOPIC_PREVIEW);
            overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_slide_up_behind);
        }
    };

    /**
     * Request code matched in onActivityResult to recognise the preview's result.
     */
    private static final int REQUEST_FOR_TOPIC_PREVIEW = 0x01;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FOR_TOPIC_PREVIEW && resultCode == RESULT_OK && data != null) {
            // The default of -1 marks a missing extra and is rejected by the range check below.
            int locationTo = data.getIntExtra("locationTo", -1);
            // Jumps only to an existing page. Example: with 5 topics, values 0 to 4 are accepted
            // and 5 is ignored.
            if (locationTo >= 0 && locationTo < homeworkTopicPagerAdapter.getCount()) {
                homeworkTopicPager.setCurrentItem(locationTo);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // At page 0, next is enabled only if a second page exists. With one topic, or none as
        // after a failed parse, both buttons are disabled.
        if (position == 0) {
            homeworkPreviousTopicButton.setEnabled(false);
            if (homeworkTopicPagerAdapter.getCount() > 1) {
                homeworkNextTopicButton.setEnabled(true);
            } else {
                homeworkNextTopicButton.setEnabled(false);
            }
        } else if (position >= homeworkTopicPagerAdapter.getCount() - 1) {
            // Any page at or past the last index counts as the end, so next is disabled there.
            homeworkPreviousTopicButton.setEnabled(true);
            homeworkNextTopicButton.setEnabled(false);
        } else {
            homeworkPreviousTopicButton.setEnabled(true);
            homeworkNextTopicButton.setEnabled(true);
        }
    }
}
