/*
 * Immutable outcome of a step or chain. isSuccess looks only at code, so failed(0, "x") still
 * counts as success. toString leaves out data.
 */
package com.prisalin.task.core.param

/**
 * 节点/任务链执行结果；code 为 0 表示成功
 */
class TaskResult(val code: Int, val message: String, val data: Any? = null) {

    val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    override fun toString(): String = "TaskResult(code=$code, message=$message)"

    companion object {
        const val SUCCESS_CODE = 0

        @JvmStatic
        fun succeed(): TaskResult = TaskResult(SUCCESS_CODE, "success")

        @JvmStatic
        fun succeed(data: Any?): TaskResult = TaskResult(SUCCESS_CODE, "success", data)

        @JvmStatic
        fun failed(code: Int, message: String): TaskResult = TaskResult(code, message)
    }
}
