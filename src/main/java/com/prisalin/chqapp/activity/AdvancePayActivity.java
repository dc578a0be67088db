/*
 * Builds an advance-payment screen with six tabs that share one frame. Each tab gets its own
 * AdvancePayFragment, created on first selection and hidden or shown afterwards, and each sets a
 * bizyType code. When the injected status is 2 or 4, a web view overlay in fl_container loads a
 * payment confirmation page for the current environment. User fields are written as cookies before
 * that page loads. The page reaches the app through the "$App" JavaScript object to close the
 * screen, open bill details, or collapse the overlay into a draggable restore button that brings
 * it back when tapped. Returning RESULT_OK from the recharge screen reloads the current tab's
 * fragment.
 */
package com.prisalin.chqapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.socks.library.KLog;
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
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.fragment.AdvancePayFragment;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.view.DraggingButton;
import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvancePayActivity extends BaseActivity implements View.OnClickListener {

    XTabLayout tabLayout;
    /**
     * Every fragment added so far, in creation order. hideFragment hides each of them, so a new
     * fragment must be added here or it would stay visible under other tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * One fragment per tab index, fragment1 for index 0 through fragment6 for index 5. Each stays
     * null until its tab is first selected.
     */
    private AdvancePayFragment fragment1;
    private AdvancePayFragment fragment2;
    private AdvancePayFragment fragment3;
    private AdvancePayFragment fragment4;
    private AdvancePayFragment fragment5;
    private AdvancePayFragment fragment6;

    /**
     * Injected from the intent; 1 turns on the top-right entry for old advance payments.
     */
    int changed;
    /**
     * Injected from the intent; 2 or 4 opens the web overlay when the screen starts.
     */
    int status;
    LinearLayout ll_chongzhi;
    /**
     * The fragment of the last selected tab; onActivityResult reloads it.
     */
    private BaseFragment currentFragment;
    public ProgressBar progressBar;
    private YdWebView webview;
    /**
     * Shown in place of the web overlay once the page asks to minimize or close it; tapping it
     * restores the overlay.
     */
    public DraggingButton restore;
    private FrameLayout fl_container;
    /**
     * Created in addWebView and attached to the web view there.
     */
    protected H5SdkInstance mH5SdkInstance;

    //业务类型
    public int bizyType = 1;

    /**
     * Index of the starting tab, injected from the intent. It must be 0 to 5, or getTabAt returns
     * null in the delayed select.
     */
    int position;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.advancepay_activity_advance_pay);
        tabLayout = (XTabLayout) findViewById(R.id.xTablayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        ll_chongzhi = (LinearLayout) findViewById(R.id.ll_chongzhi);
        restore = (DraggingButton) findViewById(R.id.restore);
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        // addWebView adds the view into fl_container, so it has to run after fl_container is
        // found. It must also run before setWebSettings, which needs webview to be non-null.
        addWebView();
        ll_chongzhi.setOnClickListener(this);
        restore.setOnClickListener(this);

        //添加标题
        tabLayout.addTab(tabLayout.newTab().setText("普通"));
        // The tab order here is the index order that setTabSelection maps to fragments and
        // bizyType codes.
        tabLayout.addTab(tabLayout.newTab().setText("代收"));
        tabLayout.addTab(tabLayout.newTab().setText("实业"));
        tabLayout.addTab(tabLayout.newTab().setText("东普"));
        tabLayout.addTab(tabLayout.newTab().setText("项计"));
        tabLayout.addTab(tabLayout.newTab().setText("智橙网"));

        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                setTabSelection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // The select waits 100 ms. If position is not already the selected tab, select fires
        // onTabSelected, and setTabSelection runs again and just shows the fragment created by the
        // direct call below.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(position).select();
            }
        }, 100);

        // The direct call puts content on screen at once. For a position outside 0 to 5 no branch
        // matches, so the commit only hides fragments and the recharge row stays visible.
        setTabSelection(position);
        if (status == 2 || status == 4) {
            fl_container.setVisibility(View.VISIBLE);
            setWebSettings(webview);
            // Waits 100 ms before loading, after the client, the JavaScript interface and the
            // cookies have been set up by setWebSettings.
            webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String url = "";
                    // The environment flag picks the production page or the test page.
                    if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                        url = "https://h5.corp.example:9527/online/dzg_h5/finance.html#/pipeNet/paymentConfirm";
                    } else {
                        url = "http://h5.test.example:35529/online/dzg_h5/finance.html#/pipeNet/paymentConfirm";
                    }
                    webview.loadUrl(url);
                    // The same URL is also passed to the analytics JavaScript hook.
                    JSHookAop.loadUrl(webview, url);
                }
            }, 100);
        }
    }

    /**
     * Hides every known fragment, then adds the tab's fragment on first visit or shows it on later
     * visits, all in one transaction. Example: index 2 sets bizyType to 8; the first time,
     * fragment3 is created, added to frameLayout and recorded; later, it is only shown.
     */
    public void setTabSelection(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        if (index == 0) {
            bizyType = 1;
            if (fragment1 == null) {
                fragment1 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment1);
                fragments.add(fragment1);
            } else {
                transaction.show(fragment1);
            }
            currentFragment = fragment1;
        } else if (index == 1) {
            bizyType = 5;
            if (fragment2 == null) {
                fragment2 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment2);
                fragments.add(fragment2);
            } else {
                transaction.show(fragment2);
            }
            currentFragment = fragment2;
        } else if (index == 2) {
            bizyType = 8;
            if (fragment3 == null) {
                fragment3 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment3);
                fragments.add(fragment3);
            } else {
                transaction.show(fragment3);
            }
            currentFragment = fragment3;
        } else if (index == 3) {
            bizyType = 6;
            if (fragment4 == null) {
                fragment4 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment4);
                fragments.add(fragment4);
            } else {
                transaction.show(fragment4);
            }
            currentFragment = fragment4;
        } else if (index == 4) {
            bizyType = 7;
            if (fragment5 == null) {
                fragment5 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment5);
                fragments.add(fragment5);
            } else {
                transaction.show(fragment5);
            }
            currentFragment = fragment5;
        } else if (index == 5) {
            bizyType = 9;
            if (fragment6 == null) {
                fragment6 = AdvancePayFragment.newInstance();
                transaction.add(R.id.frameLayout, fragment6);
                fragments.add(fragment6);
            } else {
                transaction.show(fragment6);
            }
            currentFragment = fragment6;
        }
        // Unlike commit, this does not throw if state was already saved, for example when the
        // delayed select lands late. The change may be lost on restore.
        transaction.commitAllowingStateLoss();

        // Only the last tab, index 5, hides the recharge row; every other index shows it.
        if (index == 5) {
            ll_chongzhi.setVisibility(View.GONE);
        } else {
            ll_chongzhi.setVisibility(View.VISIBLE);
        }
    }

    private void hideFragment(FragmentTransaction transaction) {
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("预付款");
        setTopLeftText("关闭");
        // The right-side text appears, in blue, only when changed is 1, matching the check in
        // onRightPressed.
        if (changed == 1) {
            setTopRightText("原预付款");
            mTopRightText.setTextColor(Color.parseColor("#0000FF"));
        }
    }

    @Override
    public void onRightPressed() {
        super.onRightPressed();
        // Without changed == 1 a right press does nothing beyond the base class; with it, the
        // old-payments page for the current environment opens in a titled web screen.
        if (changed == 1) {
            String url = "";
            if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                url = "https://h5.corp.example:9527/online/dzg_h5/finance.html#/pipeNet/payment/listOld";
            } else {
                url = "http://h5.test.example:35529/online/dzg_h5/finance.html#/pipeNet/payment/listOld";
            }
            ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                    .withString("url", url).withString("title", "原预付款")
                    .navigation();
        }
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == R.id.ll_chongzhi) {
            // Starts the recharge screen with request code 1. onActivityResult does not check the
            // code, so any RESULT_OK return reloads the current tab.
            ARouter.getInstance().build("/advancepay/RechargeActivity").navigation(this, 1);
        } else if (v.getId() == R.id.restore) {
            // Reverses the collapse done by callAndroid: the overlay shows again and the restore
            // button hides.
            fl_container.setVisibility(View.VISIBLE);
            restore.setVisibility(View.GONE);
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Reloads the currently shown tab's fragment after a successful return from another
            // screen.
            currentFragment.lazyLoad();
        }
    }

    /**
     * Prepares the given web view by setting its client, the "$App" bridge, settings and cookies.
     * A null view returns before any of that.
     */
    public void setWebSettings(final YdWebView mWebView) {
        if (mWebView == null) {
            return;
        }
        // Each override forwards the event both to the monitoring hooks and to the default
        // handling.
        WebViewClient mWebViewClient = new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                X5WebViewInstrumentation.onReceivedSslError(view, handler, error);
                // 证书错误时由默认实现取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                X5WebViewInstrumentation.webViewPageFinished(view, url);
                super.onPageFinished(view, url);
                // After each page load the view switches to a hardware layer.
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                X5WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                X5WebViewInstrumentation.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                X5WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
            }
        };
        /*
         * 防止加载网页时调起系统浏览器
         */
        if (!(mWebView instanceof WebView)) {
            // Views of the SDK's WebView type get the client through the instrumented setter; any
            // other view gets it directly.
            mWebView.setWebViewClient(mWebViewClient);
        } else {
            X5WebViewInstrumentation.setsetWebViewClient((WebView) mWebView, mWebViewClient);
        }
        //JSHook接口
        mWebView.addJavascriptInterface(new JSInterface(), "$App");
        WebSettings settings = mWebView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, third-party cookies are accepted and the compatibility
            // mixed-content mode is chosen.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
        settings.setAppCacheEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptEnabled(true); // 支持js
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // 支持内容重新布局
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 缩放操作
        settings.setSupportZoom(false);  // 支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(false);  // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        settings.setDatabaseEnabled(true); //开启数据库存储
        settings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File URLs may not read other files or other origins; these setters exist from Jelly
            // Bean on.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        // Cookie values for the page come from the stored user. realName, networkName and
        // shortName are URL-encoded as UTF-8 so that non-ASCII text fits in a cookie value.
        Map<String, Object> map2 = new HashMap<>();
        User currentUser = SPController.getInstance().getCurrentUser();
        map2.put("token", currentUser.getToken());
        map2.put("empCode", currentUser.getEmpCode());
        map2.put("cpCode", currentUser.getCpCode());
        map2.put("lb", currentUser.getLb());
        map2.put("phone", currentUser.getPhone());
        try {
            map2.put("realName", URLEncoder.encode(currentUser.getRealName(), "UTF-8"));
            map2.put("networkName", URLEncoder.encode(currentUser.getNetworkName(), "UTF-8"));
            map2.put("shortName", URLEncoder.encode(currentUser.getShortName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Writes the map as cookies for the domain given as the first argument; see syncCookie.
        syncCookie(".corp.example", map2);

    }

    private void addWebView() {
        // The web view is built on a MutableContextWrapper around this activity rather than on the
        // activity itself.
        webview = new YdWebView(new MutableContextWrapper(this));
        // 给 WebView 设置进度条
        webview.setProgressBarView(new DefaultView.ProgressBarView(), this);
        // 将 WebView 布局到页面中。
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(layoutParams);
        //添加进自己的容器中
        fl_container.addView(webview);
        // 初始化 SDK 实例
        mH5SdkInstance = new H5SdkInstance(this);
        // The SDK instance is told about activity creation before it is attached to the web view.
        mH5SdkInstance.onActivityCreate();
        webview.setH5SdkInstance(mH5SdkInstance);
    }

    /**
     * Clears every stored cookie, writes each map entry for url, then persists the result.
     * Pre-Lollipop devices use CookieSyncManager, which is created first. Each entry's toString
     * gives "key=value", for example "phone=123", and that string is passed as the cookie. HashMap
     * order is unspecified, so the write order varies.
     */
    public void syncCookie(String url, Map<String, Object> cookies) {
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
        for (Map.Entry<String, Object> next : cookies.entrySet()) {
            cookieManager.setCookie(url, next.toString());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    /**
     * Methods exposed to page JavaScript as "$App". Bridge calls do not arrive on the UI thread,
     * so view changes are posted through restore rather than done in place.
     */
    class JSInterface {
        @JavascriptInterface
        public void close() {
            // Page-triggered close of the whole screen.
            finish();
        }

        @JavascriptInterface
        public void callAndroid(final String data) {
            // data must be a JSON object string. Unparseable or null input throws, is caught, and
            // the call has no effect.
            try {
                KLog.json("debug",data);
                JSONObject jsonObject = JSONObject.parseObject(data);
                String action = jsonObject.getString("action");
                String pageType = jsonObject.getString("pageType");
                // Any message with pageType advancePayment opens bill details with showToast set,
                // whatever its action is.
                if ("advancePayment".equals(pageType)) {
                    ARouter.getInstance().build("/advancepay/BillDetailQueryActivity")
                            .withBoolean("showToast", true).navigation();
                }

                // A paymentQuota message with action min or close collapses the overlay. The view
                // changes are posted to run on the UI thread after 100 ms.
                if ("paymentQuota".equals(pageType) && ("min".equals(action) || "close".equals(action))) {
                    restore.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fl_container.setVisibility(View.GONE);
                            restore.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
