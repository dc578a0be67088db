/*
 * Writes info and error messages to android.util.Log only while the public isDebug flag is true,
 * replacing a null message with an empty string.
 */
package com.prisalin.func_security.uitls;

import android.util.Log;

/**
 * 安全模块日志
 */
public class LogUtils {
    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg == null ? "" : msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg == null ? "" : msg);
        }
    }
}
