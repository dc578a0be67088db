// Stand-in for the Bonree APM OkHttp3 wrapper (com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation): each method delegates to the okhttp3 call it names.
package com.bonree.sdk.agent.engine.external;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    /** Delegates to {@link OkHttpClient.Builder#build()}. */
    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }

    /** Delegates to {@link OkHttpClient#newCall(Request)}. */
    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }

    /** Delegates to {@link OkHttpClient.Builder#sslSocketFactory(SSLSocketFactory)}. */
    @SuppressWarnings("deprecation")
    public static OkHttpClient.Builder sslSocketFactory(OkHttpClient.Builder builder, SSLSocketFactory factory) {
        return builder.sslSocketFactory(factory);
    }
}
