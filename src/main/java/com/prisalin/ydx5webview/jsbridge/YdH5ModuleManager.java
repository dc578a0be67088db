/*
 * Keeps a single shared registry that maps a namespace string to a BaseH5Module subclass, so a JS
 * bridge can find which module class serves a namespace. Registration and removal throw
 * NullPointerException for a null class or an empty namespace, while lookup returns null for them.
 * Classes rather than instances are stored, leaving creation to whoever calls getJsApi.
 */
package com.prisalin.ydx5webview.jsbridge;

import android.text.TextUtils;

import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述: html 5 js 模块注册与管理
 */
public class YdH5ModuleManager {
    private static YdH5ModuleManager instance;

    private Map<String, Class<? extends BaseH5Module>> jsApiCache;

    private YdH5ModuleManager() {
        jsApiCache = new HashMap<>();
    }

    /**
     * Creates the instance lazily. The second null check inside the lock keeps two threads that
     * both saw null from each creating one.
     */
    public static YdH5ModuleManager getInstance() {
        if (instance == null) {
            synchronized (YdH5ModuleManager.class) {
                if (instance == null) {
                    instance = new YdH5ModuleManager();
                }
            }
        }

        return instance;
    }

    /**
     * 添加Module
     *
     * @param module    BaseH5Module子类
     * @param namespace 空间名
     */
    public void registerModule(Class<? extends BaseH5Module> module, String namespace) {
        if (module == null || TextUtils.isEmpty(namespace)) {
            throw new NullPointerException("moduleClass or namespace不能为null");
        }

        try {
            if (jsApiCache != null) {
                // Registering again under the same namespace replaces the earlier class.
                jsApiCache.put(namespace, module);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除Module
     *
     * @param namespace 空间名
     */
    public void removeJavascriptObject(String namespace) {
        if (TextUtils.isEmpty(namespace)) {
            throw new NullPointerException("object or namespace不能为null");
        }

        try {
            if (jsApiCache != null) {
                jsApiCache.remove(namespace);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Module
     *
     * @param namespace 空间名
     * @return Module的class
     */
    public Class<? extends BaseH5Module> getJsApi(String namespace) {
        if (TextUtils.isEmpty(namespace)) {
            return null;
        }
        try {
            if (jsApiCache != null) {
                return jsApiCache.get(namespace);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Map<String, Class<? extends BaseH5Module>> getJsApiCache() {
        // Returns the live map, so changes made through it affect later lookups and registrations.
        return jsApiCache;
    }
}
