/*
 * Writes debug and error messages through LogUtils under a mutable tag, and also forwards each
 * message to every registered ILogExtension. The enabled flag only gates the LogUtils output, so
 * extensions are called whether or not logging is enabled. Extensions are called in registration
 * order with a LogConfig level and the current tag.
 */
package com.prisalin.tinyappsdk.log

import android.util.Log
import com.prisalin.log.LogUtils
import com.prisalin.tinyappsdk.core.ILogExtension
import java.util.LinkedList

/**
 * 普通Logger具体实现AppletLogger
 *
 *
 *  1. 内部使用LogUtils输出日志, Logger内部维护一个tag (这里为了方便修改tag需要设为var)
 *
 *  2.为了更好的扩展性, 可以注册日志扩展:
 *
 *      AppletLogger 内部使用一个 LinkedList 存储注册的 LogExtension
 * 用户可以使用 AppletLogger.registerLogExtension() 注册自定义 LogExtension, 这样就可以将data同时输出到自定义的日志系统中
 * （注意: 此方式获取的 输出日志类型是用户使用的日志类型, 而不是二次封装后底层的日志类型)
 *
 */
class AppletLogger(
    loggingEnabled: Boolean,
    loggingTag: String
) : Logger {
    override var enabled: Boolean = loggingEnabled
    /**
     * The tag is read on each call, so changing it affects later LogUtils output and later
     * extension calls.
     */
    var tag: String = loggingTag

    //注册的LogExtension
    private var loggerExtensions: LinkedList<ILogExtension>? = null

    override fun d(message: String) {
        if (enabled) {
            LogUtils.getInstance().d(tag, message)
        }
        //使用扩展
        extensionLog(LOG_LEVEL_DEBUG, message)
    }

    override fun d(message: String, throwable: Throwable) {
        if (enabled) {
            // The stack trace is added only to the LogUtils output; extensions receive the plain
            // message.
            val msg = "$message \n ${Log.getStackTraceString(throwable)}"
            LogUtils.getInstance().d(tag, msg)
        }
        //使用扩展
        extensionLog(LOG_LEVEL_DEBUG, message)
    }

    override fun e(message: String) {
        if (enabled) {
            LogUtils.getInstance().e(tag, message)
        }
        //使用扩展
        extensionLog(LOG_LEVEL_ERROR, message)
    }

    override fun e(message: String, throwable: Throwable) {
        if (enabled) {
            val msg = "$message \n ${Log.getStackTraceString(throwable)}"
            LogUtils.getInstance().e(tag, msg)
        }
        //使用扩展
        extensionLog(LOG_LEVEL_ERROR, message)
    }

    /**
     * 此处用于自定义扩展使用
     */
    fun registerLogExtension(logExtension: ILogExtension) {
        // The list stays null until the first registration. An extension registered twice is kept
        // twice and called twice.
        if (loggerExtensions == null) {
            loggerExtensions = LinkedList()
        }
        loggerExtensions?.apply {
            add(logExtension)
        }
    }

    /**
     * 调用注册的扩展
     */
    private fun extensionLog(level: Int, msg: String) {
        loggerExtensions?.apply {
            for (extension in this) {
                extension.log(level, tag, msg)
            }
        }
    }
}
