/*
 * Runs its limiters in list order and stops at the first failure, which it returns. If every
 * limiter succeeds, the last one's result is returned. Each limiter gets the original AppletInfo,
 * not the previous limiter's value.
 */
package com.prisalin.tinyappsdk.manager.limiter

import com.prisalin.tinyappsdk.manager.bean.AppletInfo

/**
 * 限制器链条
 */
class InstallLimiterChain : InstallLimiter {

    val limiters: MutableList<InstallLimiter> = mutableListOf()

    fun addLimiter(index: Int, limiter: InstallLimiter) {
        // An index at or past the end appends instead of throwing.
        if (index >= limiters.size){
            limiters.add(limiter)
        }else{
            limiters.add(index, limiter)
        }

    }

    fun addLimiter(limiter: InstallLimiter) {
        limiters.add(limiter)
    }

    fun hasLimiter(limiter: InstallLimiter) = limiters.contains(limiter)

    fun removeLimiter(limiter: InstallLimiter){
        limiters.remove(limiter)
    }

    override fun limit(appletInfo: AppletInfo): Result<AppletInfo> {
        return execute(0, appletInfo)
    }


    /**
     * With an empty list, limiters[0] throws IndexOutOfBoundsException.
     */
    private fun execute(index: Int, appletInfo: AppletInfo):Result<AppletInfo>{

        return limiters[index].limit(appletInfo).let {

            if (index == limiters.size - 1 || it.isFailure){
                it
            }else{
                execute(index + 1, appletInfo)
            }
        }

    }

}
