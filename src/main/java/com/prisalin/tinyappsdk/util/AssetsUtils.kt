/*
 * Checks for and reads files under the app's assets. Both methods close the stream with use, and
 * any exception becomes false or an empty string.
 */
package com.prisalin.tinyappsdk.util

import android.content.Context

/**
 * assets 读取
 */
object AssetsUtils {

    @JvmStatic
    fun isFileExists(context: Context, fileName: String): Boolean = try {
        context.assets.open(fileName).use { true }
    } catch (e: Exception) {
        false
    }

    /**
     * 读取 assets 文本（UTF-8），不存在时返回 ""
     */
    @JvmStatic
    fun readFromAssets(context: Context, fileName: String): String = try {
        context.assets.open(fileName).use { it.readBytes().toString(Charsets.UTF_8) }
    } catch (e: Exception) {
        ""
    }
}
