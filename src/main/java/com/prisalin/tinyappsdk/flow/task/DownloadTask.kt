/*
 * Runs one flow step that downloads an applet package: it reads the AppletInfo from the step's
 * parameters and hands it to UniAppManager.downloadApplet, and the listener callbacks decide how
 * the step ends. On success, a coroutine marks the info DOWNLOADED and saves it before reporting
 * success. Failures use code -2 for missing info and -4 for a failed download.
 */
package com.prisalin.tinyappsdk.flow.task

import android.util.Log

import com.prisalin.task.core.param.TaskResult
import com.prisalin.task.core.step.AbstractTaskStep
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.core.TinyAppScope
import com.prisalin.tinyappsdk.download.DownloadListener
import com.prisalin.tinyappsdk.manager.UniAppManager
import com.prisalin.tinyappsdk.manager.bean.AppStatus
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

import kotlinx.coroutines.launch

internal class DownloadTask : AbstractTaskStep() {

    /**
     * The appId parameter tells steps for different applets apart in logs.
     */
    override val name: String
        get() = "DownloadTask-" + taskParam.getString("appId")

    override fun doTask() {
        val appInfo = taskParam.getObject("appInfo") as AppletInfo?
        if (appInfo == null) {
            notifyTaskFailed(-2, "DownloadTask AppletInfo is null")
            return
        }
        // The download finishes asynchronously, so doTask returns before the result. The step ends
        // only when a callback reports success or failure.
        UniAppManager.downloadApplet(appInfo, object : DownloadListener {
            override fun onDownloadSuccess(url: String, path: String) {
                TinyAppSDK.logger.d("uni app " + appInfo.appId + " download success local path: " + path)
                updateStatus(appInfo)
            }

            // Progress is only logged and does not end the step.
            override fun onDownloading(url: String, progress: Int) {
                Log.d("DownloadTask", "uni app " + appInfo.appId + " downloading progress:" + progress)
            }

            override fun onDownloadFailed(url: String, error: String) {
                TinyAppSDK.logger.e("uni app " + appInfo.appId + " download failed error:" + error)
                notifyTaskFailed(-4, "小程序下载失败")
            }
        })
    }

    /**
     * notifyTaskSucceed runs after updateAppletInfo returns, inside the same coroutine, so success
     * is never reported before the DOWNLOADED status is saved.
     */
    fun updateStatus(appInfo: AppletInfo) {
        TinyAppScope.launch {
            appInfo.status = AppStatus.DOWNLOADED
            UniAppManager.updateAppletInfo(appInfo)
            notifyTaskSucceed(TaskResult.succeed())
        }
    }
}
