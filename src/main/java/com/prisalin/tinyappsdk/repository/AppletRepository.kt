/*
 * Passes applet list and single-applet lookups straight to the injected data source. Because that
 * property is mutable, the source can be swapped later.
 */
package com.prisalin.tinyappsdk.repository

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

/**
 * @数据源为AppletDataSource
 */
class AppletRepository(var dataSource: AppletDataSource) {
    /**获取app列表*/
    suspend fun getAppletList(grayTags: Map<String, Any?>?): List<AppletInfo>? {
        return dataSource.getAppletList(grayTags)
    }

    /**获取单个小程序信息*/
    suspend fun getAppByAppId(appId: String, grayTags: Map<String, Any?>?): AppletInfo? {
        return dataSource.getAppByAppId(appId,grayTags)
    }
}
