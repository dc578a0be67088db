/*
 * Tracks the mini-app instances opened in this process and the parent app each one returns to.
 * openUniApp stores the object that DCUniMPSDK returns in tinyAppCaches, and every later lookup,
 * show, hide, event and close goes through that map. An app therefore counts as running only while
 * it has an entry there. Back-stack records sit in a second map keyed by the child app id, and
 * onClickCloseButton reads it to bring the parent forward after hiding the child.
 */
package com.prisalin.tinyappsdk.manager

import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.prisalin.tinyappsdk.core.IOpenCallback
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.manager.api.IRunningAppManager

import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration

internal class RunningAppManager : IRunningAppManager {
    private val tinyAppCaches = HashMap<String, IUniMP>()       // 应用缓存池
    private val backStackCache = HashMap<String, BackStackRecord>() // 应用回退栈缓存池


    override fun isRunning(appId: String): Boolean {
        return tinyAppCaches[appId] != null
    }

    override fun getIUniMP(appId: String): IUniMP? {
        return if (isRunning(appId)) {
            tinyAppCaches[appId]
        } else null
    }

    override fun openUniApp(
        context: Context,
        appId: String,
        configuration: UniMPOpenConfiguration,
        openCallback: IOpenCallback
    ) {
        try {
            val mp = DCUniMPSDK.getInstance().openUniMP(context, appId, configuration)
            // The entry is keyed by the id that the returned instance reports, not by the appId
            // argument, and opening the same id again replaces the earlier entry.
            tinyAppCaches[mp.appid] = mp

            openCallback.onOpenSuccess()
        } catch (e: Exception) {
            // Any exception from the SDK open becomes failure code -8, and nothing is cached in
            // that case.
            openCallback.onOpenFailed(-8, "运行环境加载失败")
        }
    }


    /** 关闭应用 */
    override fun shutdownApp(appId: String) {

        getIUniMP(appId)?.closeUniMP()
        // Removing an id that has no cached instance does nothing.
        tinyAppCaches.remove(appId)
    }


    override fun showUniApp(appId: String) {
        getIUniMP(appId)?.showUniMP()
    }


    override fun onCloseApp(appId: String) {
        shutdownApp(appId)
    }

    override fun onClickCloseButton(appId: String, isEnableBackground: Boolean) {
        if (isEnableBackground) {
            // With background running allowed, the instance stays cached and is only hidden. If a
            // record (A, B) was registered for B, closing B shows A, but only while A is still in
            // the cache.
            getIUniMP(appId)?.hideUniMP()
            // 检查一下回退栈
            val backStackRecord = backStackCache[appId]
            backStackRecord?.first?.let {
                TinyAppSDK.logger.d("有回退栈 进行处理")
                getIUniMP(it)?.showUniMP()
            }

        } else {
            shutdownApp(appId)
        }
    }

    override fun closeAll() {
        tinyAppCaches.forEach { it.value.closeUniMP() }
        tinyAppCaches.clear()
    }

    override fun registerBackStackRecord(backStackRecord: BackStackRecord?) {
        backStackRecord?.let {
            // A null or empty parent id unregisters the child (second). Otherwise the record
            // replaces any earlier record for that child.
            if (it.first.isNullOrEmpty()) {
                backStackCache.remove(it.second)
            } else {
                backStackCache[it.second] = it
            }
        }
    }

    override fun sendEvent(appId: String, event: String, data: JSONObject): Boolean {
        // Stays false when the app is not cached or when sending throws.
        var isSuccess = false
        getIUniMP(appId)?.let { iUniMP ->
            try {
                iUniMP.sendUniMPEvent(event, data)
                isSuccess = true
            } catch (e: Exception) {
            }
        }

        return isSuccess
    }


}
