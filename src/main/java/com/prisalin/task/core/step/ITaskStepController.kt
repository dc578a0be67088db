package com.prisalin.task.core.step

import com.prisalin.task.core.param.ITaskParam
import com.prisalin.task.core.param.TaskResult

/**
 * Read-only step info plus result notifications; ITaskStep extends this, so every step exposes
 * these members.
 */
interface ITaskStepController {
    /**
     * 获取 StepTask 标识名称
     * @return 返回节点 tag
     */
    val name: String?

    /**
     * 返回设置的排队参数
     *
     * @return 返回用户请求参数
     */
    val taskParam: ITaskParam?

    /**
     * 通知任务失败
     *
     * @param result 失败通知结果
     */
    fun notifyTaskFailed(result: TaskResult?)

    /**
     * 通知任务成功
     *
     * @param result 成功通知结果
     */
    fun notifyTaskSucceed(result: TaskResult?)

    /**
     * 释放资源
     */
    fun recycle()
}
