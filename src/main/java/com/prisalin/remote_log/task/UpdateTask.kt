/*
 * Uploads one day's Logan log file. run passes Logan.s the upload URL built from
 * RemoteLog.loganBaseUrl, the fileDate and the header map. The callback only logs the HTTP status
 * and the response bytes decoded as UTF-8, or an empty string when they are null.
 */
package com.prisalin.remote_log.task

import com.dianping.logan.Logan
import com.dianping.logan.SendLogCallback
import com.prisalin.remote_log.RemoteLog
import com.prisalin.remote_log.util.LogUtil
import kotlin.text.Charsets

class UpdateTask(
    private val deviceId: String,
    private val versionCode: String,
    private val versionName: String,
    private val taskId: String,
    private val fileDate: String
): Runnable {

    override fun run() {
        Logan.s(RemoteLog.loganBaseUrl + "v1/log/upload.json", fileDate, createHeaders(), SendLogCallback { i, bs ->
            LogUtil.sdkLog("日志上传结果, http状态码: " + i + ", 详细: " + if (bs != null) String(bs, Charsets.UTF_8) else "")
        })
    }

    /**
     * Builds a fresh map on each run from the constructor values and RemoteLog's current fields,
     * so changes to RemoteLog before a run show up in that upload.
     */
    private fun createHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["deviceId"] = deviceId //设备id
        headers["buildVersion"] = versionCode //编译版本
        headers["appVersion"] = versionName //App版本
        headers["platform"] = "1" //平台
        headers["appId"] = RemoteLog.jgAppKey //appId
        headers["token"] = RemoteLog.loganToken //日志服务的token
        headers["taskId"] = taskId //日志服务的taskId
        headers["fileDate"] = fileDate   //文件日期

        headers["wtappKey"]  = RemoteLog.wtAppKey
        return headers
    }
}
