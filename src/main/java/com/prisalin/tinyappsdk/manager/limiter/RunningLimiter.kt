/*
 * Refuses installs for an applet that UniAppManager reports as running, failing with
 * LimitException code -5, and otherwise succeeds with the same AppletInfo. It keeps no state and
 * asks again on every call.
 */
package com.prisalin.tinyappsdk.manager.limiter

import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.manager.UniAppManager
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

class RunningLimiter: InstallLimiter {

    override fun limit(appletInfo: AppletInfo): Result<AppletInfo> {
        return if (UniAppManager.isRunning(appletInfo.appId)){
            TinyAppSDK.logger.d("RunningLimiter limit do not  install")
            Result.failure(LimitException(-5, "Install appId: ${appletInfo.appId} is running no need to install"))
        }else{
            Result.success(appletInfo)
        }
    }

}
