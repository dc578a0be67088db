package com.prisalin.ydx5webview.jsbridge;

import android.content.Context;
import android.content.Intent;

import com.prisalin.log.LogUtils;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 类描述: 一个 h5 页面的 sdk 实例
 * <p>
 * Holds the page's context, its web view (set by {@link YdWebView#setH5SdkInstance}) and the
 * module instances the page has used, keyed by namespace. The host forwards its lifecycle here
 * and each cached module receives onActivityCreate, onActivityResult and onActivityDestroy.
 */
public class H5SdkInstance {

    private Context mContext;

    private YdWebView mWebView;

    /**
     * namespace → module instance. Filled lazily from YdH5ModuleManager on the first call to a
     * namespace; a host may also put a ready-made module here (MoreFragment does for
     * "dzg_inhand"), which then takes precedence over the registered class.
     */
    private final Map<String, BaseH5Module> mH5ModuleCache = new ConcurrentHashMap<>();

    /**
     * True between onActivityCreate and onActivityDestroy. A module built in that window gets
     * onActivityCreate right away, so it is paired with the onActivityDestroy it will receive.
     */
    private volatile boolean mCreated = false;

    public H5SdkInstance(Context context) {
        mContext = context;
        if (context != null) {
            YdH5SdkManager.getInstance().putPageCache(context.hashCode(), this);
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 替换 context，页面销毁后传入 application context 以免泄露页面
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * @return 承载此页面的 webview，未绑定时为 null
     */
    public YdWebView getWebView() {
        return mWebView;
    }

    void setWebView(YdWebView webView) {
        mWebView = webView;
    }

    /**
     * @return 模块缓存，key 为 namespace
     */
    public Map<String, BaseH5Module> getH5ModuleCache() {
        return mH5ModuleCache;
    }

    /**
     * Returns this page's module for namespace, building it from the class registered with
     * YdH5ModuleManager on first use.
     *
     * @return null when nothing is cached or registered under namespace, or the class cannot be
     * built
     */
    synchronized BaseH5Module getModule(String namespace) {
        BaseH5Module module = mH5ModuleCache.get(namespace);
        if (module == null) {
            Class<? extends BaseH5Module> moduleClass = YdH5ModuleManager.getInstance().getJsApi(namespace);
            if (moduleClass == null) {
                return null;
            }
            try {
                module = moduleClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                LogUtils.getInstance().e("H5", "module " + namespace + " create error:" + e);
                return null;
            }
            module.attach(this);
            mH5ModuleCache.put(namespace, module);
            if (mCreated) {
                module.onActivityCreate();
            }
        } else if (module.getH5SdkInstance() != this) {
            // A module the host put into the cache itself is bound here on first use.
            module.attach(this);
        }
        return module;
    }

    private List<BaseH5Module> modules() {
        return new ArrayList<>(mH5ModuleCache.values());
    }

    public void onActivityCreate() {
        mCreated = true;
        for (BaseH5Module module : modules()) {
            module.attach(this);
            module.onActivityCreate();
        }
    }

    /**
     * No module of this app reacts to start, resume, pause or stop; these are kept so every host
     * forwards the full lifecycle in one shape.
     */
    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseH5Module module : modules()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * No module of this app requests permissions through the page; the result is only logged.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.getInstance().i("H5", "onRequestPermissionsResult requestCode:" + requestCode);
    }

    /**
     * Every cached module receives onActivityDestroy and the cache is emptied, so a later call
     * from the page builds fresh modules.
     */
    public void onActivityDestroy() {
        mCreated = false;
        for (BaseH5Module module : modules()) {
            try {
                module.onActivityDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mH5ModuleCache.clear();
    }
}
