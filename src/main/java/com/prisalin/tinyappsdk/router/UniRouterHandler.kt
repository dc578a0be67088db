/*
 * Opens a uni mini app when the router pushes to it. push returns false for a null context or an
 * empty appId. Otherwise it reads path, extraData and from out of the JSON params and passes them
 * to TinyAppSDK.openUniAppWithAppId together with a BackStackRecord of from and appId, then
 * returns true.
 */
package com.prisalin.tinyappsdk.router

import android.content.Context

import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.manager.BackStackRecord
import com.prisalin.ydrouter.ITypeHandler

import org.json.JSONObject

class UniRouterHandler : ITypeHandler {

    override fun push(
        context: Context?,
        appId: String?,
        registerName: String?,
        params: String?,
        requestCode: Int
    ): Boolean {

        if (context == null) {
            return false
        }

        if (appId.isNullOrEmpty()) {
            return false
        }

        var path: String? = null
        var from: String? = null
        var extraData: JSONObject? = null

        // optString gives an empty string for a missing key, so path and from stay null only when
        // params is null or fails to parse.
        if (params != null) {
            try {
                val jsonObject = JSONObject(params)
                path = jsonObject.optString("path")
                extraData = jsonObject.optJSONObject("extraData")
                from = jsonObject.optString("from")
            } catch (e: Exception) {
                // 参数解析失败时保留已解析出的值
            }
        }

        TinyAppSDK.logger.d("router handler from is $from to $appId")
        TinyAppSDK.openUniAppWithAppId(
            context,
            appId,
            extraData,
            path,
            null,
            BackStackRecord(from, appId)
        )

        return true
    }
}
