/*
 * Hosts an H5 web page inside a SearchActivity tab and links it to native screens. onCreateView
 * builds the H5Page-backed YdWebView and exposes JSInterface to page scripts as "$App". It also
 * installs a WebViewClient that dials tel: links once CALL_PHONE is granted. The first onResume
 * picks the page URL from position, writes the current user's identity fields as cookies and
 * pushes the URL into the H5Page, so setPosition must be called before that first resume.
 * Lifecycle callbacks are passed on to H5Page and to the tracing and analytics helpers.
 */
package com.prisalin.chqapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.socks.library.KLog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.SearchActivity;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SensorsDataFragmentTitle(title = "网点联系人/无头件")
public class WebFragment extends Fragment {
    /**
     * Owns the web view and receives the lifecycle forwards; it is created in addWebView during
     * onCreateView, so it is null before the view exists.
     */
    private H5Page mH5Page;
    /**
     * Page URL built on the first resume; openDetailWithPrams also assigns this field with the
     * detail URL it opens.
     */
    private String url = "";
    /**
     * Same view that mH5Page created; page loading, the JS bridge and refreshData all go through
     * it.
     */
    private YdWebView webview;
    private FrameLayout fl_container;
    /**
     * Cast from getActivity in onCreateView, so the fragment must be attached to a SearchActivity.
     */
    private SearchActivity activity;
    /**
     * Tab index set through setPosition; only 2 and 3 map to a page URL in onResume.
     */
    private int position;
    /**
     * Latest search text, spliced raw into the position 2 list URL and into the headless detail
     * URL.
     */
    private String keywords = "";
    /**
     * Set on the first onResume so the URL is built and the cookies are written once per fragment
     * instance.
     */
    private boolean hasLoaded;
    /**
     * Passed to AndPermission before a call is placed from a tel: link.
     */
    private static final String[] needPermissions = {"android.permission.CALL_PHONE"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The start and end trace markers bracket the whole view construction, so the end call
        // must stay just before the return.
        ActivityInfo.startTraceFragment(this.getClass().getName());
        activity = (SearchActivity) getActivity();
        // For any non-null inflater the instanceof test holds, so inflation goes through
        // XMLParseInstrumentation; attachToRoot false leaves attaching the view to the fragment
        // manager.
        View inflaterView = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.biz_launcher_fragment_web, container, false):XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_fragment_web, container, false);
        fl_container = inflaterView.findViewById(R.id.fl_container);
        // Must run after fl_container is found, because addWebView adds the new view into it.
        addWebView();
        // Page scripts reach pushToExpressQuery and openDetailWithPrams through the global object
        // named $App.
        webview.addJavascriptInterface(new JSInterface(), "$App");
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links never load in the view; the dial intent fires only after the
                // permission is granted.
                if (url.startsWith("tel:")) {
                    //执行拨打电话的逻辑
                    AndPermission.with(activity)
                            .permission(needPermissions)
                            .onGranted(
                                    new Action() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                        }
                                    }).onDenied(
                            new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // 用户拒绝授权，并且选中“不再提示”选项
                                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                        // The toast lists the denied permissions as readable text
                                        // and then the app's permission settings open; a denial
                                        // without the permanent flag does nothing.
                                        UIUtils.showToastSafeLong("请授予以下的权限：\n"
                                                + Permission.transformText(activity, permissions));
                                        AndPermission.permissionSetting(activity)
                                                .execute();
                                    }

                                }
                            }
                    ).start();

                } else {
                    // Every other URL loads in this same view rather than in an external browser.
                    view.loadUrl(url);
                }
                // Returning true from both branches tells the view the URL was handled here, so it
                // never navigates on its own.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Each override calls super first and then reports the same event to the X5
                // instrumentation, so page-finish and error events are recorded without changing
                // default handling.
                super.onPageFinished(webView, s);
                X5WebViewInstrumentation.webViewPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                X5WebViewInstrumentation.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError error) {
                super.onReceivedError(webView, webResourceRequest, error);
                X5WebViewInstrumentation.onReceivedError(webView, webResourceRequest, error);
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
        // An X5 WebView gets the client through the instrumentation helper; any other view type
        // gets it set directly.
        if (!(webview instanceof WebView)) {
            webview.setWebViewClient(client);
        } else {
            X5WebViewInstrumentation.setsetWebViewClient(((WebView) webview), client);
        }
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return inflaterView;
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        // Guards every lifecycle forward because mH5Page exists only once onCreateView has run.
        if (mH5Page != null) {
            mH5Page.onActivityResume();
        }
        if (!hasLoaded) {
            hasLoaded = true;
            // Identity fields for the position 3 URL; the two names go through Uri.encode and the
            // other values are appended as they are.
            String lb = SPController.getInstance().getCurrentUser().getLb();
            String token = SPController.getInstance().getCurrentUser().getToken();
            String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
            String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
            String realName = SPController.getInstance().getCurrentUser().getRealName();
            String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
            String baseUrl;
            // PRO selects the production base and every other environment the test base;
            // JSInterface applies the same rule.
            if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                baseUrl = "https://prod.courier.example:9527";
            } else {
                baseUrl = "http://test.courier.example:35529";
            }
            // Position 2 opens the branch list filtered by keywords, position 3 the headless-parts
            // list with the user's identity in the query; any other position leaves url at its
            // current value.
            switch (position) {
                case 2:
                    url = baseUrl + "/online/dzg_h5/networkBranch.html#/network/list?keyWord=" + keywords + "&branchNum=&goBack=0&hidden=true";
                    break;
                case 3:
                    url = baseUrl + "/zdxt/#/headlessParts?" +
                            "role_user_gh=" + empCode +
                            "&role_user_mc=" + Uri.encode(realName) +
                            "&role_gs_bm=" + cpCode +
                            "&role_gs_lb=" + lb +
                            "&role_gs_mc=" + Uri.encode(networkName) +
                            "&token=" + token +
                            "&keywords=" +
                            "&app_id=YOUR_APP_ID" +
                            "&src=dzg";
                    break;
                default:
                    break;
            }
            // Cookie values: the identity fields plus phone and shortName; URLEncoder turns spaces
            // into "+", unlike Uri.encode above, which uses "%20".
            Map<String, Object> map = new HashMap<>();
            map.put("token", SPController.getInstance().getCurrentUser().getToken());
            map.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
            map.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
            map.put("lb", SPController.getInstance().getCurrentUser().getLb());
            map.put("phone", SPController.getInstance().getCurrentUser().getPhone());
            try {
                map.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "UTF-8"));
                map.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "UTF-8"));
                map.put("shortName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getShortName(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Cookies are written before the load below so the first request carries them; the
            // leading dot scopes them to the domain and its subdomains.
            syncCookie(".courier.example", map);
            // Relies on mH5Page from onCreateView, which precedes onResume in the fragment
            // lifecycle.
            mH5Page.loadH5ByDirectPush(url, false, map, null);
            // 查询参数中含有token，不写入日志
            KLog.i("zjj", "url=" + url.split("\\?")[0]);
        }
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    private void addWebView() {
        // The page object creates the view itself, which keeps the webview field and mH5Page
        // paired.
        mH5Page = new H5Page();
        webview = (YdWebView) mH5Page.createWebView(getActivity(), null);
        webview.setProgressBarView(new DefaultView.ProgressBarView(), getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(params);
        // MATCH_PARENT in both directions makes the page fill the container.
        fl_container.addView(webview);
    }

    /**
     * webview同步cookie
     */
    public void syncCookie(String url, Map<String, Object> cookies) {
        // Clears every cookie the manager holds, for all domains, before the new ones are set, so
        // values from an earlier user do not remain alongside them; API 21 and up use
        // removeAllCookies plus flush, older versions removeAllCookie plus CookieSyncManager.sync.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        for (Map.Entry<String, Object> entry : cookies.entrySet()) {
            // Map.Entry.toString yields "key=value", so a token entry of abc becomes the cookie
            // "token=abc", and a null value becomes "token=null".
            String cookieStr = entry.toString();
            cookieManager.setCookie(url, cookieStr);
        }
        // The final flush or sync stores the new cookies before the caller loads the page.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Its methods run when page scripts call $App; each builds a URL for the current environment
     * and opens it in a new activity through ARouter, never in this fragment's view.
     */
    class JSInterface {
        @JavascriptInterface
        public void pushToExpressQuery(String shipId) {
            // Ids starting with "9" open the bigbag tracking route and all others the index route;
            // for example "9012" goes to bigbag and "7012" to index.
            if (shipId.startsWith("9")) {
                String testUrl = "http://test.courier.example:35529/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + shipId;
                String proUrl = "https://prod.courier.example:9527/online/dzg_h5/express.html#/logistics/bigbag?shipId=" + shipId;
                String expressUrl;
                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                    expressUrl = proUrl;
                } else {
                    expressUrl = testUrl;
                }
                ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                        .withString("url", expressUrl)
                        .withString("title", "大包查询")
                        .navigation();
            } else {

                String testUrl = "http://test.courier.example:35529/online/dzg_h5/express.html#/logistics/index?shipId=" + shipId;
                String proUrl = "https://prod.courier.example:9527/online/dzg_h5/express.html#/logistics/index?shipId=" + shipId;
                String expressUrl;
                if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                    expressUrl = proUrl;
                } else {
                    expressUrl = testUrl;
                }
                ARouter.getInstance().build("/chqapp/WebViewTitleActivity")
                        .withString("url", expressUrl)
                        .withString("title", "快递查询")
                        .navigation();
            }
        }

        @JavascriptInterface
        public void openDetailWithPrams(String json) {
            // Identity is read on every call, so the detail URL reflects the user who is current
            // when the page sends the event.
            String lb = SPController.getInstance().getCurrentUser().getLb();
            String token = SPController.getInstance().getCurrentUser().getToken();
            String cpCode = SPController.getInstance().getCurrentUser().getCpCode();
            String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
            String realName = SPController.getInstance().getCurrentUser().getRealName();
            String networkName = SPController.getInstance().getCurrentUser().getNetworkName();
            String baseUrl;
            if (ConfigReader.envFlag == ConfigReader.environment.PRO) {
                baseUrl = "https://prod.courier.example:9527";
            } else {
                baseUrl = "http://test.courier.example:35529";
            }
            // The JSON must carry "type"; "networkName" also needs item and query, "openDetail"
            // needs id and sl_kind, and any other type matches no case and opens nothing.
            JSONObject object = JSONObject.parseObject(json);
            String type = object.getString("type");
            KLog.i("zjj", "json=" + json);
            switch (type) {
                case "networkName":
                    String item = object.getString("item");
                    String query = object.getString("query");
                    // item and query are appended without encoding, so the page must send values
                    // that are already safe to place in a URL.
                    url = baseUrl + "/dzg/networkBranch.html#/network/detail?item=" + item + "&query=" + query;
                    // Assigning the shared url field replaces the URL that onResume built.
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url).navigation();
                    break;
                case "openDetail":
                    String id = object.getString("id");
                    String sl_kind = object.getString("sl_kind");
                    // Carries the same identity parameters as the position 3 list URL, plus the
                    // record id, its sl_kind and the current keywords.
                    url = baseUrl + "/zdxt/#/headlessDetail?" +
                            "role_user_gh=" + empCode +
                            "&role_user_mc=" + Uri.encode(realName) +
                            "&role_gs_bm=" + cpCode +
                            "&role_gs_lb=" + lb +
                            "&role_gs_mc=" + Uri.encode(networkName) +
                            "&token=" + token +
                            "&id=" + id +
                            "&sl_kind=" + sl_kind +
                            "&keywords=" + keywords +
                            "&app_id=YOUR_APP_ID" +
                            "&src=dzg";
                    // The color extra travels to WebViewActivity along with the URL.
                    ARouter.getInstance().build("/chqapp/WebViewActivity")
                            .withString("url", url)
                            .withString("color", "#F3D133")
                            .navigation();
                    break;
            }
        }
    }

    public void refreshData(String keywords) {
        // Stored first so detail URLs built later use the same search text.
        this.keywords = keywords;
        // 转义后再拼入JS字符串字面量
        String escaped = keywords == null ? null : keywords.replace("\\", "\\\\").replace("'", "\\'");
        String url = "javascript:" + "refreshData('" + escaped + "')";
        // Calls the page's refreshData function in the page already loaded; webview must exist, so
        // this needs onCreateView to have run.
        webview.loadUrl(url);
        // JSHookAop receives the same javascript: URL after the load.
        JSHookAop.loadUrl(webview, url);
    }

    /**
     * Takes no arguments; callers set the tab index with setPosition afterwards.
     */
    public static WebFragment newInstance() {
        return new WebFragment();
    }

    public void setPosition(int position){
        this.position = position;
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        // mH5Page is null if the view was never created, and the same guard protects every forward
        // below.
        if (mH5Page != null) {
            mH5Page.onActivityStart();
        }
        ActivityInfo.endOnStartFragment(getActivity(), this);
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
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        if (mH5Page != null) {
            mH5Page.onActivityPause();
        }
        ActivityInfo.endOnPauseFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * H5Page is told to destroy before super.onDestroy, while the fragment is still intact.
     */
    @Override
    public void onDestroy() {
        if (mH5Page != null) {
            mH5Page.onActivityDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Trace markers wrap the super call and the analytics report follows; the remaining
        // overrides repeat this pattern.
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
