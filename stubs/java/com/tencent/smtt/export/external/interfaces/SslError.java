// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** An SSL error reported for a load (adapted from {@link android.net.http.SslError}). */
public interface SslError {
}
