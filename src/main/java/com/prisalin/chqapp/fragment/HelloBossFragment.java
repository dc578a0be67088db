/*
 * Hosts a hybrid web page inside a fragment. onCreateView builds the web view through H5Page, adds
 * it to fl_container, and then calls lazyLoad. loadPage collects fields of the current user into a
 * map, writes each entry as a cookie on the site domain, and loads the page with the same map as
 * parameters. A back press first goes back through the web view's history and falls through to the
 * activity only when the web view has nowhere to go back to, or when the fragment is hidden. The
 * lifecycle callbacks are forwarded to H5Page and are also wrapped with trace and analytics calls.
 */
package com.prisalin.chqapp.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

@SensorsDataFragmentTitle(title = "老板你好")
public class HelloBossFragment extends Fragment {
    /**
     * Owns the web view. It is created in addWebView and receives the fragment's lifecycle events.
     */
    private H5Page mH5Page;
    private YdWebView webview;
    private FrameLayout fl_container;
    /**
     * Set once the web view exists, so lazyLoad does nothing before onCreateView.
     */
    private boolean isPrepared;

    public HelloBossFragment() {
        // Required empty public constructor
    }

    public static HelloBossFragment getInstance() {
        return new HelloBossFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_fragment_web, container, false);
        fl_container = view.findViewById(R.id.fl_container);
        // The web view must exist before lazyLoad, because loadPage uses mH5Page.
        addWebView();
        isPrepared = true;
        lazyLoad();
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered against the view's lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // When the web view does not take the press, the callback disables itself,
                        // so the activity's onBackPressed goes to the next handler instead of
                        // coming back here; it then re-enables itself.
                        if (!onBackPress()) {
                            setEnabled(false);
                            requireActivity().onBackPressed();
                            setEnabled(true);
                        }
                    }
                });
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    public boolean onBackPress() {
        /**
         * Fragment 隐藏的情况下，不拦截返回键
         */
        if (isHidden()) {
            return false;
        }
        // Returns true only when the press was used to go back in the web history.
        if (null != webview && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            return false;
        }
    }

    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        loadPage();
    }

    private void loadPage() {
        // This map supplies both the page parameters and the cookies set in syncCookie.
        Map<String, Object> global_param = new HashMap<>();
        global_param.put("token", SPController.getInstance().getCurrentUser().getToken());
        global_param.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
        global_param.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
        global_param.put("lb", SPController.getInstance().getCurrentUser().getLb());
        global_param.put("phone", SPController.getInstance().getCurrentUser().getPhone());
        global_param.put("loginType", SPController.getInstance().getCurrentUser().getLoginType());
        global_param.put("cVersion", UIUtils.getVersion());
        // The three name fields are URL-encoded as UTF-8. An exception here, such as from a null
        // name, is only printed, and any name fields after it are left out of the map.
        try {
            global_param.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "UTF-8"));
            global_param.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "UTF-8"));
            global_param.put("shortName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getShortName(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cookies are written before the page loads, so the first request already carries them.
        syncCookie(".company.example", global_param);
        mH5Page.loadH5ByDirectPush("dzg_boss", true, global_param, null);
    }

    /**
     * 初始化WebView
     */
    private void addWebView() {
        // Any earlier page is destroyed before a new one is created.
        if (mH5Page != null) {
            mH5Page.onActivityDestroy();
        }
        mH5Page = new H5Page();
        webview = (YdWebView) mH5Page.createWebView(getActivity(), null);
        //设置用户代理
        WebSettings webSettings = webview.getSettings();
        String userAgentString = webSettings.getUserAgentString();
        // The default user agent is kept and "; dzg" is appended to it.
        webSettings.setUserAgentString(userAgentString.concat("; dzg"));
        //设置进度条状态
        webview.setProgressBarView(new DefaultView.ProgressBarView(),getContext());
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(lParams);
        // The web view fills the container, matching the MATCH_PARENT parameters above.
        fl_container.addView(webview);
    }

    /**
     * 同步cookie
     */
    public void syncCookie(String url, Map<String, Object> global_param) {
        // Every cookie is removed first, using removeAllCookies and flush on API 21 and above, or
        // removeAllCookie and sync below that. Each map entry is then set as a cookie for the
        // given domain. A HashMap entry's toString is "key=value", so the token entry becomes
        // "token=<value>". A final flush or sync saves the result.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        //添加参数
        for (Map.Entry<String, Object> entry : global_param.entrySet()) {
            cookieManager.setCookie(url, entry.toString());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        // Lifecycle events reach the page only after H5Page has been created.
        if (mH5Page != null) {
            mH5Page.onActivityResume();
        }
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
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

    @Override
    public void onDestroy() {
        // The page is torn down before the fragment's own destruction.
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
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
