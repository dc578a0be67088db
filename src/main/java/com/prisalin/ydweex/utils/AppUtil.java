/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.prisalin.ydweex.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕相关工具
 */
public class AppUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
