/*
 * Lists per-business order counts for the host OrderCountActivity, whose companyNo, sel_dt, type
 * and viewSrc fields form the query. onCreateView builds the adapter and calls lazyLoad, which
 * runs refreshData only while needRefresh is set and clears it at once, so the list loads a single
 * time until something sets the flag again. refreshData resets paging to page 1 and either builds
 * one local summary row for the "other" types or calls getDetails. Scrolling to the end calls
 * onLoadMoreRequested, which advances the page and calls getDetails again, and isLoadMore tells
 * the shared response handler whether to append or replace.
 */
package com.prisalin.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.express.fragment.BaseFragment;
import com.prisalin.home.R;
import com.prisalin.home.activity.OrderCountActivity;
import com.prisalin.home.bean.OrderCount;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderCountFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rv;

    /**
     * Rows requested per page; a page shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 1000;

    // 视图是否已初始化
    private boolean isPrepared;
    // 是否需要刷新数据
    public boolean needRefresh = true;
    /**
     * Page number sent to the server; it starts at 1, rises on each load-more and is moved back
     * when a load-more fails.
     */
    private int current_page = 1;
    // 是否是加载更多
    private boolean isLoadMore;

    private BaseQuickAdapter adapter;
    private OrderCountActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OrderCountActivity) getActivity();

        View view  = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_list, null);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new BaseQuickAdapter<OrderCount, BaseViewHolder>(R.layout.home_layout_order_count_item) {
            @Override
            protected void convert(BaseViewHolder helper, OrderCount item) {
                // Rows alternate between two background colours by the parity of their adapter
                // position.
                int p = helper.getAdapterPosition();
                if(p % 2 == 0) {
                    helper.itemView.setBackgroundResource(R.color.f8f8f8);
                } else {
                    helper.itemView.setBackgroundResource(R.color.common_white);
                }

                // The id and name columns are passed through dealNull, and the count through
                // formatNum1, before display.
                helper.setText(R.id.tv1, StringUtils.dealNull(item.getBusiness_id()));
                helper.setText(R.id.tv2, StringUtils.dealNull(item.getBusiness_name()));

                helper.setText(R.id.tv3, StringUtils.formatNum1(item.getBusiness_number()));
            }
        };
        adapter.bindToRecyclerView(rv);

        adapter.setOnLoadMoreListener(this, rv);
        isPrepared = true;
        lazyLoad();
        return view ;
    }

    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }

        if(needRefresh) {
            needRefresh = false;

            refreshData();
        }
    }

    public void refreshData() {
        isLoadMore = false;
        current_page = 1;

        activity.showProgressDialog();
        // The "other" and "cust_other" types make no request: a single total row carries
        // activity.bulkSingleNunber, and load-more is ended at once.
        if ("other".equals(activity.type) || "cust_other".equals(activity.type)) {
            List<OrderCount> list = new ArrayList<>();
            OrderCount count = new OrderCount();
            count.setBusiness_id("其他平台合计");
            count.setBusiness_name("其他平台合计");
            count.setBusiness_number(activity.bulkSingleNunber);
            list.add(count);
            adapter.setNewData(list);
            adapter.loadMoreEnd();
            activity.dismissProgressDialog();
        } else {
            getDetails();
        }
    }

    // 查询某一天的详情
    private void getDetails() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.homeSingle.getDetails");
        jsonObject.put("version","V1.0");

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("orgId", activity.companyNo);
        jsonObject1.put("time", activity.sel_dt);
        jsonObject1.put("type", activity.type);
        jsonObject1.put("viewSrc", activity.viewSrc);
        jsonObject1.put("page", current_page);
        jsonObject1.put("rows", PAGE_SIZE);

        jsonObject.put("data", jsonObject1);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The empty view is set only once an answer arrives, so it does not appear while
                // the first load is running.
                adapter.setEmptyView(R.layout.common_empty_view);
                activity.dismissProgressDialog();
                try {
                    JSONObject object = JSON.parseObject(response);
                    List<OrderCount> list = JSON.parseArray(object.getString("data"), OrderCount.class);
                    if (isLoadMore) {
                        adapter.addData(list);
                    } else {
                        adapter.setNewData(list);
                    }

                    // Page size decides whether more may follow: 1000 rows call loadMoreComplete,
                    // so the next scroll asks for page 2, while 350 rows call loadMoreEnd.
                    if (list.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    // A failed load-more moves the page back, so the retry asks for the same page.
                    // A failed first load changes nothing and leaves the list as it was.
                    if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                adapter.setEmptyView(R.layout.common_empty_view);
                activity.dismissProgressDialog();
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // isLoadMore is set before the request so the response handler appends rather than
        // replaces.
        isLoadMore = true;
        current_page++;

        getDetails();
    }

    public static OrderCountFragment newInstance() {
        OrderCountFragment fragment = new OrderCountFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
