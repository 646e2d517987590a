/*
 * Shows the detail page for a home-page focus image. The image model comes from the intent extras,
 * and the image is drawn at once from its own URL. The title, publish date and HTML content then
 * come from a request keyed by imageId. onCreate must find the model before initView binds the
 * views; loadRecord then uses both the model and those views.
 */
package com.brarotix.handlearning.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.IndexImageDetailInfoModel;
import com.brarotix.handlearning.model.IndexImageInfoModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：首页图片 ImageView 点击事件调取页
 */
public class IndexImagePagerActivity extends BaseActivity {

    /**首页-图片咨询信息 Model*/
    private IndexImageInfoModel indexImageInfo;
    
    /**
     * These views are bound by initView and written only from loadRecord and its success callback.
     */
    private ImageView indexPagerImageView;
    private TextView indexPagerTitleText,indexPagerDateText,pagerIntroduceText;
    private ScrollView indexPagerContent;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_image_pager);
        
        // The model is a Serializable extra keyed by its class name; without it the page goes back
        // before binding any views.
        if(getIntent()!=null && getIntent().getExtras()!=null){
            indexImageInfo=(IndexImageInfoModel) getIntent().getExtras()
                    .getSerializable(IndexImageInfoModel.class.getName());
        }
        if(indexImageInfo==null){
            handleToBack();
            return;
        }
        /**初始化视图*/
        initView();
    }
    
    
    private void initView() {
        if(actionBar!=null){
            actionBar.showBackButton();
        }
        indexPagerTitleText=(TextView) findViewById(R.id.index_pager_title_text);
        indexPagerDateText=(TextView) findViewById(R.id.index_pager_date_text);
        indexPagerImageView=(ImageView) findViewById(R.id.index_pager_image_view);
        indexPagerContent=(ScrollView) findViewById(R.id.index_pager_content);
        pagerIntroduceText=(TextView) findViewById(R.id.pager_introduce_text);
    }
    
    @Override
    protected void loadRecord() {
        /**加载图片*/
        BaseApp.displayImage(indexImageInfo.getImageUrl(), indexPagerImageView, BaseApp.option_default_course);

        // The loading view covers only the scroll content, leaving the image visible while the
        // request runs.
        showLoadingView(indexPagerContent);
        Map<String, Object> params=new HashMap<>();
        params.put("imageId", indexImageInfo.getImageId());
        // The path template's three "$" slots are filled along with imageId, which is the only
        // value put in params.
        HttpRequest.postRegexForResult(HttpRequestInfo.HOME_FOCUS_IMAGE_DETAIL, "functionCode=$&platformCodeKey=$&imageId=$", params,
                new HttpRequestResult() {

                    @Override
                    public void onSuccess(JSONObject responseJson, String message) {
                        // The loading view is hidden first, so a JSONException while building or
                        // reading the detail model leaves the page partly filled and is only
                        // logged.
                        hideLoadingView();
                        try {
                            IndexImageDetailInfoModel indexImageDetailInfo=new IndexImageDetailInfoModel(responseJson);
                            // A null detail title falls back to the index_image_title_name string.
                            // An empty but non-null title is used as is.
                            if(actionBar!=null) actionBar.setTitle(indexImageDetailInfo.getTitle()!=null?indexImageDetailInfo.getTitle()
                                    : getString(R.string.index_image_title_name));

                            // The date is shown only together with a non-empty detail title. With
                            // no detail title, both views are hidden and cleared, whatever the
                            // date holds.
                            if(indexImageDetailInfo.getDetailTitle()!=null && indexImageDetailInfo.getDetailTitle().length()>0){
                                indexPagerTitleText.setVisibility(View.VISIBLE);
                                indexPagerTitleText.setText(indexImageDetailInfo.getDetailTitle());
                                if(indexImageDetailInfo.getPublishDate()!=null && indexImageDetailInfo.getPublishDate().length()>0){
                                    indexPagerDateText.setVisibility(View.VISIBLE);
                                    // The publish date is shown after a fixed Chinese "publish
                                    // time" label.
                                    indexPagerDateText.setText("发布时间："+indexImageDetailInfo.getPublishDate());
                                }else{
                                    indexPagerDateText.setVisibility(View.GONE);
                                    indexPagerDateText.setText(null);
                                }
                            }else{
                                indexPagerTitleText.setVisibility(View.GONE);
                                indexPagerTitleText.setText(null);
                                indexPagerDateText.setVisibility(View.GONE);
                                indexPagerDateText.setText(null);
                            }
                            // The check looks for the "content" key on the raw reply, but the text
                            // comes from the model's getContent and is rendered as HTML.
                            if(responseJson.has("content")){
                                pagerIntroduceText.setText(Html.fromHtml(indexImageDetailInfo.getContent()));
                            }
                        } catch (JSONException e) {
                            LogUtils.e(TAG, e);
                        }
                    }
                    @Override
                    public void onFailure(String message) {
                        // Only onFailure replaces the failure text with the server's message; the
                        // other two failure paths keep the current text.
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
}
