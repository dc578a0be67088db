/*
 * Fetches applet metadata from a gateway over HTTP and maps it to AppletInfo objects. Each call
 * reads the gateway id, app key and URL from the local config singleton, builds a request, and
 * posts it through TinyHttp. The HTTP callback is bridged into a suspending call with
 * suspendCancellableCoroutine. The list call wraps the bridge in a try/catch and turns any failure
 * into a logged null. The single-app call has no such wrapper, so its RuntimeException reaches the
 * caller.
 */
package com.prisalin.tinyappsdk.repository

import com.prisalin.localconfig.YdLocalConfigManage
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import com.prisalin.tinyappsdk.remote.HttpCallback
import com.prisalin.tinyappsdk.remote.TinyHttp
import com.prisalin.tinyappsdk.remote.request.AppIdAppRequest
import com.prisalin.tinyappsdk.remote.request.AppIdParams
import com.prisalin.tinyappsdk.remote.request.AppletListParams
import com.prisalin.tinyappsdk.remote.request.AppletListRequest
import com.prisalin.tinyappsdk.remote.response.AppletDTO
import com.prisalin.tinyappsdk.remote.response.AppletListData
import com.prisalin.tinyappsdk.remote.response.AppletResponse
import com.prisalin.tinyappsdk.remote.response.SingleAppResponse
import com.prisalin.tinyappsdk.remote.response.map2Info
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 远程api
 */
class RemoteDataSource : AppletDataSource {
    override suspend fun getAppletList(grayTags: Map<String, Any?>?): List<AppletInfo>? {
        return try {
            val data = request(grayTags)
            // A successful response whose uniapps is null also yields null, the same result as a
            // failure, so callers cannot tell the two apart.
            mapDtoToInfo(data?.uniapps)
        } catch (e: Exception) {
            TinyAppSDK.logger.e("remote api getAppList error  -> ${e.message}")
            null
        }
    }

    override suspend fun getAppByAppId(appId: String, grayTags: Map<String, Any?>?): AppletInfo? {
        return suspendCancellableCoroutine { continuation ->
            val appInstanceId = YdLocalConfigManage.getInstance().gatewayId
            val appKey = YdLocalConfigManage.getInstance().appKey
            val params = AppIdParams(appKey, appId, grayTags)
            val appletRequest = AppIdAppRequest(appInstanceId, params)

            val config = YdLocalConfigManage.getInstance()
            val url = config.gatewayUrl

            TinyHttp().postOkHttp(
                url,
                appletRequest,
                SingleAppResponse::class.java,
                object : HttpCallback<SingleAppResponse> {
                    override fun onSuccess(response: SingleAppResponse?) {
                        // Resumes normally only when the outer gateway flag, the inner body flag
                        // and the data are all set. For example, body.success false with data
                        // present still takes the failure branch.
                        val failure = if (response?.success == true && response?.body?.success == true && response?.body?.data != null) {
                            continuation.resume(response.body?.data?.map2Info())
                            // Returns from onSuccess so the resumeWithException below is not
                            // reached. Resuming the same continuation twice would throw
                            // IllegalStateException.
                            return
                        } else {
                            // In this branch, failure holds the exception that is thrown to the
                            // caller below.
                            RuntimeException("小程序信息获取失败，response error")

                        }
                        continuation.resumeWithException(failure)
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        // Transport-level failure: the error code and message are folded into the
                        // exception text.
                        continuation.resumeWithException(RuntimeException("getRemoteAppList api failed errorCode: $errorCode , errorMsg: $errorMsg"))
                    }
                })
        }
    }

    /**
     * @请求远程apps
     */
    private suspend fun request(grayTags: Map<String, Any?>?): AppletListData? {
        // Resolves to the raw AppletListData; mapping to AppletInfo happens in getAppletList.
        return suspendCancellableCoroutine { continuation ->
            val appInstanceId = YdLocalConfigManage.getInstance().gatewayId
            val appKey = YdLocalConfigManage.getInstance().appKey
            val params = AppletListParams(appKey, grayTags)
            val appletRequest = AppletListRequest(appInstanceId, params)

            val config = YdLocalConfigManage.getInstance()
            val url = config.gatewayUrl

            TinyHttp().postOkHttp(
                url,
                appletRequest,
                AppletResponse::class.java,
                object : HttpCallback<AppletResponse> {
                    override fun onSuccess(response: AppletResponse?) {
                        // A null data field counts as failure, not as an empty list, even when
                        // both success flags are true.
                        if (response?.success == true && response?.body?.success == true && response?.body?.data != null) {
                            continuation.resume(response.body?.data)
                            return
                        } else {
                            // This exception propagates out of the suspend call and is caught and
                            // logged by getAppletList.
                            continuation.resumeWithException(RuntimeException("小程序列表获取失败，response error"))
                        }
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        continuation.resumeWithException(RuntimeException("getRemoteAppList api failed errorCode: $errorCode , errorMsg: $errorMsg"))
                    }
                })
        }
    }

    /**
     * @将应用dto转化为app
     */
    private fun mapDtoToInfo(appList: List<AppletDTO>?): List<AppletInfo>? {
        // A null list stays null; each DTO is mapped one-to-one, keeping the original order.
        return appList?.map { it.map2Info() }
    }
}
