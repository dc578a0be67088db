/*
 * Paints the status bar with a solid color by putting the window into the mode where it draws
 * system bar backgrounds itself.
 */
package com.prisalin.chqapp.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏背景色
 */
public class StatusBarUtil {

    /**
     * @param color 状态栏颜色（ARGB）
     */
    public static void setStatusColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag is cleared, since the status bar color is not applied while it is
        // set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Needed so the window draws the status bar background in the color set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
