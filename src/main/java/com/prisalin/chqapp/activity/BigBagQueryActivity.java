/*
 * Shows one big bag, named by the code passed in when the screen opens, as a summary header above
 * a paged list of the shipments inside it. init binds the views and the adapter, then sends two
 * separate POST requests: one fills the header fields, the other fills the list one page at a
 * time. Scrolling to the end of the list calls onLoadMoreRequested, which advances pageNum and
 * runs the same list request in append mode. Tapping the header row or a list row opens the order
 * query screen, for the bag code or for that shipment's id.
 */
package com.prisalin.chqapp.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Bag;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.List;

/**
 * 大包查询
 */
@Route(path = "/express/BigBagQueryActivity")
public class BigBagQueryActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bag barcode, filled from the launching Intent's "code" extra by the ARouter injector; it is
     * sent as bagId in both requests and shown in the header.
     */
    public String code;

    /**
     * Rows requested per page; a reply with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 15;

    private BaseQuickAdapter adapter;

    private TextView tvCode;
    private TextView tvCount;
    private TextView tvTime;
    private TextView tvAddress;
    private TextView tvNextAddress;
    private TextView tvWeight1;
    private TextView tvWeight2;
    private TextView tvWeight3;
    private RecyclerView rv;
    private RelativeLayout rl;

    /**
     * One-based page index sent with each list request; it is raised before a load-more request
     * and stepped back when that request fails.
     */
    private int pageNum = 1;
    /**
     * Chooses append (true) or replace (false) for an incoming page; it starts false for the first
     * page and becomes true in onLoadMoreRequested.
     */
    private boolean isLoadMore;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.express_activity_big_bag_query);
        rv = (RecyclerView) findViewById(R.id.rv);
        rl = (RelativeLayout) findViewById(R.id.rl_query);
        tvCode = (TextView) findViewById(R.id.tv_code);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvNextAddress = (TextView) findViewById(R.id.tv_next_address);
        tvWeight1 = (TextView) findViewById(R.id.tv_weight1);
        tvWeight2 = (TextView) findViewById(R.id.tv_weight2);
        tvWeight3 = (TextView) findViewById(R.id.tv_weight3);

        tvCode.setText("大包条形码：" + code);
        rl.setOnClickListener(this);
        // The transparent dividers of size dimen_10 only add space between the shipment cards.
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.common_transparent).
                sizeResId(R.dimen.dimen_10).build());
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each Bag row shows its shipment id, and its weight with a kg suffix after passing
        // through StringUtils.dealNull.
        adapter = new BaseQuickAdapter<Bag, BaseViewHolder>(R.layout.express_layout_bag_info_item) {
            @Override
            protected void convert(BaseViewHolder helper, Bag item) {
                helper.setText(R.id.tv_no, "单号：" + item.getShipId());
                helper.setText(R.id.tv_weight, StringUtils.dealNull(item.getWeight()) + "kg");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold Bag objects, so this cast matches the type that convert receives.
                Bag item = (Bag) adapter.getItem(position);
                ARouter.getInstance()
                        .build("/express/OrderQueryActivity")
                        .withString("code", item.getShipId())
                        .navigation();
            }
        });
        // bindToRecyclerView is what lets the later setEmptyView(layout id) calls inflate the
        // empty view into rv.
        adapter.bindToRecyclerView(rv);
        adapter.setOnLoadMoreListener(this, rv);
        // The summary and the first list page are requested side by side; neither callback depends
        // on the other.
        queryElecBagStatistics();
        queryShipByElecBagID();
    }

    /**
     * 大包支持电子条形码信息(统计)
     */
    private void queryElecBagStatistics() {
        // The endpoint travels inside the params under "url", chosen by ConfigReader.envFlag: the
        // production host when it equals PRO, the test host otherwise.
        JSONObject params = new JSONObject();
        params.put("bagId", code);
        params.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO
                ? "https://api.example:31155/dzg-app/dzg/app/expressQuery/waybill/queryElecBagStatistics"
                : "https://test-api.example:31155/dzg-app/dzg/app/expressQuery/waybill/queryElecBagStatistics");
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                // This local code is the response status, and inside the callback it hides the bag
                // code field.
                int code = jsonObject.getIntValue("code");
                // Only a 200 status fills the header; any other status leaves the labels as they
                // were laid out.
                if (code == 200) {
                    String data = jsonObject.getString("data");
                    JSONObject object = JSONObject.parseObject(data);
                    tvTime.setText("装包时间：" + StringUtils.dealNull(object.getString("scanTime")));
                    tvAddress.setText("装包地点：" + StringUtils.dealNull(object.getString("scanSite")));
                    tvNextAddress.setText("下级地点：" + StringUtils.dealNull(object.getString("nextSite")));
                    tvCount.setText(StringUtils.dealNull(object.getString("shipsCnt")));
                    tvWeight1.setText(StringUtils.dealNull(object.getString("bagWeight")) + "kg");
                    tvWeight2.setText(StringUtils.dealNull(object.getString("shipsWeight")) + "kg");
                    // weightDiffer is read as a percentage: "7.5" parses to 7.5, which is above 5,
                    // so the label turns red and reads 7.5%; "3" keeps the current colour and
                    // reads 3%; an empty or missing value shows --. A value Float.parseFloat
                    // cannot read throws inside this callback.
                    String weightDiffer = object.getString("weightDiffer");
                    if (!StringUtils.isEmpty(weightDiffer)) {
                        float diff = Float.parseFloat(weightDiffer);
                        if (diff > 5) {
                            tvWeight3.setTextColor(Color.parseColor("#FF0000"));
                        }
                        tvWeight3.setText(weightDiffer + "%");
                    } else {
                        tvWeight3.setText("--");
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                // Failures are only logged, so the header stays unfilled.
                KLog.i("zjj", code);
            }
        });
    }

    /**
     * 大包支持电子条形码信息（包内订单）
     */
    private void queryShipByElecBagID() {
        // The progress dialog covers the first page and each load-more page, and both callbacks
        // dismiss it.
        showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("bagId", code);
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        params.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO
                ? "https://api.example:31155/dzg-app/dzg/app/expressQuery/waybill/queryShipByElecBagID"
                : "https://test-api.example:31155/dzg-app/dzg/app/expressQuery/waybill/queryShipByElecBagID");
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                // The empty view is set only once a reply arrives, so it cannot show while the
                // first page is still loading; the adapter displays it only when it holds no rows.
                adapter.setEmptyView(R.layout.common_empty_view);
                JSONObject jsonObject = JSONObject.parseObject(response);
                // A non-200 status leaves the list unchanged. While loading more, it steps the page
                // back and marks the load-more row failed, so a tap on it asks again.
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    String data = jsonObject.getString("data");
                    JSONObject object = JSONObject.parseObject(data);
                    String info = object.getString("list");
                    // Shipments sit in data.list, and parseArray maps each element to a Bag.
                    List<Bag> datas = JSONArray.parseArray(info, Bag.class);
                    if (isLoadMore) {
                        adapter.addData(datas);
                    } else {
                        adapter.setNewData(datas);
                    }
                    // With PAGE_SIZE 15, a page of 15 rows keeps load-more armed for the next
                    // page, while a page of 9 rows (or 0) calls loadMoreEnd, so no further page is
                    // requested.
                    if (datas.size() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else if (isLoadMore) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String code) {
                dismissProgressDialog();
                // On failure the empty view appears. While loading more, the page steps back and the
                // load-more row shows failed, so a tap on it asks again.
                adapter.setEmptyView(R.layout.common_empty_view);
                if (isLoadMore) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                KLog.i("zjj", code);
            }
        });
    }

    @Override
    protected void initActionBar() {
        // The top bar gets a white background, the bag-query title, and a left button relabelled
        // as close.
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(UIUtils.getColor(R.color.common_white));
        setTopTitleAndLeft("大包查询");
        setTopLeftText("关闭");
    }

    @Override
    public void onClick(View v) {
        // The MethodInfo enter/end pair brackets the click handling for the Bonree agent, and the
        // Sensors call records the click afterwards.
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_query:
                // Tapping the header row queries the whole bag code on the order query screen, the
                // same route a list row uses with a shipment id.
                ARouter.getInstance()
                        .build("/express/OrderQueryActivity")
                        .withString("code", code)
                        .navigation();
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after page 1, scrolling to the end requests pageNum 2 in append mode; if that
        // request fails, the callbacks bring pageNum back to 1, so a retry asks for page 2 again.
        pageNum++;
        isLoadMore = true;
        queryShipByElecBagID();
    }

}
