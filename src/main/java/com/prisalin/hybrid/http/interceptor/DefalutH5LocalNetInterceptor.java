/*
 * Adds the webview's stored cookies for the request url as a Cookie header. It skips this when the
 * request already carries a non-empty Cookie header or when no cookie is found.
 */
package com.prisalin.hybrid.http.interceptor;

import android.text.TextUtils;

import com.tencent.smtt.sdk.CookieManager;

import okhttp3.Request;

/**
 * 默认拦截：请求没有带 Cookie 时，带上 webview 中该地址的 cookie（与页面同一登录态）
 */
public class DefalutH5LocalNetInterceptor implements H5LocalNetInterceptor {

    @Override
    public Request intercept(Request request) {
        if (!TextUtils.isEmpty(request.header("Cookie"))) {
            return request;
        }
        String cookie = null;
        // Cookie lookup errors are printed and treated as no cookie, which leaves the request
        // unchanged.
        try {
            cookie = CookieManager.getInstance().getCookie(request.url().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(cookie)) {
            return request;
        }
        // 页面的 cookie 值可含中文（如菜单名），按原样发出
        return request.newBuilder().headers(request.headers().newBuilder().addUnsafeNonAscii("Cookie", cookie).build()).build();
    }
}
