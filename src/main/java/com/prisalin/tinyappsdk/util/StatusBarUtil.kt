/*
 * Colours the status bar of an Activity's window; on API 23 and above it also picks dark or light
 * icons from the colour's brightness.
 */
package com.prisalin.tinyappsdk.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 状态栏颜色
 */
object StatusBarUtil {

    /**
     * 设置状态栏背景色；浅色背景时使用深色图标
     */
    @JvmStatic
    fun setStatusUi(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        if (Build.VERSION.SDK_INT >= 23) {
            // Brightness on a 0 to 255 scale with weights 299/587/114. White gives 255, above 180,
            // so icons turn dark; pure red gives 76, so the light flag is cleared.
            val light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 180
            val decor = window.decorView
            decor.systemUiVisibility = if (light) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
