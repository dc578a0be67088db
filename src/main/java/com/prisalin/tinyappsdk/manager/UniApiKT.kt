/*
 * Coroutine helpers for installing a mini-app package. releaseWgtResource turns the callback-based
 * UniApi release into a suspending call, and markInstallSuccess records the finished install.
 */
package com.prisalin.tinyappsdk.manager

import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.manager.bean.AppStatus
import com.prisalin.tinyappsdk.manager.bean.AppletInfo

import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun AppletInfo.markInstallSuccess() {
    // The status is set before saving so that the stored record reads INSTALLED, and the download
    // record is dropped only after that update returns.
    status = AppStatus.INSTALLED
    UniAppManager.updateAppletInfo(this)
    UniAppManager.localAppManager.removeDownloadRecord(this)
}


suspend fun releaseWgtResource(appletInfo: AppletInfo): ReleaseResult {
    return suspendCoroutine {
        UniApi.releaseWgtResource(appletInfo, object : IUniMPReleaseCallBack {
            override fun onCallBack(code: Int, pArgs: Any?) {
                // Only code 1 counts as success. Any other code resumes with false and passes
                // pArgs along as the failure detail.
                if (code == 1) {
                    // 释放成功
                    TinyAppSDK.logger.d("uni app ${appletInfo.appId} install success")
                    it.resume(ReleaseResult(true, appletInfo, null))
                } else {
                    // 释放失败
                    TinyAppSDK.logger.e("uni app ${appletInfo.appId} install failed result:code ---  $code  pArgs --$pArgs")
                    it.resume(ReleaseResult(false, appletInfo, pArgs))
                }
            }
        })
    }
}
