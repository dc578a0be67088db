/*
 * Key-value store shared by every step of a chain, with typed getters for reading values back.
 */
package com.prisalin.task.core.param

/**
 * 任务链参数：各节点共享的键值对
 */
interface ITaskParam {
    fun put(key: String, value: Any?): ITaskParam

    fun getObject(key: String): Any?

    fun getString(key: String): String?

    fun getBoolean(key: String): Boolean

    fun getInt(key: String): Int
}
