/*
 * Shows a web page in a WebView and lets the page play video fullscreen. init configures storage,
 * cache, JavaScript and mixed content. It installs a WebChromeClient that routes the page's
 * fullscreen requests to showCustomView and hideCustomView, then loads url. Because init reads url
 * and initActionBar reads title, the ARouter injector must fill them first. customView,
 * fullscreenContainer and customViewCallback are set together while a fullscreen view is shown and
 * cleared together by hideCustomView.
 */
package com.prisalin.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bonree.agent.android.engine.external.WebViewInstrumentation;
import com.socks.library.KLog;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.mine.R;

public class WebViewActivity extends BaseActivity {
    private static final String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    String url;

    String color_2;
    String title;
    WebView webview;
    /**
     * Non-null only while a page-supplied fullscreen view is attached; both show and hide test it
     * to reject a second show or a stray hide.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Match-parent params shared by the video view inside the holder and by the holder inside the
     * decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.mine_activity_webview);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        webview = (WebView) findViewById(R.id.webview);
        WebSettings ws = this.webview.getSettings();
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        // getDir returns, creating it if needed, an app-private directory; its path is where
        // WebView keeps its database storage.
        String database = mContext.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        ws.setDatabasePath(database);
        ws.setAppCacheEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB cap on the application cache.
        long MAX_USED_CACHE_SIZE = 1024 * 1024 * 8;
        ws.setAppCacheMaxSize(MAX_USED_CACHE_SIZE);
        String appCacheDir = mContext.getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        ws.setAppCachePath(appCacheDir);
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        this.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // Supplies an empty match-parent frame as the view shown while a video is loading.
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Reports the progress to the WebViewInstrumentation hook before the default
                // handling runs.
                WebViewInstrumentation.setProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.loadUrl(url);
        KLog.i("zjj", "url=" + url);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The decor view is cast to FrameLayout so the black holder can be stacked over the whole
        // window, above the WebView.
        final FrameLayout decor = (FrameLayout) this.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        // The view and callback are kept so hideCustomView can remove the holder and tell the page
        // the view is gone.
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
        // Also hides the navigation bar while the video covers the screen.
        this.webview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Undoes showCustomView: restores the status bar, removes the holder and clears the shared
     * state before calling the page's callback. If that callback leads back here, the null check
     * returns early.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) this.getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webview.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // The mask is always FLAG_FULLSCREEN. Visible passes 0 and clears that flag, showing the
        // status bar; hidden passes the flag itself and sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black backdrop for the fullscreen video. onTouchEvent returns true, so touches that reach it
     * are consumed instead of falling through to the views beneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen, then walks the WebView's history, and only finishes the
        // activity when neither applies.
        if (customView != null) {
            hideCustomView();
        } else if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // Uses the shared top bar on a white background, titled with the injected title.
        setActionBar(R.layout.common_top_bar);
        this.setTopBarColor(UIUtils.getColor(R.color.common_white));
        this.setTopTitleAndLeft(title);
    }
}
