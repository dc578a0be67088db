/*
 * Shows a no-title dialog fragment centred on screen, sized to the display width minus 60dp, with
 * a transparent window background and whatever layout a subclass returns from getLayoutId.
 * onCreate picks the style, and onCreateView inflates the subclass layout. onStart sizes the
 * window, which exists only once the dialog has been built. The public isShowing flag is shared by
 * show, dismiss and onCancel, so a second show call is ignored until the dialog closes. The other
 * lifecycle overrides wrap each super call in ActivityInfo start and end calls and then report to
 * FragmentTrackHelper.
 */
package com.prisalin.chqapp.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.UIUtils;

/**
 * 居中显示的自定义对话框基类。
 * 使用方法:
 * 继承 BaseDialog 并实现 getLayoutId，提供弹出框布局
 */
public abstract class BaseDialog extends AppCompatDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.bonree.sdk.agent.engine.external.ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the no-title style and the
        // BaseDialogFragment theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogFragment);
        com.bonree.sdk.agent.engine.external.ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public void onStart() {
        com.bonree.sdk.agent.engine.external.ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        // 设置对话框居中显示，宽度为屏幕宽度减去 60dp
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);  // 居中显示
                // The width is the pixel width from getWidth minus 60dp, and the height wraps the
                // layout. For example, a 1080px display where 60dp converts to 180px gives a 900px
                // dialog.
                window.setLayout(getWidth(window) - UIUtils.dp2px(60.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                // A colour of 0 is fully transparent, so only the inflated layout's own background
                // is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));

                dialog.setCanceledOnTouchOutside(true);   // 点击外部区域关闭  dismiss 对话框
                dialog.setCancelable(true);   //点击返回键关闭dismiss 对话框
            }

        }
        com.bonree.sdk.agent.engine.external.ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // A subclass that returns 0 gets a NullPointerException asking for a layout id. The trace
        // is ended before the throw, so startTraceFragment is matched by endTraceFragment on both
        // paths.
        if (getLayoutId() != 0) {
            int layoutId = getLayoutId();
            // A non-null inflater always takes the XMLParseInstrumentation.inflate branch.
            // attachToRoot is false because the dialog puts the returned view into its window
            // itself.
            View view = (!(inflater instanceof LayoutInflater)) ? inflater.inflate(layoutId, container, false) : XMLParseInstrumentation.inflate(inflater, layoutId, container, false);
            ActivityInfo.endTraceFragment(this.getClass().getName());
            return view;
        } else {
            NullPointerException e = new NullPointerException("请在getLayoutId()方法中传入布局Id");
            ActivityInfo.endTraceFragment(this.getClass().getName());
            throw e;
        }
    }


    /**
     * Returns the pixel width that Display.getSize reports for the window's default display.
     */
    private int getWidth(Window window) {
        Display display = window.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    //防止重复显示
    public boolean isShowing;

    /**
     * 重写 show 方法防止，重复显示弹出框
     */
    @Override
    public void show(FragmentManager manager, String tag) {

        try {
            //捕获 super.show() 可能抛出的异常
            if (isShowing) return;
            super.show(manager, tag);
            // The flag is set only after super.show returns, so a show that throws leaves
            // isShowing false and a later call can try again.
            isShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //在dismiss() 后加上 isShowing = false
    @Override
    public void dismiss() {
        try {
            // dismissAllowingStateLoss still works after the host's state has been saved.
            // isShowing is reset only when it does not throw.
            super.dismissAllowingStateLoss(); // 防止 dialogfragment 报错
            isShowing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back key press or an outside tap cancels the dialog without going through the dismiss
        // override, so the flag is cleared here as well; otherwise show would keep returning
        // early.
        super.onCancel(dialog);
        isShowing = false;
    }

    /**
     * 获取弹出框布局文件 Id
     */
    abstract int getLayoutId();

    /**
     * Each lifecycle override below runs in the same order: ActivityInfo start call, super call,
     * ActivityInfo end call, then the FragmentTrackHelper report.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        com.bonree.sdk.agent.engine.external.ActivityInfo.startOnHiddenChanged(this.getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        com.bonree.sdk.agent.engine.external.ActivityInfo.endOnHiddenChanged(this.getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        com.bonree.sdk.agent.engine.external.ActivityInfo.startOnPauseFragment(this.getActivity(), this);
        super.onPause();
        com.bonree.sdk.agent.engine.external.ActivityInfo.endOnPauseFragment(this.getActivity(), this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        com.bonree.sdk.agent.engine.external.ActivityInfo.startOnResumeFragment(this.getActivity(), this);
        super.onResume();
        com.bonree.sdk.agent.engine.external.ActivityInfo.endOnResumeFragment(this.getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        com.bonree.sdk.agent.engine.external.ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        com.bonree.sdk.agent.engine.external.ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
