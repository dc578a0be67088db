/*
 * Wraps one h5 page. createWebView builds a YdWebView, attaches a new H5SdkInstance to it, sets up
 * an H5LoadImpl loader over that view and may show a watermark on the activity. Load calls then go
 * through that loader, and the host's lifecycle events are relayed to the sdk instance.
 * createWebView must run before any load call, which otherwise throws IllegalStateException.
 * onActivityDestroy tears down the sdk instance and the view.
 */
package com.prisalin.hybrid.extend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prisalin.hybrid.HybridInit;
import com.prisalin.hybrid.callback.H5LoadCallback;
import com.prisalin.hybrid.callback.H5LoadContact;
import com.prisalin.hybrid.callback.IBeforeLoadCallback;
import com.prisalin.hybrid.watermark.VisibleWaterMark;
import com.prisalin.hybrid.watermark.WaterMarkConfig;
import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;
import com.prisalin.ydx5webview.jsbridge.YdH5SdkManager;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.util.Map;

/**
 * 一个 h5 页面：创建带 bridge 的 YdWebView 与它的 H5SdkInstance，加载页面并转发宿主生命周期
 * <p>
 * Usage: {@code webView = (YdWebView) page.createWebView(activity, null)}, add the view to the
 * layout, then {@link #loadH5ByDirectPush}; forward the host's lifecycle to the onActivityXxx
 * methods.
 */
public class H5Page {

    /**
     * Kept so that destroy can drop the page cache by this context's hashCode and hand the sdk
     * instance the application context.
     */
    private Context mContext;
    private YdWebView mYdWebView;
    private H5SdkInstance mH5SdkInstance;
    private H5LoadContact mH5Load;

    /**
     * @param context          宿主 activity
     * @param waterMarkConfig  页面水印；null 时使用 HybridInit 的全局水印（没有则不显示）
     * @return 新建的 YdWebView
     */
    public View createWebView(Context context, WaterMarkConfig waterMarkConfig) {
        mContext = context;
        mYdWebView = new YdWebView(context);
        mH5SdkInstance = new H5SdkInstance(context);
        mYdWebView.setH5SdkInstance(mH5SdkInstance);
        mH5Load = new H5LoadImpl(context, mYdWebView);
        // The page watermark wins over the global one. For example, null here with a global config
        // whose isShowMark is true shows the global mark, but only when the context is an
        // Activity.
        WaterMarkConfig config = waterMarkConfig != null ? waterMarkConfig
                : HybridInit.getInstance().getGlobalWaterMarkConfig();
        if (config != null && config.isShowMark() && context instanceof Activity) {
            VisibleWaterMark.show((Activity) context, config);
        }
        // The sdk instance is told about creation here, so the host has no create event of its own
        // to forward.
        mH5SdkInstance.onActivityCreate();
        return mYdWebView;
    }

    public YdWebView getYdWebView() {
        return mYdWebView;
    }

    public H5SdkInstance getH5SdkInstance() {
        return mH5SdkInstance;
    }

    /**
     * 加载页面
     *
     * @param url      地址；isAction 为 true 时为路由 action（或忽略路由时的模块名）
     * @param isAction 是否按 action 加载
     * @param options  同步为 cookie 的参数，并以 navigatorInfo 注入页面
     * @param callback 开始加载后的回调，可为 null
     */
    public void loadH5ByDirectPush(String url, boolean isAction, Map<String, Object> options, H5LoadCallback callback) {
        loadH5ByDirectPush(url, isAction, options, callback, null);
    }

    public void loadH5ByDirectPush(String url, boolean isAction, Map<String, Object> options, H5LoadCallback callback,
                                   IBeforeLoadCallback beforeLoadCallback) {
        // A null loader means createWebView was never called.
        if (mH5Load == null) {
            throw new IllegalStateException("请先调用 createWebView");
        }
        mH5Load.loadDirectPushWithBefore(url, isAction, options, callback, beforeLoadCallback);
    }

    /**
     * 加载某个离线包模块首页
     */
    public void loadModule(String moduleName, Map<String, Object> options, H5LoadCallback callback) {
        if (mH5Load == null) {
            throw new IllegalStateException("请先调用 createWebView");
        }
        // This path offers no before-load callback.
        mH5Load.loadModuleWithBefore(moduleName, options, callback, null);
    }

    public void onActivityStart() {
        // Lifecycle forwards do nothing until createWebView has run.
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityStart();
        }
    }

    public void onActivityResume() {
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityResume();
        }
    }

    public void onActivityPause() {
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityPause();
        }
    }

    public void onActivityStop() {
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityStop();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 页面销毁：模块收到 onActivityDestroy，webview 销毁
     */
    public void onActivityDestroy() {
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityDestroy();
            if (mContext != null) {
                // The cache entry is removed under the hashCode of the same context that was
                // passed to createWebView.
                YdH5SdkManager.getInstance().removePageCache(mContext.hashCode());
            }
            // Replaces the activity with its application context, so the sdk instance no longer
            // holds the activity after destroy.
            mH5SdkInstance.setContext(mContext == null ? null : mContext.getApplicationContext());
        }
        if (mYdWebView != null) {
            // Stops loading and detaches child views before destroy. The field is then cleared, so
            // getYdWebView returns null afterwards.
            mYdWebView.stopLoading();
            mYdWebView.removeAllViews();
            mYdWebView.destroy();
            mYdWebView = null;
        }
    }
}
