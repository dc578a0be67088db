package com.prisalin.tinyappsdk.core

import android.content.Context

/**
 * 点击前台提示小程序有更新 回调
 */
interface ClickUpdateAppListener {

    /**
     * 回调
     */
    fun onClickUpdateApp(context: Context)
}
