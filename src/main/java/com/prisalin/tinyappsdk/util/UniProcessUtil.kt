/*
 * Treats the current process as the applet process when the name from
 * RuningAcitvityUtil.getAppName contains the fixed marker.
 */
package com.prisalin.tinyappsdk.util

import android.content.Context
import io.dcloud.common.util.RuningAcitvityUtil

/**
 * 小程序进程判断：进程名含 "unimp"
 */
object UniProcessUtil {
    private const val UNI_PROCESS_NAME_PREFIX = "unimp"

    @JvmStatic
    fun isUniAppProcess(context: Context): Boolean =
        RuningAcitvityUtil.getAppName(context).contains(UNI_PROCESS_NAME_PREFIX)
}
