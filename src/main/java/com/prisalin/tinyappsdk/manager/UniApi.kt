/*
 * Single static entry point that forwards wgt installation to UniAppManager's local app manager,
 * passing the release callback through unchanged.
 */
package com.prisalin.tinyappsdk.manager

import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack

/**
 * 小程序 SDK 操作入口
 */
object UniApi {

    /**
     * 释放 wgt 资源包到运行目录；结果通过 callback（code 1 为成功）返回
     */
    @JvmStatic
    fun releaseWgtResource(appletInfo: AppletInfo, callback: IUniMPReleaseCallBack) {
        UniAppManager.localAppManager.installApplet(appletInfo, callback)
    }
}
