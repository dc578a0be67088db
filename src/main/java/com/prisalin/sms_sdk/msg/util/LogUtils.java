/*
 * Logging wrappers that pass each tag and message straight to android.util.Log at debug, info,
 * warn or error level.
 */
package com.prisalin.sms_sdk.msg.util;

import android.util.Log;

/**
 * 短信通知模块的日志，交给 android.util.Log
 */
public class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        // Android's Log rejects a null message, so String.valueOf turns null into the text null
        // first.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
