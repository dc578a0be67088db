// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.sdk;

/** URL helpers, delegating to {@link android.webkit.URLUtil}. */
public final class URLUtil {

    private URLUtil() {
    }

    public static boolean isValidUrl(String url) {
        return android.webkit.URLUtil.isValidUrl(url);
    }
}
