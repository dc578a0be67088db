/*
 * Shows the tracking entries for the order number held by the host OrderQueryActivity.
 * onCreateView builds a RecyclerView whose adapter carries a header showing the order number and a
 * fixed footer. lazyLoad runs on resume until a load succeeds, and on every un-hide through
 * BaseFragment. It posts a logistics query, unwraps the nested "data" levels into Express entries
 * and hands them to the adapter. Depending on whether entries came back, it shows either the
 * scroll view with the list or the empty view.
 */
package com.prisalin.express.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.express.R;
import com.prisalin.express.activity.OrderQueryActivity;
import com.prisalin.express.adapter.OrderQueryAdapter;
import com.prisalin.express.bean.Express;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息Tab页
 */

public class LogisticsFragment extends BaseFragment {
    private OrderQueryAdapter adapter;
    RecyclerView rv;
    /**
     * Backing list given to the adapter at creation; setNewData later supplies the parsed entries.
     */
    private List<Express> list = new ArrayList<>();
    private TextView tvOrder;
    public View emptyView;
    public NestedScrollView scrollView;
    private OrderQueryActivity activity;
    /**
     * True only after entries were parsed and shown, so empty replies and errors leave it false.
     */
    protected boolean hasLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (OrderQueryActivity) getActivity();
        View rootView = UIUtils.inflate(R.layout.express_fragment_logistics);
        rv = (RecyclerView) bindView(rootView, R.id.rv);
        scrollView = (NestedScrollView) bindView(rootView, R.id.scrollView);
        emptyView = (View) bindView(rootView, R.id.empty_view);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is off so that the outer NestedScrollView scrolls the list together
        // with the rest of the page.
        rv.setNestedScrollingEnabled(false);
        adapter = new OrderQueryAdapter(this, list);
        // tvOrder lives in the header rather than the root layout, so it is found through
        // headerView.
        View headerView = UIUtils.inflate(R.layout.express_layout_logistics_header);
        tvOrder = (TextView) headerView.findViewById(R.id.tv_order);
        adapter.addHeaderView(headerView);
        View footView = UIUtils.inflate(R.layout.express_listview_footer);
        adapter.addFooterView(footView);
        adapter.bindToRecyclerView(rv);
        // The whole list arrives in one reply, so the adapter's load-more paging is turned off.
        adapter.setEnableLoadMore(false);
        return rootView;
    }

    public static LogisticsFragment newInstance() {
        LogisticsFragment fragment = new LogisticsFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!hasLoaded){
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        // Unlike the barcode tab, this request sends the order number under "shipid" and sends no
        // isEncrypt flag.
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject object = new JSONObject();
        object.put("action", "bigboss.expressquery.logistics");
        object.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("shipid", activity.code);
        object.put("data", data);
        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // The reply has the shape {"data":{"data":[...]}}, and each level is read as
                    // text; fastjson maps every element of the inner array to one Express by
                    // matching field names.
                    String str = jsonObject.getString("data");
                    if (!StringUtils.isEmpty(str)) {
                        JSONObject json = JSON.parseObject(str);
                        String s = json.getString("data");
                        if (!StringUtils.isEmpty(s)) {
                            List<Express> express = JSONArray.parseArray(s, Express.class);
                            adapter.setNewData(express);
                            tvOrder.setText("订单号: " + activity.code);
                            scrollView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            hasLoaded = true;
                        } else {
                            // An empty inner data hides the list and shows the empty view, and
                            // hasLoaded stays false.
                            scrollView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        scrollView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Parse errors are logged and fall back to the empty view, the same as an
                    // empty reply.
                    KLog.i("zjj", "LogisticsFragment e=" + e.getMessage());
                    scrollView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String e) {
                // Only the progress bar is reset; the list or empty view keeps whatever state it
                // already had.
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

}
