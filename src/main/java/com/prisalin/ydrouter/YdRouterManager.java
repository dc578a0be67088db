/*
 * Lazily created singleton that routes page jumps. It maps each route type ("native", "h5",
 * "weex", "rn") to an ITypeHandler and forwards push, pushJs, pushRn and pop to one RouterOperate.
 * configCache, a key-to-JSONObject map, is rebuilt from the router/pages config at init and again
 * whenever onConfigKeyEvent delivers a new value. init needs YdLocalConfigManage to be initialized
 * first; it then fetches the config and starts ARouter.
 */
package com.prisalin.ydrouter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.configuration.ConfigCenterHelper;
import com.prisalin.configuration.registerlibrary.MultiLevelRegister;
import com.prisalin.configuration.registerlibrary.RegisterManager;
import com.prisalin.localconfig.YdLocalConfigManage;
import com.prisalin.log.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  本类的主要功能 ：
 *  1.路由分发类
 *  2.每种类型的路由使用策略模式去维护
 */
public class YdRouterManager {
    private static final String TAG = "YdRouter";
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed router.
     */
    private static volatile YdRouterManager instance;
    /**
     * Holds route configs by key. setCache swaps in a whole new map instead of editing this one,
     * and getActionContent reads it.
     */
    public Map<String, JSONObject> configCache = new HashMap<>();

    private Map<String, ITypeHandler> mRouterTypeHandlers;
    private RouterOperate routerOperate;
    /**
     * Set by the first init that passes the config checks; later calls return early without
     * fetching the config or running ARouter.init again.
     */
    private AtomicBoolean isInit;

    private YdRouterManager() {
        isInit = new AtomicBoolean(false);
        mRouterTypeHandlers = new HashMap<>();
        routerOperate = new RouterOperate(); 
        mRouterTypeHandlers.put("native", new NativeTypeHandler());
        mRouterTypeHandlers.put("h5", new H5TypeHandler());
        mRouterTypeHandlers.put("weex", new WeexTypeHandler());
        mRouterTypeHandlers.put("rn", new RnTypeHandler());
        try {
            // A registration failure is only logged, so construction still completes with the
            // built-in handlers.
            RegisterManager.getInstance().register(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception:" + e.toString());
        }
    }

    public Application getApplication() {
        return YdLocalConfigManage.getInstance().getApplication();
    }

    public static YdRouterManager getInstance() {
        if (instance == null) {
            synchronized (YdRouterManager.class) {
                if (instance == null) {
                    instance = new YdRouterManager();
                }
            }
        }
        return instance;
    }

    public Map<String, ITypeHandler> getRouterTypeHandlers() {
        return mRouterTypeHandlers;
    }

    public void registerTypeHandler(String type, ITypeHandler handler) {
        ITypeHandler typeHandler = mRouterTypeHandlers.get(type);
        // A duplicate type is only logged; the new handler still replaces the old one, so the last
        // registration wins.
        if (typeHandler != null) {
            Log.e(TAG, "overlay router type :" + type + " has registered impl is " + typeHandler.getClass().getSimpleName());
        }
        mRouterTypeHandlers.put(type, handler);
    }

    /**
     * 初始化Router
     */
    public YdRouterManager init() {
        // Returns null instead of this when local config is not ready, so callers must check the
        // result before chaining. isInit stays false, so a later call can retry.
        if (!YdLocalConfigManage.getInstance().isInit() || getApplication() == null) {
            LogUtils.getInstance().e("PrisaLin router init failed,Please initialize YdLocalConfig first!");
            return null;
        }
        if (isInit.get()) {
            return this;
        }
        // Set before the work below, so a repeated call made during initialization returns early.
        isInit.set(true);

        initRouterConfig(); //初始化配置
        //初始化ARouter的加载
        ARouter.init(getApplication());
        return this;
    }

    /**
     * 路由跳转
     */
    public boolean push(Context context, String pageAction, String params, int requestCode) {
        return routerOperate.push(context, pageAction, params, requestCode);
    }

    /**
     * 路由跳转
     */
    public boolean push(Context context, String pageAction, String params) {
        return routerOperate.push(context, pageAction, params, 0);
    }

    /**
     * 路由跳转 : Js入口 Url跳转
     */
    public boolean pushJs(Context context, String type, String url, String navigatorInfo, int requestCode) {
        return routerOperate.pushJs(context, type, url, navigatorInfo, requestCode);
    }

    /**
     * 路由跳转 : RN
     */
    public boolean pushRn(Context context, String url, String pageTitle, String navigatorInfo, String params, int requestCode) {
        // Goes to the six-argument RouterOperate.pushJs, which also takes a page title and params.
        return routerOperate.pushJs(context, url, pageTitle, navigatorInfo, params, requestCode);
    }

    /**
     * 路由页面关闭
     */
    public void pop(Activity activity, String params, int resultCode) {
        routerOperate.pop(activity, params, resultCode);
    }

    /**
     * 保存 router 配置
     */
    public void saveRouterConfig(String config) {
        routerOperate.saveRouterConfig(config);

    }

    /**
     * 初始化Router并获取配置数据
     */
    public void initRouterConfig() {
        // Asynchronously requests the "pages" sub-key of "router". Only a non-empty result reaches
        // setCache; an empty result or onFail leaves the previous cache as it was.
        ConfigCenterHelper.getInstance().getConfig("router", new ConfigCenterHelper.ConfigListener() {
            @Override
            public void onSuccess(String mConfig) {

                if (TextUtils.isEmpty(mConfig)) {
                    return;
                }
                LogUtils.getInstance().i("gx--获取初始化router成功", "mConfig:" + mConfig);
                setCache(mConfig);
            }

            @Override
            public void onFail(String failMsg) {
                LogUtils.getInstance().i("gx--初始化router失败", "failMsg:" + failMsg);
            }
        }, "pages");
    }

    /**
     * Bound to the same router/pages keys that initRouterConfig requests, so updates go through
     * setCache just like the first fetch.
     */
    @MultiLevelRegister(MainKey = "router", MultiLevelKey = "pages")
    public void onConfigKeyEvent(String mainKey, List<String> keys, String registerValue) {
        LogUtils.getInstance().i("gx--节点变化", "mainKey:" + mainKey + "  registerValue: " + registerValue);
        setCache(registerValue);
    }

    /**
     * 设置缓存
     */
    private void setCache(String config) {
        if (!TextUtils.isEmpty(config)) {
            // A blank update is ignored so existing routes stay. Otherwise the map RouterOperate
            // builds from the config replaces the whole cache.
            configCache = routerOperate.getConfigCache(config);
        }
    }

    /**
     * 关键字查询相应的配置
     */
    public JSONObject getActionContent(String key) {
        JSONObject jsonObject = null;
        if (TextUtils.isEmpty(key)) {
            LogUtils.getInstance().i("参数不能为空");
            return null;
        }
        try {
            // An empty key, a key missing from the cache and any exception during lookup all give
            // null.
            if (!getInstance().configCache.containsKey(key)) {
                LogUtils.getInstance().i("配置文件中未找到 " + key + " 参数");
                return null;
            }
            jsonObject = getInstance().configCache.get(key);
        } catch (Exception e) {
            jsonObject = null;
        }
        return jsonObject;
    }

    public interface RouterHandler {
        void onSuccess(String mConfig);

        void onFail(String failMsg);
    }


}
