// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** A load error (adapted from {@link android.webkit.WebResourceError}). */
public interface WebResourceError {

    int getErrorCode();

    CharSequence getDescription();
}
