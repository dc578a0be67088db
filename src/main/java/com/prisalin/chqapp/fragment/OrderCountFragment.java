/*
 * Lists order counts per business for the selection held by the host OrderCountActivity, whose
 * companyNo, sel_dt, type and viewSrc fields form the request. Each onResume calls lazyLoad, which
 * reloads page 1 only while needRefresh is true. A parsed response, or the local single-row path,
 * clears it so later resumes keep the list. Types "other" and "cust_other" skip the network and
 * show one total row from the activity's bulkSingleNunber. Load-more appends further pages through
 * the same callback.
 */
package com.prisalin.chqapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.OrderCountActivity;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.bean.OrderCount;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@SensorsDataFragmentTitle(title = "订单实时订单实时数据数据")
public class OrderCountFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * A page shorter than this ends paging; for example, 240 rows arrive in one page and no second
     * page is requested.
     */
    private static final int PAGE_SIZE = 1000;
    private OrderCountActivity activity;
    private BaseQuickAdapter adapter;
    private boolean isLoadMore;
    private boolean isPrepared;
    RecyclerView rv;
    private int current_page = 1;
    /**
     * Public; setting it to true makes the next lazyLoad fetch again. It is cleared once data has
     * been parsed or the total row is shown.
     */
    public boolean needRefresh = true;

    /**
     * Inflates with its own LayoutInflater from the activity and no parent, so the inflater and
     * container passed in are not used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OrderCountActivity) getActivity();
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view;
        if (!(layoutInflater instanceof LayoutInflater)) {
            view = layoutInflater.inflate(R.layout.home_fragment_list, null);
        } else {
            view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.home_fragment_list, null);
        }
        rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<OrderCount, BaseViewHolder>(R.layout.home_layout_order_count_item) {
            @Override
            protected void convert(BaseViewHolder helper, OrderCount item) {
                // Colour follows adapter position: even positions (0, 2, …) get the f8f8f8
                // background and odd ones white.
                int position = helper.getAdapterPosition();
                // 奇偶行交替背景色
                helper.itemView.setBackgroundResource(position % 2 == 0 ? R.color.arbitration_f8f8f8
                        : R.color.common_white);
                helper.setText(R.id.tv1, StringUtils.dealNull(item.getBusiness_id()));
                helper.setText(R.id.tv2, StringUtils.dealNull(item.getBusiness_name()));
                helper.setText(R.id.tv3, StringUtils.formatNum1(item.getBusiness_number()));
            }
        };
        adapter.bindToRecyclerView(rv);
        adapter.setOnLoadMoreListener(this, rv);
        // Lets lazyLoad run only after rv and adapter exist; onResume may call it at any time
        // after this.
        isPrepared = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    /**
     * Does nothing before onCreateView has set isPrepared, or once needRefresh has been cleared.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        if (needRefresh) {
            refreshData();
        }
    }

    /**
     * Resets to page 1 in replace mode and shows the progress dialog. Both branches dismiss it:
     * the local branch directly, the network branch in either callback.
     */
    public void refreshData() {
        isLoadMore = false;
        current_page = 1;
        activity.showProgressDialog();
        if (!"other".equals(activity.type) && !"cust_other".equals(activity.type)) {
            getDetails();
        } else {
            // 其他平台只显示一条合计数据
            needRefresh = false;
            List<OrderCount> list = new ArrayList<>();
            OrderCount count = new OrderCount();
            count.setBusiness_id("其他平台合计");
            count.setBusiness_name("其他平台合计");
            count.setBusiness_number(activity.bulkSingleNunber);
            list.add(count);
            adapter.setNewData(list);
            // Ending load-more at once means the single total row never triggers
            // onLoadMoreRequested.
            adapter.loadMoreEnd();
            activity.dismissProgressDialog();
        }
    }

    // 查询某一天的详情
    private void getDetails() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.homeSingle.getDetails");
        jsonObject.put("version", "V1.0");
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
                adapter.setEmptyView(R.layout.common_empty_view);
                activity.dismissProgressDialog();
                try {
                    List<OrderCount> list = JSON.parseArray(JSON.parseObject(response).getString("data"), OrderCount.class);
                    // Cleared only after parseArray returns, so a response that fails to parse
                    // leaves needRefresh true and the next onResume tries again.
                    needRefresh = false;
                    if (isLoadMore) {
                        adapter.addData(list);
                    } else {
                        adapter.setNewData(list);
                    }
                    if (list.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    // A failed load-more moves current_page back one so a retry asks for the same
                    // page; a failed first page needs no rollback.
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


    /**
     * Returns a new fragment on each call, with no arguments set.
     */
    public static OrderCountFragment getInstance(int type) {
        return new OrderCountFragment();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sets isLoadMore before the request so the callback appends, and raises current_page first so
     * the next page is fetched.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        current_page++;
        getDetails();
    }
}
