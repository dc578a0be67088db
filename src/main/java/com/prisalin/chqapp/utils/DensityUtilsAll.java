/*
 * Rescales the display density so the screen width always equals 360dp, writing the new values
 * into both the application and the activity DisplayMetrics; dimensions already resolved to pixels
 * before the call keep their old values.
 */
package com.prisalin.chqapp.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

/**
 * 屏幕适配：按 360dp 的设计宽度改写 density，使同一 dp 在各种屏幕上占同样比例的宽度
 */
public class DensityUtilsAll {
    private static final float DESIGN_WIDTH_DP = 360f;

    public static void setCustomDensity(Activity activity) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        // E.g. widthPixels 1080 gives density 3.0 and densityDpi 160 × 3 = 480.
        float targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        // Keeps the user's font scale: if scaledDensity was 1.15 × density, the new scaledDensity
        // is 3.0 × 1.15 = 3.45.
        float targetScaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density);
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
        // Both metrics objects are changed because resources may be resolved through either the
        // application or the activity.
        for (DisplayMetrics metrics : new DisplayMetrics[]{appMetrics, activity.getResources().getDisplayMetrics()}) {
            metrics.density = targetDensity;
            metrics.scaledDensity = targetScaledDensity;
            metrics.densityDpi = targetDensityDpi;
        }
    }

    public static void setCustomDensity(Fragment fragment) {
        if (fragment.getActivity() != null) {
            setCustomDensity(fragment.getActivity());
        }
    }
}
