/*
 * Turns a URL, action or module name into either an online URL or a local-server URL, and loads it
 * into one YdWebView. Each entry point asks Hybrid to resolve its input through a
 * HybridlResCallback. An isOnline result loads the returned URL; otherwise loadLocal builds a
 * local-server URL from the module name and version. loadH5Page is the common end point: it syncs
 * the options map as cookies for the URL's host, exposes the map to the page as JSON, starts the
 * load, and then fires the before-load and load callbacks. A missing module or version shows an
 * error layout and requests the config again.
 */
package com.prisalin.hybrid.extend;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.prisalin.configuration.YdConfigManage;
import com.prisalin.hybrid.Hybrid;
import com.prisalin.hybrid.HybridInit;
import com.prisalin.hybrid.R;
import com.prisalin.hybrid.callback.H5LoadCallback;
import com.prisalin.hybrid.callback.H5LoadContact;
import com.prisalin.hybrid.callback.HybridlResCallback;
import com.prisalin.hybrid.callback.IBeforeLoadCallback;
import com.prisalin.hybrid.module.NavigatorInfoInterface;
import com.prisalin.hybrid.utils.LocalServerUtil;
import com.prisalin.log.LogUtils;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认的webview 加载实现类
 */
public class H5LoadImpl implements H5LoadContact {

    /**
     * Used for Hybrid lookups and for creating the cookie sync manager; mYdWebView is the target
     * of every load.
     */
    private Context mContext;
    private YdWebView mYdWebView;

    public H5LoadImpl(Context context, YdWebView ydWebView) {
        mContext = context;
        mYdWebView = ydWebView;
    }

    /**
     * An empty url is ignored. A router url is treated as a module name when the global
     * loadIgnoreRouter flag is on, and as an action otherwise; any other url goes through
     * getMixUrl.
     */
    @Override
    public void loadDirectPushWithBefore(String url, boolean isActionRouter, Map<String, Object> optionsMap,
                                         H5LoadCallback h5LoadCallback, IBeforeLoadCallback iBeforeLoadCallback) {
        if (!TextUtils.isEmpty(url)) {
            if (isActionRouter) {
                if (HybridInit.getInstance().isLoadIgnoreRouter()) {
                    loadModuleWithBefore(url, optionsMap, h5LoadCallback, iBeforeLoadCallback);
                    return;
                }
                loadH5ByAction(url, optionsMap, h5LoadCallback, iBeforeLoadCallback);
            } else {
                loadH5(url, optionsMap, h5LoadCallback, iBeforeLoadCallback);
            }
        }
    }

    /**
     * 加载某个模块首页
     */
    @Override
    public void loadModuleWithBefore(String moduleName, final Map<String, Object> optionsMap, final H5LoadCallback h5LoadCallback, final IBeforeLoadCallback iBeforeLoadCallback) {
        // Failures while starting the lookup are logged, not rethrown, so callbacks never learn of
        // them.
        try {
            if (TextUtils.isEmpty(moduleName)) {
                return;
            }
            Hybrid.getInstance(mContext).getMixUrlByModuleName(moduleName, new HybridlResCallback() {

                @Override
                public void onResultListener(String url, String name, String version, boolean isOnline) {
                    LogUtils.getInstance().e("loadModuleWithBefore getMixUrlByModuleName:" + url + " isOnline:" + isOnline + " moduleName:" + name + " version:" + version);
                    if (isOnline) {
                        loadH5Page(mYdWebView, url, optionsMap, h5LoadCallback, iBeforeLoadCallback);
                    } else {
                        loadLocal(name, version, optionsMap, h5LoadCallback, iBeforeLoadCallback);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().e("loadModuleWithBefore error:" + e.getMessage());
        }
    }

    @Override
    public void loadRouterPushWithBefore(String url, final Map<String, Object> optionsMap, final H5LoadCallback h5LoadCallback, final IBeforeLoadCallback iBeforeLoadCallback) {
        if (!TextUtils.isEmpty(url)) {
            // A substring match anywhere in the text, not only as a scheme. For example,
            // "page/http.html" is also loaded directly.
            if (url.contains("https") || url.contains("http")) {
                loadH5Page(mYdWebView, url, optionsMap, h5LoadCallback, iBeforeLoadCallback);
            } else {
                // Anything else is treated as an html name and resolved by Hybrid, possibly to a
                // local module.
                Hybrid.getInstance(mContext).getLocalUrlByHtml(url, new HybridlResCallback() {
                    @Override
                    public void onResultListener(String url, String name, String version, boolean isOnline) {

                        LogUtils.getInstance().e("loadRouterPushWithBefore getLocalUrlByHtml:" + url + " isOnline:" + isOnline + " moduleName:" + name + " version:" + version);
                        if (isOnline) {
                            loadH5Page(mYdWebView, url, optionsMap, h5LoadCallback, iBeforeLoadCallback);
                        } else {
                            loadLocal(name, version, optionsMap, h5LoadCallback, iBeforeLoadCallback);
                        }
                    }
                });
            }
        }
    }

    public void loadLocal(String moduleName, String version, Map<String, Object> optionsMap, H5LoadCallback h5LoadCallback, IBeforeLoadCallback iBeforeLoadCallback) {
        // With no module name or version nothing is loaded and no callback fires. An error view
        // fills the WebView, since -1 is MATCH_PARENT, and a config pull is started so later loads
        // may resolve.
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(version)) {
            reloadConfig();
            LayoutInflater mInflater = LayoutInflater.from(mYdWebView.getContext());
            // Inflated without attaching so it can be added below with explicit full-size layout
            // params.
            View view = XMLParseInstrumentation.inflate(mInflater, R.layout.h5_config_error, mYdWebView, false);
            mYdWebView.addView(view, -1, -1);
            return;
        }
        String localServer = LocalServerUtil.getLocalServerUrl(moduleName, version);
        LogUtils.getInstance().e("loadLocal localServer:" + localServer);
        loadH5Page(mYdWebView, localServer, optionsMap, h5LoadCallback, iBeforeLoadCallback);
    }

    /**
     * 主动去重新拉取配置信息
     */
    private void reloadConfig() {
        // Empty params and a null callback, so the result of the pull is not observed here.
        HashMap<String, Object> params = new HashMap<>();
        YdConfigManage.getInstance().pullConfig(params, null);
    }

    public void loadH5Page(YdWebView ydWebView, String url, Map<String, Object> map, H5LoadCallback h5LoadCallback, IBeforeLoadCallback iBeforeLoadCallback) {
        // With no WebView nothing is loaded and neither callback is called.
        if (ydWebView == null) {
            return;
        }
        //cookie同步到webview
        if (!TextUtils.isEmpty(url) && map != null) {
            Uri uri = Uri.parse(url);
            String domain = uri.getHost();
            if (!TextUtils.isEmpty(domain)) {
                syncCookie(domain, map);
            }
        }
        // The whole options map is serialized and registered under the name navigatorInfo, so page
        // scripts see the same data the cookies came from.
        NavigatorInfoInterface navigatorInfoInterface = new NavigatorInfoInterface(FastJsonInstrumentation.toJSONString(map));
        ydWebView.addJavascriptInterface(navigatorInfoInterface, "navigatorInfo");
        LogUtils.getInstance().i("loadH5Page url:" + url);
        ydWebView.loadUrl(url);
        // Reported to the analytics hook after the load has been issued, with the same url.
        JSHookAop.loadUrl(ydWebView, url);
        // Both callbacks run after loadUrl has been called: beforeLoad first, then onLoad.
        if (iBeforeLoadCallback != null) {
            iBeforeLoadCallback.beforeLoad(url, map);
        }
        if (h5LoadCallback != null) {
            h5LoadCallback.onLoad(url);
        }
    }

    /**
     * 同步cookie信息
     */
    @Deprecated
    public void syncCookie(String domain, Map<String, Object> netHeader) {
        // removeAllCookie clears cookies for every domain, not only this one, before the new ones
        // are written.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //删除旧的所有的cookie
        cookieManager.removeAllCookie();
        for (Map.Entry<String, Object> entry : netHeader.entrySet()) {
            // Each entry is written as entry.toString(), which for the standard JDK maps is
            // "key=value", the form setCookie accepts.
            cookieManager.setCookie(domain, entry.toString());
        }
        //同步cookie
        CookieSyncManager.getInstance().sync();
    }


    /**
     * 根据aciton 打开
     *
     * @param action           action
     * @param mNavigatorParams 路由参数 navigatorParams
     * @param h5LoadCallback   加载回调
     */
    private void loadH5ByAction(String action, final Map<String, Object> mNavigatorParams, final H5LoadCallback h5LoadCallback, final IBeforeLoadCallback iBeforeLoadCallback) {
        // Same flow as loadModuleWithBefore, but the URL is resolved from an action.
        try {
            if (TextUtils.isEmpty(action)) {
                return;
            }
            Hybrid.getInstance(mContext).getMixUrlByAction(action, new HybridlResCallback() {

                @Override
                public void onResultListener(String url, String moduleName, String version, boolean isOnline) {
                    LogUtils.getInstance().e("loadH5ByAction getMixUrl:" + url + " isOnline:" + isOnline + " moduleName:" + moduleName + " version:" + version);
                    if (isOnline) {
                        loadH5Page(mYdWebView, url, mNavigatorParams, h5LoadCallback, iBeforeLoadCallback);
                    } else {
                        loadLocal(moduleName, version, mNavigatorParams, h5LoadCallback, iBeforeLoadCallback);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().e("loadH5ByAction error:" + e.getMessage());
        }
    }

    /**
     * 打开h5业务
     *
     * @param url                  url
     * @param mNavigatorParams     路由参数 navigatorParams
     * @param mH5LoadCallback      加载回调
     * @param iBeforeLoadCallback  加载之前url回调
     */
    public void loadH5(String url, final Map<String, Object> mNavigatorParams, final H5LoadCallback mH5LoadCallback, final IBeforeLoadCallback iBeforeLoadCallback) {
        try {
            // Unlike the other entry points, this one passes the application context to Hybrid.
            Hybrid.getInstance(mContext.getApplicationContext()).getMixUrl(url, new HybridlResCallback() {

                @Override
                public void onResultListener(String url, String moduleName, String version, boolean isOnline) {
                    LogUtils.getInstance().e("loadH5 getMixUrl:" + url + " isOnline:" + isOnline + " moduleName:" + moduleName + " version:" + version);
                    if (isOnline) {
                        loadH5Page(mYdWebView, url, mNavigatorParams, mH5LoadCallback, iBeforeLoadCallback);
                    } else {
                        loadLocal(moduleName, version, mNavigatorParams, mH5LoadCallback, iBeforeLoadCallback);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().e("loadH5 error:" + e.getMessage());
        }

    }
}
