/*
 * Lazily creates one shared OkHttp client with 30-second read and connect timeouts, and reads the
 * server base URL from config, then builds Retrofit Api proxies on top of them. The holder-class
 * idiom delays construction until the first instance() call, and JVM class initialisation runs
 * that construction once. Each api() call builds a new Retrofit instance with RxJava2 call
 * adapting and Gson conversion but reuses the same client and base URL.
 */
package com.prisalin.ydtbox.ydtb.net;

import com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.bonree.sdk.agent.engine.external.Retrofit2Instrumentation;
import com.prisalin.ydtbox.ydtb.config.YdtbConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpApp {
    private OkHttpClient okHttpClient;
    private final String mBaseUrl;

    private HttpApp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);

        okHttpClient = OkHttp3Instrumentation.builderInit(builder);
        mBaseUrl = YdtbConfig.getConfig("http_server_url");
    }

    public static HttpApp instance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final HttpApp INSTANCE = new HttpApp();
    }

    public Api api() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        builder = Retrofit2Instrumentation.client(builder, okHttpClient);

        Retrofit retrofit = Retrofit2Instrumentation.build(builder);
        return retrofit.create(Api.class);
    }

}
