/*
 * Posts an object as a JSON body through an instrumented OkHttp call, then parses the reply into
 * the given class with fastjson. Network outcomes reach the callback through responseFail or
 * responseSuccess, which hand it to mMainThreadExecutor. Error codes are "-1" for a missing URL, a
 * missing body or an empty reply, "-101" for I/O failure, "-2" for a parse failure, and otherwise
 * the HTTP status.
 */
package com.prisalin.tinyappsdk.remote

import android.text.TextUtils
import android.util.Log

import com.alibaba.fastjson.JSON
import com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation
import com.prisalin.tinyappsdk.core.TinyAppSDK

import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class TinyHttp {

    /**
     * Built lazily on the first request with 60-second connect, write and read timeouts and no
     * retry on connection failure; OkHttp3Instrumentation.builderInit turns the builder into the
     * client.
     */
    private val mOkHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).retryOnConnectionFailure(false)
        OkHttp3Instrumentation.builderInit(builder)
    }

    private val mMainThreadExecutor = MainThreadExecutor()

    fun <T> postOkHttp(
        serverUrl: String?,
        requestParam: Any?, classOfT: Class<*>,
        callback: HttpCallback<T>
    ) {
        // These two checks call the callback directly on the caller's thread, unlike the network
        // outcomes, which go through mMainThreadExecutor.
        if (serverUrl.isNullOrEmpty()) {
            callback.onFailure("-1", "请求地址不能为空")
            return
        }
        if (requestParam == null) {
            callback.onFailure("-1", "请求体不能为空")
            return
        }
        val requestBody: String = JSON.toJSONString(requestParam)
        val body: RequestBody =
            RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                requestBody
            )

        val request: Request = Request.Builder().url(serverUrl).post(body).build()
        TinyAppSDK.logger.d("Request Url: $serverUrl")
        TinyAppSDK.logger.d("Request Body Params: $requestBody")
        // Calls are created through OkHttp3Instrumentation rather than mOkHttpClient.newCall, and
        // enqueue runs the callbacks below on OkHttp's worker threads.
        val okHttpCall: Call = OkHttp3Instrumentation.newCall(mOkHttpClient, request)
        okHttpCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                TinyAppSDK.logger.d("LogHttp fail :$e")
                responseFail(callback, "-101", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-200 status or a missing body fails here, using the status as the code.
                if (response.code() != 200 || response.body() == null)
                    responseFail(callback, "" + response.code(), response.toString())
                else {
                    // body() was already checked as non-null above; string() reads the whole body
                    // and can throw IOException, which is reported as "-101".
                    val responseString: String? = try {
                        if (null == response.body()) null else response.body()!!
                            .string()
                    } catch (e: IOException) {
                        responseFail(callback, "-101", e.toString())
                        return
                    }

                    Log.d("TinyAppSdk", "-------response responseString: $responseString")
                    // Catches both a null and an empty body string, reported as "-1".
                    if (TextUtils.isEmpty(responseString)) {
                        responseFail(callback, "-1", "服务器返回结果为空")
                        return
                    }
                    try {
                        // classOfT is cast unchecked to the target type, so T must match it; the
                        // reified overload in TinyHttpKt keeps the two in step.
                        val t: T = JSON.parseObject<T>(responseString, classOfT as Type)
                        responseSuccess(callback, t)
                    } catch (e: Exception) {
                        responseFail(callback, "-2", "服务器数据解析异常")
                    }
                }
            }
        })
    }

    private fun <T> responseFail(
        callback: HttpCallback<T>,
        errorCode: String,
        errorMsg: String
    ) {
        mMainThreadExecutor.execute {
            callback.onFailure(errorCode, errorMsg)
        }
    }

    private fun <T> responseSuccess(
        callback: HttpCallback<T>,
        t: T
    ) {
        mMainThreadExecutor.execute {
            callback.onSuccess(t)
        }
    }
}
