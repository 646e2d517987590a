/*
 * Covers a target ViewGroup with a loading panel that has three layers: progress, failure and
 * blank. showLoadingView hides the target's shown children, setting VISIBLE and INVISIBLE ones to
 * GONE and recording each, then adds this view into the target; a ScrollView instead has its
 * single child taken out. hideLoadingView removes this view, restores what was hidden or re-adds
 * the taken child, and fades the target in. Show and hide are meant to be paired. A second show
 * before hide detaches this view again and keeps the earlier records, so one hide still restores
 * everything.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarotix.handlearning.R;

import java.util.ArrayList;
import java.util.List;

/** 业务View加载时所显示的View */
public class CustomLoadingView extends RelativeLayout implements View.OnClickListener {

    private View loadingProgressLayer;
    private TextView loadingText;

    private View loadingFailureLayer;
    private View.OnClickListener failureClickListener;
    private TextView loadingFailureText;

    private View loadingBlankLayer;
    private TextView loadingBlankText;

    /**
     * The target of the current show; hideLoadingView does nothing while it is null and sets it
     * back to null when done.
     */
    protected ViewGroup contentView;

    /** 原始可见View列表 */
    protected List<View> visibleViewList;

    /** 原始不可见view列表 */
    protected List<View> inVisibleViewList;

    /** 由ScrollView包含的子View */
    protected View scrolledView;

    public CustomLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomLoadingView(Context context) {
        super(context);
        init();
    }

    private void init() {

        // Inflated without a parent and added below with its own params, so the panel is centred
        // with the margins from dimens whatever root params the layout file declares.
        View rootView = View.inflate(getContext(), R.layout.layout_custom_loading_view, null);

        loadingProgressLayer = rootView.findViewById(R.id.loading_progress_layer);
        loadingText = (TextView) rootView.findViewById(R.id.loading_text);

        loadingFailureLayer = rootView.findViewById(R.id.loading_failure_layer);
        loadingFailureText = (TextView) rootView.findViewById(R.id.loading_failure_text);

        loadingBlankLayer = rootView.findViewById(R.id.loading_blank_layer);
        loadingBlankText = (TextView) rootView.findViewById(R.id.loading_blank_text);

        // 加载框区域
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        params.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.custom_loading_view_margin_top);
        params.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.custom_loading_view_margin_bottom);
        params.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.custom_loading_view_margin_left);
        params.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.custom_loading_view_margin_right);

        addView(rootView, params);

        // Taps on the failure layer go through onClick to whichever listener the latest show or
        // setter left in place.
        loadingFailureLayer.setOnClickListener(this);
    }

    /**
     * 显示页面整体加载过渡
     * 
     * @param view
     *            要屏蔽的view
     */
    public void showLoadingView(View view) {
        showLoadingView(view, false);
    }

    /**
     * 显示页面整体加载过渡
     * 
     * @param view
     *            要屏蔽的view
     * @param failureClickListener
     *            加载失败后点击事件
     */
    public void showLoadingView(View view, OnClickListener failureClickListener) {
        showLoadingView(view, false, failureClickListener);
    }

    /**
     * 显示页面整体加载过渡
     * 
     * @param view
     *            要屏蔽的view
     * @param isFullScreen
     *            加载框是否是全屏
     */
    public void showLoadingView(View view, boolean isFullScreen) {
        showLoadingView(view, isFullScreen, null);
    }

    /**
     * 显示页面整体加载过渡
     * 
     * @param view
     *            要屏蔽的view
     * @param isFullScreen
     *            加载框是否是全屏
     * @param failureClickListener
     *            加载失败后点击事件
     */
    public void showLoadingView(View view, boolean isFullScreen, OnClickListener failureClickListener) {

        // Only a ViewGroup can host this view; anything else, null included, leaves the state
        // untouched.
        if (view == null || !(view instanceof ViewGroup)) {
            return;
        }

        // 设置当前为进度条状态
        loadingProgressLayer.setVisibility(View.VISIBLE);
        loadingBlankLayer.setVisibility(View.GONE);
        loadingFailureLayer.setVisibility(View.GONE);
        // Each show resets both tip texts to their defaults, so custom failure or blank texts must
        // be set after showing.
        loadingFailureText.setText(R.string.loading_text_failure_tip);
        loadingBlankText.setText(R.string.loading_text_blank_tip);

        // Replaces any earlier listener, with null when an overload without one was used.
        this.failureClickListener = failureClickListener;
        this.contentView = (ViewGroup) view;

        // Must run before the ScrollView check below: leaving an earlier show's target is what
        // makes an already-used ScrollView report zero children.
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }

        // A show before hide finds the ScrollView emptied by the earlier show, whose kept child
        // stays kept for hideLoadingView.
        if (!(contentView instanceof ScrollView) || contentView.getChildCount() > 0) {
            scrolledView = null;
        }

        if (visibleViewList == null) {
            visibleViewList = new ArrayList<View>();
        }

        if (inVisibleViewList == null) {
            inVisibleViewList = new ArrayList<View>();
        }

        // A ScrollView hosts a single direct child, so that child is taken out to make room for
        // this view.
        if (contentView instanceof ScrollView && scrolledView == null) {

            scrolledView = contentView.getChildAt(0);
            contentView.removeView(scrolledView);

        } else {

            for (int i = 0; i < contentView.getChildCount(); i++) {

                View subview = contentView.getChildAt(i);

                // GONE children are not recorded and stay GONE after hide. Only hide clears the
                // lists, so a repeat show adds to them; children it already hid are now GONE and
                // are not recorded twice.
                if (subview.getVisibility() == View.VISIBLE) {

                    subview.setVisibility(View.GONE);
                    visibleViewList.add(subview);

                } else if (subview.getVisibility() == View.INVISIBLE) {

                    subview.setVisibility(View.GONE);
                    inVisibleViewList.add(subview);
                }
            }
        }

        ViewGroup.LayoutParams params = null;

        // Full screen fills the target's height; otherwise the panel is only as tall as its
        // content.
        if (isFullScreen) {

            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        } else {

            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        contentView.addView(this, params);
    }

    public void hideLoadingView() {

        if (contentView != null) {

            contentView.removeView(this);

            // The taken child goes back with width MATCH_PARENT and height WRAP_CONTENT, not with
            // the params it had before.
            if (scrolledView != null) {

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentView.addView(scrolledView, params);

            } else {

                if (visibleViewList != null) {

                    for (View view : visibleViewList) {
                        view.setVisibility(View.VISIBLE);
                    }

                    visibleViewList.clear();
                }

                if (inVisibleViewList != null) {

                    for (View view : inVisibleViewList) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    inVisibleViewList.clear();
                }
            }

            // Fades the whole restored target in.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_in);
            contentView.startAnimation(animation);

            contentView = null;
        }
    }

    /** 显示加载失败 */
    public void showLoadingFailureView() {

        // Failure and blank each switch only against the progress layer and do not hide one
        // another.
        loadingProgressLayer.setVisibility(View.GONE);
        loadingFailureLayer.setVisibility(View.VISIBLE);
    }

    /** 隐藏加载失败 */
    public void hideLoadingFailureView() {

        loadingProgressLayer.setVisibility(View.VISIBLE);
        loadingFailureLayer.setVisibility(View.GONE);
    }

    /** 显示空白页 */
    public void showLoadingBlankView() {

        loadingProgressLayer.setVisibility(View.GONE);
        loadingBlankLayer.setVisibility(View.VISIBLE);
    }

    /** 隐藏空白页 */
    public void hideLoadingBlankView() {

        loadingProgressLayer.setVisibility(View.VISIBLE);
        loadingBlankLayer.setVisibility(View.GONE);
    }

    /** 设置加载中的提示语 */
    public void setLoadingText(String text) {
        loadingText.setText(text);
    }

    /** 设置加载失败后的提示语 */
    public void setLoadingFailureText(String text) {
        setLoadingFailureText(text, false);
    }

    /** 设置加载失败后的提示语 */
    public void setLoadingFailureText(String text, boolean clearClickListener) {

        loadingFailureText.setText(text);

        // Dropping the listener makes taps on the failure layer do nothing until a later show
        // supplies one.
        if (clearClickListener) {
            failureClickListener = null;
        }
    }

    /** 设置加载为空的提示语 */
    public void setLoadingBlankText(String text) {
        loadingBlankText.setText(text);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.loading_failure_layer) {

            if (failureClickListener != null) {
                failureClickListener.onClick(v);
            }
        }
    }
}
