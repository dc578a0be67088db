package com.prisalin.ydx5webview.jsbridge.net;

/**
 * 类描述: h5 网络代理基类，由宿主实现后通过 YdH5SdkManager.setH5Net 注入
 */
public abstract class AbstractH5Net {
}
