/*
 * Shows two web pages as tabs, each created by its own H5Page and added to a full-size
 * FrameLayout. onCreateView inflates the layout, caches the views, builds both web views and then
 * calls lazyLoad. lazyLoad loads both pages with one parameter map built from the current user's
 * real name and employee code. onClick restyles the two tab headers and swaps which container is
 * visible. The lifecycle overrides read that visibility to decide which page to notify.
 */
package com.prisalin.chqapp.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.hybrid.watermark.WaterMarkConfig;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.util.HashMap;

/**
 * Hosts two H5 pages: "article-app" in fl_container and "dzg_notice" in fl_container_gg. Tapping
 * ll_zx shows fl_container and tapping ll_gg shows fl_container_gg. Only the container currently
 * shown has lifecycle calls other than destroy forwarded to its page.
 */
@SensorsDataFragmentTitle(title = "资讯公告")
public class NewsFragment extends Fragment implements View.OnClickListener {
    /**
     * Text colours for the selected (color222) and unselected (color666) tab titles, read once in
     * initViews.
     */
    private int color222;
    private int color666;
    private FrameLayout fl_container;
    private FrameLayout fl_container_gg;
    /**
     * Set to true only after initViews and addWebView have run; until then lazyLoad returns early,
     * so loadPage never reaches a null H5Page.
     */
    private boolean isPrepared;
    private LinearLayout ll_gg;
    private LinearLayout ll_zx;
    /**
     * Page and web view for the fl_container tab, assigned in addWebView and so null before
     * onCreateView has run.
     */
    public H5Page mH5Page;
    /**
     * Page and web view for the fl_container_gg tab, created the same way and at the same time as
     * the other pair.
     */
    public H5Page mH5PageGG;
    public YdWebView mYdWebView;
    public YdWebView mYdWebViewGG;
    private TextView tv_gg;
    private TextView tv_zx;
    private View view_gg;
    private View view_zx;

    /**
     * Order matters here: initViews must find the containers before addWebView adds web views to
     * them, and isPrepared must be true before lazyLoad or nothing is loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.biz_launcher_fragment_news, container, false);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_fragment_news,
                    container, false);
        }
        initViews(view);
        addWebView();
        isPrepared = true;
        lazyLoad();
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    /**
     * Caches the tab views and registers this fragment as click handler for both headers. No
     * visibility is set here, so the tab shown first is whatever the layout declares.
     */
    private void initViews(View view) {
        fl_container = (FrameLayout) view.findViewById(R.id.fl_container);
        fl_container_gg = (FrameLayout) view.findViewById(R.id.fl_container_gg);
        ll_gg = (LinearLayout) view.findViewById(R.id.ll_gg);
        tv_gg = (TextView) view.findViewById(R.id.tv_gg);
        view_gg = view.findViewById(R.id.view_gg);
        ll_zx = (LinearLayout) view.findViewById(R.id.ll_zx);
        tv_zx = (TextView) view.findViewById(R.id.tv_zx);
        view_zx = view.findViewById(R.id.view_zx);
        color666 = UIUtils.getColor(R.color.work_gray_6);
        color222 = UIUtils.getColor(R.color.common_gray_2);
        ll_gg.setOnClickListener(this);
        ll_zx.setOnClickListener(this);
    }

    /**
     * Public and callable at any time; it does nothing until onCreateView has set isPrepared, and
     * each call after that requests both pages again.
     */
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        loadPage();
    }

    /**
     * Both pages get the same map, so the user fields and watermark are identical on the two tabs.
     * The watermark text is the real name and employee code joined by one space; for example, name
     * "A" and code "7" give "A 7".
     */
    private void loadPage() {
        String realName = SPController.getInstance().getCurrentUser().getRealName();
        String empCode = SPController.getInstance().getCurrentUser().getEmpCode();
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", realName);
        map.put("userId", empCode);
        map.put("not_watermark", 0);
        map.put("waterMark", WaterMarkConfig.make(realName + " " + empCode));
        // Both pages are requested here whichever container is visible; a later tab switch only
        // changes visibility and loads nothing.
        mH5Page.loadH5ByDirectPush("article-app", true, map, null);
        mH5PageGG.loadH5ByDirectPush("dzg_notice", true, map, null);
    }

    /**
     * Each H5Page creates its own web view from the activity. Both get a default progress bar and
     * MATCH_PARENT in both directions, so each fills its container.
     */
    private void addWebView() {
        mH5Page = new H5Page();
        mYdWebView = (YdWebView) mH5Page.createWebView(getActivity(), null);
        mYdWebView.setProgressBarView(new DefaultView.ProgressBarView(), getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mYdWebView.setLayoutParams(params);
        fl_container.addView(mYdWebView);

        mH5PageGG = new H5Page();
        mYdWebViewGG = (YdWebView) mH5PageGG.createWebView(getActivity(), null);
        mYdWebViewGG.setProgressBarView(new DefaultView.ProgressBarView(), getContext());
        FrameLayout.LayoutParams paramsGG = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mYdWebViewGG.setLayoutParams(paramsGG);
        fl_container_gg.addView(mYdWebViewGG);
    }

    /**
     * Returns a new fragment on every call, with no arguments set.
     */
    public static NewsFragment getInstance() {
        return new NewsFragment();
    }

    /**
     * mH5Page is tested before fl_container is read, which also guards the container: initViews
     * assigns the containers before addWebView creates the pages. The visibility test then picks
     * the page of the shown tab.
     */
    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        if (mH5Page != null && fl_container.getVisibility() == View.VISIBLE) {
            mH5Page.onActivityResume();
        }
        if (mH5PageGG != null && fl_container_gg.getVisibility() == View.VISIBLE) {
            mH5PageGG.onActivityResume();
        }
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(NewsFragment.this);
    }

    /**
     * Uses the same null-then-visibility rule as onResume, with the fragment's own start running
     * first.
     */
    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        if (mH5Page != null && fl_container.getVisibility() == View.VISIBLE) {
            mH5Page.onActivityStart();
        }
        if (mH5PageGG != null && fl_container_gg.getVisibility() == View.VISIBLE) {
            mH5PageGG.onActivityStart();
        }
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mH5Page != null && fl_container.getVisibility() == View.VISIBLE) {
            mH5Page.onActivityStop();
        }
        if (mH5PageGG != null && fl_container_gg.getVisibility() == View.VISIBLE) {
            mH5PageGG.onActivityStop();
        }
    }

    /**
     * Tracing hooks wrap the body, and analytics records the pause after the visible page has been
     * told.
     */
    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        if (mH5Page != null && fl_container.getVisibility() == View.VISIBLE) {
            mH5Page.onActivityPause();
        }
        if (mH5PageGG != null && fl_container_gg.getVisibility() == View.VISIBLE) {
            mH5PageGG.onActivityPause();
        }
        ActivityInfo.endOnPauseFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentPause(NewsFragment.this);
    }

    @Override
    public void onDestroy() {
        // Both pages are told to destroy before super.onDestroy runs, whichever container is shown.
        if (mH5Page != null) {
            mH5Page.onActivityDestroy();
        }
        if (mH5PageGG != null) {
            mH5PageGG.onActivityDestroy();
        }
        super.onDestroy();
    }

    /**
     * Each branch acts only when its tab's underline is not already visible, so tapping the
     * selected tab changes nothing. Selecting a tab gives its header the visible underline,
     * color222 and bold; the other header gets color666 and normal weight.
     */
    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, NewsFragment.this);
        switch (view.getId()) {
            case R.id.ll_gg:
                if (view_gg.getVisibility() != View.VISIBLE) {
                    view_gg.setVisibility(View.VISIBLE);
                    tv_gg.setTextColor(color222);
                    tv_gg.setTypeface(Typeface.DEFAULT_BOLD);
                    // INVISIBLE rather than GONE keeps the underline's space in the layout, so the
                    // headers do not shift when tabs change.
                    view_zx.setVisibility(View.INVISIBLE);
                    tv_zx.setTextColor(color666);
                    tv_zx.setTypeface(Typeface.DEFAULT);

                    fl_container_gg.setVisibility(View.VISIBLE);
                    // After this swap, lifecycle forwarding other than destroy follows
                    // fl_container_gg and no longer reaches the fl_container page.
                    fl_container.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_zx:
                if (view_zx.getVisibility() != View.VISIBLE) {
                    view_gg.setVisibility(View.INVISIBLE);
                    tv_gg.setTextColor(color666);
                    tv_gg.setTypeface(Typeface.DEFAULT);
                    view_zx.setVisibility(View.VISIBLE);
                    tv_zx.setTextColor(color222);
                    tv_zx.setTypeface(Typeface.DEFAULT_BOLD);

                    // Mirrors the ll_gg branch in reverse, so after either branch runs exactly one
                    // container is visible.
                    fl_container_gg.setVisibility(View.GONE);
                    fl_container.setVisibility(View.VISIBLE);

                }
                break;
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only forwards to the superclass between tracing hooks; no state is created here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    /**
     * Hiding or showing the fragment is not passed to either page; only the tracing and analytics
     * hooks run.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(NewsFragment.this, hidden);
    }

    /**
     * Only forwards to the superclass and reports the new view to analytics.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Only forwards the hint to the superclass between tracing and analytics hooks; the pages are
     * not told.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
