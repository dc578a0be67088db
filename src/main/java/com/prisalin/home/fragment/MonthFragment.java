/*
 * Shows one month of parcel volume figures: three totals on radio tabs, a trend line chart, two
 * pie charts used with the pickup metric, and a paged, sortable list of customers, salespeople or
 * branches. onCreateView binds views and listeners, then lazyLoad copies the parent
 * TrafficFragment's month into date and calls setTabChecked, which resets sorting, relabels the
 * table headers and calls refreshAllData. refreshAllData sends four independent HTTP posts, and
 * each callback redraws only its own area, drawing an empty placeholder on failure. Fields such as
 * sel_lpq, detailType, sel_order, current_page and dates are shared state, read by the request
 * builders and by MyAdapter when rows are bound or clicked.
 */
package com.prisalin.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.express.fragment.BaseFragment;
import com.prisalin.home.R;
import com.prisalin.home.activity.CockpitActivity;
import com.prisalin.chqapp.bean.RateBean;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.HtmlUtils;
import com.prisalin.home.view.PieChartView;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as its own load-more listener for the list adapter and as the click listener for the
 * three sortable header cells and the weight label, so onLoadMoreRequested and onClick both feed
 * back into loadDetailData through the shared paging and sort fields.
 */
public class MonthFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Chooses which of the three list endpoints loadDetailData calls and which name and code
     * getters MyAdapter reads for column one. It is set by setTabChecked (0 for pickup, 1 for
     * delivery and signed-for) and by the typeGroup listener.
     */
    public int detailType;//0：客户，1：业务员，2：网点

    /**
     * Sent as sel_size on every list request and used as the end-of-data threshold. The start-row
     * calculation uses a literal 20, so both must stay equal for pages to line up.
     */
    private static final int PAGE_SIZE = 20;
    private CockpitActivity activity;


    /**
     * Holds the list rows for the current metric, entity type and sort. It is cleared by
     * refreshAllData and the typeGroup listener, replaced on a first-page response, and appended
     * to on later pages.
     */
    private BaseQuickAdapter adapter;
    /**
     * One-based page index. The start row sent to the server is (current_page - 1) * 20, so page 3
     * asks for rows from 40. onLoadMoreRequested increments it before the request, and every
     * failed load-more path decrements it again.
     */
    private int current_page = 1;
    /**
     * Selects append (true) or replace (false) when list rows arrive. It also decides whether a
     * failed response rolls back current_page.
     */
    private boolean isLoadMore;
    /**
     * Month string taken from the parent in lazyLoad. It is sent as sel_dt1 or sel_dt in every
     * request and passed on to the detail screen when a row is tapped.
     */
    public String date = "";
    /**
     * X-axis labels last built by getRate or emptyLineChart. Row clicks forward them to the detail
     * screen, so they may be the "-/-" placeholders when no chart data arrived.
     */
    private ArrayList<String> dates;
    /**
     * ljOrder, tbOrder and hbOrder hold each header's current sort state as code pairs 1/2, 3/4
     * and 5/6, which resetOrderImg flips. The starting values 3 and 5 are replaced by 4 and 6 on
     * the first setTabChecked, which onCreateView reaches through lazyLoad before any header can
     * be tapped.
     */
    private int ljOrder = 1;
    private int tbOrder = 3;
    private int hbOrder = 5;
    /**
     * Gate for resetOrderImg. Header clicks set it to true; tab and type changes set it to false.
     */
    private boolean resetOrder;
    /**
     * Rebuilt by initSelectPopup on every tap of the weight label.
     */
    private PopupWindow typeSelectPopup;

    private TrafficFragment trafficFragment;
    /**
     * Read by getRate to choose the plotted series, sent by the salesperson and branch list
     * requests, forwarded on row clicks, and reapplied by lazyLoad so a reload keeps the current
     * metric.
     */
    private int sel_lpq = 1;//1：揽件量 2：派件量 3：签收量
    /**
     * Value 1 to 6, sent with every list request. Tab and type changes set it back to 1; otherwise
     * only resetOrderImg changes it.
     */
    private int sel_order = 1;//排序规则
    /**
     * Set to true only at the end of onCreateView, so a lazyLoad triggered by a visibility change
     * before the views are bound returns without touching null views.
     */
    private boolean isPrepared;//页面是否初始化

    RadioButton rb01;
    RadioButton rb02;
    RadioButton rb03;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioGroup countGroup;
    TextView tvType;
    TextView tvCount;
    LinearLayout llLineChart;
    LinearLayout llChannelView;
    LinearLayout llChannel;
    TextView tvWeight;
    LinearLayout llWeightView;
    LinearLayout llWeight;
    RadioGroup typeGroup;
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
    LinearLayout ll2;
    LinearLayout ll4;
    LinearLayout ll6;
    LinearLayout ll7;

    RecyclerView rv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means any layout_ attributes on the root element are not
        // applied. The returned view still becomes this fragment's view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_day, null);
        // Both casts assume the host activity is a CockpitActivity and the parent fragment is a
        // TrafficFragment; otherwise a ClassCastException is thrown here. Those two objects supply
        // gs, isManager, colors, sel_type, month, months and tips throughout the class.
        activity = (CockpitActivity) getActivity();
        trafficFragment = (TrafficFragment) getParentFragment();
        rb1 = bindView(view, R.id.rb1);
        rb2 = bindView(view, R.id.rb2);
        rb3 = bindView(view, R.id.rb3);
        countGroup = bindView(view, R.id.count_group);
        tvType = bindView(view, R.id.tv_type);
        tvCount = bindView(view, R.id.tv_count);
        llLineChart = bindView(view, R.id.ll_line_chart);
        llChannelView = bindView(view, R.id.ll_channel_view);
        llChannel = bindView(view, R.id.ll_channel);
        tvWeight = bindView(view, R.id.tv_weight);
        llWeightView = bindView(view, R.id.ll_weight_view);
        llWeight = bindView(view, R.id.ll_weight);
        rb01 = bindView(view, R.id.rb01);
        rb02 = bindView(view, R.id.rb02);
        rb03 = bindView(view, R.id.rb03);
        typeGroup = bindView(view, R.id.type_group);
        tv1 = bindView(view, R.id.tv1);
        tv2 = bindView(view, R.id.tv2);
        iv2 = bindView(view, R.id.iv2);
        tv3 = bindView(view, R.id.tv3);
        tv4 = bindView(view, R.id.tv4);
        iv4 = bindView(view, R.id.iv4);
        tv5 = bindView(view, R.id.tv5);
        tv6 = bindView(view, R.id.tv6);
        iv6 = bindView(view, R.id.iv6);
        tv7 = bindView(view, R.id.tv7);
        ll2 = bindView(view, R.id.ll_2);
        ll4 = bindView(view, R.id.ll_4);
        ll6 = bindView(view, R.id.ll_6);
        ll7 = bindView(view, R.id.ll_7);
        rv = bindView(view, R.id.rv);
        // The three header cells and the weight label all go to onClick below, which tells them
        // apart by view id.
        ll2.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll6.setOnClickListener(this);
        tvWeight.setOnClickListener(this);
        // Maps the three metric tabs to setTabChecked codes 1, 2 and 3. Ids other than these three
        // do nothing.
        countGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1) {
                    setTabChecked(1);//揽件量
                } else if (checkedId == R.id.rb2) {
                    setTabChecked(2);//派件量
                } else if (checkedId == R.id.rb3) {
                    setTabChecked(3);//签收量
                }
            }
        });
        // Switching between customer, salesperson and branch lists resets sorting to the same
        // state setTabChecked uses. It also clears the rows before detailType changes, so rows
        // fetched for one entity type are never bound with another type's getters in MyAdapter.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //初始化排序规则
                resetOrder = false;
                sel_order = 1;
                ljOrder = 1;
                tbOrder = 4;
                hbOrder = 6;
                iv2.setImageResource(R.mipmap.common_sort_down);
                iv4.setImageResource(R.mipmap.home_sort_default);
                iv6.setImageResource(R.mipmap.home_sort_default);
                // Clearing and notifying right away empties the visible list while the new first
                // page is requested.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                // Each branch sets the first header label and detailType and then reloads page 1.
                // An unmatched id leaves the list empty and the sort reset.
                if (checkedId == R.id.rb01) {
                    tv1.setText("客户");
                    detailType = 0;//客户
                    refreshDetailData();
                } else if (checkedId == R.id.rb02) {
                    tv1.setText("业务员");
                    detailType = 1;//业务员
                    refreshDetailData();
                } else if (checkedId == R.id.rb03) {
                    tv1.setText("分部");
                    detailType = 2;//分部
                    refreshDetailData();
                }
            }
        });
        // A vertical list with a thin divider between rows. The adapter starts empty and is bound
        // to rv so it can drive load-more on scroll.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).colorResId(R.color.home_line).sizeResId(R.dimen.common_dimen_05).build());
        adapter = new MyAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(rv);
        // Load-more calls onLoadMoreRequested on this fragment. disableLoadMoreIfNotFullPage stops
        // the footer from triggering when the rows do not fill the screen.
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rv);
        adapter.disableLoadMoreIfNotFullPage();

        // Placeholders are drawn first so the chart and pie areas are not blank before the first
        // responses arrive.
        emptyLineChart();
        emptyPieChart(llChannelView);
        emptyPieChart(llWeightView);
        //页面初始化完成
        isPrepared = true;
        // isPrepared is now true, so this lazyLoad call is what starts the first round of
        // requests.
        lazyLoad();
        return view;
    }

    /**
     * @param sel_lpq 1：揽件量 2：派件量 3：签收量
     */
    private void setTabChecked(int sel_lpq) {
        //初始化排序规则
        resetOrder = false;
        // Sort state after a tab change: sel_order 1 with a down arrow on column two. Trace:
        // tapping ll_2 next calls resetOrderImg(1), giving sel_order 2 and an up arrow. Tapping
        // ll_4 calls resetOrderImg(4), giving sel_order 3 and a down arrow. Tapping ll_6 calls
        // resetOrderImg(6), giving sel_order 5.
        sel_order = 1;
        ljOrder = 1;
        tbOrder = 4;
        hbOrder = 6;
        iv2.setImageResource(R.mipmap.common_sort_down);
        iv4.setImageResource(R.mipmap.home_sort_default);
        iv6.setImageResource(R.mipmap.home_sort_default);

        // Pickup shows a customer list by default, keeps both pie charts visible and hides the
        // seventh column.
        if (sel_lpq == 1) {//揽件量
            tv1.setText("客户");
            tv2.setText("票量");
            // Header text sizes are set again on every tab change because the delivery and
            // signed-for branches shrink tv2 to 11sp.
            tv2.setTextSize(Dimension.SP, 13);
            tv3.setTextSize(Dimension.SP, 13);
            tv4.setTextSize(Dimension.SP, 13);
            tv5.setTextSize(Dimension.SP, 13);
            tv6.setTextSize(Dimension.SP, 13);
            ll7.setVisibility(View.GONE);
            tvType.setText("揽件量趋势图");
            tvCount.setText("揽件量");
            llChannel.setVisibility(View.VISIBLE);
            llWeight.setVisibility(View.VISIBLE);

            // sel_lpq is assigned inside each branch, so a code other than 1, 2 or 3 only resets
            // the sort state and leaves sel_lpq, labels and data untouched.
            this.sel_lpq = sel_lpq;
            detailType = 0;
            typeGroup.setVisibility(View.VISIBLE);
            // When isManager is "2", the branch option keeps whatever visibility it had; otherwise
            // rb03 is hidden. When checking rb01 changes the group's selection, the typeGroup
            // listener also runs, clearing the list and refreshing it with detailType 0 before
            // refreshAllData below.
            if ("2".equals(activity.isManager)) {
                rb01.setVisibility(View.VISIBLE);
                rb01.setChecked(true);
                rb02.setChecked(false);
                rb03.setChecked(false);
            } else {
                rb01.setVisibility(View.VISIBLE);
                rb01.setChecked(true);
                rb02.setChecked(false);
                rb03.setVisibility(View.GONE);
            }
            // Reloads the totals, the chart, both pies and page 1 of the list with the new metric.
            refreshAllData();
        } else if (sel_lpq == 2) {//派件量
            // Delivery lists salespeople, hides both pie areas and the seventh column, and uses a
            // smaller 11sp font for its longer header.
            tv1.setText("业务员");
            tv2.setText("派件量");
            tv2.setTextSize(Dimension.SP, 11);
            tv3.setTextSize(Dimension.SP, 13);
            tv4.setTextSize(Dimension.SP, 13);
            tv5.setTextSize(Dimension.SP, 13);
            tv6.setTextSize(Dimension.SP, 13);
            ll7.setVisibility(View.GONE);
            tvType.setText("派件量趋势图");
            tvCount.setText("派件量");
            llChannel.setVisibility(View.GONE);
            llWeight.setVisibility(View.GONE);

            this.sel_lpq = sel_lpq;
            detailType = 1;
            // Managers see the type choice without the customer option and start on salespeople.
            // Other users get no type choice, so the list stays on salespeople.
            if ("2".equals(activity.isManager)) {
                typeGroup.setVisibility(View.VISIBLE);
                rb01.setVisibility(View.GONE);
                rb02.setChecked(true);
                rb03.setChecked(false);
            } else {
                typeGroup.setVisibility(View.GONE);
            }
            refreshAllData();
        } else if (sel_lpq == 3) {//签收量
            // Signed-for adds the seventh column tv7. Rows then use adapter item type 1, which
            // getYwyDetail and getFbDetail set when sel_lpq is 3.
            tv1.setText("业务员");
            tv2.setText("签收量");
            tv2.setTextSize(Dimension.SP, 11);
            tv3.setTextSize(Dimension.SP, 13);
            tv4.setTextSize(Dimension.SP, 13);
            tv5.setTextSize(Dimension.SP, 13);
            tv6.setTextSize(Dimension.SP, 13);
            tv7.setText("入库入柜率\n(%)");
            tv7.setTextSize(Dimension.SP, 9);
            ll7.setVisibility(View.VISIBLE);
            tvType.setText("签收量趋势图");
            tvCount.setText("签收量");
            llChannel.setVisibility(View.GONE);
            llWeight.setVisibility(View.GONE);

            this.sel_lpq = sel_lpq;
            detailType = 1;
            if ("2".equals(activity.isManager)) {
                typeGroup.setVisibility(View.VISIBLE);
                rb01.setVisibility(View.GONE);
                rb02.setChecked(true);
                rb03.setChecked(false);
            } else {
                typeGroup.setVisibility(View.GONE);
            }
            refreshAllData();
        }
    }

    /**
     * Does nothing until onCreateView has run. After that it picks up the parent's current month
     * and replays setTabChecked with the current metric, which reloads everything.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        // The month is read on every call, so a month chosen in the parent takes effect the next
        // time this fragment is shown.
        date = trafficFragment.month;
        setTabChecked(sel_lpq);
        KLog.i("zjjj", "13-----------isPrepared=" + isPrepared + ",monthFragment.date=" + date);
    }

    /**
     * Reloads each time the fragment becomes visible again; hiding it sends no request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    /**
     * 刷新所有数据
     */
    public void refreshAllData() {
        // Clears the list first so old rows are not shown while the new requests are pending. The
        // four requests run independently and their callbacks may arrive in any order.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getRate();
        getChannelRate();
        getWeightRate();
        refreshDetailData();
    }

    /**
     * 刷新RecyclerView数据
     */
    private void refreshDetailData() {
        // Only the three list callbacks dismiss this dialog; chart and pie responses do not.
        activity.showProgressDialog();
        // Any reload starts again at page 1 and replaces the rows instead of appending.
        current_page = 1;
        isLoadMore = false;
        loadDetailData();
    }

    /**
     * 加载RecyclerView数据
     */
    private void loadDetailData() {
        //detailType 0：客户，1：业务员，2：网点//sel_lpq 1：揽件量 2：派件量 3：签收量
        switch (detailType) {
            // Any detailType outside 0 to 2 sends no request.
            case 0://客户
                getKhDetail();
                break;
            case 1://业务员
                getYwyDetail();
                break;
            case 2://网点
                getFbDetail();
                break;
        }
    }

    /**
     * 获取揽派签票量（图表及tab页）
     */
    private void getRate() {
        // Fetches per-month totals for all three metrics. The date key here is sel_dt1, while the
        // other requests use sel_dt.
        JSONObject obj = new JSONObject();
        obj.put("action", "bigboss.wdbi.searchDayAll");
        obj.put("version", "V1.0");
        obj.put("isEncrypt", false);
        JSONObject objSon = new JSONObject();
        objSon.put("sel_code", activity.gs);
        objSon.put("sel_type", trafficFragment.sel_type);
        objSon.put("sel_dt1", date); // 日期
        obj.put("data", objSon);
        HttpManager.getInstance().postRequest(obj, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // 填充的数据列表
                try {
                    // A response that is not JSON, or a missing field the code reads, throws into
                    // the catch below, which draws the empty chart.
                    JSONObject jsonObject = JSON.parseObject(response);
                    // 可通过errorcode判断是否成功，成功为0
                    if (jsonObject.getIntValue("errorCode") == 0) {
                        String strData = jsonObject.getString("data");
                        JSONObject jsonData = JSON.parseObject(strData);
                        // The three series come from the rec, send and sign keys inside data. Null
                        // or empty lists are handled separately for each tab.
                        List<RateBean> recs = JSONArray.parseArray(jsonData.getString("rec"), RateBean.class);
                        List<RateBean> sends = JSONArray.parseArray(jsonData.getString("send"), RateBean.class);
                        List<RateBean> signs = JSONArray.parseArray(jsonData.getString("sign"), RateBean.class);
                        // Each tab shows its first element's count as the total. With no elements
                        // it shows "--" in neutral colours.
                        if (recs == null || recs.size() == 0) {
                            rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "42px", "--", "#222222", "48px"));
                        } else {
                            // Counts are shortened with two decimals. Examples: 123456 becomes
                            // 123456 / 10000 = 12.3456, printed as "12.35万"; 250000000 becomes
                            // "2.50亿"; 9999 stays "9999".
                            long cnt = recs.get(0).getCnt();
                            String cntStr = cnt + "";
                            if (cnt >= 10000 && cnt < 100000000) {
                                cntStr = String.format("%.2f", cnt / 10000.0) + "万";
                            } else if (cnt >= 100000000) {
                                cntStr = String.format("%.2f", cnt / 100000000.0) + "亿";
                            }
                            // A qoq string containing a minus sign turns the number red (#FF3434);
                            // anything else is green. A null qoq throws into the catch.
                            if (recs.get(0).getQoq().contains("-")) {
                                rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "42px", cntStr, "#FF3434", "48px"));
                            } else {
                                rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "42px", cntStr, "#3FC21B", "48px"));
                            }
                        }
                        if (sends == null || sends.size() == 0) {
                            rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "42px", "--", "#222222", "48px"));
                        } else {
                            long cnt = sends.get(0).getCnt();
                            String cntStr = cnt + "";
                            if (cnt >= 10000 && cnt < 100000000) {
                                cntStr = String.format("%.2f", cnt / 10000.0) + "万";
                            } else if (cnt >= 100000000) {
                                cntStr = String.format("%.2f", cnt / 100000000.0) + "亿";
                            }
                            if (sends.get(0).getQoq().contains("-")) {
                                rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "42px", cntStr, "#FF3434", "48px"));
                            } else {
                                rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "42px", cntStr, "#3FC21B", "48px"));
                            }
                        }
                        if (signs == null || signs.size() == 0) {
                            rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "42px", "--", "#222222", "48px"));
                        } else {
                            long cnt = signs.get(0).getCnt();
                            String cntStr = cnt + "";
                            if (cnt >= 10000 && cnt < 100000000) {
                                cntStr = String.format("%.2f", cnt / 10000.0) + "万";
                            } else if (cnt >= 100000000) {
                                cntStr = String.format("%.2f", cnt / 100000000.0) + "亿";
                            }
                            if (signs.get(0).getQoq().contains("-")) {
                                rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "42px", cntStr, "#FF3434", "48px"));
                            } else {
                                rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "42px", cntStr, "#3FC21B", "48px"));
                            }
                        }
                        // Builds the line chart from the series matching sel_lpq. dates is
                        // replaced here, so row clicks afterwards forward these labels.
                        dates = new ArrayList<>();
                        List<Long> newData = new ArrayList<>();
                        List<Long> oldData = new ArrayList<>();
                        List<List<String>> indexs = new ArrayList<>();
                        List<RateBean> listData = new ArrayList<>();

                        // The series is chosen by sel_lpq, not by which tab is checked. Any value
                        // other than 1 or 2 plots the signed-for series.
                        if (sel_lpq == 1) {//揽件量
                            listData.addAll(recs);
                        } else if (sel_lpq == 2) {//派件量
                            listData.addAll(sends);
                        } else {//签收量
                            // If the chosen series is null, addAll throws a NullPointerException;
                            // the catch then draws the empty chart.
                            listData.addAll(signs);
                        }

                        if (listData.size() == 0) {
                            emptyLineChart();
                        } else {
                            // Reversing in place flips the server's order for all three parallel
                            // lists built below.
                            Collections.reverse(listData);
                            for (RateBean bean : listData) {
                                newData.add(bean.getCnt());
                                oldData.add(bean.getCntOld());
                                // dt must contain at least two "-"-separated parts, and the first
                                // must be at least two characters long. A value shaped yyyy-MM-…
                                // gives the label yy/MM.
                                String[] dtArray = bean.getDt().split("-");
                                dates.add(dtArray[0].substring(2) + "/" + dtArray[1]);

                                List<String> itemIndexs = new ArrayList<>();
                                // The first tooltip line follows the checked radio button, not
                                // sel_lpq. If no tab is checked, each point has only three tooltip
                                // lines.
                                if (rb1.isChecked()) {
                                    itemIndexs.add("揽件量：" + bean.getCnt());
                                } else if (rb2.isChecked()) {
                                    itemIndexs.add("派件量：" + bean.getCnt());
                                } else if (rb3.isChecked()) {
                                    itemIndexs.add("签收量：" + bean.getCnt());
                                }
                                itemIndexs.add("去年同期：" + bean.getCntOld());
                                itemIndexs.add("同比：" + bean.getYoy());
                                itemIndexs.add("环比：" + bean.getQoq());
                                indexs.add(itemIndexs);
                            }
                            // A new chart view replaces the previous one on each response.
                            LineChartView lineChartView = new LineChartView(activity);
                            //设置X轴数据
                            lineChartView.setXItem(dates);
                            //设置Y轴上限值
                            long maxY = oldData.get(0);
                            // The Y ceiling is the largest value in either series. Example: new
                            // [5, 9] and old [7, 3] give maxY 9. oldData.get(0) seeds the loop,
                            // which is safe to read because listData is not empty here.
                            for (int i = 0; i < newData.size(); i++) {
                                maxY = Math.max(newData.get(i), maxY);
                            }
                            for (int i = 0; i < oldData.size(); i++) {
                                maxY = Math.max(oldData.get(i), maxY);
                            }
                            lineChartView.setMaxYValue(maxY);
                            lineChartView.setNewData(newData);
                            lineChartView.setOldData(oldData);
                            lineChartView.setIndexs(indexs);
                            llLineChart.removeAllViews();
                            llLineChart.addView(lineChartView);
                            // The params can be cast only after addView, because adding a child
                            // without params gives it LinearLayout default params. The chart is
                            // 180dp tall here, and 200dp in emptyLineChart.
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lineChartView.getLayoutParams();
                            lp.width = UIUtils.getScreenWidth();
                            lp.height = UIUtils.dip2px(180);
                            lineChartView.setLayoutParams(lp);
                        }
                    } else {
                        // A non-zero errorCode draws the empty chart, which also resets the three
                        // tab labels to "--".
                        emptyLineChart();
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    emptyLineChart();
                }
            }

            // On network failure the tabs and chart fall back to placeholders through
            // emptyLineChart.
            @Override
            public void onFailure(String msg) {
                emptyLineChart();
            }
        });
    }

    /**
     * 获取揽件量渠道占比
     */
    private void getChannelRate() {
        // Fetches the share of pickups per channel for the pie chart under llChannel.
        JSONObject obj = new JSONObject();
        obj.put("action", "bigboss.wdbi.wdchannel");
        obj.put("version", "V1.0");
        obj.put("isEncrypt", false);
        JSONObject objSon = new JSONObject();
        objSon.put("sel_code", activity.gs);
        objSon.put("sel_type", trafficFragment.sel_type);
        objSon.put("sel_dt", date); // 日期
        obj.put("data", objSon);
        HttpManager.getInstance().postRequest(obj, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // 填充的数据列表
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // 可通过errorcode判断是否成功，成功为0
                    if (jsonObject.getIntValue("errorCode") == 0) {
                        String strData = jsonObject.getString("data");
                        List<RateBean> listData = JSONArray.parseArray(strData, RateBean.class);
                        // Null or empty data shows the empty-rate layout instead of a chart.
                        if (listData == null || listData.size() == 0) {
                            emptyPieChart(llChannelView);
                        } else {
                            List<PieChartView.PieceDataHolder> pieceDataHolders = new ArrayList<>();
                            for (int i = 0; i < listData.size(); i++) {
                                RateBean bean = listData.get(i);
                                // Slice i takes colour i from activity.colors, so that list needs
                                // at least as many entries as there are slices.
                                pieceDataHolders.add(new PieChartView.PieceDataHolder(bean.getQdRate(), activity.colors.get(i), bean.getQdName()));
                            }
                            PieChartView pieChartView = new PieChartView(activity);
                            pieChartView.setData(pieceDataHolders);
                            // Text size and ring radius are fixed; the ring radius is 70dp
                            // converted to pixels.
                            pieChartView.setTextSize(13);//图表上下左右文字大小
                            pieChartView.setPieChartCircleRadius(UIUtils.dip2px(70));//圆环半径
                            llChannelView.removeAllViews();
                            llChannelView.addView(pieChartView);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pieChartView.getLayoutParams();
                            lp.width = UIUtils.getScreenWidth();
                            lp.height = UIUtils.dip2px(200);
                            pieChartView.setLayoutParams(lp);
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
            public void onFailure(String msg) {
                emptyPieChart(llChannelView);
            }
        });
    }

    /**
     * 获取揽件量重量段占比
     */
    private void getWeightRate() {
        // Fetches the share of pickups per weight band. It has the same request shape and error
        // handling as getChannelRate.
        JSONObject obj = new JSONObject();
        obj.put("action", "bigboss.wdbi.wdweight");
        obj.put("version", "V1.0");
        obj.put("isEncrypt", false);
        JSONObject objSon = new JSONObject();
        objSon.put("sel_code", activity.gs);
        objSon.put("sel_type", trafficFragment.sel_type);
        objSon.put("sel_dt", date); // 日期
        obj.put("data", objSon);
        HttpManager.getInstance().postRequest(obj, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // 填充的数据列表
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // 可通过errorcode判断是否成功，成功为0
                    if (jsonObject.getIntValue("errorCode") == 0) {
                        String strData = jsonObject.getString("data");
                        List<RateBean> listData = JSONArray.parseArray(strData, RateBean.class);
                        if (listData == null || listData.size() == 0) {
                            emptyPieChart(llWeightView);
                        } else {
                            List<PieChartView.PieceDataHolder> pieceDataHolders = new ArrayList<>();
                            for (int i = 0; i < listData.size(); i++) {
                                RateBean bean = listData.get(i);
                                // Each slice's label comes from the band's getWtType; its value
                                // comes from getWtRate.
                                pieceDataHolders.add(new PieChartView.PieceDataHolder(bean.getWtRate(), activity.colors.get(i), bean.getWtType()));
                            }
                            PieChartView pieChartView = new PieChartView(activity);
                            pieChartView.setData(pieceDataHolders);
                            pieChartView.setTextSize(13);//图表上下左右文字大小
                            pieChartView.setPieChartCircleRadius(UIUtils.dip2px(70));//圆环半径
                            // The centre text is the first element's getJz value, shown with the
                            // unit "均重(kg)".
                            pieChartView.setCenterData(listData.get(0).getJz());//圆环中间文字
                            pieChartView.setUnit("均重(kg)");//圆环中间单位
                            llWeightView.removeAllViews();
                            llWeightView.addView(pieChartView);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pieChartView.getLayoutParams();
                            lp.width = UIUtils.getScreenWidth();
                            lp.height = UIUtils.dip2px(200);
                            pieChartView.setLayoutParams(lp);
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
            public void onFailure(String msg) {
                emptyPieChart(llWeightView);
            }
        });
    }

    /**
     * 获取客户信息列表
     */
    private void getKhDetail() {
        // Customer rows always request sel_lpq 1, whatever tab is selected, and leave item types
        // as parsed, so rows use layout type 0 unless RateBean sets otherwise.
        JSONObject obj = new JSONObject();
        obj.put("action", "bigboss.wdbi.khdetailed");
        obj.put("version", "V1.0");
        obj.put("isEncrypt", false);
        JSONObject objSon = new JSONObject();
        objSon.put("sel_code", activity.gs);
        objSon.put("sel_type", trafficFragment.sel_type);
        objSon.put("sel_dt", date); //查询日期
        objSon.put("sel_lpq", 1);//1.揽件量 2.派件量 3.签收量
        objSon.put("sel_order", sel_order);//排序规则
        // Start row for this page. Example: current_page 2 sends 20, and current_page 3 sends 40.
        objSon.put("sel_row", (current_page - 1) * 20);// 查询起始行号 (第几页*20)
        objSon.put("sel_size", PAGE_SIZE); // 查询数据条数
        obj.put("data", objSon);
        HttpManager.getInstance().postRequest(obj, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The empty view is attached only once a response arrives, so the empty layout is
                // not shown while the first request is pending.
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                // 填充的数据列表
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // 可通过errorcode判断是否成功，成功为0
                    if (jsonObject.getIntValue("errorCode") == 0) {
                        String strData = jsonObject.getString("data");
                        List<RateBean> listData = JSONArray.parseArray(strData, RateBean.class);
                        // Load-more responses extend the list; first-page responses replace it,
                        // dropping anything still shown.
                        if (isLoadMore) {
                            adapter.addData(listData);
                        } else {
                            adapter.setNewData(listData);
                        }
                        //根据接口查询的数据大小判断是否需要加载下一页
                        if (current_page == 1) {
                            // End-of-data rule: on page 1, fewer than 21 rows ends paging; on
                            // later pages, fewer than 20 does. Example: 15 rows on page 2 calls
                            // loadMoreEnd, while 20 rows calls loadMoreComplete and lets the next
                            // scroll request page 3.
                            if (listData.size() < PAGE_SIZE + 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (listData.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else if (isLoadMore) {
                        // A failed load-more moves current_page back so the retry asks for the
                        // same rows again.
                        current_page--;
                        adapter.loadMoreFail();
                    } else {
                        // After a header tap, calling resetOrderImg with the current sel_order
                        // flips the sort back. Example: sel_order 2 gives ljOrder 1, sel_order 1
                        // and a down arrow, undoing the tap's toggle.
                        resetOrderImg(sel_order);
                    }
                } catch (Exception e) {
                    // A parse failure on the first page leaves the cleared list empty and the sort
                    // state unchanged.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }
                }
            }

            // Network failures behave like the exception path: the dialog closes, and only
            // load-more pages roll back.
            @Override
            public void onFailure(String msg) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 获取业务员信息列表
     */
    private void getYwyDetail() {
        // Has the same flow as getKhDetail, but sends the current sel_lpq and tags each row's item
        // type before handing the rows to the adapter.
        JSONObject obj = new JSONObject();
        obj.put("action", "bigboss.wdbi.ywydetailed");
        obj.put("version", "V1.0");
        obj.put("isEncrypt", false);
        JSONObject objSon = new JSONObject();
        objSon.put("sel_code", activity.gs);
        objSon.put("sel_type", trafficFragment.sel_type);
        objSon.put("sel_dt", date); //查询日期
        objSon.put("sel_lpq", sel_lpq);//1.揽件量 2.派件量 3.签收量
        objSon.put("sel_order", sel_order);//排序规则
        objSon.put("sel_row", (current_page - 1) * 20);// 查询起始行号 (第几页*20)
        objSon.put("sel_size", PAGE_SIZE); // 查询数据条数
        obj.put("data", objSon);
        HttpManager.getInstance().postRequest(obj, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                // 填充的数据列表
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // 可通过errorcode判断是否成功，成功为0
                    if (jsonObject.getIntValue("errorCode") == 0) {
                        String strData = jsonObject.getString("data");
                        List<RateBean> listData = JSONArray.parseArray(strData, RateBean.class);
                        // Item type 1 (signed-for) selects the row layout with the seventh column;
                        // otherwise type 0 is used. A null list throws here into the catch.
                        for (RateBean bean : listData) {
                            bean.setItemType(sel_lpq == 3 ? 1 : 0);
                        }
                        if (isLoadMore) {
                            adapter.addData(listData);
                        } else {
                            adapter.setNewData(listData);
                        }
                        //根据接口查询的数据大小判断是否需要加载下一页
                        if (current_page == 1) {
                            if (listData.size() < PAGE_SIZE + 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (listData.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    } else {
                        resetOrderImg(sel_order);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 获取网点信息列表
     */
    private void getFbDetail() {
        // Lists branches with the same request, paging and error handling as getYwyDetail.
        JSONObject obj = new JSONObject();
        obj.put("action", "bigboss.wdbi.fbdetailed");
        obj.put("version", "V1.0");
        obj.put("isEncrypt", false);
        JSONObject objSon = new JSONObject();
        objSon.put("sel_code", activity.gs);
        objSon.put("sel_type", trafficFragment.sel_type);
        objSon.put("sel_dt", date); //查询日期
        objSon.put("sel_lpq", sel_lpq);//1.揽件量 2.派件量 3.签收量
        objSon.put("sel_order", sel_order);//排序规则
        objSon.put("sel_row", (current_page - 1) * 20);// 查询起始行号 (第几页*20)
        objSon.put("sel_size", PAGE_SIZE); // 查询数据条数
        obj.put("data", objSon);
        HttpManager.getInstance().postRequest(obj, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                // 填充的数据列表
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // 可通过errorcode判断是否成功，成功为0
                    if (jsonObject.getIntValue("errorCode") == 0) {
                        String strData = jsonObject.getString("data");
                        List<RateBean> listData = JSONArray.parseArray(strData, RateBean.class);
                        // Tags rows exactly as the salesperson list does, so MyAdapter picks the
                        // seventh-column layout only for signed-for.
                        for (RateBean bean : listData) {
                            bean.setItemType(sel_lpq == 3 ? 1 : 0);
                        }
                        if (isLoadMore) {
                            adapter.addData(listData);
                        } else {
                            adapter.setNewData(listData);
                        }
                        //根据接口查询的数据大小判断是否需要加载下一页
                        if (current_page == 1) {
                            if (listData.size() < PAGE_SIZE + 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (listData.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    } else {
                        resetOrderImg(sel_order);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Handles the three sortable headers and the weight label. Sort taps set resetOrder so
     * resetOrderImg acts, flip the tapped column, reset the other two to their starting states,
     * and reload page 1.
     */
    @Override
    public void onClick(View v) {
        // Each path reaches onClickEventEnd exactly once, pairing it with this enter call.
        MethodInfo.onClickEventEnter(v, MonthFragment.class);
        // Column two flips between codes 1 and 2. Setting tbOrder 4 and hbOrder 6 means the next
        // tap on either of those columns starts at a down arrow (sel_order 3 or 5).
        if (v.getId() == R.id.ll_2) {
            resetOrder = true;
            resetOrderImg(ljOrder);
            iv4.setImageResource(R.mipmap.home_sort_default);
            iv6.setImageResource(R.mipmap.home_sort_default);
            tbOrder = 4;
            hbOrder = 6;
            refreshDetailData();
        } else if (v.getId() == R.id.ll_4) {
            // Column four flips between 3 and 4. Setting ljOrder 2 means a later tap on column two
            // gives sel_order 1 with a down arrow.
            resetOrder = true;
            resetOrderImg(tbOrder);
            iv2.setImageResource(R.mipmap.home_sort_default);
            iv6.setImageResource(R.mipmap.home_sort_default);
            ljOrder = 2;
            hbOrder = 6;
            refreshDetailData();
        } else if (v.getId() == R.id.ll_6) {
            // Column six flips between 5 and 6, and the other two columns return to states 2 and
            // 4.
            resetOrder = true;
            resetOrderImg(hbOrder);
            iv2.setImageResource(R.mipmap.home_sort_default);
            iv4.setImageResource(R.mipmap.home_sort_default);
            ljOrder = 2;
            tbOrder = 4;
            refreshDetailData();
        } else if (v.getId() == R.id.tv_weight) {
            // Builds a new popup on every tap and shows it under the label only if the new one is
            // not already showing.
            initSelectPopup();
            if (null != typeSelectPopup && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(tvWeight, 0, 0);
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Flips one column's sort state. The argument is that column's current code; the column field
     * and sel_order both become the partner code. Example: 3 becomes 4 with an up arrow, and 4
     * becomes 3 with a down arrow. Even results show the up icon, odd results the down icon, and
     * codes outside 1 to 6 change nothing.
     */
    private void resetOrderImg(int order) {
        // Tab and type changes clear resetOrder, so this does nothing until a header is clicked.
        // That includes the call made when a refresh of the list returns a non-zero errorCode.
        if (!resetOrder) return;
        switch (order) {
            case 1:
                ljOrder = 2;
                sel_order = 2;
                iv2.setImageResource(R.mipmap.common_sort_up);
                break;
            case 2:
                ljOrder = 1;
                sel_order = 1;
                iv2.setImageResource(R.mipmap.common_sort_down);
                break;
            case 3:
                tbOrder = 4;
                sel_order = 4;
                iv4.setImageResource(R.mipmap.common_sort_up);
                break;
            case 4:
                tbOrder = 3;
                sel_order = 3;
                iv4.setImageResource(R.mipmap.common_sort_down);
                break;
            case 5:
                hbOrder = 6;
                sel_order = 6;
                iv6.setImageResource(R.mipmap.common_sort_up);
                break;
            case 6:
                hbOrder = 5;
                sel_order = 5;
                iv6.setImageResource(R.mipmap.common_sort_down);
                break;
        }
    }

    /**
     * The popup lists trafficFragment.tips, one text row per entry, inside a 210 by 80 dp window.
     */
    private void initSelectPopup() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置内边距
        recyclerView.setPadding(20, 20, 0, 0);
        // The padding values are raw pixels, not dp.
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_popup_tip_item, trafficFragment.tips) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
            }
        });
        // Passing true makes the window focusable, so it takes key and back events until it is
        // dismissed.
        typeSelectPopup = new PopupWindow(recyclerView, UIUtils.dip2px(210),
                UIUtils.dip2px(80), true);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_white1);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        // Outside touches dismiss the window; the background drawable set above is what lets it
        // receive those touches.
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }

    /**
     * Called by the adapter when the list is scrolled to its end. It moves to the next page and
     * requests it for the current detailType.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        current_page++;
        loadDetailData();
    }

    /**
     * Binds two row layouts: type 0 for six columns and type 1 for seven. name and bm are
     * overwritten on every bind, so they hold only the last row bound.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<RateBean, BaseViewHolder> {
        private String name = "";
        private String bm = "";

        /**
         * Item types must match the values set in getYwyDetail and getFbDetail; a row with any
         * other type has no registered layout.
         */
        public MyAdapter(List<RateBean> data) {
            super(data);
            addItemType(0, R.layout.home_layout_package_item);
            addItemType(1, R.layout.home_layout_package_item1);
        }

        @Override
        protected void convert(BaseViewHolder helper, RateBean item) {
            // The position is captured at bind time and used by the click listener, so row 0 stays
            // non-clickable as long as bindings stay current.
            final int position = helper.getLayoutPosition();
            int itemType = helper.getItemViewType();
            switch (itemType) {
                case 0:
                    // Stripes alternate: even rows are transparent and odd rows use #80f8f8f8, a
                    // light grey at half alpha.
                    if (position % 2 == 0) {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                    } else {
                        helper.setBackgroundColor(R.id.ll_item, android.graphics.Color.parseColor("#80f8f8f8"));
                    }
                    // Row 0 shows only the plain name at 13sp. Other rows show the name with the
                    // code in parentheses at 12sp, underlined in link colour for customers and
                    // branches, which are the only types the click handler opens.
                    switch (detailType) {//detailType 0：客户，1：业务员，2：网点
                        case 0:
                            name = item.getKhname();
                            bm = item.getKhbm() + "";
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 13);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 12);
                            }
                            break;
                        case 1:
                            name = item.getYwyname();
                            bm = item.getYwycode() + "";
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 13);
                            } else {
                                helper.setText(R.id.tv1, name + "\n(" + bm + ")");
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 12);
                            }
                            helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                            break;
                        case 2:
                            name = item.getWd_name();
                            bm = item.getWd_code() + "";
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 13);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 12);
                            }
                            break;
                    }
                    // Values are shown as given. The two change columns are coloured by sign
                    // below.
                    helper.setText(R.id.tv2, item.getQt() + "");
                    helper.setText(R.id.tv3, item.getQt_yoy() + "");
                    helper.setText(R.id.tv4, item.getQt_yoy_v() + "");
                    helper.setText(R.id.tv5, item.getQt_qoq() + "");
                    helper.setText(R.id.tv6, item.getQt_qoq_v() + "");
                    // A value containing a minus sign turns red (#FD2222); anything else is green.
                    // A null value throws a NullPointerException during binding.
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
                    // The listener is set again on each bind, replacing the one from the previous
                    // row this holder showed.
                    helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, MonthFragment.class);
                            // Only customer and branch rows open the detail screen; row 0 and
                            // salesperson rows do nothing.
                            if (detailType == 0 || detailType == 2) {
                                if (position == 0) {
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                // Passes the month, the parent's sel_type, the metric, the entity
                                // type, the row object and the current axis labels to the detail
                                // screen.
                                ARouter.getInstance()
                                        .build("/home/BranchCockpitActivity") //跳转的网点 //0：客户，1：业务员，2：网点
                                        .withString("date", date)
                                        .withInt("sel_type", trafficFragment.sel_type)
                                        .withInt("sel_lpq", sel_lpq)//1：揽件量 2：派件量 3：签收量
                                        .withInt("detailType", detailType)//0：客户，1：业务员，2：网点
                                        .withSerializable("item", item)
                                        .withStringArrayList("dates", dates)
                                        .navigation();
                            }
                            MethodInfo.onClickEventEnd();
                        }
                    });
                    break;
                // Same as type 0, plus the seventh column from getDQian_v.
                case 1:
                    if (position % 2 == 0) {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                    } else {
                        helper.setBackgroundColor(R.id.ll_item, android.graphics.Color.parseColor("#80f8f8f8"));
                    }
                    switch (detailType) {//detailType 0：客户，1：业务员，2：网点
                        case 0:
                            name = item.getKhname();
                            bm = item.getKhbm() + "";
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 13);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 12);
                            }
                            break;
                        case 1:
                            name = item.getYwyname();
                            bm = item.getYwycode() + "";
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 13);
                            } else {
                                helper.setText(R.id.tv1, name + "\n(" + bm + ")");
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 12);
                            }
                            helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                            break;
                        case 2:
                            name = item.getWd_name();
                            bm = item.getWd_code() + "";
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 13);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(Dimension.SP, 12);
                            }
                            break;
                    }
                    helper.setText(R.id.tv2, item.getQt() + "");
                    helper.setText(R.id.tv3, item.getQt_yoy() + "");
                    helper.setText(R.id.tv4, item.getQt_yoy_v() + "");
                    helper.setText(R.id.tv5, item.getQt_qoq() + "");
                    helper.setText(R.id.tv6, item.getQt_qoq_v() + "");
                    // The seventh column header is set to its label only in the signed-for branch
                    // of setTabChecked.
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
                    helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, MonthFragment.class);
                            if (detailType == 0 || detailType == 2) {
                                if (position == 0) {
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                ARouter.getInstance()
                                        .build("/home/BranchCockpitActivity") //跳转的网点 //0：客户，1：业务员，2：网点
                                        .withString("date", date)
                                        .withInt("sel_type", trafficFragment.sel_type)
                                        .withInt("sel_lpq", sel_lpq)//1：揽件量 2：派件量 3：签收量
                                        .withInt("detailType", detailType)//0：客户，1：业务员，2：网点
                                        .withSerializable("item", item)
                                        .withStringArrayList("dates", dates)
                                        .navigation();
                            }
                            MethodInfo.onClickEventEnd();
                        }
                    });
                    break;
            }
        }

    }

    /**
     * 为空LineChart
     */
    private void emptyLineChart() {
        // Draws a zero chart. With no months from the parent it uses six "-/-" points and
        // plain-text tab labels; otherwise it draws one zero point per month, with tooltips and
        // formatted tab labels.
        if (trafficFragment.months.size() == 0) {
            dates = new ArrayList<>();
            List<Long> newData = new ArrayList<>();
            List<Long> oldData = new ArrayList<>();
            // Six placeholder points give the empty chart the same shape it has with no month
            // list.
            for (int i = 0; i < 6; i++) {
                newData.add(0L);
                oldData.add(0L);
                dates.add("-/-");
            }
            LineChartView lineChartView = new LineChartView(activity);
            //设置X轴数据
            lineChartView.setXItem(dates);
            //设置Y轴上限值
            lineChartView.setMaxYValue(1L);
            // Both series are all zeros under a fixed Y ceiling of 1.
            lineChartView.setNewData(newData);
            lineChartView.setOldData(oldData);
            llLineChart.removeAllViews();
            llLineChart.addView(lineChartView);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lineChartView.getLayoutParams();
            lp.width = UIUtils.getScreenWidth();
            lp.height = UIUtils.dip2px(200);
            lineChartView.setLayoutParams(lp);
            // This branch sets plain "label, newline, --" text, while the branch below uses
            // HtmlUtils with a 39px label.
            rb1.setText("揽件量\n--");
            rb2.setText("派件量\n--");
            rb3.setText("签收量\n--");
        } else {
            dates = new ArrayList<>();
            List<Long> newData = new ArrayList<>();
            List<Long> oldData = new ArrayList<>();
            List<List<String>> indexs = new ArrayList<>();
            // Each month string must contain "-" or the split index throws. The local date
            // declared in this loop shadows the field only inside it.
            for (String month : trafficFragment.months) {
                newData.add(0L);
                oldData.add(0L);
                List<String> itemIndexs = new ArrayList<>();
                if (rb1.isChecked()) {
                    itemIndexs.add("揽件量：" + "0");
                } else if (rb2.isChecked()) {
                    itemIndexs.add("派件量：" + "0");
                } else if (rb3.isChecked()) {
                    itemIndexs.add("签收量：" + "0");
                }
                itemIndexs.add("去年同期：" + "0");
                itemIndexs.add("同比：" + "0%");
                itemIndexs.add("环比：" + "0%");
                indexs.add(itemIndexs);
                // A month shaped yyyy-MM gives the label yy/MM, the same format getRate builds
                // from dt.
                String[] dt = month.split("-");

                String date = dt[0].substring(2) + "/" + dt[1];
                dates.add(date);
            }
            LineChartView lineChartView = new LineChartView(activity);
            //设置X轴数据
            lineChartView.setXItem(dates);
            //设置Y轴上限值
            lineChartView.setMaxYValue(1L);
            lineChartView.setNewData(newData);
            lineChartView.setOldData(oldData);
            lineChartView.setIndexs(indexs);
            llLineChart.removeAllViews();
            llLineChart.addView(lineChartView);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lineChartView.getLayoutParams();
            lp.width = UIUtils.getScreenWidth();
            lp.height = UIUtils.dip2px(200);
            lineChartView.setLayoutParams(lp);
            // Label size here is 39px, compared with 42px in getRate, with the value at 48px in
            // both.
            rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "39px", "--", "#222222", "48px"));
            rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "39px", "--", "#222222", "48px"));
            rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "39px", "--", "#222222", "48px"));
        }
    }

    /**
     * 为空PieChart
     */
    private void emptyPieChart(LinearLayout llPie) {
        // Replaces whatever chart the area held with the shared empty-rate layout.
        llPie.removeAllViews();
        llPie.addView(LayoutInflater.from(getActivity()).inflate(R.layout.home_empty_rate_view, null));
    }

    /**
     * Takes no arguments; all state comes from the parent fragment and the host activity once
     * lazyLoad runs.
     */
    public static MonthFragment newInstance() {
        MonthFragment stackFragment = new MonthFragment();
        return stackFragment;
    }
}
