/*
 * Plain value holder describing which BaseFragment subclass to show, together with its arguments
 * Bundle and two flags. The flags default to false and the bundle to null unless set. Each
 * constructor fills only the fields it takes.
 */
package com.brarotix.handlearning.bean;

import android.os.Bundle;

import com.brarotix.handlearning.base.fragment.BaseFragment;

/**
 * Fragment配置，描述一个{@link com.brarotix.handlearning.base.fragment.BaseFragment}的类、参数及显示方式
 */
public class DetachableBaseFragment {

    /**
     * Fragment类名
     */
    private Class<? extends BaseFragment> fragmentClass;
    /**
     * 当{@link #fragmentClass}移除时，是否调用detach
     */
    private boolean detach;
    /**
     * 是否不使用ActionBar
     */
    private boolean noActionBar;
    /**
     * 可以提供Fragment的Bundle参数
     */
    private Bundle bundle;

    public DetachableBaseFragment() {
    }

    public DetachableBaseFragment(Class<? extends BaseFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public DetachableBaseFragment(Class<? extends BaseFragment> fragmentClass, boolean detach) {
        this.fragmentClass = fragmentClass;
        this.detach = detach;
    }

    public DetachableBaseFragment(Class<? extends BaseFragment> fragmentClass, boolean detach, boolean noActionBar) {
        this.fragmentClass = fragmentClass;
        this.detach = detach;
        this.noActionBar = noActionBar;
    }

    public Class<? extends BaseFragment> getFragmentClass() {
        return fragmentClass;
    }

    public void setFragmentClass(Class<? extends BaseFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public boolean isDetach() {
        return detach;
    }

    public void setDetach(boolean detach) {
        this.detach = detach;
    }


    public boolean isNoActionBar() {
        return noActionBar;
    }

    public void setNoActionBar(boolean noActionBar) {
        this.noActionBar = noActionBar;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The tag is the class's simple name, so two configs of the same class give the same tag, and
     * classes with the same simple name in different packages collide. Returns null when no class
     * is set.
     */
    public String getTag() {
        if (fragmentClass == null) {
            return null;
        }
        return fragmentClass.getSimpleName();
    }
}
