/*
 * Sends http requests for h5 pages through one shared OkHttpClient with a 15 s connect timeout and
 * a 30 s read timeout. request builds an okhttp Request from loose parameters, passes it through
 * the optional global interceptor and enqueues it. Every outcome, including build errors, reaches
 * the caller through deliver on the main thread. The interceptor is stored on the singleton, so
 * setting it affects all later requests.
 */
package com.prisalin.hybrid.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prisalin.hybrid.http.interceptor.H5LocalNetInterceptor;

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
import okhttp3.ResponseBody;

/**
 * h5 页面经原生发出的网络请求（不受页面跨域限制），发送前经全局拦截器处理
 */
public class H5LocalNetManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager
     * to other threads.
     */
    private static volatile H5LocalNetManager instance;
    private final OkHttpClient mClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private H5LocalNetInterceptor mNetInterceptor;

    private H5LocalNetManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static H5LocalNetManager getInstance() {
        if (instance == null) {
            synchronized (H5LocalNetManager.class) {
                if (instance == null) {
                    instance = new H5LocalNetManager();
                }
            }
        }
        return instance;
    }

    public void setNetInterceptor(H5LocalNetInterceptor netInterceptor) {
        mNetInterceptor = netInterceptor;
    }

    public H5LocalNetInterceptor getNetInterceptor() {
        return mNetInterceptor;
    }

    public interface ResultCallback {
        /**
         * 在主线程回调
         *
         * @param code HTTP 状态码，网络失败时为 -1
         * @param body 响应文本或失败原因
         */
        void onResult(int code, String body);
    }

    /**
     * @param method      GET / POST / PUT / DELETE，空为 GET
     * @param headers     请求头，可为 null
     * @param body        请求体文本（GET 时忽略）
     * @param contentType 请求体类型，空为 application/json
     */
    public void request(String url, String method, Map<String, String> headers, String body, String contentType,
                        final ResultCallback callback) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
            }
            // The method is uppercased, so "post" becomes "POST"; a null or empty method means
            // GET.
            String realMethod = TextUtils.isEmpty(method) ? "GET" : method.toUpperCase();
            // GET and HEAD get no body because okhttp rejects a body for them. Every other method
            // gets one, with an empty string when body is null, since okhttp requires a body for
            // methods such as POST.
            if ("GET".equals(realMethod) || "HEAD".equals(realMethod)) {
                builder.method(realMethod, null);
            } else {
                MediaType mediaType = MediaType.parse(TextUtils.isEmpty(contentType) ? "application/json;charset=utf-8" : contentType);
                builder.method(realMethod, RequestBody.create(mediaType, body == null ? "" : body));
            }
            request = builder.build();
            // The interceptor runs inside the try, so an exception it throws is reported like a
            // bad parameter.
            if (mNetInterceptor != null) {
                request = mNetInterceptor.intercept(request);
            }
        } catch (Exception e) {
            // Covers, for example, an invalid url, which okhttp rejects in Request.Builder.url;
            // the call is never sent.
            deliver(callback, -1, "请求参数错误:" + e.getMessage());
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                String text;
                try {
                    text = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    // A failure to read the body is reported as a network failure with code -1.
                    onFailure(call, e);
                    return;
                }
                deliver(callback, response.code(), text);
            }
        });
    }

    /**
     * Okhttp callbacks arrive on its own threads, so results are posted to the main looper. A null
     * callback drops the result.
     */
    private void deliver(final ResultCallback callback, final int code, final String body) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, body);
            }
        });
    }
}
