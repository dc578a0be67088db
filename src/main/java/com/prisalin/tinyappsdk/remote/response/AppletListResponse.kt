/*
 * Converts an AppletDTO into an AppletInfo. Null strings are replaced with empty defaults, so most
 * fields are non-null for downstream code.
 */
package com.prisalin.tinyappsdk.remote.response

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

fun AppletDTO.map2Info(): AppletInfo {
    return AppletInfo().also {
        it.appId = appId?.trim() ?: ""
        it.type = type ?: ""
        it.preLoad = preLoad ?: ""
        it.versionName = version
        it.wgtUrl = wgtUrl?.trim()
        it.wgtPassword = wgtPassword
        it.appName = appName ?: ""
        it.appIcon = appIcon ?: ""
        it.minAppVersion = minAppVersion ?: "0.0.0.0"
        it.maxAppVersion = maxAppVersion ?: "0.0.0.0"
    }
}
