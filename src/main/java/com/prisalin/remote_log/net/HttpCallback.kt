/*
 * Two-outcome result contract for LogHttp requests; the failure code arrives as a String.
 */
package com.prisalin.remote_log.net

/**
 * LogHttp 的结果回调，两个方法都在主线程调用（请求前的参数错误除外）
 */
interface HttpCallback<T> {
    fun onSuccess(t: T)

    fun onFailure(errorCode: String, errorMsg: String)
}
