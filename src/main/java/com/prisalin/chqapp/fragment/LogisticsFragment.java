/*
 * Shows shipment tracking for the code held by the hosting OrderQueryActivity. onCreateView builds
 * the list with a header, which shows the code with a copy action, and a footer. onResume calls
 * lazyLoad until one response yields a non-empty list, which sets hasLoaded. lazyLoad shows the
 * activity's progress bar and posts the code. It reads the Express list from a nested data field
 * and switches between the scroll view and the empty view. A code starting with "9" gets a
 * different label in the header and in the copy toast.
 */
package com.prisalin.chqapp.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.OrderQueryActivity;
import com.prisalin.chqapp.adapter.OrderQueryAdapter;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.bean.Express;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@SensorsDataFragmentTitle(title = "物流信息")
public class LogisticsFragment extends BaseFragment implements View.OnClickListener {

    RecyclerView rv;
    public  NestedScrollView scrollView;
    public View emptyView;
    private OrderQueryActivity activity;
    private OrderQueryAdapter adapter;
    private TextView tvOrder;
    private TextView tvCopy;

    /**
     * Set only after a non-empty list is shown. Until then, every resume sends the request again.
     */
    protected boolean hasLoaded;

    private List<Express> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be an OrderQueryActivity, because code and progressBar are read from it.
        activity = (OrderQueryActivity) getActivity();
        View view = UIUtils.inflate(R.layout.express_fragment_logistics);

        rv = (RecyclerView) bindView(view, R.id.rv);
        scrollView= (NestedScrollView) bindView(view, R.id.scrollView);
        emptyView= bindView(view, R.id.empty_view);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Nested scrolling is off so the list scrolls with the enclosing NestedScrollView rather
        // than on its own.
        rv.setNestedScrollingEnabled(false);
        adapter = new OrderQueryAdapter(getActivity(), list);

        //先添加头布局，再添加底部布局
        View headerView = UIUtils.inflate(R.layout.express_layout_logistics_header);
        RelativeLayout rlOrder = headerView.findViewById(R.id.rl_order);
        rlOrder.setVisibility(View.VISIBLE);
        tvOrder = headerView.findViewById(R.id.tv_order);
        tvCopy = headerView.findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(this);
        adapter.addHeaderView(headerView);
        View footerView = UIUtils.inflate(R.layout.express_listview_footer);
        adapter.addFooterView(footerView);

        // Load-more is off because one response delivers the whole tracking list.
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(false);

        rlOrder.setVisibility(View.VISIBLE);
        // A code starting with "9" gets the other header label.
        if (activity.code.startsWith("9")) {
            tvOrder.setText("大包条形码: " + activity.code);
        } else {
            tvOrder.setText("运单号: " + activity.code);
        }

        return view;
    }

    public static LogisticsFragment newInstance() {
        return new LogisticsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries on each resume until a load has succeeded.
        if (!hasLoaded){
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {

        activity.progressBar.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api-prod.example:31155/dzg-app/common/query/express" : "https://api-test.example:31155/dzg-app/common/query/express");//请求url
        jsonObject.put("shipid", activity.code);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                activity.progressBar.setVisibility(View.GONE);
                try {
                    // The list sits two levels deep: the outer data field is a JSON string whose
                    // own data field holds the array. If either level is empty, the empty view is
                    // shown.
                    String data = JSON.parseObject(result).getString("data");
                    if (!StringUtils.isEmpty(data)){
                        String express = JSON.parseObject(data).getString("data");
                        if (!StringUtils.isEmpty(express)){
                            adapter.setNewData(JSONArray.parseArray(express, Express.class));
                            scrollView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            hasLoaded=true;
                        }else{
                            scrollView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        scrollView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Parse errors are logged and the empty view is shown. The progress bar is
                    // already hidden.
                    KLog.i("dev", "LogisticsFragment e="+e.getMessage());
                    scrollView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String result) {
                // Only the progress bar is hidden here. hasLoaded stays false, so the next resume
                // sends the request again.
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy) {
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The raw code is copied without the header's label prefix.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", activity.code));
            if (activity.code.startsWith("9")) {
                UIUtils.showToastSafe("大包条形码复制成功");
            } else {
                UIUtils.showToastSafe("运单号复制成功");
            }
        }
    }
}
