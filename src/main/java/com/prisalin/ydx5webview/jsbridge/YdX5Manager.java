package com.prisalin.ydx5webview.jsbridge;

import com.prisalin.log.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 类描述: 浏览器内核初始化
 * <p>
 * Called once from application start-up (HybridInit, FeedBackSDK); later calls do nothing. The
 * kernel behind com.tencent.smtt.sdk.WebView in this build is the system WebView, which needs no
 * download or preload, so init only records that the container is ready.
 */
public class YdX5Manager {

    private static final AtomicBoolean sInit = new AtomicBoolean(false);

    private YdX5Manager() {
    }

    /**
     * 注册内核
     */
    public static void init() {
        if (sInit.compareAndSet(false, true)) {
            LogUtils.getInstance().i("H5", "YdX5Manager init: system webview kernel");
        }
    }
}
