package com.prisalin.ydx5webview.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prisalin.ydx5webview.jsbridge.webviewclient.YdWebviewClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类描述: 带 js bridge 的 webview
 * <p>
 * Every instance enables JavaScript and DOM storage, installs a {@link YdWebviewClient} (a
 * client set through {@link #setWebViewClient} is registered behind it and still receives every
 * callback), and exposes its {@link H5SdkEngine} to the page as {@code window.YdJsBridge}.
 * <p>
 * Page → native: {@code window.YdJsBridge.call("namespace.method", JSON.stringify({data: args,
 * callback: "globalFnName"}))} invokes the {@code @JavascriptInterface} method of the module
 * registered under namespace for the page's {@link H5SdkInstance} (set with
 * {@link #setH5SdkInstance}); the synchronous answer is a JSON string {"code":0,"data":...}, and
 * every {@code handler.complete(value)} calls {@code window.globalFnName(value)}. Details in
 * {@link H5SdkEngine}.
 * <p>
 * Native → page: {@link #callHandler} calls a global function of the page.
 */
public class YdWebView extends WebView {

    /**
     * 注入页面的 js 对象名
     */
    public static final String BRIDGE_NAME = "YdJsBridge";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private H5SdkEngine mH5SdkEngine;

    private YdWebviewClient mYdWebviewClient;

    private H5SdkInstance mH5SdkInstance;

    private H5PageContract.IProgressBar mProgressBar;

    public YdWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        mH5SdkEngine = new H5SdkEngine(this);
        mYdWebviewClient = new ProgressWebviewClient(mH5SdkEngine, context);
        super.setWebViewClient(mYdWebviewClient);
        super.setWebChromeClient(new ProgressChromeClient());
        addJavascriptInterface(mH5SdkEngine, BRIDGE_NAME);
    }

    /**
     * 绑定页面 sdk 实例，页面的 bridge 调用都交给它的模块处理
     */
    public void setH5SdkInstance(H5SdkInstance h5SdkInstance) {
        mH5SdkInstance = h5SdkInstance;
        if (h5SdkInstance != null) {
            h5SdkInstance.setWebView(this);
        }
    }

    public H5SdkInstance getH5SdkInstance() {
        return mH5SdkInstance;
    }

    /**
     * @return 本 webview 的 bridge 引擎（js 入口与模块分发）
     */
    public H5SdkEngine getH5SdkEngine() {
        return mH5SdkEngine;
    }

    /**
     * The client is registered behind the built-in YdWebviewClient, which calls it first for URL
     * loading and after its own handling for the other callbacks.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        if (mYdWebviewClient == null) {
            super.setWebViewClient(client);
            return;
        }
        mYdWebviewClient.setRegisterWebViewClient(client);
    }

    /**
     * 设置顶部进度条，替换之前设置的进度条
     * <p>
     * The bar is shown when a page starts and hidden when it finishes. Intermediate progress is
     * shown while no other WebChromeClient has been set on this view.
     */
    public void setProgressBarView(H5PageContract.IProgressBar progressBar, Context context) {
        if (mProgressBar != null) {
            View old = mProgressBar.getView();
            if (old != null) {
                removeView(old);
            }
            mProgressBar.destroy();
        }
        mProgressBar = progressBar;
        if (progressBar == null) {
            return;
        }
        View view = progressBar.createProgressBar(context);
        if (view != null) {
            addView(view);
            progressBar.showProgressBar(false);
        }
    }

    private void showProgress(int progress) {
        if (mProgressBar == null) {
            return;
        }
        mProgressBar.showProgeress(progress);
        mProgressBar.showProgressBar(progress < 100);
    }

    /**
     * Runs script in the page from any thread; the result is discarded.
     */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    /**
     * 原生调用 h5 全局方法：{@code window[method](args[0], args[1], ...)}
     * <p>
     * Each argument is encoded as JSON (maps become objects, collections and arrays become
     * arrays). Nothing happens if the page has no such function. Callable from any thread.
     *
     * @param method 页面全局函数名
     * @param args   参数，可为 null
     */
    public void callHandler(String method, Object[] args) {
        JSONArray jsArgs = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                Object value = JSONObject.wrap(arg);
                jsArgs.put(value == null ? JSONObject.NULL : value);
            }
        }
        String script = "(function(){var f=window[" + JSONObject.quote(method)
                + "];if(typeof f==='function'){f.apply(window," + jsArgs + ");}})()";
        evaluateJavascript(script);
    }

    private final class ProgressWebviewClient extends YdWebviewClient {

        ProgressWebviewClient(H5SdkEngine engine, Context context) {
            super(engine, context);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            showProgress(10);
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            showProgress(100);
            super.onPageFinished(webView, url);
        }
    }

    /**
     * Installed until a caller sets its own chrome client.
     */
    private final class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            showProgress(newProgress);
            super.onProgressChanged(webView, newProgress);
        }
    }
}
