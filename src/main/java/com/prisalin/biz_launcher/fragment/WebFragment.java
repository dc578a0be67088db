/*
 * Shows a web page for one tab of the search screen, chosen by the position set from outside.
 * onCreateView builds the web view through H5Page and enables storage and JavaScript. It exposes a
 * bridge object named $App and installs a client that turns tel: links into phone calls and
 * reports page events to instrumentation. On the first onResume it picks a URL from the position
 * and environment, stores the current user's session values as cookies, then loads the page. Page
 * scripts call back through the bridge to open other screens by route, and the host can push an
 * order number in with refreshData. Lifecycle callbacks are forwarded to the H5 SDK instance, and
 * onDestroy releases both the web view and the SDK instance.
 */
package com.prisalin.biz_launcher.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.X5WebViewInstrumentation;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.prisalin.biz_launcher.R;
import com.prisalin.biz_launcher.activity.SearchActivity;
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

public class WebFragment extends Fragment  {
    /**
     * Requested at run time only when a tel: link is clicked, not when the fragment starts.
     */
    private static final String[] needPermissions = {
            Manifest.permission.CALL_PHONE
    };
    /**
     * Created in addWebView and cleared in onDestroy, so every lifecycle forwarder checks it for
     * null first.
     */
    protected H5SdkInstance mH5SdkInstance;
    /**
     * Written by onResume and by the bridge's openDetailWithPrams, so it holds whichever URL was
     * built last.
     */
    private String url = "";
    private String keywords = "";
    private YdWebView webview;
    private FrameLayout fl_container;
    private H5Page mH5Page;
    private SearchActivity activity;
    /**
     * Must be set through setPosition before the first onResume, because that call reads it once
     * to choose the page.
     */
    private int position;//区分哪个页面

    /**
     * Guards the load in onResume so that returning to the fragment does not rebuild cookies or
     * reload the page.
     */
    private boolean hasLoaded;



    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a SearchActivity; any other host throws
        // ClassCastException here.
        activity = (SearchActivity) getActivity();
        View rootView = inflater.inflate(R.layout.biz_launcher_fragment_web,  container, false);
        fl_container = rootView.findViewById(R.id.fl_container);
        // Must run after fl_container is found, because addWebView attaches the new view to that
        // container.
        addWebView();

        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true); // 开启本地 DOM 存储。

        webSettings.setDatabaseEnabled(true); // 开启数据库存储。

        // Both the database and cache directories are app-private directories created through
        // getDir.
        String dir = activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath(); // 获取数据库存储路径。
        webSettings.setDatabasePath(dir); // 设置数据库存储路径。

        // 配置 Application Cache。

        webSettings.setAppCacheEnabled(true); // 开启 Application Cache。

        // 1024 * 1024 * 8 = 8388608 bytes, an 8 MB limit.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8); // 设置缓存最大可使用的空间大小。

        String cacheDir = activity.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath(); // 获取缓存存储路径。
        webSettings.setAppCachePath(cacheDir); // 设置缓存存储路径。

        // 要使用 H5 App Framework JS API，必须开启 JavaScript 支持。
        webview.getSettings().setJavaScriptEnabled(true);

        // Page scripts reach the JSInterface methods as $App.pushToExpressQuery(...) and
        // $App.openDetailWithPrams(...).
        webview.addJavascriptInterface(new JSInterface(), "$App");


        // Bound to this fragment so the permission request is tied to its lifecycle; the lambda
        // below captures it.
        RxPermissions rxPermissions = new RxPermissions(this);
        //设置webviewClient们
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The permission result arrives asynchronously, so the call starts after this
                // method has already returned true.
                if (url.startsWith("tel:")) {
                    rxPermissions.request(needPermissions).subscribe((Boolean granted) -> {
                        if (granted) {
                            Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                            // NEW_TASK is set on the call intent, which is then started from the
                            // host activity.
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent2);
                        } else {
                            Toast.makeText(activity, "请开启电话权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Non-tel links load in this same view, and returning true stops the engine
                    // from also handling the URL itself.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Each callback runs the default handling first and then passes the same arguments
                // to the instrumentation helper.
                X5WebViewInstrumentation.webViewPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                X5WebViewInstrumentation.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                X5WebViewInstrumentation.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                X5WebViewInstrumentation.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                X5WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        };
        // The client goes through the instrumentation helper when the view is a WebView and is set
        // directly otherwise.
        if(!(webview instanceof WebView)){
            webview.setWebViewClient(webViewClient);
        }else{
            X5WebViewInstrumentation.setsetWebViewClient(webview, webViewClient);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityResume();
        }


        // User fields are read from the stored current user, and the base address depends on the
        // build environment flag.
        if (!hasLoaded) {
            hasLoaded = true;
            String lb = SPController.getInstance().getCurrentUser().getLb();
            String token = SPController.getInstance().getCurrentUser().getToken();
            String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
            String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
            String realName = SPController.getInstance().getCurrentUser().getRealName();
            String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
            String weexUrl;
            if (ConfigReader.envFlag == ConfigReader.environment.PRO) {//生产环境
                weexUrl = "http://weex-dzg.example:33088/weex";
            } else {
                weexUrl = "https://sit-umdzg.example:8081";
            }
            // Position 2 uses the environment base plus the search keyword, and 3 passes the user
            // fields and token in the query. For any other position url keeps its previous value,
            // which is empty on the first load.
            switch (position) {


                case 2:
                    url = weexUrl + "/dzg/networkBranch.html#/network/list?keyWord=" + keywords + "&branchNum=&goBack=0&hidden=true";
                    break;

                case 3:
                    // Only the two names go through encodeParam; the code fields and token are
                    // added unencoded.
                    url = "http://h5.yzq.example:17121/XTplatform-new/index.html#/headlessParts?" + "role_user_gh=" + empCode + "&role_user_mc=" + encodeParam(realName) + "&role_gs_bm=" + cpCode + "&role_gs_lb=" + lb + "&role_gs_mc=" + encodeParam(networkName) + "&token=" + token + "&keywords=" + "&app_id=YOUR_APP_ID&src=dzg";
                    break;

            }

            // The same session values are also sent as cookies. The names here use plain
            // URLEncoder, so a space becomes "+" rather than the "%20" that encodeParam produces.
            Map<String, Object> maps = new HashMap<>();
            maps.put("token", SPController.getInstance().getCurrentUser().getToken());
            maps.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
            maps.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
            maps.put("lb", SPController.getInstance().getCurrentUser().getLb());
            try {
                maps.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "UTF-8"));
                maps.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Cookies are written before loadUrl so the first request already carries them.
            syncCookie(".example", maps);
            webview.loadUrl(url);
            // log only the part before the query, which carries the token and user data
            KLog.i("WebFragment","url="+url.split("\\?")[0]);
        }
    }

    /**
     * URLEncoder turns spaces into "+", so replacing "+" afterwards gives "%20". A literal plus
     * was already encoded as "%2B", so only spaces are affected: "A B+C" becomes "A%20B%2BC". A
     * null input returns null, which string concatenation writes into the URL as "null".
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private void addWebView() {
        mH5Page = new H5Page();
        // The created view is cast to YdWebView so the SDK instance can be attached to it below.
        webview = (YdWebView) mH5Page.createWebView(getActivity(),null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(params);
        fl_container.addView(webview);
        // onActivityCreate runs before setH5SdkInstance, so the instance is initialised before the
        // view receives it.
        mH5SdkInstance = new H5SdkInstance(getContext());
        mH5SdkInstance.onActivityCreate();
        webview.setH5SdkInstance(mH5SdkInstance);
    }

    /**
     * Clears the whole cookie store, not only this domain, and then sets one cookie per map entry.
     * Each cookie uses the entry's toString form key=value, so token=abc becomes the cookie
     * "token=abc".
     */
    public void syncCookie(String domain,Map<String,Object> maps) {
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Lollipop and later use removeAllCookies and flush; older versions use the sync manager
        // created above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        for (Map.Entry<String, Object> entry : maps.entrySet()) {
            cookieManager.setCookie(domain, entry.toString());
        }
        // Flushing again persists the new cookies before the caller loads the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Calls the page's global refreshData function with the order number as one quoted argument.
     */
    public void refreshData(String orderNo) {
        // escape so the value stays inside the JS string literal
        String safeOrderNo = orderNo == null ? null : orderNo.replace("\\", "\\\\").replace("'", "\\'");
        webview.loadUrl("javascript:refreshData('" + safeOrderNo + "')");
    }

    /**
     * An inner class, so its methods read the fragment's fields and overwrite its shared url
     * field.
     */
    class JSInterface {


        @JavascriptInterface
        public void pushToExpressQuery(String code) {
            // Opens the order query screen by route and passes the page's code as the "code"
            // extra.
            ARouter.getInstance().build("/express/OrderQueryActivity")
                    .withString("code", code)
                    .navigation();
        }

        @JavascriptInterface
        public void openDetailWithPrams(String json) {
            String lb = SPController.getInstance().getCurrentUser().getLb();
            String token = SPController.getInstance().getCurrentUser().getToken();
            String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
            String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
            String realName = SPController.getInstance().getCurrentUser().getRealName();
            String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
            String weexUrl;
            if (ConfigReader.envFlag == ConfigReader.environment.PRO) {//生产环境
                weexUrl = "http://weex-dzg.example:33088/weex";
            } else {
                weexUrl = "https://sit-umdzg.example:8081";
            }
            // A missing "type" key makes the String switch throw NullPointerException. An
            // unrecognised type builds nothing and opens nothing.
            JSONObject jsonObject = JSONObject.parseObject(json);
            String type = jsonObject.getString("type");
            KLog.i("WebFragment", "json=" + json);

            switch (type) {
                case "networkName":
                    String item = jsonObject.getString("item");
                    String query = jsonObject.getString("query");
                    // item and query are copied from the JSON unencoded into the detail route of
                    // the environment base.
                    url = weexUrl + "/dzg/networkBranch.html#/network/detail?item=" + item + "&query=" + query;
                    ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                            .withString("url", url)
                            .navigation();
                    break;
                case "openDetail":
                    String id = jsonObject.getString("id");
                    String sl_kind = jsonObject.getString("sl_kind");
                    // Example input {"type":"openDetail","id":"7","sl_kind":"1"} adds
                    // &id=7&sl_kind=1 after the user fields and token, and the screen opens with
                    // the extra color #F3D133.
                    url = "http://h5.yzq.example:17121/XTplatform-new/index.html#/headlessDetail?" + "role_user_gh=" + empCode + "&role_user_mc=" + encodeParam(realName) + "&role_gs_bm=" + cpCode + "&role_gs_lb=" + lb + "&role_gs_mc=" + encodeParam(networkName) + "&token=" + token + "&id=" + id + "&sl_kind=" + sl_kind + "&keywords=" + keywords + "&app_id=YOUR_APP_ID&src=dzg";
                    ARouter.getInstance().build("/biz_launcher/WebViewActivity")
                            .withString("url", url).withString("color","#F3D133")
                            .navigation();
                    break;
            }
        }

    }



    public static WebFragment newInstance(){
        return new WebFragment();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityPause();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is released first, then the page cache entry keyed by this fragment's
        // hashCode is removed, and then the SDK instance is shut down.
        onReleaseWebview();
        YdH5SdkManager.getInstance().removePageCache(hashCode());
        if (null != mH5SdkInstance) {
            mH5SdkInstance.onActivityDestroy();
            // release framework's context reference.
            mH5SdkInstance.setContext(getContext().getApplicationContext());
            mH5SdkInstance = null;
        }
        super.onDestroy();
    }

    private void onReleaseWebview() {
        if (null != webview) {
            webview.clearHistory();
            webview.loadUrl("");
            webview.stopLoading();
            webview.clearCache(true);
            ((ViewGroup) webview.getParent()).removeView(webview);
            // A view built on a MutableContextWrapper is not destroyed: its base context is
            // switched to the application context so the wrapper stops pointing at the activity.
            // Any other view is destroyed.
            if (null != webview.getContext() && webview.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper contextWrapper = (MutableContextWrapper) webview.getContext();
                contextWrapper.setBaseContext(contextWrapper.getApplicationContext());
                webview=null;
            } else {
                webview.destroy();
                webview = null;
            }
        }
    }
}
