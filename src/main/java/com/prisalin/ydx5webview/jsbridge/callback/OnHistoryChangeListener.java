package com.prisalin.ydx5webview.jsbridge.callback;

import com.tencent.smtt.sdk.WebView;

/**
 * 类描述: webview 历史记录改变回调
 */
public interface OnHistoryChangeListener {

    /**
     * @param webView  发生变化的webview
     * @param url      新的历史记录url
     * @param isReload 是否为刷新
     */
    void onHistoryChanged(WebView webView, String url, boolean isReload);
}
