/*
 * Routes an applet request and its callback to a flow.
 */
package com.prisalin.tinyappsdk.flow

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

/**
 * 小程序流程的分配器
 */
interface IAppletHandler {
    fun handleApplet(appletInfo: AppletInfo, callback: AppletFlowStatusCallback)
}
