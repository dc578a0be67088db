/*
 * Single-method hook that returns the request to send, possibly rebuilt.
 */
package com.prisalin.hybrid.http.interceptor;

import okhttp3.Request;

/**
 * h5 经原生发出的请求在发送前的处理（如补充页面 cookie）
 */
public interface H5LocalNetInterceptor {
    Request intercept(Request request);
}
