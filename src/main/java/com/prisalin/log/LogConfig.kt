/*
 * Holds shared logging setup: two prebuilt interceptor chains, shared formatter instances, and an
 * optional JSON parser that LoggerCore consults for non-String arguments, falling back to their
 * string form when it is null.
 */
package com.prisalin.log

import com.prisalin.log.core.JsonParser
import com.prisalin.log.core.LogInterceptChainHandler
import com.prisalin.log.formatter.StackTraceFormatter
import com.prisalin.log.formatter.ThreadFormatter
import com.prisalin.log.inteceptor.ConsolePrinterInterceptor
import com.prisalin.log.inteceptor.StackDecorateInterceptor
import com.prisalin.log.inteceptor.ThreadDecorateInterceptor

object LogConfig {



    //默认logger实现
    val DEFAULT_LOGGER = LogInterceptChainHandler().apply {
        add(ConsolePrinterInterceptor())
    }

    //带有线程及堆栈信息的logger实现
    val ERROR_STACK_LOGGER = LogInterceptChainHandler().apply {
        // Links are appended in call order, so the thread and stack interceptors sit ahead of the
        // console printer in the chain.
        add(ThreadDecorateInterceptor())
        add(StackDecorateInterceptor())
        add(ConsolePrinterInterceptor())
    }


    //json解析器
    var jsonParser: JsonParser? = null

    @JvmField val THREAD_FORMATTER = ThreadFormatter()
    @JvmField val STACK_FORMATTER = StackTraceFormatter()
}
