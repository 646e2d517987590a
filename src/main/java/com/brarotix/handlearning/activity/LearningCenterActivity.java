/*
 * Hosts the learning center screen: a row of radio-button tabs, an action bar slot, a fragment
 * container and two badges drawn over the tab row. Checking a tab passes the button's id to
 * loadResFragment, which swaps the fragment in the container and pushes that id onto
 * fragmentResStack. handleToBack pops that stack to return to the previous fragment, or goes to
 * IndexActivity when only one entry is left. The notice badge shows a count fetched over HTTP. The
 * self badge is shown or hidden by whether BaseApp holds version info, checked at start and again
 * on each check-new-version broadcast.
 */
package com.brarotix.handlearning.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jauker.widget.BadgeView;
import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseFragmentActivity;
import com.brarotix.handlearning.base.fragment.BaseFragment;
import com.brarotix.handlearning.bean.DetachableBaseFragment;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.fragment.LearningCenterFragments;
import com.brarotix.handlearning.fragment.LearningCenterSelfFragment;
import com.brarotix.handlearning.fragment.LearningCenterStudyFragment;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.widget.actionBar.CustomActionBar;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the tab group's listener, so every tab change is routed through onCheckedChanged.
 */
public class LearningCenterActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private View learningCenterTab;
    private FrameLayout actionBarContainer;
    private CustomActionBar customActionBar;
    private RadioGroup learningCenterFunctionGroup;
    /**
     * Width of one tab cell in dp: the screen width divided evenly among the tab group's children.
     * The badge margins are derived from it.
     */
    private float tabCellWidthDp;

    private BadgeView noticeBadgeView;
    private BadgeView selfBadgeView;

    /**
     * Navigation ids in the order they were loaded. It is cleared whenever a detach-using fragment
     * is shown, so such fragments act as roots with a stack size of one.
     */
    private Stack<Integer> fragmentResStack = new Stack<>();

    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_center);
        initView();
        initData();
        // Re-reads the stored version info whenever a new-version broadcast arrives, so the self badge
        // follows it. The receiver is unregistered in onDestroy.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(BaseApp.getInstance().getAppVersionInfo()!=null){
                    selfBadgeView.setVisibility(View.VISIBLE);
                }else{
                    selfBadgeView.setVisibility(View.GONE);
                }
            }
        };
        // The receiver must be unregistered in onDestroy. Otherwise the activity would leak.
        registerReceiver(broadcastReceiver, new IntentFilter("com.brarotix.handlearning.broadcastReceiver.checkNewVersion"));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Guarded because registration happens only at the end of onCreate.
        if(broadcastReceiver!=null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    private void initView() {
        learningCenterTab = findViewById(R.id.learning_center_tab);
        actionBarContainer = (FrameLayout) findViewById(R.id.action_bar_container);
        learningCenterFunctionGroup = (RadioGroup) findViewById(R.id.learning_center_function_group);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: 1080 px across 5 tabs gives 216 px per cell, converted to dp by px2dip. With no
        // children, the full width is used instead of dividing by zero.
        int count=learningCenterFunctionGroup.getChildCount();
        if(count>0){
            tabCellWidthDp=CommonUtils.px2dip(this, dm.widthPixels /count);
        }else{
            tabCellWidthDp=CommonUtils.px2dip(this, dm.widthPixels);
        }

        noticeBadgeView = new BadgeView(this);
        noticeBadgeView.setTextAppearance(this, R.style.LearningCenterBadgeTextViewStyle);
        noticeBadgeView.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.learning_center_badge_view_min_width));
        noticeBadgeView.setBadgeGravity(Gravity.TOP | Gravity.LEFT);
        // Left margin is the base margin plus 3.5 cell widths in dp. Example: with 72 dp cells
        // that adds 252 dp, placing the badge over the fourth tab of five.
        noticeBadgeView.setBadgeMargin((int) (CommonUtils.px2dip(this, getResources().getDimensionPixelOffset(R.dimen.learning_center_badge_view_margin_left)) + tabCellWidthDp * 7 / 2),
                (int) CommonUtils.px2dip(this, getResources().getDimensionPixelOffset(R.dimen.learning_center_badge_view_margin_top)), 0, 0);
        noticeBadgeView.setBackgroundResource(R.drawable.bg_common_badge_view);
        noticeBadgeView.setTargetView(learningCenterFunctionGroup);
        // Unlike the self badge, this badge relies on its text for hiding. The self badge turns
        // hide-on-null off and is driven only by explicit visibility.
        noticeBadgeView.setHideOnNull(true);

        selfBadgeView = new BadgeView(this);
        selfBadgeView.setTextAppearance(this, R.style.LearningCenterBadgeFlagViewStyle);
        selfBadgeView.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.learning_center_blank_badge_view_min_width));
        selfBadgeView.setBadgeGravity(Gravity.TOP | Gravity.LEFT);
        // Offset by 4.5 cell widths, one cell to the right of the notice badge.
        selfBadgeView.setBadgeMargin((int) (CommonUtils.px2dip(this, getResources().getDimensionPixelOffset(R.dimen.learning_center_badge_view_margin_left)) + tabCellWidthDp * 9 / 2),
                (int) CommonUtils.px2dip(this, getResources().getDimensionPixelOffset(R.dimen.learning_center_badge_view_margin_top)), 0, 0);
        selfBadgeView.setBackgroundResource(R.drawable.bg_common_badge_view);
        selfBadgeView.setTargetView(learningCenterFunctionGroup);
        selfBadgeView.setHideOnNull(false);
        // Starts empty and hidden. loadSelfInfo then decides whether it is shown.
        selfBadgeView.setText(null);
        selfBadgeView.setVisibility(View.GONE);

        customActionBar = new CustomActionBar(this);
        customActionBar.setListener(actionBarListener);
        setActionBarView(customActionBar);
        // Must be set before initData clicks the first tab. Otherwise that click would not load
        // the first fragment.
        learningCenterFunctionGroup.setOnCheckedChangeListener(this);
    }

    private void initData() {
        customActionBar.setTitle(getString(R.string.learning_center_name));
        customActionBar.showHomeButton();
        if (learningCenterFunctionGroup.getChildCount() > 0) {
            View firstItem = learningCenterFunctionGroup.getChildAt(0);
            if (firstItem instanceof RadioButton) {
                // Clicking the first RadioButton checks it, which fires onCheckedChanged and loads
                // its fragment.
                firstItem.performClick();
            }
        }
        loadNoticeInfo();
        loadSelfInfo();
    }

    private void loadNoticeInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("loginId", BaseApp.getInstance().getLoginId());
        // Only loginId is supplied in the map, alongside the template string handed to
        // HttpRequest.
        HttpRequest.postRegexForResult(HttpRequestInfo.MAIN_NOTIFY, "functionCode=$&platformCodeKey=$&loginId=$", param, new HttpRequestResult() {
            @Override
            public void onSuccess(JSONObject rsp, String msg) {
                try {
                    JSONArray keys=rsp.names();
                    int count=0;
                    // Sums hintCount over every top-level object. Example:
                    // {"a":{"hintCount":2},"b":{"hintCount":"3"},"c":{}} gives 5, since toString
                    // then parseInt accepts numbers and numeric strings. An empty response has
                    // null names and yields 0. A non-object value or a non-numeric count is
                    // logged, and the badge stays unchanged.
                    for(int i=0;keys!=null && i<keys.length();i++){
                        JSONObject noticeInfo = rsp.getJSONObject(keys.getString(i));
                        count+=noticeInfo.has("hintCount") ? Integer.parseInt(noticeInfo.get("hintCount").toString()) : 0;
                    }
                    noticeBadgeView.setBadgeCount(count);
                } catch (JSONException | NumberFormatException e) {
                    LogUtils.e(TAG, e);
                }
            }
        });
    }

    private void loadSelfInfo() {
        // Same rule as the broadcast receiver: version info present means the badge is shown.
        if(BaseApp.getInstance().getAppVersionInfo()!=null){
            selfBadgeView.setVisibility(View.VISIBLE);
        }else{
            selfBadgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setActionBarView(View view) {
        setActionBarView(view, customActionBar);
    }

    @Override
    public void setActionBarView(View view, View defaultView) {
        // Does nothing until initView has found the container.
        if (actionBarContainer != null) {
            // A null view falls back to defaultView. For the one-argument overload that is
            // customActionBar.
            if (view == null) {
                view = defaultView;
            }
            // Skips the rebuild when the requested view is already the container's only shown
            // child.
            if (actionBarContainer.getChildCount() > 0 && actionBarContainer.getChildAt(0) == view) {
                return;
            }
            actionBarContainer.removeAllViews();
            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            actionBarContainer.addView(view, llp);
            actionBarContainer.invalidate();
        }
    }

    public void showActionBar() {
        if (actionBarContainer != null) {
            actionBarContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideActionBar() {
        if (actionBarContainer != null) {
            actionBarContainer.setVisibility(View.GONE);
        }
    }

    public void showTabView() {
        if (learningCenterTab != null) {
            learningCenterTab.setVisibility(View.VISIBLE);
        }
    }

    public void hideTabView() {
        if (learningCenterTab != null) {
            learningCenterTab.setVisibility(View.GONE);
        }
    }

    public void loadResFragment(int navResId) {
        loadResFragment(navResId, null);
    }

    /**
     * Removes or detaches the current fragment, then resolves a bean for navResId. It reuses the
     * fragment tagged with the bean's tag or creates one. It then sets action bar visibility from
     * that fragment, records navResId and commits. An unknown id yields a null bean, so only the
     * removal is committed and nothing is pushed.
     */
    public void loadResFragment(int navResId, Bundle bundle) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Fades in the incoming fragment, with no exit animation.
        fragmentTransaction.setCustomAnimations(R.anim.anim_fade_in, 0);
        Fragment fragmentToHide = fragmentManager.findFragmentById(R.id.learning_center_fragment);
        if (fragmentToHide != null) {
            if (fragmentToHide instanceof BaseFragment) {
                BaseFragment baseFragmentToHide = (BaseFragment) fragmentToHide;
                // Detach keeps the fragment instance under its tag so it can be reattached later.
                // Remove discards it.
                if (baseFragmentToHide.isUseDetach()) {
                    fragmentTransaction.detach(baseFragmentToHide);
                } else {
                    fragmentTransaction.remove(baseFragmentToHide);
                }
            } else {
                fragmentTransaction.remove(fragmentToHide);
            }
        }

        DetachableBaseFragment resBean = LearningCenterFragments.newInstanceBean(navResId);
        // The bundle is applied only when a bean exists.
        if (bundle != null && resBean != null) {
            resBean.setBundle(bundle);
        }

        if (resBean != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(resBean.getTag());
            BaseFragment baseFragment;
            if (fragment != null && fragment instanceof BaseFragment) {
                baseFragment = (BaseFragment) fragment;
                // A detach-using fragment is reattached and the stack reset, so after the push
                // below the stack has size one and back leads home.
                if (baseFragment.isUseDetach()) {
                    fragmentTransaction.attach(baseFragment);
                    fragmentResStack.clear();
                } else {
                    // A tagged but non-detaching fragment is added back to the container.
                    fragmentTransaction.add(R.id.learning_center_fragment, baseFragment);
                }
            } else {
                // No existing fragment under the tag, so one is built from the bean and added
                // under that tag. That lets later calls find it with findFragmentByTag.
                baseFragment = LearningCenterFragments.newInstance(resBean);
                fragmentTransaction.add(R.id.learning_center_fragment, baseFragment, resBean.getTag());
                if (baseFragment.isUseDetach()) {
                    fragmentResStack.clear();
                }
            }

            if (baseFragment.isNoActionBar()) {
                hideActionBar();
            } else {
                showActionBar();
            }

            // Pushed after any clear, so a root fragment leaves exactly one entry.
            fragmentResStack.push(navResId);
        }
        fragmentTransaction.commit();
        // Runs the transaction now, so findFragmentById in handleToBack and performClickMenu sees
        // the new fragment right away.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's view id is used directly as the navigation id for
        // LearningCenterFragments.
        loadResFragment(checkedId);
    }

    public void onHomeButtonClick() {
        handleToHome();
    }

    public BadgeView getNoticeBadgeView() {
        return noticeBadgeView;
    }

    public BadgeView getSelfBadgeView() {
        return selfBadgeView;
    }

    @Override
    protected void handleToHome() {
        Intent intent = new Intent(this, IndexActivity.class);
        // Brings an existing IndexActivity to the front and finishes the activities above it,
        // instead of starting another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_down_behind, R.anim.anim_slide_down);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Sets the animation used when this activity is brought back by a new intent.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_slide_up_behind);
    }

    @Override
    protected void handleToBack() {

        // One entry or fewer means the current fragment is a root, so back goes home.
        if (fragmentResStack.size() <= 1) {
            handleToHome();
        } else {
            Fragment fragment = fragmentManager.findFragmentById(R.id.learning_center_fragment);
            if (fragment != null && fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                // The fragment may claim the back press and handle it itself. The stack is then
                // left untouched.
                if (baseFragment.assignBackPressed()) {
                    baseFragment.onBackPressed();
                    return;
                }
            }
            // Drops the current entry, then pops the previous one and reloads it, which pushes it
            // back. Example: [A,B,C] becomes [A] and loading B makes it [A,B].
            fragmentResStack.pop();
            int popResId = fragmentResStack.pop();
            loadResFragment(popResId);
        }
    }

    @Override
    protected boolean performClickMenu() {
        Fragment fragment = fragmentManager.findFragmentById(R.id.learning_center_fragment);
        if (fragment instanceof BaseFragment) {
            final BaseFragment baseFragment = (BaseFragment) fragment;
            // The self fragment gets no menu. Returning false reports that no menu was shown.
            if(baseFragment instanceof LearningCenterSelfFragment) {
                return false;
            }
            CustomOptionDialog dialog = CustomOptionDialog.showDialog(this, R.layout.layout_learning_center_menu_dialog, true, null);
            dialog.registerListener(new int[]{R.id.menu_for_refresh}, new DialogInterface.OnClickListener[]{new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The study fragment hosts an inner selected fragment, and the refresh reloads
                    // that inner one rather than the host.
                    if (baseFragment instanceof LearningCenterStudyFragment) {
                        Fragment selectedFragment = ((LearningCenterStudyFragment) baseFragment).getSelectedFragment();
                        if (selectedFragment instanceof BaseFragment) {
                            ((BaseFragment) selectedFragment).reloadRecord();
                        }
                    } else {
                        baseFragment.reloadRecord();
                    }
                }
            }});
            dialog.show();
            // Reports that the menu dialog was shown.
            return true;
        }
        return false;
    }
}
