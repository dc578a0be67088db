/*
 * Contract for a named, cancelable sequence of task steps; the setup methods return the engine so
 * calls can be chained before start().
 */
package com.prisalin.task.core

import com.prisalin.task.core.param.ITaskParam
import com.prisalin.task.core.step.ITaskStep

/**
 * 任务链：按添加顺序依次执行节点，上一个节点成功后才执行下一个
 */
interface ITaskChainEngine : ICancelable {
    val name: String

    val tasks: List<ITaskStep>

    fun setTaskParam(taskParam: ITaskParam): ITaskChainEngine

    fun setTaskChainCallback(callback: ITaskChainCallback?): ITaskChainEngine

    fun addTask(task: ITaskStep): ITaskChainEngine

    fun addTasks(tasks: List<ITaskStep>): ITaskChainEngine

    fun start()
}
