// Stand-in for the Sensors Analytics web view load hook (com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop). Every caller in this app has already called webView.loadUrl(url) itself right before this hook, so the stand-in only logs the url; loading it again would run each page/javascript: url twice.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.util.Log;

public class JSHookAop {
    private static final String TAG = "SensorsDataStub";

    private JSHookAop() {
    }

    /** webView is an android.webkit.WebView or an X5 web view; taken as Object to fit both. */
    public static void loadUrl(Object webView, String url) {
        Log.d(TAG, "loadUrl " + (webView == null ? "null" : webView.getClass().getName()) + " " + url);
    }
}
