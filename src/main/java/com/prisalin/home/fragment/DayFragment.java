/*
 * Drives the daily view of a cockpit screen: a row of three count tabs, a line chart, two pie
 * charts and a paged, sortable detail list. onCreateView binds the views and sets placeholders,
 * then calls lazyLoad. lazyLoad copies the day from the parent TrafficFragment and replays the
 * current tab through setTabChecked, which calls refreshAllData. That sends one request each for
 * the tab figures and line chart, the channel pie, the weight pie and the first detail page, and
 * each reply redraws only its own area. Sort-column taps, type switches and load-more requests
 * reuse refreshDetailData or loadDetailData, sharing current_page, isLoadMore, detailType, sel_lpq
 * and sel_order.
 */
package com.prisalin.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
 * 类的描述 ：驾驶舱-天粒度
 *
 */
public class DayFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Detail list that the adapter is bound to in onCreateView. initSelectPopup declares a local
     * of the same name, so the popup never touches this list.
     */
    RecyclerView rv;
    /**
     * One-based page of the detail list. It is sent as sel_row = (current_page - 1) * PAGE_SIZE.
     * It is raised before a load-more request and lowered again when that request fails, so a
     * retry asks for the same page.
     */
    private int current_page = 1;
    /**
     * Day being shown, copied from trafficFragment.day on each lazyLoad. It is sent as sel_dt1 by
     * getRate and as sel_dt by the other requests, and it is passed on when a row opens the branch
     * screen.
     */
    public String date = "";
    /**
     * X-axis labels of the line chart now on screen, rebuilt by getRate and emptyLineChart. Row
     * clicks hand this same list to the next screen.
     */
    private ArrayList<String> dates;
    /**
     * True only while the current detail request comes from onLoadMoreRequested. Replies then
     * append rows instead of replacing them, and failures roll back current_page;
     * refreshDetailData sets it back to false.
     */
    private boolean isLoadMore;
    private static final int PAGE_SIZE = 20;
    private BaseQuickAdapter adapter;
    /**
     * ljOrder, tbOrder and hbOrder each hold the sort code that resetOrderImg flips on the next
     * tap of their column. The initial 3 and 5 are replaced by 4 and 6 in setTabChecked, which
     * onCreateView reaches through lazyLoad before any tap can happen.
     */
    private int ljOrder = 1;
    private int tbOrder = 3;
    private int hbOrder = 5;
    private int detailType;//0-客户 1-业务员 2-分部
    private int sel_lpq = 1;//类型 1-揽件量 2-派件量 3-签收量
    /**
     * Gate for resetOrderImg. Column taps set it to true, while tab and type switches set it to
     * false, so a failed refresh after a switch leaves the sort codes as they are.
     */
    private boolean resetOrder;
    /**
     * Parent fragment, read for day, days, sel_type and tips; the cast in onCreateView fails with
     * ClassCastException if the parent is another type.
     */
    private TrafficFragment trafficFragment;
    /**
     * Becomes true at the end of onCreateView; lazyLoad does nothing before that because the views
     * and adapter do not exist yet.
     */
    private boolean isPrepared;
    /**
     * Replaced by a new PopupWindow on every tap of tvWeight.
     */
    private PopupWindow typeSelectPopup;
    /**
     * Sort code sent with every detail request; per the request comments, 1/2 sort by count, 3/4
     * by 同比 and 5/6 by 环比, each as descending/ascending.
     */
    private int sel_order = 1;

    /**
     * Inflates the layout, wires all listeners and the detail adapter, draws empty charts, then
     * sets isPrepared and triggers the first load. The activity must be a CockpitActivity and the
     * parent a TrafficFragment, since both are cast here and read by every request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_day, null);
        // Kept as a field because the requests read isManager, gs and colors from it and every
        // detail request uses its progress dialog.
        activity = (CockpitActivity) getActivity();
        trafficFragment = (TrafficFragment) getParentFragment();

        rb1 = (RadioButton) bindView(contentView, R.id.rb1);
        rb2 = (RadioButton) bindView(contentView, R.id.rb2);
        rb3 = (RadioButton) bindView(contentView, R.id.rb3);
        countGroup = (RadioGroup) bindView(contentView, R.id.count_group);
        tvType = (TextView) bindView(contentView, R.id.tv_type);
        tvCount = (TextView) bindView(contentView, R.id.tv_count);
        llLineChart = (LinearLayout) bindView(contentView, R.id.ll_line_chart);
        llChannelView = (LinearLayout) bindView(contentView, R.id.ll_channel_view);
        llChannel = (LinearLayout) bindView(contentView, R.id.ll_channel);
        tvWeight = (TextView) bindView(contentView, R.id.tv_weight);
        llWeightView = (LinearLayout) bindView(contentView, R.id.ll_weight_view);
        llWeight = (LinearLayout) bindView(contentView, R.id.ll_weight);
        rb01 = (RadioButton) bindView(contentView, R.id.rb01);
        rb02 = (RadioButton) bindView(contentView, R.id.rb02);
        rb03 = (RadioButton) bindView(contentView, R.id.rb03);
        typeGroup = (RadioGroup) bindView(contentView, R.id.type_group);
        tv1 = (TextView) bindView(contentView, R.id.tv1);
        tv2 = (TextView) bindView(contentView, R.id.tv2);
        iv2 = (ImageView) bindView(contentView, R.id.iv2);
        tv3 = (TextView) bindView(contentView, R.id.tv3);
        tv4 = (TextView) bindView(contentView, R.id.tv4);
        iv4 = (ImageView) bindView(contentView, R.id.iv4);
        tv5 = (TextView) bindView(contentView, R.id.tv5);
        tv6 = (TextView) bindView(contentView, R.id.tv6);
        iv6 = (ImageView) bindView(contentView, R.id.iv6);
        tv7 = (TextView) bindView(contentView, R.id.tv7);
        ll2 = (LinearLayout) bindView(contentView, R.id.ll_2);
        ll4 = (LinearLayout) bindView(contentView, R.id.ll_4);
        ll6 = (LinearLayout) bindView(contentView, R.id.ll_6);
        ll7 = (LinearLayout) bindView(contentView, R.id.ll_7);
        rv = (RecyclerView) bindView(contentView, R.id.rv);

        // The three sort headers and the weight label share onClick, which tells them apart by
        // view id.
        ll2.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll6.setOnClickListener(this);
        tvWeight.setOnClickListener(this);

        // Each count tab maps to setTabChecked with 1, 2 or 3, the same values stored in sel_lpq.
        countGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1) {
                    setTabChecked(1);
                } else if (checkedId == R.id.rb2) {
                    setTabChecked(2);
                } else if (checkedId == R.id.rb3) {
                    setTabChecked(3);
                }
            }
        });
        // Switching the detail type keeps sel_lpq and the charts and only refetches the detail
        // list. It first puts the sort back to count-descending, so sel_order is 1 and the other
        // columns get their ascending codes, ready to flip to descending on their first tap.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetOrder = false;
                sel_order = 1;
                ljOrder = 1;
                tbOrder = 4;
                hbOrder = 6;
                iv2.setImageResource(R.mipmap.common_sort_down);
                iv4.setImageResource(R.mipmap.home_sort_default);
                iv6.setImageResource(R.mipmap.home_sort_default);
                // Old rows come from another detail type and would be drawn with the wrong name
                // fields, so they are cleared before the new request. An unknown checkedId leaves
                // the list empty with no request sent.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                if (checkedId == R.id.rb01) {
                    tv1.setText("客户");
                    detailType = 0;
                    refreshDetailData();
                } else if (checkedId == R.id.rb02) {
                    tv1.setText("业务员");
                    detailType = 1;
                    refreshDetailData();
                } else if (checkedId == R.id.rb03) {
                    tv1.setText("分部");
                    detailType = 2;
                    refreshDetailData();
                }
            }
        });

        // Vertical list with a thin divider line between rows.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(activity)
                        .colorResId(R.color.home_line)
                        .sizeResId(R.dimen.common_dimen_05)
                        .build());
        // The adapter starts empty; bindToRecyclerView attaches it so that setEmptyView and
        // load-more can use the list.
        adapter = new MyAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);//自定义底部加载更多
        // Load-more calls onLoadMoreRequested. disableLoadMoreIfNotFullPage stops the footer from
        // firing while the rows do not fill the screen.
        adapter.setOnLoadMoreListener(this, rv);
        adapter.disableLoadMoreIfNotFullPage();


        // Placeholders are drawn before any reply arrives, so the chart areas are never blank.
        emptyLineChart();
        emptyPieChart(llChannelView);
        emptyPieChart(llWeightView);
        // Setting the flag before calling lazyLoad makes the first load happen here. With sel_lpq
        // still 1, that first load is the 揽件量 tab.
        isPrepared = true;
        lazyLoad();
        return contentView;
    }

    /**
     * Applies a count tab: sort state goes back to count-descending, the table headers and visible
     * sections are set for that tab, detailType and sel_lpq are chosen, and then refreshAllData
     * refetches everything. Values other than 1 to 3 only reset the sort state.
     */
    private void setTabChecked(int type) {
        resetOrder = false;
        sel_order = 1;
        ljOrder = 1;
        tbOrder = 4;
        hbOrder = 6;
        iv2.setImageResource(R.mipmap.common_sort_down);
        iv4.setImageResource(R.mipmap.home_sort_default);
        iv6.setImageResource(R.mipmap.home_sort_default);
        // Only tab 3 shows column 7 (ll7), and only tab 1 shows the channel and weight pies. For
        // non-managers, tabs 2 and 3 hide the type switch and fix detailType at 1.
        switch (type) {
            case 1://揽件量
                tv1.setText("客户");
                tv2.setText("票量");
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                ll7.setVisibility(View.GONE);
                tvType.setText("揽件量趋势图");
                tvCount.setText("揽件量");
                // getChannelRate and getWeightRate still run on every tab; they are simply hidden
                // outside tab 1.
                llChannel.setVisibility(View.VISIBLE);
                llWeight.setVisibility(View.VISIBLE);
                sel_lpq = 1;
                detailType = 0;
                typeGroup.setVisibility(View.VISIBLE);
                // Managers are those whose isManager is "2". On tab 1 both see rb01 checked; only
                // non-managers have rb03 hidden.
                if ("2".equals(activity.isManager)) {
                    rb01.setVisibility(View.VISIBLE);
                    // Checking a button inside typeGroup can fire its listener, which clears the
                    // list and sends its own detail request, before refreshAllData below sends
                    // another.
                    rb01.setChecked(true);
                    rb02.setChecked(false);
                    rb03.setChecked(false);
                } else {
                    rb01.setVisibility(View.VISIBLE);
                    rb01.setChecked(true);
                    rb02.setChecked(false);
                    rb03.setVisibility(View.GONE);
                }
                // detailType and sel_lpq are set above, so every request sent from here uses the
                // new tab.
                refreshAllData();
                break;
            case 2://派件量
                tv1.setText("业务员");
                tv2.setText("派件量");
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                ll7.setVisibility(View.GONE);
                tvType.setText("派件量趋势图");
                tvCount.setText("派件量");
                llChannel.setVisibility(View.GONE);
                llWeight.setVisibility(View.GONE);
                sel_lpq = 2;
                detailType = 1;
                // On tabs 2 and 3, managers see rb02 and rb03 but not rb01, so customer detail
                // (detailType 0) is reachable only from tab 1.
                if ("2".equals(activity.isManager)) {
                    typeGroup.setVisibility(View.VISIBLE);
                    rb01.setVisibility(View.GONE);
                    rb02.setChecked(true);
                    rb03.setChecked(false);
                } else {
                    typeGroup.setVisibility(View.GONE);
                }
                refreshAllData();
                break;
            case 3://签收量
                tv1.setText("业务员");
                tv2.setText("签收量");
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                // Extra column header, shown only on this tab; it matches item type 1 rows, which
                // fill tv7.
                tv7.setText("入库入柜率\n(%)");
                tv7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                ll7.setVisibility(View.VISIBLE);
                tvType.setText("签收量趋势图");
                tvCount.setText("签收量");
                llChannel.setVisibility(View.GONE);
                llWeight.setVisibility(View.GONE);
                sel_lpq = 3;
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
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the day view when it is ready. The check on isPrepared covers calls that arrive
     * before onCreateView has bound the views.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        // Read on every call, so a day chosen in the parent while this fragment was hidden is
        // picked up when it is shown again.
        date = trafficFragment.day;
        // Replays the current tab, which resets sorting and refetches all four data sets for the
        // new date.
        setTabChecked(sel_lpq);
        KLog.i("zjjj", "11-----------isPrepared=" + isPrepared + ",dayFragment.date=" + date);
    }

    /**
     * Reshowing the fragment reloads through lazyLoad; hiding it does nothing.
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
        // Clears the rows at once, so the previous day's data is not shown while the four
        // independent requests below are in flight. Each reply updates only its own area, in
        // whatever order they arrive.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getRate();
        getChannelRate();
        getWeightRate();
        refreshDetailData();
    }

    /**
     * 刷新下面明细数据
     */
    private void refreshDetailData() {
        // The dialog is dismissed in every reply and failure callback of the three detail
        // requests. Resetting isLoadMore and the page makes the reply replace the list.
        activity.showProgressDialog();
        isLoadMore = false;
        current_page = 1;
        loadDetailData();
    }

    /**
     * Dispatches to one of the three detail requests by detailType, using current_page and
     * sel_order as they stand. Values other than 0 to 2 send nothing.
     */
    private void loadDetailData() {
        switch (detailType) {
            case 0://客户
                getKhDetail();
                break;
            case 1://业务员
                getYwyDetail();
                break;
            case 2://分部
                getFbDetail();
                break;
            default:
                break;
        }
    }

    /**
     * 获取同环比（顶部揽件量，派件量，签收量）
     */
    private void getRate() {
        // Requests the day totals for the three counts, with sel_code from the activity, sel_type
        // from the parent and the day under the key sel_dt1.
        JSONObject o = new JSONObject();
        o.put("action", "bigboss.wdbi.searchDayAll");
        o.put("version", "V1.0");
        o.put("isEncrypt", false);
        JSONObject o1 = new JSONObject();
        o1.put("sel_code", activity.gs);
        o1.put("sel_type", trafficFragment.sel_type);
        o1.put("sel_dt1", date);
        o.put("data", o1);
        HttpManager.getInstance().postRequest(o, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject result = JSON.parseObject(response);
                    int errorCode = result.getIntValue("errorCode");
                    if (errorCode == 0) {
                        JSONObject object = JSON.parseObject(result.getString("data"));
                        List<RateBean> list;
                        List<RateBean> list1;
                        List<RateBean> list2;
                        // The data object carries three arrays, rec, send and sign, one per tab.
                        // Element 0 of each feeds its tab label, and the one matching sel_lpq
                        // feeds the line chart.
                        list = JSONArray.parseArray(object.getString("rec"), RateBean.class);
                        list1 = JSONArray.parseArray(object.getString("send"), RateBean.class);
                        list2 = JSONArray.parseArray(object.getString("sign"), RateBean.class);
                        String cnt ="";
                        // With no entries, the tab label shows "--" in the neutral colour instead
                        // of a number.
                        if (list == null || list.size() == 0) {
                            rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "42px", "--", "#222222", "48px"));
                        } else {
                            // Counts from 10000 up are shown with two decimals in 万, and from
                            // 100000000 up in 亿. For example 123456 becomes "12.35万" and 250000000
                            // becomes "2.50亿", while 9999 stays "9999".
                            cnt = "" + list.get(0).getCnt();
                            long c = list.get(0).getCnt();
                            if (c >= 10000 && c < 100000000) {
                                cnt = String.format("%.2f", (double) c / 10000) + "万";
                            } else if (c >= 100000000) {
                                cnt = String.format("%.2f", (double) c / 100000000) + "亿";
                            }
                            // The colour follows the sign of the qoq text: any "-" gives red,
                            // anything else green.
                            if (list.get(0).getQoq().contains("-")) {//负数红色
                                rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "42px", cnt, "#FF3434", "48px"));
                            } else {
                                rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "42px", cnt, "#3FC21B", "48px"));
                            }
                        }
                        if (list1 == null || list1.size() == 0) {
                            rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "42px", "--", "#222222", "48px"));
                        } else {
                            cnt = "" + list1.get(0).getCnt();
                            long c = list1.get(0).getCnt();
                            if (c >= 10000 && c < 100000000) {
                                cnt = String.format("%.2f", (double) c / 10000) + "万";
                            } else if (c >= 100000000) {
                                cnt = String.format("%.2f", (double) c / 100000000) + "亿";
                            }
                            if (list1.get(0).getQoq().contains("-")) {//负数红色
                                rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "42px", cnt, "#FF3434", "48px"));
                            } else {
                                rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "42px", cnt, "#3FC21B", "48px"));
                            }
                        }
                        if (list2 == null || list2.size() == 0) {
                            rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "42px", "--", "#222222", "48px"));
                        } else {
                            cnt = "" + list2.get(0).getCnt();
                            long c = list2.get(0).getCnt();
                            if (c >= 10000 && c < 100000000) {
                                cnt = String.format("%.2f", (double) c / 10000) + "万";
                            } else if (c >= 100000000) {
                                cnt = String.format("%.2f", (double) c / 100000000) + "亿";
                            }
                            if (list2.get(0).getQoq().contains("-")) {//负数红色
                                rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "42px", cnt, "#FF3434", "48px"));
                            } else {
                                rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "42px", cnt, "#3FC21B", "48px"));
                            }
                        }
                        // Rebuilt from scratch so that row clicks pass the labels of this chart
                        // and not the previous one.
                        dates = new ArrayList<>();
                        List<Long> mYAxisListNew = new ArrayList<>();
                        List<Long> mYAxisListOld = new ArrayList<>();
                        List<List<String>> mYIndexList = new ArrayList<>();
                        List<RateBean> lineList = new ArrayList<>();
                        // The chart follows sel_lpq, while the tooltip label below follows which
                        // tab button is checked. A null list makes addAll throw, and the catch
                        // block then draws the empty chart.
                        if (sel_lpq == 1) {
                            lineList.addAll(list);
                        } else if (sel_lpq == 2) {
                            lineList.addAll(list1);
                        } else {
                            lineList.addAll(list2);
                        }
                        // emptyLineChart also rewrites the three tab labels to "--", so an empty
                        // series replaces the header values set just above.
                        if (lineList.size() == 0) {
                            emptyLineChart();
                        } else {
                            // Reverses the copy only. Element 0 of the reply, which fed the tab
                            // label, becomes the rightmost point of the chart.
                            Collections.reverse(lineList);
                            for (int j = 0; j < lineList.size(); j++) {
                                // For each day the chart gets the current and prior-year counts,
                                // the x label getDt, and four tooltip lines: count, 去年同期, 同比 and
                                // 环比.
                                mYAxisListNew.add(lineList.get(j).getCnt());
                                mYAxisListOld.add(lineList.get(j).getCntOld());
                                dates.add(lineList.get(j).getDt());
                                List<String> stringList = new ArrayList<>();
                                if (rb1.isChecked()){
                                    stringList.add("揽件量：" + lineList.get(j).getCnt() + "");
                                }else if (rb2.isChecked()){
                                    stringList.add("派件量：" + lineList.get(j).getCnt() + "");
                                }else if (rb3.isChecked()){
                                    stringList.add("签收量：" + lineList.get(j).getCnt() + "");
                                }
                                stringList.add("去年同期：" + lineList.get(j).getCntOld() + "");
                                stringList.add("同比：" + lineList.get(j).getYoy() + "");
                                stringList.add("环比：" + lineList.get(j).getQoq() + "");
                                mYIndexList.add(stringList);
                            }
                            LineChartView line = new LineChartView(activity);
                            line.setXItem(dates);
                            // Starts from the first prior-year value and takes the largest value
                            // across both series. New [3, 8] with old [5, 2] gives 8.
                            long maxY = mYAxisListOld.get(0);
                            for (int j = 0; j < mYAxisListNew.size(); j++) {
                                maxY = Math.max(mYAxisListNew.get(j), maxY);
                            }
                            for (int j = 0; j < mYAxisListOld.size(); j++) {
                                maxY = Math.max(mYAxisListOld.get(j), maxY);
                            }
                            line.setMaxYValue(maxY);
                            line.setNewData(mYAxisListNew);
                            line.setOldData(mYAxisListOld);
                            line.setIndexs(mYIndexList);
                            // Removes the placeholder or previous chart before the new one is
                            // added.
                            llLineChart.removeAllViews();
                            llLineChart.addView(line);
                            // addView into the LinearLayout gave the chart LinearLayout params, so
                            // this cast holds. The chart is set to screen width and 180 dp high.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
                            layoutParams.width = UIUtils.getScreenWidth();
                            layoutParams.height = UIUtils.dip2px(180);
                            line.setLayoutParams(layoutParams);
                        }
                    } else {
                        // A non-zero errorCode, a parse failure or a network failure each end in
                        // the placeholder chart.
                        emptyLineChart();
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    emptyLineChart();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                emptyLineChart();
            }
        });
    }

    /**
     * 获取渠道占比（揽件量）
     */
    private void getChannelRate() {
        // Requests the channel split for the day; the reply's data is read directly as an array.
        JSONObject o = new JSONObject();
        o.put("action", "bigboss.wdbi.wdchannel");
        o.put("version", "V1.0");
        o.put("isEncrypt", false);
        JSONObject o1 = new JSONObject();
        o1.put("sel_code", activity.gs);
        o1.put("sel_type", trafficFragment.sel_type);
        o1.put("sel_dt", date);
        o.put("data", o1);
        HttpManager.getInstance().postRequest(o, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject result = JSON.parseObject(response);
                    int errorCode = result.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> list = JSONArray.parseArray(result.getString("data"), RateBean.class);
                        if (list == null || list.size() == 0) {
                            emptyPieChart(llChannelView);
                        } else {
                            List<PieChartView.PieceDataHolder> pieceList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                RateBean rate = list.get(i);
                                // One slice per entry, using getQdRate as its value and getQdName
                                // as its label; colours are taken from activity.colors by
                                // position, so entry i gets colour i.
                                pieceList.add(new PieChartView.PieceDataHolder(rate.getQdRate()
                                        , activity.colors.get(i), rate.getQdName()));
                            }
                            PieChartView chart = new PieChartView(activity);
                            chart.setData(pieceList);
                            chart.setTextSize(13f);
                            // Pie radius 70 dp inside a view as wide as the screen and 200 dp
                            // high.
                            chart.setPieChartCircleRadius(UIUtils.dip2px(70));
                            llChannelView.removeAllViews();
                            llChannelView.addView(chart);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chart.getLayoutParams();
                            layoutParams.width = UIUtils.getScreenWidth();
                            layoutParams.height = UIUtils.dip2px(200);
                            chart.setLayoutParams(layoutParams);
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
            public void onFailure(String errorMsg) {
                emptyPieChart(llChannelView);
            }
        });
    }

    /**
     * 获取重量占比（揽件量）
     */
    private void getWeightRate() {
        // Same request shape as getChannelRate, but for the weight split of the day.
        JSONObject o = new JSONObject();
        o.put("action", "bigboss.wdbi.wdweight");
        o.put("version", "V1.0");
        o.put("isEncrypt", false);
        JSONObject o1 = new JSONObject();
        o1.put("sel_code", activity.gs);
        o1.put("sel_type", trafficFragment.sel_type);
        o1.put("sel_dt", date);
        o.put("data", o1);
        HttpManager.getInstance().postRequest(o, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject result = JSON.parseObject(response);
                    int errorCode = result.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> list = JSONArray.parseArray(result.getString("data"), RateBean.class);
                        if (list == null || list.size() == 0) {
                            emptyPieChart(llWeightView);
                        } else {
                            List<PieChartView.PieceDataHolder> pieceList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                RateBean rate = list.get(i);
                                pieceList.add(new PieChartView.PieceDataHolder(rate.getWtRate()
                                        , activity.colors.get(i), rate.getWtType()));
                            }
                            PieChartView chart = new PieChartView(activity);
                            chart.setData(pieceList);
                            chart.setTextSize(13f);
                            chart.setPieChartCircleRadius(UIUtils.dip2px(70));
                            // The centre of the pie shows getJz of the first entry, labelled with
                            // the unit 均重(kg); later entries only add slices.
                            chart.setCenterData(list.get(0).getJz());
                            chart.setUnit("均重(kg)");
                            llWeightView.removeAllViews();
                            llWeightView.addView(chart);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chart.getLayoutParams();
                            layoutParams.width = UIUtils.getScreenWidth();
                            layoutParams.height = UIUtils.dip2px(200);
                            chart.setLayoutParams(layoutParams);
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
            public void onFailure(String errorMsg) {
                emptyPieChart(llWeightView);
            }
        });
    }

    /**
     * 获取下方客户明细
     */
    private void getKhDetail() {
        // Requests one page of customer rows. detailType 0 is set only together with tab 1 or
        // rb01, and rb01 is visible only on tab 1.
        JSONObject o = new JSONObject();
        o.put("action", "bigboss.wdbi.khdetailed");
        o.put("version", "V1.0");
        o.put("isEncrypt", false);
        JSONObject o1 = new JSONObject();
        o1.put("sel_code", activity.gs);
        o1.put("sel_type", trafficFragment.sel_type);
        o1.put("sel_dt", date);
        // Always 1 here, while the other two detail requests send sel_lpq.
        o1.put("sel_lpq", 1);//1-揽 2-派 3-签
        o1.put("sel_order", sel_order);//1-票量-降 2-升 3-同比-降 4-升 5 环比-降 6-升
        // Row offset of the page; page 3 with PAGE_SIZE 20 starts at row 40.
        o1.put("sel_row", (current_page - 1) * PAGE_SIZE);
        o1.put("sel_size", PAGE_SIZE);
        o.put("data", o1);
        HttpManager.getInstance().postRequest(o, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The empty view is set only once a reply or failure arrives, so the list does not
                // show "empty" while the first page is loading.
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject result = JSON.parseObject(response);
                    int errorCode = result.getIntValue("errorCode");
                    if (errorCode == 0) {
                        // Unlike the other two detail requests, this one does not call
                        // setItemType, so the rows use whatever item type RateBean already holds.
                        List<RateBean> list = JSONArray.parseArray(result.getString("data"), RateBean.class);
                        if (isLoadMore) {
                            adapter.addData(list);
                        } else {
                            adapter.setNewData(list);
                        }
                        if (current_page == 1) {
                            if (list.size() < PAGE_SIZE + 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages end load-more as soon as a page is short: 19 rows end
                            // it, while 20 leave the footer ready for the next page.
                            if (list.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else if (isLoadMore) {
                        --current_page;
                        adapter.loadMoreFail();
                    } else {
                        // An error reply to a refresh passes the code just sent back to resetOrderImg. After a
                        // column tap this returns that column's stored code to what it was before
                        // the tap, so tapping again asks for the same order. After a tab or type
                        // switch resetOrder is false and nothing changes.
                        resetOrderImg(sel_order);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    if (isLoadMore) {
                        --current_page;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                if (isLoadMore) {
                    --current_page;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 获取下方业务员明细
     */
    private void getYwyDetail() {
        JSONObject o = new JSONObject();
        o.put("action", "bigboss.wdbi.ywydetailed");
        o.put("version", "V1.0");
        o.put("isEncrypt", false);
        JSONObject o1 = new JSONObject();
        o1.put("sel_code", activity.gs);
        o1.put("sel_type", trafficFragment.sel_type);
        o1.put("sel_dt", date);
        o1.put("sel_lpq", sel_lpq);//1-揽 2-派 3-签
        o1.put("sel_order", sel_order);//1-票量-降 2-升 3-同比-降 4-升 5 环比-降 6-升
        o1.put("sel_row", (current_page - 1) * PAGE_SIZE);
        o1.put("sel_size", PAGE_SIZE);
        o.put("data", o1);
        // The full request body is logged before it is sent.
        KLog.v("zjj", "--------------------------------------------开始打印请求参数----------------------------------------------------");
        KLog.json("zjj", o.toString());
        KLog.i("zjj", o.toString());
        HttpManager.getInstance().postRequest(o, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject result = JSON.parseObject(response);
                    int errorCode = result.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> list = JSONArray.parseArray(result.getString("data"), RateBean.class);
                        // Rows for tab 3 get item type 1, whose layout has the extra tv7 column;
                        // every other tab gets type 0.
                        for (RateBean rb : list) {
                            rb.setItemType(sel_lpq == 3 ? 1 : 0);
                        }
                        if (isLoadMore) {
                            adapter.addData(list);
                        } else {
                            adapter.setNewData(list);
                        }
                        if (current_page == 1) {
                            if (list.size() < PAGE_SIZE + 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (list.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else if (isLoadMore) {
                        --current_page;
                        adapter.loadMoreFail();
                    } else {
                        resetOrderImg(sel_order);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    if (isLoadMore) {
                        --current_page;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                if (isLoadMore) {
                    --current_page;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 获取下方分部明细
     */
    private void getFbDetail() {
        // Same as getYwyDetail except for the action name; these rows are read through getWd_name
        // and getWd_code in the adapter.
        JSONObject o = new JSONObject();
        o.put("action", "bigboss.wdbi.fbdetailed");
        o.put("version", "V1.0");
        o.put("isEncrypt", false);
        JSONObject o1 = new JSONObject();
        o1.put("sel_code", activity.gs);
        o1.put("sel_type", trafficFragment.sel_type);
        o1.put("sel_dt", date);
        o1.put("sel_lpq", sel_lpq);//1-揽 2-派 3-签
        o1.put("sel_order", sel_order);//1-票量-降 2-升 3-同比-降 4-升 5 环比-降 6-升
        o1.put("sel_row", (current_page - 1) * PAGE_SIZE);
        o1.put("sel_size", PAGE_SIZE);
        o.put("data", o1);
        HttpManager.getInstance().postRequest(o, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject result = JSON.parseObject(response);
                    int errorCode = result.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> list = JSONArray.parseArray(result.getString("data"), RateBean.class);
                        for (RateBean rb : list) {
                            rb.setItemType(sel_lpq == 3 ? 1 : 0);
                        }
                        if (isLoadMore) {
                            adapter.addData(list);
                        } else {
                            adapter.setNewData(list);
                        }
                        if (current_page == 1) {
                            // Here the first-page threshold is PAGE_SIZE + 1, so 20 rows end
                            // the list and 21 or more keep load-more open.
                            if (list.size() < PAGE_SIZE + 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (list.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else if (isLoadMore) {
                        --current_page;
                        adapter.loadMoreFail();
                    } else {
                        resetOrderImg(sel_order);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    if (isLoadMore) {
                        --current_page;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                if (isLoadMore) {
                    --current_page;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Called by the adapter's load-more footer. The page is raised before the request, and every
     * failure path lowers it back.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        ++current_page;
        loadDetailData();
    }

    /**
     * Handles the three sort headers and the weight label. Each sort tap flips its own column
     * through resetOrderImg and resets the other two columns to their ascending codes, so their
     * first tap gives descending. Then it starts a fresh first page.
     */
    @Override
    public void onClick(View v) {
        // Each Enter here is matched by the End at the bottom; no branch returns early.
        MethodInfo.onClickEventEnter(v, DayFragment.class);
        if (v.getId() == R.id.ll_2) {//点击票量排序
            // resetOrder must be true before resetOrderImg runs, or the flip is skipped and
            // sel_order keeps its old value.
            resetOrder = true;
            resetOrderImg(ljOrder);
            iv4.setImageResource(R.mipmap.home_sort_default);
            iv6.setImageResource(R.mipmap.home_sort_default);
            tbOrder = 4;
            hbOrder = 6;
            refreshDetailData();
        } else if (v.getId() == R.id.ll_4) {//点击同比排序
            // Tapping this column sets ljOrder to 2, so the next tap on the count column asks for
            // count-descending (code 1).
            resetOrder = true;
            resetOrderImg(tbOrder);
            iv2.setImageResource(R.mipmap.home_sort_default);
            iv6.setImageResource(R.mipmap.home_sort_default);
            ljOrder = 2;
            hbOrder = 6;
            refreshDetailData();
        } else if (v.getId() == R.id.ll_6) {//点击环比排序
            resetOrder = true;
            resetOrderImg(hbOrder);
            iv2.setImageResource(R.mipmap.home_sort_default);
            iv4.setImageResource(R.mipmap.home_sort_default);
            ljOrder = 2;
            tbOrder = 4;
            refreshDetailData();
        } else if (v.getId() == R.id.tv_weight) {
            // A new popup is built on every tap, listing trafficFragment.tips; it opens under the
            // label only if it is not already showing.
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(tvWeight, 0, 0);
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Flips a column's sort code and makes it the one sent, but only while resetOrder is true. Odd
     * codes turn into the ascending code (up arrow) and even codes into the descending one (down
     * arrow). For example, after a tab switch ljOrder is 1, so a tap on ll_2 stores 2 in both
     * ljOrder and sel_order and shows the up arrow; a second tap turns both back to 1. Codes
     * outside 1 to 6 change nothing.
     */
    private void resetOrderImg(int i) {
        if (resetOrder) {
            switch (i) {
                case 1://票量-降 2-升 3-同比-降 4-升 5 环比-降 6-升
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
                default:
                    break;
            }
        }
    }


    /**
     * Builds a fresh list-backed popup from trafficFragment.tips, 220 by 90 dp, with a white shape
     * background.
     */
    private void initSelectPopup() {
        // This local list hides the field rv; the detail list is not affected.
        RecyclerView rv = new RecyclerView(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setPadding(20, 20, 0, 0);
        rv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_popup_tip_item, trafficFragment.tips) {
            @Override
            protected void convert(BaseViewHolder helper, String str) {
                helper.setText(R.id.tv, str);
            }
        });

        // The last constructor argument makes the popup focusable, and with outside touches
        // enabled a tap outside closes it.
        typeSelectPopup = new PopupWindow(rv, UIUtils.dip2px(220), UIUtils.dip2px(90), true);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_white1);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        // Runs after the popup has already been dismissed and calls dismiss once more.
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }
    /**
     * Draws a zero-valued line chart in place of real data and resets the three tab labels to
     * "--". If the parent has no day list, it shows seven unnamed points without tooltips;
     * otherwise it shows one point per parent day, with zeroed tooltips.
     */
    private void emptyLineChart() {
        dates = new ArrayList<>();
        if (trafficFragment.days.size() == 0) {
            List<Long> mYAxisListNew = new ArrayList<>();
            List<Long> mYAxisListOld = new ArrayList<>();
            // Seven points, each labelled "-/-", with both series at 0.
            for (int j = 0; j < 7; j++) {
                mYAxisListNew.add(0L);
                mYAxisListOld.add(0L);
                dates.add("-/-");
            }
            LineChartView line = new LineChartView(activity);
            line.setXItem(dates);
            // Both series are all zero, so the maximum Y value is fixed at 1.
            line.setMaxYValue(1L);
            line.setNewData(mYAxisListNew);
            line.setOldData(mYAxisListOld);
            llLineChart.removeAllViews();
            llLineChart.addView(line);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
            layoutParams.width = UIUtils.getScreenWidth();
            layoutParams.height = UIUtils.dip2px(200);
            line.setLayoutParams(layoutParams);

            // This branch sets plain two-line text, while the other branch uses the HtmlUtils
            // label format.
            rb1.setText("揽件量\n--");
            rb2.setText("派件量\n--");
            rb3.setText("签收量\n--");
        } else {
            List<Long> mYAxisListNew = new ArrayList<>();
            List<Long> mYAxisListOld = new ArrayList<>();
            List<List<String>> mYIndexList = new ArrayList<>();
            // One zero point per day, with tooltip lines shaped like the real ones in getRate but
            // every value 0.
            for (String day: trafficFragment.days) {
                mYAxisListNew.add(0L);
                mYAxisListOld.add(0L);
                List<String> stringList = new ArrayList<>();
                if (rb1.isChecked()) {
                    stringList.add("揽件量：" + 0 + "");
                } else if (rb2.isChecked()) {
                    stringList.add("派件量：" + 0 + "");
                } else if (rb3.isChecked()) {
                    stringList.add("签收量：" + 0 + "");
                }
                stringList.add("去年同期：" + 0 + "");
                stringList.add("同比：" + 0 + "%");
                stringList.add("环比：" + 0 + "%");
                mYIndexList.add(stringList);
                // Each day must have at least three "-"-separated parts, or split[2] throws. A day
                // of the form Y-M-D gets the label M/D.
                String[] split = day.split("-");
                String dt = split[1] + "/" + split[2];
                dates.add(dt);
            }
            LineChartView line = new LineChartView(activity);
            line.setXItem(dates);
            line.setMaxYValue(1L);
            line.setNewData(mYAxisListNew);
            line.setOldData(mYAxisListOld);
            line.setIndexs(mYIndexList);
            llLineChart.removeAllViews();
            llLineChart.addView(line);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
            layoutParams.width = UIUtils.getScreenWidth();
            layoutParams.height = UIUtils.dip2px(200);
            line.setLayoutParams(layoutParams);

            rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "39px", "--", "#222222", "48px"));
            rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "39px", "--", "#222222", "48px"));
            rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "39px", "--", "#222222", "48px"));

        }
    }

    /**
     * Swaps whatever the container holds for the empty-rate layout; it is used for both pies on
     * every empty, error and failure path.
     */
    private void emptyPieChart(LinearLayout llView) {
        llView.removeAllViews();
        llView.addView(LayoutInflater.from(getActivity()).inflate(R.layout.home_empty_rate_view, null));
    }

    /**
     * Renders detail rows in two layouts keyed by RateBean item type. Type 1 differs from type 0
     * only by the extra tv7 value. The name column and the click target depend on the fragment's
     * current detailType, read when each row is bound.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<RateBean, BaseViewHolder> {
        /**
         * Scratch fields shared by all rows and overwritten on every convert call; they hold
         * nothing from one row to the next.
         */
        private String name = "";
        private String bm = "";

        /**
         * Type 0 uses the plain row layout and type 1 the layout with column 7; getYwyDetail and
         * getFbDetail choose between them from sel_lpq.
         */
        public MyAdapter(List<RateBean> data) {
            super(data);
            addItemType(0, R.layout.home_layout_package_item);
            addItemType(1, R.layout.home_layout_package_item1);
        }

        /**
         * Fills one row: a striped background, the name cell chosen by detailType, five value
         * columns, sign colours for the two rate columns, and a click that opens the branch
         * screen.
         */
        @Override
        protected void convert(BaseViewHolder helper, RateBean item) {
            // Read at bind time. It sets the stripe, marks row 0 as the plain row, and is captured
            // by the click listener below.
            int pos = helper.getLayoutPosition();
            switch (helper.getItemViewType()) {
                case 0:
                    // Even positions are transparent and odd positions a light grey, so rows
                    // alternate.
                    if (pos % 2 == 0) {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                    } else {
                        helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                    }
                    // Each detailType reads its own name and code pair; a row bound under one type
                    // but shown under another would read the other pair.
                    switch (detailType) {
                        case 0:
                            name = item.getKhname();
                            bm = item.getKhbm() + "";
                            // Row 0 shows only the name, in gray at 13 sp, and its click does
                            // nothing. Every other customer row shows the name and code underlined
                            // in the link colour.
                            if (pos == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                            } else {
                                // The HTML <br/> puts the code in brackets on a second line.
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                            }
                            break;
                        case 1:
                            // Salesperson rows are never underlined and always gray, and their
                            // click opens nothing.
                            name = item.getYwyname();
                            bm = item.getYwycode() + "";
                            if (pos == 0) {
                                helper.setText(R.id.tv1, name);
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                            } else {
                                helper.setText(R.id.tv1, name + "\n(" + bm + ")");
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                            }
                            helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                            break;
                        case 2:
                            name = item.getWd_name();
                            bm = item.getWd_code() + "";
                            if (pos == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                            }
                            break;
                        default:
                            break;
                    }
                    // Columns 2 to 6 show getQt, getQt_yoy, getQt_yoy_v, getQt_qoq and
                    // getQt_qoq_v; only columns 4 and 6 are coloured.
                    helper.setText(R.id.tv2, item.getQt() + "");
                    helper.setText(R.id.tv3, item.getQt_yoy() + "");
                    helper.setText(R.id.tv4, item.getQt_yoy_v() + "");
                    helper.setText(R.id.tv5, item.getQt_qoq() + "");
                    helper.setText(R.id.tv6, item.getQt_qoq_v() + "");
                    // A "-" anywhere in the value text makes it red; every other value is green.
                    if (item.getQt_yoy_v().contains("-")) {//负数红色
                        helper.setTextColor(R.id.tv4, Color.parseColor("#FD2222"));
                    } else {
                        helper.setTextColor(R.id.tv4, Color.parseColor("#3FC21B"));
                    }
                    if (item.getQt_qoq_v().contains("-")) {//负数红色
                        helper.setTextColor(R.id.tv6, Color.parseColor("#FD2222"));
                    } else {
                        helper.setTextColor(R.id.tv6, Color.parseColor("#3FC21B"));
                    }
                    // A new listener is set on each bind, replacing the one from the previous row
                    // this view showed.
                    helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {//点击跳入分部数据页
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, DayFragment.class);
                            // Only customer (0) and 分部 (2) rows open the branch screen; row 0
                            // returns early but still calls onClickEventEnd.
                            if (detailType == 0 || detailType == 2) {
                                if (pos == 0) {
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                // The next screen receives the day, sel_type, the current tab, the
                                // detail type, the row item and the chart's current x labels.
                                ARouter.getInstance().build("/home/BranchCockpitActivity")
                                        .withString("date", date)
                                        .withInt("sel_type", trafficFragment.sel_type)
                                        .withInt("sel_lpq", sel_lpq)
                                        .withInt("detailType", detailType)
                                        .withSerializable("item", item)
                                        .withStringArrayList("dates", dates)
                                        .navigation();
                            }
                            MethodInfo.onClickEventEnd();
                        }
                    });
                    break;
                // Same binding as type 0, plus tv7.
                case 1:
                    if (pos % 2 == 0) {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                    } else {
                        helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                    }
                    switch (detailType) {
                        case 0:
                            name = item.getKhname();
                            bm = item.getKhbm() + "";
                            if (pos == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                            }
                            break;
                        case 1:
                            name = item.getYwyname();
                            bm = item.getYwycode() + "";
                            if (pos == 0) {
                                helper.setText(R.id.tv1, name);
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                            } else {
                                helper.setText(R.id.tv1, name + "\n(" + bm + ")");
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                            }
                            helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                            break;
                        case 2:
                            name = item.getWd_name();
                            bm = item.getWd_code() + "";
                            if (pos == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                            }
                            break;
                        default:
                            break;
                    }
                    helper.setText(R.id.tv2, item.getQt() + "");
                    helper.setText(R.id.tv3, item.getQt_yoy() + "");
                    helper.setText(R.id.tv4, item.getQt_yoy_v() + "");
                    helper.setText(R.id.tv5, item.getQt_qoq() + "");
                    helper.setText(R.id.tv6, item.getQt_qoq_v() + "");

                    if (item.getQt_yoy_v().contains("-")) {//负数红色
                        helper.setTextColor(R.id.tv4, Color.parseColor("#FD2222"));
                    } else {
                        helper.setTextColor(R.id.tv4, Color.parseColor("#3FC21B"));
                    }
                    if (item.getQt_qoq_v().contains("-")) {//负数红色
                        helper.setTextColor(R.id.tv6, Color.parseColor("#FD2222"));
                    } else {
                        helper.setTextColor(R.id.tv6, Color.parseColor("#3FC21B"));
                    }
                    // Column 7 shows getDQian_v and has no sign colouring.
                    helper.setText(R.id.tv7, item.getDQian_v() + "");

                    helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {//点击跳入分部数据页
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, DayFragment.class);
                            if (detailType == 0 || detailType == 2) {
                                if (pos == 0) {
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                ARouter.getInstance().build("/home/BranchCockpitActivity")
                                        .withString("date", date)
                                        .withInt("sel_type", trafficFragment.sel_type)
                                        .withInt("sel_lpq", sel_lpq)
                                        .withInt("detailType", detailType)
                                        .withSerializable("item", item)
                                        .withStringArrayList("dates", dates)
                                        .navigation();
                            }
                            MethodInfo.onClickEventEnd();
                        }
                    });
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Creates the fragment with no arguments; the date and filters are read from the parent in
     * lazyLoad.
     */
    public static DayFragment newInstance() {
        return new DayFragment();
    }

    /**
     * Set in onCreateView; every request and chart reads it.
     */
    private CockpitActivity activity;

    /**
     * All view fields below are bound in onCreateView and stay null until it runs.
     */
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
    RadioButton rb01;
    RadioButton rb02;
    RadioButton rb03;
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
}
