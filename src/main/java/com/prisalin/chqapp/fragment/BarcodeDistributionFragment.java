/*
 * Lists customers for one platform, filtered by a search keyword, in pages that load-more appends.
 * The refresh gesture is off, so a first page comes from lazyLoad, the search button or
 * onHiddenChanged, and each of these starts a new request sequence. Every callback keeps the page
 * and sequence number it was sent with and drops a response that a newer first-page request has
 * replaced. setStatus posts the status of every loaded row back to the server and clears the
 * adapter's checked marks when the server accepts it.
 */
package com.prisalin.chqapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.adapter.DistributionListAdapter;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.bean.Distribution;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.RecyclerViewEmptySupport;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@SensorsDataFragmentTitle(title = "余量展示客户配置")
public class BarcodeDistributionFragment extends BaseFragment {

    private static final int PAGE_SIZE = 50;
    SmartRefreshLayout refView;
    RecyclerViewEmptySupport rlvAll;
    TextView tvEmpty;
    private EditText et_search;
    private TextView tv_search;
    private boolean isPrepared;
    private DistributionListAdapter adapter;
    private int current_page = 1;
    /**
     * Incremented by each first-page request; callbacks compare their captured value with it to
     * detect that they are out of date.
     */
    private int requestSeq;
    /**
     * The keyword recorded by the latest first-page request, reused by every later page.
     */
    private String lastKeyword = "";
    private String gs;
    private Context context;
    private int position; // 页标识
    /**
     * Indexed by position, so position must be 0 to 5.
     */
    private String[] tags = {"cn", "jd", "pdd", "dy", "ks", "bm"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflate(R.layout.ba_fragment_distribution);
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        context = getActivity();
        position = getArguments().getInt("position");
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        et_search = view.findViewById(R.id.et_search);
        tv_search = view.findViewById(R.id.tv_search);
        rlvAll = (RecyclerViewEmptySupport) view.findViewById(R.id.rlv_all);
        refView = (SmartRefreshLayout) view.findViewById(R.id.ref_view);
        rlvAll.setEmptyView(tvEmpty);
        rlvAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DistributionListAdapter(context);      // 列表适配器
        rlvAll.setAdapter(adapter);
        isPrepared = true;
        // With the refresh gesture off, page-1 loads come only from lazyLoad, the search button
        // and onHiddenChanged.
        refView.setEnableRefresh(false);
        refView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so that the request and its callback both use the
                // new page.
                current_page++;
                // Load-more requests with the keyword of the last first-page request.
                doRefreshAndeLoadData(lastKeyword);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh drops the keyword and reloads the whole list.
                current_page = 1;
                refView.setEnableLoadMore(true);
                doRefreshAndeLoadData("");
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BarcodeDistributionFragment.class);
                // An empty box sends "", the same keyword lazyLoad uses.
                String searchText = et_search.getText().toString().trim();
                // Resetting to page 1 makes the search start a new sequence and replace the list.
                current_page = 1;
                doRefreshAndeLoadData(searchText);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        lazyLoad();
        return view;
    }

    private void doRefreshAndeLoadData(String keyword) {
        // Only page-1 requests start a sequence and record a keyword; load-more keeps both, so
        // appended rows match the filter already shown.
        if (current_page == 1) {
            requestSeq++;
            lastKeyword = keyword;
        }
        // Captured at send time because current_page and requestSeq may change before the response
        // arrives.
        final int page = current_page;
        final int seq = requestSeq;
        // 获取列表
        JSONObject params = new JSONObject();
        params.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/dzg-app/shopkeeper/customer/queryPageCustomer" : "https://test-api.example:31155/dzg-app/shopkeeper/customer/queryPageCustomer");
        params.put("platform", tags[position]);
        params.put("pageSize", 20);
        params.put("pageIndex", current_page);
        params.put("keyword", keyword);
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                // If a search for "a" is sent as sequence 3 and a search for "b" follows as
                // sequence 4, the late answer for "a" is ignored; a dropped load-more still closes
                // its indicator.
                if (seq != requestSeq) {
                    // a newer first-page request has replaced this one
                    if (page > 1) {
                        refView.finishLoadMore();
                    }
                    return;
                }
                // page of 1 means close the refresh state and replace the list, anything higher
                // means append.
                if (page == 1) {
                    refView.finishRefresh();
                } else {
                    refView.finishLoadMore();
                }
                // The row array sits two levels down, in the "data" field of the object stored
                // under the outer "data".
                JSONObject jsonObject = JSONObject.parseObject(result);
                String data = jsonObject.getString("data");
                if (data != null) {
                    JSONObject jsonObject1 = JSONObject.parseObject(data);
                    List<Distribution> detailLists = JSONObject.parseArray(jsonObject1.getString("data"), Distribution.class);
                    if (page == 1) {
                        adapter.setNewData(detailLists);
                    } else {
                        adapter.addData(detailLists);
                    }
                } else {
                    // With no data, page 1 empties the list, and later pages keep the rows already
                    // shown.
                    if (page == 1) {
                        adapter.setNewData(null);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (page == 1) {
                    refView.finishRefresh();
                } else {
                    refView.finishLoadMore();
                    // Once a newer first-page request has set current_page back to 1, rolling it
                    // back here would turn it into 0, so only the current sequence is rolled back.
                    if (seq == requestSeq) {
                        current_page--;
                    }
                }
                if (StringUtils.notNull(errorMsg)) {
                    UIUtils.showToastSafe(errorMsg);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    /**
     * Does nothing before the view exists or while the list is empty. Otherwise it sends one entry
     * for each loaded row, across all appended pages, carrying the platform tag, the user's branch
     * code, the vipId and the row's status. The reply code is compared as the string "200".
     */
    public void setStatus() {
        if (adapter == null) {
            return;
        }
        List<Distribution> data = adapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        List<JSONObject> list = new ArrayList<>();
        for (Distribution distribution : data) {
            JSONObject object = new JSONObject();
            object.put("platform", tags[position]);
            // gs is the current user's cp code, read once in onCreateView.
            object.put("branchCode", gs);
            object.put("vipId", distribution.getVipId());
            object.put("status", distribution.getStatus());
            list.add(object);
        }
        JSONObject params = new JSONObject();
        params.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/dzg-app/shopkeeper/customer/modifyShopkeeperCustomer" : "https://test-api.example:31155/dzg-app/shopkeeper/customer/modifyShopkeeperCustomer");
        params.put("list", list);
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                String msg = jsonObject.getString("msg");
                String code = jsonObject.getString("code");
                if (TextUtils.equals(code, "200")) {
                    adapter.setDataChecked(false);
                } else {
                    UIUtils.showToastSafe(msg);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (StringUtils.notNull(errorMsg)) {
                    UIUtils.showToastSafe(errorMsg);
                } else {
                    UIUtils.showToastSafe("请求失败");
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        doRefreshAndeLoadData("");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Load-more may have advanced the page, so this reset is needed for the reload to
            // start a new sequence and replace the list.
            current_page = 1;
            lazyLoad();
        }
    }

    public static Fragment getInstance(int position) {
        BarcodeDistributionFragment fragment = new BarcodeDistributionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
