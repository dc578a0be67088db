/*
 * Holds the Application and reads version information. init stores the Application here and also
 * initialises the uniapp AppUtil. getAppContext falls back to that one when this holder is still
 * empty.
 */
package com.prisalin.tinyappsdk.util

import android.app.Application
import android.content.Context

/**
 * 应用信息
 */
object AppUtil {
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        com.prisalin.uniapp.util.AppUtil.init(application)
    }

    /**
     * Application，未初始化时为 null
     */
    @JvmStatic
    fun getAppContext(): Application? = application ?: com.prisalin.uniapp.util.AppUtil.getAppContext()

    /**
     * 应用版本名，读取失败时为 ""
     */
    @JvmStatic
    fun getVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * 按 "." 分段逐段比较数字版本；返回正数表示 v1 较新，0 相同，负数表示 v2 较新。空版本视为 0
     */
    @JvmStatic
    fun compareVersion(v1: String?, v2: String?): Int {
        val a = (v1 ?: "").trim().split(".").filter { it.isNotEmpty() }
        val b = (v2 ?: "").trim().split(".").filter { it.isNotEmpty() }
        val n = maxOf(a.size, b.size)
        for (i in 0 until n) {
            // Non-digits are stripped from each segment. "1.10.0" vs "1.9" compares 1 with 1, then
            // 10 with 9, returning 1. "2.0" vs "2" returns 0, because a missing segment counts as
            // 0.
            val x = a.getOrNull(i)?.filter { it.isDigit() }?.toLongOrNull() ?: 0L
            val y = b.getOrNull(i)?.filter { it.isDigit() }?.toLongOrNull() ?: 0L
            if (x != y) return if (x > y) 1 else -1
        }
        return 0
    }
}
