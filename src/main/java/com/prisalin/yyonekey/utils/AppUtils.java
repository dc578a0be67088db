/*
 * Reads display metrics from the context's resources. px2dp divides by density and rounds to
 * nearest, and the other two methods return the raw pixel size.
 */
package com.prisalin.yyonekey.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具。
 */
public class AppUtils {
    private AppUtils() {
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3.0, 100 px gives 33.33 + 0.5, which truncates to 33.
        return (int) (px / density + 0.5f);
    }

    public static int getPhoneWidthPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
