/*
 * Shows one week's parcel figures on the cockpit screen: three headline totals on the count tabs
 * with a trend line, two pie charts for channel share and weight bands, and a paged, sortable
 * detail list. Picking a count tab runs setTabChecked, which sets sel_lpq and detailType, resets
 * the sort state and calls refreshAllData. That posts four independent requests through
 * HttpManager, and each callback draws into its own container or falls back to an empty view. The
 * week, sel_type, temp_weeks and tips come from the parent TrafficFragment, while gs, isManager,
 * colors and the progress dialog come from CockpitActivity. onCreateView must bind every view and
 * build the adapter before lazyLoad runs, because every callback writes to them, and isPrepared
 * enforces that order.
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
 * Fragment for the weekly view that is also its own header click listener and the detail list's
 * load-more listener. onCreateView casts the host activity to CockpitActivity and the parent
 * fragment to TrafficFragment, so creating it under any other host or parent throws a
 * ClassCastException.
 */
public class WeekFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Host activity, read for gs (sent as sel_code in every request), isManager, the pie colors
     * and the shared progress dialog.
     */
    private CockpitActivity activity;
    /**
     * Parent fragment that owns the selected week, sel_type, the week list used by the empty chart
     * and the tips shown in the popup.
     */
    private TrafficFragment trafficFragment;

    /**
     * Count tabs. getRate rewrites their text with the week's totals, and their checked state
     * picks the first tooltip line of each chart point.
     */
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    /**
     * Its listener maps rb1, rb2 and rb3 to tabs 1, 2 and 3 of setTabChecked.
     */
    RadioGroup countGroup;
    /**
     * tvType and tvCount are chart titles rewritten per tab. llLineChart, llChannelView and
     * llWeightView are containers whose single child is replaced on each response.
     */
    TextView tvType;
    TextView tvCount;
    LinearLayout llLineChart;
    LinearLayout llChannelView;
    /**
     * llChannel and llWeight wrap the two pie sections and are visible only on the pickup tab.
     */
    LinearLayout llChannel;
    /**
     * Tapping it opens the tips popup.
     */
    TextView tvWeight;
    LinearLayout llWeightView;
    LinearLayout llWeight;

    /**
     * Chooses how detail rows are grouped: rb01, rb02 and rb03 map to detailType 0, 1 and 2. Which
     * of its buttons show depends on the tab and isManager.
     */
    RadioGroup typeGroup;
    /**
     * Column headers of the detail list. tv1 names the grouping, tv2 the count, and tv7 heads the
     * extra column shown only on the sign tab.
     */
    TextView tv1;
    TextView tv2;
    ImageView iv2;
    /**
     * ll2, ll4 and ll6 are the clickable sort headers, and iv2, iv4 and iv6 are their arrows.
     */
    LinearLayout ll2;
    TextView tv3;
    TextView tv4;
    ImageView iv4;
    LinearLayout ll4;
    TextView tv5;
    TextView tv6;
    ImageView iv6;
    LinearLayout ll6;
    TextView tv7;
    LinearLayout ll7;

    /**
     * Detail list. Scrolling it to the end drives load-more through the adapter.
     */
    RecyclerView rv;

    /**
     * Set at the end of onCreateView. Until then lazyLoad returns at once, because the views and
     * adapter it uses are still null.
     */
    private boolean isPrepared;

    /**
     * One-based page of the detail list. It becomes sel_row through (current_page - 1) * PAGE_SIZE
     * and is stepped back by one when a load-more fails.
     */
    private int current_page = 1;
    /**
     * Declared as BaseQuickAdapter but holds a MyAdapter. Refreshes clear its data and load-more
     * appends to it.
     */
    private BaseQuickAdapter adapter;
    /**
     * Rows requested per page, sent as sel_size.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * True while a load-more request is in flight, so replies append rows and failures roll back
     * current_page. refreshDetailData sets it back to false.
     */
    private boolean isLoadMore;
    /**
     * X-axis labels of the current line chart. getRate and emptyLineChart rebuild it, and it is
     * passed to the branch screen when a row is tapped.
     */
    private ArrayList<String> dates;

    /**
     * Tips popup, rebuilt by initSelectPopup on each tap of tvWeight.
     */
    private PopupWindow typeSelectPopup;
    /**
     * Picks which detail request loadDetailData sends and which name and code fields MyAdapter
     * shows.
     */
    public int detailType;//0 客户，1 业务员，2 分部
    /**
     * Week sent as sel_dt or sel_dt1. lazyLoad copies it from the parent's week each time the
     * fragment is shown.
     */
    public String date = "";

    /**
     * Sort codes of the three columns: ljOrder pairs 1 with 2, tbOrder 3 with 4, and hbOrder 5
     * with 6. Each holds the code last applied to its column, or its reset value, and
     * resetOrderImg turns it into the other code of the pair.
     */
    private int ljOrder = 1;
    private int tbOrder = 3;
    private int hbOrder = 5;
    /**
     * Also sent as sel_lpq in the clerk and branch requests. It picks which series getRate charts,
     * and the value 3 switches rows to the layout with a seventh column.
     */
    private int sel_lpq = 1;//1-揽件量，2-派件量，3-签收量
    /**
     * Set to true only by a sort header click. While it is false, resetOrderImg changes nothing.
     * Tab and type changes clear it.
     */
    private boolean resetOrder;

    /**
     * Sort code 1 to 6, sent as sel_order. The odd and even values of a pair are the two arrow
     * states of one column, and 1 is the default after a tab or type change.
     */
    private int sel_order = 1;//排序字段


    /**
     * Binds every view and wires the listeners and the detail adapter. It then draws empty charts,
     * marks the fragment prepared and calls lazyLoad to fetch the first data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_day, null);
        // Both casts must succeed, because the rest of the class reads their fields directly.
        activity = (CockpitActivity) getActivity();
        trafficFragment = (TrafficFragment) getParentFragment();
        rb1 = (RadioButton) bindView(view, R.id.rb1);
        rb2 = (RadioButton) bindView(view, R.id.rb2);
        rb3 = (RadioButton) bindView(view, R.id.rb3);
        countGroup = (RadioGroup) bindView(view, R.id.count_group);
        tvType = (TextView) bindView(view, R.id.tv_type);
        tvCount = (TextView) bindView(view, R.id.tv_count);
        llLineChart = (LinearLayout) bindView(view, R.id.ll_line_chart);
        llChannelView = (LinearLayout) bindView(view, R.id.ll_channel_view);
        llChannel = (LinearLayout) bindView(view, R.id.ll_channel);
        tvWeight = (TextView) bindView(view, R.id.tv_weight);
        llWeightView = (LinearLayout) bindView(view, R.id.ll_weight_view);
        llWeight = (LinearLayout) bindView(view, R.id.ll_weight);

        rb01 = (RadioButton) bindView(view, R.id.rb01);
        rb02 = (RadioButton) bindView(view, R.id.rb02);
        rb03 = (RadioButton) bindView(view, R.id.rb03);
        typeGroup = (RadioGroup) bindView(view, R.id.type_group);
        tv1 = (TextView) bindView(view, R.id.tv1);
        tv2 = (TextView) bindView(view, R.id.tv2);
        iv2 = (ImageView) bindView(view, R.id.iv2);
        tv3 = (TextView) bindView(view, R.id.tv3);
        tv4 = (TextView) bindView(view, R.id.tv4);
        iv4 = (ImageView) bindView(view, R.id.iv4);
        tv5 = (TextView) bindView(view, R.id.tv5);
        tv6 = (TextView) bindView(view, R.id.tv6);
        iv6 = (ImageView) bindView(view, R.id.iv6);
        tv7 = (TextView) bindView(view, R.id.tv7);
        ll2 = (LinearLayout) bindView(view, R.id.ll_2);
        ll4 = (LinearLayout) bindView(view, R.id.ll_4);
        ll6 = (LinearLayout) bindView(view, R.id.ll_6);
        ll7 = (LinearLayout) bindView(view, R.id.ll_7);
        rv = (RecyclerView) bindView(view, R.id.rv);


        // The three sort headers and the weight title are routed to onClick.
        ll2.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll6.setOnClickListener(this);
        tvWeight.setOnClickListener(this);

        // Fires only when the checked tab changes. setTabChecked then reloads everything for the
        // chosen tab.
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
        // Runs whenever the checked grouping button changes, including when setTabChecked checks
        // one. It reloads only the detail list, not the totals or the charts.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same sort defaults as setTabChecked: the count column on code 1 with the
                // sort-down arrow, and the other two columns back to codes 4 and 6 with the
                // default arrow.
                resetOrder = false;
                sel_order = 1;
                ljOrder = 1;
                tbOrder = 4;
                hbOrder = 6;
                iv2.setImageResource(R.mipmap.common_sort_down);
                iv4.setImageResource(R.mipmap.home_sort_default);
                iv6.setImageResource(R.mipmap.home_sort_default);
                // Rows are cleared first because MyAdapter reads detailType at bind time, so old
                // rows would otherwise be redrawn with the new grouping's name fields.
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


        // Rows are separated by a divider whose color and size come from resources.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.home_line)
                .sizeResId(R.dimen.common_dimen_05)
                .build());
        // Starts empty, and refreshDetailData fills it.
        adapter = new MyAdapter(new ArrayList());
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling to the end of the list calls onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, rv);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

        // Placeholders shown until the first responses arrive, after which getRate and the pie
        // callbacks replace them.
        emptyLineChart();
        emptyPieChart(llChannelView);
        emptyPieChart(llWeightView);

        // Set before lazyLoad so that its guard lets the first load through.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Applies one count tab (1 pickup, 2 delivery, 3 sign). It resets the sort state, sets column
     * titles and sizes, sel_lpq, detailType and which grouping buttons show, then reloads the
     * totals, charts and list. Any other value only resets the sort state.
     */
    private void setTabChecked(int whichChecked) {
        resetOrder = false;
        sel_order = 1;
        ljOrder = 1;
        tbOrder = 4;
        hbOrder = 6;
        iv2.setImageResource(R.mipmap.common_sort_down);
        iv4.setImageResource(R.mipmap.home_sort_default);
        iv6.setImageResource(R.mipmap.home_sort_default);
        // Tab 1 shows both pies and starts on customer grouping. Tabs 2 and 3 hide the pies and
        // start on clerk grouping, and tab 3 also shows the seventh column.
        switch (whichChecked) {
            case 1:
                tv1.setText("客户");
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
                sel_lpq = 1;
                detailType = 0;
                typeGroup.setVisibility(View.VISIBLE);
                // When isManager is "2", all three groupings stay available. Otherwise branch
                // grouping is hidden. Checking a button here can fire typeGroup's listener, which
                // requests the detail list on its own.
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
                // Reloads the totals, the line chart, both pies and page 1 of the detail list.
                refreshAllData();
                break;
            case 2:
                tv1.setText("业务员");
                tv2.setText("派件量");
                // The delivery and sign tabs shrink the count header to 11sp, and the pickup tab
                // uses 13sp.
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
                sel_lpq = 2;
                detailType = 1;
                // Managers can still group by clerk or branch but not by customer. Everyone else
                // gets clerk grouping with the selector hidden.
                if ("2".equals(activity.isManager)) {
                    typeGroup.setVisibility(View.VISIBLE);
                    rb01.setVisibility(View.GONE);
                    rb02.setChecked(true);
                    rb03.setChecked(false);
                } else{
                    typeGroup.setVisibility(View.GONE);
                }

                refreshAllData();
                break;
            case 3:
                tv1.setText("业务员");
                tv2.setText("签收量");
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Extra column for the sign tab, filled by row layout type 1 from getDQian_v.
                tv7.setText("入库入柜率\n(%)");
                tv7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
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
                }else{
                    typeGroup.setVisibility(View.GONE);
                }
                refreshAllData();
                break;

        }

    }

    /**
     * Runs only after onCreateView. It copies the parent's selected week and re-applies the
     * current tab, which triggers a full reload.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        date = trafficFragment.week;
        setTabChecked(sel_lpq);
        // Logs the guard flag and the week for tracing.
        KLog.i("zjjj", "12-----------isPrepared=" + isPrepared + ",weekFragment.date=" + date);

    }

    /**
     * Showing the fragment again reloads it with the parent's current week. Hiding it does
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    /**
     * Clears the list at once so that stale rows do not stay on screen while the requests run. The
     * four requests are independent, and each callback updates only its own views.
     */
    public void refreshAllData() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getRate();
        getChannelRate();
        getWeightRate();
        refreshDetailData();
    }


    /**
     * Starts the list over from page 1 with the progress dialog shown. Every detail callback
     * dismisses the dialog.
     */
    private void refreshDetailData() {
        activity.showProgressDialog();
        isLoadMore = false;
        current_page = 1;
        loadDetailData();
    }

    /**
     * detailType 0 requests customers, 1 requests clerks and 2 requests branches. Any other value
     * sends no request.
     */
    private void loadDetailData() {
        switch (detailType) {
            case 0:
                getKhDetail();
                break;
            case 1:
                getYwyDetail();
                break;
            case 2:
                getFbDetail();
                break;
        }
    }

    /**
     * Fetches the pickup, delivery and sign series for the week in one call and writes each total
     * into its tab. It then draws the series chosen by sel_lpq as a line chart against last year's
     * counts.
     */
    private void getRate() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.searchDayAll");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        data.put("sel_code", activity.gs);
        data.put("sel_type", trafficFragment.sel_type);
        // This action takes the week as sel_dt1, while the other requests use sel_dt.
        data.put("sel_dt1", date);
        jsonObject.put("data", data);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        // The data field is itself a JSON string, so it is parsed a second time.
                        JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                        List<RateBean> rec = JSONArray.parseArray(data.getString("rec"), RateBean.class);//揽件量
                        List<RateBean> send = JSONArray.parseArray(data.getString("send"), RateBean.class);//派件量
                        List<RateBean> sign = JSONArray.parseArray(data.getString("sign"), RateBean.class);//签收量
                        // A missing or empty series shows "--" in place of the figure.
                        if (rec == null || rec.size() == 0) {
                            rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "42px", "--", "#222222", "48px"));
                        } else {
                            // The headline figure is the first entry of the series.
                            long cnt = rec.get(0).getCnt();
                            String aaa = "" + cnt;
                            // Counts of ten thousand and above are scaled to two decimals. For
                            // example, 123456 gives "12.35万" and 250000000 gives "2.50亿", while
                            // 9999 stays "9999".
                            if (cnt >= 10000 && cnt < 100000000) {
                                aaa = String.format("%.2f", cnt / (double) 10000) + "万";
                            } else if (cnt >= 100000000) {
                                aaa = String.format("%.2f", cnt / (double) 100000000) + "亿";
                            }

                            // The figure's color depends only on whether the entry's qoq string
                            // contains a minus sign.
                            if (rec.get(0).getQoq().contains("-")) {
                                rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "42px", aaa, "#FF3434", "48px"));
                            } else {
                                rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "42px", aaa, "#3FC21B", "48px"));
                            }
                        }
                        if (send == null || send.size() == 0) {
                            rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "42px", "--", "#222222", "48px"));
                        } else {
                            long cnt = send.get(0).getCnt();
                            String aaa = "" + cnt;
                            if (cnt >= 10000 && cnt < 100000000) {
                                aaa = String.format("%.2f", cnt / (double) 10000) + "万";
                            } else if (cnt >= 100000000) {
                                aaa = String.format("%.2f", cnt / (double) 100000000) + "亿";
                            }
                            if (send.get(0).getQoq().contains("-")) {
                                rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "42px", aaa, "#FF3434", "48px"));
                            } else {
                                rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "42px", aaa, "#3FC21B", "48px"));
                            }
                        }
                        if (sign == null || sign.size() == 0) {
                            rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "42px", "--", "#222222", "48px"));
                        } else {
                            long cnt = sign.get(0).getCnt();
                            String aaa = "" + cnt;
                            if (cnt >= 10000 && cnt < 100000000) {
                                aaa = String.format("%.2f", cnt / (double) 10000) + "万";
                            } else if (cnt >= 100000000) {
                                aaa = String.format("%.2f", cnt / (double) 100000000) + "亿";
                            }
                            if (sign.get(0).getQoq().contains("-")) {
                                rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "42px", aaa, "#FF3434", "48px"));
                            } else {
                                rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "42px", aaa, "#3FC21B", "48px"));
                            }
                        }
                        dates = new ArrayList<>();
                        List<Long> cntNewList = new ArrayList<>();
                        List<Long> cntOldList = new ArrayList<>();
                        List<List<String>> indexs = new ArrayList<>();
                        List<RateBean> beans = new ArrayList<>();
                        // The chart uses the series of the current tab: sel_lpq 1 uses rec, 2 uses
                        // send, and any other value uses sign.
                        if (sel_lpq == 1) {
                            beans.addAll(rec);
                        } else if (sel_lpq == 2) {
                            beans.addAll(send);
                        } else {
                            beans.addAll(sign);
                        }
                        // An empty series gets the placeholder chart instead.
                        if (beans.size() == 0) {
                            emptyLineChart();
                        } else {
                            // Reversed so the chart runs in the opposite order to the server's
                            // list. The dates, both count lists and the tooltips are all built in
                            // this order, so index i refers to the same week in each.
                            Collections.reverse(beans);
                            for (RateBean item : beans) {
                                cntNewList.add(item.getCnt());
                                cntOldList.add(item.getCntOld());
                                dates.add(item.getDt());
                                List<String> indexList = new ArrayList<>();
                                // The first tooltip line is labeled by whichever count tab is
                                // checked.
                                if (rb1.isChecked()) {
                                    indexList.add("揽件量：" + item.getCnt());
                                } else if (rb2.isChecked()) {
                                    indexList.add("派件量：" + item.getCnt());
                                } else if (rb3.isChecked()) {
                                    indexList.add("签收量：" + item.getCnt());
                                }

                                indexList.add("去年同期：" + item.getCntOld());
                                indexList.add("同比：" + item.getYoy());
                                indexList.add("环比：" + item.getQoq());
                                indexs.add(indexList);
                            }

                            LineChartView lineChartView = new LineChartView(activity);
                            lineChartView.setXItem(dates);
                            // The top of the y-axis is the largest value across both series. For
                            // example, new [3, 8] and old [5, 2] give 8.
                            long maxY = cntOldList.get(0);
                            for (int i = 0; i < cntNewList.size(); i++) {
                                maxY = Math.max(cntNewList.get(i), maxY);
                            }
                            for (int i = 0; i < cntOldList.size(); i++) {
                                maxY = Math.max(cntOldList.get(i), maxY);
                            }
                            lineChartView.setMaxYValue(maxY);
                            lineChartView.setNewData(cntNewList);
                            lineChartView.setOldData(cntOldList);
                            lineChartView.setIndexs(indexs);
                            // The previous chart is removed first, so the container holds only one
                            // chart.
                            llLineChart.removeAllViews();
                            llLineChart.addView(lineChartView);
                            // The cast holds because the view was just added to a LinearLayout.
                            // The chart is sized to the screen width and 180dp tall.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineChartView.getLayoutParams();
                            layoutParams.width = UIUtils.getScreenWidth();
                            layoutParams.height = UIUtils.dip2px(180);
                            lineChartView.setLayoutParams(layoutParams);


                        }

                    } else {
                        // A nonzero errorCode leaves the tab figures as they were and shows the
                        // placeholder chart.
                        emptyLineChart();
                    }


                } catch (Exception e) {
                    // Any parse or data error is logged and replaced by the placeholder chart.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    emptyLineChart();
                }


            }

            @Override
            public void onFailure(String exception) {
                // A network failure shows the placeholder chart and leaves the tab figures
                // unchanged.
                emptyLineChart();
            }
        });
    }

    /**
     * Fetches the week's channel share and draws it as a pie with one slice per entry, or shows
     * the empty view when there are no entries.
     */
    private void getChannelRate() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.wdchannel");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        data.put("sel_code", activity.gs);
        data.put("sel_type", trafficFragment.sel_type);
        data.put("sel_dt", date);
        jsonObject.put("data", data);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        // Unlike in getRate, the data field here is the array itself.
                        List<RateBean> channelData = JSONArray.parseArray(jsonObject.getString("data"), RateBean.class);
                        if (channelData == null || channelData.size() == 0) {
                            emptyPieChart(llChannelView);
                        } else {
                            List<PieChartView.PieceDataHolder> pieceDataList = new ArrayList<>();
                            for (int i = 0; i < channelData.size(); i++) {
                                RateBean item = channelData.get(i);
                                // Slice i takes color i from the activity's list. More entries
                                // than colors throws, and the catch turns that into the empty
                                // view.
                                pieceDataList.add(new PieChartView.PieceDataHolder(item.getQdRate(), activity.colors.get(i), item.getQdName()));
                            }
                            // A new chart replaces the old one each time. It has a 70dp radius in
                            // a screen-wide area 200dp tall.
                            PieChartView pieChartView = new PieChartView(activity);
                            pieChartView.setData(pieceDataList);
                            pieChartView.setTextSize(13);
                            pieChartView.setPieChartCircleRadius(UIUtils.dip2px(70));
                            llChannelView.removeAllViews();
                            llChannelView.addView(pieChartView);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pieChartView.getLayoutParams();
                            layoutParams.width = UIUtils.getScreenWidth();
                            layoutParams.height = UIUtils.dip2px(200);
                            pieChartView.setLayoutParams(layoutParams);
                        }

                    } else {
                        emptyPieChart(llChannelView);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    emptyPieChart(llChannelView);
                }

            }

            // A transport failure shows the empty pie, as an error reply does.
            @Override
            public void onFailure(String exception) {
                emptyPieChart(llChannelView);
            }
        });
    }

    /**
     * Follows the same flow as getChannelRate for the weight bands and adds the average weight at
     * the chart's center.
     */
    private void getWeightRate() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.wdweight");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        data.put("sel_code", activity.gs);
        data.put("sel_type", trafficFragment.sel_type);
        data.put("sel_dt", date);
        jsonObject.put("data", data);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> weightData = JSONArray.parseArray(jsonObject.getString("data"), RateBean.class);
                        if (weightData == null || weightData.size() == 0) {
                            emptyPieChart(llWeightView);
                        } else {
                            List<PieChartView.PieceDataHolder> pieceDataList = new ArrayList<>();
                            for (int i = 0; i < weightData.size(); i++) {
                                RateBean item = weightData.get(i);
                                pieceDataList.add(new PieChartView.PieceDataHolder(item.getWtRate(), activity.colors.get(i), item.getWtType()));
                            }
                            PieChartView pieChartView = new PieChartView(activity);
                            pieChartView.setData(pieceDataList);
                            pieChartView.setTextSize(13);
                            pieChartView.setPieChartCircleRadius(UIUtils.dip2px(70));
                            // The center value is read from the first entry only and labeled with
                            // the unit text.
                            pieChartView.setCenterData(weightData.get(0).getJz());
                            pieChartView.setUnit("均重(kg)");
                            llWeightView.removeAllViews();
                            llWeightView.addView(pieChartView);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pieChartView.getLayoutParams();
                            layoutParams.width = UIUtils.getScreenWidth();
                            layoutParams.height = UIUtils.dip2px(200);
                            pieChartView.setLayoutParams(layoutParams);
                        }

                    } else {
                        emptyPieChart(llWeightView);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    emptyPieChart(llWeightView);
                }

            }

            // A transport failure shows the empty pie, as an error reply does.
            @Override
            public void onFailure(String exception) {
                emptyPieChart(llWeightView);
            }
        });
    }

    /**
     * Requests one page of customer rows. sel_lpq is fixed at 1 here whatever tab is active, and
     * unlike the clerk and branch lists, no item type is set on the rows.
     */
    private void getKhDetail() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.khdetailed");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        data.put("sel_code", activity.gs);
        data.put("sel_type", trafficFragment.sel_type);
        data.put("sel_dt", date);
        data.put("sel_lpq", 1);
        data.put("sel_order", sel_order);
        // Row offset of the page: page 1 starts at 0 and page 3 at 40.
        data.put("sel_row", (current_page - 1) * PAGE_SIZE);
        data.put("sel_size", PAGE_SIZE);
        jsonObject.put("data", data);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The empty layout is set only in the callbacks, so it first appears once a reply
                // arrives, not while the first page is still loading.
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> data = JSONArray.parseArray(jsonObject.getString("data"), RateBean.class);
                        // A load-more reply is appended to the list, and a refresh replaces it.
                        if (isLoadMore) {
                            adapter.addData(data);
                        } else {
                            adapter.setNewData(data);
                        }
                        // On page 1, a reply of 20 rows ends load-more. On page 2, 20 rows keep it
                        // on and 13 rows end it.
                        if (current_page == 1) {
                            if (data.size() < PAGE_SIZE + 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (data.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else if (isLoadMore) {
                        // A refused load-more steps current_page back so that the next attempt
                        // asks for the same offset, then reports the failure to the adapter.
                        current_page--;
                        adapter.loadMoreFail();
                    } else {
                        // The server refused a refresh, so the active column's code and arrow are
                        // flipped once more. This changes only codes and arrows and sends no new
                        // request. It acts only after a header click, because tab and type changes
                        // clear resetOrder.
                        resetOrderImg(sel_order);
                    }
                } catch (Exception e) {
                    // After a parse error, a refresh keeps whatever rows were shown, and only a
                    // load-more is rolled back.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }
                }

            }

            @Override
            public void onFailure(String exception) {
                // A network failure dismisses the dialog and rolls back a load-more as a refused
                // reply does, but leaves the sort arrows unchanged.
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
     * Requests one page of clerk rows for the active tab's sel_lpq.
     */
    private void getYwyDetail() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.ywydetailed");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        data.put("sel_code", activity.gs);
        data.put("sel_type", trafficFragment.sel_type);
        data.put("sel_dt", date);
        data.put("sel_lpq", sel_lpq);
        data.put("sel_order", sel_order);
        data.put("sel_row", (current_page - 1) * PAGE_SIZE);
        data.put("sel_size", PAGE_SIZE);
        jsonObject.put("data", data);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> data = JSONArray.parseArray(jsonObject.getString("data"), RateBean.class);
                        // Rows on the sign tab use layout type 1 with the extra column, and other
                        // tabs use type 0.
                        for (RateBean item : data) {
                            item.setItemType(sel_lpq == 3 ? 1 : 0);
                        }
                        if (isLoadMore) {
                            adapter.addData(data);
                        } else {
                            adapter.setNewData(data);
                        }
                        if (current_page == 1) {
                            if (data.size() < PAGE_SIZE + 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (data.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    } else {
                        // For example, after a header click set sel_order to 2, a refusal calls
                        // resetOrderImg(2), which gives back sel_order 1, ljOrder 1 and the down
                        // arrow.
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
            public void onFailure(String exception) {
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
     * Requests one page of branch rows. Its reply handling matches the clerk list.
     */
    private void getFbDetail() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.fbdetailed");
        jsonObject.put("version", "V1.0");
        jsonObject.put("isEncrypt", false);
        JSONObject data = new JSONObject();
        data.put("sel_code", activity.gs);
        data.put("sel_type", trafficFragment.sel_type);
        data.put("sel_dt", date);
        data.put("sel_lpq", sel_lpq);
        data.put("sel_order", sel_order);
        data.put("sel_row", (current_page - 1) * PAGE_SIZE);
        data.put("sel_size", PAGE_SIZE);
        jsonObject.put("data", data);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> data = JSONArray.parseArray(jsonObject.getString("data"), RateBean.class);
                        // As in the clerk list, the sign tab selects the layout with the seventh
                        // column.
                        for (RateBean item : data) {
                            item.setItemType(sel_lpq == 3 ? 1 : 0);
                        }
                        if (isLoadMore) {
                            adapter.addData(data);
                        } else {
                            adapter.setNewData(data);
                        }

                        if (current_page == 1) {
                            // Branch page 1 needs at least 21 rows (PAGE_SIZE + 1) to keep
                            // load-more on, as in the other lists; later pages need 20.
                            if (data.size() < PAGE_SIZE + 1) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (data.size() < PAGE_SIZE) {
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
            public void onFailure(String exception) {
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
     * Handles the three sort headers and the weight title. MethodInfo's enter and end calls
     * bracket every path through the method.
     */
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, WeekFragment.class);
        // Flips this column's code and resets the other two to 4 and 6 with default arrows. For
        // example, with ljOrder 1 a click gives sel_order 2 and the up arrow, and the next click
        // gives 1 and the down arrow.
        if (v.getId() == R.id.ll_2) {
            resetOrder = true;
            resetOrderImg(ljOrder);
            iv4.setImageResource(R.mipmap.home_sort_default);
            iv6.setImageResource(R.mipmap.home_sort_default);
            tbOrder = 4;
            hbOrder = 6;
            refreshDetailData();
        } else if (v.getId() == R.id.ll_4) {
            resetOrder = true;
            resetOrderImg(tbOrder);
            iv2.setImageResource(R.mipmap.home_sort_default);
            iv6.setImageResource(R.mipmap.home_sort_default);
            ljOrder = 2;
            hbOrder = 6;
            refreshDetailData();
        } else if (v.getId() == R.id.ll_6) {
            resetOrder = true;
            resetOrderImg(hbOrder);
            iv2.setImageResource(R.mipmap.home_sort_default);
            iv4.setImageResource(R.mipmap.home_sort_default);
            ljOrder = 2;
            tbOrder = 4;
            refreshDetailData();
        } else if (v.getId() == R.id.tv_weight) {
            // Builds a fresh popup and shows it under the title unless it is already showing.
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(tvWeight, 0, 0);
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Turns a column's code into the other code of its pair and updates sel_order and that
     * column's arrow. Odd codes go to the even code with the up arrow, and even codes go to the
     * odd code with the down arrow. Codes outside 1 to 6 change nothing.
     */
    private void resetOrderImg(int order) {

        // Skipped unless a header click set resetOrder, so a refused reply after a tab or type
        // change keeps the default sort.
        if (resetOrder) {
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


    }

    /**
     * Each call creates a new list, adapter and popup over the parent's tips.
     */
    private void initSelectPopup() {
        RecyclerView rv = new RecyclerView(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setPadding(20, 20, 0, 0);
        // One text row per tip, using the popup item layout.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_popup_tip_item, trafficFragment.tips) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
            }
        };
        rv.setAdapter(adapter);

        // The popup is a fixed 210dp by 80dp and focusable, so it takes touch focus while open.
        typeSelectPopup = new PopupWindow(rv, UIUtils.dip2px(210), UIUtils.dip2px(80), true);

        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_white1);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        // With a background set, a touch outside the popup closes it.
        typeSelectPopup.setOutsideTouchable(true);


        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }


    /**
     * Advances the page and fetches it for the current grouping. A successful reply is appended to
     * the list.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        current_page++;
        loadDetailData();
    }

    /**
     * Draws a zero-valued line chart and resets the tab figures to "--". With no weeks from the
     * parent it shows eight placeholder points, and otherwise one point per week with zero
     * tooltips.
     */
    private void emptyLineChart() {
        if (trafficFragment.temp_weeks.size() == 0) {
            dates = new ArrayList<>();
            List<Long> cntNewList = new ArrayList<Long>();
            List<Long> cntOldList = new ArrayList<Long>();
            // Eight points, each labeled "-/-".
            for (int i = 0; i < 8; i++) {
                cntNewList.add(0L);
                cntOldList.add(0L);
                String xItemStr = "-/-";
                dates.add(xItemStr);
            }

            LineChartView lineChartView = new LineChartView(activity);
            lineChartView.setXItem(dates);
            // A maximum of 1 rather than 0 gives the flat series a nonzero y range.
            lineChartView.setMaxYValue(1L);
            lineChartView.setNewData(cntNewList);
            lineChartView.setOldData(cntOldList);
            llLineChart.removeAllViews();
            llLineChart.addView(lineChartView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineChartView.getLayoutParams();
            layoutParams.width = UIUtils.getScreenWidth();
            layoutParams.height = UIUtils.dip2px(200);
            lineChartView.setLayoutParams(layoutParams);

            // Plain text is used here, while the other branch uses the styled form with a smaller
            // label size.
            rb1.setText("揽件量\n--");
            rb2.setText("派件量\n--");
            rb3.setText("签收量\n--");
        } else {
            dates = new ArrayList<>();
            List<Long> cntNewList = new ArrayList<Long>();
            List<Long> cntOldList = new ArrayList<Long>();
            List<List<String>> indexs = new ArrayList<>();

            // The loop variable shadows the date field, and only the parent's week strings are
            // read here.
            for (String date : trafficFragment.temp_weeks) {
                cntNewList.add(0L);
                cntOldList.add(0L);
                List<String> indexList = new ArrayList<>();
                if (rb1.isChecked()) {
                    indexList.add("揽件量：0");
                } else if (rb2.isChecked()) {
                    indexList.add("派件量：0");
                } else if (rb3.isChecked()) {
                    indexList.add("签收量：0");
                }
                indexList.add("去年同期：0");
                // The zero tooltips keep the four-line shape of the real ones.
                indexList.add("同比：0%");
                indexList.add("环比：0%");
                indexs.add(indexList);
                // The label is the text after the first space, so an entry "a b" gives "b". Each
                // week string must therefore contain a space.
                String[] split = date.split(" ");
                String xItemStr = split[1];
                dates.add(xItemStr);
            }

            LineChartView lineChartView = new LineChartView(activity);
            lineChartView.setXItem(dates);
            lineChartView.setMaxYValue(1L);
            lineChartView.setNewData(cntNewList);
            lineChartView.setOldData(cntOldList);
            lineChartView.setIndexs(indexs);
            llLineChart.removeAllViews();
            llLineChart.addView(lineChartView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineChartView.getLayoutParams();
            layoutParams.width = UIUtils.getScreenWidth();
            layoutParams.height = UIUtils.dip2px(200);
            lineChartView.setLayoutParams(layoutParams);

            rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "39px", "--", "#222222", "48px"));
            rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "39px", "--", "#222222", "48px"));
            rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "39px", "--", "#222222", "48px"));
        }


    }

    /**
     * Grouping buttons, bound in onCreateView with the other views.
     */
    RadioButton rb01;
    RadioButton rb02;
    RadioButton rb03;

    /**
     * Replaces the container's content with the empty-rate layout. It is used before data arrives
     * and whenever a pie request yields nothing.
     */
    private void emptyPieChart(LinearLayout llChart) {
        llChart.removeAllViews();
        llChart.addView(LayoutInflater.from(getActivity()).inflate(R.layout.home_empty_rate_view, null));
    }

    /**
     * Binds detail rows with two layouts: type 0 for six columns and type 1 adding the seventh.
     * The clerk and branch callbacks set each item's type.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<RateBean, BaseViewHolder> {
        /**
         * Scratch values reused across convert calls, holding only the row being bound.
         */
        private String name = "";
        private String bm = "";

        /**
         * Registers both layouts so that the adapter picks one by each item's type.
         */
        public MyAdapter(List<RateBean> items) {
            super(items);
            addItemType(0, R.layout.home_layout_package_item);
            addItemType(1, R.layout.home_layout_package_item1);
        }

        /**
         * Fills one row: the stripe color by position, the name column by detailType, the count
         * and comparison columns from the item, and a click that opens the branch screen.
         */
        @Override
        protected void convert(BaseViewHolder helper, final RateBean item) {
            // Captured by the click listener, so it is the position at bind time.
            final int position = helper.getLayoutPosition();
            switch (helper.getItemViewType()) {
                case 0:
                    // Even positions get the transparent color and odd positions a translucent
                    // fill, which gives striped rows.
                    if (position % 2 == 0) {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                    } else {
                        helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                    }
                    // The name and code come from customer, clerk or branch fields according to
                    // detailType, which is read at bind time rather than when the row was loaded.
                    switch (detailType) {
                        case 0:
                            name = item.getKhname();
                            bm = "" + item.getKhbm();
                            // The row at position 0 shows only its name at 13sp. Other rows show
                            // the name and code on two lines at 12sp, underlined for customers and
                            // branches.
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            }
                            break;
                        case 1:
                            name = item.getYwyname();
                            bm = "" + item.getYwycode();
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            } else {
                                helper.setText(R.id.tv1, name + "\n" + "(" + bm + ")");
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            }
                            // Clerk names use the plain gray color at every position, including 0.
                            helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                            break;
                        case 2:
                            name = item.getWd_name();
                            bm = "" + item.getWd_code();
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            }
                            break;
                    }

                    // The qt, qt_yoy, qt_yoy_v, qt_qoq and qt_qoq_v values fill tv2 to tv6 in that
                    // order as text.
                    helper.setText(R.id.tv2, "" + item.getQt());
                    helper.setText(R.id.tv3, "" + item.getQt_yoy());
                    helper.setText(R.id.tv4, "" + item.getQt_yoy_v());
                    helper.setText(R.id.tv5, "" + item.getQt_qoq());
                    helper.setText(R.id.tv6, "" + item.getQt_qoq_v());
                    // A rate containing a minus sign gets one color, and any other value gets the
                    // second color.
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

                    // A new listener is set on each bind, replacing the one left by the row's
                    // earlier item.
                    helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, WeekFragment.class);
                            // Only customer and branch rows open the next screen. Clerk rows and
                            // the row at position 0 do nothing.
                            if (detailType == 0 || detailType == 2) {
                                if (position == 0) {
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                // Passes the week, sel_type, sel_lpq, the grouping, the tapped
                                // item and the current chart labels.
                                ARouter.getInstance().build("/home/BranchCockpitActivity")
                                        .withString("date", date)
                                        .withInt("sel_type", trafficFragment.sel_type)
                                        .withInt("sel_lpq", sel_lpq)
                                        .withInt("detailType", detailType)
                                        .withSerializable("item", item)
                                        .withStringArrayList("dates",dates)
                                        .navigation();
                            }
                            MethodInfo.onClickEventEnd();
                        }
                    });

                    break;
                // Same binding as type 0, with the seventh column added.
                case 1:
                    if (position % 2 == 0) {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                    } else {
                        helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                    }

                    switch (detailType) {
                        case 0:
                            name = item.getKhname();
                            bm = "" + item.getKhbm();
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            }
                            break;
                        case 1:
                            name = item.getYwyname();
                            bm = "" + item.getYwycode();
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            } else {
                                helper.setText(R.id.tv1, name + "\n" + "(" + bm + ")");
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            }
                            helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                            break;
                        case 2:
                            name = item.getWd_name();
                            bm = "" + item.getWd_code();
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            } else {
                                helper.setText(R.id.tv1, Html.fromHtml("<u>" + name + "<br/>(" + bm + ")</u>"));
                                helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.home_newLineColor));
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            }
                            break;
                    }

                    helper.setText(R.id.tv2, "" + item.getQt());
                    helper.setText(R.id.tv3, "" + item.getQt_yoy());
                    helper.setText(R.id.tv4, "" + item.getQt_yoy_v());
                    helper.setText(R.id.tv5, "" + item.getQt_qoq());
                    helper.setText(R.id.tv6, "" + item.getQt_qoq_v());
                    // The seventh column is filled from getDQian_v.
                    helper.setText(R.id.tv7, "" + item.getDQian_v());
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
                            MethodInfo.onClickEventEnter(v, WeekFragment.class);
                            if (detailType == 0 || detailType == 2) {
                                if (position == 0) {
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                ARouter.getInstance().build("/home/BranchCockpitActivity")
                                        .withString("date", date)
                                        .withInt("sel_type", trafficFragment.sel_type)
                                        .withInt("sel_lpq", sel_lpq)
                                        .withInt("detailType", detailType)
                                        .withSerializable("item", item)
                                        .withStringArrayList("dates",dates)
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
     * Plain factory with no arguments. All state comes from the parent and the host when the view
     * is created.
     */
    public static WeekFragment newInstance() {
        WeekFragment fragment = new WeekFragment();
        return fragment;
    }

}
