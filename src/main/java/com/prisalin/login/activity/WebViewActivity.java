/*
 * Shows the page named by the url extra in a WebView with DOM storage, a database, an application
 * cache and JavaScript turned on. The status bar and top bar take the color extra. The bar title
 * starts as the title extra and is replaced by each page's own title. Page, error and progress
 * callbacks run the default handler and are also reported to WebViewInstrumentation. Back steps
 * through the page history before the activity closes.
 */
package com.prisalin.login.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.engine.external.WebViewInstrumentation;
import com.socks.library.KLog;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.login.R;

/**
 * WebView
 */
@Route(path = "/login/WebViewActivity")
public class WebViewActivity extends BaseActivity {

    @Autowired(name = "url")
    String url;
    @Autowired(name = "color")
    String color;
    @Autowired(name = "title")
    String title;
    WebView webview;

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.login_activity_webview);

        webview = (WebView) findViewById(R.id.webview);

        // An empty color falls back to white, because initActionBar passes it to Color.parseColor,
        // which throws IllegalArgumentException for a string it cannot parse.
        if (StringUtils.isEmpty(color)) {
            color = "#FFFFFF";
        }

        WebSettings webSettings = webview.getSettings();
        //支持DOM本地存储
        webSettings.setDomStorageEnabled(true);
        //配置数据库路径
        webSettings.setDatabaseEnabled(true);
        // Database files and cache files go to private app directories named database and cache.
        webSettings.setDatabasePath(mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //开启Application Cache功能,配置缓存页面
        webSettings.setAppCacheEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB ceiling for the application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCachePath(mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        //开启js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false makes this WebView load every navigated link itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                WebViewInstrumentation.webViewPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                WebViewInstrumentation.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handler cancels the load on an SSL error, so the page does not
                // continue; the error is then reported.
                super.onReceivedSslError(view, handler, error);
                WebViewInstrumentation.onReceivedSslError(view, handler, error);
            }
        };
        if (!(webview instanceof WebView)) {
            webview.setWebViewClient(webViewClient);
        } else {
            WebViewInstrumentation.setsetWebViewClient(webview, webViewClient);
        }
        webview.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // mTopTitleText, set from the title extra by setTopTitleAndLeft, is overwritten
                // with each page title the WebView receives.
                mTopTitleText.setText(title);
            }

            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is reported before the default handler runs, the reverse of the order
                // used in the WebViewClient callbacks.
                WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.loadUrl(url);
        KLog.i("WebView", "url=" + url);

    }

    @Override
    public void onBackPressed() {
        // While a previous page exists, back pops the WebView history. Only from the first page
        // does it finish the activity.
        if (null != webview && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();

        setActionBar(R.layout.common_top_bar);
        // Both bars take the same colour. parseColor accepts strings such as #FFFFFF or #AARRGGBB.
        setStatusBarColor(Color.parseColor(color));
        setTopBarColor(Color.parseColor(color));
        setTopTitleAndLeft(title);

    }
}
