package com.prisalin.task.core.step

import com.prisalin.task.core.ICancelable
import com.prisalin.task.core.ITaskStepLifecycle
import com.prisalin.task.core.param.ITaskParam

/**
 * 单个任务的抽象节点
 */
interface ITaskStep : Runnable, ICancelable, ITaskStepController {
    /**
     * 任务是否可以执行
     *
     * @return
     */
    fun accept(): Boolean

    /**
     * 任务处理流程
     */
    @Throws(Exception::class)
    fun doTask()

    /**
     * 是否正在排队
     *
     * @return
     */
    val isPending: Boolean

    /**
     * 是否正在执行
     *
     * @return
     */
    val isRunning: Boolean

    /**
     * 标识执行情况
     *
     * @param isRunning
     */
    fun setIsRunning(isRunning: Boolean)

    /**
     * 初始化参数
     * @param taskParam 排队参数
     */
    fun prepareTask(taskParam: ITaskParam)

    /**
     * 注册生命周期回调
     *
     * @param taskStepLifecycle
     * @return
     */
    fun setTaskStepLifecycle(taskStepLifecycle: ITaskStepLifecycle?): ITaskStep

    /**
     * 设置排队参数
     *
     * @param taskParam 设置排队参数
     * @return StepTask
     */
    fun setTaskParam(taskParam: ITaskParam?): ITaskStep
}
