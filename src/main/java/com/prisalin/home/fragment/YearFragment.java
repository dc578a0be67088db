/*
 * Shows yearly parcel figures for the host screen: three totals on radio buttons, a one-point
 * trend chart, two pie charts and a paged, sortable detail list. onCreateView binds the views and
 * listeners, then calls lazyLoad, which copies the parent's year into date and runs setTabChecked
 * for the current indicator. setTabChecked resets the sort state, rewrites headers and visibility,
 * and calls refreshAllData, which fires four independent POST requests whose replies may arrive in
 * any order. The detail list goes through loadDetailData, which picks one of three endpoints by
 * detailType. refreshDetailData calls it for page 1 and onLoadMoreRequested calls it for each
 * later page; both share sel_lpq, sel_order, current_page and isLoadMore with the callbacks.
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
import java.util.List;

public class YearFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Sent as sel_size and used to compute the row offset sel_row = (current_page - 1) *
     * PAGE_SIZE, so page 3 asks for rows starting at 40.
     */
    private static final int PAGE_SIZE = 20;//页尺寸

    /**
     * True only while a request comes from scroll-to-load. The detail callbacks read it to choose
     * between appending and replacing rows, and to decide whether a failure must roll current_page
     * back; refreshDetailData sets it to false.
     */
    private boolean isLoadMore;//是否是上滑加载更多

    /**
     * 统计指标
     */
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    /**
     * A change of the checked button among rb1, rb2 and rb3 runs setTabChecked, which reloads
     * every section for the new indicator.
     */
    RadioGroup countGroup;
    TextView tvType;
    TextView tvCount;
    LinearLayout llLineChart;
    LinearLayout llChannelView;
    LinearLayout llChannel;
    TextView tvWeight;
    LinearLayout llWeightView;
    LinearLayout llWeight;


    /**
     * 明细部分
     */
    RadioButton rb01;
    RadioButton rb02;
    RadioButton rb03;
    /**
     * Chooses the detail dimension (rb01, rb02, rb03 give detailType 0, 1, 2). Its listener clears
     * the list and refetches only the detail rows.
     */
    RadioGroup typeGroup;
    /**
     * Header cells of the detail table; tv2, tv4 and tv6 sit in the tappable cells ll2, ll4 and
     * ll6 next to their sort icons iv2, iv4 and iv6.
     */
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
     * ll2, ll4 and ll6 are the three sortable column headers that onClick handles. ll7 holds the
     * extra seventh column, which setTabChecked shows only for indicator 3.
     */
    LinearLayout ll2;
    LinearLayout ll4;
    LinearLayout ll6;
    LinearLayout ll7;

    RecyclerView rv;

    /**
     * Cast from getActivity() in onCreateView. It supplies gs and isManager for requests and tab
     * rules, the colors used by the pies, and the progress dialog.
     */
    private CockpitActivity activity;
    private BaseQuickAdapter adapter;
    /**
     * One-based page of the detail list. The load-more failure paths decrement it again, so the
     * next scroll asks for the same page.
     */
    private int current_page = 1;//当前页

    /**
     * 0 customer, 1 salesperson, 2 branch (see the extras sent on a row tap). It selects the
     * endpoint in loadDetailData, how MyAdapter fills tv1, and whether a row tap navigates.
     */
    public int detailType;

    /**
     * Filled from trafficFragment.year in lazyLoad and sent as sel_dt1 or sel_dt by every request.
     * It stays an empty string until the first lazyLoad.
     */
    public String date = "";

    /**
     * Each column keeps its current sort code, and a tap on its header flips it to the partner
     * code. setTabChecked, which onCreateView reaches through lazyLoad, sets these three to 1, 4
     * and 6 before any tap can happen.
     */
    private int ljOrder = 1;//累计的排序
    private int tbOrder = 3;//同比的排序
    private int hbOrder = 5;//环比的排序

    /**
     * Set only by setTabChecked. It picks which reply series feeds the trend chart and is sent to
     * the salesperson and branch endpoints. Value 3 also switches those rows to item type 1.
     * getKhDetail sends a literal 1 instead.
     */
    private int sel_lpq = 1;//1代表的是 揽件量，2代表的是派件量，3是签收量

    /**
     * Replaced by a new PopupWindow each time initSelectPopup runs.
     */
    private PopupWindow typeSelectPopup;

    /**
     * The parent fragment, cast in onCreateView. It supplies year, years, sel_type and tips.
     */
    private TrafficFragment trafficFragment;

    /**
     * X-axis labels of the chart last drawn by getRate or emptyLineChart. A row tap also passes
     * them to BranchCockpitActivity.
     */
    private ArrayList<String> dates;

    private int sel_order = 1;//１、２，累计排序，３、４，同比排序，５、６，环比排序

    /**
     * While false, resetOrderImg does nothing. Tab and dimension switches clear it, and only the
     * three header taps set it.
     */
    private boolean resetOrder;//点击排序之后重置升序和降序

    /**
     * The fragment must be hosted by CockpitActivity and nested under TrafficFragment; otherwise
     * the two casts below throw ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root does not get layout params from the
        // container during inflation.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_day, null);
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

        // All four views share onClick, which tells them apart by view id.
        ll2.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll6.setOnClickListener(this);
        tvWeight.setOnClickListener(this);

        // Any change of the checked button lands here, including a check made from code.
        countGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb1) {
                setTabChecked(1);
            } else if (checkedId == R.id.rb2) {
                setTabChecked(2);
            } else if (checkedId == R.id.rb3) {
                setTabChecked(3);
            }
        });

        // Runs for user taps and also when setTabChecked checks rb01 or rb02 from code, so a tab
        // switch can start a detail request here before refreshAllData starts its own. It resets
        // sorting to cumulative code 1 with the down icon, then empties the list so rows of the
        // old dimension never sit under the new tv1 header.
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            resetOrder = false;
            sel_order = 1;
            ljOrder = 1;
            tbOrder = 4;
            hbOrder = 6;
            iv2.setImageResource(R.mipmap.common_sort_down);
            iv4.setImageResource(R.mipmap.home_sort_default);
            iv6.setImageResource(R.mipmap.home_sort_default);
            // The list is cleared through the live data list, so notifyDataSetChanged is needed to
            // redraw it at once.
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
        });

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.home_line)
                .sizeResId(R.dimen.common_dimen_05)
                .build());
        // The adapter must exist before either radio listener fires, because both clear its data.
        // The listeners are only registered here and do not run yet.
        adapter = new MyAdapter(new ArrayList<>());
        // The adapter is bound first so that the later setEmptyView(layoutId) calls in the detail
        // callbacks have a RecyclerView to inflate into. The load-more listener then calls
        // onLoadMoreRequested when the list reaches its footer.
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rv);
        adapter.disableLoadMoreIfNotFullPage();

        // Placeholders fill the chart and pie slots until the first replies arrive.
        emptyLineChart();
        emptyPieChart(llChannelView);
        emptyPieChart(llWeightView);

        // lazyLoad returns early until this flag is set, so a call made before the views are bound
        // does nothing. The call that follows then loads the first data.
        isPrepared = true;
        lazyLoad();
        return view;
    }


    /**
     * Set once at the end of onCreateView and never cleared.
     */
    private boolean isPrepared;

    /**
     * Switches the indicator (1 pickup, 2 delivery, 3 sign, from the case labels) and reloads
     * everything. Sort state always resets first; any other value stops after that reset. The
     * indicator decides the headers, whether the two pies show, whether the seventh column shows
     * and which dimensions can be picked. When the host's isManager equals "2", more dimensions
     * are offered. For example, tab 2 for a manager hides rb01 and checks rb02; for anyone else it
     * hides typeGroup, so only the salesperson list stays.
     */
    private void setTabChecked(int postion) {
        resetOrder = false;
        sel_order = 1;
        ljOrder = 1;
        tbOrder = 4;
        hbOrder = 6;
        iv2.setImageResource(R.mipmap.common_sort_down);
        iv4.setImageResource(R.mipmap.home_sort_default);
        iv6.setImageResource(R.mipmap.home_sort_default);
        switch (postion) {
            case 1://揽件量
                tv1.setText("客户");
                tv2.setText("票量");
                // tv2 is 13sp here and 11sp on the other tabs.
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
                // Tab 1 always shows rb01 and checks it. The "2" case leaves rb03 as it was, while
                // every other case hides rb03, so the branch dimension is then not offered.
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
                // Called after sel_lpq and detailType are set, because every request built from
                // here reads them.
                refreshAllData();
                break;
            case 2://派件量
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
                sel_lpq = 2;
                detailType = 1;
                // In both branches detailType is already 1, so the salesperson endpoint serves the
                // list whether or not typeGroup is shown.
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
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // The seventh column matches item type 1, which getYwyDetail and getFbDetail
                // assign when sel_lpq is 3.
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
     * Reloads with the parent's current year, passing the stored sel_lpq so the chosen tab
     * survives being hidden and shown again. It does nothing until onCreateView has set
     * isPrepared.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        date = trafficFragment.year;
        setTabChecked(sel_lpq);
        KLog.i("zjjj", "14-----------isPrepared=" + isPrepared + ",yearFragment.date=" + date);
    }

    /**
     * Each time the fragment is shown again through show and hide, it reloads, so a year changed
     * in the parent takes effect.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    /**
     * Empties the list, then starts the summary, channel, weight and detail requests without
     * waiting on each other. Only the detail callbacks close the progress dialog that
     * refreshDetailData opens.
     */
    public void refreshAllData() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getRate();//接口--获取年各项率
        getChannelRate();//接口--获取年揽收通道率
        getWeightRate();//获取年均重率
        refreshDetailData();//获取详细数据
    }

    /**
     * Starts over at page 1 in replace mode. The dialog opened here is closed by every response
     * and failure path of the three detail requests.
     */
    private void refreshDetailData() {
        activity.showProgressDialog();
        isLoadMore = false;
        current_page = 1;
        loadDetailData();
    }


    /**
     * Any detailType outside 0 to 2 sends no request.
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
            default:
                break;
        }
    }

    /**
     * 接口--获取各项率
     * sel_type:1,日，２，月，３，年
     */
    private void getRate() {
        // Builds the summary request: an envelope with action, version and isEncrypt false, and a
        // data object carrying activity.gs, the parent's sel_type and the date. This endpoint
        // alone names the date key sel_dt1; the others use sel_dt.
        JSONObject json = new JSONObject();
        json.put("action", "bigboss.wdbi.searchDayAll");
        json.put("version", "V1.0");
        json.put("isEncrypt", false);
        JSONObject dataJson = new JSONObject();
        dataJson.put("sel_code", activity.gs);
        dataJson.put("sel_type", trafficFragment.sel_type);//1,日，２，月，３，年
        dataJson.put("sel_dt1", date);
        json.put("data", dataJson);

        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            // A reply with errorCode 0 carries data as a JSON string, parsed a second time into
            // the rec, send and sign arrays. Only the first element of each is used. Any exception
            // in this block falls into the catch, which draws the empty chart.
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        JSONObject json = JSON.parseObject(jsonObject.getString("data"));
                        List<RateBean> recs = JSONArray.parseArray(json.getString("rec"), RateBean.class);//揽件量
                        List<RateBean> sends = JSONArray.parseArray(json.getString("send"), RateBean.class);//派件量
                        List<RateBean> signs = JSONArray.parseArray(json.getString("sign"), RateBean.class);//签收量

                        // A missing or empty series shows "--" in dark grey. Otherwise the count
                        // is shortened, and the number turns red when the qoq string contains "-"
                        // and green when it does not.
                        if (recs == null || recs.size() == 0) {
                            rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "42px", "--", "#222222", "48px"));
                        } else {
                            long cnt = recs.get(0).getCnt();
                            String cntStr = cnt + "";
                            // Worked cases: 9999 stays "9999", 123456 becomes 12.35万, and
                            // 250000000 becomes 2.50亿.
                            if (cnt >= 10000 && cnt < 100000000) {
                                cntStr = String.format("%.2f", cnt / 10000.0) + "万";
                            } else if (cnt >= 100000000) {
                                cntStr = String.format("%.2f", cnt / 100000000.0) + "亿";
                            }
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

                        //折线图部分的数据
                        dates = new ArrayList<>();
                        List<Long> newY = new ArrayList<>();
                        List<Long> oldY = new ArrayList<>();
                        List<List<String>> indexs = new ArrayList<>();
                        List<RateBean> beans = new ArrayList<>();
                        if (sel_lpq == 1) {
                            beans.addAll(recs);
                        } else if (sel_lpq == 2) {
                            beans.addAll(sends);
                        } else {
                            beans.addAll(signs);
                        }
                        //折线图
                        if (beans.size() == 0) {
                            emptyLineChart();
                        } else {
                            RateBean rateBean = beans.get(0);
                            newY.add(rateBean.getCnt());
                            oldY.add(rateBean.getCntOld());
                            List<String> strings = new ArrayList<>();
                            // The tooltip label follows whichever radio button is checked, not
                            // sel_lpq. The next three lines add last year's count and the two rate
                            // strings as sent.
                            if (rb1.isChecked()) {
                                strings.add("揽件量：" + rateBean.getCnt());
                            } else if (rb2.isChecked()) {
                                strings.add("派件量：" + rateBean.getCnt());
                            } else if (rb3.isChecked()) {
                                strings.add("签收量：" + rateBean.getCnt());
                            }
                            strings.add("去年同期：" + rateBean.getCntOld());
                            strings.add("同比：" + rateBean.getYoy());
                            strings.add("环比：" + rateBean.getQoq());
                            indexs.add(strings);
                            dates.add(rateBean.getDt());

                            LineChartView lineChartView = new LineChartView(activity);
                            lineChartView.setXItem(dates);
                            // Starts from the old value and takes the largest value of both
                            // series. With a new count of 120 and an old count of 150, the chart's
                            // top becomes 150.
                            long maxX = oldY.get(0);
                            for (int i = 0; i < newY.size(); i++) {
                                maxX = Math.max(newY.get(i), maxX);
                            }
                            for (int i = 0; i < oldY.size(); i++) {
                                maxX = Math.max(oldY.get(i), maxX);
                            }
                            lineChartView.setMaxYValue(maxX);
                            lineChartView.setNewData(newY);
                            lineChartView.setOldData(oldY);
                            lineChartView.setIndexs(indexs);
                            // The previous chart or placeholder is removed, so the slot holds
                            // exactly one chart.
                            llLineChart.removeAllViews();
                            llLineChart.addView(lineChartView);
                            // The cast works only after addView, because the LinearLayout gives
                            // the child default LinearLayout.LayoutParams when it is added without
                            // params. The trend chart is 180dp high here and 200dp in
                            // emptyLineChart.
                            ViewGroup.LayoutParams params = lineChartView.getLayoutParams();
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                            linearParams.width = UIUtils.getScreenWidth();
                            linearParams.height = UIUtils.dip2px(180);
                            lineChartView.setLayoutParams(linearParams);
                        }
                    } else {
                        // A non-zero errorCode resets both the chart and the three button texts,
                        // because emptyLineChart rewrites rb1 to rb3 as well.
                        emptyLineChart();
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    emptyLineChart();
                }
            }

            // A network failure shows the empty summary and chart, as an error reply does.
            @Override
            public void onFailure(String errorMsg) {
                emptyLineChart();
            }
        });
    }

    /**
     * 接口--揽收通道
     */
    private void getChannelRate() {
        // Same envelope as getRate with action wdchannel and the key sel_dt. The reply's data is
        // the array itself, one bean per pie slice.
        JSONObject json = new JSONObject();
        json.put("action", "bigboss.wdbi.wdchannel");
        json.put("version", "V1.0");
        json.put("isEncrypt", false);
        JSONObject dataJson = new JSONObject();
        dataJson.put("sel_code", activity.gs);
        dataJson.put("sel_type", trafficFragment.sel_type);//1,日，２，月，３，年
        dataJson.put("sel_dt", date);
        json.put("data", dataJson);

        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> rateBeans = JSONArray.parseArray(jsonObject.getString("data"), RateBean.class);
                        if (rateBeans == null || rateBeans.size() == 0) {
                            emptyPieChart(llChannelView);
                        } else {
                            List<PieChartView.PieceDataHolder> pieceList = new ArrayList<>();
                            for (int i = 0; i < rateBeans.size(); i++) {
                                RateBean rateBean = rateBeans.get(i);
                                // Slice i gets the host's i-th colour, the qdRate value and the
                                // qdName label. A reply with more beans than the host has colours,
                                // or with a null bean, ends in the catch and the empty pie.
                                pieceList.add(new PieChartView.PieceDataHolder(rateBean.getQdRate(), activity.colors.get(i), rateBean.getQdName()));
                            }
                            PieChartView pieChartView = new PieChartView(activity);
                            pieChartView.setData(pieceList);
                            pieChartView.setTextSize(13);
                            // Radius 70dp inside a full-width view that is 200dp high. As in
                            // getRate, the params are set only after addView.
                            pieChartView.setPieChartCircleRadius(UIUtils.dip2px(70));
                            llChannelView.removeAllViews();
                            llChannelView.addView(pieChartView);

                            ViewGroup.LayoutParams params = pieChartView.getLayoutParams();
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                            linearParams.width = UIUtils.getScreenWidth();
                            linearParams.height = UIUtils.dip2px(200);
                            pieChartView.setLayoutParams(linearParams);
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
     * 接口--获取均重率
     */
    private void getWeightRate() {
        // Same shape as getChannelRate with action wdweight. The slices use wtRate and wtType, and
        // the centre shows getJz() of the first bean above the 均重(kg) unit.
        JSONObject json = new JSONObject();
        json.put("action", "bigboss.wdbi.wdweight");
        json.put("version", "V1.0");
        json.put("isEncrypt", false);
        JSONObject dataJson = new JSONObject();
        dataJson.put("sel_code", activity.gs);
        dataJson.put("sel_type", trafficFragment.sel_type);//1,日，２，月，３，年
        dataJson.put("sel_dt", date);
        json.put("data", dataJson);

        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> rateBeans = JSONArray.parseArray(jsonObject.getString("data"), RateBean.class);
                        if (rateBeans == null || rateBeans.size() == 0) {
                            emptyPieChart(llWeightView);
                        } else {
                            List<PieChartView.PieceDataHolder> pieceList = new ArrayList<>();
                            for (int i = 0; i < rateBeans.size(); i++) {
                                RateBean rateBean = rateBeans.get(i);
                                pieceList.add(new PieChartView.PieceDataHolder(rateBean.getWtRate(), activity.colors.get(i), rateBean.getWtType()));
                            }
                            PieChartView pieChartView = new PieChartView(activity);
                            pieChartView.setData(pieceList);
                            pieChartView.setTextSize(13);
                            pieChartView.setPieChartCircleRadius(UIUtils.dip2px(70));
                            pieChartView.setCenterData(rateBeans.get(0).getJz());
                            pieChartView.setUnit("均重(kg)");
                            llWeightView.removeAllViews();
                            llWeightView.addView(pieChartView);

                            ViewGroup.LayoutParams params = pieChartView.getLayoutParams();
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                            linearParams.width = UIUtils.getScreenWidth();
                            linearParams.height = UIUtils.dip2px(200);
                            pieChartView.setLayoutParams(linearParams);
                        }
                    } else {
                        // An error code, a parse failure and a transport failure all leave the
                        // weight slot with the placeholder view.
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
     * 接口--客户维度明细
     */
    private void getKhDetail() {
        // Customer-dimension rows. sel_lpq is sent as 1 whatever tab is active, and sel_order is
        // whatever the sort state holds when the request is built. The first page sends sel_row 0;
        // page 2 sends 20.
        JSONObject json = new JSONObject();
        json.put("action", "bigboss.wdbi.khdetailed");
        json.put("version", "V1.0");
        json.put("isEncrypt", false);
        JSONObject dataJson = new JSONObject();
        dataJson.put("sel_code", activity.gs);
        dataJson.put("sel_type", trafficFragment.sel_type);//1,日，２，月，３，年
        dataJson.put("sel_dt", date);
        dataJson.put("sel_lpq", 1);//： 1=揽件 2=派件 3=签收
        dataJson.put("sel_order", sel_order);
        dataJson.put("sel_row", (current_page - 1) * PAGE_SIZE);
        dataJson.put("sel_size", PAGE_SIZE);//大小
        json.put("data", dataJson);

        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            // The dialog is closed and the empty view set before parsing, so every reply removes
            // the spinner. The empty layout appears whenever the list ends up with no rows.
            @Override
            public void onResponse(String response) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> rateBeans = JSONArray.parseArray(jsonObject.getString("data"), RateBean.class);
                        // A load-more reply appends to the rows already shown. A refresh replaces
                        // them, which also drops any rows left from before a header tap.
                        if (isLoadMore) {
                            adapter.addData(rateBeans);
                        } else {
                            adapter.setNewData(rateBeans);
                        }
                        //首页数量少于21条就不分页了
                        if (current_page == 1) {
                            if (rateBeans.size() < (PAGE_SIZE + 1)) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // Later pages keep paging at 20 rows and end at 19 or fewer. For
                            // example, a page of 20 calls loadMoreComplete, and the next page of 5
                            // calls loadMoreEnd.
                            if (rateBeans.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }else if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }else{
                        // A failed answer to a refresh after a column tap flips the sort code back. For
                        // example, tapping 累计 at ljOrder 1 sends 2, and an error then restores
                        // sel_order and ljOrder to 1 with the down icon. Without a tap (resetOrder
                        // false), nothing changes here.
                        resetOrderImg(sel_order);
                    }
                } catch (Exception e) {
                    // After a parse failure, only a load-more is rolled back. A refresh leaves the
                    // list as it was and keeps the sort code that a tap set.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }
                }
            }

            // A transport failure does not call resetOrderImg, so after a header tap the new sort
            // code and icon stay even though no rows arrived.
            @Override
            public void onFailure(String errorMsg) {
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
     * 接口--业务员维度明细
     */
    private void getYwyDetail() {
        // Salesperson-dimension rows. Unlike getKhDetail, it sends the real sel_lpq, so the same
        // list serves all three tabs.
        JSONObject json = new JSONObject();
        json.put("action", "bigboss.wdbi.ywydetailed");
        json.put("version", "V1.0");
        json.put("isEncrypt", false);
        JSONObject dataJson = new JSONObject();
        dataJson.put("sel_code", activity.gs);
        dataJson.put("sel_type", trafficFragment.sel_type);//1,日，２，月，３，年
        dataJson.put("sel_dt", date);
        dataJson.put("sel_lpq", sel_lpq);//： 1=揽件 2=派件 3=签收
        dataJson.put("sel_order", sel_order);
        dataJson.put("sel_row", (current_page - 1) * PAGE_SIZE);
        dataJson.put("sel_size", PAGE_SIZE);//大小
        json.put("data", dataJson);

        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> rateBeans = JSONArray.parseArray(jsonObject.getString("data"), RateBean.class);
                        // Type 1 rows use the layout with the seventh column. A null data array
                        // makes the loop throw, and the catch then handles it like a parse
                        // failure.
                        for (RateBean rateBean : rateBeans) {
                            rateBean.setItemType(sel_lpq == 3 ? 1 : 0);
                        }
                        if (isLoadMore) {
                            adapter.addData(rateBeans);
                        } else {
                            adapter.setNewData(rateBeans);
                        }
                        //首页数量少于21条就不分页了
                        if (current_page == 1) {
                            if (rateBeans.size() < (PAGE_SIZE + 1)) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (rateBeans.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }else if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }else{
                        // An error reply to a refresh flips the sort back, as in getKhDetail, when
                        // a header tap started it.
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
            public void onFailure(String errorMsg) {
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
     * 接口--分部维度明细
     */
    private void getFbDetail() {
        // Branch-dimension rows. Apart from the action, the request and the reply handling match
        // getYwyDetail, including the item type for sel_lpq 3.
        JSONObject json = new JSONObject();
        json.put("action", "bigboss.wdbi.fbdetailed");
        json.put("version", "V1.0");
        json.put("isEncrypt", false);
        JSONObject dataJson = new JSONObject();
        dataJson.put("sel_code", activity.gs);
        dataJson.put("sel_type", trafficFragment.sel_type);//1,日，２，月，３，年
        dataJson.put("sel_dt", date);
        dataJson.put("sel_lpq", sel_lpq);//： 1=揽件 2=派件 3=签收
        dataJson.put("sel_order", sel_order);
        dataJson.put("sel_row", (current_page - 1) * PAGE_SIZE);
        dataJson.put("sel_size", PAGE_SIZE);//大小
        json.put("data", dataJson);

        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                activity.dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == 0) {
                        List<RateBean> rateBeans = JSONArray.parseArray(jsonObject.getString("data"), RateBean.class);
                        for (RateBean rateBean : rateBeans) {
                            rateBean.setItemType(sel_lpq == 3 ? 1 : 0);
                        }
                        if (isLoadMore) {
                            adapter.addData(rateBeans);
                        } else {
                            adapter.setNewData(rateBeans);
                        }
                        //首页数量少于21条就不分页了
                        if (current_page == 1) {
                            // As for customers and salespeople, 21 rows on the first page keep
                            // paging open.
                            if (rateBeans.size() < (PAGE_SIZE + 1)) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (rateBeans.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }else if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }else{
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
            public void onFailure(String errorMsg) {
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
     * Each header tap flips that column's code, greys the other two icons and sets their stored
     * codes to the even value, so their next tap sends the odd code with the down icon. The
     * monitoring enter and end calls wrap the whole handler.
     */
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v,YearFragment.class);
        // Example: with ljOrder 1, a tap sends sel_order 2 with the up icon, and the next tap
        // sends 1 with the down icon.
        if (v.getId() == R.id.ll_2) {
            resetOrder = true;//点击了这里才算是点击了升序和降序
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
            // Parking cumulative at 2 means a later tap on ll2 sends 1 with the down icon.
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
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(tvWeight, 0, 0);
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * The parameter shadows the field, which is written as this.sel_order. It maps each code to
     * its partner, 1↔2, 3↔4 and 5↔6, and stores the result in both the column's field and
     * sel_order. Even results get the up icon and odd results the down icon. The detail callbacks
     * call it a second time to undo a tap.
     */
    private void resetOrderImg(int sel_order) {
        if(resetOrder){
            switch (sel_order) {
                case 1://１，累计，升序
                    ljOrder = 2;
                    this.sel_order = 2;
                    iv2.setImageResource(R.mipmap.common_sort_up);
                    break;
                case 2://２，累计，降序
                    ljOrder = 1;
                    this.sel_order = 1;
                    iv2.setImageResource(R.mipmap.common_sort_down);
                    break;
                case 3://３，同比，升序
                    tbOrder = 4;
                    this.sel_order = 4;
                    iv4.setImageResource(R.mipmap.common_sort_up);
                    break;
                case 4://４，同比，降序
                    tbOrder = 3;
                    this.sel_order = 3;
                    iv4.setImageResource(R.mipmap.common_sort_down);
                    break;
                case 5://５，环比，升序
                    hbOrder = 6;
                    this.sel_order = 6;
                    iv6.setImageResource(R.mipmap.common_sort_up);
                    break;
                case 6://６，环比，降序
                    hbOrder = 5;
                    this.sel_order = 5;
                    iv6.setImageResource(R.mipmap.common_sort_down);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化筛选popup
     */
    private void initSelectPopup() {
        // The popup content is a plain list of trafficFragment.tips, padded 20px at the left and
        // top.
        RecyclerView rvDown = new RecyclerView(getActivity());
        rvDown.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDown.setPadding(20, 20, 0, 0);
        // This local adapter shadows the field of the same name and serves only the popup.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_popup_tip_item, trafficFragment.tips) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
            }
        };
        rvDown.setAdapter(adapter);

        // 210 × 80 dp and focusable. Setting a background together with outside touch lets a tap
        // outside the popup dismiss it.
        typeSelectPopup = new PopupWindow(rvDown, UIUtils.dip2px(210), UIUtils.dip2px(80), true);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_white1);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }

    /**
     * Two row types share one binding scheme: type 0 uses home_layout_package_item, and type 1
     * uses home_layout_package_item1, which also fills tv7. name and bm are scratch fields that
     * every bind overwrites before use.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<RateBean, BaseViewHolder> {

        private String name = "";
        private String bm = "";

        public MyAdapter(List<RateBean> data) {
            super(data);
            addItemType(0, R.layout.home_layout_package_item);
            addItemType(1, R.layout.home_layout_package_item1);
        }

        @Override
        protected void convert(BaseViewHolder helper, RateBean item) {
            // Captured at bind time for the click listener. Row 0 shows only the name in plain
            // 13sp grey, and a tap on it does nothing.
            final int position = helper.getLayoutPosition();
            //条目类型1（签收量）多显示入库入柜率一列
            switch (helper.getItemViewType()) {
                case 0:
                    // Even rows are transparent and odd rows a half-alpha light grey, so stripes
                    // follow the position.
                    if (position % 2 == 0) {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                    } else {
                        helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                    }
                    switch (detailType) {
                        case 0:
                            // Customer and branch rows show the name and the code in parentheses
                            // on two underlined lines in the link colour, at 12sp. Salesperson
                            // rows show the same two lines as plain grey text.
                            name = item.getKhname();
                            bm = item.getKhbm() + "";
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
                            bm = item.getYwycode() + "";
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            } else {
                                helper.setText(R.id.tv1, name + "\n(" + bm + ")");
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            }
                            helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                            break;
                        case 2:
                            name = item.getWd_name();
                            bm = item.getWd_code() + "";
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
                        default:
                            break;
                    }
                    helper.setText(R.id.tv2, "" + item.getQt());
                    helper.setText(R.id.tv3, "" + item.getQt_yoy());
                    helper.setText(R.id.tv4, "" + item.getQt_yoy_v());
                    helper.setText(R.id.tv5, "" + item.getQt_qoq());
                    helper.setText(R.id.tv6, "" + item.getQt_qoq_v());
                    // The rate strings come as text, and any that contain "-" are coloured red
                    // (#FD2222); the others are green.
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

                    // A new listener is set on every bind, so a recycled view always carries the
                    // current item and position.
                    helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v,YearFragment.class);
                            // Only customer and branch rows open BranchCockpitActivity. They pass
                            // the date, the parent's sel_type, sel_lpq, detailType, the row bean
                            // and the chart's dates.
                            if (detailType == 0 || detailType == 2) {
                                if (position == 0) {
                                    // The end call comes before the early return so the monitoring
                                    // calls stay paired.
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                ARouter.getInstance()
                                        .build("/home/BranchCockpitActivity")
                                        .withString("date", date)
                                        .withInt("sel_type", trafficFragment.sel_type)//1,日，２，月，３，年
                                        .withInt("sel_lpq", sel_lpq)//： 1=揽件 2=派件 3=签收
                                        .withInt("detailType", detailType)//0客户，1业务员，2分部
                                        .withSerializable("item", item)
                                        .withStringArrayList("dates", dates)
                                        .navigation();
                            }
                            MethodInfo.onClickEventEnd();
                        }
                    });
                    break;
                // Same as type 0, plus tv7 filled from getDQian_v().
                case 1:
                    if (position % 2 == 0) {
                        helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                    } else {
                        helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                    }
                    switch (detailType) {
                        case 0:
                            name = item.getKhname();
                            bm = item.getKhbm() + "";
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
                            bm = item.getYwycode() + "";
                            if (position == 0) {
                                helper.setText(R.id.tv1, name);
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            } else {
                                helper.setText(R.id.tv1, name + "\n(" + bm + ")");
                                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                            }
                            helper.setTextColor(R.id.tv1, UIUtils.getColor(R.color.common_gray_2));
                            break;
                        case 2:
                            name = item.getWd_name();
                            bm = item.getWd_code() + "";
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
                        default:
                            break;
                    }
                    helper.setText(R.id.tv2, "" + item.getQt());
                    helper.setText(R.id.tv3, "" + item.getQt_yoy());
                    helper.setText(R.id.tv4, "" + item.getQt_yoy_v());
                    helper.setText(R.id.tv5, "" + item.getQt_qoq());
                    helper.setText(R.id.tv6, "" + item.getQt_qoq_v());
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
                            MethodInfo.onClickEventEnter(v,YearFragment.class);
                            if (detailType == 0 || detailType == 2) {
                                if (position == 0) {
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                ARouter.getInstance()
                                        .build("/home/BranchCockpitActivity")
                                        .withString("date", date)
                                        .withInt("sel_type", trafficFragment.sel_type)//1,日，２，月，３，年
                                        .withInt("sel_lpq", sel_lpq)//： 1=揽件 2=派件 3=签收
                                        .withInt("detailType", detailType)//0客户，1业务员，2分部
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
     * Advances the page before the request. Each failure path of the detail callbacks decrements
     * it again. No progress dialog is shown for these pages.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        current_page++;
        loadDetailData();
    }

    /**
     * Draws a zero placeholder chart and resets the three totals. If the parent's years list is
     * empty, it plots one "-/-" point without tooltips and sets the buttons to plain two-line
     * text. Otherwise it plots one zero point at the current date with zero tooltips and uses HTML
     * text with a 39px label.
     */
    private void emptyLineChart() {
        if (trafficFragment.years.size() == 0) {
            dates = new ArrayList<>();
            List<Long> newY = new ArrayList<>();
            List<Long> oldY = new ArrayList<>();
            // 1 serves as both the point count and the chart's top, so the all-zero series is
            // drawn against a range that is not zero.
            long maxY = 1;
            for (int i = 0; i < maxY; i++) {
                newY.add(0L);
                oldY.add(0L);
                dates.add("-/-");
            }

            LineChartView lineChartView = new LineChartView(activity);
            lineChartView.setXItem(dates);
            lineChartView.setMaxYValue(maxY);
            lineChartView.setNewData(newY);
            lineChartView.setOldData(oldY);
            llLineChart.removeAllViews();
            llLineChart.addView(lineChartView);
            ViewGroup.LayoutParams params = lineChartView.getLayoutParams();
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
            linearParams.width = UIUtils.getScreenWidth();
            linearParams.height = UIUtils.dip2px(200);
            lineChartView.setLayoutParams(linearParams);

            // The plain texts here skip HtmlUtils, unlike the other branch and getRate.
            rb1.setText("揽件量\n--");
            rb2.setText("派件量\n--");
            rb3.setText("签收量\n--");
        } else {
            dates = new ArrayList<>();
            List<Long> newY = new ArrayList<>();
            List<Long> oldY = new ArrayList<>();
            List<List<String>> indexs = new ArrayList<>();

            List<String> strings = new ArrayList<>();
            if (rb1.isChecked()) {
                strings.add("揽件量：" + 0);
            } else if (rb2.isChecked()) {
                strings.add("派件量：" + 0);
            } else if (rb3.isChecked()) {
                strings.add("签收量：" + 0);
            }
            strings.add("去年同期：" + 0);
            strings.add("同比：" + 0 + "%");
            strings.add("环比：" + 0 + "%");
            indexs.add(strings);
            dates.add(date);

            newY.add(0L);
            oldY.add(0L);

            LineChartView lineChartView = new LineChartView(activity);
            lineChartView.setXItem(dates);
            lineChartView.setMaxYValue(1L);
            lineChartView.setNewData(newY);
            lineChartView.setOldData(oldY);
            lineChartView.setIndexs(indexs);
            llLineChart.removeAllViews();
            llLineChart.addView(lineChartView);
            ViewGroup.LayoutParams params = lineChartView.getLayoutParams();
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
            linearParams.width = UIUtils.getScreenWidth();
            linearParams.height = UIUtils.dip2px(200);
            lineChartView.setLayoutParams(linearParams);

            rb1.setText(HtmlUtils.fromHtml("揽件量", "#222222", "39px", "--", "#222222", "48px"));
            rb2.setText(HtmlUtils.fromHtml("派件量", "#222222", "39px", "--", "#222222", "48px"));
            rb3.setText(HtmlUtils.fromHtml("签收量", "#222222", "39px", "--", "#222222", "48px"));
        }
    }

    /**
     * Swaps whatever the slot holds for the placeholder layout. It serves both the channel slot
     * and the weight slot.
     */
    private void emptyPieChart(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_empty_rate_view, null);
        linearLayout.addView(view);
    }

    /**
     * Takes no arguments. Date, sel_type and the other inputs come from the parent fragment when
     * lazyLoad runs.
     */
    public static YearFragment newInstance() {
        return new YearFragment();
    }
}
