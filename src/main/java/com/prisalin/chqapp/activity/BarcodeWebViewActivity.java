/*
 * Hosts a web page in a web view that carries the current user's details as cookies. The action
 * bar's right button opens a barcode verification screen. When seller is empty, the target comes
 * from a popup of types fetched from the server; otherwise it is derived from the seller code.
 * Lifecycle calls are forwarded to the H5SdkInstance bridge. On destroy the web view is torn down
 * and its context is swapped to the application context.
 */
package com.prisalin.chqapp.activity;

import android.content.MutableContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.BmcodeType;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;
import com.prisalin.ydx5webview.jsbridge.H5SdkInstance;
import com.prisalin.ydx5webview.jsbridge.YdH5SdkManager;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * webview
 */
public class BarcodeWebViewActivity extends BaseActivity {
    /**
     * These three fields are filled by the router injector from intent extras. title feeds the
     * action bar and seller selects the right-button behaviour.
     */
    String url;
    String seller;
    String title;

    private YdWebView webview;
    private FrameLayout fl_container;
    private PopupWindow typeSelectPopup1;
    private BaseQuickAdapter typeAdapter;
    /**
     * The list object is shared with the popup adapter, so getTmType refills it in place rather
     * than replacing it.
     */
    private List<BmcodeType> types = new ArrayList<>();

    /**
     * jsbridge的管理者
     */
    protected H5SdkInstance mH5SdkInstance;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.ba_activity_webview_title);
        fl_container = findViewById(R.id.fl_container);
        // The web view must exist before the cookies and loadUrl below run.
        addWebView();
        Map<String, Object> map = new HashMap<>();
        User user = SPController.getInstance().getCurrentUser();
        map.put("token", user.getToken());
        map.put("empCode", user.getEmpCode());
        map.put("cpCode", user.getCpCode());
        map.put("lb", user.getLb());
        map.put("phone", user.getPhone());
        try {
            // Name fields are URL-encoded because they become cookie values. UTF-8 is always
            // supported by the platform, so the catch is not expected to run.
            map.put("realName", URLEncoder.encode(user.getRealName(), "UTF-8"));
            map.put("networkName", URLEncoder.encode(user.getNetworkName(), "UTF-8"));
            map.put("shortName", URLEncoder.encode(user.getShortName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Cookies are written before the first load so that request already carries them. An empty
        // url loads nothing.
        if (!StringUtils.isEmpty(url)) {
            syncCookie(".prod-service.example", map);
            webview.loadUrl(url);
            JSHookAop.loadUrl(webview, url);
            KLog.i("barcode", "url=" + url);
        }

        // Types are fetched only when seller is empty, the one mode in which onRightPressed shows
        // the type popup.
        if (StringUtils.isEmpty(seller)) {
            getTmType();
        }
    }

    private void getTmType() {
        JSONObject param = new JSONObject();
        param.put("type", 1);
        param.put("barType", 2);
        // The target endpoint travels in the body's url field and is chosen by the environment
        // flag. The type and barType values go to the server as they are.
        param.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.prod-service.example:31155/dzg-app/dzg/app/bm/getType" :
                "https://api.test-service.example:31155/dzg-app/dzg/app/bm/getType");
        HttpManager.getInstance().postRequest(param, new HttpCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject object = JSON.parseObject(json);
                    int code = object.getIntValue("code");
                    if (code == 200) {
                        String data = object.getString("data");
                        List<BmcodeType> list = JSON.parseArray(data, BmcodeType.class);
                        // A null or empty list returns early and keeps any types loaded earlier.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        types.clear();
                        types.addAll(list);
                    }
                } catch (Exception e) {
                    KLog.i("barcode", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // Shows the server's message when there is one, otherwise a generic failure toast.
                if (StringUtils.notNull(errorMessage)) {
                    UIUtils.showToastSafe(errorMessage);
                    KLog.i("barcode", errorMessage);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }


    /**
     * 初始化WebView
     */
    private void addWebView() {
        // Wrapping the activity in MutableContextWrapper lets onReleaseWebview point the view at
        // the application context after destroy.
        webview = new YdWebView(new MutableContextWrapper(BarcodeWebViewActivity.this));
        webview.setProgressBarView(new DefaultView.ProgressBarView(), this);
        FrameLayout.LayoutParams webParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(webParam);
        fl_container.addView(webview);
        mH5SdkInstance = new H5SdkInstance(BarcodeWebViewActivity.this);
        // The bridge gets onActivityCreate here, and the lifecycle overrides below forward start,
        // resume, pause, stop and destroy to it.
        mH5SdkInstance.onActivityCreate();
        webview.setH5SdkInstance(mH5SdkInstance);
    }

    /**
     * 设置Cookie
     */
    public void syncCookie(String domain, Map<String, Object> map) {
        // Clears every stored cookie, then writes one cookie per map entry to the given domain.
        // The clear runs first, so cookies from a previous user do not survive.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // A HashMap entry's toString gives "key=value", so an entry like token→abc becomes the
            // cookie "token=abc".
            cookieManager.setCookie(domain, entry.toString());
        }
        // Level 21 and above persist cookies with flush; older levels use CookieSyncManager.sync.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history. It closes the screen with RESULT_OK only when
        // there is no earlier page.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            setResult(-1);
            finish();
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(title);
        setTopRightText("审核/修改");
        setTopLeftText("关闭");

    }

    @Override
    public void onRightPressed() {
        // The popup and its adapter are rebuilt on every press, so they reflect whatever types
        // hold at that moment.
        if (StringUtils.isEmpty(seller)) {//网单模式
            initSelectPopup1();
            if (null == typeSelectPopup1) {
                return;
            } else if (!typeSelectPopup1.isShowing()) {
                // The popup is anchored below the right title text and shifted 15 pixels
                // horizontally, with END gravity.
                typeSelectPopup1.showAsDropDown(mTopRightText, 15, 0, Gravity.END);
            }
        } else {//非网单模式
            String type = "";
            // Codes "1", "10" and "11" skip the popup and build a BmcodeType whose id equals the
            // seller code before opening the same screen the popup uses.
            if (seller.equals("1") || seller.equals("10") || seller.equals("11")) {//1 白马 10 抖音 11 快手
                BmcodeType bmcodeType = new BmcodeType();
                if (seller.equals("1")) {
                    bmcodeType.setId("1");
                    bmcodeType.setTypeName("白马");
                } else if (seller.equals("10")) {
                    bmcodeType.setId("10");
                    bmcodeType.setTypeName("抖音");
                } else {
                    bmcodeType.setId("11");
                    bmcodeType.setTypeName("快手");
                }
                ARouter.getInstance().build("/barcodeassignment/BmBarcodeVerifyActivity").withSerializable("bmcodeType", bmcodeType).navigation();
            } else {
                // Codes "12" to "14" map to seller_type "1" to "3". Any other code passes an empty
                // seller_type.
                if (seller.equals("12")) {//1 菜鸟
                    type = "1";
                } else if (seller.equals("13")) {//2京东
                    type = "2";
                } else if (seller.equals("14")) {//3拼多多
                    type = "3";
                }
                ARouter.getInstance().build("/barcodeassignment/BarcodeVerifyActivity").withString("seller_type", type).navigation();
            }
        }
    }

    private void initSelectPopup1() {
        RecyclerView recyclerView = new RecyclerView(this);
        LinearLayoutManager mLayout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayout);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.ba_line).sizeResId(R.dimen.dimen_0_5).build());
        typeAdapter = new BaseQuickAdapter<BmcodeType, BaseViewHolder>(R.layout.popup_order_type_item1, types) {
            @Override
            protected void convert(BaseViewHolder helper, BmcodeType data) {
                helper.setText(R.id.tv, data.getTypeName());
            }
        };
        typeAdapter.bindToRecyclerView(recyclerView);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BmcodeType bmcodeType = (BmcodeType) adapter.getItem(position);
                typeSelectPopup1.dismiss();

                ARouter.getInstance().build("/barcodeassignment/BmBarcodeVerifyActivity").withSerializable("bmcodeType", bmcodeType).navigation();
            }
        });
        int num = types.size();
        // Height is 40dp per type; with 3 types it is 120dp. With no types loaded the popup has
        // zero height.
        typeSelectPopup1 = new PopupWindow(recyclerView, UIUtils.dip2px(150), UIUtils.dip2px(40) * num, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_white1);
        typeSelectPopup1.setBackgroundDrawable(drawable);
        typeSelectPopup1.setFocusable(true);
        typeSelectPopup1.setOutsideTouchable(true);
        typeSelectPopup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup1.dismiss();
            }
        });
    }


    class JSInterface {
        @JavascriptInterface
        public void close() {
            // A JavaScript-callable close that ends the screen with RESULT_OK, the same result as
            // backing out of the first page.
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityResume();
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
    protected void onPause() {
        super.onPause();
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the bridge is destroyed. The page cache entry is keyed
        // by this activity's hashCode.
        onReleaseWebview();
        YdH5SdkManager.getInstance().removePageCache(this.hashCode());
        if (mH5SdkInstance != null) {
            mH5SdkInstance.onActivityDestroy();
            // Pointing the bridge at the application context before dropping it keeps the bridge
            // from holding the destroyed activity.
            mH5SdkInstance.setContext(getApplicationContext());
            mH5SdkInstance = null;
        }
        super.onDestroy();
    }

    /**
     * 释放 webview
     */
    private void onReleaseWebview() {
        if (null != webview) {
            // The view is blanked and stopped, its cache cleared and the view detached from its
            // parent before destroy. Its base context is then reset to the application context so
            // the activity can be released.
            webview.clearHistory();
            webview.loadUrl("");
            JSHookAop.loadUrl(webview, "");
            webview.stopLoading();
            webview.clearCache(true);
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            if (webview.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper context = (MutableContextWrapper) webview.getContext();
                context.setBaseContext(context.getApplicationContext());
                webview = null;
            }
        }
    }

}
