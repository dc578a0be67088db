/*
 * Sends a form-encoded POST on a worker thread and blocks the caller until the request ends,
 * returning either the response's JSON object text or the HTTP status message. Each method builds
 * its own thread, collects the outcome in one-element arrays, starts the thread through the
 * instrumentation helper and joins it, then rethrows any captured exception or returns the result.
 * requestByPost uses the connection's default trust with 15-second limits. initSSL trusts only a
 * certificate read from a stream, with 3-second limits. initSSLALL replaces the process-wide HTTPS
 * defaults with wrappers around the platform ones, with 5-second limits.
 */
package com.prisalin.dp.newydedcrption.Utils;

import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.bonree.sdk.agent.engine.external.HttpInstrumentation;
import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class NewHttpUtil {
    /**
     * Captured once at class initialization, before initSSLALL replaces the default, so the
     * wrapper installed there delegates to the platform verifier and not to itself.
     */
    private static final HostnameVerifier sDefaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Blocks the calling thread until the worker finishes. A non-200 status is not treated as an
     * error: the status message is returned instead, and it may be null.
     */
    public static String requestByPost(final String pURL, final String pReqContent) throws Throwable{
        // One-element arrays let the anonymous Runnable hand results back, since captured locals
        // must be final. The join below makes the worker's writes visible to the caller.
        final String[] lResult = new String[1];
        final Exception[] lError = new Exception[1];
        Thread lReqThread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection lConn = null;
                try {
                    lConn = (HttpURLConnection) HttpInstrumentation.openConnection(new URL(pURL).openConnection());
                    lConn.setConnectTimeout(15 * 1000);
                    lConn.setUseCaches(false);
                    lConn.setInstanceFollowRedirects(true);
                    lConn.setReadTimeout(15 * 1000);
                    lConn.setDoInput(true);
                    lConn.setDoOutput(true);
                    lConn.setRequestMethod("POST");
                    // The body is sent exactly as given, so pReqContent must already be
                    // form-encoded. The writer uses the platform default charset, which is UTF-8
                    // on Android and matches the declared charset.
                    lConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    lConn.connect();

                    OutputStream lOutputStream = lConn.getOutputStream();
                    BufferedWriter lWriter = new BufferedWriter(new OutputStreamWriter(lOutputStream));
                    lWriter.write(pReqContent);
                    lWriter.flush();

                    lOutputStream.close();
                    lWriter.close();
                    if (HttpURLConnection.HTTP_OK == lConn.getResponseCode()) {
                        InputStream lInputStream = lConn.getInputStream();
                        BufferedReader lReader = new BufferedReader(new InputStreamReader(lInputStream));
                        StringBuffer lSBuffer = new StringBuffer();
                        String lLine;
                        // readLine drops line breaks, so a body spread over several lines is
                        // joined into one string before parsing. A body that is not a JSON object
                        // makes the constructor throw, and the caller receives that exception.
                        while ((lLine = lReader.readLine()) != null){
                            lSBuffer.append(lLine);
                        }

                        lInputStream.close();
                        lReader.close();
                        JSONObject jsonObject = new JSONObject(lSBuffer.toString());
                        // The instanceof test holds for any object built on the previous line, so
                        // the instrumented toString is used. The result is the re-serialized
                        // object, not the raw body text.
                        lResult[0] = jsonObject instanceof JSONObject?JSONObjectInstrumentation.toString(jsonObject):jsonObject.toString();
                    } else {
                        lResult[0] = lConn.getResponseMessage();
                    }
                } catch (Exception lE) {
                    lE.printStackTrace();
                    lError[0] = lE;
                } finally {
                    if (lConn != null) lConn.disconnect();
                }
            }
        });
        // lReqThread is always a Thread, so the else branch runs and the instrumentation helper
        // starts it.
        if (!(lReqThread instanceof Thread)) {
            lReqThread.start();
        } else {
            AsynchronousInstrumentation.threadStart(lReqThread);
        }
        lReqThread.join();

        // An Exception caught in the worker, including the IOException from a timeout, is rethrown
        // here unchanged.
        if (lError[0] != null) throw lError[0];
        return lResult[0];
    }

    /**
     * Trusts only the certificate read from pCertificate, held under alias "ca" in an empty
     * in-memory key store, and only for this one connection. Servers whose chain does not lead to
     * that certificate fail the handshake. Host names are still checked by the current default
     * verifier. The stream is read here but not closed.
     */
    public  String initSSL(final String pURL, final String pReqContent, final InputStream pCertificate) throws  Exception{
        final String[] lResult = new String[1];
        final Exception[] lError = new Exception[1];
        Thread lReqThread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection lConn = null;
                try {
                    URL url = new URL(pURL);
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                    // generateCertificate reads one X.509 certificate, PEM or DER, from the
                    // stream; if the stream holds more than one, only the first is used.
                    Certificate certificate = certificateFactory.generateCertificate(pCertificate);

                    String keyStoreType = KeyStore.getDefaultType();
                    KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                    // load(null, null) initializes an empty store. Without it, setCertificateEntry
                    // throws because the store has not been loaded.
                    keyStore.load(null, null);
                    keyStore.setCertificateEntry("ca", certificate);

                    // 创建信任管理器工厂
                    String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory
                            .getInstance(tmfAlgorithm);
                    trustManagerFactory.init(keyStore);

                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // No key managers are passed, so no client certificate is offered; the null
                    // random argument selects the default source.
                    sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

                    lConn = (HttpsURLConnection) HttpInstrumentation.openConnection(url.openConnection());
                    // The socket factory is set on this connection only, before connect(), so
                    // other HTTPS connections keep their own trust settings.
                    lConn.setSSLSocketFactory(sslContext.getSocketFactory());
                    lConn.setConnectTimeout(3 * 1000);
                    lConn.setUseCaches(false);
                    lConn.setInstanceFollowRedirects(true);
                    lConn.setReadTimeout(3 * 1000);
                    lConn.setDoInput(true);
                    lConn.setDoOutput(true);
                    lConn.setRequestMethod("POST");
                    lConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    lConn.connect();

                    OutputStream os = lConn.getOutputStream();
                    BufferedWriter lWriter = new BufferedWriter(new OutputStreamWriter(os));
                    lWriter.write(pReqContent);
                    lWriter.flush();
                    os.close();
                    lWriter.close();
                    if (HttpURLConnection.HTTP_OK == lConn.getResponseCode()) {
                        InputStream lIs = lConn.getInputStream();
                        BufferedReader lRedear = new BufferedReader(new InputStreamReader(lIs));
                        StringBuffer lBs = new StringBuffer();
                        String lLine;
                        while ((lLine = lRedear.readLine()) != null)
                            lBs.append(lLine);
                        lIs.close();
                        lRedear.close();
                        JSONObject jsonObject = new JSONObject(lBs.toString());
                        lResult[0] = jsonObject instanceof JSONObject?JSONObjectInstrumentation.toString(jsonObject):jsonObject.toString();
                    } else {
                        lResult[0] = lConn.getResponseMessage();
                    }
                } catch (Exception lE) {
                    lE.printStackTrace();
                    lError[0] = lE;
                } finally {
                    if (lConn != null) lConn.disconnect();
                }
            }
        });
        if (!(lReqThread instanceof Thread)) {
            lReqThread.start();
        } else {
            AsynchronousInstrumentation.threadStart(lReqThread);
        }
        lReqThread.join();

        if (lError[0] != null) throw lError[0];
        return lResult[0];
    }


    /**
     * Unlike initSSL, this changes process-wide state. Every HttpsURLConnection created
     * afterwards, including those from requestByPost, takes the socket factory and hostname
     * verifier installed here. Each call builds and installs a new factory.
     */
    public String initSSLALL(final String pURL, final String pReqContent)throws  Exception{
        final String[] lResult = new String[1];
        final Exception[] lError = new Exception[1];
        Thread lReqThread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection lConn = null;
                try {
                    URL url = new URL(pURL);

                    TrustManagerFactory lTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    // A null KeyStore makes the factory use the platform's system trust store, and
                    // the first trust manager it returns is cast to X509TrustManager.
                    lTmf.init((KeyStore) null);
                    final X509TrustManager lDefaultTm = (X509TrustManager) lTmf.getTrustManagers()[0];
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // Every check is delegated to the default trust manager, so the wrapper
                    // accepts exactly the certificates the system store would.
                    sslContext.init(null, new TrustManager[]{new X509TrustManager() {
                        public void checkClientTrusted(X509Certificate[] chain,
                                                       String authType) throws CertificateException {
                            lDefaultTm.checkClientTrusted(chain, authType);
                        }

                        public void checkServerTrusted(X509Certificate[] chain,
                                                       String authType) throws CertificateException {
                            lDefaultTm.checkServerTrusted(chain, authType);
                        }

                        public X509Certificate[] getAcceptedIssuers() {
                            return lDefaultTm.getAcceptedIssuers();
                        }
                    }}, null);
                    HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
                            .getSocketFactory());
                    // The wrapper forwards to sDefaultVerifier, the verifier captured when the
                    // class was loaded, so repeated calls never stack wrappers on top of one
                    // another.
                    HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return sDefaultVerifier.verify(hostname, session);
                        }
                    });
                    // Opened after the defaults are replaced, so this connection picks them up
                    // when it is constructed.
                    lConn = (HttpsURLConnection) HttpInstrumentation.openConnection(url.openConnection());
                    lConn.setConnectTimeout(5 * 1000);
                    lConn.setUseCaches(false);
                    lConn.setInstanceFollowRedirects(true);
                    lConn.setReadTimeout(5 * 1000);
                    lConn.setDoInput(true);
                    lConn.setDoOutput(true);
                    lConn.setRequestMethod("POST");
                    lConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    lConn.connect();

                    OutputStream os = lConn.getOutputStream();
                    BufferedWriter lWriter = new BufferedWriter(new OutputStreamWriter(os));
                    lWriter.write(pReqContent);
                    lWriter.flush();
                    os.close();
                    lWriter.close();

                    lConn.getResponseCode();
                    lConn.getResponseMessage();
                    // The status is read again here; HttpURLConnection caches the response code,
                    // so no second request is made.
                    if (HttpURLConnection.HTTP_OK == lConn.getResponseCode()) {
                        InputStream lIs = lConn.getInputStream();
                        BufferedReader lRedear = new BufferedReader(new InputStreamReader(lIs));
                        StringBuffer lBs = new StringBuffer();
                        String lLine;
                        while ((lLine = lRedear.readLine()) != null)
                            lBs.append(lLine);
                        lIs.close();
                        lRedear.close();
                        JSONObject jsonObject = new JSONObject(lBs.toString());
                        lResult[0] = jsonObject instanceof JSONObject?JSONObjectInstrumentation.toString(jsonObject):jsonObject.toString();
                    } else {
                        lResult[0] = lConn.getResponseMessage();
                    }
                } catch (Exception lE) {
                    lE.printStackTrace();
                    lError[0] = lE;
                } finally {
                    if (lConn != null) lConn.disconnect();
                }
            }
        });
        if (!(lReqThread instanceof Thread)) {
            lReqThread.start();
        } else {
            AsynchronousInstrumentation.threadStart(lReqThread);
        }
        lReqThread.join();

        if (lError[0] != null) throw lError[0];
        return lResult[0];
    }
}
