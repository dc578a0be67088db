package com.prisalin.ydx5webview.jsbridge.module;

import android.content.Context;
import android.content.Intent;

import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;

/**
 * 类描述: h5 js 模块基类
 * <p>
 * A subclass is registered by class under a namespace with YdH5ModuleManager.registerModule, and
 * must keep a public no-argument constructor. Each H5SdkInstance builds its own instance the
 * first time the page calls that namespace. Methods the page may call are public, annotated with
 * {@link android.webkit.JavascriptInterface}, and take either {@code (Object args)} or
 * {@code (Object args, YdCompletionHandler<T> handler)}; they run on the UI thread. See
 * {@link com.prisalin.ydx5webview.jsbridge.H5SdkEngine} for the page-side call.
 */
public abstract class BaseH5Module {

    private H5SdkInstance mH5SdkInstance;

    /**
     * Binds the module to the page it serves. H5SdkInstance calls this before the first method
     * call, also for modules a host put into the module cache itself.
     */
    public final void attach(H5SdkInstance h5SdkInstance) {
        this.mH5SdkInstance = h5SdkInstance;
    }

    public H5SdkInstance getH5SdkInstance() {
        return mH5SdkInstance;
    }

    /**
     * @return 页面的 context（页面销毁后为 application context），未绑定页面时为 null
     */
    public Context getContext() {
        return mH5SdkInstance == null ? null : mH5SdkInstance.getContext();
    }

    /**
     * 页面创建；页面创建后才被首次调用的模块，在创建时立即收到此回调
     */
    public void onActivityCreate() {
    }

    /**
     * 页面销毁
     */
    public void onActivityDestroy() {
    }

    /**
     * 页面 onActivityResult 透传
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
