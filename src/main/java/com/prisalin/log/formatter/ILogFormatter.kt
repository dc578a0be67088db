/*
 * Contract for turning a value of type T into log text; the stack trace and thread formatters
 * implement it.
 */
package com.prisalin.log.formatter

/**
 * 把一个对象格式化为日志文本
 */
interface ILogFormatter<T> {
    fun format(data: T): String
}
