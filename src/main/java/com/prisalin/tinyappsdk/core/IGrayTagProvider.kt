/*
 * Supplies the gray tag map that resolveAllApp passes to the app manager.
 */
package com.prisalin.tinyappsdk.core

import android.content.Context

/**
 * 灰度标签提供者
 */
interface IGrayTagProvider {
    fun provideGrayTag(context: Context?): Map<String, Any>?
}
