/*
 * Records logs locally through Logan and uploads chosen days of them when a push message asks for
 * this device. init stores settings in LogConfig and starts Logan. onReceiveClientId registers the
 * device with the log service. triggerLog parses the message, queues one UpdateTask per requested
 * date on a shared LogUpdateDispatcher, and then starts it.
 */
package com.prisalin.remote_log

import android.content.Context
import android.text.TextUtils
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import com.prisalin.remote_log.auth.AuthInteractor
import com.prisalin.remote_log.config.LogConfig
import com.prisalin.remote_log.task.LogUpdateDispatcher
import com.prisalin.remote_log.task.UpdateTask
import com.prisalin.remote_log.util.DeviceIdUtil
import com.prisalin.remote_log.util.LogUtil
import com.prisalin.remote_log.util.SystemUtils
import java.io.File

/**
 * 远程日志：本地用 Logan 记录日志，收到推送的取日志指令后按日期把日志文件上传到日志服务。
 *
 * 指令格式（推送自定义消息的内容）：taskId|设备号:日期1,日期2|设备号:日期3，
 * 只上传与本机设备号匹配的那一段里的日期（yyyy-MM-dd）。
 */
object RemoteLog {

    /** 日志服务地址，以 "/" 结尾 */
    val loganBaseUrl: String
        get() = LogConfig.loganBaseUrl ?: ""

    /** 日志服务的 token，设备登记后获得 */
    val loganToken: String
        get() = LogConfig.loganToken ?: ""

    val wtAppKey: String
        get() = LogConfig.wtappKey ?: ""

    /** 推送平台的 appKey，上传时作为 appId */
    var jgAppKey: String = ""

    private val dispatcher = LogUpdateDispatcher()

    /**
     * 初始化：保存配置并启动 Logan。日志文件放在应用私有目录 logan_v1 下。
     */
    @JvmStatic
    fun init(
        context: Context,
        loganBaseUrl: String?,
        jgAppKey: String?,
        wtAppKey: String?,
        encryptKey16: String?,
        encryptIV16: String?,
        userId: String?
    ) {
        // gtBaseUrl and gtAppId come from LogConfig's current values rather than from parameters.
        LogConfig.init(
            context.applicationContext, LogConfig.gtBaseUrl, LogConfig.gtAppId,
            encryptKey16, encryptIV16, loganBaseUrl, wtAppKey, userId ?: ""
        )
        this.jgAppKey = jgAppKey ?: ""
        // Logan caches in filesDir and writes its files under filesDir/logan_v1, with the key and
        // IV taken as the strings' bytes.
        val config = LoganConfig.Builder()
            .setCachePath(context.filesDir.absolutePath)
            .setPath(File(context.filesDir, "logan_v1").absolutePath)
            .setEncryptKey16((encryptKey16 ?: "").toByteArray())
            .setEncryptIV16((encryptIV16 ?: "").toByteArray())
            .build()
        Logan.init(config)
        LogUtil.sdkLog("RemoteLog init, logan path: " + File(context.filesDir, "logan_v1").absolutePath)
    }

    /**
     * 推送通道注册成功，拿 clientId 到日志服务登记本设备
     */
    fun onReceiveClientId(context: Context, clientId: String?) {
        LogUtil.sdkLog("onReceiveClientId -> clientId = $clientId")
        if (clientId.isNullOrEmpty()) return
        AuthInteractor().fetchLoganAuth(context, clientId)
    }

    /**
     * 解析推送的取日志指令，设备号匹配时按日期上传日志
     */
    fun triggerLog(context: Context, contentType: String?, content: String?) {
        LogUtil.sdkLog("triggerLog contentType = $contentType, content = $content")
        if (content.isNullOrEmpty()) return
        val deviceId = DeviceIdUtil.getDeviceId(context)
        // This is a quick substring test before parsing. A device id that only appears inside
        // another id passes here but matches no segment below, so nothing is uploaded.
        if (!content.contains(deviceId)) {
            LogUtil.sdkLog("收到推送消息,但设备号不匹配,本次不上报日志")
            return
        }
        if (TextUtils.isEmpty(loganBaseUrl)) {
            LogUtil.sdkLog("loganBaseUrl 未配置，不上报日志")
            return
        }
        // texts[0] is the task id and each later piece is "device:dates"; split always yields at
        // least one piece.
        val texts = content.split("|")
        val taskId = texts[0]
        val versionCode = SystemUtils.getVersioCode(context).toString()
        val versionName = SystemUtils.getAppVersion(context)
        var added = 0
        for (i in 1 until texts.size) {
            val segment = texts[i]
            val colon = segment.indexOf(':')
            // Segments without a colon or for another device are skipped; e.g. "t7|abc:d1,
            // d2|xyz:d3" on device abc queues d1 and d2 under task t7.
            if (colon < 0 || segment.substring(0, colon).trim() != deviceId) continue
            segment.substring(colon + 1).split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { date ->
                dispatcher.addUploadTask(UpdateTask(deviceId, versionCode, versionName, taskId, date))
                added++
            }
        }
        // The dispatcher runs only when at least one task was queued.
        if (added > 0) {
            dispatcher.execute()
        }
    }
}
