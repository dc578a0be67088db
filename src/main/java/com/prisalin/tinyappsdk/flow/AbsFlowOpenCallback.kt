/*
 * Decides what happens when an applet flow ends. On success, or on a failure where the applet is
 * already installed locally, it hands the applet to canOpenCallback and reports onOpenSuccess; any
 * other failure goes to onOpenFailed.
 */
package com.prisalin.tinyappsdk.flow

import com.prisalin.tinyappsdk.core.IOpenCallback
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.manager.UniAppManager
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

abstract class AbsFlowOpenCallback : IOpenCallback, AppletFlowStatusCallback {
    /**
     * cancelOpen clears this, and once it is false a later flow end neither opens the applet nor
     * reports anything.
     */
    var isOpenApplet: Boolean = true
    var canOpenCallback: CanOpenCallback? = null


    override fun onFlowSuccess(appletInfo: AppletInfo) {
        openApplet(appletInfo)
    }

    private fun openApplet(appletInfo: AppletInfo) {
        if (isOpenApplet) {
            // With no canOpenCallback set, nothing is opened, but onOpenSuccess is still reported.
            canOpenCallback?.openUniApp(appletInfo)
            onOpenSuccess()
        }
    }

    fun cancelOpen() {
        isOpenApplet = false
    }

    override fun onFlowError(appletInfo: AppletInfo, code: Int, msg: String) {
        TinyAppSDK.logger.e("Flow error--> code: $code msg:$msg")
        // 流程失败时，若本地已安装该小程序则仍然打开本地版本
        if (UniAppManager.localAppManager.isExistApp(appletInfo.appId)) {
            openApplet(appletInfo)
        } else {
            onOpenFailed(
                code, msg
            )
        }
    }

    override fun onGetAppletInfo(appletInfo: AppletInfo) {

    }
}
