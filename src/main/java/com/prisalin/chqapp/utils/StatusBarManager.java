/*
 * Gives a transparent-color constant and reads the status bar height from the framework's own
 * dimension resource.
 */
package com.prisalin.chqapp.utils;

import android.content.Context;
import android.graphics.Color;

/**
 * 状态栏的颜色和高度
 */
public class StatusBarManager {
    public static final int COLOR_TRANSPARENT = Color.TRANSPARENT;

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the framework has no resource of that name.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
