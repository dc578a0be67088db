// Stand-in for the Bonree APM OkHttp3 wrapper (com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation): each method delegates to the okhttp3 call it names.
package com.bonree.sdk.agent.engine.external;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.KeyStoreException;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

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

    /**
     * Delegates to {@link OkHttpClient.Builder#sslSocketFactory(SSLSocketFactory)}. That form reads
     * the factory's trust manager through Android's internals and refuses on a JVM (JDK 9+); there
     * the factory is handed on with the JVM's default trust manager, which OkHttp only uses to
     * clean certificate chains for pinning (the handshake uses the factory).
     */
    @SuppressWarnings("deprecation")
    public static OkHttpClient.Builder sslSocketFactory(OkHttpClient.Builder builder, SSLSocketFactory factory) {
        try {
            return builder.sslSocketFactory(factory);
        } catch (UnsupportedOperationException onJvm) {
            return builder.sslSocketFactory(factory, defaultTrustManager());
        }
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            return (X509TrustManager) tmf.getTrustManagers()[0];
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalStateException(e);
        }
    }
}
