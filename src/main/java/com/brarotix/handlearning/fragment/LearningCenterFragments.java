/*
 * Turns a learning-center menu item id into a fragment. newInstanceBean maps each known tab id to
 * a DetachableBaseFragment naming the fragment class and its flags, and falls back to
 * LearningCenterFragment for any other id. newInstance creates that class by reflection, copies
 * the action-bar and detach flags and any bundle onto it, and substitutes a plain
 * LearningCenterFragment on null input or any failure, so it never returns null.
 */
package com.brarotix.handlearning.fragment;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.base.fragment.BaseFragment;
import com.brarotix.handlearning.base.fragment.impl.LearningCenterFragment;
import com.brarotix.handlearning.bean.DetachableBaseFragment;

public class LearningCenterFragments {

    public static BaseFragment newInstance(int id) {
        return newInstance(newInstanceBean(id));
    }

    public static BaseFragment newInstance(DetachableBaseFragment fragment) {
        BaseFragment baseFragment = null;

        try {
            if (fragment != null) {
                // Class.newInstance needs an accessible no-argument constructor; if it has none,
                // the exception is caught below.
                baseFragment = fragment.getFragmentClass().newInstance();
                baseFragment.setNoActionBar(fragment.isNoActionBar());
                baseFragment.setUseDetach(fragment.isDetach());

                if (baseFragment != null && fragment.getBundle() != null)
                    baseFragment.setArguments(fragment.getBundle());
            }
        } catch (Exception e) {
            LogUtils.e(LearningCenterFragments.class.getSimpleName(), e);
            // Reset so that an instance that failed partway through setup is replaced by the
            // default fragment.
            baseFragment = null;
        }

        // Covers both a null description and a failed reflective creation.
        if (baseFragment == null)
            baseFragment = new LearningCenterFragment();

        return baseFragment;
    }

    public static DetachableBaseFragment newInstanceBean(int id) {
        switch (id) {
            case R.id.learning_center_notice://学习中心——》通知
                return new DetachableBaseFragment(LearningCenterNoticeFragment.class,
                        true);

            case R.id.learning_center_study://学习中心——》学习
                return new DetachableBaseFragment(LearningCenterStudyFragment.class,
                        true);

            case R.id.learning_center_sign://学习中心——》打签
                return new DetachableBaseFragment(LearningCenterSignFragment.class,
                        true);

            case R.id.learning_center_self://学习中心——》自主
                // Only the self tab passes a third true argument to the constructor.
                return new DetachableBaseFragment(LearningCenterSelfFragment.class,
                        true, true);

            case R.id.learning_center_service://学习中心——》服务
                return new DetachableBaseFragment(LearningCenterServiceFragment.class,
                        true);

            default:
                return new DetachableBaseFragment(LearningCenterFragment.class);
        }
    }
}
