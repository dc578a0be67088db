/*
 * Fills the day tab of a cockpit screen nested in a ServiceFragment parent. It draws a placeholder
 * line chart with all-zero values over the parent's days, covers the KPI area with a fixed notice
 * panel, and lists rate rows from the bigboss.wdbi.allRate request. Shown rows come from either
 * the parent's send titles or its receive titles, depending on typeGroup. lazyLoad runs when the
 * view is created and each time the fragment is unhidden, and it starts the rate request.
 * rateRequestId makes sure only the newest request's response fills the list.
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

public class DayFragment1 extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private CockpitActivity activity;
    private boolean isPrepared;
    /**
     * Read by dealData to pick sendTitles or recvTitles; rb01 sets it false and rb02 sets it true.
     */
    public boolean isSend = false; //是否显示发件数据
    /**
     * Copied from the parent's day on each lazyLoad and sent as sel_dt.
     */
    public String date = ""; //当前查看数据的时间

    private BaseQuickAdapter adapter;

    RadioGroup countGroup, typeGroup;
    RadioButton rbKpi, rbCity, rbPrisalin;
    LinearLayout llLineChart, llKpi, llExpect, llExpect1;
    RecyclerView rv;
    AppBarLayout appBarLayout;

    private ServiceFragment serviceFragment;
    /**
     * Incremented for each rate request; a response whose id no longer matches is discarded.
     */
    private int rateRequestId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_day1, null);
        // Requires this fragment to be nested inside a ServiceFragment, because day, days,
        // sel_type and the title lists all come from it.
        serviceFragment = (ServiceFragment) getParentFragment();
        activity = (CockpitActivity) getActivity();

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

        countGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });

        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Old rows are cleared at once so the other type's values never show while the new
                // request is in flight.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                if (i == R.id.rb01) {
                    isSend = false;
                    getRate();
                } else if (i == R.id.rb02) {
                    isSend = true;
                    getRate();
                }
            }
        });

        // Both values in each KPI button stay as "--" placeholders.
        rbKpi.setText("网点KPI\n--");
        rbCity.setText("网点指数\n--");
        rbPrisalin.setText("其他\n--");

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).colorResId(R.color.home_line).sizeResId(R.dimen.common_dimen_05).build());
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_package_item2) {
            @Override
            protected void convert(BaseViewHolder bh, Site item) {
                // Zebra rows by adapter position: even rows are transparent and odd rows are
                // translucent grey.
                if (bh.getAdapterPosition() % 2 == 0) {
                    bh.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                } else {
                    bh.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                }
                bh.setText(R.id.tv1, item.getBm());
                bh.setText(R.id.tv2, item.getName());
                // The last two cells are blanked explicitly so reused holders show no stale text.
                bh.setText(R.id.tv3, "");
                bh.setText(R.id.tv4, "");
            }
        };
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rv);
        adapter.disableLoadMoreIfNotFullPage();

        // Set before the lazyLoad call just below, which would otherwise return without loading.
        isPrepared = true;

        lazyLoad();

        return view;
    }

    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }

        date = serviceFragment.day;

        // With no days from the parent, the chart still gets 7 zero points, each labelled "-/-".
        if (serviceFragment.days.size() == 0) { //数据为空
            List<String> sites = new ArrayList<>();
            List<Long> s = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                s.add(0l);
                sites.add("-/-");
            }
            LineChartView lineChartView = new LineChartView(activity);
            lineChartView.setXItem(sites);
            lineChartView.setMaxYValue(1l);
            lineChartView.setOldData(s);
            llLineChart.removeAllViews();
            llLineChart.addView(lineChartView);
            // The cast holds because addView without params gives the chart LinearLayout default
            // params; the chart is then sized to the screen width and 200dp high.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineChartView.getLayoutParams();
            params.width = UIUtils.getScreenWidth();
            params.height = UIUtils.dip2px(200);
            lineChartView.setLayoutParams(params);
        } else { //数据不为空
            List<String> sites = new ArrayList<>();
            List<Long> s = new ArrayList<>();
            for (String d : serviceFragment.days) {
                s.add(0l);
                // Each day must split on "-" into at least three parts; a value of the form x-y-z
                // is labelled "y/z", and fewer parts throw ArrayIndexOutOfBoundsException.
                String[] ds = d.split("-");
                sites.add(ds[1] + "/" + ds[2]);
            }
            LineChartView lineChartView = new LineChartView(activity);
            lineChartView.setXItem(sites);
            lineChartView.setMaxYValue(1l);
            lineChartView.setOldData(s);
            llLineChart.removeAllViews();
            llLineChart.addView(lineChartView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineChartView.getLayoutParams();
            params.width = UIUtils.getScreenWidth();
            params.height = UIUtils.dip2px(200);
            lineChartView.setLayoutParams(params);
        }

        // Delayed 500 ms so that llKpi has been laid out and reports a real size, which is copied
        // to llExpect so the panel covers it. The cast requires llExpect to sit in a
        // RelativeLayout.
        llKpi.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llExpect.getLayoutParams();
                params.width = llKpi.getWidth();
                params.height = llKpi.getHeight();
                llExpect.setLayoutParams(params);

                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) llExpect1.getLayoutParams();
                params1.width = UIUtils.dip2px(180);
                params1.height = UIUtils.dip2px(60);
                params1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                llExpect1.setLayoutParams(params1);

                llExpect1.setBackground(UIUtils.getDrawable(R.drawable.home_shape_rect_white));

                TextView textView = new TextView(activity);
                textView.setWidth(UIUtils.dip2px(180));
                textView.setHeight(UIUtils.dip2px(60));
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                textView.setBackground(UIUtils.getDrawable(R.drawable.home_shape_rect_white));
                textView.setText("敬请期待");
                textView.setTextColor(UIUtils.getColor(R.color.common_white));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Removing old views first keeps repeated lazyLoad calls from stacking notice text
                // views.
                llExpect1.removeAllViews();
                llExpect1.addView(textView);

                appBarLayout.setExpanded(false);
            }
        }, 500);


        // loadMoreComplete resets the footer left ended by the previous dealData, before the new
        // request starts.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        getRate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again reloads it, so a day changed in the parent while it was
        // hidden is picked up.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    private void getRate() {
        // Capture this call's id so its callbacks can tell whether a newer request has started
        // since.
        final int requestId = ++rateRequestId;
        activity.showProgressDialog();

        JSONObject json = new JSONObject();
        json.put("action", "bigboss.wdbi.allRate");
        json.put("version", "V1.0");
        json.put("isEncrypt", false);
        JSONObject obj = new JSONObject();
        // sel_code comes from the activity and sel_type from the parent fragment.
        obj.put("sel_code", activity.gs);
        obj.put("sel_type", serviceFragment.sel_type);
        obj.put("sel_dt", date);
        json.put("data", obj);

        HttpManager.getInstance().postRequest(json, new HttpCallback() {
            @Override
            public void onResponse(String s) {
                activity.dismissProgressDialog();
                // The dialog is dismissed even for stale responses so it never stays open. For
                // example, switching rb01 then rb02 issues ids 1 and 2, and a late response for id
                // 1 is ignored.
                if (requestId != rateRequestId) {
                    return;
                }
                try {
                    JSONObject jo = JSON.parseObject(s);
                    int code = jo.getIntValue("errorCode");
                    if (code == 0) {
                        s = jo.getString("data");
                        // "data" is parsed as a JSON array; dealData uses only its first element.
                        List<RateBean> list = JSON.parseArray(s, RateBean.class);
                        dealData(list);
                    } else {
                        dealData(null);
                    }
                } catch (Exception e) {
                    KLog.i("home", "错误信息：" + e.getMessage());
                    dealData(null);
                }
            }

            @Override
            public void onFailure(String s) {
                // On failure the rows cleared before the request stay empty.
                activity.dismissProgressDialog();
            }
        });
    }

    /**
     * Builds one row per title: each shows "0.00%" when the list is null or empty, otherwise
     * CommonUtil maps the first bean onto the titles.
     */
    private void dealData(List<RateBean> list) {
        RateBean bean;
        List<Site> data = new ArrayList<>();
        List<String> titles;
        if (isSend) {
            titles = serviceFragment.sendTitles;
        } else {
            titles = serviceFragment.recvTitles;
        }
        if (list == null || list.size() == 0) {
            for (String s : titles) {
                Site site = new Site();
                site.setBm(s);
                site.setName("0.00%");
                data.add(site);
            }
        } else {
            bean = list.get(0);
            data = CommonUtil.assembleRateDataToObj(bean, titles);
        }
        adapter.setNewData(data);
        // The result is one complete set with no paging, so the footer is ended straight away.
        adapter.loadMoreEnd();
    }

    public static DayFragment1 newInstance() {
        DayFragment1 fragment = new DayFragment1();
        return fragment;
    }

    /**
     * Nothing to fetch, since every rate row arrives in one response.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
