package com.prisalin.hybrid.callback;

/**
 * 页面开始加载的回调
 */
public interface H5LoadCallback {
    /**
     * @param url 实际加载的地址
     */
    void onLoad(String url);
}
