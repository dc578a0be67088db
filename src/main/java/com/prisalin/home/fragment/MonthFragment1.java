/*
 * Shows a monthly cockpit page with four parts: a placeholder line chart built from the parent's
 * month list, three KPI radio tabs with dash placeholder values, a "coming soon" overlay, and a
 * list of rate rows fetched from the server. onCreateView binds the views, builds the list
 * adapter, marks the fragment prepared and calls lazyLoad; lazyLoad runs again whenever the
 * fragment is shown. lazyLoad reads the month and list data from the parent ServiceFragment,
 * redraws the chart, clears the list and calls getRate. getRate posts a request and passes the
 * parsed result to dealData, which fills the adapter using the receive or send title set chosen by
 * the type tabs.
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
 * 描述：月图表Fragment
 */
public class MonthFragment1 extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    RadioGroup typeGroup;
    RadioButton rbKpi;
    RadioButton rbCity;
    RadioButton rbPrisalin;
    LinearLayout llKpi;
    LinearLayout llExpect;
    LinearLayout llExpect1;
    LinearLayout llLineChart;
    RadioGroup countGroup;
    RecyclerView rv;

    /**
     * Set only after onCreateView has bound every view and created the adapter; until then
     * lazyLoad returns at once, because it touches those views.
     */
    private boolean isPrepared;
    private BaseQuickAdapter adapter;
    private ServiceFragment serviceFragment;
    /**
     * Counter stamped on each getRate call; a response whose stamp is no longer the latest is
     * dropped, so only the most recent request fills the list.
     */
    private int rateRequestId;
    private CockpitActivity activity;

    /**
     * Month sent as sel_dt in the rate request; it is copied from the parent fragment on each
     * lazyLoad.
     */
    public String date = "";
    /**
     * Chooses which title list dealData uses: true selects the parent's sendTitles and false
     * selects recvTitles.
     */
    public boolean isSend;
    AppBarLayout appBarLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment_day1, null);

        // The parent is cast to ServiceFragment and the host to CockpitActivity without checks, so
        // the fragment only works when hosted under those types.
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
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        // Switching the type tab empties the list first, so old rows are not shown while the new
        // request is pending. isSend is then set before getRate, because dealData reads it when
        // the response arrives.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();

                if(checkedId == R.id.rb01) {
                    isSend = false;
                    getRate();
                } else if(checkedId == R.id.rb02) {
                    isSend = true;
                    getRate();
                }
            }
        });

        // Each tab shows a label on the first line and a dash placeholder on the second; nothing
        // in this class replaces the placeholder.
        rbKpi.setText("网点KPI\n--");
        rbCity.setText("网点指数\n--");
        rbPrisalin.setText("其他\n--");

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).colorResId(R.color.home_line).sizeResId(R.dimen.common_dimen_05).build());

        // Rows alternate backgrounds by the parity of their adapter position: even rows are
        // transparent and odd rows get a light tint. tv1 shows the Site's bm and tv2 its name; the
        // other two columns are set to empty text on every bind, so recycled rows never keep old
        // values.
        adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_package_item2) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                int p = helper.getAdapterPosition();
                if(p % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                }

                helper.setText(R.id.tv1, item.getBm());
                helper.setText(R.id.tv2, item.getName());
                helper.setText(R.id.tv3, "");
                helper.setText(R.id.tv4, "");
            }
        };
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rv);
        // Keeps the load-more footer from triggering when the rows do not fill the screen;
        // dealData also calls loadMoreEnd after each result.
        adapter.disableLoadMoreIfNotFullPage();

        // The view is ready at this point, so lazyLoad is called directly to load data on first
        // display.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        }

        date = serviceFragment.month;

        // When the parent has no days, six zero points labelled "-/-" are drawn on a Y axis capped
        // at 1, so an empty chart still renders.
        if(serviceFragment.days.size() == 0) {
            List<String> items = new ArrayList<>();
            List<Long> counts = new ArrayList<>();

            for(int i = 0; i < 6; i++) {
                counts.add(0L);
                items.add("-/-");
            }

            LineChartView lineChartView = new LineChartView(activity);
            lineChartView.setXItem(items);
            lineChartView.setMaxYValue(1L);
            lineChartView.setOldData(counts);

            llLineChart.removeAllViews();
            llLineChart.addView(lineChartView);
            // The cast holds because adding the chart to a LinearLayout gives it LinearLayout
            // params, which exist only after addView. The chart is then sized to the full screen
            // width and a height of 200 dp.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineChartView.getLayoutParams();
            params.width = UIUtils.getScreenWidth();
            params.height = UIUtils.dip2px(200);
            lineChartView.setLayoutParams(params);
        } else {
            // Otherwise the chart gets one zero point per entry of the parent's months list.
            List<String> items = new ArrayList<>();
            List<Long> counts = new ArrayList<>();

            for(String day : serviceFragment.months) {
                counts.add(0L);

                // Each entry is split on "-". The label is the first segment minus its first two
                // characters, then a slash, then the second segment, so a four-digit year leaves
                // two year digits before the slash.
                String[] temp = day.split("-");
                items.add(temp[0].substring(2) + "/" + temp[1]);
            }

            LineChartView lineChartView = new LineChartView(activity);
            lineChartView.setXItem(items);
            lineChartView.setMaxYValue(1L);
            lineChartView.setOldData(counts);

            llLineChart.removeAllViews();
            llLineChart.addView(lineChartView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineChartView.getLayoutParams();
            params.width = UIUtils.getScreenWidth();
            params.height = UIUtils.dip2px(200);
            lineChartView.setLayoutParams(params);
        }

        // Delayed by 500 ms so llKpi has been laid out and reports its real size. llExpect is then
        // sized to cover llKpi exactly, llExpect1 becomes a centred 180x60 dp box holding a
        // placeholder message, and the app bar is collapsed.
        llKpi.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) llExpect.getLayoutParams();
                params1.width = llKpi.getWidth();
                params1.height = llKpi.getHeight();
                llExpect.setLayoutParams(params1);

                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) llExpect1.getLayoutParams();
                params2.width = UIUtils.dip2px(180);
                params2.height = UIUtils.dip2px(60);
                params2.gravity = Gravity.CENTER;
                llExpect1.setLayoutParams(params2);
                llExpect1.setBackground(UIUtils.getDrawable(R.drawable.home_shape_rect_white));

                TextView tv = new TextView(activity);
                tv.setWidth(UIUtils.dip2px(180));
                tv.setHeight(UIUtils.dip2px(60));
                tv.setGravity(Gravity.CENTER);
                tv.setBackground(UIUtils.getDrawable(R.drawable.home_shape_rect_white));
                tv.setText("敬请期待");
                tv.setTextColor(UIUtils.getColor(R.color.common_white));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Clearing first keeps repeated lazyLoad calls from stacking message views inside
                // llExpect1.
                llExpect1.removeAllViews();
                llExpect1.addView(tv);

                appBarLayout.setExpanded(false);
            }
        }, 500);


        // The list is emptied and load-more state is reset before the new fetch, so rows from the
        // previous month do not linger while the request is pending.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        getRate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On becoming visible again, lazyLoad reruns to pick up the parent's current month and
        // refetch the rates.
        if(!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    private void getRate() {
        // Pre-increment makes requestId equal the new counter value; for example, three quick
        // calls get 1, 2 and 3, and only the response carrying 3 passes the check below.
        final int requestId = ++rateRequestId;
        activity.showProgressDialog();

        // The top level carries action, version and isEncrypt; the site code, selection type and
        // month are nested under "data".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "bigboss.wdbi.allRate");
        jsonObject.put("version","V1.0");
        jsonObject.put("isEncrypt", false);

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("sel_code", activity.gs);
        jsonObject1.put("sel_type", serviceFragment.sel_type);
        jsonObject1.put("sel_dt", date);

        jsonObject.put("data", jsonObject1);
        HttpManager.getInstance().postRequest(jsonObject, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before the stale check, so a dropped response still
                // closes it.
                activity.dismissProgressDialog();
                if (requestId != rateRequestId) {
                    return;
                }

                try {
                    JSONObject object = JSON.parseObject(response);
                    // An errorCode of 0 means success, and "data" is then parsed as a RateBean
                    // array. Any other code, or a parse exception, leads to dealData(null), which
                    // shows the zero rows.
                    if (object.getIntValue("errorCode") == 0) {
                        List<RateBean> rateBeans = JSON.parseArray(object.getString("data"), RateBean.class);
                        dealData(rateBeans);
                    } else {
                        dealData(null);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    dealData(null);
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the dialog is closed, and the list stays as lazyLoad or the type tab
                // left it: empty.
                activity.dismissProgressDialog();
            }
        });
    }

    private void dealData(List<RateBean> list) {
        List<Site> sites = new ArrayList<>();
        List<String> titles;
        if(isSend) {
            titles = serviceFragment.sendTitles;
        } else {
            titles = serviceFragment.recvTitles;
        }

        // With no data there is one row per title, each showing "0.00%"; for example, three titles
        // give three rows.
        if(list == null || list.size() == 0) {
            for(String title : titles) {
                Site site = new Site();
                site.setBm(title);
                site.setName("0.00%");
                sites.add(site);
            }
        } else {
            // Only the first RateBean is used; CommonUtil turns it into rows that match the chosen
            // titles.
            sites = CommonUtil.assembleRateDataToObj(list.get(0), titles);
        }

        adapter.setNewData(sites);
        // Marks the list as complete, so the load-more footer does not ask for another page.
        adapter.loadMoreEnd();
    }

    /**
     * Takes no arguments; all inputs come from the parent ServiceFragment and the host activity at
     * load time.
     */
    public static MonthFragment1 newInstance() {
        MonthFragment1 fragment = new MonthFragment1();
        return fragment;
    }
}
