/*
 * Logging contract with two levels; enabled is mutable so output can be switched at runtime.
 */
package com.prisalin.tinyappsdk.log

/**
 * 日志输出接口: 只提供debug和error两种级别
 */
interface Logger {
    //此处为var: 方便修改
    var enabled: Boolean

    fun d(message: String)
    fun d(message: String, throwable: Throwable)
    fun e(message: String)
    fun e(message: String, throwable: Throwable)
}
