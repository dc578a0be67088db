/*
 * Shows one hybrid H5 page in an in-app web view and bridges it to native screens. `init` builds
 * the web view and its SDK instance, registers the `$App` bridge and then calls `onIntent`, which
 * picks the URL from the `pageType` extra, writes the current user's data as cookies and loads the
 * page; `onNewIntent` repeats this for a reused activity. The bridge's `callAndroid` can start a
 * scan for request code 2, and `onActivityResult` returns the scanned text to the page's
 * `scanResult` function. The lifecycle callbacks forward to `mH5SdkInstance`, and `onDestroy`
 * releases the web view before it clears the SDK state.
 */
package com.prisalin.chqapp.activity;

import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;
import com.prisalin.ydx5webview.jsbridge.YdH5SdkManager;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WebViewNewActivity extends BaseActivity {

    private FrameLayout fl_container;
    private YdWebView webview;
    /**
     * Created in `addWebView`, it receives every lifecycle callback and is set to null in
     * `onDestroy`, which is why each callback checks it for null first.
     */
    protected H5SdkInstance mH5SdkInstance;
    private H5Page mH5Page;
    /**
     * Set by `onIntent` only when the `pageType` is recognised, and read by `initActionBar` as the
     * top-bar title.
     */
    private String title;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.biz_launcher_activity_webview_title);
        fl_container = findViewById(R.id.fl_container);
        // Must run after `fl_container` is found, because it adds the view to that container, and
        // before the next line, because that line uses the `webview` it creates.
        addWebView();
        // The page's JavaScript reaches the `JSInterface` methods through the global name `$App`,
        // for example `$App.close()`.
        webview.addJavascriptInterface(new JSInterface(), "$App");
        onIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onIntent(intent);
    }

    private void onIntent(Intent intent) {
        try {
            String pageType = intent.getStringExtra("pageType");
            KLog.i("webview", "pageType:" + pageType);
            // Stays empty for any `pageType` other than "businessDailyExamine", so an empty URL is
            // loaded in that case.
            String webPath = "";
            String testAddr = "http://portal.staging.example:35529";
            String pubAddr = ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://portal.corp.example:9527" : testAddr;
            if ("businessDailyExamine".equals(pageType)) {
                webPath = pubAddr + "/online/dzg_h5/networkBranch.html#/businessDailyExamine/gather";
                title = "业务量考核日清";
            }
            // Each value becomes one cookie named after its key. The name fields are URL-encoded
            // so that non-ASCII text and separators such as ';' cannot break the cookie string; a
            // space, for example, becomes '+'.
            Map<String, Object> cookie = new HashMap<>();
            cookie.put("token", SPController.getInstance().getCurrentUser().getToken());
            cookie.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
            cookie.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
            cookie.put("lb", SPController.getInstance().getCurrentUser().getLb());
            cookie.put("phone", SPController.getInstance().getCurrentUser().getPhone());
            try {
                cookie.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "UTF-8"));
                cookie.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "UTF-8"));
                cookie.put("shortName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getShortName(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Cookies are written before `loadUrl`, so the first request for the page already
            // carries them.
            syncCookie(".corp.example", cookie);
            webview.loadUrl(webPath);
            JSHookAop.loadUrl(webview, webPath);
            KLog.i("webview", "url=" + webPath);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void addWebView() {
        mH5Page = new H5Page();
        webview = (YdWebView) mH5Page.createWebView(this, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(layoutParams);
        fl_container.addView(webview);
        mH5SdkInstance = new H5SdkInstance(this);
        mH5SdkInstance.onActivityCreate();
        webview.setH5SdkInstance(mH5SdkInstance);
    }


    /**
     * Clears every stored cookie, then sets each map entry for `host` as the entry's "key=value"
     * text (for example "empCode=123"), and finally flushes so the web view sees the cookies at
     * once. On API 21 and above it uses `removeAllCookies` and `flush`; below that it uses the
     * older `removeAllCookie` and `CookieSyncManager.sync`.
     */
    public void syncCookie(String host, Map<String, Object> cookies) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Removing all cookies also drops cookies that other pages set earlier, not only the
            // ones for `host`.
            com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookies(null);
            com.tencent.smtt.sdk.CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        for (Map.Entry<String, Object> entry : cookies.entrySet()) {
            cookieManager.setCookie(host, entry.toString());
        }
        if (Build.VERSION.SDK_INT >= 21) {
            com.tencent.smtt.sdk.CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the code used when `callAndroid` starts the scanner.
        if (requestCode == 2) {
            // 处理扫描结果（在界面上显示）
            if (resultCode == RESULT_OK) {
                String scanResult = data.getExtras().getString("result");
                if ("bsappScanTimeOut".equals(scanResult)) {
                    showToast("条码识别超时");
                    // A timeout is reported to the user with a toast, and the page then receives
                    // an empty string instead of the timeout marker.
                    scanResult = "";
                }
                // The scanned text can hold any characters, so it is escaped before being placed
                // inside the single-quoted argument.
                String script = "javascript:scanResult('" + escapeJs(scanResult) + "')";
                webview.loadUrl(script);
                JSHookAop.loadUrl(webview, script);
            }
        }
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal.
     */
    private static String escapeJs(String value) {
        // `String.valueOf` turns null into "null". Backslashes are replaced first so the
        // backslashes added by the later replacements are not doubled; for example, it's becomes
        // it\'s. U+2028 and U+2029 are escaped because JavaScript treats them as line terminators.
        String text = String.valueOf(value);
        return text.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's own history and closes the activity only when no earlier
        // page remains.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onStart() {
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
        try {
            if (webview != null) {
                // Tells the page through a DOM event named 'resume' each time the activity comes
                // to the foreground.
                String resume = "document.dispatchEvent(new CustomEvent('resume'));";
                webview.evaluateJavascript(resume, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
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
        // The web view is released before `super.onDestroy`. The page cache is keyed by this
        // activity's `hashCode`.
        onReleaseWebview();
        YdH5SdkManager.getInstance().removePageCache(this.hashCode());
        if (null != mH5SdkInstance) {
            mH5SdkInstance.onActivityDestroy();
            // Swapping in the application context means the SDK instance no longer refers to this
            // activity.
            mH5SdkInstance.setContext(getApplicationContext());
            mH5SdkInstance = null;
        }
        super.onDestroy();
    }

    /**
     * 资源回收
     */
    private void onReleaseWebview() {
        if (webview != null) {
            webview.clearHistory();
            webview.loadUrl("");
            JSHookAop.loadUrl(webview, "");
            webview.stopLoading();
            webview.clearCache(true);
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            // `webview` is set to null only inside this branch, that is, when its context is a
            // `MutableContextWrapper`; that wrapper is pointed at the application context.
            if (webview.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper base = (MutableContextWrapper) webview.getContext();
                base.setBaseContext(base.getApplicationContext());
                webview = null;
            }
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(title);
    }

    class JSInterface {
        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public void pushToExpressQuery(String shipId) {
            String testAddr = "http://portal.staging.example:35529";
            String pubAddr = "https://portal.corp.example:9527";
            // The first character picks the route. "9001" opens the bigbag page titled "大包查询",
            // while "1001" opens the index page titled "快递查询". In both cases the production host
            // is used only when `envFlag` is PRO.
            if (shipId.startsWith("9")) {
                String url = testAddr + "/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + shipId;
                String prodUrl = pubAddr + "/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + shipId;
                url = ConfigReader.envFlag == ConfigReader.environment.PRO ? prodUrl : url;
                ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", url).withString("title", "大包查询").navigation();
            } else {
                String url = testAddr + "/online/dzg_h5/express.html#/logistics/index?shipId=" + shipId;
                String prodUrl = pubAddr + "/online/dzg_h5/express.html#/logistics/index?shipId=" + shipId;
                url = ConfigReader.envFlag == ConfigReader.environment.PRO ? prodUrl : url;
                ARouter.getInstance().build("/chqapp/WebViewTitleActivity").withString("url", url).withString("title", "快递查询").navigation();
            }
        }

            @JavascriptInterface
            public void callAndroid(String string) {
            try {
                // Expects JSON such as {"type":"scan"}. Other types are ignored, and malformed
                // JSON is caught and printed.
                JSONObject jsonObject = JSONObject.parseObject(string);
                String type = jsonObject.getString("type");
                if ("scan".equals(type)) {
                    // Starts the scanner for a result with request code 2, which
                    // `onActivityResult` later handles.
                    ARouter.getInstance().build("/chqapp/CaptureActivity").withInt("requestCode", 2).withInt("scanType", 1).navigation(mContext, 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
