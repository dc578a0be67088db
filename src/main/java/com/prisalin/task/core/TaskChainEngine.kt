/*
 * Runs task steps one after another, handing each to a shared background pool and advancing only
 * when the step reports back through the ITaskStepLifecycle methods. start() resets the position
 * and calls next(). next() checks cancellation, moves to the next index, gives the step the shared
 * parameters and this engine, then either skips or executes it. A completed step re-enters next()
 * with its result, and an error ends the chain. The finished flag lets at most one of the
 * completed, error or cancelled callbacks fire per run.
 */
package com.prisalin.task.core

import com.prisalin.task.core.param.ITaskParam
import com.prisalin.task.core.param.TaskParam
import com.prisalin.task.core.param.TaskResult
import com.prisalin.task.core.step.ITaskStep
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 任务链引擎：节点在后台线程上依次执行；节点通过 notifyTaskSucceed/notifyTaskFailed 结束（可在任意线程），
 * 成功则执行下一个节点，失败则结束整条链。
 */
class TaskChainEngine private constructor(override val name: String) : ITaskChainEngine, ITaskStepLifecycle {

    /**
     * A copy-on-write list lets steps be read by the running chain while others are added.
     */
    private val taskList = CopyOnWriteArrayList<ITaskStep>()
    private var taskParam: ITaskParam = TaskParam()
    private var callback: ITaskChainCallback? = null

    @Volatile
    private var currentIndex = -1

    @Volatile
    private var cancelled = false

    @Volatile
    private var finished = false

    override val tasks: List<ITaskStep>
        get() = taskList

    override val isCancelled: Boolean
        get() = cancelled

    override fun setTaskParam(taskParam: ITaskParam): ITaskChainEngine {
        this.taskParam = taskParam
        return this
    }

    override fun setTaskChainCallback(callback: ITaskChainCallback?): ITaskChainEngine {
        this.callback = callback
        return this
    }

    override fun addTask(task: ITaskStep): ITaskChainEngine {
        taskList.add(task)
        return this
    }

    override fun addTasks(tasks: List<ITaskStep>): ITaskChainEngine {
        taskList.addAll(tasks)
        return this
    }

    override fun start() {
        callback?.onTaskChainStart(this)
        // Resetting the index and finished flag lets the same engine rerun all steps from the
        // first.
        currentIndex = -1
        finished = false
        next(TaskResult.succeed())
    }

    @Synchronized
    private fun next(lastResult: TaskResult) {
        // Synchronized together with onTaskStepError, so a success and a failure arriving on
        // different threads cannot both end the chain.
        if (finished) return
        if (cancelled) {
            finished = true
            callback?.onTaskChainCancelled(this)
            return
        }
        currentIndex++
        if (currentIndex >= taskList.size) {
            finished = true
            // With no steps, the first call lands here and reports the initial succeed() result
            // passed in by start().
            callback?.onTaskChainCompleted(this, lastResult)
            return
        }
        val step = taskList[currentIndex]
        step.setTaskParam(taskParam)
        step.setTaskStepLifecycle(this)
        step.prepareTask(taskParam)
        if (!step.accept()) {
            // 不满足执行条件的节点跳过
            next(lastResult)
            return
        }
        EXECUTOR.execute(step)
    }

    override fun onTaskStepCompleted(taskStep: ITaskStep, result: TaskResult) {
        taskStep.recycle()
        // The step's result becomes lastResult for the next step, so completion reports the result
        // of the last step that actually ran.
        next(result)
    }

    @Synchronized
    override fun onTaskStepError(taskStep: ITaskStep, result: TaskResult) {
        taskStep.recycle()
        if (finished) return
        finished = true
        if (cancelled) {
            callback?.onTaskChainCancelled(this)
        } else {
            callback?.onTaskChainError(this, result)
        }
    }

    override fun cancel() {
        cancelled = true
        // Only the step at the current index is told to cancel. The chain ends at the next call to
        // next() or onTaskStepError, and either one then reports cancellation.
        val index = currentIndex
        if (index in taskList.indices) {
            taskList[index].cancel()
        }
    }

    companion object {
        /**
         * Daemon threads do not keep the process alive; the cached pool makes threads as steps
         * need them and reuses idle ones.
         */
        private val EXECUTOR: ExecutorService = Executors.newCachedThreadPool { r ->
            Thread(r, "TaskChainEngine").apply { isDaemon = true }
        }

        @JvmStatic
        fun create(name: String): ITaskChainEngine = TaskChainEngine(name)
    }
}
