/*
 * Base link of a one-way interceptor list; its default intercept only forwards to next, stopping
 * at the tail.
 */
package com.prisalin.log.core

abstract class LogInterceptChain: ILogInterceptor {

    var next: LogInterceptChain? = null

      override fun intercept(priority: Int, tag: String, logMsg: String?) {
        next?.intercept(priority,tag,logMsg)
    }
}
