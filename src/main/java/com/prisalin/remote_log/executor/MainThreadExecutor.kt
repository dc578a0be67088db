/*
 * Implements Executor by posting to a Handler on the main Looper. Both execute and executeDelay
 * queue their Runnable to run later on the main thread, never inline.
 */
package com.prisalin.remote_log.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * 把任务切到主线程执行
 */
class MainThreadExecutor : Executor {

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }

    /**
     * 延迟 delayMillis 毫秒后在主线程执行
     */
    fun executeDelay(delayMillis: Long, command: Runnable) {
        handler.postDelayed(command, delayMillis)
    }
}
