/*
 * Posts JSON to a URL through one shared OkHttp client and hands the outcome to an HttpCallback on
 * the main thread. getInstance creates the single instance lazily. postJson serializes the
 * parameter, enqueues the call, and maps the result to onResponse or onFailure.
 */
package com.prisalin.yd_app_update.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 升级模块的网络请求：参数转成 json 以 POST 提交，返回的原文在主线程交给 HttpCallback
 */
public class HttpManager {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile HttpManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public void postJson(String url, Object param, HttpCallback callback) {
        if (url == null || url.isEmpty()) {
            // Reported at once on the caller's thread, unlike the other outcomes, which arrive on
            // the main thread.
            callback.onFailure("请求地址不能为空");
            return;
        }
        // A String is taken as ready JSON text; anything else goes through fastjson.
        String json = param instanceof String ? (String) param : JSON.toJSONString(param);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON_TYPE, json))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure("网络请求失败: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read here on OkHttp's thread. A missing body becomes an empty
                    // string, and a read error takes the same path as a network failure.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                int code = response.code();
                mainHandler.post(() -> {
                    // Only exactly 200 counts as success. A 204, for example, reaches onFailure as
                    // "HTTP 204: " followed by the body.
                    if (code == 200) {
                        callback.onResponse(body);
                    } else {
                        callback.onFailure("HTTP " + code + ": " + body);
                    }
                });
            }
        });
    }
}
