/*
 * Pairs an app's stored AppletInfo with its live instance, if there is one, behind the IUniMP
 * interface, so callers can use one type for running and non-running apps.
 */
package com.prisalin.tinyappsdk.manager

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

import io.dcloud.feature.sdk.Interface.IUniMP

class UniMPInfo(val appletInfo: AppletInfo, private val iUniMP: IUniMP?) : IUniMP {

    override fun getCurrentPageUrl(): String {
        // Each delegated call falls back to an empty string or false when no live instance was
        // supplied.
        return iUniMP?.currentPageUrl ?: ""
    }

    override fun closeUniMP(): Boolean {
        return iUniMP?.closeUniMP() ?: false
    }

    override fun hideUniMP(): Boolean {
        return iUniMP?.hideUniMP() ?: false
    }

    override fun showUniMP(): Boolean {
        return iUniMP?.showUniMP() ?: false
    }

    override fun isRuning(): Boolean {
        return iUniMP?.isRuning() ?: false
    }

    override fun isRunning(): Boolean {
        return iUniMP?.isRunning() ?: false
    }

    override fun sendUniMPEvent(event: String?, obj: Any?): Boolean {
        return iUniMP?.sendUniMPEvent(event, obj) ?: false
    }

    override fun getAppid(): String {
        // Taken from appletInfo, so the id is available even without a live instance.
        return appletInfo.appId
    }

    override fun toString(): String {
        return appletInfo.toString()
    }
}
