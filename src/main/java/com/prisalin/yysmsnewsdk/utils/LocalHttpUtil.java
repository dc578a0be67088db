/*
 * Blocking HTTPS POST helpers. Each call runs the request on a new worker thread, joins it, then
 * returns the response or rethrows the worker's exception to the caller. Before connecting, the
 * worker installs a TLS socket factory whose trust manager delegates to the platform's default
 * trust store, plus a hostname verifier that delegates to the system verifier captured at class
 * load. Both become process-wide HttpsURLConnection defaults. A 200 reply is read, parsed as JSON
 * and re-serialized; any other status returns the reason phrase. requestByPost and initSSLALL run
 * the same steps: the first is static and the second needs an instance.
 */
package com.prisalin.yysmsnewsdk.utils;

import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.bonree.sdk.agent.engine.external.HttpInstrumentation;
import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;

import org.json.JSONObject;

public class LocalHttpUtil {
    /**
     * Same content type string as the Content-Type header set on each connection below.
     */
    static final MediaType PRISALIN_TYPE = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
    /**
     * Captured once at class load, before either method replaces the default. The verifier
     * installed later therefore delegates to the original system check and not to itself.
     */
    private static final HostnameVerifier sDefaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Blocks the calling thread until the worker finishes, with connect and read each limited to
     * 5000 ms. Failures surface as the exception thrown from here. reqContent is written as given,
     * so callers must supply it already form-encoded.
     */
    public static String requestByPost(final String url, final String reqContent) throws Throwable {
        // Single-element arrays let the anonymous Runnable, which can only capture effectively
        // final locals, hand its result and exception back to this thread.
        final String[] result = new String[1];
        final Exception[] error = new Exception[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection mConn = null;
                try {
                    URL mUrl = new URL(url);
                    // 步骤1：创建一个SSLContext对象，并使用我们指定的信任管理器初始化
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    // A null KeyStore makes the factory use the platform's default trusted
                    // certificates.
                    tmf.init((KeyStore) null);
                    // Takes the first manager and assumes it is X509. The wrapper below forwards
                    // every check to it unchanged.
                    final X509TrustManager defaultTm = (X509TrustManager) tmf.getTrustManagers()[0];
                    TrustManager[] tm = {new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] x509Certificates, String authType) throws CertificateException {
                            defaultTm.checkClientTrusted(x509Certificates, authType);
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] x509Certificates, String authType) throws CertificateException {
                            defaultTm.checkServerTrusted(x509Certificates, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return defaultTm.getAcceptedIssuers();
                        }
                    }
                    };
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // Null key managers mean no client certificate is offered. A null SecureRandom
                    // lets the provider choose its default.
                    sslContext.init(null, tm, null);//使用我们指定的trustManagers
                    // 步骤2：通过SSLContext获取SSLSocketFactory对象
                    SSLSocketFactory ssf = sslContext.getSocketFactory();
                    // Sets the default for every later HttpsURLConnection in the process, not only
                    // this one. The connection opened below is new, so it picks the default up.
                    HttpsURLConnection.setDefaultSSLSocketFactory(ssf);
                    //设置域名校验，交给系统默认的校验
                    HostnameVerifier hv = new HostnameVerifier() {

                        public boolean verify(String hostname, SSLSession session) {
                            return sDefaultVerifier.verify(hostname, session);
                        }
                    };
                    HttpsURLConnection.setDefaultHostnameVerifier(hv);
                    mConn = (HttpsURLConnection) HttpInstrumentation.openConnection(mUrl.openConnection());
                    // Values are in milliseconds: 5000 ms to connect and 5000 ms of idle time on
                    // each read.
                    mConn.setConnectTimeout(5000);
                    mConn.setUseCaches(false);
                    mConn.setInstanceFollowRedirects(true);
                    mConn.setReadTimeout(5000);
                    mConn.setDoInput(true);
                    mConn.setDoOutput(true);

                    mConn.setRequestMethod("POST");
                    mConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    mConn.connect();
                    OutputStream out = mConn.getOutputStream();
                    // The writer encodes with the platform default charset, which is UTF-8 on
                    // Android and matches the charset in the header.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));
                    writer.write(reqContent);
                    // Flushing the writer before the raw stream is closed pushes the buffered text
                    // onto the connection. Closing the writer afterwards only closes the same
                    // stream again.
                    writer.flush();
                    out.close();
                    writer.close();
                    // The first getResponseCode call sends the request and reads the status; later
                    // calls return the stored value.
                    mConn.getResponseCode();
                    mConn.getResponseMessage();
                    if (HttpsURLConnection.HTTP_OK == mConn.getResponseCode()) {
                        InputStream in = mConn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuffer sb = new StringBuffer();
                        String line = null;

                        // readLine strips line breaks, so lines are joined with no separator. JSON
                        // still parses, because breaks between tokens carry no meaning.
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }

                        in.close();
                        reader.close();
                        // A 200 body that is not a JSON object, such as the plain text OK, throws
                        // here and is rethrown to the caller.
                        JSONObject res = new JSONObject(sb.toString());
                        result[0] = res instanceof JSONObject ? JSONObjectInstrumentation.toString(res) : res.toString();

                    } else {
                        // For any other status the reason phrase, such as Not Found for 404,
                        // becomes the result and nothing is thrown.
                        result[0] = mConn.getResponseMessage();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Only Exception subclasses are captured for the caller. The finally block
                    // disconnects on every path.
                    error[0] = e;
                } finally {
                    if (mConn != null) {
                        mConn.disconnect();
                    }
                }

            }

        });

        // The test holds for any non-null Thread, so the thread is always started through
        // AsynchronousInstrumentation.threadStart.
        if (!(thread instanceof Thread)) {
            thread.start();
        } else {
            AsynchronousInstrumentation.threadStart(thread);
        }
        // join also makes the worker's writes to result and error visible to this thread.
        thread.join();
        // A captured exception takes precedence. Otherwise result[0] holds the JSON text or the
        // reason phrase.
        if (error[0] != null) throw error[0];
        return result[0];
    }

    /**
     * Same request flow as requestByPost, with the request text passed as body. It declares
     * Exception because the captured error is always an Exception.
     */
    public String initSSLALL(final String url, final String body) throws Exception {
        final String[] result = new String[1];
        final Exception[] error = new Exception[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection mConn = null;
                try {
                    URL mUrl = new URL(url);
                    // 步骤1：创建一个SSLContext对象，并使用我们指定的信任管理器初始化
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init((KeyStore) null);
                    final X509TrustManager defaultTm = (X509TrustManager) tmf.getTrustManagers()[0];
                    TrustManager[] tm = {new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] x509Certificates, String authType) throws CertificateException {
                            defaultTm.checkClientTrusted(x509Certificates, authType);
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] x509Certificates, String authType) throws CertificateException {
                            defaultTm.checkServerTrusted(x509Certificates, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return defaultTm.getAcceptedIssuers();
                        }
                    }
                    };
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, tm, null);//使用我们指定的trustManagers
                    // 步骤2：通过SSLContext获取SSLSocketFactory对象
                    SSLSocketFactory ssf = sslContext.getSocketFactory();
                    // Again replaces the process-wide defaults, so calls to either method leave
                    // the same kind of factory and verifier installed.
                    HttpsURLConnection.setDefaultSSLSocketFactory(ssf);
                    //设置域名校验，交给系统默认的校验
                    HostnameVerifier hv = new HostnameVerifier() {

                        public boolean verify(String hostname, SSLSession session) {
                            return sDefaultVerifier.verify(hostname, session);
                        }
                    };
                    HttpsURLConnection.setDefaultHostnameVerifier(hv);
                    mConn = (HttpsURLConnection) HttpInstrumentation.openConnection(mUrl.openConnection());
                    mConn.setConnectTimeout(5000);
                    mConn.setUseCaches(false);
                    mConn.setInstanceFollowRedirects(true);
                    mConn.setReadTimeout(5000);
                    mConn.setDoInput(true);
                    mConn.setDoOutput(true);

                    mConn.setRequestMethod("POST");
                    mConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    mConn.connect();
                    OutputStream out = mConn.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));
                    writer.write(body);
                    writer.flush();
                    out.close();
                    writer.close();
                    mConn.getResponseCode();
                    mConn.getResponseMessage();
                    if (HttpsURLConnection.HTTP_OK == mConn.getResponseCode()) {
                        InputStream in = mConn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                        StringBuffer sb = new StringBuffer();
                        String line = null;

                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }

                        in.close();
                        reader.close();
                        JSONObject res = new JSONObject(sb.toString());

                        result[0] = res instanceof JSONObject ? JSONObjectInstrumentation.toString(res) : res.toString();

                    } else {
                        // A non-200 status yields the reason phrase, as in requestByPost.
                        result[0] = mConn.getResponseMessage();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    error[0] = e;
                } finally {
                    if (mConn != null) {
                        mConn.disconnect();
                    }
                }

            }

        });

        if (!(thread instanceof Thread)) {
            thread.start();
        } else {
            AsynchronousInstrumentation.threadStart(thread);
        }
        thread.join();
        if (error[0] != null) throw error[0];
        // Returns the JSON text or the reason phrase; if the worker captured an exception, that
        // exception was thrown above instead.
        return result[0];

    }

}
