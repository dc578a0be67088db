/*
 * Detects the soft keyboard opening and closing by listening to global layout passes on the first
 * child of the activity's content frame and comparing the window's visible height with the root
 * view's height. assistActivity registers the observer at construction. Each layout pass
 * recomputes the visible height and, when it changes, notifies the registered listeners. release()
 * unregisters it from the view tree.
 */
package com.prisalin.chqapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * desc: 键盘状态监控
 */
public class SoftKeyBoardObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private View mChildOfContent;
    /**
     * Last visible height seen; 0 means none recorded yet, so the first pass only stores a
     * baseline and notifies nobody.
     */
    private int usableHeightPrevious;
    private boolean isfirst=true;

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();

    private int contentHeight ;

    public static SoftKeyBoardObserver assistActivity(Activity activity){
        return new SoftKeyBoardObserver( activity);
    }
    private SoftKeyBoardObserver(Activity activity) {
        // The content frame must already have a child, so this needs the layout set before it is
        // called.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void possiblyResizeChildOfContent() {
        /**得到现在的视图高度*/
        int usableHeightNow = computeUsableHeight();
        /**如果 前一次记录的高度是0 则记录当前高度给前一次*/
        if (usableHeightPrevious == 0)
            usableHeightPrevious = usableHeightNow;

        /**如果现在的高度不等于以前的高度*/
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            /**得到键盘的高度*/
            int heightDifference = rootViewHeight - usableHeightNow;

            /**判断高度是否到达界限 true键盘打开 false键盘关闭*/
            if (heightDifference > (rootViewHeight * 0.15)) {
                // Listeners receive the visible height that is left, not the height difference.
                notifyOnSoftKeyboardOpened(usableHeightNow);
            } else {
                notifyOnSoftKeyboardClosed();
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyOnSoftKeyboardOpened(int usableHeightSansKeyboard) {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(usableHeightSansKeyboard);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    private int computeUsableHeight() {
        /**系统亭供应的View窗口的视图边界的矩形类*/
        Rect r = new Rect();
        /**等到当前视图内容（除去虚拟按键）*/
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the visible window frame, which shrinks when the keyboard covers part of the
        // window.
        return (r.bottom - r.top);
    }

    public void release(){
        // A ViewTreeObserver that is no longer alive must not be used, so the listener is removed
        // only while it is alive.
        if(mChildOfContent.getViewTreeObserver().isAlive()) {
            mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        /**当前视图改变的时候出发*/
        if(isfirst){
            /**记录内容视图的初始高度*/
            contentHeight = mChildOfContent.getHeight();
            isfirst=false;
        }
        possiblyResizeChildOfContent();
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);
        void onSoftKeyboardClosed();
    }
}
