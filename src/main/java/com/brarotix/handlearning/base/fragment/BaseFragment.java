/*
 * Base fragment that runs a one-shot load of its data through loadRecord(), records progress in
 * loadStatus, and wraps a CustomLoadingView that is built on first use. onResume() starts the
 * first load, and on later resumes it retries only after a failure. The click listener on the
 * failure view also goes through reloadRecord(). A subclass either loads synchronously inside
 * loadRecord(), or calls startLoading() there and later reports loadSuccess() or loadFailure(),
 * which the AsynLoader methods store. It also reports page start and end to StatService on resume
 * and pause.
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
public class BaseFragment extends Fragment implements AsynLoader {

    /**
     * Simple name of the runtime subclass, so each subclass reports to StatService under its own
     * page name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected CustomLoadingView loadingView;
    protected boolean noActionBar;
    private boolean useDetach;
    /**
     * 资源载入状态
     */
    protected LoadStatus loadStatus = LoadStatus.NOT_LOADED;


    @Override
    public void onResume() {
        super.onResume();

        StatService.onPageStart(getActivity(), TAG);

        // NOT_LOADED holds only before the first dealLoadProcess(). After that, a resume reloads
        // only from LOADING_FAILURE, so a fragment that loaded successfully keeps its data when
        // the user comes back.
        if (loadStatus == LoadStatus.NOT_LOADED) {
            dealLoadProcess();
        } else {
            reloadRecordWhenFail();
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
        // Set before loadRecord() runs, so any reloadRecord() call made during the load sees
        // LOADING and is ignored.
        loadStatus = LoadStatus.LOADING;
        loadRecord();
        // A status that loadRecord() set (LOADING_ASYN by startLoading(), or a failure or success)
        // lasts past this point. A load that set none becomes LOADING_SUCCESS.
        if (loadStatus == LoadStatus.LOADING) {
            loadStatus = LoadStatus.LOADING_SUCCESS;
        }
    }


    public void reloadRecord() {
        // Skips while a load is running: after startLoading() the status is LOADING_ASYN, so
        // repeated taps on the failure view start nothing until loadSuccess() or loadFailure() is
        // called. From NOT_LOADED, LOADING_SUCCESS or LOADING_FAILURE it loads again.
        if (loadStatus != LoadStatus.LOADING && loadStatus != LoadStatus.LOADING_ASYN) {
            dealLoadProcess();
        }
    }

    public void reloadRecordWhenFail() {
        // Retries only a failed load, and only when CommonUtils.isConnectedToWeb returns true for
        // the host activity; otherwise the status stays LOADING_FAILURE until the next resume.
        if (loadStatus == LoadStatus.LOADING_FAILURE && CommonUtils.isConnectedToWeb(getActivity())) {
            dealLoadProcess();
        }
    }


    public LoadStatus getLoadStatus() {
        return loadStatus;
    }


    /**
     * Hook for subclasses; left empty, dealLoadProcess() marks the fragment LOADING_SUCCESS at
     * once.
     */
    protected void loadRecord() {
    }



    /**
     * Overloads without a view use getView(), which is null before the view is created; those
     * without a listener fall back to customLoadingFailureListener; those without a flag show no
     * mask.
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
        // Without an attached activity the view cannot be built, so the call is dropped and
        // loadingView may stay null.
        if (activity == null) {
            return;
        }

        // Created once and then reused; every hide and set method below does nothing until this
        // first show has run.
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
            // Goes through reloadRecord(), so a tap during an ongoing load is ignored.
            reloadRecord();
        }
    };


    public void setNoActionBar(boolean noActionBar) {
        this.noActionBar = noActionBar;
    }

    public boolean isNoActionBar() {
        return noActionBar;
    }

    public boolean isUseDetach() {
        return useDetach;
    }

    public void setUseDetach(boolean useDetach) {
        this.useDetach = useDetach;
    }

    /**
     * 开始异步加载,设置为{@link com.brarotix.handlearning.base.LoadStatus#LOADING_ASYN}
     */
    @Override
    public void startLoading() {
        // Called from within loadRecord(), this blocks reloadRecord() until loadSuccess() or
        // loadFailure() replaces the status.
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
        // LOADING_FAILURE is the only status from which reloadRecordWhenFail() retries on resume.
        loadStatus = LoadStatus.LOADING_FAILURE;
    }

    /**
     * Back键被点击时，询问该Fragment是否自行处理
     * @return true：该Fragment自行处理Back键
     */
    public boolean assignBackPressed() {
        // Defaults to false, so the fragment leaves the Back key to its host.
        return false;
    }

    public void onBackPressed() {
    }


}
