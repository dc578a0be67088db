package com.prisalin.tinyappsdk.repository

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

/**
 * @数据源api，在子类中实现
 */
interface AppletDataSource {
    /**获取app列表*/
    suspend fun getAppletList(grayTags: Map<String, Any?>?): List<AppletInfo>?

    /**获取单个app信息*/
    suspend fun getAppByAppId(appId: String, grayTags: Map<String, Any?>? = null): AppletInfo?
}
