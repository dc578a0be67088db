// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.sdk;

/**
 * A value callback. It is a platform {@link android.webkit.ValueCallback}, so it can be handed
 * straight to android.webkit APIs (evaluateJavascript, removeAllCookies, ...).
 */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
