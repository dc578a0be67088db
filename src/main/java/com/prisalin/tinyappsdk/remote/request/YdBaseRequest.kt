/*
 * Common request envelope with an action name, appid, per-action data and a fixed version;
 * req_time is the epoch milliseconds at construction, not at sending.
 */
package com.prisalin.tinyappsdk.remote.request

open class YdBaseRequest<T>(action: String, appid: String, data: T) {
    /**
     * 具体服务功能名称
     */
    var action: String = action

    var version: String = "V1.0"

    /**
     * 请求请求的大数据平台APPID
     */
    var appid: String = appid

    /**
     * data:真实数据，对应每个action有不同的入参要求
     */
    var data: T = data

    /**
     * 请求时间，时间戳
     */
    var req_time: Long = System.currentTimeMillis()
}
