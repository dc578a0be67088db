/*
 * Shows a paged list of notices fetched by POST, and opens a detail route for a tapped notice.
 * onResume calls lazyLoad until one load has succeeded; lazyLoad resets to page 1 and replaces the
 * list, while onLoadMoreRequested moves to the next page and appends. Both paths go through
 * getData, whose callback uses isLoadMore to choose between setNewData and addData, and stops
 * paging when a page comes back short. The host activity supplies the title filter after the first
 * success and shows error toasts.
 */
package com.prisalin.chqapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.SearchActivity;
import com.prisalin.chqapp.bean.Notice;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

/**
 * Relies on the host being a SearchActivity: onCreateView casts getActivity to it, which throws
 * ClassCastException under any other activity.
 */
@SensorsDataFragmentTitle(title = "通知公告")
public class NoticeFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Rows requested per page; a response with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * getData uses this endpoint only when ConfigReader.envFlag is PRO and the next one otherwise.
     */
    private static final String PRO_QUERY = "https://api.example:31155/dzg-app/dzg/app/notice/app/queryList";
    private static final String PRE_QUERY = "https://test-api.example:31155/dzg-app/dzg/app/notice/app/queryList";
    private SearchActivity activity;
    private BaseQuickAdapter adapter;
    /**
     * Set to true on the first response with code 200 and never reset. After that, onResume no
     * longer reloads and the title filter switches from empty to the search text.
     */
    private boolean hasLoaded;
    /**
     * Tells the shared response callback whether the current request appends (true) or replaces
     * (false); set just before each request.
     */
    private boolean isLoadMore;
    RecyclerView rv;
    /**
     * 1-based page sent to the server. It is raised before a load-more request and lowered again
     * if that request fails, so a retry asks for the same page.
     */
    private int pageNO = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        activity = (SearchActivity) getActivity();
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.biz_launcher_fragment_express, container, false);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_fragment_express,
                    container, false);
        }
        rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<Notice, BaseViewHolder>(R.layout.biz_launcher_notice_item) {
            @Override
            protected void convert(BaseViewHolder helper, final Notice s) {
                LinearLayout ll_item_small = (LinearLayout) helper.getView(R.id.ll_item_small);
                TextView tv_work_title_small = (TextView) helper.getView(R.id.tv_work_tittle_small);
                TextView tv_date_small = (TextView) helper.getView(R.id.tv_date_small);
                helper.getView(R.id.line_dash).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // This listener on the row layout and the adapter's item click listener below both
                // open the same route with the same three values from the notice.
                ll_item_small.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, NoticeFragment.class);
                        ARouter.getInstance().build("/work/InsideWorkDetailActivity")
                                .withString("news_id", s.getId())
                                .withString("tittle", s.getTitle())
                                .withString("add_time", s.getAdd_time())
                                .navigation();
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                tv_work_title_small.setText(s.getTitle());
                tv_date_small.setText(s.getAdd_time());
            }
        };
        adapter.bindToRecyclerView(rv);
        // Registers this fragment, so reaching the end of rv calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rv);

        // 设置点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Notice item = (Notice) adapter.getItem(position);
                ARouter.getInstance().build("/work/InsideWorkDetailActivity")
                        .withString("news_id", item.getId())
                        .withString("tittle", item.getTitle())
                        .withString("add_time", item.getAdd_time())
                        .navigation();
            }

        });
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    /**
     * Reloads page 1 on each resume until a load has succeeded; after that, returning to the
     * fragment keeps the current list and page.
     */
    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        if (!hasLoaded) {
            lazyLoad();
        }
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(NoticeFragment.this);
    }

    /**
     * Switches to replace mode at page 1, so every call replaces the list from the first page
     * rather than appending.
     */
    public void lazyLoad() {
        pageNO = 1;
        isLoadMore = false;
        getData();
    }

    /**
     * 获取公告数据
     */
    private void getData() {
        JSONObject json = new JSONObject();
        json.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? PRO_QUERY : PRE_QUERY);
        json.put("queryChildCategory", 1);
        json.put("category", 0);
        // Before any success the filter is empty, so the first load is unfiltered; later loads
        // read the host's clearEditText, including on load-more.
        json.put("title", hasLoaded ? activity.clearEditText.getText().toString() : "");
        json.put("page", pageNO);
        json.put("pageSize", PAGE_SIZE);
        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // The empty view is set only once a response arrives, so the empty layout is
                    // not shown while the first request is pending.
                    adapter.setEmptyView(R.layout.biz_launcher_empty_view);
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getIntValue("code");
                    // Only code 200 counts as success; any other code shows the server's msg and
                    // undoes a pending load-more.
                    if (code == 200) {
                        hasLoaded = true;
                        List<Notice> list = JSONObject.parseArray(jsonObject.getString("data"), Notice.class);
                        // A null list, as when data is absent, is treated as a failure. An empty
                        // list is accepted and, being shorter than PAGE_SIZE, ends paging.
                        if (list != null) {
                            if (isLoadMore) {
                                adapter.addData(list);
                            } else {
                                adapter.setNewData(list);
                            }
                            // Example: 20 rows gives loadMoreComplete, and the next scroll to the
                            // end asks for page 2; 7 rows gives loadMoreEnd, and no further pages
                            // are requested.
                            if (list.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            onLoadMoreFailed();
                        }
                    } else {
                        activity.showToastLong(msg);
                        onLoadMoreFailed();
                    }

                } catch (Exception e) {
                    // Parse errors are logged, and the list keeps its previous contents.
                    e.printStackTrace();
                    onLoadMoreFailed();
                }

            }

            @Override
            public void onFailure(String msg) {
                adapter.setEmptyView(R.layout.biz_launcher_empty_view);
                UIUtils.showToastSafe(msg);
                onLoadMoreFailed();
            }
        });
    }


    /**
     * Returns a new fragment on each call, with no arguments set.
     */
    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Acts only on a load-more, moving pageNO back one (for example from 3 to 2) and marking the
     * adapter's load as failed. A failed first-page load leaves pageNO at 1 and hasLoaded false,
     * so the next onResume tries again.
     */
    private void onLoadMoreFailed() {
        if (isLoadMore) {
            pageNO--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        pageNO++;
        getData();
    }

    /**
     * Only forwards to the superclass between tracing hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    /**
     * Only forwards to the superclass between tracing and analytics hooks; no reload happens on
     * show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(NoticeFragment.this, hidden);
    }

    /**
     * Only forwards to the superclass between tracing and analytics hooks.
     */
    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
        FragmentTrackHelper.trackFragmentPause(NoticeFragment.this);
    }

    /**
     * Only forwards to the superclass between tracing hooks.
     */
    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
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
