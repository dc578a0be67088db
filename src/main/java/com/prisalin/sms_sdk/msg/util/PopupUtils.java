package com.prisalin.sms_sdk.msg.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prisalin.sms_sdk.R;

/**
 * 弹出窗口工具（同主工程 com.prisalin.chqapp.utils.PopupUtils，另加从底部弹出）：
 * 先用 initMsgPopupWindow 放入内容视图，再弹出。
 */
public class PopupUtils {

    private final Context mContext;
    private PopupWindow mPopupWindow;

    public PopupUtils(Context context) {
        mContext = context;
    }

    /**
     * 用内容视图建弹窗：宽度铺满，高度随内容，点外部可关闭。
     */
    public void initMsgPopupWindow(View contentView) {
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * 贴着屏幕底部弹出（parent 只用来取窗口）
     */
    public void showAtBottom(View parent) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.setAnimationStyle(R.style.MsgBottomDialog_Animation);
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public boolean isShow() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void disMiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
