/*
 * Wraps an X5 WebViewClient so the SDK's own handling runs first and an optional registered outer
 * client still receives most callbacks. Navigation goes to the registered client first. Anything
 * it declines is either loaded in this WebView (http/https) or handed to the system as an
 * ACTION_VIEW intent. Resource requests are offered in turn to the image adapter, the
 * common-resource adapter, the registered client and finally the default. When image blocking is
 * enabled in config, network images are blocked from page start until page finish, and error and
 * SSL callbacks also feed instrumentation hooks before being forwarded.
 */
package com.prisalin.ydx5webview.jsbridge.webviewclient;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prisalin.log.LogUtils;
import com.prisalin.ydx5webview.jsbridge.H5SdkEngine;
import com.prisalin.ydx5webview.jsbridge.YdH5ConfigManager;
import com.prisalin.ydx5webview.jsbridge.adapter.IH5CommonResAdapter;
import com.prisalin.ydx5webview.jsbridge.adapter.IH5ImgLoaderAdapter;
import com.prisalin.ydx5webview.jsbridge.callback.OnHistoryChangeListener;

/**
 * webviewclient实现
 */
public class YdWebviewClient extends WebViewClient {

    //是否启用屏蔽图片加载功能
    private boolean mIsBlockImageLoad = false;

    //图片资源适配器
    private IH5ImgLoaderAdapter mH5ImageAdapter;

    //公共资源适配器
    private IH5CommonResAdapter mH5CommonResAdapter;

    //第三方外部注册webviewclient,兼容
    private WebViewClient registerWebViewClient;

    //历史记录改变回调
    private OnHistoryChangeListener mChangeListener;

    private H5SdkEngine mH5SdkEngine;

    /**
     * Matched with contains, not as a scheme, so any URL with this marker anywhere in it is routed
     * to the image adapter.
     */
    public final static String LOCAL_IMG = "y-image";

    public final static String HTTP_LABEL = "http:";

    public final static String HTTPS_LABEL = "https:";

    /**
     * May be null; non-web links are then dropped silently but still reported as handled.
     */
    private Context mContext;

    public YdWebviewClient(H5SdkEngine engine, Context context) {
        mH5SdkEngine = engine;
        // Both adapters are captured once here and may be null, which shouldInterceptRequest
        // checks before each use.
        mH5ImageAdapter = engine.getH5ResAdapter();
        mH5CommonResAdapter = engine.getH5CommonResAdapter();
        mContext = context;
        // Read once per client instance; changing the config later does not affect an existing
        // client.
        mIsBlockImageLoad = YdH5ConfigManager.getInstance().isBlockImageEnable();
    }

    /**
     * 注册
     *
     * @param client
     */
    public void setRegisterWebViewClient(WebViewClient client) {
        // Passing null unregisters; every delegating method checks for null before forwarding.
        this.registerWebViewClient = client;
    }

    public void setHistoryChangeListener(OnHistoryChangeListener listener) {
        this.mChangeListener = listener;
    }

    /**
     * https证书错误时交由注册的webviewclient处理，未注册时取消加载
     *
     * @param webView
     * @param sslErrorHandler
     * @param sslError
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Without a registered client, every certificate error cancels the load instead of
        // proceeding.
        X5WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
        if (null != registerWebViewClient) {
            registerWebViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            sslErrorHandler.cancel();
        }
    }

    /**
     * 处理url跳转，非http(s)链接交由系统打开
     *
     * @param webView
     * @param webResourceRequest
     * @return
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The registered client gets first refusal; if it returns true, this method does nothing
        // more and returns true.
        boolean isDelegate = false;
        if (null != registerWebViewClient) {
            isDelegate = registerWebViewClient.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        if (!isDelegate) {
            String url = webResourceRequest.getUrl().toString();
            if (!url.startsWith(HTTP_LABEL) && !url.startsWith(HTTPS_LABEL)) {
                try {
                    if (mContext != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // If no app handles the scheme, startActivity throws
                        // ActivityNotFoundException, which is caught and only printed.
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reported as handled even when no intent was started, so the WebView never tries
                // to load the unknown scheme itself.
                isDelegate = true;
            } else {
                // Loading explicitly and returning true keeps the navigation inside this WebView
                // instead of leaving it to the default behaviour.
                webView.loadUrl(url);
                isDelegate = true;
            }
        }
        return isDelegate;
    }

    /**
     * 处理url跳转，非http(s)链接交由系统打开
     *
     * @param webView
     * @param url
     * @return 返回true表示已处理该链接
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Same decision logic as the request overload, for the string-URL callback; the two must
        // stay in step.
        boolean isDelegate = false;
        if (null != registerWebViewClient) {
            isDelegate = registerWebViewClient.shouldOverrideUrlLoading(webView, url);
        }
        if (!isDelegate) {
            if (!url.startsWith(HTTP_LABEL) && !url.startsWith(HTTPS_LABEL)) {
                try {
                    if (mContext != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isDelegate = true;
            } else {
                webView.loadUrl(url);
                isDelegate = true;
            }
        }
        return isDelegate;
    }

    /**
     * 5.0以上【资源拦截】，用于H5图片加载，公共js、css文件拦截
     *
     * @param webView
     * @param webResourceRequest
     * @return
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        String url = webResourceRequest.getUrl().toString();
        LogUtils.getInstance().e("5.0以上Intercept======" + url);
        // The image adapter's result is returned as-is, even null, so a matching URL skips the
        // common-resource and registered-client checks whenever the adapter exists.
        if (url.contains(LOCAL_IMG)) {//项目中的图片加载
            if (mH5ImageAdapter != null) {
                return mH5ImageAdapter.loadRes(webResourceRequest);
            }
        }
        // Reached only when the URL lacked the image marker or no image adapter was set.
        if (null != mH5CommonResAdapter && mH5CommonResAdapter.isInterceptor(url)) {
            LogUtils.getInstance().e("5.0以上js、css拦截成功======" + url);
            return mH5CommonResAdapter.interceptor(webResourceRequest);
        }
        // The registered client sees only requests that neither adapter claimed.
        if (null != registerWebViewClient) {
            return registerWebViewClient.shouldInterceptRequest(webView, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * 页面开始加载时，屏蔽图片加载功能
     *
     * @param webView
     * @param url
     * @param bitmap
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // Paired with onPageFinished, which lifts the block; both depend on the flag read at
        // construction.
        if (mIsBlockImageLoad) {
            webView.getSettings().setBlockNetworkImage(true);
        }
        // The registered client is notified before the base class.
        if (null != registerWebViewClient) {
            registerWebViewClient.onPageStarted(webView, url, bitmap);
        }
        super.onPageStarted(webView, url, bitmap);
    }

    /**
     * 页面加载完成时，停止屏蔽图片加载功能
     *
     * @param webView
     * @param url
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        // Image blocking is lifted before the registered client is told the page finished.
        X5WebViewInstrumentation.webViewPageFinished(webView, url);
        if (mIsBlockImageLoad) {
            webView.getSettings().setBlockNetworkImage(false);
        }
        if (null != registerWebViewClient) {
            registerWebViewClient.onPageFinished(webView, url);
        }
        super.onPageFinished(webView, url);
    }

    /**
     * 历史记录变化
     *
     * @param webView
     * @param url
     * @param isReload
     */
    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // Order is base class, then history listener, then registered client.
        super.doUpdateVisitedHistory(webView, url, isReload);
        if (mChangeListener != null) {
            mChangeListener.onHistoryChanged(webView, url, isReload);
        }
        if (null != registerWebViewClient) {
            registerWebViewClient.doUpdateVisitedHistory(webView, url, isReload);
        }
    }

    /**
     * 资源加载错误时回调
     *
     * @param webView
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Instrumentation and the base class see the error before the registered client.
        X5WebViewInstrumentation.onReceivedError(webView, errorCode, description, failingUrl);
        super.onReceivedError(webView, errorCode, description, failingUrl);
        if (null != registerWebViewClient) {
            registerWebViewClient.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    /**
     * 资源加载错误时回调
     *
     * @param webView
     * @param webResourceRequest
     * @param webResourceError
     */
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Same order as the older error overload: instrumentation, base class, registered client.
        X5WebViewInstrumentation.onReceivedError(webView, webResourceRequest, webResourceError);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (null != registerWebViewClient) {
            registerWebViewClient.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    /**
     * http错误回调
     *
     * @param webView
     * @param webResourceRequest
     * @param webResourceResponse
     */
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        // Forwarded only after instrumentation and base handling.
        X5WebViewInstrumentation.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        if (null != registerWebViewClient) {
            registerWebViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }
}
