// Stand-in for the Bonree APM android.webkit.WebView hooks (com.bonree.agent.android.engine.external.WebViewInstrumentation): setsetWebViewClient delegates to WebView.setWebViewClient; the other hooks are trace-only no-ops.
package com.bonree.agent.android.engine.external;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewInstrumentation {
    private WebViewInstrumentation() {
    }

    /** Delegates to {@link WebView#setWebViewClient(WebViewClient)}. */
    public static void setsetWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void webViewPageFinished(WebView webView, String url) {
    }

    public static void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    public static void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    public static void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    public static void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
    }

    public static void setProgressChanged(WebView webView, int newProgress) {
    }
}
