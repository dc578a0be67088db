package com.prisalin.task.core

import com.prisalin.task.core.param.TaskResult
import com.prisalin.task.core.step.ITaskStep

/**
 * 任务节点生命周期回调，由任务链引擎注册到每个节点
 */
interface ITaskStepLifecycle {
    /**
     * 节点执行成功
     */
    fun onTaskStepCompleted(taskStep: ITaskStep, result: TaskResult)

    /**
     * 节点执行失败
     */
    fun onTaskStepError(taskStep: ITaskStep, result: TaskResult)
}
