/*
 * Sends gateway requests built by YdWeexRequestParams through one shared OkHttp client and
 * delivers the parsed result or an error code on the main thread. postOkHttp checks its arguments
 * and builds a JSON POST with the params' headers and charset. It may derive a client with the
 * params' timeout, then enqueues the call. Every asynchronous outcome is posted to MAIN, either
 * directly for success or through fail.
 */
package com.prisalin.ydsimplehttp.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.prisalin.log.LogUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 简单网关请求：POST 请求体，返回按 clazz 解析，结果回到主线程
 *
 * @param <T> 结果类型
 */
public class SimpleNet<T> {

    private static OkHttpClient sClient;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface HttpHandler<T> {
        void onSuccess(T result);

        void onFailure(String errorCode, String errorMsg);
    }

    /**
     * Built once under the class lock, with 30-second timeouts and no automatic retry, and passed
     * through OkHttp3Instrumentation.builderInit before use.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false);
            sClient = OkHttp3Instrumentation.builderInit(builder);
        }
        return sClient;
    }

    /**
     * @param serverUrl 请求地址
     * @param params    网关参数
     * @param clazz     结果类型
     * @param handler   结果回调（主线程）；"-1" 参数错误或空结果，"-101" 网络异常，"-2" 解析异常，其它为 http 状态码
     */
    public void postOkHttp(String serverUrl, YdWeexRequestParams params, final Class<?> clazz, final HttpHandler<T> handler) {
        if (TextUtils.isEmpty(serverUrl)) {
            // Argument errors are reported at once on the caller's thread, not through MAIN.
            handler.onFailure("-1", "请求地址不能为空");
            return;
        }
        if (params == null) {
            handler.onFailure("-1", "请求体不能为空");
            return;
        }
        String requestBody = params.toRequestBody();
        // Appended to the media type as given; for example, "charset=gbk" yields
        // application/json;charset=gbk.
        String charset = TextUtils.isEmpty(params.getCharset()) ? "charset=utf-8" : params.getCharset();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;" + charset), requestBody);
        Request.Builder builder = new Request.Builder().url(serverUrl).post(body);
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        OkHttpClient client = client();
        if (params.getTimeout() > 0) {
            // newBuilder shares the base client's pool. With the default 3000 ms, the call gets a
            // 3 s connect timeout and a 10 s read timeout; with 15000 ms, both are 15 s.
            client = client.newBuilder()
                    .connectTimeout(params.getTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(Math.max(params.getTimeout(), 10000), TimeUnit.MILLISECONDS)
                    .build();
        }
        LogUtils.getInstance().d("SimpleNet", "request " + serverUrl + " " + requestBody);
        Call call = OkHttp3Instrumentation.newCall(client, builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(handler, "-101", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    fail(handler, "-101", e.toString());
                    return;
                }
                // A failed status with an empty body reports the HTTP code, such as "500", with
                // the status message. A failed status that has a body falls through to parsing.
                if (!response.isSuccessful() && TextUtils.isEmpty(text)) {
                    fail(handler, String.valueOf(response.code()), response.message());
                    return;
                }
                // Empty text after a successful status is treated as an empty result.
                if (TextUtils.isEmpty(text)) {
                    fail(handler, "-1", "服务器返回结果为空");
                    return;
                }
                final T result;
                try {
                    // The cast to T is unchecked, so clazz and T must agree.
                    @SuppressWarnings("unchecked")
                    T parsed = (T) JSON.parseObject(text, clazz);
                    result = parsed;
                } catch (Exception e) {
                    LogUtils.getInstance().e("SimpleNet", "parse error " + e);
                    fail(handler, "-2", "服务器数据解析异常");
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * Routes every failure raised inside the OkHttp callback to the main thread.
     */
    private void fail(final HttpHandler<T> handler, final String code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(code, msg);
            }
        });
    }
}
