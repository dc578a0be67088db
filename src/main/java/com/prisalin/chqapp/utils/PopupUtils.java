/*
 * Holds one PopupWindow built from a caller's view and shows, queries and dismisses it below an
 * anchor; calls before initMsgPopupWindow do nothing.
 */
package com.prisalin.chqapp.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出窗口工具：先用 initMsgPopupWindow 放入内容视图，再在某个视图下方弹出。
 */
public class PopupUtils {

    private final Context mContext;
    protected PopupWindow mPopupWindow;

    public PopupUtils(Context context) {
        mContext = context;
    }

    /**
     * 用内容视图建弹窗：宽度铺满，高度随内容，点外部可关闭。
     */
    public void initMsgPopupWindow(View contentView) {
        // Each call replaces the window; focusable true lets it take touches and the back key.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * 在 anchor 正下方弹出
     */
    public void showAsDropDown(View anchor) {
        // Does nothing before initMsgPopupWindow or while already shown.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    public boolean isShow() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void disMiss() {
        // Safe to call repeatedly; only a showing window is dismissed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
