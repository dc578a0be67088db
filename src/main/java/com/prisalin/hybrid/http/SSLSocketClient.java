/*
 * Builds a TLS SSLContext initialised with the platform's default trust managers and returns its
 * socket factory. It also separately returns okhttp's standard hostname verifier.
 */
package com.prisalin.hybrid.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * 调试包使用的 SSL 配置：系统默认的证书信任与主机名校验。
 * 调用方只在 LogUtils 处于调试模式时使用。
 */
public class SSLSocketClient {

    /**
     * 获取使用系统默认信任证书的 SSLSocketFactory
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, getTrustManager(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Checked setup exceptions are rethrown unchecked, so callers never receive a null
            // factory.
            throw new RuntimeException(e);
        }
    }

    private static TrustManager[] getTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null keystore makes the factory use the system's default trusted certificates.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }

    /**
     * 获取默认校验主机名的 HostnameVerifier
     */
    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
