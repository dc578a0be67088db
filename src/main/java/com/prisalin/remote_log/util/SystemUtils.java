/*
 * Reads this app's own PackageInfo and turns a failed lookup into default values instead of
 * exceptions.
 */
package com.prisalin.remote_log.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class SystemUtils {

    /**
     * 版本号(versionCode)，取不到时返回 0
     */
    public static int getVersioCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名(versionName)，取不到时返回 ""
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Each public method calls this afresh, so the two values come from separate lookups; only
     * NameNotFoundException is caught.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
