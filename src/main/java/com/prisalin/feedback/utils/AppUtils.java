/*
 * Resolves the label PackageManager shows for this app from its ApplicationInfo, returning the
 * package name when the info is null or the label is null or empty.
 */
package com.prisalin.feedback.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 应用信息
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * @return 应用名（清单中的 label）；取不到时为包名
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null || label.length() == 0 ? context.getPackageName() : label.toString();
    }
}
