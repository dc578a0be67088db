/*
 * Reads the app's own versionName and versionCode from PackageManager, turning any failure into a
 * fixed default instead of an exception.
 */
package com.prisalin.zcache.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * 应用版本信息
 */
public class AppUtil {

    /**
     * @return versionName，读取失败时为 ""
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return versionCode 的文本，读取失败时为 "0"
     */
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On API 28 and later, getLongVersionCode returns the full long code. Older releases
            // only have the int versionCode field.
            long code = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            return String.valueOf(code);
        } catch (Exception e) {
            return "0";
        }
    }
}
