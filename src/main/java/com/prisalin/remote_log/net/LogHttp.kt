/*
 * Sends a JSON POST with OkHttp and reports the result through an HttpCallback. A null or empty
 * URL, or a null body, fails at once with code "-1" on the caller's thread. Otherwise FastJson
 * serializes the request object and the call is enqueued. Every later outcome (network error
 * "-101", non-200 status, empty body "-1", parse error "-2", or success) is handed to
 * mMainThreadExecutor before the callback runs.
 */
package com.prisalin.remote_log.net

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation
import com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation
import com.prisalin.remote_log.executor.MainThreadExecutor
import com.prisalin.remote_log.util.LogUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class LogHttp<T> {

    /**
     * Each instance owns its executor, and responseFail and responseSuccess route OkHttp's
     * background callbacks through it.
     */
    private val mMainThreadExecutor = MainThreadExecutor()

    /**
     * Built on the first request and reused for all later calls of this instance.
     */
    private val mOkHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    /**
     * okHttp3 POST请求
     */
    fun postOkHttp(
        serverUrl: String?,
        requestParam: Any?,
        classOfT: Class<*>?,
        callback: HttpCallback<T>
    ) {
        // These early failures call the callback directly and synchronously, not through the
        // executor.
        if (serverUrl.isNullOrEmpty()) {
            callback.onFailure("-1", "请求地址不能为空")
            return
        }

        if (requestParam == null) {
            callback.onFailure("-1", "请求体不能为空")
            return
        }

        val json = FastJsonInstrumentation.toJSONString(requestParam)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        val request: Request = Request.Builder().url(serverUrl).post(requestBody).build()
        val call: Call = if (mOkHttpClient is OkHttpClient) {
            OkHttp3Instrumentation.newCall(mOkHttpClient, request)
        } else {
            mOkHttpClient.newCall(request)
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.sdkLog("LogHttp fail :$e")
                responseFail(callback, "-101", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // Any code other than 200, e.g. 500, is reported with that code as errorCode and
                // the response's toString as the message.
                if (response.code() == 200 && response.body() != null) {
                    // The body can be read only once, so the string is kept for logging, the empty
                    // check and parsing.
                    val responseString = response.body()?.string()
                    LogUtil.sdkLog("-------response responseString: $responseString")

                    if (TextUtils.isEmpty(responseString)) {
                        responseFail(callback, "-1", "服务器返回结果为空")
                        return
                    }

                    try {
                        // Any exception from parsing, such as malformed JSON or a shape that
                        // doesn't fit classOfT, becomes code "-2".
                        val resT: T = JSON.parseObject(responseString, classOfT) as T
                        responseSuccess(callback, resT)
                    } catch (e: Exception) {
                        responseFail(callback, "-2", "服务器数据解析异常")
                    }
                } else {
                    responseFail(callback, "${response.code()}", response.toString())
                }
            }
        })
    }

    private fun responseFail(callback: HttpCallback<T>, errorCode: String, errorMsg: String) {
        mMainThreadExecutor.execute { callback.onFailure(errorCode, errorMsg) }
    }

    private fun <T> responseSuccess(callback: HttpCallback<T>, t: T) {
        mMainThreadExecutor.execute { callback.onSuccess(t) }
    }
}
