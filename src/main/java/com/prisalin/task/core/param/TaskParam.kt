package com.prisalin.task.core.param

import java.util.concurrent.ConcurrentHashMap

/**
 * 任务链参数的默认实现，线程安全
 */
class TaskParam : ITaskParam {
    private val params = ConcurrentHashMap<String, Any>()

    override fun put(key: String, value: Any?): TaskParam {
        // ConcurrentHashMap rejects null values, so putting null removes the key instead.
        if (value == null) params.remove(key) else params[key] = value
        return this
    }

    override fun getObject(key: String): Any? = params[key]

    override fun getString(key: String): String? = params[key]?.toString()

    /**
     * Strings convert leniently: "TRUE" or "true" gives true, and any other string gives false.
     */
    override fun getBoolean(key: String): Boolean = when (val v = params[key]) {
        is Boolean -> v
        is String -> v.toBoolean()
        else -> false
    }

    /**
     * Numbers truncate, so 2.9 gives 2; an unparsable string or a missing key gives 0.
     */
    override fun getInt(key: String): Int = when (val v = params[key]) {
        is Number -> v.toInt()
        is String -> v.toIntOrNull() ?: 0
        else -> 0
    }

    companion object {
        @JvmStatic
        fun create(key: String, value: Any?): TaskParam = TaskParam().put(key, value)
    }
}
