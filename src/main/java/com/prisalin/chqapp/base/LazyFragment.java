/*
 * Runs lazyInit at most once per view lifetime. onResume calls it on the first resume, whatever
 * the visibility. onHiddenChanged and setUserVisibleHint call it only when the fragment becomes
 * visible while isResumed() is true and nothing has loaded yet. onDestroyView clears the loaded
 * and visibility flags, so a new view loads again. Each lifecycle callback is bracketed by
 * ActivityInfo start/end calls and reported to FragmentTrackHelper.
 */
package com.prisalin.chqapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public abstract class LazyFragment extends Fragment {

    /**
     * 是否加载过数据，在切换时使用
     */
    private boolean isLoaded = false;
    /**
     * fragment是否显示
     */
    private boolean isVisibleToUser = false;

    /**
     * 是否执行onResume()
     */
    private boolean isCallResume = false;


    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        // There is no visibility check here, so a fragment resumed while hidden, or off-screen in
        // a pager, still loads on its first resume.
        if (!isLoaded) {
            lazyInit();
            isLoaded = true;
        }
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        // Hiding never resets isLoaded, so a later show does not reload.
        isVisibleToUser = !hidden;
        if (!isLoaded) {
            // isResumed() comes from the framework, not a local flag. A show that arrives before
            // resume therefore loads nothing; the first onResume does the load.
            if (isVisibleToUser && isResumed()) {
                lazyInit();
                isLoaded = true;
            }
        }
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isLoaded is what lets the next onResume of a recreated view call lazyInit
        // again.
        isLoaded = false;
        isVisibleToUser = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isLoaded) {
            // Same gate as onHiddenChanged: a hint of true that arrives before onResume is stored
            // but loads nothing.
            if (isVisibleToUser && isResumed()) {
                lazyInit();
                isLoaded = true;
            }
        }
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    public abstract void lazyInit();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
