/*
 * Wraps one shared okhttp3 client with 15-second connect and read timeouts and the OkHttpDns
 * resolver, and offers one asynchronous JSON POST. Network failures, non-2xx statuses and body
 * read errors become onError, and a readable body becomes onResponse. Every callback is posted to
 * the main looper, so callers may touch the UI. ResultCallback's onFailure is not called by this
 * class.
 */
package com.prisalin.yysmsnewsdk.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * okhttp 封装：异步 POST JSON，结果回到主线程。
 */
public class OkHttpClient {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built client.
     */
    private static volatile OkHttpClient instance;
    private final okhttp3.OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpClient() {
        client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .dns(OkHttpDns.getInstance())
                .build();
    }

    public static OkHttpClient getInstance() {
        // The outer check skips the lock once the client exists, and the inner check stops two
        // threads that raced past the outer one from both creating it.
        if (instance == null) {
            synchronized (OkHttpClient.class) {
                if (instance == null) {
                    instance = new OkHttpClient();
                }
            }
        }
        return instance;
    }

    public void postJsonAsync(String url, String json, final ResultCallback<String> callback) {
        final Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // okhttp calls this on its own thread, so the error is posted to the main looper.
                handler.post(() -> callback.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A status outside 2xx becomes an IOException, for example a status of 500
                        // gives the message "HTTP 500".
                        final IOException e = new IOException("HTTP " + response.code());
                        handler.post(() -> callback.onError(request, e));
                        return;
                    }
                    // The body is read here on the background thread because string() does I/O. A
                    // null body becomes "".
                    final String body = response.body() == null ? "" : response.body().string();
                    handler.post(() -> callback.onResponse(body));
                } catch (final IOException e) {
                    handler.post(() -> callback.onError(request, e));
                } finally {
                    // Closes the response on every path, including the early return for a bad
                    // status.
                    response.close();
                }
            }
        });
    }

    public abstract static class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);

        public abstract void onFailure();
    }
}
