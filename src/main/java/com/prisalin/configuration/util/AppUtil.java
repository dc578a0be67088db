/*
 * Looks up this app's own PackageInfo and reports its version name and version code as strings,
 * turning any lookup failure into a fixed fallback instead of an exception.
 */
package com.prisalin.configuration.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 应用版本信息
 */
public class AppUtil {

    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flag 0 requests no extra package data; only the version fields are read.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * @return versionName，读取失败时为 ""
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = packageInfo(context).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return versionCode 的文本，读取失败时为 "0"
     */
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo info = packageInfo(context);
            // getLongVersionCode() exists only from API level 28, so older devices read the int
            // field, which is widened to long.
            long code = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            return String.valueOf(code);
        } catch (Exception e) {
            return "0";
        }
    }
}
