// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** A resource request made by the page (adapted from {@link android.webkit.WebResourceRequest}). */
public interface WebResourceRequest {

    Uri getUrl();

    boolean isForMainFrame();
}
