// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** Result handle of a JavaScript dialog (adapted from {@link android.webkit.JsResult}). */
public interface JsResult {
    void cancel();
}
