/*
 * Releases an applet's wgt resource package as a flow step and marks the applet installed. It
 * reads AppletInfo and a forceInstall flag from the step parameters. A running applet is installed
 * only when forceInstall is true; otherwise the step fails with -5. The release callback treats
 * code 1 as success and any other code as failure -3. On success, an applet that was running is
 * closed and opened again by appId, then a coroutine saves INSTALLED, removes the download record
 * and reports success.
 */
package com.prisalin.tinyappsdk.flow.task

import com.prisalin.task.core.param.TaskResult
import com.prisalin.task.core.step.AbstractTaskStep
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.core.TinyAppScope
import com.prisalin.tinyappsdk.manager.UniApi
import com.prisalin.tinyappsdk.manager.UniAppManager
import com.prisalin.tinyappsdk.manager.bean.AppStatus
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

import kotlinx.coroutines.launch

/**
 * 释放小程序wgt资源包并更新安装状态，小程序运行中时需强制安装
 */
internal class ForceInstallTask : AbstractTaskStep() {

    override val name: String
        get() = "InstallTask-" + taskParam.getString("appId")

    override fun doTask() {
        val appletInfo = taskParam.getObject("appInfo") as AppletInfo?
        val forceInstall = taskParam.getBoolean("forceInstall")
        if (appletInfo == null) {
            notifyTaskFailed(-2, "InstallTask AppletInfo is null")
            return
        }
        // The running state is read before the release and passed on to updateStatus. This means
        // the reopen decision reflects the state before installation.
        val isRunning = UniAppManager.isRunning(appletInfo.appId)
        if (!forceInstall && isRunning) {
            notifyTaskFailed(-5, "Install appId: ${appletInfo.appId} is running no need to install")
            return
        }
        UniApi.releaseWgtResource(appletInfo) { code, pArgs ->
            when (code) {
                // Only code 1 counts as success. For example, code 0 takes the failure branch.
                1 -> {
                    updateStatus(appletInfo, isRunning)
                    TinyAppSDK.logger.d("uni app " + appletInfo.appId + " install success")
                }
                else -> {
                    TinyAppSDK.logger.e("uni app " + appletInfo.appId + " install failed result:code ---  " + code + "  pArgs --" + pArgs)
                    // The callback's pArgs text is used as the message when present. Otherwise a
                    // generic message with the appId is used.
                    notifyTaskFailed(-3, pArgs?.toString() ?: "uni ${appletInfo.appId} 资源释放失败")
                }
            }
        }
    }

    private fun updateStatus(appletInfo: AppletInfo, isRunning: Boolean) {
        if (isRunning) {
            val iUniMP = UniAppManager.getIUniMP(appletInfo.appId)
            // If no instance is returned for the appId, the close is skipped, but the reopen still
            // runs.
            iUniMP?.closeUniMP()
            // TinyAppSDK.context must be set here, because the !! throws if it is null.
            TinyAppSDK.openUniAppWithAppId(TinyAppSDK.context!!.applicationContext, appletInfo.appId)
        }

        TinyAppScope.launch {
            appletInfo.status = AppStatus.INSTALLED
            UniAppManager.updateAppletInfo(appletInfo)
            // The download record is removed only after the INSTALLED status is saved.
            UniAppManager.localAppManager?.removeDownloadRecord(appletInfo)
            notifyTaskSucceed(TaskResult.succeed())
        }
    }

}
