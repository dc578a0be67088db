/*
 * Checks that a context holds every one of the given runtime permissions.
 */
package com.prisalin.chqapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * @return 所有权限都已授予时为 true
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or a null array counts as not granted.
        if (context == null || permissions == null) {
            return false;
        }
        // Stops at the first missing permission; an empty list passes and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
