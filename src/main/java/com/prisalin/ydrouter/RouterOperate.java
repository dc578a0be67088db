/*
 * Turns a page action, or a direct type and URL, into a call on the type handler registered in
 * YdRouterManager. push looks the action up in the cached page config, while the two pushJs
 * entries skip the config; all three end in dispatch. pop returns a result to the previous page,
 * and saveRouterConfig merges parsed config text into the manager's cache.
 */
package com.prisalin.ydrouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由操作：按页面配置（pageAction -> {"type":..,"js":..,"target":..}）找到类型处理器并跳转
 */
class RouterOperate {
    private static final String TAG = "YdRouter";

    /**
     * 页面标识跳转：在配置中找到页面，再按其类型分发
     */
    boolean push(Context context, String pageAction, String params, int requestCode) {
        if (context == null || TextUtils.isEmpty(pageAction)) {
            return false;
        }
        JSONObject config = YdRouterManager.getInstance().getActionContent(pageAction);
        if (config == null) {
            // 未配置的页面按原生路径处理（如 "/chqapp/Home"）
            if (pageAction.startsWith("/")) {
                // An unknown action that looks like a route path, such as "/chqapp/Home", is
                // opened as a native page with no target.
                return dispatch(context, "native", pageAction, null, params, requestCode);
            }
            Log.e(TAG, "page not configured: " + pageAction);
            return false;
        }
        String type = config.getString("type");
        if (TextUtils.isEmpty(type)) {
            // A config entry without a type is treated as weex.
            type = "weex";
        }
        // The address comes from js, falling back to url; the container comes from target, falling
        // back to android.
        String url = config.getString("js");
        if (TextUtils.isEmpty(url)) {
            url = config.getString("url");
        }
        String target = config.getString("target");
        if (TextUtils.isEmpty(target)) {
            target = config.getString("android");
        }
        return dispatch(context, type, url, target, params, requestCode);
    }

    /**
     * Js入口：直接按类型打开 url
     */
    boolean pushJs(Context context, String type, String url, String navigatorInfo, int requestCode) {
        return dispatch(context, type, url, null, navigatorInfo, requestCode);
    }

    /**
     * RN入口：pageTitle 为容器，params 合并进 navigatorInfo 的 "params"
     */
    boolean pushJs(Context context, String url, String pageTitle, String navigatorInfo, String params, int requestCode) {
        String info = navigatorInfo;
        if (!TextUtils.isEmpty(params)) {
            JSONObject navigator;
            try {
                // With navigatorInfo {"a":1} and params "x", the result is {"a":1,"params":"x"}.
                // Unparseable navigatorInfo is replaced by an object holding only params.
                navigator = TextUtils.isEmpty(navigatorInfo) ? new JSONObject() : JSON.parseObject(navigatorInfo);
            } catch (Exception e) {
                navigator = new JSONObject();
            }
            navigator.put("params", params);
            info = navigator.toJSONString();
        }
        // Empty params leave navigatorInfo unchanged, and pageTitle is passed as the RN container.
        return dispatch(context, "rn", url, pageTitle, info, requestCode);
    }

    private boolean dispatch(Context context, String type, String url, String target, String navigatorInfo, int requestCode) {
        // Type and url must be non-empty; target may be empty and is left to the handler.
        if (context == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(url)) {
            return false;
        }
        ITypeHandler handler = YdRouterManager.getInstance().getRouterTypeHandlers().get(type);
        if (handler == null) {
            Log.e(TAG, "no handler for router type: " + type);
            return false;
        }
        Log.i(TAG, "push type=" + type + " url=" + url + " target=" + target);
        return handler.push(context, url, target, navigatorInfo, requestCode);
    }

    /**
     * 关闭页面并把 params（回传参数）带回上一页
     */
    void pop(Activity activity, String params, int resultCode) {
        if (activity == null) {
            return;
        }
        Intent data = new Intent();
        if (params != null) {
            data.putExtra("params", params);
        }
        // setResult must come before finish for the previous page to receive resultCode and the
        // params extra.
        activity.setResult(resultCode, data);
        activity.finish();
    }

    /**
     * 合并页面配置到缓存
     */
    void saveRouterConfig(String config) {
        Map<String, JSONObject> map = getConfigCache(config);
        if (map.isEmpty()) {
            return;
        }
        // A new map is filled with the old entries and then the new ones, so a repeated action
        // takes its new config and the old map is never changed.
        Map<String, JSONObject> cache = new HashMap<>();
        if (YdRouterManager.getInstance().configCache != null) {
            cache.putAll(YdRouterManager.getInstance().configCache);
        }
        cache.putAll(map);
        YdRouterManager.getInstance().configCache = cache;
    }

    /**
     * 解析配置文本：{"action":{"type":"weex","js":"..."}}；非对象的值忽略
     */
    Map<String, JSONObject> getConfigCache(String config) {
        Map<String, JSONObject> map = new HashMap<>();
        if (TextUtils.isEmpty(config)) {
            return map;
        }
        try {
            JSONObject pages = JSON.parseObject(config);
            for (String key : pages.keySet()) {
                Object value = pages.get(key);
                if (value instanceof JSONObject) {
                    map.put(key, (JSONObject) value);
                }
            }
        } catch (Exception e) {
            // Parse failures are logged, and the entries collected up to that point are returned.
            Log.e(TAG, "router config parse failed: " + e);
        }
        return map;
    }
}
