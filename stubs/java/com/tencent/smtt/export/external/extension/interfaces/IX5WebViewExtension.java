// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.extension.interfaces;

import android.graphics.Canvas;

/** Extra web view operations, obtained from WebView.getX5WebViewExtension(). */
public interface IX5WebViewExtension {

    /**
     * Draws the page into {@code canvas}, whose units are CSS pixels (the caller scales it by
     * horizontal scroll range / content width). The two flags have no platform counterpart and are
     * ignored.
     */
    void snapshotWholePage(Canvas canvas, boolean flag1, boolean flag2);
}
