/*
 * Runs at most one flow per appId and version at a time; later requests for the same pair only
 * attach their callback until that flow ends.
 */
package com.prisalin.tinyappsdk.flow

import android.util.SparseArray
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

internal class AppletHandlerImpl : IAppletHandler {
    private val appletFlowCache = SparseArray<IAppletFlow>()

    override fun handleApplet(appletInfo: AppletInfo, callback: AppletFlowStatusCallback) {
        // This throws if appId is null, and a null versionName is still a valid key part; the
        // key's Int hash indexes the SparseArray.
        val key = AppletFlowKey(appletInfo.appId!!, appletInfo.versionName).hashCode()
        var flow: IAppletFlow? = appletFlowCache.get(key)
        if (flow == null) {
            flow = AppletFlowImpl(appletInfo)
            appletFlowCache.put(key, flow)
            // 流程结束后从缓存中移除
            val flowCallback = AppletFlowStatusWrapper {
                appletFlowCache.remove(key)
            }
            flowCallback.addListener(callback)
            flow.start(flowCallback)
        } else {
            // 同一小程序版本已有进行中的流程，只追加监听
            flow.statusCallback?.addListener(callback)
        }

    }
}
