// Stand-in for the X5 SDK on Android's WebView: written from this app's call sites, backed by android.webkit.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Legacy cookie sync entry point. The platform cookie store persists on its own;
 * {@link #sync()} forces that through {@link android.webkit.CookieManager#flush()}.
 */
public final class CookieSyncManager {

    private static CookieSyncManager sInstance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CookieSyncManager();
        }
        return sInstance;
    }

    /** Returns the instance; one is created on first use, as no context is needed to flush. */
    public static synchronized CookieSyncManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieSyncManager();
        }
        return sInstance;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
