/*
 * Runs the download and install steps for one applet as a task chain and passes the chain's
 * outcome to the wrapper given to start. The engine is built at construction, but results reach a
 * listener only after start stores the wrapper. Completion becomes onFlowSuccess, and both errors
 * and cancellation become onFlowError.
 */
package com.prisalin.tinyappsdk.flow

import com.prisalin.task.core.ITaskChainCallback
import com.prisalin.task.core.ITaskChainEngine
import com.prisalin.task.core.TaskChainEngine
import com.prisalin.task.core.param.TaskParam
import com.prisalin.task.core.param.TaskResult
import com.prisalin.task.core.step.AbstractTaskStep
import com.prisalin.task.core.step.ITaskStep
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.flow.task.DownloadTask
import com.prisalin.tinyappsdk.flow.task.InstallTask
import com.prisalin.tinyappsdk.manager.bean.AppStatus
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

internal class AppletFlowImpl(appletInfo: AppletInfo) : IAppletFlow {
    private var flowStatusCallback: AppletFlowStatusWrapper? = null

    override var appletInfo: AppletInfo = appletInfo

    override val statusCallback: AppletFlowStatusWrapper?
        get() = flowStatusCallback

    /**
     * This is built during construction from the appletInfo property declared above it, so that
     * property must stay declared first.
     */
    var taskChainEngine: ITaskChainEngine = createTaskChainEngine()

    private fun createTaskChainEngine(): ITaskChainEngine {
        // The parameters capture the appId, the AppletInfo instance current at creation, and
        // forceInstall set to true.
        val taskParam: TaskParam = TaskParam.create("appId", appletInfo.appId)
        taskParam.put("appInfo", appletInfo)
        taskParam.put("forceInstall", true)
        val taskChainEngine = TaskChainEngine.create("${appletInfo.appId} Flow")
            .setTaskParam(taskParam)
        taskChainEngine.setTaskChainCallback(object : ITaskChainCallback {
            override fun onTaskChainStart(taskChainEngine: ITaskChainEngine) {
            }

            override fun onTaskChainCompleted(
                taskChainEngine: ITaskChainEngine,
                taskResult: TaskResult
            ) {
                // appletInfo is read when the chain ends, so this reports the property's value at
                // that moment, which may differ from the one in the task parameters.
                flowStatusCallback?.onFlowSuccess(appletInfo)
            }

            override fun onTaskChainError(
                taskChainEngine: ITaskChainEngine,
                taskResult: TaskResult
            ) {
                TinyAppSDK.logger.e("flow error msg:${taskResult.message}")
                flowStatusCallback?.onFlowError(
                    appletInfo,
                    taskResult.code,
                    taskResult.message
                )
            }

            override fun onTaskChainCancelled(taskChainEngine: ITaskChainEngine) {
                TinyAppSDK.logger.e("${taskChainEngine.name} canceled")
                // Cancellation is reported as a flow error with code -10 and the engine name in
                // the message.
                flowStatusCallback?.onFlowError(
                    appletInfo,
                    -10,
                    "${taskChainEngine.name} canceled"
                )
            }
        })
        return taskChainEngine
    }

    override val tasks: List<ITaskStep>
        get() = taskChainEngine.tasks

    override fun start(callback: AppletFlowStatusWrapper) {
        flowStatusCallback = callback
        val runTaskList = arrayListOf<ITaskStep>()
        // NONE needs a download and then an install, DOWNLOADED needs only the install, and any
        // other status adds no step before the engine starts.
        when (appletInfo.status) {
            AppStatus.NONE -> {
                runTaskList.add(DownloadTask())
                runTaskList.add(InstallTask())
            }
            AppStatus.DOWNLOADED -> {
                runTaskList.add(InstallTask())
            }
            else -> {
                runTaskList.clear()
            }
        }
        taskChainEngine.addTasks(runTaskList)
        taskChainEngine.start()
    }


    override fun addTask(task: AbstractTaskStep) {
        taskChainEngine.addTask(task)
    }
}
