/*
 * Shows a paged list of customer barcode balances for one platform, chosen by the "position"
 * argument that getInstance stores. Pull-to-refresh resets current_page to 1 and replaces the
 * adapter data, and load-more advances current_page and appends the next page. Both gestures go
 * through doRefreshAndeLoadData, whose callbacks read current_page to decide which indicator to
 * close and whether to replace or append. lazyLoad, run on creation and whenever the fragment is
 * shown again, triggers an automatic refresh that takes the same path.
 */
package com.prisalin.chqapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.adapter.AllowanceListAdapter;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.bean.Allowance;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.RecyclerViewEmptySupport;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

@SensorsDataFragmentTitle(title = "客户条码余量")
public class BarcodeAllowanceFragment extends BaseFragment {

    private static final int PAGE_SIZE = 50;
    SmartRefreshLayout refView;
    RecyclerViewEmptySupport rlvAll;
    TextView tvEmpty;
    private LinearLayout ll_top;
    private boolean isPrepared;
    private AllowanceListAdapter adapter;
    /**
     * One-based page counter shared by the listener and the callbacks; a failed load-more takes it
     * back one step.
     */
    private int current_page = 1;
    private String gs;
    private Context context;
    private int position; // 页标识
    private Gson gson;
    private String type;
    /**
     * Platform tags sent to the server, indexed by position in step with types, so position must
     * be 0 to 5; position 2, for example, gives tag "pdd" and type "pinduoduo".
     */
    private String[] tags = {"cn", "jd", "pdd", "dy", "ks", "bm"};
    private String[] types = {"cainiao", "jingdong", "pinduoduo", "douyin", "kuaishou", "common"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflate(R.layout.ba_fragment_allowance);
        gson = new GsonBuilder().disableHtmlEscaping().create();
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        context = getActivity();
        // Arguments exist only when the fragment is built through getInstance; without them this
        // call fails.
        position = getArguments().getInt("position");
        type = types[position];
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        rlvAll = (RecyclerViewEmptySupport) view.findViewById(R.id.rlv_all);
        refView = (SmartRefreshLayout) view.findViewById(R.id.ref_view);
        ll_top = view.findViewById(R.id.ll_top);
        rlvAll.setEmptyView(tvEmpty);
        rlvAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AllowanceListAdapter(context, type);      // 列表适配器
        rlvAll.setAdapter(adapter);
        isPrepared = true;
        refView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                current_page++;
                doRefreshAndeLoadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current_page = 1;
                // A refresh turns load-more back on so paging can resume from page 1.
                refView.setEnableLoadMore(true);
                doRefreshAndeLoadData();
            }
        });
        // Runs after the listener is attached so that the automatic refresh reaches onRefresh.
        lazyLoad();
        return view;
    }

    private void doRefreshAndeLoadData() {
        // 获取列表
        JSONObject params = new JSONObject();
        // The environment flag chooses between the production and test endpoints.
        params.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://api.example:31155/dzg-app/shopkeeper/customer/pageCustomerBalance" : "https://test-api.example:31155/dzg-app/shopkeeper/customer/pageCustomerBalance");
        params.put("platform", tags[position]);
        params.put("pageSize", 20);
        params.put("pageIndex", current_page);
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                // current_page is read when the response arrives, and it picks the indicator to
                // close and whether rows replace or extend the list.
                if (current_page == 1) {
                    refView.finishRefresh();
                } else {
                    refView.finishLoadMore();
                }
                // The envelope nests twice: the outer "data" is itself an object whose own "data"
                // field holds the row array.
                JSONObject jsonObject = JSONObject.parseObject(result);
                String data = jsonObject.getString("data");
                if (data != null) {
                    JSONObject jsonObject1 = JSONObject.parseObject(data);
                    List<Allowance> detailLists = JSONObject.parseArray(jsonObject1.getString("data"), Allowance.class);
                    if (current_page == 1) {
                        adapter.setNewData(detailLists);
                    } else {
                        adapter.addData(detailLists);
                    }
                } else {
                    // With no data, page 1 empties the list, and later pages leave the loaded rows
                    // in place.
                    if (current_page == 1) {
                        adapter.setNewData(null);
                    }
                }
                // The header row is shown only while the list has rows.
                ll_top.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (current_page == 1) {
                    refView.finishRefresh();
                } else {
                    refView.finishLoadMore();
                    // Takes back the increment from onLoadMore so the next load-more asks for the
                    // same page again; if page 3 fails, current_page returns to 2 and the retry
                    // requests 3.
                    current_page--;
                }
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
        refView.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again it reloads from page 1.
        if (!hidden) {
            lazyLoad();
        }
    }

    public static Fragment getInstance(int position) {
        BarcodeAllowanceFragment fragment = new BarcodeAllowanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
