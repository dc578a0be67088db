// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** Decision handle for an SSL error (adapted from {@link android.webkit.SslErrorHandler}). */
public interface SslErrorHandler {

    /** Cancels the load of the failing resource. */
    void cancel();
}
