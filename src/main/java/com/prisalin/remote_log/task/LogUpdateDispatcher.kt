/*
 * Queues UpdateTask uploads and runs them in one batch. execute flushes Logan's buffered logs to
 * file. After a 200 ms delay it snapshots the queue, clears it and runs each task in insertion
 * order.
 */
package com.prisalin.remote_log.task

import com.dianping.logan.Logan
import com.prisalin.remote_log.executor.MainThreadExecutor
import java.util.ArrayDeque

/**
 * 日志上报调度器
 */
class LogUpdateDispatcher {

    private val mainThreadExecutor = MainThreadExecutor()

    /**
     * 待执行的上传文件任务
     */
    private val pendingTasks: ArrayDeque<UpdateTask> by lazy {
        ArrayDeque()
    }

    fun addUploadTask(task: UpdateTask) {
        pendingTasks.add(task)
    }

    /**
     * 开始执行
     */
    fun execute() {
        Logan.f() // 将所有本地日志同步到文件
        //延迟200ms后执行所有待上传任务
        mainThreadExecutor.executeDelay(200, Runnable {
            // Iterating a copy means a task that calls addUploadTask while running doesn't modify
            // the deque mid-iteration. Such a task lands in the emptied queue and waits for the
            // next execute.
            val copyTasks = copyTasks()
            pendingTasks.clear()
            copyTasks.forEach {
                it.run()
            }
        })
    }

    private fun copyTasks(): List<UpdateTask> {
        val copyTasks: MutableList<UpdateTask> = ArrayList(pendingTasks.size)
        pendingTasks.forEach {
            copyTasks.add(it)
        }
        return copyTasks
    }
}
