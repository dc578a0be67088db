/*
 * Returns the width and height from the current resources' display metrics, in pixels, not dp.
 */
package com.prisalin.robot.floatview

import android.content.Context

/**
 * 屏幕尺寸工具（像素）
 */
object ScreenUtils {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
