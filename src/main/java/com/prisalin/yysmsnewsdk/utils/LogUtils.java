/*
 * Thin pass-through to android.util.Log for info and error messages, with no filtering of its own.
 */
package com.prisalin.yysmsnewsdk.utils;

import android.util.Log;

public class LogUtils {
    private LogUtils() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
