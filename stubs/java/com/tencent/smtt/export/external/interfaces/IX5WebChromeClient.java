// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** Holder of the chrome client's nested callback types. */
public interface IX5WebChromeClient {

    /** Tells the page that its full-screen custom view was dismissed. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
