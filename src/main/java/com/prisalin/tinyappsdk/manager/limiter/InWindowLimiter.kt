/*
 * Blocks installs while the current time of day lies inside the given Window, failing with
 * LimitException code -11, and otherwise passes the same AppletInfo through.
 */
package com.prisalin.tinyappsdk.manager.limiter

import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

/**
 * 时间段内不安装
 */
class InWindowLimiter(val inWindow: Window): InstallLimiter {


    override fun limit(appletInfo: AppletInfo): Result<AppletInfo>{
        TinyAppSDK.logger.d("InWindowLimiter running limiter")
        return if (inWindow.inWindow()){
            Result.failure(LimitException(-11, "In Time Window Not Install AppId: ${appletInfo.appId} "))
        }else{
            Result.success(appletInfo)
        }
    }
}
