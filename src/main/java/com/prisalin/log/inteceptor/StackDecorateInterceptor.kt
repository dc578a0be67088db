/*
 * Puts the caller's stack, formatted by LogConfig.STACK_FORMATTER, in front of the message before
 * passing it on.
 */
package com.prisalin.log.inteceptor

import com.prisalin.log.LogConfig
import com.prisalin.log.core.LogInterceptChain

/**
 * 在日志前加上调用处的堆栈信息
 */
class StackDecorateInterceptor : LogInterceptChain() {

    override fun intercept(priority: Int, tag: String, logMsg: String?) {
        // A new Throwable captures the current stack; its top frames are in the logging package,
        // and the formatter drops them. With no caller frames left, the message goes on without an
        // empty first line.
        val stackInfo = LogConfig.STACK_FORMATTER.format(Throwable().stackTrace)
        val msg = if (stackInfo.isEmpty()) (logMsg ?: "") else stackInfo + "\n" + (logMsg ?: "")
        super.intercept(priority, tag, msg)
    }
}
