package com.prisalin.tinyappsdk.analysis

import org.json.JSONObject

/**
 * 数据埋点统计
 */
interface IDataAnalysis {

    /**
     *  事件追踪
     *  @param eventName 事件名称
     *  @param properties 自定义字段
     */
    fun track(eventName: String, properties: JSONObject)
}
