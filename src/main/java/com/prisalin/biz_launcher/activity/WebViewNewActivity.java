/*
 * Shows a web page inside a web view built by H5Page, gives the page a JavaScript bridge, and
 * sends back barcode scan results to it. init attaches the view, configures storage and
 * JavaScript, picks a URL from the "pageType" extra, and writes the current user's session fields
 * as cookies before loading. A page call to callAndroid with type "scan" opens a capture screen
 * for request code 2, and onActivityResult passes the escaped result to the page's scanResult
 * function. Lifecycle callbacks are forwarded to mH5SdkInstance, and onDestroy detaches and
 * releases the web view before the superclass runs.
 */
package com.prisalin.biz_launcher.activity;

import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.prisalin.biz_launcher.R;
import com.prisalin.common.config.ConfigReader;
import com.prisalin.common.utils.SPController;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;
import com.prisalin.ydx5webview.jsbridge.YdH5SdkManager;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WebViewNewActivity extends BaseActivity {

    private YdWebView webview ;
    private FrameLayout fl_container ;
    private H5Page mH5Page;
    /**
     * Created in addWebView and set to null in onDestroy, so each lifecycle callback checks it for
     * null first.
     */
    protected H5SdkInstance mH5SdkInstance;
    /**
     * Chooses the page path in init's switch.
     */
    private String pageType;
    private String pushTime;
    private String title;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_webview);
         fl_container = (FrameLayout)findViewById(R.id.fl_container);

       // Must follow the fl_container lookup, since the view is added to that container, and must
       // come before the settings calls that read webview.
       addWebView();
        pageType = getIntent().getStringExtra("pageType");
        pushTime = getIntent().getStringExtra("pushTime");
        title = getIntent().getStringExtra("title");

        WebSettings webSettings = webview.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Database and app-cache storage each go in a private directory of the application
        // context.
        String dir = this.mContext.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // 设置 Application Caches 的缓存上限，单位 bytes
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // 设置 Application Caches 缓存目录
        String appCachePath = mContext.getApplicationContext()
                .getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);

        webSettings.setJavaScriptEnabled(true);
        // The page reaches the JSInterface methods through the global name "$App", for example
        // $App.callAndroid(...).
        webview.addJavascriptInterface(new JSInterface(), "$App");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);




        try {
            String url = "";
            String lb = SPController.getInstance().getCurrentUser().getLb();
            String token = SPController.getInstance().getCurrentUser().getToken();
            String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
            String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
            String username = SPController.getInstance().getCurrentUser().getRealName();
            String sitecode = SPController.getInstance().getCurrentUser().getNetworkName();
            String baseURL = "";
            // The production flag selects the plain-HTTP host; every other environment uses the
            // HTTPS host.
            if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                baseURL = "http://weex.apphost.example:33088/weex";
            } else {
                baseURL = "https://sit.apphost.example:8081";
            }
            // Only "businessDailyExamine" builds a URL, giving baseURL +
            // "/workbenchh5/html/businessDailyExamine.html?token=<token>&orgCd=<cpCode>"; any
            // other value leaves url as "".
            switch (pageType) {
                case "businessDailyExamine":
                    url= baseURL + "/workbenchh5/html/businessDailyExamine.html?token=" + token + "&orgCd=" + cpCode;
                    break;
                default:
                    break;
            }

            Map<String, Object> params = new HashMap<>();//添加cookie项
            params.put("token", SPController.getInstance().getCurrentUser().getToken());
            params.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
            params.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
            params.put("lb", SPController.getInstance().getCurrentUser().getLb());
            try {
                // Only the two name fields are URL-encoded in UTF-8, so non-ASCII characters and
                // separators such as ';' go into the cookie as %XX escapes.
                params.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "UTF-8"));
                params.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Cookies are written before loadUrl so that they are in place for the first request;
            // the leading dot makes them apply to subdomains of the host.
            syncCookie(".apphost.example", params);
            webview.loadUrl(url);
            // the query string carries the token, so only the path is logged
            KLog.i("xyz", "url=" + url.split("\\?")[0]);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.i("xyz", "e===" + e.getMessage());
        }





    }

    private void addWebView() {
        mH5Page = new H5Page();
        // The view is created with this activity as its context; onReleaseWebview later moves a
        // MutableContextWrapper context onto the application context.
        webview = (YdWebView) mH5Page.createWebView(WebViewNewActivity.this, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(params);
        fl_container .addView(webview);
        mH5SdkInstance = new H5SdkInstance(this);
        // The SDK instance gets its create callback before it is attached to the view.
        mH5SdkInstance.onActivityCreate();
        webview.setH5SdkInstance(mH5SdkInstance);
    }
    /**
     * Clears every existing cookie before writing the given ones, so cookies from an earlier
     * session do not remain alongside the new ones.
     */
    public void syncCookie(String domain,Map<String,Object> params){
        CookieSyncManager.createInstance(WebViewNewActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // API 21 and later use removeAllCookies and flush; older versions go through
        // CookieSyncManager.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        for (Map.Entry<String, Object> param : params.entrySet()){
            // Map.Entry.toString yields "key=value", so an entry token→abc is stored as the cookie
            // "token=abc".
            cookieManager.setCookie(domain,param.toString());
        }
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one callAndroid passes when it opens the scanner.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                Bundle data1 = data.getExtras();

                String result = data1.getString("result");

                // The timeout marker shows a toast and is then sent to the page as an empty
                // string.
                if ("bsappScanTimeOut".equals(result)) {
                    showToast("条码识别超时");
                    result = "";

                }
                // escape the scan result so it stays inside the JS string literal
                if (result != null) {
                    result = result.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r")
                            .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
                }
                // For a scanned value a'b, the escaped result gives javascript:scanResult('a\'b').
                String codeStr = "javascript:scanResult('" + result + "')";
                webview.loadUrl(codeStr);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and closes the screen only when no
        // history is left.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();

        } else {
            finish();

        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        if (null != mH5SdkInstance) {
            mH5SdkInstance.onActivityStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mH5SdkInstance) {
            mH5SdkInstance.onActivityResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mH5SdkInstance) {
            mH5SdkInstance.onActivityStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mH5SdkInstance) {
            mH5SdkInstance.onActivityPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is released first, then the page cache and the SDK instance, and
        // super.onDestroy runs last.
        onReleaseWebview();

        // The page cache is keyed by this activity's hashCode.
        YdH5SdkManager.getInstance().removePageCache(hashCode());
        if (null != mH5SdkInstance) {
            mH5SdkInstance.onActivityDestroy();
            // After destroy, the instance is moved onto the application context before the field
            // is cleared.
            mH5SdkInstance.setContext(this.getApplicationContext());
            mH5SdkInstance = null;
        }


        super.onDestroy();
    }

    /**
     * 释放WebView 防止内存泄漏
     */
    private void onReleaseWebview() {
        if (null != webview) {
            // Clears history, blanks the page, stops loading and clears the cache including disk
            // files (true) before the view is detached from its parent.
            webview.clearHistory();
            webview.loadUrl("");
            webview.stopLoading();
            webview.clearCache(true);
            ((ViewGroup) webview.getParent()).removeView(webview);

            // Switching the wrapper's base context to the application context removes the view's
            // reference to this activity.
            if (webview.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper mContext = (MutableContextWrapper) webview.getContext();
                mContext.setBaseContext(mContext.getApplicationContext());
                webview = null;
            }
        }
    }
    class JSInterface {
        @JavascriptInterface
        public void close() {
            // Lets the page close this screen.
            finish();

        }
        @JavascriptInterface
        public void pushToExpressQuery(String invoice) {

            // Opens the order query screen with the page's invoice value as the "code" extra.
            ARouter.getInstance()
                    .build("/express/OrderQueryActivity")
                    .withString("code", invoice)
                    .navigation();
        }

        @JavascriptInterface
        public void callAndroid(String params) {
            try {
                // params must be a JSON object text with a "type" field; parse failures are caught
                // and printed, and any type other than "scan" is ignored.
                JSONObject jsonObject = JSONObject.parseObject(params);

                String type = jsonObject.getString("type");

                if ("scan".equals(type)) {
                    //扫码回调
                    ARouter.getInstance().build("/express/CaptureActivity")
                            .withInt("requestCode", 2)
                            .withInt("scanType", 1)
                            .navigation(mContext, 2);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }
}
