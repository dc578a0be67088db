/*
 * Debug logging for the SDK under tag remoteLog, off while enable is false; a null message prints
 * as empty.
 */
package com.prisalin.remote_log.util

import android.util.Log

/**
 * 远程日志 SDK 自身的日志输出
 */
object LogUtil {
    private const val TAG = "remoteLog"

    @JvmStatic
    var enable = true

    @JvmStatic
    fun sdkLog(msg: String?) {
        if (enable) {
            Log.d(TAG, msg ?: "")
        }
    }
}
