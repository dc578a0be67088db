/*
 * Shows recharge and deduction history for one selected month in a two-page ViewPager, with two
 * tab headers above it and a year/month picker. The chosen month is kept in dateTime as a string
 * formatted with DateFormatUtils.dateFormatYM. initTopTab renders that string into the year and
 * month labels. A page change and a confirmed month pick both pass it to the visible page's
 * fragment through searchRefresh. Tab clicks only move the pager, so a tab switch is styled and
 * refreshed inside onPageSelected.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.adapter.RechargeCostAdapter;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.base.view.pickerview.builder.TimePickerBuilder;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.CustomListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnTimeSelectListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.view.TimePickerView;
import com.prisalin.sms_sdk.msg.fragment.CostHistoryFragment;
import com.prisalin.sms_sdk.msg.fragment.RechargeHistoryFragment;
import com.prisalin.sms_sdk.msg.util.DateFormatUtils;

import java.util.Calendar;
import java.util.Date;

public class DeductionRechargeActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_recharge_tab, ll_cost_tab;
    /**
     * iv_current_icon and tv_current_index point at the icon and label of the highlighted tab, so
     * onPageSelected can unstyle it without checking which tab it was.
     */
    private ImageView iv_recharge_tab, iv_cost_tab, iv_current_icon;
    private TextView tv_year_tab, tv_month_tab, tv_recharge_tab, tv_cost_tab, tv_current_index;
    private ViewPager view_pager;

    private TimePickerView pvCustomTime;
    private RechargeCostAdapter adapter;
    /**
     * Selected month as formatted by dateFormatYM; it is null until initView assigns the current
     * month, and each confirmed picker selection replaces it.
     */
    private String dateTime;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft("充值记录");
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_deduction_recharge);
    }

    @Override
    protected void initView() {
        super.initView();

        view_pager = (ViewPager)findViewById(R.id.view_pager);
        ll_recharge_tab = (LinearLayout)findViewById(R.id.ll_recharge_tab);
        ll_cost_tab = (LinearLayout)findViewById(R.id.ll_cost_tab);
        iv_recharge_tab = (ImageView)findViewById(R.id.iv_recharge_tab);
        iv_cost_tab = (ImageView)findViewById(R.id.iv_cost_tab);
        tv_year_tab = (TextView)findViewById(R.id.tv_year_tab);
        tv_month_tab = (TextView)findViewById(R.id.tv_month_tab);
        tv_recharge_tab = (TextView)findViewById(R.id.tv_recharge_tab);
        tv_cost_tab = (TextView)findViewById(R.id.tv_cost_tab);
        // The recharge tab starts highlighted to match page 0 set below; only its icon selection
        // is set here.
        iv_current_icon = iv_recharge_tab;
        tv_current_index = tv_recharge_tab;
        iv_current_icon.setSelected(true);

        tv_year_tab.setOnClickListener(this);
        tv_month_tab.setOnClickListener(this);
        ll_recharge_tab.setOnClickListener(this);
        ll_cost_tab.setOnClickListener(this);

        adapter = new RechargeCostAdapter(getSupportFragmentManager());
        view_pager.setAdapter(adapter);
        view_pager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so the initial page does not trigger a
        // refresh from here; dateTime is also only assigned further down.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //设置页卡标题样式
                iv_current_icon.setSelected(false);
                tv_current_index.setTextColor(getResources().getColor(R.color.bg_black));

                // The old tab was unstyled just above; the new one gets the selected icon and the
                // F18C2C colour and becomes the current pair.
                if (position == 0) {
                    setTopTitle("充值记录");
                    iv_recharge_tab.setSelected(true);
                    tv_recharge_tab.setTextColor(getResources().getColor(R.color.F18C2C));
                    iv_current_icon = iv_recharge_tab;
                    tv_current_index = tv_recharge_tab;
                } else {
                    setTopTitle("扣费记录");
                    iv_cost_tab.setSelected(true);
                    tv_cost_tab.setTextColor(getResources().getColor(R.color.F18C2C));
                    iv_current_icon = iv_cost_tab;
                    tv_current_index = tv_cost_tab;
                }

                // Inside this callback getCurrentItem equals position, so the page just shown is
                // refreshed with the month in dateTime; the casts assume the adapter gives a
                // RechargeHistoryFragment at 0 and a CostHistoryFragment at 1.
                int pagePosition = view_pager.getCurrentItem();
                if (pagePosition == 0) {
                    RechargeHistoryFragment rechargeFragment = (RechargeHistoryFragment)adapter.getItem(pagePosition);
                    rechargeFragment.searchRefresh(dateTime);

                } else if (pagePosition == 1) {
                    CostHistoryFragment costFragment = (CostHistoryFragment)adapter.getItem(pagePosition);
                    costFragment.searchRefresh(dateTime);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the current month, and must be set before initTopTab, which splits this
        // string.
        dateTime = DateFormatUtils.getStringByFormat(new Date(System.currentTimeMillis()), DateFormatUtils.dateFormatYM);
        initTopTab(dateTime);

        initNoLinkOptionsPicker();

    }

    /**
     * 初始化头文件上部tab年月
     */
    private void initTopTab(String dataTime) {
        // Expects the year and month separated by '-'; for example "2024-03" splits into "2024"
        // and "03". A string without '-' makes yearMonth[1] throw.
        String[] yearMonth = dataTime.split("-");
        tv_year_tab.setText(yearMonth[0] + "年");
        // Drops one leading zero, so "03" shows as 3月 while "10" to "12" stay unchanged.
        String month_tab = yearMonth[1].startsWith("0") ? yearMonth[1].substring(1, yearMonth[1].length()) :  yearMonth[1];
        tv_month_tab.setText(month_tab + "月");
    }

    /**
     * 时间选择器
     */
    private void initNoLinkOptionsPicker() {
        // The picker opens on today's date.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the range starts at 1 February 2019; the month value
        // 12 below lies outside 0 to 11 and the lenient Calendar carries it to 31 January 2026.
        startDate.set(2019, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 12, 31);

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A confirmed pick replaces dateTime, redraws the labels and refreshes only the
                // page currently shown; the other page gets the new month on its next
                // onPageSelected.
                dateTime = DateFormatUtils.getStringByFormat(date, DateFormatUtils.dateFormatYM);
                initTopTab(dateTime);

                int pagePosition = view_pager.getCurrentItem();
                if (pagePosition == 0) {
                    RechargeHistoryFragment rechargeFragment = (RechargeHistoryFragment)adapter.getItem(pagePosition);
                    rechargeFragment.searchRefresh(dateTime);

                } else if (pagePosition == 1) {
                    CostHistoryFragment costFragment = (CostHistoryFragment)adapter.getItem(pagePosition);
                    costFragment.searchRefresh(dateTime);
                }
            }
            
        }).setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.rh_pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DeductionRechargeActivity.class);
                                // returnData reports the wheel selection before dismiss closes the
                                // picker; the cancel handler below only closes it, leaving
                                // dateTime and the list unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DeductionRechargeActivity.class);
                                pvCustomTime.dismiss();
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                })
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(40, -40, 0, 0, 0, 0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();

    }

    /**
     * Exposes the month string held in dateTime, null only before initView has run.
     */
    public String getDateTime() {
        return dateTime;
    }

    @Override
    public void onClick(View v) {
        // Tab clicks only change the pager's page; styling and data refresh follow in
        // onPageSelected when the page actually changes. Clicking the tab already shown does
        // nothing more. Either date label opens the same month picker.
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.ll_recharge_tab) {
            view_pager.setCurrentItem(0);
        } else if (id == R.id.ll_cost_tab) {
            view_pager.setCurrentItem(1);
        } else if (id == R.id.tv_year_tab || id == R.id.tv_month_tab) {
            pvCustomTime.show();
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
