package com.prisalin.tinyappsdk.router;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 路由分发
 */
public interface INavigatorDispatcher {

    /**
     * 跳转调度
     */
    boolean pushDispatcher(JSONObject params, Context context);
}
