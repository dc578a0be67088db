/*
 * Receives the lifecycle events of a task chain; every callback gets the engine, so one listener
 * can serve several chains.
 */
package com.prisalin.task.core

import com.prisalin.task.core.param.TaskResult

/**
 * 任务链执行回调
 */
interface ITaskChainCallback {
    fun onTaskChainStart(taskChainEngine: ITaskChainEngine)

    /**
     * 全部节点执行成功，taskResult 为最后一个节点的结果
     */
    fun onTaskChainCompleted(taskChainEngine: ITaskChainEngine, taskResult: TaskResult)

    /**
     * 某个节点失败，后续节点不再执行
     */
    fun onTaskChainError(taskChainEngine: ITaskChainEngine, taskResult: TaskResult)

    fun onTaskChainCancelled(taskChainEngine: ITaskChainEngine)
}
