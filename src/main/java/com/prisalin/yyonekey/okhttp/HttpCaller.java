/*
 * Hands out HttpRequest objects from one shared caller. Each request serialises a request bean to
 * JSON and passes it to the OkHttpClient singleton, whose callback receives the outcome. A request
 * keeps the last bean it sent, so getRequestBean reflects the most recent postJsonAsync call on
 * that request.
 */
package com.prisalin.yyonekey.okhttp;

import com.prisalin.yyonekey.okhttp.base.YYSmsRequestBean;
import com.prisalin.yyonekey.utils.JsonUtils;
import com.prisalin.yyonekey.utils.LogUtils;

/**
 * 请求发起者：每个 HttpTask 持有一个 HttpRequest，记住最近一次的请求体。
 */
public class HttpCaller {
    private static final HttpCaller CALLER = new HttpCaller();

    private HttpCaller() {
    }

    public static HttpCaller getCaller() {
        return CALLER;
    }

    public HttpRequest newRequest() {
        return new HttpRequest();
    }

    public static class HttpRequest {
        /** 在途请求数：发出时加一，HttpTask 收到响应时减一 */
        public int reqID;
        private YYSmsRequestBean requestBean;

        public YYSmsRequestBean getRequestBean() {
            return requestBean;
        }

        /**
         * 以 JSON 提交 requestBean。rsa 要求报文加密：本 SDK 没有随带加密库，报文按明文提交。
         */
        public void postJsonAsync(String url, YYSmsRequestBean requestBean, boolean rsa, OkHttpClient.ResultCallback<String> callback) {
            this.requestBean = requestBean;
            // Incremented before sending, so the count already includes this request by the time
            // the callback runs.
            reqID++;
            String json = JsonUtils.objectToJson(requestBean);
            LogUtils.i("YY_ONE_KEY", "request：" + url);
            OkHttpClient.getInstance().postJsonAsync(url, json, callback);
        }
    }
}
