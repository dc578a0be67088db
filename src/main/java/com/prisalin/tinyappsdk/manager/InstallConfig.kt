/*
 * Holds the limiters that the InstallLimiterChain checks at install time. A running-instance
 * limiter is in the chain from construction. A time-window limiter is created on the first
 * enableTimeLimit call. Disabling removes a limiter from the chain but keeps the instance, so
 * enabling it again reuses that instance.
 */
package com.prisalin.tinyappsdk.manager

import com.prisalin.tinyappsdk.manager.limiter.InWindowLimiter
import com.prisalin.tinyappsdk.manager.limiter.InstallLimiterChain
import com.prisalin.tinyappsdk.manager.limiter.RunningLimiter
import com.prisalin.tinyappsdk.manager.limiter.Window

/**
 * 安装时的配置
 */
class InstallConfig {

    /**
     *内置运行中的实例数量限制
     */
    private var runningLimiter: RunningLimiter? = RunningLimiter()
    private var inWindowLimit: InWindowLimiter? = null

    /**
     * runningLimiter is declared above this property, so it is already set when this initializer
     * runs.
     */
    var installLimiterChain: InstallLimiterChain = InstallLimiterChain().apply {
        addLimiter(runningLimiter!!)
    }

    fun enableRunningLimit() {
        if (runningLimiter == null) runningLimiter = RunningLimiter()
        installLimiterChain.addLimiter(runningLimiter!!)
    }

    fun disableRunningLimit() {
        runningLimiter?.run {
            installLimiterChain.removeLimiter(this)
        }
    }

    fun enableTimeLimit(startTime: String, endTime: String) {
        if (inWindowLimit == null) inWindowLimit = Window().run { InWindowLimiter(this) }
        inWindowLimit!!.inWindow.setTime(startTime, endTime)
        // Repeated calls only update the times; this check keeps the limiter from being added to
        // the chain twice.
        if (!installLimiterChain.hasLimiter(inWindowLimit!!)) {
            installLimiterChain.addLimiter(inWindowLimit!!)
        }
    }

    fun disableTimeLimit() {
        inWindowLimit?.run {
            installLimiterChain.removeLimiter(this)
        }
    }

}
