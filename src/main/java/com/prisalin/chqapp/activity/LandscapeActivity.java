/*
 * Shows the page at url in a web view created by H5Page, under a status bar tinted with color.
 * init adds the web view and configures its settings. It then writes the current user's profile as
 * cookies and loads url unchanged. The activity's start, resume, pause, stop and destroy events
 * are forwarded to H5Page. A back press walks the web history and closes with RESULT_OK once no
 * history is left.
 */
package com.prisalin.chqapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 横屏页面
 */
public class LandscapeActivity extends BaseActivity {

    @Autowired
    String url;
    @Autowired
    String params;
    @Autowired
    String color;
    @Autowired
    int showType;

    private YdWebView webview;

    private FrameLayout fl_container;
    private H5Page mH5Page;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_webview);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        // addWebView must come first because the settings below are read from webview.
        addWebView();
        // 初始化沉浸式Bar
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.ll_status_bar);
        // A missing color gives white. Any other value must be a string Color.parseColor accepts,
        // such as #RRGGBB, or the call throws.
        setCustomStatusBar(statusBar, Color.parseColor(color == null ? "#FFFFFF" : color));

        WebSettings settings = webview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Database and app cache use private app directories named database and cache under the
        // application context.
        settings.setDatabasePath(mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setAppCacheEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);// 缓存最多可以有8M
        settings.setAppCachePath(mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setJavaScriptEnabled(true);//设置支持javascript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()
        settings.setUseWideViewPort(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure resources; the constant
            // comes from the platform WebSettings class.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Eight user fields become cookies, and syncCookie drops every earlier cookie before
        // writing them.
        Map<String, Object> cookieMaps = new HashMap<String, Object>();
        cookieMaps.put("token", SPController.getInstance().getCurrentUser().getToken());
        cookieMaps.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
        cookieMaps.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
        cookieMaps.put("lb", SPController.getInstance().getCurrentUser().getLb());
        cookieMaps.put("phone", SPController.getInstance().getCurrentUser().getPhone());
        try {
            // These three values are percent-encoded in UTF-8 so that non-ASCII text fits in a
            // cookie; a realName of 张三 is stored as %E5%BC%A0%E4%B8%89.
            cookieMaps.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "UTF-8"));
            cookieMaps.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "UTF-8"));
            cookieMaps.put("shortName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getShortName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String domain = ".corp.example";
        syncCookie(domain, cookieMaps);

        // url is loaded exactly as injected, after the cookies have been flushed.
        webview.loadUrl(url);
        JSHookAop.loadUrl(webview, url);
        KLog.i("zjj", "url=" + url);
    }

    private void addWebView() {
        mH5Page = new H5Page();
        // H5Page creates the view with no extra argument and it is cast to YdWebView; mH5Page is
        // kept so lifecycle events can be forwarded.
        webview = (YdWebView) mH5Page.createWebView(this, null);
        FrameLayout.LayoutParams webParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(webParams);
        fl_container.addView(webview);
    }

    /**
     * 将cookie同步到WebView
     */
    public void syncCookie(String domain, Map<String, Object> cookieMaps) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        for (Map.Entry<String, Object> entry : cookieMaps.entrySet()) {
            // Each entry is written as key=value against the given domain, for example
            // empCode=<code>.
            cookieManager.setCookie(domain, entry.toString());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    @Override
    public void onBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            // RESULT_OK is returned only when the page has no history left to go back to.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mH5Page != null) {
            mH5Page.onActivityResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mH5Page != null) {
            mH5Page.onActivityStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mH5Page != null) {
            mH5Page.onActivityStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mH5Page != null) {
            mH5Page.onActivityPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mH5Page != null) {
            // H5Page is notified before the base class runs its own destroy steps.
            mH5Page.onActivityDestroy();
        }
        super.onDestroy();
    }
}
