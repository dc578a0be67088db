/*
 * The contract for one applet's flow: its task steps, extra steps added through addTask, and
 * start, which supplies the status wrapper.
 */
package com.prisalin.tinyappsdk.flow

import com.prisalin.task.core.step.AbstractTaskStep
import com.prisalin.task.core.step.ITaskStep
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

/**
 * 处理小程序逻辑流程，即下载小程序，安装小程序等
 */
interface IAppletFlow {
    var appletInfo: AppletInfo
    val tasks: List<ITaskStep>
    fun start(callback: AppletFlowStatusWrapper)
    fun addTask(task: AbstractTaskStep)
    val statusCallback: AppletFlowStatusWrapper?
}
