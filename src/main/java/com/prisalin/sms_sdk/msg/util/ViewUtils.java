/*
 * Detaches a view from its parent ViewGroup so it can be added elsewhere; a null view, or a parent
 * that is not a ViewGroup, leaves it unchanged.
 */
package com.prisalin.sms_sdk.msg.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 视图工具
 */
public class ViewUtils {
    private ViewUtils() {
    }

    /**
     * 把 view 从它的父容器里移除（复用同一个根视图前调用）
     */
    public static void removeSelfFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
