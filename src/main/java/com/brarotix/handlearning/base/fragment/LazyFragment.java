/*
 * Variant of the base fragment that defers its data load until the fragment both has a view and
 * has its user-visible hint set to true. The load runs from whichever comes later: onResume() when
 * the hint is already true, or setUserVisibleHint(true) once the view exists. Both paths follow
 * the same rule: the first load starts from NOT_LOADED, and after that only a failed load is
 * retried. Load state, the loading-view helpers built on first use, the AsynLoader callbacks and
 * the StatService page reporting match the base fragment.
 */
package com.brarotix.handlearning.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.brarotix.handlearning.base.AsynLoader;
import com.brarotix.handlearning.base.LoadStatus;
import com.brarotix.handlearning.utils.CommonUtils;
import com.brarotix.handlearning.widget.component.CustomLoadingView;

/**
 * Fragment基类，实现相同处理的代码
 */
public class LazyFragment extends Fragment implements AsynLoader {

    /**
     * Page name of the runtime subclass, used for StatService.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected CustomLoadingView loadingView;

    /**
     * 资源载入状态
     */
    protected LoadStatus loadStatus = LoadStatus.NOT_LOADED;


    @Override
    public void onResume() {
        super.onResume();

        StatService.onPageStart(getActivity(), TAG);

        // A fragment resumed while its hint is false skips loading here and loads later from
        // setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            if (loadStatus == LoadStatus.NOT_LOADED) {
                dealLoadProcess();
            } else {
                reloadRecordWhenFail();
            }
            //进行 可视状态 可见状态 处理
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the view is created; the getView() check leaves
        // that case to onResume(), where the hint is already true. Calling super first makes
        // getUserVisibleHint() return the new value.
        if (getView() != null && getUserVisibleHint()) {
            if (loadStatus == LoadStatus.NOT_LOADED) {
                dealLoadProcess();
            } else {
                reloadRecordWhenFail();
            }
            //进行 可视状态 可见状态 处理
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), TAG);
    }


    /**
     * 获取资源
     */
    protected void dealLoadProcess() {
        // Setting LOADING first turns any reloadRecord() call made during loadRecord() into a
        // no-op.
        loadStatus = LoadStatus.LOADING;
        loadRecord();
        // Only a load that set no status becomes LOADING_SUCCESS here; LOADING_FAILURE stays.
        if (loadStatus == LoadStatus.LOADING) {
            loadStatus = LoadStatus.LOADING_SUCCESS;
        }
    }


    public void reloadRecord() {
        // No new load starts while the status is LOADING or LOADING_ASYN. For example, after
        // startLoading(), taps on the failure view do nothing until loadSuccess() or loadFailure()
        // is called.
        if (loadStatus != LoadStatus.LOADING && loadStatus != LoadStatus.LOADING_ASYN) {
            dealLoadProcess();
        }
    }

    public void reloadRecordWhenFail() {
        // Retries only from LOADING_FAILURE, and only when
        // CommonUtils.isConnectedToWeb(getActivity()) returns true.
        if (loadStatus == LoadStatus.LOADING_FAILURE && CommonUtils.isConnectedToWeb(getActivity())) {
            dealLoadProcess();
        }
    }


    public LoadStatus getLoadStatus() {
        return loadStatus;
    }


    /**
     * Subclass hook; left empty, the fragment is marked LOADING_SUCCESS on its first visible
     * resume.
     */
    protected void loadRecord() {
    }



    /**
     * These overloads fill in getView() for the view, no mask, and customLoadingFailureListener
     * for the listener.
     */
    protected void showLoadingView() {
        showLoadingView(getView());
    }

    protected void showLoadingView(View.OnClickListener listener) {
        showLoadingView(getView(), listener);
    }

    protected void showLoadingView(View anchorView) {
        showLoadingView(anchorView, false, customLoadingFailureListener);
    }

    protected void showLoadingView(View anchorView, View.OnClickListener listener) {
        showLoadingView(anchorView, false, listener);
    }

    /**
     * 设置是否带遮蔽的加载提示
     *
     * @param withMask 加载提示是否带遮蔽
     */
    protected void showLoadingView(boolean withMask) {
        showLoadingView(getView(), withMask, customLoadingFailureListener);
    }

    protected void showLoadingView(boolean withMask, View.OnClickListener listener) {
        showLoadingView(getView(),  withMask, listener);
    }

    protected void showLoadingView(View anchorView, boolean withMask) {
        showLoadingView(anchorView, withMask, customLoadingFailureListener);
    }

    protected void showLoadingView(View anchorView, boolean withMask, View.OnClickListener listener) {
        FragmentActivity activity = getActivity();
        // The call is dropped when there is no activity; loadingView then stays null, and the hide
        // and set helpers below remain no-ops.
        if (activity == null) {
            return;
        }

        if (loadingView == null) {
            loadingView = new CustomLoadingView(activity);
        }
        loadingView.showLoadingView(anchorView, withMask, listener);
    }

    protected void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hideLoadingView();
        }
    }

    protected void showLoadingFailureView() {
        if (loadingView != null) {
            loadingView.showLoadingFailureView();
        }
    }

    protected void hideLoadingFailureView() {
        if (loadingView != null) {
            loadingView.hideLoadingFailureView();
        }
    }

    protected void showLoadingBlankView() {
        if (loadingView != null) {
            loadingView.showLoadingBlankView();
        }
    }

    protected void hideLoadingBlankView() {
        if (loadingView != null) {
            loadingView.hideLoadingBlankView();
        }
    }

    protected void setLoadingText(String text) {
        if (loadingView != null) {
            loadingView.setLoadingText(text);
        }
    }

    protected void setLoadingFailureText(String text) {
        setLoadingFailureText(text, false);
    }

    protected void setLoadingFailureText(String text, boolean clearClickListener) {
        if (loadingView != null) {
            loadingView.setLoadingFailureText(text, clearClickListener);
        }
    }

    protected void setLoadingBlankText(String text) {
        if (loadingView != null) {
            loadingView.setLoadingBlankText(text);
        }
    }

    /**
     * 点击加载失败后响应,重新加载
     */
    View.OnClickListener customLoadingFailureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retries through reloadRecord(), so the tap is ignored while a load is running.
            reloadRecord();
        }
    };


    /**
     * 开始异步加载,设置为{@link com.brarotix.handlearning.base.LoadStatus#LOADING_ASYN}
     */
    @Override
    public void startLoading() {
        // Call from loadRecord(); the status then stays LOADING_ASYN until loadSuccess() or
        // loadFailure() is called.
        loadStatus = LoadStatus.LOADING_ASYN;
    }

    /**
     * 异步加载成功
     */
    @Override
    public void loadSuccess() {
        loadStatus = LoadStatus.LOADING_SUCCESS;
    }

    /**
     * 异步加载失败
     */
    @Override
    public void loadFailure() {
        // Only this status lets a later resume or visibility change retry the load.
        loadStatus = LoadStatus.LOADING_FAILURE;
    }

    /**
     * Back键被点击时，询问该Fragment是否自行处理
     * @return true：该Fragment自行处理Back键
     */
    public boolean assignBackPressed() {
        // Defaults to false, leaving the Back key to the host.
        return false;
    }

    public void onBackPressed() {
    }


}
