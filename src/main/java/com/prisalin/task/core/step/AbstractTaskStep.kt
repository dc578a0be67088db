/*
 * Base task step that the chain engine runs on a pool thread. run() marks the step started and
 * calls doTask, turning any thrown Exception into a failure. The subclass ends the step by calling
 * notifyTaskSucceed or notifyTaskFailed from any thread. Only the first of these calls reaches the
 * registered lifecycle; later ones are ignored until prepareTask, which the engine calls before
 * each execution, resets the notified flag.
 */
package com.prisalin.task.core.step

import com.prisalin.task.core.ITaskStepLifecycle
import com.prisalin.task.core.param.ITaskParam
import com.prisalin.task.core.param.TaskParam
import com.prisalin.task.core.param.TaskResult

/**
 * 任务节点基类：子类实现 doTask，并在完成时调用 notifyTaskSucceed / notifyTaskFailed（可异步）
 */
abstract class AbstractTaskStep : ITaskStep {

    private var lifecycle: ITaskStepLifecycle? = null
    private var param: ITaskParam = TaskParam()

    @Volatile
    private var pending = true

    @Volatile
    private var running = false

    @Volatile
    private var cancelled = false

    @Volatile
    private var notified = false

    override val taskParam: ITaskParam
        get() = param

    override val isPending: Boolean
        get() = pending

    override val isRunning: Boolean
        get() = running

    override val isCancelled: Boolean
        get() = cancelled

    override fun setIsRunning(isRunning: Boolean) {
        running = isRunning
    }

    /**
     * A step cancelled before its turn is skipped by the engine instead of executed.
     */
    override fun accept(): Boolean = !cancelled

    override fun prepareTask(taskParam: ITaskParam) {
        param = taskParam
        notified = false
    }

    override fun setTaskStepLifecycle(taskStepLifecycle: ITaskStepLifecycle?): ITaskStep {
        lifecycle = taskStepLifecycle
        return this
    }

    override fun setTaskParam(taskParam: ITaskParam?): ITaskStep {
        if (taskParam != null) param = taskParam
        return this
    }

    override fun run() {
        pending = false
        setIsRunning(true)
        try {
            doTask()
        } catch (e: Exception) {
            // If doTask already notified before throwing, the notified check drops this second
            // report.
            notifyTaskFailed(-1, "$name exception: ${e.message}")
        }
    }

    override fun cancel() {
        cancelled = true
    }

    fun notifyTaskFailed(code: Int, message: String) {
        notifyTaskFailed(TaskResult.failed(code, message))
    }

    override fun notifyTaskFailed(result: TaskResult?) {
        // Guards against reporting twice, which would advance or end the chain a second time.
        if (notified) return
        notified = true
        setIsRunning(false)
        lifecycle?.onTaskStepError(this, result ?: TaskResult.failed(-1, "$name failed"))
    }

    override fun notifyTaskSucceed(result: TaskResult?) {
        if (notified) return
        notified = true
        setIsRunning(false)
        lifecycle?.onTaskStepCompleted(this, result ?: TaskResult.succeed())
    }

    override fun recycle() {
        lifecycle = null
    }
}
