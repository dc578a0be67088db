/*
 * Reuses YdWebView instances across activities. Views created here wrap their Activity in a
 * MutableContextWrapper. recycle points that wrapper back at the application context and queues
 * the view. acquire either takes a queued view and repoints its wrapper at the new Activity, or
 * creates a new one. The LinkedBlockingQueue makes poll and offer thread-safe and puts no bound on
 * how many views are held.
 */
package com.prisalin.hybrid;

import android.app.Activity;
import android.content.MutableContextWrapper;

import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * WebView缓存池
 */

public class WebViewPool {

    private static WebViewPool mWebViewPool;
    private static final AtomicReference<WebViewPool> MATOMICREFERENCE = new AtomicReference<>();
    private Object lock = new Object();
    private final Queue<YdWebView> mWebViews;

    private WebViewPool() {
        mWebViews = new LinkedBlockingQueue<>();
    }

    /**
     * On the first call the field is null, the compareAndSet stores a new pool and copies it into
     * the field, and the next loop pass returns it.
     */
    public static synchronized WebViewPool getInstance() {
        while (true) {
            final WebViewPool instance = mWebViewPool;
            if (instance != null) {
                return instance;
            }
            if (MATOMICREFERENCE.compareAndSet(null, new WebViewPool())) {
                mWebViewPool = MATOMICREFERENCE.get();
            }
        }
    }

    public void recycle(YdWebView webView) {
        recycleInternal(webView);
    }

    public YdWebView acquireWebView(Activity mActivity) {
        return acquireWebViewInternal(mActivity);
    }

    private YdWebView acquireWebViewInternal(Activity activity) {
        // poll returns null when the queue is empty. Only views with a MutableContextWrapper
        // context are ever queued, so the cast in the else branch holds for queued views.
        YdWebView mWebView = mWebViews.poll();
        if (null == mWebView) {
            synchronized (lock) {
                MutableContextWrapper mMutableContextWrapper = new MutableContextWrapper(activity);
                return new YdWebView(mMutableContextWrapper);
            }
        } else {
            ((MutableContextWrapper) mWebView.getContext()).setBaseContext(activity);
            return mWebView;
        }
    }

    private void recycleInternal(YdWebView webView) {
        try {
            // Views not built on a MutableContextWrapper are not pooled; they are simply dropped.
            if (webView.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper mContext = (MutableContextWrapper) webView.getContext();
                // 把之前的Activity替换成ApplicationContext，避免泄露
                mContext.setBaseContext(mContext.getApplicationContext());
                mWebViews.offer(webView);
            }
            // A view built directly on an Activity is reported by throwing, but the catch below
            // only prints it, so the caller continues normally.
            if (webView.getContext() instanceof Activity) {
                throw new RuntimeException("leaked");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
