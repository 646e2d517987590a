/*
 * Base for fragments hosted by LearningCenterActivity. On attach it keeps the activity and, unless
 * assignActionBar() returns false, builds a CustomActionBar whose back and home clicks are
 * forwarded to that activity. Each resume hands the fragment's action bar to the activity, so the
 * bar shown follows whichever fragment resumed last.
 */
package com.brarotix.handlearning.base.fragment.impl;

import android.app.Activity;

import com.brarotix.handlearning.activity.LearningCenterActivity;
import com.brarotix.handlearning.base.fragment.BaseFragment;
import com.brarotix.handlearning.listeners.CustomActionBarListener;
import com.brarotix.handlearning.widget.actionBar.BaseActionBar;
import com.brarotix.handlearning.widget.actionBar.CustomActionBar;

/**
 * Fragment基类，其容器Activity为LearningCenterActivity
 */
public class LearningCenterFragment extends BaseFragment {

    protected BaseActionBar actionBar;
    private LearningCenterActivity learningCenterActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any other activity.
        this.learningCenterActivity = (LearningCenterActivity) activity;
        if (assignActionBar()) {
            onCreateActionBar(activity);
        }
    }

    public LearningCenterActivity getLearningCenterActivity() {
        return learningCenterActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base resume, so the load may start before the bar is installed. When
        // assignActionBar() returned false, null is passed here.
        getLearningCenterActivity().setActionBarView(actionBar);

    }

    protected void onCreateActionBar(Activity activity) {
        actionBar = new CustomActionBar(activity);
        actionBar.setListener(actionBarListener);
        actionBar.showHomeButton();
    }

    protected void setTitle(String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }

    }

    /**
     * Initialized during construction, so the listener already exists when onAttach passes it to
     * the new bar.
     */
    protected CustomActionBarListener actionBarListener = new CustomActionBarListener() {
        @Override
        public void onBackButtonClick() {
            getLearningCenterActivity().onBackPressed();
        }

        @Override
        public void onHomeButtonClick() {
            getLearningCenterActivity().onHomeButtonClick();
        }
    };


    public BaseActionBar getActionBar() {
        return actionBar;
    }

    /**
     * 分配一个自定义ActionBar,模式是普通模式(只有HOME键)
     *
     * @return true:分配
     */
    protected boolean assignActionBar() {
        return true;
    }


}
