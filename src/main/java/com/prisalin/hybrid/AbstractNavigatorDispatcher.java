package com.prisalin.hybrid;

import android.app.Activity;

/**
 * h5 navigator.push 的分发器，通过 HybridInit.setNavigatorDispatcher 注入；
 * pushDispatcher 返回 true 表示已自行处理，不再走路由
 */
public abstract class AbstractNavigatorDispatcher {
    public abstract boolean pushDispatcher(String pageAction, String data, Activity activity);
}
