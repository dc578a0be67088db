package com.prisalin.tinyappsdk.manager.limiter

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

/**
 * 安装限制者接口类
 */
interface InstallLimiter {

    /**
     * Result.failure 表示限制安装
     * Result.success 表示可以安装
     */
    fun limit(appletInfo: AppletInfo): Result<AppletInfo>

}
