/*
 * Turns a scanned QR code's JSON text into a launched mini app. handleScanRes accepts only the
 * types "preview" and "hb_preview". An hb_preview code is parsed directly into an AppletDTO and
 * opened with its redirectPath. A preview code with a pid goes through requestAppInfo, which posts
 * the pid to the gateway and opens the applet it returns. Both paths end in handleQrResult, which
 * maps the DTO to app info, opens it through TinyAppSDK and reports success; rejected or failed
 * steps report onError to the listener instead.
 */
package com.prisalin.tinyappsdk.scan

import android.app.Activity
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation
import com.prisalin.localconfig.YdLocalConfigManage
import com.prisalin.tinyappsdk.core.IScanResultListener
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.remote.HttpCallback
import com.prisalin.tinyappsdk.remote.TinyHttp
import com.prisalin.tinyappsdk.remote.request.PidAppRequest
import com.prisalin.tinyappsdk.remote.request.PidParams
import com.prisalin.tinyappsdk.remote.response.AppletDTO
import com.prisalin.tinyappsdk.remote.response.SingleAppResponse
import com.prisalin.tinyappsdk.remote.response.map2Info

import java.lang.ref.WeakReference

object ScanHelper {

    /**
     * 处理二维码信息
     *
     * @param result  二维码完整文本
     * @param listener
     */
    fun handleScanRes(activity: Activity, result: String, listener: IScanResultListener) {
        try {
            val jsonObject = JSON.parseObject(result)
            val pid = jsonObject.getString("pid")
            val type = jsonObject.getString("type")
            val redirectPath = jsonObject.getString("redirectPath")
            // Example: {"type":"preview","pid":"p1"} passes checkResult and goes to
            // requestAppInfo, while {"type":"other"} or a missing type ends in onError.
            if (!TextUtils.isEmpty(type) && checkResult(type)) {
                if ("hb_preview" == type) {
                    try {
                        // The whole scanned text is parsed again as an AppletDTO, so hb_preview
                        // codes carry the applet fields themselves instead of a pid.
                        val appletDTO = FastJsonInstrumentation.parseObject(result, AppletDTO::class.java)
                        if (appletDTO != null) {
                            handleQrResult(activity, appletDTO, true, redirectPath, listener)
                        } else {
                            listener.onError("不识别的二维码内容")
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        listener.onError("不识别的二维码内容")
                    }
                } else {
                    if (!TextUtils.isEmpty(pid)) {
                        //如果是pid，那么走请求逻辑，否则提示不识别的二维码内容
                        requestAppInfo(activity, pid, listener)
                    } else {
                        listener.onError("不识别的二维码内容")
                    }
                }
            } else {
                listener.onError("不识别的二维码内容")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            listener.onError("不识别的二维码内容")
        }
    }

    private fun checkResult(type: String): Boolean {
        return type == "preview" || type == "hb_preview"
    }

    private fun requestAppInfo(
        activity: Activity,
        pid: String, listener: IScanResultListener
    ) {
        // The pending request holds the activity only weakly, and the callback checks it again
        // before opening.
        val weakReference = WeakReference(activity)
        val url = YdLocalConfigManage.getInstance().gatewayUrl
        val gatewayId: String = YdLocalConfigManage.getInstance().gatewayId
        val params = PidParams(pid)
        val request = PidAppRequest(gatewayId, params)
        TinyHttp().postOkHttp(
            url,
            request,
            SingleAppResponse::class.java,
            object : HttpCallback<SingleAppResponse> {
                override fun onSuccess(response: SingleAppResponse?) {
                    val appletDTO = response?.body?.data
                    if (appletDTO != null && !TextUtils.isEmpty(appletDTO.appId)) {
                        // If the activity has been collected or destroyed by the time the response
                        // arrives, neither onSuccess nor onError is called.
                        if (weakReference.get() != null) {
                            if (!weakReference.get()!!.isDestroyed) {
                                handleQrResult(weakReference.get()!!, appletDTO, false, null, listener)
                            }
                        }
                    } else {
                        listener.onError("小程序信息获取失败")
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    listener.onError("小程序信息获取失败")
                }

            })
    }

    /**
     * 处理二维码信息，调起小程序
     *
     * @param appletDTO 小程序信息
     * @param fromHb    是否是开发工具预览
     * @param redirectPath    小程序跳转页面路径
     * @param listener
     */
    fun handleQrResult(
        activity: Activity, appletDTO: AppletDTO, fromHb: Boolean, redirectPath: String?,
        listener: IScanResultListener,
    ) {
        val appInfo = appletDTO.map2Info()
        // Only hb_preview scans override the preview type and app type; pid lookups keep whatever
        // map2Info produced.
        if (fromHb) {
            appInfo.previewType = "hb_preview" //是扫码预览
            appInfo.type = "uni-app"
        }
        TinyAppSDK.logger.d(
            "预览小程序信息处理成功 appId:" + appInfo.appId + " isFromHBuilder :" + fromHb
        )
        TinyAppSDK.openUniAppWithInfo(activity, appInfo, null, redirectPath, null)
        // onSuccess follows the open call directly, and nothing here checks the outcome of that
        // call.
        listener.onSuccess()
    }
}
