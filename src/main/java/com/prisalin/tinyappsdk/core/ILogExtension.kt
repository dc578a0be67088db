package com.prisalin.tinyappsdk.core

/**
 * 日志扩展口, 用于输出日志到控制台后的额外处理
 */
interface ILogExtension {
    /**
     * 被输出日志
     *
     * @param level 日志等级
     * @param tag tag
     * @param message 日志信息
     */
    fun log(level: Int, tag: String, message: String)
}
