/*
 * Switches a single activity's status bar between dark and light icons by toggling the
 * light-status-bar flag on its window's decor view.
 */
package com.prisalin.chqapp.utils;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class StatusBarUtils {
    /**
     * @param blackText true 深色文字（浅色状态栏），false 浅色文字
     */
    public static void setViewColorOfStatusBar(Activity activity, boolean blackText) {
        View decorView = activity.getWindow().getDecorView();
        // This is a read-modify-write, so every other system UI flag already on the decor view is
        // kept and only the light-status-bar bit changes.
        int flags = decorView.getSystemUiVisibility();
        if (blackText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
