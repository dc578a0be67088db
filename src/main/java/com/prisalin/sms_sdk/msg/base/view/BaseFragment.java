/*
 * Base fragment that keeps its root view across view recreations, runs subclass hooks at fixed
 * lifecycle points, and drives lazy loading from visibility. onCreate stores the host activity and
 * input manager, then calls init. onCreateView builds the view once through onCreateCacheView and
 * setContentView, then hands back the same view until onDestroy clears it. onViewCreated runs
 * onCacheViewCreated only for a fresh view, then initView and initCreated on every attach.
 * Visibility hints set mIsVisible and route to onVisible, which calls lazyLoad; helpers show or
 * hide a progress dialog, a loading dialog and the soft keyboard.
 */
package com.prisalin.sms_sdk.msg.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.prisalin.sms_sdk.msg.base.view.dialog.CommonDialog;
import com.prisalin.sms_sdk.msg.util.DialogUtils;
import com.prisalin.sms_sdk.msg.util.LogUtils;
import com.prisalin.sms_sdk.msg.util.ViewUtils;

public abstract class BaseFragment extends Fragment {

    /**
     * Set from the runtime subclass, so every log line names the concrete fragment rather than
     * BaseFragment.
     */
    public String TAG;
    /**
     * True only when the latest onCreateView built a fresh view; onViewCreated reads it to decide
     * whether onCacheViewCreated runs.
     */
    private boolean mIsNewView;
    private CommonDialog mLoadingDialog;
    public InputMethodManager mInputManager;
    public boolean mIsVisible;
    public Activity mContext;
    /**
     * Kept past onDestroyView, so a fragment returning from the back stack gets the same view;
     * only onDestroy drops it.
     */
    public View mView;
    public MaterialDialog mDialog;

    public BaseFragment() {
        TAG = this.getClass().getSimpleName();
        mIsNewView = true;
    }

    protected abstract void initView(View view);

    protected abstract void init();

    protected abstract View setContentView();

    public void onCacheViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "fragment on create");
        // getActivity must be attached here; the input manager and mContext are filled before init
        // so init and later hooks can use them.
        mInputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mContext = getActivity();
        // Runs before any view exists, so subclasses must not touch views inside init.
        init();
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        LogUtils.i(TAG, "fragment on create view");
        // The view is cached across recreations; a reused one is detached from its old parent first
        if (mView == null) {
            mView = onCreateCacheView(inflater, container, savedInstanceState);
            mIsNewView = true;
            // A freshly built view triggers onVisible, and so lazyLoad, at once, whatever the
            // visibility hint says; a reused view skips this.
            onVisible();
        } else {
            mIsNewView = false;
            ViewUtils.removeSelfFromParent(mView);
        }
        View view = mView;
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.i(TAG, "fragment on view created");
        if (mIsNewView) {
            onCacheViewCreated(view, savedInstanceState);
        }
        // initView and initCreated run on every attach, including a reused cached view, so they
        // must cope with a view they have already set up.
        initView(mView);
        initCreated(savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected void initCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.i(TAG, "fragment on activity created");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i(TAG, "set user visible : " + String.valueOf(isVisibleToUser));
        // mIsVisible is updated before the hook runs, so onVisible and onInVisible can read the
        // new state.
        if (isVisibleToUser) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInVisible();
        }
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInVisible() {
    }

    protected void lazyLoad() {
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        LogUtils.i(TAG, "fragment on start");
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        LogUtils.i(TAG, "fragment on resume");
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        LogUtils.i(TAG, "fragment on pause");
        ActivityInfo.endOnPauseFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i(TAG, "fragment on stop");
    }

    @Override
    public void onDestroy() {
        // Clearing the cache makes the next onCreateView build the view again instead of reusing a
        // stale one.
        mView = null;
        mIsNewView = false;
        super.onDestroy();
        LogUtils.i(TAG, "fragment on destroy");
    }

    public View onCreateCacheView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i(TAG, "fragment on create cache view");
        return setContentView();
    }

    public void showDialog(String msg) {
        // Any earlier dialog is dismissed before mDialog is replaced, so only one stays shown.
        if (mDialog != null)
            mDialog.dismiss();
        // mContext is only filled in onCreate, so showDialog must not be called earlier.
        mDialog = DialogUtils.loaddingDialog(mContext, msg);
        mDialog.show();
    }

    public void hideDialog() {
        // The reference is kept after dismissing, so the next showDialog dismisses it again before
        // replacing it.
        if (mDialog != null)
            mDialog.dismiss();
    }

    /**
     * Hide and show changes only pass through tracking here; they do not change mIsVisible or call
     * onVisible and onInVisible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    public void hideKeyBoard() {
        // With no focused view or no window token there is nothing to hide from, so the call is
        // skipped.
        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            mInputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
        }
    }

    public void showKeyBoard(EditText editText) {
        // mInputManager is set in onCreate, so this only works after the fragment has been
        // created.
        mInputManager.showSoftInput(editText, 0);
    }

    public void showLoading() {
        // Any earlier loading dialog is dismissed before mLoadingDialog is replaced, so hideLoading
        // always reaches the one left showing.
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
        mLoadingDialog = CommonDialog.newInstance("loading");
        mLoadingDialog.setOutCancel(false);
        // Shown through getFragmentManager, so the fragment must be attached when showLoading is
        // called.
        mLoadingDialog.show(getFragmentManager());
    }

    public void hideLoading() {
        // Like hideDialog, this keeps the reference, and the next showLoading dismisses it again
        // before making a new one.
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }
}
