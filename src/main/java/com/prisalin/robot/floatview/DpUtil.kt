/*
 * Scales dp by display density and adds 0.5 before truncating, so 10dp at density 2.75 gives 28px.
 */
package com.prisalin.robot.floatview

import android.content.Context

/**
 * dp 与 px 换算
 */
object DpUtil {

    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
