package com.prisalin.ydx5webview.jsbridge.adapter;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * 类描述: h5 公共资源（js、css）拦截适配器
 */
public interface IH5CommonResAdapter {

    /**
     * @param url 资源地址
     * @return true 表示该资源由 {@link #interceptor(WebResourceRequest)} 提供
     */
    boolean isInterceptor(String url);

    /**
     * 提供被拦截的资源
     *
     * @param request 资源请求
     * @return 本地资源响应
     */
    WebResourceResponse interceptor(WebResourceRequest request);
}
