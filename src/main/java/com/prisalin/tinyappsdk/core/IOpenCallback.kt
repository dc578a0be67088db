package com.prisalin.tinyappsdk.core

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

/**
 * 小程序打开结果回调
 */
interface IOpenCallback {

    /**
     * 打开成功
     */
    fun onOpenSuccess()

    /**
     * 打开失败（失败码）
     */
    fun onOpenFailed(code: Int, msg: String)

    /**
     * 获取打开小程序 appletInfo
     */
    fun onGetAppletInfo(appletInfo: AppletInfo)

}
