/*
 * Source-only int-def annotation that limits a log priority argument to the four constants in its
 * companion.
 */
package com.prisalin.log.core

import androidx.annotation.IntDef

/**
 * 日志级别，取值与 android.util.Log 的优先级一致：3 debug、4 info、5 warn、6 error。
 */
@IntDef(LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARN, LogLevel.ERROR)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class LogLevel {
    /**
     * Plain int constants, so they can be passed straight to Log.println as a priority.
     */
    companion object {
        const val DEBUG = 3
        const val INFO = 4
        const val WARN = 5
        const val ERROR = 6
    }
}
