/*
 * Puts the current thread, formatted by LogConfig.THREAD_FORMATTER, in front of the message before
 * passing it on.
 */
package com.prisalin.log.inteceptor

import com.prisalin.log.LogConfig
import com.prisalin.log.core.LogInterceptChain

/**
 * 在日志前加上当前线程信息
 */
class ThreadDecorateInterceptor : LogInterceptChain() {

    override fun intercept(priority: Int, tag: String, logMsg: String?) {
        val threadInfo = LogConfig.THREAD_FORMATTER.format(Thread.currentThread())
        // currentThread is whichever thread calls intercept. A null message leaves only the label
        // line and a newline.
        super.intercept(priority, tag, threadInfo + "\n" + (logMsg ?: ""))
    }
}
