/*
 * Installs an applet as a flow step by calling the suspending releaseWgtResource inside
 * TinyAppScope. If an applet with the same appId already exists locally, the info must first pass
 * the install limiter chain. A failed limit ends the step with the LimitException's code (or 1)
 * and its message. A release that throws or returns an unsuccessful result fails with -3. A
 * successful release calls markInstallSuccess and then reports success.
 */
package com.prisalin.tinyappsdk.flow.task

import com.prisalin.task.core.param.TaskResult
import com.prisalin.task.core.step.AbstractTaskStep
import com.prisalin.tinyappsdk.core.TinyAppScope
import com.prisalin.tinyappsdk.manager.UniAppManager
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import com.prisalin.tinyappsdk.manager.limiter.LimitException
import com.prisalin.tinyappsdk.manager.markInstallSuccess
import com.prisalin.tinyappsdk.manager.releaseWgtResource

import kotlinx.coroutines.launch

class InstallTask : AbstractTaskStep() {
    override val name: String
        get() = "InstallTask-" + taskParam.getString("appId")

    override fun doTask() {
        val appletInfo = taskParam.getObject("appInfo") as AppletInfo?
        if (appletInfo == null) {
            notifyTaskFailed(-2, "InstallTask AppletInfo is null")
            return
        }

        // localAppManager must be set here, because the !! throws if it is null. A first install
        // of an appId skips the limiter chain.
        if (UniAppManager.localAppManager!!.isExistApp(appletInfo.appId)) {//如果存在相同小程序，则需要校验安装配置中的限制条件
            val result = UniAppManager.installConfig.installLimiterChain.limit(appletInfo)
            if (result.isSuccess) {
                install(appletInfo)
            } else {//检测不成功
                val ex = result.exceptionOrNull() as? LimitException
                // The code falls back to 1 when the failure is not a LimitException. The message
                // falls back to empty.
                notifyTaskFailed(ex?.code ?: 1, result.exceptionOrNull()?.message ?: "")
            }
        } else {
            install(appletInfo)
        }


    }

    private fun install(appletInfo: AppletInfo) {
        TinyAppScope.launch {
            // Any Exception from the release becomes null, so it takes the same -3 path as an
            // unsuccessful result.
            val result = try {
                releaseWgtResource(appletInfo)
            } catch (e: Exception) {
                null
            }
            if (result == null || !result.success) {
                // The result's msg is preferred as the failure text. Otherwise a generic message
                // with the appId is used.
                notifyTaskFailed(-3, result?.msg?.toString() ?: "uni ${appletInfo.appId} 资源释放失败")
            } else {
                appletInfo.markInstallSuccess()
                notifyTaskSucceed(TaskResult.succeed())
            }
        }
    }

}
