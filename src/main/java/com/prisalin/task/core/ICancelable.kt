package com.prisalin.task.core

/**
 * 可取消
 */
interface ICancelable {
    /**
     * 取消
     */
    fun cancel()

    /**
     * 是否已取消
     */
    val isCancelled: Boolean
}
