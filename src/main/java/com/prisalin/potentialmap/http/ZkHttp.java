/*
 * Wraps one shared OkHttpClient behind a lazily created singleton and sends asynchronous POST and
 * GET requests. Both copy a JSONObject of headers onto the request, enqueue the call and route
 * OkHttp's result through callBack. callBack reads the body as text, or as Base64 when encode is
 * set, and forwards it with the status, message and headers to an HttpHandler. POSTs marked
 * singleCall share one slot: a new one cancels the call stored there, and cancel() aborts it on
 * demand. Handlers run on OkHttp's callback thread, not the Android main thread.
 */
package com.prisalin.potentialmap.http;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.prisalin.hybrid.http.H5Http;
import com.prisalin.hybrid.http.SSLSocketClient;
import com.prisalin.log.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ZkHttp {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ZkHttp instance;
    /**
     * Read only in the constructor as the connect timeout in milliseconds; changing it later has
     * no effect on the built client.
     */
    private int timeout = 5000;
    OkHttpClient client;
    /**
     * Holds the most recent singleCall POST. It is not cleared when that call finishes, and
     * cancelling a finished call does nothing.
     */
    private Call singleCall = null;
    /**
     * Always false here, so post delivers bodies as text. get takes its own encode argument, which
     * hides this field.
     */
    private boolean encode = false;

    private ZkHttp() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Only in debug mode does the builder get the socket factory and hostname verifier from
        // SSLSocketClient.
        if (LogUtils.getInstance().isDebug()) {
            SSLSocketFactory sslSocketFactory = SSLSocketClient.getSSLSocketFactory();
            if (!(clientBuilder instanceof OkHttpClient.Builder)) {
                clientBuilder.sslSocketFactory(sslSocketFactory);
            } else {
                OkHttp3Instrumentation.sslSocketFactory(clientBuilder, sslSocketFactory);
            }
            clientBuilder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        }
        // Automatic retry after a connection failure is turned off, so a failed connect reaches
        // onFailure at once.
        OkHttpClient.Builder builder = clientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false);
        client = !(builder instanceof OkHttpClient.Builder) ? builder.build() : OkHttp3Instrumentation.builderInit(builder);
    }

    public static ZkHttp getInstance() {
        if (instance == null) {
            synchronized (H5Http.class) {
                if (instance == null) {
                    instance = new ZkHttp();
                }
            }
        }
        return instance;
    }

    public void post(String url, String data, JSONObject headers, HttpHandler responseHandler) {
        post(url, data, headers, false, responseHandler);
    }

    public void post(String url, String data, JSONObject headers, boolean singleCall, HttpHandler responseHandler) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        String contentType = "";
        if (headers != null) {
            for (Map.Entry entry : headers.entrySet()) {
                // The key is matched case-insensitively to choose the body's media type, while
                // every header, this one included, is still added to the request as given.
                if (((String) entry.getKey()).toLowerCase().equals("content-type")) {
                    contentType = entry.getValue().toString();
                }
                requestBuilder.addHeader((String) entry.getKey(), entry.getValue().toString());
            }
        }

        // With no content-type header, contentType stays "", which MediaType.parse cannot read, so
        // the body is sent without a media type.
        requestBuilder.post(RequestBody.create(MediaType.parse(contentType), data));

        // Cancelling before storing the new call means only the newest singleCall POST can still
        // deliver a result; the older call ends in onFailure.
        if (singleCall) {
            // 单一请求模式：取消上一次未完成的请求
            if (this.singleCall != null) this.singleCall.cancel();
            Call call = !(client instanceof OkHttpClient) ? client.newCall(requestBuilder.build()) : OkHttp3Instrumentation.newCall(client, requestBuilder.build());
            this.singleCall = call;
            call.enqueue(callBack(encode, responseHandler));
        } else {
            (!(client instanceof OkHttpClient) ? client.newCall(requestBuilder.build()) : OkHttp3Instrumentation.newCall(client, requestBuilder.build())).enqueue(callBack(encode, responseHandler));
        }
    }

    public void cancel() {
        if (singleCall != null) {
            singleCall.cancel();
        }
    }

    /**
     * Unlike post, get has no single-call handling, and the caller chooses whether the body is
     * Base64-encoded.
     */
    public void get(String url, JSONObject headers, boolean encode, HttpHandler responseHandler) {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry entry : headers.entrySet()) {
                requestBuilder.addHeader((String) entry.getKey(), entry.getValue().toString());
            }
        }
        Request request = requestBuilder.build();
        (!(client instanceof OkHttpClient) ? client.newCall(request) : OkHttp3Instrumentation.newCall(client, request)).enqueue(callBack(encode, responseHandler));
    }

    private Callback callBack(boolean encode, final HttpHandler responseHandler) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, cancellations and body read errors all arrive here and are
                // reported with code 0.
                setFailure(responseHandler, 0, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data;
                try {
                    // Base64.DEFAULT inserts line breaks into long output, so encoded bodies
                    // contain newlines.
                    data = encode ? Base64.encodeToString(response.body().bytes(), Base64.DEFAULT)
                            : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                int code = response.code();
                String message = response.message();
                Map<String, List<String>> headers = response.headers().toMultimap();
                LogUtils.getInstance().e("-------response responseString: " + data);
                setSuccess(responseHandler, data, code, message, headers);
            }
        };
    }

    private void setFailure(HttpHandler responseHandler, int code, String errorMsg) {
        if (responseHandler != null) {
            responseHandler.onFailure(code, errorMsg);
        }
    }

    private void setSuccess(HttpHandler responseHandler, final String data, int code, String message, Map<String, List<String>> headers) {
        if (responseHandler != null) {
            responseHandler.onSuccess(data, code, message, headers);
        }
    }

    public interface HttpHandler {
        void onSuccess(String data, int code, String message, Map<String, List<String>> headers);

        void onFailure(int errorCode, String errorMsg);
    }
}
