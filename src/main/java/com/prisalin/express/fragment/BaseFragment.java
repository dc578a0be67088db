/*
 * Base for tab fragments: each subclass supplies lazyLoad, which runs again whenever the fragment
 * is shown after being hidden, and bindView looks up child views cast to the caller's type.
 */
package com.prisalin.express.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 介绍:Fragment基类
 */

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class BaseFragment extends Fragment {

    protected static final String TAG = "zjj";

    public abstract void lazyLoad();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }

    }

    /**
     * 根据ID 强转类型 查找 控件
     */
    public <T extends View> T bindView(View v, int id) {
        return (T) v.findViewById(id);
    }
}
