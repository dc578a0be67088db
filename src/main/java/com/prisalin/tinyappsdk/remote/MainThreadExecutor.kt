/*
 * Executor that runs a command inline on the main thread and otherwise posts it to a main-looper
 * Handler.
 */
package com.prisalin.tinyappsdk.remote

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * 把回调切到主线程
 */
internal class MainThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else handler.post(command)
    }
}
