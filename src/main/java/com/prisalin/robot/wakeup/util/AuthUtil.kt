/*
 * Collects the speech engine's appid, key and secret from this app's manifest meta-data into a
 * map. Entries are added only after all three values pass the check, so a caller gets either a
 * full map or an empty one.
 */
package com.prisalin.robot.wakeup.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.prisalin.robot.wakeup.out.WakeUpManager

/**
 * 从 Manifest 的 meta-data 读取语音引擎鉴权参数，缺任何一项时返回空 Map
 */
object AuthUtil {
    private const val META_APP_ID = "com.baidu.speech.APP_ID"
    private const val META_API_KEY = "com.baidu.speech.API_KEY"
    private const val META_SECRET_KEY = "com.baidu.speech.SECRET_KEY"

    fun getParam(context: Context): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val meta = appInfo.metaData ?: return params
            // Read with get and toString because a numeric manifest value is stored as an Integer,
            // for which getString returns null.
            val appId = meta.get(META_APP_ID)?.toString()
            val apiKey = meta.getString(META_API_KEY)
            val secretKey = meta.getString(META_SECRET_KEY)
            if (appId.isNullOrEmpty() || apiKey.isNullOrEmpty() || secretKey.isNullOrEmpty()) {
                Log.e(WakeUpManager.GLOBAL_TAG, "Manifest 中缺少语音鉴权参数")
                return params
            }
            params["appid"] = appId
            params["key"] = apiKey
            params["secret"] = secretKey
        } catch (e: Exception) {
            // Any lookup failure, such as a missing package, is only logged, and the empty map is
            // returned.
            Log.e(WakeUpManager.GLOBAL_TAG, "读取 Manifest 参数失败：$e")
        }
        return params
    }
}
