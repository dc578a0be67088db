/*
 * Shows a drill-down screen for one report row: a trend line chart, two pie charts and a sortable
 * detail list. init reads the injected fields, binds the views and fills every chart area with a
 * placeholder, then branches on detailType. In the customer dimension it fires three independent
 * requests whose callbacks replace those placeholders, and the list holds only the passed item. In
 * the other dimensions the list is fetched page by page from the detailed endpoint. Sort taps and
 * load-more share current_page, isLoadMore and sel_order, which together decide the next request's
 * offset and order and whether its rows replace or append.
 */
package com.prisalin.home.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.view.CustomLoadMoreView;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.home.R;
import com.prisalin.chqapp.bean.RateBean;
import com.prisalin.home.fragment.LineChartView;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.WatermarkUtils;
import com.prisalin.home.view.PieChartView;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 驾驶舱-详情
 */
public class BranchCockpitActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Root container that receives the watermark background in init.
     */
    LinearLayout llContainer;
    TextView tvDate;

    /**
     * yyyy-MM-dd yyyy-MM yyyy-ww
     */
    String date;
    /**
     * Period granularity sent with every request; 2 makes init show date as year and week, and 3
     * makes getRate shorten its x labels.
     */
    int sel_type;
    /**
     * 1.票 2.派件量 3.签收量
     */
    int sel_lpq;
    /**
     * 0.客户维度 1.业务员维度 2.网点维度
     */
    int detailType;
    /**
     * Row received as the "item" extra; its codes key every request here, and in the customer
     * dimension it is also the whole list content.
     */
    RateBean item;
    /**
     * X-axis labels for the placeholder line chart, filled from the "dates" extra; emptyLineChart
     * draws one zero point per entry.
     */
    ArrayList<String> datesList;
    TextView tvType;
    TextView tvCount;

    /**
     * Host for the trend chart; its single child is swapped between the real chart and the zero
     * placeholder.
     */
    LinearLayout llLineChart;
    /**
     * llChannel and llWeight are whole sections that count types 2 and 3 hide, while the matching
     * *View containers hold either a chart or the empty view.
     */
    LinearLayout llChannel;
    LinearLayout llChannelView;
    TextView tvWeight;
    LinearLayout llWeight;
    LinearLayout llWeightView;

    /**
     * scoll_header
     */
    LinearLayout llScoll;
    TextView tv1;
    TextView tv2;
    ImageView iv2;
    TextView tv3;
    TextView tv4;
    ImageView iv4;
    TextView tv5;
    TextView tv6;
    ImageView iv6;
    TextView tv7;
    /**
     * Tappable sort headers; ll7 only toggles the visibility of the seventh column.
     */
    LinearLayout ll2;
    LinearLayout ll4;
    LinearLayout ll6;
    LinearLayout ll7;
    /**
     * 详情数据
     */
    RecyclerView rv;
    /**
     * Multi-type adapter; getYwyDetail gives rows type 1 when sel_lpq is 3, which selects the
     * layout with the extra tv7 column.
     */
    private BaseQuickAdapter adapter;

    /**
     * Rows per detail page, and also the threshold below which a response is treated as the last
     * page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page index; the request offset is (current_page - 1) * PAGE_SIZE, so page 3 starts
     * at row 40.
     */
    private int current_page = 1;
    /**
     * Set by onLoadMoreRequested so the response appends; refreshDetailData clears it so the next
     * response replaces the list.
     */
    private boolean isLoadMore;
    /**
     * Action-bar title, chosen in init from the name field that matches detailType.
     */
    private String khname;
    private String gs;

    private String userId, name;
    /**
     * Holds two references to the same item: position 0 is labelled 合计 and position 1 with the
     * item's name, and both rows show the item's figures.
     */
    private List<RateBean> rateBeans = new ArrayList<>();
    /**
     * Ten colour values handed out by slice index in both pie charts, so slice i always gets entry
     * i.
     */
    static final List<Integer> PIE_COLORS = Arrays.asList(
            -32944,
            -23294,
            -12566406,
            -44462,
            -20158,
            -13325088,
            -3027776,
            -13379150,
            -9607,
            -2074883
    );
    /**
     * The pie builders read slice colours through this field.
     */
    public List<Integer> colors = PIE_COLORS;

    /**
     * 1.按票、派件、签收量 降序排列 2 升序排列
     */
    private int ljOrder = 1;
    /**
     * 按同比排序，取值3或4
     */
    private int tbOrder = 3;
    /**
     * 按环比排序，取值5或6
     */
    private int hbOrder = 5;

    /**
     * 对应detailed接口的参数
     */
    private int sel_order = 1;

    /**
     * One-time setup. It reads item, date, detailType, sel_type and sel_lpq right away, so the
     * injected fields must already hold their values when it runs.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_branch_cockpit);

        // The current user's name and code become the watermark text drawn behind the content.
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        name = SPController.getInstance().getCurrentUser().getRealName();

        tvDate = findViewById(R.id.tv_date);
        tvType = findViewById(R.id.tv_type);
        tvCount = findViewById(R.id.tv_count);

        llLineChart = findViewById(R.id.ll_line_chart);
        llChannelView = findViewById(R.id.ll_channel_view);
        llChannel = findViewById(R.id.ll_channel);
        tvWeight = findViewById(R.id.tv_weight);
        llWeightView = findViewById(R.id.ll_weight_view);
        llWeight = findViewById(R.id.ll_weight);

        llScoll = findViewById(R.id.ll_scoll);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        iv2 = findViewById(R.id.iv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        iv4 = findViewById(R.id.iv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        iv6 = findViewById(R.id.iv6);
        tv7 = findViewById(R.id.tv7);
        ll2 = findViewById(R.id.ll_2);
        ll4 = findViewById(R.id.ll_4);
        ll6 = findViewById(R.id.ll_6);
        ll7 = findViewById(R.id.ll_7);

        rv = findViewById(R.id.rv);
        llContainer = findViewById(R.id.ll_container);

        // The sort columns reload the paged salesman list, so they take taps only outside the
        // customer dimension, whose list is the fixed total and customer pair.
        if (detailType != 0) {
            ll2.setOnClickListener(this);
            ll4.setOnClickListener(this);
            ll6.setOnClickListener(this);
        }
        // The weight-band hint is tappable in every dimension, unlike the sort columns.
        tvWeight.setOnClickListener(this);

        rateBeans.add(item);
        rateBeans.add(item);

        /**
         * 详情
         */
        switch (detailType) {
            // Customer dimension takes the title and code from the customer fields; cases 1 and 2
            // do the same with the salesman and outlet fields. Any other detailType leaves khname
            // null.
            case 0: {
                khname = item.getKhname();
                gs = item.getKhbm() + "";
                break;
            }
            case 1: {
                khname = item.getYwyname();
                gs = item.getYwycode() + "";
                break;
            }
            case 2: {
                khname = item.getWd_name();
                gs = item.getWd_code() + "";
                break;
            }
        }

        BitmapDrawable bitmapDrawable = WatermarkUtils.drawTextToBitmap(name + userId, UIUtils.getColor(R.color.common_gray_9), this);
        // A null bitmap falls back to a plain background, so the container always gets one of the
        // two.
        if (bitmapDrawable == null) {
            llContainer.setBackgroundColor(UIUtils.getColor(R.color.common_white));
        } else {
            llContainer.setBackground(bitmapDrawable);
        }

        // Week granularity: date holds year and week joined by "-", shown with 年 and 第…周; every
        // other granularity shows date unchanged.
        if (sel_type == 2) {
            String[] temp = date.split("-");
            tvDate.setText(temp[0] + "年 " + "第" + temp[1] + "周");
        } else {
            tvDate.setText(date);
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.home_line)
                .sizeResId(R.dimen.common_dimen_05)
                .build());
        // The adapter starts empty; rows come either from setNewData in the customer branch or
        // from getYwyDetail.
        adapter = new MyAdapter(new ArrayList<RateBean>());
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rv);
        // Keeps load-more from firing while the first page does not fill the list.
        adapter.disableLoadMoreIfNotFullPage();

        // Placeholders go in first, so each chart area shows something even if its request fails;
        // a successful callback replaces them through removeAllViews.
        emptyLineChart();
        emptyPieChart(llChannelView);
        emptyPieChart(llWeightView);

        // The header row labels the list in every dimension.
        llScoll.setVisibility(View.VISIBLE);

        /**
         * =====查询数据=====
         * 客户维度时查询全部图表数据
         * 其他维度直接刷新detail数据
         */
        if (detailType == 0) {
            // The three requests run independently and may finish in any order, and each one
            // writes only to its own container.
            getRate();
            getChannelRate();
            getWeightRate();

            // The list is fixed here, so paging is marked finished at once.
            adapter.setNewData(rateBeans);
            adapter.loadMoreEnd();
        } else {
            // Other dimensions start on page 1 with the default sel_order of 1, replacing the
            // empty list.
            getYwyDetail();

        }

        // Sets header labels and chart captions per count type: 1 keeps both pie sections, 2 and 3
        // hide them, and only 3 shows the seventh column.
        switch (sel_lpq) {
            case 1: {
                // Only count type 1 picks the row label from detailType; types 2 and 3 always say
                // 业务员.
                tv1.setText(detailType == 0 ? "客户" : "业务员");
                tv2.setText("票量");
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                ll7.setVisibility(View.GONE);
                tvType.setText("揽件量趋势图");
                tvCount.setText("揽件量");

                llChannel.setVisibility(View.VISIBLE);
                llWeight.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                tv1.setText("业务员");
                tv2.setText("派件量");
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                ll7.setVisibility(View.GONE);
                tvType.setText("派件量趋势图");
                tvCount.setText("派件量");

                llChannel.setVisibility(View.GONE);
                llWeight.setVisibility(View.GONE);
                break;
            }
            case 3: {
                tv1.setText("业务员");
                tv2.setText("签收量");
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Count type 3 adds the 入库入柜率 column, split over two lines in a smaller font.
                tv7.setText("入库入柜率\n(%)");
                tv7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                ll7.setVisibility(View.VISIBLE);
                tvType.setText("签收量趋势图");
                tvCount.setText("签收量");

                llChannel.setVisibility(View.GONE);
                llWeight.setVisibility(View.GONE);
                break;
            }
        }

    }

    /**
     * 折线图及增速
     */
    private void getRate() {
        // Request envelope: action, version and an encryption flag, with the query nested under
        // "data".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.searchKhAll");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);

        JSONObject data = new JSONObject();
        // Outlet and customer codes both come from item; this request sends the period as sel_dt1,
        // where the pie requests use sel_dt.
        data.put("sel_code", item.getWdbm());
        data.put("sel_khcode", item.getKhbm());
        data.put("sel_type", sel_type);
        data.put("sel_dt1", date);

        jsonObject.put("data", data);

        // The callback touches only llLineChart. Rows draw the chart, and an error code, an empty
        // list, a parse exception or a failure redraw the zero placeholder. A null data array
        // leaves the current chart as it is.
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = JSON.parseObject(response);
                    if (obj.getIntValue("errorCode") == 0) {

                        List<RateBean> data = JSONArray.parseArray(obj.getString("data"), RateBean.class);
                        if (data != null) {

                            List<String> dates = new ArrayList<>();
                            List<Long> newValues = new ArrayList<>();
                            List<Long> oldValues = new ArrayList<>();
                            List<List<String>> allIndexs = new ArrayList<>();
                            long max = 1;
                            List<RateBean> temp = new ArrayList<>();
                            temp.addAll(data);
                            if (temp.size() == 0) {
                                emptyLineChart();
                            } else {
                                // The rows are plotted in the reverse of the response order.
                                // Labels, both series and tooltips are built in one pass, so their
                                // indices stay aligned.
                                Collections.reverse(temp);
                                for (RateBean rateBean : temp) {
                                    newValues.add(rateBean.getCnt());
                                    oldValues.add(rateBean.getCntOld());

                                    // Granularity 3 drops the first two characters of the first dt
                                    // part and joins what is left to the second part with "/".
                                    if (sel_type == 3) {
                                        String[] dtParts = rateBean.getDt().split("-");
                                        dates.add(dtParts[0].substring(2) + "/" + dtParts[1]);
                                    } else {
                                        dates.add(rateBean.getDt());
                                    }
                                    // Four tooltip lines per x position: the count, the
                                    // previous-year value, year-on-year and period-on-period.
                                    List<String> indexs = new ArrayList<>();
                                    indexs.add("揽件量：" + rateBean.getCnt());
                                    indexs.add("去年同期：" + rateBean.getCntOld());
                                    indexs.add("同比：" + rateBean.getYoy());
                                    indexs.add("环比：" + rateBean.getQoq());
                                    allIndexs.add(indexs);
                                }
                                LineChartView view = new LineChartView(mContext);
                                view.setXItem(dates);

                                // Starts from the first previous-year value, then scans both
                                // series. The y-axis maximum is therefore the largest value in
                                // either series. Example: current [5, 8] and previous [3, 10] give
                                // 10. The initial 1 is kept as a floor, so an all-zero
                                // response gives 1.
                                max = Math.max(max, oldValues.get(0));

                                for (int i = 0; i < newValues.size(); i++) {
                                    if (newValues.get(i) > max) {
                                        max = newValues.get(i);
                                    }
                                }
                                for (int i = 0; i < oldValues.size(); i++) {
                                    if (oldValues.get(i) > max) {
                                        max = oldValues.get(i);
                                    }
                                }
                                view.setMaxYValue(max);

                                view.setNewData(newValues);
                                view.setOldData(oldValues);
                                view.setIndexs(allIndexs);

                                // Replaces whatever was shown. Layout params exist only after
                                // addView, which is why they are read and resized afterwards.
                                llLineChart.removeAllViews();
                                llLineChart.addView(view);
                                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view.getLayoutParams();
                                layoutParams1.width = UIUtils.getScreenWidth();
                                layoutParams1.height = UIUtils.dip2px(180);
                                view.setLayoutParams(layoutParams1);
                            }

                        }

                    } else {
                        emptyLineChart();
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    emptyLineChart();
                }
            }

            @Override
            public void onFailure(String error_msg) {
                emptyLineChart();
            }
        });
    }

    /**
     * 揽件量渠道分布
     */
    private void getChannelRate() {

        // Same envelope and item codes as getRate, but for the channel action, with the period
        // sent as sel_dt.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.khchannel");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);

        JSONObject data = new JSONObject();
        data.put("sel_code", item.getWdbm());
        data.put("sel_khcode", item.getKhbm());
        data.put("sel_type", sel_type);
        data.put("sel_dt", date);

        jsonObject.put("data", data);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = JSON.parseObject(response);
                    if (obj.getIntValue("errorCode") == 0) {

                        List<RateBean> data = JSONArray.parseArray(obj.getString("data"), RateBean.class);
                        // A null or empty list shows the placeholder; the line chart, by contrast,
                        // acts on any non-null list.
                        if (data != null && data.size() != 0) {
                            List<PieChartView.PieceDataHolder> pieces = new ArrayList<>();
                            // Slice i takes colour i, so colours follow the response order; each
                            // slice's share and label come from qdRate and qdName.
                            for (int i = 0; i < data.size(); i++) {
                                RateBean b = data.get(i);
                                pieces.add(new PieChartView.PieceDataHolder(b.getQdRate(),
                                        colors.get(i), b.getQdName()));
                            }
                            PieChartView pieChartView = new PieChartView(mContext);
                            pieChartView.setData(pieces);
                            pieChartView.setTextSize(13);
                            pieChartView.setPieChartCircleRadius(UIUtils.dip2px(70));
                            llChannelView.removeAllViews();
                            llChannelView.addView(pieChartView);
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) pieChartView.getLayoutParams();
                            layoutParams1.width = UIUtils.getScreenWidth();
                            layoutParams1.height = UIUtils.dip2px(200);
                            pieChartView.setLayoutParams(layoutParams1);
                        } else {
                            emptyPieChart(llChannelView);
                        }
                    } else {
                        emptyPieChart(llChannelView);
                    }

                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    emptyPieChart(llChannelView);
                }
            }

            @Override
            public void onFailure(String error_msg) {
                emptyPieChart(llChannelView);
            }
        });

    }

    /**
     * 揽件量重量分布
     */
    private void getWeightRate() {

        // Mirrors getChannelRate for the weight breakdown, with slices built from wtRate and
        // wtType.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.khweight");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);

        JSONObject data = new JSONObject();
        data.put("sel_code", item.getWdbm());
        data.put("sel_khcode", item.getKhbm());
        data.put("sel_type", sel_type);
        data.put("sel_dt", date);

        jsonObject.put("data", data);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = JSON.parseObject(response);
                    if (obj.getIntValue("errorCode") == 0) {

                        List<RateBean> data = JSONArray.parseArray(obj.getString("data"), RateBean.class);
                        if (data != null && data.size() != 0) {
                            List<PieChartView.PieceDataHolder> pieces = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                RateBean b = data.get(i);
                                pieces.add(new PieChartView.PieceDataHolder(b.getWtRate(),
                                        colors.get(i), b.getWtType()));
                            }
                            PieChartView pieChartView = new PieChartView(mContext);
                            pieChartView.setData(pieces);
                            pieChartView.setTextSize(13);
                            pieChartView.setPieChartCircleRadius(UIUtils.dip2px(70));
                            // The centre figure is taken from the first row only and labelled as
                            // average weight in kg.
                            pieChartView.setCenterData(data.get(0).getJz());
                            pieChartView.setUnit("均重(kg)");
                            llWeightView.removeAllViews();
                            llWeightView.addView(pieChartView);
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) pieChartView.getLayoutParams();
                            layoutParams1.width = UIUtils.getScreenWidth();
                            layoutParams1.height = UIUtils.dip2px(200);
                            pieChartView.setLayoutParams(layoutParams1);
                        } else {
                            emptyPieChart(llWeightView);
                        }
                    } else {
                        emptyPieChart(llWeightView);
                    }

                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    emptyPieChart(llWeightView);
                }
            }

            @Override
            public void onFailure(String error_msg) {
                emptyPieChart(llWeightView);
            }
        });

    }

    /**
     * 业务员详情列表
     */
    private void getYwyDetail() {

        // Requests one page of the detail list for item's outlet, using the current period, count
        // type, sort order and page.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.ywydetailed");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);

        JSONObject data = new JSONObject();
        data.put("sel_code", item.getWd_code());
        data.put("sel_type", sel_type);
        data.put("sel_dt", date);
        data.put("sel_lpq", sel_lpq);
        data.put("sel_order", sel_order);
        // Row offset for the page: page 1 sends 0 and page 2 sends 20.
        data.put("sel_row", (current_page - 1) * PAGE_SIZE);
        data.put("sel_size", PAGE_SIZE);

        jsonObject.put("data", data);

        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // Installed on every response, so an empty result shows the shared empty layout.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject obj = JSON.parseObject(response);
                    if (obj.getIntValue("errorCode") == 0) {

                        List<RateBean> data = JSONArray.parseArray(obj.getString("data"), RateBean.class);
                        // Type 1 when sel_lpq is 3, so MyAdapter binds the layout with tv7; a null
                        // data array goes to the catch below.
                        for (RateBean b : data) {
                            b.setItemType(sel_lpq == 3 ? 1 : 0);
                        }
                        // First load and re-sorts replace the list, and load-more appends to it.
                        if (isLoadMore) {
                            adapter.addData(data);
                        } else {
                            adapter.setNewData(data);
                        }
                        // A short page ends paging: 20 rows keep load-more open and 7 rows mark
                        // the end. A full last page leads to one more request, whose shorter
                        // result ends it then.
                        if (data.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }

                    } else {
                        // During load-more an error code ends paging; on a first-page load the
                        // list stays as it was.
                        if (isLoadMore) {
                            adapter.loadMoreEnd();
                        }
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    // Undoes the increment from onLoadMoreRequested, so a retry asks for the same
                    // offset.
                    if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String error_msg) {
                adapter.setEmptyView(R.layout.common_empty_view);
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
            }
        });

    }

    /**
     * Advances the page before requesting, so sel_row moves forward by PAGE_SIZE; the failure
     * paths in getYwyDetail step it back.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        current_page++;

        getYwyDetail();
    }

    /**
     * The title is khname, which init picks from item according to detailType.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();

        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(khname);

    }

    /**
     * Handles the three sort columns and the weight hint. Each column toggles its own order
     * between two values and resets the other two icons. It sets the other two orders to 2, 4 or
     * 6, so their next tap flips to 1, 3 or 5 with the down icon. The chosen value becomes
     * sel_order and the list reloads from page 1.
     */
    @Override
    public void onClick(View v) {
        // Paired with onClickEventEnd at the bottom, which every branch reaches.
        MethodInfo.onClickEventEnter(v, BranchCockpitActivity.class);
        if (v.getId() == R.id.ll_2) {
            //揽件量
            if (ljOrder == 1) {
                ljOrder = 2;
                iv2.setImageResource(R.mipmap.common_sort_up);
            } else {
                ljOrder = 1;
                iv2.setImageResource(R.mipmap.common_sort_down);
            }

            iv4.setImageResource(R.mipmap.home_sort_default);
            iv6.setImageResource(R.mipmap.home_sort_default);
            tbOrder = 4;
            hbOrder = 6;

            sel_order = ljOrder;

            refreshDetailData();

        } else if (v.getId() == R.id.ll_4) {
            if (tbOrder == 3) {
                tbOrder = 4;
                iv4.setImageResource(R.mipmap.common_sort_up);
            } else {
                tbOrder = 3;
                iv4.setImageResource(R.mipmap.common_sort_down);
            }

            iv2.setImageResource(R.mipmap.home_sort_default);
            iv6.setImageResource(R.mipmap.home_sort_default);
            ljOrder = 2;
            hbOrder = 6;

            sel_order = tbOrder;

            refreshDetailData();
        } else if (v.getId() == R.id.ll_6) {
            if (hbOrder == 5) {
                hbOrder = 6;
                iv6.setImageResource(R.mipmap.common_sort_up);
            } else {
                hbOrder = 5;
                iv6.setImageResource(R.mipmap.common_sort_down);
            }

            iv2.setImageResource(R.mipmap.home_sort_default);
            iv4.setImageResource(R.mipmap.home_sort_default);
            ljOrder = 2;
            tbOrder = 4;

            sel_order = hbOrder;

            refreshDetailData();
        } else if (v.getId() == R.id.tv_weight) {
            // Explains the weight bands of the weight pie chart: each band excludes its lower
            // bound and includes its upper bound.
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle("提示")
                    .setMessage("0~1kg：小于等于1公斤；\n" +
                            "1~3kg：大于1公斤且小于等于3公斤；\n" +
                            "3~5kg：大于3公斤且小于等于5公斤；\n" +
                            "5kg以上：大于5公斤；")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Resets paging so the next response replaces the list from row 0 with the new sel_order.
     */
    private void refreshDetailData() {
        isLoadMore = false;
        current_page = 1;

        getYwyDetail();
    }

    /**
     * 揽件量等曲线图
     */
    private void emptyLineChart() {

        // Builds an all-zero chart with one point and one zero tooltip per datesList entry, so the
        // axis still shows the period labels.
        List<Long> newValues = new ArrayList<>();
        List<Long> oldValues = new ArrayList<>();
        List<List<String>> allIndexs = new ArrayList<>();
        // The y maximum stays 1, the same floor getRate keeps when every value is zero.
        long max = 1;
        for (String s : datesList) {
            newValues.add(0L);
            oldValues.add(0L);
            List<String> indexs = new ArrayList<>();
            indexs.add("揽件量：0");
            indexs.add("去年同期：0");
            indexs.add("同比：0%");
            indexs.add("环比：0%");
            allIndexs.add(indexs);
        }

        LineChartView view = new LineChartView(this);
        view.setXItem(datesList);

        view.setMaxYValue(max);

        view.setNewData(newValues);
        view.setOldData(oldValues);
        view.setIndexs(allIndexs);

        llLineChart.removeAllViews();
        llLineChart.addView(view);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams1.width = UIUtils.getScreenWidth();
        layoutParams1.height = UIUtils.dip2px(200);
        view.setLayoutParams(layoutParams1);
    }

    /**
     * 空的饼图
     */
    private void emptyPieChart(LinearLayout ll) {
        // Clears the container first, so repeated calls never stack placeholders; addView supplies
        // layout params for the view inflated without a parent.
        ll.removeAllViews();
        ll.addView(LayoutInflater.from(mContext).inflate(R.layout.home_empty_rate_view, null));
    }

    /**
     * Maps item types 0 and 1 to two row layouts. getYwyDetail sets the type from sel_lpq, while
     * the customer-dimension pair keeps whatever type item already has.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<RateBean, BaseViewHolder> {

        public MyAdapter(List<RateBean> data) {
            super(data);
            addItemType(0, R.layout.home_layout_package_item);
            addItemType(1, R.layout.home_layout_package_item1);
        }

        @Override
        protected void convert(BaseViewHolder helper, RateBean item) {
            // Layout position drives both the stripe colour and the 合计 label, so the row at
            // position 0 is always labelled as the total.
            int position = helper.getLayoutPosition();

            int itemViewType = helper.getItemViewType();

            switch (itemViewType) {
                case 0: {
                    // Even and odd positions get different backgrounds, so the stripes follow
                    // position, not data.
                    if (position % 2 == 0) {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                    } else {
                        helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                    }
                    if (position == 0) {
                        helper.setText(R.id.tv1, "合计");
                    } else {
                        // Named rows show name and code on two lines: customer fields in dimension
                        // 0, salesman fields in any other.
                        helper.setText(R.id.tv1, detailType == 0 ? item.getKhname() + "\n(" + item.getKhbm() + ")" : item.getYwyname() + "\n(" + item.getYwycode() + ")");
                    }
                    helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                    helper.setText(R.id.tv2, item.getQt() + "");
                    helper.setText(R.id.tv3, item.getQt_yoy() + "");
                    helper.setText(R.id.tv4, item.getQt_yoy_v() + "");
                    helper.setText(R.id.tv5, item.getQt_qoq() + "");
                    helper.setText(R.id.tv6, item.getQt_qoq_v() + "");

                    // Text containing "-" gets one colour and any other text the second colour;
                    // tv6 follows the same rule.
                    if (item.getQt_yoy_v().contains("-")) {
                        helper.setTextColor(R.id.tv4, Color.parseColor("#FD2222"));
                    } else {
                        helper.setTextColor(R.id.tv4, Color.parseColor("#3FC21B"));
                    }
                    if (item.getQt_qoq_v().contains("-")) {
                        helper.setTextColor(R.id.tv6, Color.parseColor("#FD2222"));
                    } else {
                        helper.setTextColor(R.id.tv6, Color.parseColor("#3FC21B"));
                    }

                    break;
                }
                // Type 1 mirrors type 0 with white and home_bill_bg stripes, salesman fields only,
                // and tv7 filled from getDQian_v.
                case 1: {
                    if (position % 2 == 0) {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.common_white));
                    } else {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_bill_bg));
                    }
                    if (position == 0) {
                        helper.setText(R.id.tv1, "合计");
                    } else {
                        helper.setText(R.id.tv1, item.getYwyname() + "\n(" + item.getYwycode() + ")");
                    }
                    helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                    helper.setText(R.id.tv2, item.getQt() + "");
                    helper.setText(R.id.tv3, item.getQt_yoy() + "");
                    helper.setText(R.id.tv4, item.getQt_yoy_v() + "");
                    helper.setText(R.id.tv5, item.getQt_qoq() + "");
                    helper.setText(R.id.tv6, item.getQt_qoq_v() + "");
                    helper.setText(R.id.tv7, item.getDQian_v() + "");

                    if (item.getQt_yoy_v().contains("-")) {
                        helper.setTextColor(R.id.tv4, Color.parseColor("#FD2222"));
                    } else {
                        helper.setTextColor(R.id.tv4, Color.parseColor("#3FC21B"));
                    }
                    if (item.getQt_qoq_v().contains("-")) {
                        helper.setTextColor(R.id.tv6, Color.parseColor("#FD2222"));
                    } else {
                        helper.setTextColor(R.id.tv6, Color.parseColor("#3FC21B"));
                    }

                    break;
                }
            }


        }

    }
}
