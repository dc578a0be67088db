/*
 * Runs a subclass's lazyLoad at most once per view lifetime, and only when the fragment has been
 * resumed and is visible. Visibility comes from setUserVisibleHint when a pager drives it,
 * otherwise from the hidden state read at onResume and in onHiddenChanged. Each of these three
 * callbacks records its part and then calls checkLazy. onDestroyView clears every flag, so a
 * recreated view loads again. Lifecycle callbacks are bracketed by ActivityInfo start/end calls
 * around the super call, then reported to FragmentTrackHelper.
 */
package com.prisalin.chqapp.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public abstract class BaseFragment extends Fragment {
    protected final static String TAG = "zjj";
    /**
     * 是否加载过数据，在切换时使用
     */
    private boolean isLoaded = false;
    /**
     * fragment是否显示
     */
    private boolean isVisibleToUser;
    /**
     * 是否执行onResume()
     */
    private boolean isCallResume = false;
    /**
     * 是否执行setUserVisibleHint()
     */
    private boolean isCallUserVisibleHint = false;

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        Log.i(TAG, "onResume()");
        // Only onDestroyView clears this flag; onPause leaves it true.
        isCallResume = true;
        // Once a visibility hint has arrived, it wins over the hidden state. For example, a pager
        // sets the hint to false before resume, so this branch is skipped and nothing loads until
        // the hint turns true.
        if (!isCallUserVisibleHint) {
            isVisibleToUser = !isHidden();//在show和hide时调用到，onHiddenChanged()值为isHidden()
        }
        checkLazy();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * The only gate for lazyLoad: the fragment must be not yet loaded, visible and resumed. It
     * then sets isLoaded, so later visibility changes do not load again.
     */
    private void checkLazy() {
        Log.i(TAG, "isLoaded=" + isLoaded + ",isVisibleToUser=" + isVisibleToUser + ",isCallResume=" + isCallResume);
        if (!isLoaded && isVisibleToUser && isCallResume) {
            lazyLoad();
            isLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint");
        // A hint of true that arrives before onResume is stored but fails on isCallResume. The
        // later onResume keeps this value and loads.
        this.isVisibleToUser = isVisibleToUser;
        isCallUserVisibleHint = true;
        checkLazy();
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        Log.i(TAG, "父类onHiddenChanged");
        isVisibleToUser = !hidden;
        checkLazy();
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView");
        isLoaded = false;
        isVisibleToUser = false;
        isCallUserVisibleHint = false;
        isCallResume = false;
    }

    /**
     * 懒加载的方法。。
     */
    public abstract void lazyLoad();

    /**
     * Returns the view with this id under parent, cast to the type the caller assigns it to.
     * findViewById gives null for an absent id, and a wrong target type fails with
     * ClassCastException where the result is used.
     */
    public <T extends View> T bindView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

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
