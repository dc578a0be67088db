package com.prisalin.ydx5webview.jsbridge.adapter;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * 类描述: h5 项目内图片（url 含 y-image）加载适配器
 */
public interface IH5ImgLoaderAdapter {

    /**
     * 加载图片资源
     *
     * @param request 资源请求
     * @return 图片响应，null 表示交还 webview 自行加载
     */
    WebResourceResponse loadRes(WebResourceRequest request);
}
