/*
 * Extends the shared PopupUtils from the other package with one extra option: showing the existing
 * popup window anchored to the bottom of the screen, with its own animation style.
 */
package com.prisalin.sms_sdk.msg.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.prisalin.sms_sdk.R;

/**
 * 弹出窗口工具：主工程 com.prisalin.chqapp.utils.PopupUtils，另加从底部弹出。
 */
public class PopupUtils extends com.prisalin.chqapp.utils.PopupUtils {

    public PopupUtils(Context context) {
        super(context);
    }

    /**
     * 贴着屏幕底部弹出（parent 只用来取窗口）
     */
    public void showAtBottom(View parent) {
        // mPopupWindow comes from the parent class. Calling this before the window exists, or
        // while it is already showing, does nothing.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.setAnimationStyle(R.style.MsgBottomDialog_Animation);
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }
}
