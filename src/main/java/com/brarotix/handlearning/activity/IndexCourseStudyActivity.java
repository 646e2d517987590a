/*
 * Shows a course's study page: a video player above two tabs, one holding the course's video
 * catalogue and one its HTML introduction. onCreate reads the course and group models from the
 * intent extras and builds the views; loadRecord posts the course id and fills the catalogue,
 * player and introduction from the JSON reply. The catalogue adapter's onVideoSelected hands each
 * chosen video to the player. The selectedVideoInfo field lets the first selection only load the
 * video and any later selection also start playback. The back handling first tries to leave full
 * screen, and the player is released in onDestroy.
 */
package com.brarotix.handlearning.activity;

import android.app.ActionBar;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.IndexCourseVideoListViewAdapter;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.bean.DefaultVideoInfo;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.listeners.CustomMediaPlayerListener;
import com.brarotix.handlearning.model.IndexCourseGroupInfoModel;
import com.brarotix.handlearning.model.IndexCourseInfoModel;
import com.brarotix.handlearning.model.IndexCourseVideoInfoModel;
import com.brarotix.handlearning.widget.component.CustomTabbedView;
import com.brarotix.handlearning.widget.media.CustomMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：首页学习详情页
 */
public class IndexCourseStudyActivity extends BaseActivity {

    /**MediaPlayer播放器*/
    private CustomMediaPlayer customMediaPlayer;
    /**首页-课程信息 Model*/
    private IndexCourseInfoModel indexCourseInfo;
    /**首页-课程信息分组数据  Model*/
    private IndexCourseGroupInfoModel indexCourseGroupInfo;



    /**课程内容Tab控件*/
    private CustomTabbedView courseStudyTabbedView;
    /**课程目录 List 视图*/
    private ListView indexCourseVideoListView;
    /**
     * Stays null until onVideoSelected runs once; that null is how the first selection is told
     * apart from later ones.
     */
    private IndexCourseVideoInfoModel selectedVideoInfo;
    /**课程目录 List 数据列表*/
    private List<IndexCourseVideoInfoModel> indexCourseVideoList;
    /**
     * Anonymous subclass built in initView; its onVideoSelected override is where catalogue
     * choices reach the player.
     */
    private IndexCourseVideoListViewAdapter indexCourseVideoListViewAdapter;
    /**课程目录 View、课程介绍 View*/
    private View indexCourseChapterView,indexCourseIntroduceView;
    /**课程介绍文本*/
    private TextView indexCourseIntroduceText;

    /**
     * 播放器调用监听器
     */
    CustomMediaPlayerListener mediaPlayerListener=new CustomMediaPlayerListener() {
        // Landscape and reverse landscape hide the bar to leave the screen to the video; every
        // other orientation shows it again.
        @Override
        public void onScreenOrientionChanged(CustomMediaPlayer customMediaPlayer, int screenOrientation) {
            // This local variable shadows the inherited actionBar field used in initView and holds
            // the platform android.app.ActionBar, which may be null, so it is checked before use.
            ActionBar actionBar=IndexCourseStudyActivity.this.getActionBar();
            if(actionBar!=null){
                if(screenOrientation== ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        || screenOrientation==ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE){
                    actionBar.hide();
                }else{
                    actionBar.show();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_course_study);
        
        // Both models come in as Serializable extras keyed by their class names, so a caller must
        // put them under exactly those keys.
        if(getIntent()!=null && getIntent().getExtras()!=null){
            indexCourseGroupInfo=(IndexCourseGroupInfoModel) getIntent().getExtras()
                    .getSerializable(IndexCourseGroupInfoModel.class.getName());
            indexCourseInfo=(IndexCourseInfoModel) getIntent().getExtras()
                    .getSerializable(IndexCourseInfoModel.class.getName());
        }
        // If either extra is missing, the page leaves before initView. At that point
        // customMediaPlayer is still null, so handleToBack goes straight to the base back
        // handling.
        if(indexCourseGroupInfo==null || indexCourseInfo==null){
            handleToBack();
            return;
        }
        /**初始化视图*/
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is null when onCreate returned early, so the release call is guarded.
        if(customMediaPlayer!=null){
            customMediaPlayer.handleRelease();
        }
    }
    
    private void initView() {
        if(actionBar!=null){
            // The title is the course name passed in, set before any network data arrives.
            if(indexCourseInfo!=null)actionBar.setTitle(indexCourseInfo.getCourseName());
            actionBar.showBackButton();
        }
        customMediaPlayer=(CustomMediaPlayer) findViewById(R.id.course_study_media_player);
        customMediaPlayer.setMediaPlayerListener(mediaPlayerListener);

        courseStudyTabbedView=(CustomTabbedView) findViewById(R.id.course_study_tabbed_view);
        
        indexCourseChapterView=View.inflate(this, R.layout.layout_index_course_chapter_view, null);
        indexCourseVideoListView=(ListView) indexCourseChapterView.findViewById(R.id.index_course_video_list_view);
        // The list starts empty and is shared with the adapter; loadRecord appends to this same
        // instance and then hands it back to the adapter.
        indexCourseVideoList=new ArrayList<>();
        indexCourseVideoListViewAdapter=new IndexCourseVideoListViewAdapter(this, indexCourseVideoList) {
            @Override
            public void onVideoSelected(IndexCourseVideoInfoModel indexCourseVideoInfoModel) {
                // The cover image is the course's full image URL, falling back to its thumbnail
                // URL when that is null. The last two arguments are the fixed values 0 and false.
                DefaultVideoInfo videoInfo=new DefaultVideoInfo(indexCourseVideoInfoModel.getVideoTitle(), indexCourseVideoInfoModel.getVideoUrl()
                        , indexCourseInfo.getImageUrl()!=null?indexCourseInfo.getImageUrl():indexCourseInfo.getImageThumbnailUrl(), 0, false);
                customMediaPlayer.setVideoInfo(videoInfo);
                // Checked before selectedVideoInfo is updated. The first video chosen, including
                // the one loadRecord picks automatically, is only loaded; later choices also start
                // playing.
                if(selectedVideoInfo!=null) customMediaPlayer.startPlayVideo();
                selectedVideoInfo=indexCourseVideoInfoModel;
            }
        };
        indexCourseVideoListView.setAdapter(indexCourseVideoListViewAdapter);
        indexCourseVideoListView.setOnItemClickListener(indexCourseVideoClickListener);

        indexCourseIntroduceView=View.inflate(this, R.layout.layout_index_course_introduce_view, null);
        indexCourseIntroduceText=(TextView) indexCourseIntroduceView.findViewById(R.id.index_course_introduce_text);
        
        // Tab titles and views are paired by index: catalogue first, introduction second.
        View[] tabbedViews=new View[]{indexCourseChapterView,indexCourseIntroduceView};
        courseStudyTabbedView.setTabbedInfo(null, 
                new String[]{getString(R.string.index_course_option_chapter_name),getString(R.string.index_course_option_introduce_name)}, tabbedViews);
    }

    /**
     * 课程目录选择事件监听器
     */
    private AdapterView.OnItemClickListener indexCourseVideoClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Uses the adapter's item at the tapped position, so the model is the one the row
            // shows.
            IndexCourseVideoInfoModel indexCourseVideoInfoModel=(IndexCourseVideoInfoModel) parent.getItemAtPosition(position);
            indexCourseVideoListViewAdapter.setSelectedVideo(indexCourseVideoInfoModel);
        }
    };
    
    @Override
    protected void loadRecord() {
        // The loading view covers the tabbed area until a callback hides it or switches it to the
        // failure view.
        showLoadingView(courseStudyTabbedView);
        
        Map<String, Object> params=new HashMap<>();
        params.put("courseId", indexCourseInfo.getCourseId());
        // The path template has three "$" slots; only courseId is supplied in params here.
        HttpRequest.postRegexForResult(HttpRequestInfo.HOME_COURSE_DETAIL, "functionCode=$&platformCodeKey=$&courseId=$", params,
                new HttpRequestResult() {

                    @Override
                    public void onSuccess(JSONObject responseJson, String message) {
                        // The loading view is hidden before parsing. A JSONException later in the
                        // block leaves whatever was filled so far on screen and is only logged.
                        hideLoadingView();
                        try {
                            if(responseJson.has("videoList")) {
                                JSONArray jsonArray=responseJson.getJSONArray("videoList");

                                // Each catalogue entry is parsed into a model and appended in
                                // reply order.
                                for(int i=0;i<jsonArray.length();i++){
                                    IndexCourseVideoInfoModel indexCourseVideoInfo=new IndexCourseVideoInfoModel(jsonArray.getJSONObject(i));
                                    indexCourseVideoList.add(indexCourseVideoInfo);
                                }
                                indexCourseVideoListViewAdapter.setDataList(indexCourseVideoList);
                                // When the catalogue is non-empty, its first entry is selected.
                                // For example, a reply with three videos selects videoList[0].
                                if(indexCourseVideoList.size()>0){
                                    indexCourseVideoListViewAdapter.setSelectedVideo(indexCourseVideoList.get(0));
                                }else if(responseJson.has("video")){
                                    JSONObject jsonObject=responseJson.getJSONObject("video");
                                    IndexCourseVideoInfoModel indexCourseVideoInfo=new IndexCourseVideoInfoModel(jsonObject);
                                    DefaultVideoInfo videoInfo=new DefaultVideoInfo(indexCourseVideoInfo.getVideoTitle(), indexCourseVideoInfo.getVideoUrl()
                                            , indexCourseInfo.getImageUrl()!=null?
                                            indexCourseInfo.getImageUrl():indexCourseInfo.getImageThumbnailUrl(), 0, false);
                                    customMediaPlayer.setVideoInfo(videoInfo);
                                }
                            }else if(responseJson.has("video")){
                                JSONObject jsonObject=responseJson.getJSONObject("video");
                                IndexCourseVideoInfoModel indexCourseVideoInfo=new IndexCourseVideoInfoModel(jsonObject);
                                DefaultVideoInfo videoInfo=new DefaultVideoInfo(indexCourseVideoInfo.getVideoTitle(), indexCourseVideoInfo.getVideoUrl()
                                        , indexCourseInfo.getImageUrl()!=null?
                                        indexCourseInfo.getImageUrl():indexCourseInfo.getImageThumbnailUrl(), 0, false);
                                customMediaPlayer.setVideoInfo(videoInfo);
                            }
                            /**课程介绍*/
                            if(responseJson.has("courseIntro")){
                                // The introduction arrives as HTML and is rendered with
                                // Html.fromHtml; with no "courseIntro" key the text stays as the
                                // layout set it.
                                indexCourseIntroduceText.setText(Html.fromHtml(responseJson.getString("courseIntro")));
                            }
                        } catch (JSONException e) {
                            LogUtils.e(TAG, e);
                        }

                    }
                    @Override
                    public void onFailure(String message) {
                        // Only this callback shows the server's message; onError and onException
                        // show the failure view with whatever text it already holds.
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
        // setToFullScreen(false) returning true counts as handling back, so the first back press
        // leaves full screen. The base back handling runs only when there is no player or the call
        // returns false.
        if(customMediaPlayer==null || !customMediaPlayer.setToFullScreen(false)){
            super.handleToBack();
        }
    }
}
