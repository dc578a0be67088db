/*
 * Writes the message to logcat at the given priority, splitting long text into pieces, and then
 * passes the original message down the chain.
 */
package com.prisalin.log.inteceptor

import android.util.Log
import com.prisalin.log.core.LogInterceptChain

/**
 * 控制台输出：按 logcat 单条上限分段输出，打印后继续交给下一个拦截器
 */
class ConsolePrinterInterceptor : LogInterceptChain() {

    override fun intercept(priority: Int, tag: String, logMsg: String?) {
        val msg = logMsg ?: ""
        if (msg.length <= MAX_LEN) {
            Log.println(priority, tag, msg)
        } else {
            // Cuts every 3072 characters, so a 7000-character message prints as 3072, 3072 and
            // 856.
            var index = 0
            while (index < msg.length) {
                val end = minOf(msg.length, index + MAX_LEN)
                Log.println(priority, tag, msg.substring(index, end))
                index = end
            }
        }
        // The next interceptor gets the original logMsg, which may be null, not the split pieces.
        super.intercept(priority, tag, logMsg)
    }

    companion object {
        // logcat 单条日志长度上限约 4k，留出余量
        private const val MAX_LEN = 3 * 1024
    }
}
