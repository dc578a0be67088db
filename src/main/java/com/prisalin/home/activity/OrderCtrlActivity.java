/*
 * Order-monitoring screen with two OrderCtrlFragment pages: page 0 for arrivals (totType 2) and
 * page 1 for sends (totType 1), kept in step by a radio group and by swipes. A popup picks a
 * source platform code, and a day picker is limited to the last 90 days. The filters live in
 * public fields (src, startDate, endDate, totType). A confirmed change of tab, platform or dates
 * ends by calling currentFragment.lazyLoad() on the fragment that matches totType. The picker and
 * the popup are rebuilt on each open from the current field values.
 */
package com.prisalin.home.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.express.fragment.BaseFragment;
import com.prisalin.home.R;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.home.fragment.OrderCtrlFragment;
import com.prisalin.home.utils.DateUtils;
import com.prisalin.chqapp.utils.WatermarkUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderCtrlActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These defaults equal the first code in bms and the first name in mcs, the all-platform
     * entry. src holds a code from bms, while tvType shows the matching name.
     */
    public String src = "0";
    public String orderType = "全量";
    public boolean hasBranch;
    LinearLayout llType;
    public TextView tvType;
    LinearLayout llDate;
    TextView tvDate;
    RadioGroup radioGroup;
    ViewPager viewPager;
    public String companyNo;
    public String startDate;
    public String endDate;
    public String companyName;
    private PopupWindow typeSelectPopup;
    /**
     * Backs MyPagerAdapter, and its order is the page order: index 0 is reachFragment, index 1 is
     * sendFragment.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private final List<Site> srcs = new ArrayList<>();
    /**
     * mcs and bms are parallel lists read by the same index in init, so they must keep the same
     * length and order.
     */
    private final List<String> mcs = Arrays.asList("全量", "淘系", "拼多多", "京东", "唯品会", "其他平台");//名称
    private final List<String> bms = Arrays.asList("0", "taobao", "pdd", "jingdong", "weipinhui", "5");//编码
    LinearLayout llContainer;
    public String userId, name;
    private TimePickerView pvTime;
    /**
     * Snapshot of the dates taken each time the picker opens, restored when it is closed without
     * pressing query.
     */
    private String oldStartDate, oldEndDate;
    private Calendar cal;
    /**
     * Pattern shared by every date string here; startDate and endDate must always parse with it or
     * the picker code falls back to time 0.
     */
    private SimpleDateFormat sdf;
    private TimePickerBuilder timePickerBuilder;
    /**
     * Start and end buttons inside the picker layout; assigned in customLayout, so they are null
     * until the picker has been built once.
     */
    private RadioButton rb1, rb2;
    public OrderCtrlFragment reachFragment, sendFragment;
    public List<String> tips = Arrays.asList("0~1kg：小于等于1公斤；",
            "1~3kg：大于1公斤且小于等于3公斤；",
            "3~5kg：大于3公斤且小于等于5公斤；",
            "5kg以上：大于5公斤；");
    public List<Integer> colors = Arrays.asList(0xFF8380FF, 0xFF4C7BFE, 0xFF16A5FF, 0xFFFFC130);
    /**
     * Also selects which fragment reloads: 2 reloads reachFragment, any other value reloads
     * sendFragment.
     */
    public Integer totType = 2;//单量类型：1：发件  2：到件
    /**
     * Even values (0, 2, 4) make wheel changes write startDate, odd values (1, 3, 5) write
     * endDate; the pairs 0/1, 2/3 and 4/5 stand for the plain range, the this-week preset and the
     * this-month preset.
     */
    private int dateType = 1;
    /**
     * Compared with "2" in initActionBar to choose the title.
     */
    public String isManager;
    FrameLayout mFrameLayout;

    /**
     * Fills missing launch values from the current user and today, then builds the platform list,
     * watermark and pager before wiring the radio group and pager to each other.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_order_ctrl);
        tvType = findViewById(R.id.tv_type);
        llType = findViewById(R.id.ll_type);
        tvDate = findViewById(R.id.tv_date);
        llDate = findViewById(R.id.ll_date);
        radioGroup = findViewById(R.id.radio_group);
        viewPager = findViewById(R.id.viewPager);
        llContainer = findViewById(R.id.ll_container);
        mFrameLayout = findViewById(R.id.mFrameLayout);

        llType.setOnClickListener(this);
        llDate.setOnClickListener(this);

        // Either field missing replaces both, so number and name always come from the same user
        // record.
        if (StringUtils.isEmpty(companyNo) || StringUtils.isEmpty(companyName)) {
            companyNo = SPController.getInstance().getCurrentUser().getCpCode();
            companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        }
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        name = SPController.getInstance().getCurrentUser().getRealName();
        isManager = SPController.getInstance().getCurrentUser().getLb();
        sdf = new SimpleDateFormat("yyyy/MM/dd");
        cal = Calendar.getInstance();
        // Either date missing resets both to today, giving a one-day range shown as the same day
        // twice.
        if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
            endDate = sdf.format(cal.getTime());
            startDate = sdf.format(cal.getTime());
        }
        // totType is a boxed Integer, so it can be null; null falls back to arrivals.
        if (totType == null) {
            totType = 2;
        }
        if (StringUtils.isEmpty(src)) {
            src = "0";
        }
        if (StringUtils.isEmpty(orderType)) {
            orderType = "全量";
        }
        // Pairs the i-th name with the i-th code, e.g. index 2 gives a Site with mc "拼多多" and bm
        // "pdd".
        for (int i = 0; i < mcs.size(); i++) {
            Site site = new Site();
            site.setBm(bms.get(i));
            site.setMc(mcs.get(i));
            srcs.add(site);
        }

        // The watermark text is the user's name followed by the employee code; a null bitmap falls
        // back to a plain white background.
        BitmapDrawable background = WatermarkUtils.drawTextToBitmap(name + userId, UIUtils.getColor(R.color.common_gray_9), this);
        if (background == null) {
            llContainer.setBackgroundColor(UIUtils.getColor(R.color.common_white));
        } else {
            llContainer.setBackground(background);
        }

        initProgressDialog(true);
        tvDate.setText(startDate + " - " + endDate);
        if (StringUtils.isEmpty(src)) {
            src = "0";
        }
        if (StringUtils.isEmpty(orderType)) {
            orderType = "全量";
        }
        tvType.setText(orderType);

        // Must run before the listeners below are registered, since they dereference reachFragment
        // and sendFragment.
        setupViewPager(viewPager);
        viewPager.setCurrentItem(0);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // tb1 maps to page 0 and arrivals, tb2 to page 1 and sends; the tab switch also
                // reloads the newly shown fragment.
                if (i == R.id.tb1) {
                    totType = 2;
                    viewPager.setCurrentItem(0);
                    reachFragment.currentFragment.lazyLoad();
                } else if (i == R.id.tb2) {
                    totType = 1;
                    viewPager.setCurrentItem(1);
                    sendFragment.currentFragment.lazyLoad();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps page index to radio child index, so child 0 must be tb1 and child 1 tb2.
                // Checking a different button fires the listener above, which updates totType and
                // reloads after a swipe. RadioGroup skips the call when that button is already
                // checked.
                radioGroup.check(radioGroup.getChildAt(i).getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The type bar opens a freshly built platform popup. The date bar toggles the picker.
     */
    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, OrderCtrlActivity.class);
        if (view.getId() == R.id.ll_type) {
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                // Drops the list under the type bar, shifted 10 px down.
                typeSelectPopup.showAsDropDown(llType, 0, 10);
            }
        } else if (view.getId() == R.id.ll_date) {
            // A second tap on the date bar closes an open picker instead of reopening it, and
            // restores the dates held when it opened.
            if (pvTime != null && pvTime.isShowing()) {
                startDate = oldStartDate;
                endDate = oldEndDate;
                pvTime.dismiss();
            } else {
                // Rebuilt on every open so its range and start position follow the current dates.
                // tvDate is the view later passed to onTimeSelect, which casts it to TextView.
                initDatePicker();
                pvTime.show(tvDate, false);
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Starts in dateType 1, so wheel changes edit the end date first. The dates are saved for
     * restoring on cancel before the builder is set up.
     */
    private void initDatePicker() {
        dateType = 1;
        oldStartDate = startDate;
        oldEndDate = endDate;
        cal.setTime(new Date());
        long endTime = cal.getTimeInMillis();
        // 90 × 24 × 60 × 60 = 7,776,000, and × 1000L gives 7,776,000,000 ms. The L keeps this in
        // long arithmetic; in int it would overflow past 2,147,483,647.
        long startTime = endTime - 90 * 24 * 60 * 60 * 1000L;//只允许选择90天之内
        // Stays 0 if endDate does not parse, which puts the initial wheel position at the epoch.
        long selectedTime = 0;
        try {
            // The wheel opens on endDate, matching dateType 1.
            selectedTime = sdf.parse(this.endDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endTime);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);

        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(selectedTime);
        // Builds a day-only picker (year, month and day wheels) that opens on date and is limited
        // to start..end, the last 90 days. It is hosted in mFrameLayout with a transparent outside
        // and outside taps ignored.
        timePickerBuilder =
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Writes the confirmed day to whichever end dateType says is being edited.
                        if (dateType == 0 || dateType == 2 || dateType == 4) {
                            startDate = sdf.format(date);
                            rb1.setText(startDate);
                        } else {
                            endDate = sdf.format(date);
                            rb2.setText(endDate);
                        }

                        try {
                            // These locals shadow the fields, hence the OrderCtrlActivity.this
                            // qualifiers; they end with the try block, so the names at the setText
                            // call below refer to the fields again.
                            Date startDate = sdf.parse(OrderCtrlActivity.this.startDate);
                            Date endDate = sdf.parse(OrderCtrlActivity.this.endDate);
                            // If the confirmed end falls before the start, e.g. the end is set
                            // three days earlier than the start, the two strings swap so the range
                            // stays ordered.
                            if (endDate.before(startDate)) {
                                String temp = OrderCtrlActivity.this.endDate;
                                OrderCtrlActivity.this.endDate = OrderCtrlActivity.this.startDate;
                                OrderCtrlActivity.this.startDate = temp;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        ((TextView) v).setText(startDate + " - " + endDate);
                        // Reloads only the fragment for the current tab.
                        if (totType == 2) {
                            reachFragment.currentFragment.lazyLoad();
                        } else {
                            sendFragment.currentFragment.lazyLoad();
                        }
                    }
                }).setLayoutRes(R.layout.home_pickerview_custom_time1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // dateGroup holds the week and month presets; radioGroup switches between
                        // editing the start (rb1) and the end (rb2).
                        RadioGroup dateGroup = v.findViewById(R.id.dateGroup);
                        RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
                        rb1 = v.findViewById(R.id.rb1);
                        rb2 = v.findViewById(R.id.rb2);
                        rb1.setText(startDate);
                        rb2.setText(endDate);
                        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                long endTime = 0, startTime = 0;
                                // This-week preset: the range runs from Monday of this week to
                                // today. rb1 is checked so the wheel sits on Monday. Both the
                                // shown dates and the builder's allowed range narrow to that span.
                                if (i == R.id.rb_week) {
                                    dateType = 2;
                                    cal.setTime(new Date());
                                    endDate = sdf.format(cal.getTime());
                                    startDate = DateUtils.getMondayOfThisWeek(sdf);
                                    rb1.setChecked(true);
                                    rb2.setChecked(false);
                                    rb1.setText(startDate);
                                    rb2.setText(endDate);
                                    try {
                                        startTime = sdf.parse(startDate).getTime();
                                        endTime = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    start.setTimeInMillis(startTime);
                                    end.setTimeInMillis(endTime);
                                    pvTime.setDate(start);
                                    timePickerBuilder.setRangDate(start, end);
                                } else if (i == R.id.rb_month) {
                                    dateType = 4;
                                    cal.setTime(new Date());
                                    endDate = sdf.format(cal.getTime());
                                    // Setting DATE to 1 moves cal to the first of this month, so
                                    // if today is the 17th the range covers the 1st through the
                                    // 17th. cal is shared, which is why it is reset to now before
                                    // each use.
                                    cal.set(Calendar.DATE, 1);
                                    startDate = sdf.format(cal.getTime());

                                    rb1.setChecked(true);
                                    rb2.setChecked(false);
                                    rb1.setText(startDate);
                                    rb2.setText(endDate);
                                    try {
                                        startTime = sdf.parse(startDate).getTime();
                                        endTime = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    start.setTimeInMillis(startTime);
                                    end.setTimeInMillis(endTime);
                                    pvTime.setDate(start);
                                    timePickerBuilder.setRangDate(start, end);
                                }
                            }
                        });
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                long endTime = 0, startTime = 0;
                                // Switching buttons flips dateType within its pair (0↔1, 2↔3,
                                // 4↔5). The preset is kept, but which end later wheel changes
                                // write to switches. For example, after the week preset (2),
                                // tapping rb2 gives 3, so further scrolling writes endDate.
                                if (rb1.isChecked()) {
                                    if (dateType == 0 || dateType == 1) {
                                        dateType = 0;
                                    } else if (dateType == 2 || dateType == 3) {
                                        dateType = 2;
                                    } else if (dateType == 4 || dateType == 5) {
                                        dateType = 4;
                                    }

                                    // Re-parses the strings because wheel scrolling may have
                                    // changed them through onTimeSelectChanged.
                                    try {
                                        startTime = sdf.parse(startDate).getTime();
                                        endTime = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    KLog.i("dbg", "startDate=" + startDate);
                                    KLog.i("dbg", "endDate=" + endDate);
                                    start.setTimeInMillis(startTime);
                                    end.setTimeInMillis(endTime);
                                    pvTime.setDate(start);
                                    timePickerBuilder.setRangDate(start, end);
                                } else if (rb2.isChecked()) {
                                    if (dateType == 0 || dateType == 1) {
                                        dateType = 1;
                                    } else if (dateType == 2 || dateType == 3) {
                                        dateType = 3;
                                    } else if (dateType == 4 || dateType == 5) {
                                        dateType = 5;
                                    }

                                    try {
                                        startTime = sdf.parse(startDate).getTime();
                                        endTime = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    KLog.i("dbg", "startDate=" + startDate);
                                    KLog.i("dbg", "endDate=" + endDate);
                                    start.setTimeInMillis(startTime);
                                    end.setTimeInMillis(endTime);

                                    // On the end button the wheel jumps to the end date; the start
                                    // branch above jumps to the start date.
                                    pvTime.setDate(end);
                                    timePickerBuilder.setRangDate(start, end);
                                }
                            }
                        });
                        v.findViewById(R.id.tv_query).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MethodInfo.onClickEventEnter(view, OrderCtrlActivity.class);
                                // returnData hands the wheel's current day to onTimeSelect above,
                                // which stores it, orders the range, updates tvDate and reloads;
                                // dismiss follows.
                                pvTime.returnData();
                                pvTime.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Tapping the mask closes without reloading and restores the dates held
                        // when the picker opened. Outside-cancel is off, so the mask is the only
                        // outside tap that closes the picker.
                        v.findViewById(R.id.pop_mask).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MethodInfo.onClickEventEnter(view, OrderCtrlActivity.class);
                                startDate = oldStartDate;
                                endDate = oldEndDate;
                                pvTime.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                }).
                        setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .setDividerColor(Color.DKGRAY)
                        .setContentTextSize(20)
                        .setDate(date)
                        .setRangDate(start, end)
                        .setDecorView(mFrameLayout)
                        .setOutSideColor(0)
                        .setOutSideCancelable(false)
                        .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                            // Updates the dates and button texts live while the wheel scrolls,
                            // before query is pressed. This is why closing through the mask or a
                            // second tap on the date bar must restore the saved dates.
                            @Override
                            public void onTimeSelectChanged(Date date) {
                                if (dateType == 0 || dateType == 2 || dateType == 4) {
                                    startDate = sdf.format(date);
                                    rb1.setText(startDate);
                                } else {
                                    endDate = sdf.format(date);
                                    rb2.setText(endDate);
                                }
                            }
                        });
        pvTime = timePickerBuilder.build();
        // With back and outside taps both disabled, the shown code closes the picker only through
        // query, the mask, or a second tap on the date bar.
        pvTime.setKeyBackCancelable(false);
    }

    /**
     * Page order sets the tab mapping: reachFragment is page 0 (arrivals), sendFragment page 1
     * (sends).
     */
    private void setupViewPager(ViewPager viewPager) {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        reachFragment = OrderCtrlFragment.newInstance();
        sendFragment = OrderCtrlFragment.newInstance();
        adapter.addFragment(reachFragment);
        adapter.addFragment(sendFragment);
        viewPager.setAdapter(adapter);
    }

    /**
     * Serves pages straight from the activity's fragments list.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = fragments.get(i);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Appends to the shared list; both pages are added before setAdapter so the first getCount
         * already returns 2.
         */
        public void addFragment(BaseFragment fragment) {
            fragments.add(fragment);
        }

        /**
         * Does nothing, so a page's fragment is not removed when the pager moves away from it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Builds a new popup each time it opens, listing the names in srcs.
     */
    private void initSelectPopup() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_popup_order_type_item, srcs) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                helper.setText(R.id.tv, item.getMc());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the entry's code in src while the bar shows its name, then reloads the
                // fragment for the current tab.
                src = srcs.get(position).getBm();
                tvType.setText(srcs.get(position).getMc());
                typeSelectPopup.dismiss();
                if (totType == 2) {
                    reachFragment.currentFragment.lazyLoad();
                } else {
                    sendFragment.currentFragment.lazyLoad();
                }
            }
        });

        recyclerView.setAdapter(baseQuickAdapter);
        // 100dp wide and 32dp per row, so the six platform entries give a 192dp-tall list that
        // needs no scrolling.
        typeSelectPopup = new PopupWindow(recyclerView, UIUtils.dip2px(100), UIUtils.dip2px(32) * srcs.size(), true);
        Drawable dw = ContextCompat.getDrawable(this, R.drawable.shape_white1);
        typeSelectPopup.setBackgroundDrawable(dw);
        // Focusable with outside touch enabled, so a tap outside the list closes it without
        // changing src.
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // isManager "2" gives the plain title; any other value, including null, gets the "分部-"
        // prefix.
        String title = "2".equals(isManager) ? "订单监控" : "分部-订单监控";
        setTopTitleAndLeft(title);
    }
}
