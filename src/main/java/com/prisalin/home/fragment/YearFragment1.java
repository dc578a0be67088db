/*
 * Shows a yearly rate screen: a one-point zero line chart labelled from the parent
 * ServiceFragment's year list, a fixed placeholder panel, and a list of rate rows fetched from the
 * server. onCreateView binds the views and builds the adapter, sets isPrepared, and then calls
 * lazyLoad, which runs again each time the fragment is shown. lazyLoad copies the parent's year
 * into date, rebuilds the chart, clears the list and calls getRate. getRate posts a request built
 * from the activity's gs, the parent's sel_type and date, and passes the parsed reply to dealData,
 * which maps it onto the parent's send or receive titles.
 */
package com.prisalin.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.view.CustomLoadMoreView;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.express.fragment.BaseFragment;
import com.prisalin.home.R;
import com.prisalin.home.activity.CockpitActivity;
import com.prisalin.chqapp.bean.RateBean;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.home.utils.CommonUtil;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Must sit in a ServiceFragment inside CockpitActivity, since onCreateView casts both without
 * checks.
 */
public class YearFragment1 extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Raw-typed adapter of Site rows; lazyLoad, the type toggle and dealData replace or clear its
     * data.
     */
    private BaseQuickAdapter adapter;
    private CockpitActivity activity;
    /**
     * False until onCreateView has bound the views and adapter; lazyLoad returns early while
     * false.
     */
    private boolean isPrepared;
    RadioGroup countGroup;
    RadioButton rbKpi;
    RadioButton rbCity;
    RadioButton rbPrisalin;
    LinearLayout llLineChart;
    LinearLayout llKpi;
    LinearLayout llExpect;
    LinearLayout llExpect1;
    RadioGroup typeGroup;
    AppBarLayout appBarLayout;
    RecyclerView rv;
    private ServiceFragment serviceFragment;
    /**
     * Incremented by each getRate call so an older reply can recognise that a newer request
     * exists.
     */
    private int rateRequestId;
    /**
     * Selects sendTitles when true and recvTitles when false in dealData; the type toggle sets it.
     */
    public boolean isSend;
    /**
     * Sent as sel_dt; lazyLoad copies the parent's year into it before each fetch.
     */
    public String date = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the root's layout attributes wait until the container adds
        // the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_day1, null, false);
        // Kept for the parent's year, years, sel_type and title lists, read in lazyLoad, getRate
        // and dealData.
        serviceFragment = ((ServiceFragment) getParentFragment());
        activity = ((CockpitActivity) getActivity());
        countGroup = (RadioGroup) bindView(view, R.id.count_group);
        rbKpi = (RadioButton) bindView(view, R.id.rb_kpi);
        rbCity = (RadioButton) bindView(view, R.id.rb_city);
        rbPrisalin = (RadioButton) bindView(view, R.id.rb_prisalin);
        llLineChart = (LinearLayout) bindView(view, R.id.ll_line_chart);
        llKpi = (LinearLayout) bindView(view, R.id.ll_kpi);
        llExpect = (LinearLayout) bindView(view, R.id.ll_expect);
        llExpect1 = (LinearLayout) bindView(view, R.id.ll_expect1);
        typeGroup = (RadioGroup) bindView(view, R.id.type_group);
        appBarLayout = (AppBarLayout) bindView(view, R.id.appBarLayout);
        rv = (RecyclerView) bindView(view, R.id.rv);
        // Selection changes in this group have no effect.
        countGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
        // rb01 loads receive titles and rb02 send titles; the list is cleared first, so any other
        // id leaves it empty with no request.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedIndex) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                if (checkedIndex == R.id.rb01) {
                    isSend = false;
                    getRate();
                } else if (checkedIndex == R.id.rb02) {
                    isSend = true;
                    getRate();
                }
            }
        });
        // Placeholder labels that this class never updates.
        rbKpi.setText("网点KPI\n--");
        rbCity.setText("网点指数\n--");
        rbPrisalin.setText("其他\n--");
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).colorResId(R.color.home_line).sizeResId(R.dimen.common_dimen_05).build());
        (adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_package_item2) {
            // Fills one row: bm to tv1, name (the rate text) to tv2, and the other two columns
            // blanked.
            @Override
            protected void convert(BaseViewHolder holder, Site item) {
                // Even adapter positions are transparent and odd ones get the fixed translucent
                // colour, striping the rows.
                if(holder.getAdapterPosition()%2==0){
                    holder.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));

                }else{
                    holder.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                }
                holder.setText(R.id.tv1, item.getBm());
                holder.setText(R.id.tv2, item.getName());
                holder.setText(R.id.tv3, "");
                holder.setText(R.id.tv4, "");
            }
        }).bindToRecyclerView(rv);
        // Load-more is switched on, but no page is ever requested beyond the first, because
        // dealData calls loadMoreEnd.
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rv);
        adapter.disableLoadMoreIfNotFullPage();

        // Must be set before lazyLoad, whose guard checks it.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Redraws the chart and reloads the rate list for the parent's current year; it also runs on
     * each unhide.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        // Taken before getRate so the request uses the year selected in the parent.
        date = serviceFragment.year;
        // With no years known, the chart gets a single zero point labelled "-/-".
        if(serviceFragment.years.size() == 0){
            List<String> week = new ArrayList<>();
            List<Long> orderNum = new ArrayList<>();
            for (int i = 0; i < 1; i++) {
                orderNum.add(0L);
                week.add("-/-");
            }
            LineChartView PieChartShowWithLabel2 = new LineChartView(activity);
            PieChartShowWithLabel2.setXItem(week);
            // All values are 0, so a maximum of 1 keeps a non-zero Y range.
            PieChartShowWithLabel2.setMaxYValue(1L);
            PieChartShowWithLabel2.setOldData(orderNum);
            llLineChart.removeAllViews();
            llLineChart.addView(PieChartShowWithLabel2);
            // A LinearLayout gives added children LinearLayout params, so this cast works; the
            // chart is then screen-wide and 200dp high.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) PieChartShowWithLabel2.getLayoutParams();
            params.width = UIUtils.getScreenWidth();
            params.height = UIUtils.dip2px(200);
            PieChartShowWithLabel2.setLayoutParams(params);
        }else{
            List<String> week = new ArrayList<>();
            List<Long> orderNum = new ArrayList<>();
            // Labels the only point with the second entry of years, so years must hold at least
            // two entries when it is not empty.
            week.add(serviceFragment.years.get(1));
            orderNum.add(0L);
            LineChartView PieChartShowWithLabel2 = new LineChartView(activity);
            PieChartShowWithLabel2.setXItem(week);
            PieChartShowWithLabel2.setMaxYValue(1L);
            PieChartShowWithLabel2.setOldData(orderNum);
            llLineChart.removeAllViews();
            llLineChart.addView(PieChartShowWithLabel2);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) PieChartShowWithLabel2.getLayoutParams();
            params.width = UIUtils.getScreenWidth();
            params.height = UIUtils.dip2px(200);
            PieChartShowWithLabel2.setLayoutParams(params);
        }
        // The 500 ms delay lets llKpi finish layout; before that its width and height read 0.
        llKpi.postDelayed(new Runnable() {
            @Override
            public void run() {
                // llExpect's parent is a RelativeLayout for this cast; it is sized to overlay
                // llKpi.
                RelativeLayout.LayoutParams expectParams = (RelativeLayout.LayoutParams)llExpect.getLayoutParams();
                expectParams.width = llKpi.getWidth();
                expectParams.height = llKpi.getHeight();
                llExpect.setLayoutParams(expectParams);
                LinearLayout.LayoutParams expect1Params = (LinearLayout.LayoutParams)llExpect1.getLayoutParams();
                expect1Params.width = UIUtils.dip2px(180);
                expect1Params.height = UIUtils.dip2px(60);
                expect1Params.gravity = Gravity.CENTER;
                llExpect1.setLayoutParams(expect1Params);
                llExpect1.setBackground(UIUtils.getDrawable(R.drawable.home_shape_rect_white));
                TextView textView = new TextView(activity);
                textView.setWidth(UIUtils.dip2px(180));
                textView.setHeight(UIUtils.dip2px(60));
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(UIUtils.getDrawable(R.drawable.home_shape_rect_white));
                textView.setText("敬请期待");
                textView.setTextColor(UIUtils.getColor(R.color.common_white));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                llExpect1.removeAllViews();
                llExpect1.addView(textView);
                // Collapses the app bar once the panel is ready.
                appBarLayout.setExpanded(false);
            }
        },500);
        // Removes stale rows and resets the load-more footer before fetching data for the new
        // year.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        getRate();
    }

    /**
     * Reloads when shown again so a year changed in the parent is used.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            lazyLoad();
        }
    }

    /**
     * Sends the rate request; success, a non-zero errorCode and a parse error all end in dealData.
     */
    private void getRate() {
        // E.g. two quick toggles issue ids 1 and 2; when reply 1 arrives the counter is 2, so it
        // is ignored.
        final int requestId = ++rateRequestId;
        activity.showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("action", "bigboss.wdbi.allRate");
        params.put("version", "V1.0");
        params.put("isEncrypt", false);
        JSONObject data1 = new JSONObject();
        // gs comes from the activity; sel_type from the parent; date from lazyLoad.
        data1.put("sel_code", activity.gs);
        data1.put("sel_type", serviceFragment.sel_type);
        data1.put("sel_dt", date);
        params.put("data", data1);
        HttpManager.getInstance().postRequest(
                params,
                new HttpCallback() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before the stale check, so even a dropped reply closes the
                        // dialog.
                        activity.dismissProgressDialog();
                        // Drops replies to a request that a newer getRate call has superseded.
                        if (requestId != rateRequestId) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = JSON.parseObject(response);
                            // Any errorCode other than 0 falls back to zero-filled rows.
                            if (jsonObject.getIntValue("errorCode") == 0) {
                                List<RateBean> beans = JSON.parseArray(jsonObject.getString("data"), RateBean.class);
                                dealData(beans);
                            } else {
                                dealData(null);
                            }
                        } catch (Exception e) {
                            KLog.i("devlog", "错误信息：" + e.getMessage());
                            dealData(null);
                        }
                    }

                    // A failed request leaves the list as it was cleared, so it shows empty.
                    @Override
                    public void onFailure(String message) {
                        activity.dismissProgressDialog();
                    }
                });
    }

    /**
     * Turns the reply into rows; with null or empty input each title still appears with 0.00%.
     */
    private void dealData(List<RateBean> beans) {
        List<Site> result = new ArrayList<>();
        // Read when the reply arrives, so the toggle state at that moment decides the titles.
        List<String> temp = isSend?serviceFragment.sendTitles:serviceFragment.recvTitles;
        if (beans != null && beans.size() != 0) {
            // Uses only the first bean, mapped onto the titles by CommonUtil.
            result = CommonUtil.assembleRateDataToObj(beans.get(0),temp);
        } else {//默认各项均为0%
            // E.g. four send titles give four rows, each showing "0.00%".
            for(String str:temp){
                Site site = new Site();
                site.setBm(str);
                site.setName("0.00%");
                result.add(site);
            }
        }
        // Replaces the list, then loadMoreEnd marks it as complete.
        adapter.setNewData(result);
        adapter.loadMoreEnd();
    }

    /**
     * No arguments; the parent fragment supplies the data when the fragment loads.
     */
    public static YearFragment1 newInstance() {
        YearFragment1 fragment = new YearFragment1();
        return fragment;

    }

    /**
     * Empty because every response ends loading.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
