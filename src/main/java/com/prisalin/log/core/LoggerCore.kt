/*
 * Formats log calls at four levels and hands them to a caller-supplied interceptor handler. Each
 * level has a full overload taking a tag and extra arguments, and a short one that fills the tag
 * from LogUtils and passes no arguments. All paths end in log, which appends the arguments joined
 * by semicolons to the message and sends the result to the handler under a lock.
 */
package com.prisalin.log.core

import androidx.annotation.NonNull
import com.prisalin.log.LogConfig
import com.prisalin.log.LogUtils
import kotlin.jvm.JvmStatic

object LoggerCore {

    /**
     * These values equal the android.util.Log priority constants.
     */
    private const val ERROR: Int = 6
    private const val WARN: Int = 5
    private const val INFO: Int = 4
    private const val DEBUG: Int = 3


    /**
     * Because tag has a default but comes before interceptors, Kotlin callers must pass
     * interceptors by name to skip the tag.
     */
    @JvmStatic
    fun d(
        @NonNull message: String,
        @NonNull tag: String = LogUtils.getInstance().tag,
        @NonNull interceptors: LogInterceptChainHandler,
        vararg args: Any?
    ) {
        log(DEBUG, message, tag, interceptors, *args)
    }

    @JvmStatic
    fun d(
        @NonNull message: String,
        @NonNull interceptors: LogInterceptChainHandler
    ) {
        d(message, LogUtils.getInstance().tag, interceptors)
    }


    @JvmStatic
    fun e(
        @NonNull message: String,
        @NonNull tag: String = LogUtils.getInstance().tag,
        @NonNull interceptors: LogInterceptChainHandler,
        vararg args: Any?
    ) {
        log(ERROR, message, tag, interceptors, *args)
    }

    @JvmStatic
    fun e(
        @NonNull message: String,
        @NonNull interceptors: LogInterceptChainHandler
    ) {
        e(message, LogUtils.getInstance().tag, interceptors)
    }



    @JvmStatic
    fun w(
        @NonNull message: String,
        @NonNull tag: String = LogUtils.getInstance().tag,
        @NonNull interceptors: LogInterceptChainHandler,
        vararg args: Any?
    ) {
        log(WARN, message, tag, interceptors, *args)
    }

    @JvmStatic
    fun w(
        @NonNull message: String,
        @NonNull interceptors: LogInterceptChainHandler
    ) {
        w(message, LogUtils.getInstance().tag, interceptors)
    }

    @JvmStatic
    fun i(
        @NonNull message: String,
        @NonNull tag: String = LogUtils.getInstance().tag,
        @NonNull interceptors: LogInterceptChainHandler,
        vararg args: Any?
    ) {
        log(INFO, message, tag, interceptors, *args)
    }

    @JvmStatic
    fun i(
        @NonNull message: String,
        @NonNull interceptors: LogInterceptChainHandler
    ) {
        i(message, LogUtils.getInstance().tag, interceptors)
    }


    @Synchronized
    private fun log(
        @LogLevel priority: Int,
        @NonNull message: String,
        @NonNull tag: String,
        @NonNull interceptors: LogInterceptChainHandler,
        vararg args: Any?
    ) {
        val sb = StringBuilder(message)
        // The body is appended straight after the message with no separator: message "load" with
        // args ("a", 1) and no jsonParser becomes "loada;1".
        if (args.isNotEmpty()) {
            // Escaped quotes in the body, such as those inside JSON strings, are turned back into
            // plain quotes, including those in String arguments.
            sb.append(parseBody(args).replace("\\\"","\""))
        }
        interceptors.intercept(priority, tag, sb.toString())

    }


    /**
     * 解析内容
     * @param contents Object类型数组。
     */
    private fun parseBody(contents: Array<out Any?>): String {
        val stringBuilder = StringBuilder()
        for (item in contents) {
            if (item is String) {
                stringBuilder.append(item).append(";")
                continue
            }
            if (LogConfig.jsonParser != null) {
                // A null from the parser still adds an empty segment, so each argument keeps its
                // own slot between semicolons.
                stringBuilder.append(LogConfig.jsonParser?.toJson(item) ?: "")
                stringBuilder.append(";")
                continue
            }
            stringBuilder.append(item)
                .append(";")
        }
        if (stringBuilder.isNotEmpty()) {
            // Drops the trailing semicolon, so "a;1;" becomes "a;1"; a single empty String
            // argument leaves an empty body.
            stringBuilder.deleteCharAt(stringBuilder.length - 1);
        }

        return stringBuilder.toString()
    }
}
