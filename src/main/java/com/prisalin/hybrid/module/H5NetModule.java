/*
 * Lets an h5 page send an http request through H5LocalNetManager. request reads url, method,
 * headers, data and contentType from the JSON args. The reply {code, data} reaches the handler on
 * the main thread through the manager's callback.
 */
package com.prisalin.hybrid.module;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.hybrid.http.H5LocalNetManager;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.util.HashMap;
import java.util.Map;

/**
 * h5 经原生发请求（注册名 http）
 */
public class H5NetModule extends BaseH5Module {

    /**
     * @param args {url, method, headers:{}, data: 对象或文本, contentType}
     * @return 回调 {code: HTTP 状态码（网络失败 -1）, data: 响应文本}
     */
    @JavascriptInterface
    public void request(Object args, final YdCompletionHandler<String> handler) {
        JSONObject json = null;
        try {
            json = JSON.parseObject(String.valueOf(args));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparseable args leave json null, which ends up here as the empty-url error with code
        // -1.
        String url = json == null ? null : json.getString("url");
        if (TextUtils.isEmpty(url)) {
            complete(handler, -1, "url不能为空");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        JSONObject headerJson = json.getJSONObject("headers");
        if (headerJson != null) {
            for (String key : headerJson.keySet()) {
                // Header values are read as text, so a number value 1 becomes "1".
                headers.put(key, headerJson.getString(key));
            }
        }
        Object data = json.get("data");
        // String data is sent unchanged, and an object such as {a:1} is serialised to {"a":1}.
        // Missing data gives a null body, which the manager sends as empty for non-GET methods.
        String body = data == null ? null : (data instanceof String ? (String) data : JSON.toJSONString(data));
        H5LocalNetManager.getInstance().request(url, json.getString("method"), headers, body, json.getString("contentType"),
                new H5LocalNetManager.ResultCallback() {
                    @Override
                    public void onResult(int code, String responseBody) {
                        complete(handler, code, responseBody);
                    }
                });
    }

    /**
     * Wraps the reply as {code, data}; a null handler drops it.
     */
    private static void complete(YdCompletionHandler<String> handler, int code, String data) {
        if (handler == null) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("data", data);
        handler.complete(result.toJSONString());
    }
}
