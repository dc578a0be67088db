/*
 * Shows a weekly rate screen: a line chart of zero values whose x labels come from the parent
 * ServiceFragment's week list, a fixed placeholder panel, and a list of rate rows fetched from the
 * server. onCreateView binds the views and builds the adapter, sets isPrepared, and then calls
 * lazyLoad, which runs again each time the fragment is shown. lazyLoad copies the parent's week
 * into date, rebuilds the chart, clears the list and calls getRate. getRate posts a request built
 * from the activity's gs, the parent's sel_type and date, and passes the parsed reply to dealData.
 * dealData turns it into Site rows using the parent's send or receive titles.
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
 * Used as a child of ServiceFragment inside CockpitActivity, because onCreateView casts both
 * without checks.
 */
public class WeekFragment1 extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Raw-typed adapter holding Site rows; lazyLoad, the type toggle and dealData all replace or
     * clear its data.
     */
    private BaseQuickAdapter adapter;
    private CockpitActivity activity;
    /**
     * Stays false until onCreateView has bound every view and the adapter, so an earlier lazyLoad
     * call does nothing.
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
     * Picks the title list in dealData: true uses sendTitles, false uses recvTitles; the type
     * toggle sets it.
     */
    public boolean isSend;
    /**
     * Becomes the sel_dt value of the request; lazyLoad copies the parent's week into it before
     * each fetch.
     */
    public String date = "";
    /**
     * Counts getRate calls so a reply can tell whether a newer request was sent after it.
     */
    private int rateRequestId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the layout's root layout attributes are not applied until
        // the fragment's container adds the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_day1, null, false);
        // Kept so lazyLoad, getRate and dealData can read the parent's week, temp_weeks, sel_type
        // and title lists.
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
        // Changing this group's selection has no effect.
        countGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
        // rb01 shows receive titles and rb02 send titles; the list is emptied first, so any other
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
        // Placeholder labels; nothing in this class replaces the dashes.
        rbKpi.setText("网点KPI\n--");
        rbCity.setText("网点指数\n--");
        rbPrisalin.setText("其他\n--");
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).colorResId(R.color.home_line).sizeResId(R.dimen.common_dimen_05).build());
        (adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_package_item2) {
            // Binds one row: the title (bm) goes to tv1, the rate text (name) to tv2, and the
            // other two columns are blanked.
            @Override
            protected void convert(BaseViewHolder holder, Site item) {
                // Stripes the rows by adapter position: positions 0, 2, 4 are transparent and 1,
                // 3, 5 get the fixed translucent colour.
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
        // Load-more is switched on, but onLoadMoreRequested does nothing and dealData ends loading
        // right away, so one response fills the whole list.
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rv);
        adapter.disableLoadMoreIfNotFullPage();

        // Set before lazyLoad so its guard lets the first load run.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Redraws the chart and reloads the rate list for the parent's current week; it also runs on
     * each unhide.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }
        // Read before getRate so the request carries the week selected in the parent.
        date = serviceFragment.week;
        // With no weeks known, it draws eight zero points labelled "-/-" so the chart keeps its
        // frame.
        if(serviceFragment.temp_weeks.size() == 0){
            List<String> week = new ArrayList<>();
            List<Long> orderNum = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                orderNum.add(0L);
                week.add("-/-");
            }
            LineChartView PieChartShowWithLabel2 = new LineChartView(activity);
            PieChartShowWithLabel2.setXItem(week);
            // Every value is 0, so a maximum of 1 gives the chart a non-zero Y range.
            PieChartShowWithLabel2.setMaxYValue(1L);
            PieChartShowWithLabel2.setOldData(orderNum);
            llLineChart.removeAllViews();
            llLineChart.addView(PieChartShowWithLabel2);
            // addView on a LinearLayout gives the child LinearLayout params, so the cast works;
            // the chart then becomes screen-wide and 200dp high.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) PieChartShowWithLabel2.getLayoutParams();
            params.width = UIUtils.getScreenWidth();
            params.height = UIUtils.dip2px(200);
            PieChartShowWithLabel2.setLayoutParams(params);
        }else{
            List<String> week = new ArrayList<>();
            List<Long> orderNum = new ArrayList<>();
            // One zero point per week entry, labelled with the text after its first space; for "a
            // b" the label is "b". Each entry needs a space, or the [1] index throws.
            for(String s:serviceFragment.temp_weeks){
                orderNum.add(0L);
                week.add(s.split(" ")[1]);
            }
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
        // Delayed 500 ms so llKpi has been laid out; run earlier, getWidth and getHeight would
        // give 0 and llExpect would collapse.
        llKpi.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cast depends on llExpect sitting in a RelativeLayout; it is sized to cover
                // llKpi exactly.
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
                // Collapses the app bar after the panel is built.
                appBarLayout.setExpanded(false);
            }
        },500);
        // Clears old rows and resets the load-more footer before the new request, so rows from the
        // last week or type are not shown in the meantime.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        getRate();
    }

    /**
     * Coming back into view reloads, so a week changed in the parent while hidden is picked up.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            lazyLoad();
        }
    }

    /**
     * Posts the rate request for the current gs, sel_type and date; the reply goes to dealData on
     * success, on a non-zero errorCode or on a parse error.
     */
    private void getRate() {
        // Tags this request; if another getRate runs before the reply comes, the counter moves on
        // and this reply is dropped. E.g. toggling twice quickly gives ids 1 and 2, and a late
        // reply for 1 is ignored.
        final int requestId = ++rateRequestId;
        activity.showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("action", "bigboss.wdbi.allRate");
        params.put("version", "V1.0");
        params.put("isEncrypt", false);
        JSONObject data1 = new JSONObject();
        // gs comes from the activity; sel_type and the date come from the parent and from
        // lazyLoad.
        data1.put("sel_code", activity.gs);
        data1.put("sel_type", serviceFragment.sel_type);
        data1.put("sel_dt", date);
        params.put("data", data1);
        HttpManager.getInstance().postRequest(
                params,
                new HttpCallback() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before the stale check, so an outdated reply
                        // still hides it.
                        activity.dismissProgressDialog();
                        // Drops replies to requests superseded by a newer getRate call.
                        if (requestId != rateRequestId) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = JSON.parseObject(response);
                            // Only errorCode 0 uses the data; any other code shows the zero-filled
                            // default rows.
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

                    // On a failure the list stays as lazyLoad or the toggle cleared it, so it is
                    // left empty.
                    @Override
                    public void onFailure(String message) {
                        activity.dismissProgressDialog();
                    }
                });
    }

    /**
     * Builds the rows for the adapter; with no data it still shows every title with a 0.00% rate.
     */
    private void dealData(List<RateBean> beans) {
        List<Site> result = new ArrayList<>();
        // Read at reply time, so the toggle state when the reply comes decides the titles.
        List<String> temp = isSend?serviceFragment.sendTitles:serviceFragment.recvTitles;
        if (beans != null && beans.size() != 0) {
            // Only the first bean is used; CommonUtil maps its fields onto the given titles.
            result = CommonUtil.assembleRateDataToObj(beans.get(0),temp);
        } else {//默认各项均为0%
            // E.g. with three receive titles this makes three rows, each showing its title and
            // "0.00%".
            for(String str:temp){
                Site site = new Site();
                site.setBm(str);
                site.setName("0.00%");
                result.add(site);
            }
        }
        // Replaces the whole list, then loadMoreEnd marks it as having no more pages.
        adapter.setNewData(result);
        adapter.loadMoreEnd();
    }

    /**
     * Takes no arguments; all data comes from the parent fragment at load time.
     */
    public static WeekFragment1 newInstance() {
        WeekFragment1 fragment = new WeekFragment1();
        return fragment;

    }

    /**
     * Empty because dealData ends loading after each response.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
