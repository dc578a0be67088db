/*
 * Reports how an applet flow ended: success, or an error code and a message.
 */
package com.prisalin.tinyappsdk.flow

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

interface AppletFlowStatusCallback {
    fun onFlowSuccess(appletInfo: AppletInfo)

    fun onFlowError(appletInfo: AppletInfo, code: Int, msg: String)
}
