/*
 * Builds the gateway request envelope and sends it. postJsonAsync fills a RequestPackage from the
 * SDK's shared data, serialises the bean's body to JSON, and may replace it with ciphertext. It
 * then chooses the gateway URL from the environment string and hands the envelope JSON to
 * OkHttpClient. Each HttpRequest remembers its last bean and envelope, so the response side can
 * refer back to them. HttpCaller itself is a singleton that only hands out new HttpRequest
 * objects.
 */
package com.prisalin.yysmsnewsdk.okhttp;

import android.content.Context;

import com.prisalin.yysmsnewsdk.config.NewPlafromConfiguration;
import com.prisalin.yysmsnewsdk.core.YYSmsData;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;
import com.prisalin.yysmsnewsdk.utils.EncryptUtil;
import com.prisalin.yysmsnewsdk.utils.JsonUtils;
import com.prisalin.yysmsnewsdk.utils.LogUtils;
import com.prisalin.yysmsnewsdk.utils.StringUtils;

/**
 * 请求发起者：每个 HttpTask 持有一个 HttpRequest，记住最近一次的请求体和请求报文。
 */
public class HttpCaller {
    /**
     * Created eagerly when the class loads, so getCaller needs no locking.
     */
    private static final HttpCaller CALLER = new HttpCaller();

    private HttpCaller() {
    }

    public static HttpCaller getCaller() {
        return CALLER;
    }

    /**
     * Returns a fresh object on every call, so reqID and the remembered bean and package belong to
     * that request only.
     */
    public HttpRequest newRequest() {
        return new HttpRequest();
    }

    /**
     * 当前环境的网关地址：与 NewPlafromConfiguration 一样按环境串判断，未识别的环境返回空串
     */
    static String getGatewayUrl(String environment) {
        // A null environment gives an empty URL, which postJsonAsync turns into an error callback.
        if (environment == null) {
            return "";
        }
        // "uat" is checked first, so a string containing both "uat" and "pro" resolves to UAT. For
        // example "uat" gives URL_UAT, "prod" gives URL_PRO, and "dev" gives "". Mixed case such
        // as "Uat" matches neither.
        if (environment.contains("uat") || environment.contains("UAT")) {
            return NewPlafromConfiguration.URL_UAT;
        } else if (environment.contains("pro") || environment.contains("PRO")) {
            return NewPlafromConfiguration.URL_PRO;
        }
        return "";
    }

    public static class HttpRequest {
        /** 在途请求数：发出时加一，HttpTask 收到响应时减一 */
        public int reqID;
        private YYSmsRequestBean requestBean;
        private RequestPackage requestPackage;

        public YYSmsRequestBean getRequestBean() {
            return requestBean;
        }

        public RequestPackage getRequestPackage() {
            return requestPackage;
        }

        /**
         * 组装网关报文并以 JSON 提交。needEncry 要求加密：加密库初始化成功且加密结果非空时 body 为密文（isCipher=true），
         * 否则 body 按明文提交（isCipher=false）。
         */
        public void postJsonAsync(String action, YYSmsRequestBean requestBean, boolean needEncry, OkHttpClient.ResultCallback<String> callback) {
            // The bean is stored before any check that can stop the request, so getRequestBean is
            // set even when nothing is sent.
            this.requestBean = requestBean;
            requestBean.setAction(action);
            // Incremented before the URL check.
            reqID++;
            YYSmsData data = YYSmsSdk.getInstance().getYySmsData();
            String appId = NewPlafromConfiguration.getNewPlaFromAppId();
            RequestPackage pkg = new RequestPackage();
            pkg.setAction(action);
            pkg.setAppid(appId);
            pkg.setVersion(data.getAppVersion());
            pkg.setToken(data.getToken());
            pkg.setUser(data.getUser());
            pkg.setCompany(data.getCompany());
            pkg.setMobile(data.getMobile());
            // The request time is sent as epoch milliseconds in text form.
            pkg.setReq_time(String.valueOf(System.currentTimeMillis()));
            String body = JsonUtils.objectToJson(requestBean.getBody());
            boolean security = false;
            // Encryption needs both needEncry and a ready encryption library. If the ciphertext is
            // null or blank, the body stays plaintext, so needEncry true can still send plaintext
            // marked "false".
            if (needEncry && YYSmsSdk.getInstance().isEncryptReady()) {
                Context context = data.getContext();
                String cipher = EncryptUtil.encryptNewPlatforms(context, body, appId);
                if (!StringUtils.isEmpty(cipher)) {
                    body = cipher;
                    security = true;
                }
            }
            pkg.setNeedSecurity(security);
            // isCipher carries the same flag as text, "true" or "false".
            pkg.setIsCipher(String.valueOf(security));
            pkg.setBody(body);
            this.requestPackage = pkg;
            // The URL is chosen after the envelope is built, so getRequestPackage returns the full
            // envelope even when nothing is sent.
            String url = getGatewayUrl(data.getEnvironment());
            if (StringUtils.isEmpty(url)) {
                // 未初始化（没有环境）时不发请求，按网络错误回调
                callback.onError(null, new IllegalStateException("YYSmsSdk not initialised: no environment"));
                return;
            }
            String json = JsonUtils.objectToJson(pkg);
            LogUtils.i("YY_TAG", "request：" + url + " " + action);
            OkHttpClient.getInstance().postJsonAsync(url, json, callback);
        }
    }
}
