/*
 * Hosts a hybrid web home page inside fl_container and passes it the signed-in user's data.
 * onCreateView builds the web view through H5Page, configures it and installs a client. After each
 * page finishes on a trusted host, that client calls the page's DZGgetToken function with the org
 * code and token. onCreateView then runs lazyLoad, which writes the user fields as cookies for
 * COOKIE_DOMAIN and loads the dzg_home page. Lifecycle callbacks are forwarded to the
 * H5SdkInstance, and onDestroy releases the web view before destroying that instance.
 */
package com.prisalin.biz_launcher.fragment;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bonree.agent.android.engine.external.X5WebViewInstrumentation;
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
import com.prisalin.common.utils.SPController;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;
import com.prisalin.ydx5webview.jsbridge.YdH5SdkManager;
import com.prisalin.ydx5webview.jsbridge.YdWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends Fragment {

    private static final String TAG = "zjj";
    /**
     * Serves both as the cookie domain in loadPage and as the host suffix accepted by
     * isTrustedUrl.
     */
    private static final String COOKIE_DOMAIN = ".launcher.example";
    /**
     * Set once the web view is ready; lazyLoad does nothing before that.
     */
    private boolean isPrepared;
    private FrameLayout fl_container;

    private H5Page mH5Page ;
    private YdWebView mYdWebView;
    protected H5SdkInstance mH5SdkInstance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.biz_launcher_fragment_home, container, false);
        // Must run before addWebView, which adds the web view to fl_container.
        initView(view);
        addWebView();
        WebSettings settings = mYdWebView.getSettings();
        settings.setDomStorageEnabled(true);//开启存储域权限
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        WebViewClient webViewClient =  new  WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String url) {
                X5WebViewInstrumentation.webViewPageFinished(webView,url);
                //界面加载结束以后的处理,这里把token回调给页面
                super.onPageFinished(webView, url);
                // The user's token is sent only to pages whose host passes isTrustedUrl.
                if (!isTrustedUrl(url)) {
                    return;
                }
                // Builds a string such as orgId=<cpCode>&token=<token>, passed to DZGgetToken as
                // one single-quoted JavaScript argument.
                String jsonData = "orgId=" + SPController.getInstance().getCurrentUser().getCpCode()+ "&token=" + SPController.getInstance().getCurrentUser().getToken();
                webView.loadUrl("javascript:DZGgetToken('" + jsonData + "')");
            }

            // Each error callback keeps the default handling and also reports the error to
            // X5WebViewInstrumentation.
            @Override public void onReceivedError(WebView webView, int i, String s, String s1) {
               super.onReceivedError(webView,i,s,s1) ;
                X5WebViewInstrumentation.onReceivedError(webView, i, s, s1);
            }

            @Override public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView,webResourceRequest,webResourceError) ;
                X5WebViewInstrumentation.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView,webResourceRequest,webResourceResponse) ;
                X5WebViewInstrumentation.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView,sslErrorHandler,sslError) ;
                X5WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        };

        // When the web view is an X5 WebView, the client is installed through
        // X5WebViewInstrumentation; otherwise it is set directly.
        if (mYdWebView instanceof WebView) {
            X5WebViewInstrumentation.setsetWebViewClient(mYdWebView, webViewClient);
        } else {
            mYdWebView.setWebViewClient(webViewClient);
        }

        // The flag is set before lazyLoad, so this first call loads the page.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        loadPage();
    }

    private void initView(View view) {
        fl_container = view.findViewById(R.id.fl_container);
    }

    private void loadPage() {
        // Each key becomes a cookie name in syncCookie, and the same map is handed to the page
        // loader.
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("token",SPController.getInstance().getCurrentUser().getToken());
        headMap.put("empCode",SPController.getInstance().getCurrentUser().getEmpCode());
        headMap.put("cpCode",SPController.getInstance().getCurrentUser().getCpCode());
        headMap.put("lb",SPController.getInstance().getCurrentUser().getLb());
        try {
            // These two names are URL-encoded as UTF-8 so non-ASCII text fits in a cookie value,
            // with a space becoming +. UTF-8 is a standard charset, so the catch is not expected
            // to run; if it did, any field not yet added would be left out.
            headMap.put("realName",URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(),"UTF-8"));
            headMap.put("networkName",URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Cookies are written before the page load so the first request to the domain carries
        // them.
        syncCookie(COOKIE_DOMAIN,headMap);
        mH5Page.loadH5ByDirectPush("dzg_home",true,headMap);
    }

    /**
     * 添加cookie
     */
    public void syncCookie(String domain, Map<String, Object> headMap) {
        /**初始化CookieSyncManager*/
        CookieSyncManager.createInstance(getContext());
        /**获取CookieManager 实例*/
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Clears every stored cookie, for all domains, before the new set is written.
            cookieManager.removeAllCookies(null);//首先移除所有Cookie
            cookieManager.flush();//cookie同步至本地
        } else {
            //Android API<21
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        for (Map.Entry<String, Object> entry : headMap.entrySet()) {
            // A HashMap entry prints as key=value, so the token entry is stored as token=<value>;
            // a null value is written as the text null.
            cookieManager.setCookie(domain,entry.toString());
        }

        /** 同步更新cookie Android API>=21 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Flushes so the new cookies are stored before loadH5ByDirectPush starts the request.
            CookieManager.getInstance().flush();
        } else {
            /** Android API<21 */
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 添加webview
     */
    private void addWebView() {
        mH5Page= new H5Page();
        // createWebView receives the host activity and null; its result must be a YdWebView or the
        // cast fails.
        mYdWebView = (YdWebView) mH5Page.createWebView(getActivity(),null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mYdWebView.setLayoutParams(layoutParams);
        fl_container.addView(mYdWebView);
        // The SDK instance gets onActivityCreate before it is attached to the web view, ahead of
        // the later resume, pause and destroy forwards.
        mH5SdkInstance = new H5SdkInstance(getContext());
        mH5SdkInstance.onActivityCreate();
        mYdWebView.setH5SdkInstance(mH5SdkInstance);
    }
    private static boolean isTrustedUrl(String url) {
        if (url == null) {
            return false;
        }
        // Accepts COOKIE_DOMAIN itself, any subdomain and localhost. For example,
        // app.launcher.example becomes .app.launcher.example and matches, while xlauncher.example
        // becomes .xlauncher.example and does not, because the leading dot must match. A URL with
        // no host returns false.
        String host = Uri.parse(url).getHost();
        return host != null && (("." + host).endsWith(COOKIE_DOMAIN) || "localhost".equals(host));
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * hybrid 框架 onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // The instance is null before onCreateView and after onDestroy, so each lifecycle forward
        // is guarded.
        if (mH5SdkInstance != null) {
            /*跳转回来恢复工作*/
            mH5SdkInstance.onActivityResume();
        }
    }

    /**
     * hybrid 框架 webview onStart
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityStart();
        }
    }

    /**
     * hybrid 框架 onStop
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityStop();
        }
    }

    /**
     * hybrid 框架 onPause
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mH5SdkInstance != null) {
            /*跳转去其他界面，暂停工作*/
            mH5SdkInstance.onActivityPause();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is detached and released first; then its page cache entry, keyed by this
        // fragment's hashCode, is removed.
        onReleaseWebview();
        YdH5SdkManager.getInstance().removePageCache(this.hashCode());
        if (null != mH5SdkInstance) {
            /*回收资源*/
            mH5SdkInstance.onActivityDestroy();
            // After destroy, the instance is pointed at the application context, and then the
            // reference is dropped.
            mH5SdkInstance.setContext(getContext().getApplicationContext());
            mH5SdkInstance = null;
        }
        super.onDestroy();
    }

    private void onReleaseWebview() {
        if (mYdWebView != null) {
            mYdWebView.clearHistory();
            // Loading an empty URL and stopping replaces the current page before the cache,
            // including disk files, is cleared.
            mYdWebView.loadUrl("");
            mYdWebView.stopLoading();
            mYdWebView.clearCache(true);
            ((ViewGroup)mYdWebView.getParent()).removeView(mYdWebView);
            // If the view's context is a MutableContextWrapper, its base is swapped to the
            // application context so the view no longer refers to the activity; the field is
            // cleared only in this case.
            if (mYdWebView.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper contextWrapper = (MutableContextWrapper) mYdWebView.getContext();
                Context context = contextWrapper.getApplicationContext();
                contextWrapper.setBaseContext(context);
                mYdWebView = null;
            }
        }
    }
}
