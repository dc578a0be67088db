// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.sdk;

/**
 * Download listener; it is a platform {@link android.webkit.DownloadListener}, so
 * onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength) is received
 * directly from the platform WebView.
 */
public interface DownloadListener extends android.webkit.DownloadListener {
}
