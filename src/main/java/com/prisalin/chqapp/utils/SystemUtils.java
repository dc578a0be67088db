/*
 * Reports the height in pixels of an activity's on-screen navigation bar. It returns 0 for a null
 * activity, when no bar takes screen space, or when the system dimension cannot be found.
 */
package com.prisalin.chqapp.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 系统相关工具
 */
public class SystemUtils {

    private SystemUtils() {
    }

    /**
     * 虚拟导航栏高度（px），没有导航栏时为 0。
     * 用整屏高度与可用高度之差判断导航栏是否显示。
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // getRealMetrics covers the whole display, but getMetrics leaves out system decorations. A
        // positive gap in height (a bottom bar) or in width (a side bar in landscape) therefore
        // means a bar is shown. For example, real 2340 against usable 2210 passes this check.
        if (real.heightPixels - usable.heightPixels <= 0 && real.widthPixels - usable.widthPixels <= 0) {
            return 0;
        }
        Resources resources = activity.getResources();
        // The result is the framework's navigation_bar_height dimension, not the measured gap. A
        // missing resource gives id 0 and so a result of 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
