/*
 * Shows a company's order counts for one chosen day, split either by source platform or by
 * customer, with a detail list fragment behind each tab. init reads the company code and today's
 * date, builds the two perspective entries and calls initView. initView wires two tab strips to
 * two view pagers and sends the first getOrgnumbers request. Each count response fills the total
 * and the number under every tab, then lets the fragment of the visible perspective load its list
 * if it is stale. The perspective popup and the date picker change the shared state (orderType,
 * viewSrc, type, sel_dt) and then refetch the counts.
 */
package com.prisalin.chqapp.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.chqapp.fragment.OrderCountFragment;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderCountActivity extends BaseActivity implements View.OnClickListener {
    public static final String UAT_URL = "https://uat-api.example:31155/dzg-app/dzg/app/common/query";
    public static final String PRO_URL = "https://api.example:31155/dzg-app/dzg/app/common/query";
    /**
     * Popup entries, one Site per perspective, built in init by pairing bms and mcs at the same
     * index; lastIndex indexes into this list.
     */
    private final List<Site> pcs = new ArrayList<>();
    /**
     * Codes copied into viewSrc; must have at least as many entries as mcs, because init reads
     * bms.get(i) for every index of mcs.
     */
    private final List<String> bms = Arrays.asList("platform", "cust");
    /**
     * Labels for the popup and tvType; orderType is compared with the literal "平台视角" elsewhere, so
     * the first label must keep exactly that text.
     */
    private final List<String> mcs = Arrays.asList("平台视角", "客户视角");
    public String companyNo;
    public String orderType = "平台视角";
    public String viewSrc = "platform";

    /**
     * Code of the selected tab, shared by both perspectives; starts at the first platform code
     * because setTabs selects the first tab.
     */
    public String type = "cn";
    /**
     * Chosen day as yyyy-MM-dd text, sent as the request's time and shown in tvDate.
     */
    public String sel_dt;
    /**
     * Raw string from the last count response, shown as the last tab's number in both
     * perspectives.
     */
    public String bulkSingleNunber;
    private SimpleDateFormat sdf;
    private Calendar cal;
    private TimePickerView pvTime;
    private TimePickerBuilder timePickerBuilder;
    private FrameLayout mFrameLayout;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private XTabLayout tabLayout1;
    private XTabLayout tabLayout2;
    private ViewPager viewPager1;
    private MyPagerAdapter1 adapter1;
    private ViewPager viewPager2;
    private MyPagerAdapter2 adapter2;
    private TextView tvTotal;
    /**
     * Position in pcs of the chosen perspective, used to colour that popup row.
     */
    private int lastIndex = 0;
    private PopupWindow typeSelectPopup;
    private LinearLayout llType;
    private TextView tvType,tvDate;
    /**
     * Codes by tab and page position; the same index picks the title here and the count in
     * tab_contents_platform, and the first six line up with the six count keys read in
     * getOrgnumbers, so all must keep one order.
     */
    private List<String> tab_types_platform = Arrays.asList("cn", "jd", "pdd", "tiktok", "kuaishou", "qrcode", "other");
    private List<String> tab_titles_platform = Arrays.asList("菜鸟", "京东", "拼多多", "抖音", "快手", "白马", "其他平台");
    private List<String> tab_contents_platform = new ArrayList<>();

    /**
     * Customer-view codes, indexed by position in tabLayout2 and viewPager2.
     */
    private List<String> tab_types_cust = Arrays.asList("cust", "cust_other");
    private List<String> tab_titles_cust = Arrays.asList("客户", "其他平台");
    private List<String> tab_contents_cust = new ArrayList<>();

    /**
     * Fragment on the selected page of each pager, kept in step by the tab and page listeners;
     * refreshCurrent picks one of them by orderType.
     */
    private OrderCountFragment currentFragment1;
    private OrderCountFragment currentFragment2;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("订单实时数据");
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_order_count);
        // Read before initView so that the first count request carries the company code.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        //拿到当天的时间
        cal = Calendar.getInstance();
        // sdf formats picked dates and parses sel_dt back in initDatePicker, so this one pattern
        // defines the date text everywhere in the class.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sel_dt = sdf.format(cal.getTime());
        for (int i = 0; i < mcs.size(); i++) {
            Site thirdSite = new Site();
            thirdSite.setBm(bms.get(i));
            thirdSite.setMc(mcs.get(i));
            pcs.add(thirdSite);
        }
        initView();
    }

    protected void initView() {
        tvType = findViewById(R.id.tv_type);
        tvDate = findViewById(R.id.tv_date);
        tvTotal = findViewById(R.id.tv_total);
        llType = findViewById(R.id.ll_type);
        LinearLayout llDate = findViewById(R.id.ll_date);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        View line1 = findViewById(R.id.line1);
        View line2 = findViewById(R.id.line2);
        tabLayout1 = findViewById(R.id.tabLayout1);
        tabLayout2 = findViewById(R.id.tabLayout2);
        viewPager1 = findViewById(R.id.viewPager1);
        viewPager2 = findViewById(R.id.viewPager2);
        mFrameLayout = findViewById(R.id.mFrameLayout);
        llType.setOnClickListener(this);
        llDate.setOnClickListener(this);
        initProgressDialog(true);
        tvType.setText(orderType);
        tvDate.setText(sel_dt);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Tabs are built before the selection listeners below are attached, while adapter1 and
        // adapter2 are still null; those listeners call getItem on the adapters.
        setTabs(tabLayout1, tab_titles_platform, true);
        setTabs(tabLayout2, tab_titles_cust, true);

        // The first listener moves the pager to the tapped tab; the second keeps type and
        // currentFragment1 in step with it.
        tabLayout1.addOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewPager1));
        tabLayout1.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //这里控制需要生成的fragment
                type = tab_types_platform.get(tab.getPosition());
                // getItem returns the instance cached for that position, which is the one the
                // pager shows.
                currentFragment1 = (OrderCountFragment) adapter1.getItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        tabLayout2.addOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewPager2));
        tabLayout2.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //这里控制需要生成的fragment
                type = tab_types_cust.get(tab.getPosition());
                currentFragment2 = (OrderCountFragment) adapter2.getItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        adapter1 = new MyPagerAdapter1(getSupportFragmentManager());
        viewPager1.setAdapter(adapter1);
        // A limit equal to the page count keeps every page of this pager created and attached, so
        // switching tabs does not rebuild fragments.
        viewPager1.setOffscreenPageLimit(tab_titles_platform.size());
        // Because getItem caches by position, this is the same instance the pager later shows at
        // page 0.
        currentFragment1 = (OrderCountFragment) adapter1.getItem(0);

        adapter2 = new MyPagerAdapter2(getSupportFragmentManager());
        viewPager2.setAdapter(adapter2);
        viewPager2.setOffscreenPageLimit(tab_titles_cust.size());
        currentFragment2 = (OrderCountFragment) adapter2.getItem(0);

        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, whose listener repeats these assignments, so
                // tab and page stay on the same index.
                tabLayout1.getTabAt(position).select();
                type = tab_types_platform.get(position);
                currentFragment1 = (OrderCountFragment) adapter1.getItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout2.getTabAt(position).select();
                type = tab_types_cust.get(position);
                currentFragment2 = (OrderCountFragment) adapter2.getItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after both adapters and current fragments exist, since its callback calls setTabs
        // and refreshCurrent.
        getOrgnumbers();
    }

    /**
     * With init true, builds one custom tab per title, padded by six spaces on each side and
     * showing "--" until counts arrive, and selects the first. With init false the list holds
     * counts: entry i goes into the content view of existing tab i, so the tabs must exist and the
     * list must not outnumber them.
     */
    private void setTabs(XTabLayout tabLayout, List<String> tab_titles, boolean init) {
        if (init) {
            for (int i = 0; i < tab_titles.size(); i++) {
                XTabLayout.Tab tab = tabLayout.newTab();
                View view = getLayoutInflater().inflate(R.layout.home_layout_tab_item, null);
                tab.setCustomView(view);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_content = view.findViewById(R.id.tv_content);
                tv_title.setText("      " + tab_titles.get(i) + "      ");
                tv_content.setText("--");
                if (i == 0) {
                    tabLayout.addTab(tab, true);
                } else {
                    tabLayout.addTab(tab, false);
                }
            }
        } else {
            for (int i = 0; i < tab_titles.size(); i++) {
                TextView tv_content = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_content);
                tv_content.setText(tab_titles.get(i));
            }
        }
    }

    private void initDatePicker() {
        //设置起始时间
        cal = Calendar.getInstance();
        cal.setTime(new Date());
        long currentTime = cal.getTimeInMillis();
        // 29 days back from now, with today the 30th day, as the tip says; 29*24*60*60 is
        // 2,505,600 as an int, and only the final 1000l makes the product the long 2,505,600,000,
        // beyond the int range.
        long start = currentTime - 29 * 24 * 60 * 60 * 1000l;
        long end = 0L;
        try {
            // Parsing sel_dt with the same sdf gives midnight of the chosen day, used as the
            // wheels' starting date.
            end = sdf.parse(sel_dt).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(currentTime);
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(start);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(end);
        // On confirm, the fragments of both perspectives are flagged for refresh.
        timePickerBuilder = new TimePickerBuilder(mContext, (date, v) -> {
            // sel_dt is updated before the fragments are flagged and the counts refetched, so the
            // request sends the new day.
            sel_dt = sdf.format(date);
            tvDate.setText(sel_dt);
            for (int i = 0; i < tab_titles_platform.size(); i++) {
                ((OrderCountFragment) adapter1.getItem(i)).needRefresh = true;
            }
            for (int i = 0; i < tab_titles_cust.size(); i++) {
                ((OrderCountFragment) adapter2.getItem(i)).needRefresh = true;
            }
            // The callback of this request then reloads the visible fragment, whose flag was just
            // set.
            getOrgnumbers();
        })
                .setLayoutRes(R.layout.home_pickerview_custom_time, v -> {
                    RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
                    TextView tv_tip = v.findViewById(R.id.tv_tip);
                    tv_tip.setText("目前仅支持查询近30天数据");
                    radioGroup.setVisibility(View.GONE);
                    TextView tv_query = v.findViewById(R.id.tv_query);
                    tv_query.setOnClickListener(v1 -> {
                        // returnData hands the wheels' current date to the confirm listener above;
                        // dismiss then closes the picker.
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(endCal)
                .setRangDate(startCal, currentCal)
                .setDecorView(mFrameLayout)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(date -> { })
                .setOutSideCancelable(true);
        pvTime = timePickerBuilder.build();
        // dialog是否可以按返回键消失
        pvTime.setKeyBackCancelable(false);
    }

    /**
     * Loads the totals for companyNo on sel_dt into the total and both perspectives' tab contents
     * (the customer tab counts the six named platforms, "其他平台" the rest). Every outcome then
     * lets the shown fragment load its own list if it is marked stale.
     */
    private void getOrgnumbers() {
        // Request body: action and version at the top level, orgId and time nested under data.
        JSONObject top = new JSONObject();
        top.put("action", "bigboss.homeSingle.getOrgnumbers");
        top.put("version", "V1.0");
        JSONObject data = new JSONObject();
        data.put("orgId", companyNo);
        data.put("time", sel_dt);
        top.put("data", data);
        HttpManager.getInstance().postRequest(top, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    // The data field is read as text and parsed again, giving a JSONObject whether
                    // the server nests it as an object or sends it as a JSON string.
                    JSONObject dataObj = JSON.parseObject(JSON.parseObject(response).getString("data"));
                    tvTotal.setText(StringUtils.formatNum1(dataObj.getInteger("allNumber")));
                    bulkSingleNunber = dataObj.getString("bulkSingleNunber");
                    tab_contents_platform.clear();
                    int cust = 0;
                    // Keys are looked up exactly as spelled, in tab order cn, jd, pdd, tiktok,
                    // kuaishou, qrcode. Example: counts 10, 20, 30, 0, 5 and 15 give cust = 80,
                    // shown on the first customer tab.
                    for (String key : Arrays.asList("cnnumber", "jdnumber", "pddnunber", "tiktoknumber", "kuaishounumber", "qrcodeNunber")) {
                        tab_contents_platform.add(StringUtils.formatNum1(dataObj.getInteger(key)));
                        // A missing key gives a null Integer that fails unboxing here; the catch
                        // logs it and the tab numbers keep their previous text.
                        cust += dataObj.getInteger(key);
                    }
                    // The seventh entry fills the last platform tab, so the list length matches
                    // the seven tabs setTabs writes into.
                    tab_contents_platform.add(StringUtils.formatNum1(bulkSingleNunber));
                    setTabs(tabLayout1, tab_contents_platform, false);
                    tab_contents_cust.clear();
                    tab_contents_cust.add(StringUtils.formatNum1(cust));
                    tab_contents_cust.add(StringUtils.formatNum1(bulkSingleNunber));
                    setTabs(tabLayout2, tab_contents_cust, false);
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
                // Reached after success or a caught error alike, so the visible list still loads
                // when the counts cannot be read.
                refreshCurrent();
            }

            @Override
            public void onFailure(String errMsg) {
                refreshCurrent();
            }
        });
    }

    /**
     * Picks the visible perspective's fragment by comparing orderType with the platform label;
     * lazyLoad runs only when that fragment's needRefresh flag is set, and any other fragment is
     * left as it is.
     */
    private void refreshCurrent() {
        OrderCountFragment current = "平台视角".equals(orderType) ? currentFragment1 : currentFragment2;
        if (current.needRefresh) {
            current.lazyLoad();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The popup is rebuilt on every tap so that its rows recolour from lastIndex; it opens 10
        // pixels below llType.
        if (id == R.id.ll_type) {
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(llType, 0, 10);
            }
        } else if (id == R.id.ll_date) {
            // The date row toggles: a showing picker is closed, otherwise a new one is built so
            // its range follows the current time and its start follows sel_dt.
            if (pvTime != null && pvTime.isShowing()) {
                pvTime.dismiss();
            } else {
                initDatePicker();
                pvTime.show(tvDate, false);
            }
        }
    }

    private void initSelectPopup() {
        View contentView = UIUtils.inflate(R.layout.home_layout_pc_pop);
        RecyclerView rvPC = contentView.findViewById(R.id.rv);
        rvPC.setLayoutManager(new LinearLayoutManager(this));
        // Rows come straight from pcs; the row at lastIndex is orange, the rest dark grey.
        BaseQuickAdapter<Site, BaseViewHolder> pcAdapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_popup_pc_type_item, pcs) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                helper.setText(R.id.tv, item.getMc());
                helper.setTextColor(R.id.tv, Color.parseColor(lastIndex == helper.getAdapterPosition() ? "#FA8100" : "#222222"));
            }
        };
        pcAdapter.setOnItemClickListener((adapter, view, selectPosition) -> {
            // Shared perspective state is updated before the popup closes and the views are
            // swapped.
            lastIndex = selectPosition;
            viewSrc = pcs.get(selectPosition).getBm();
            orderType = pcs.get(selectPosition).getMc();
            tvType.setText(orderType);
            typeSelectPopup.dismiss();
            if ("平台视角".equals(orderType)) {
                tv1.setText("客户编码");
                tv2.setText("商家名称");
                tv3.setText("商家单量");
                // type is shared by both strips, so it is reset to the code of the tab already
                // selected in the strip being shown; header labels change with the perspective.
                type = tab_types_platform.get(tabLayout1.getSelectedTabPosition());
                tabLayout1.setVisibility(View.VISIBLE);
                viewPager1.setVisibility(View.VISIBLE);
                tabLayout2.setVisibility(View.GONE);
                viewPager2.setVisibility(View.GONE);
                // Refetching the counts also lets the newly shown fragment load through
                // refreshCurrent if it is stale.
                getOrgnumbers();
            } else {
                tv1.setText("VIP客户号");
                tv2.setText("客户名称");
                tv3.setText("客户单量");
                type = tab_types_cust.get(tabLayout2.getSelectedTabPosition());
                tabLayout1.setVisibility(View.GONE);
                viewPager1.setVisibility(View.GONE);
                tabLayout2.setVisibility(View.VISIBLE);
                viewPager2.setVisibility(View.VISIBLE);
                getOrgnumbers();
            }
        });
        rvPC.setAdapter(pcAdapter);
        final int popWidth = LinearLayout.LayoutParams.MATCH_PARENT;
        final int popHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        // A focusable popup with outside touches enabled closes on a tap outside it; the mask view
        // in its layout closes it as well.
        typeSelectPopup = new PopupWindow(contentView, popWidth, popHeight, true);
        // 使其聚集
        typeSelectPopup.setFocusable(true);
        // 设置允许在外点击消失
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(() -> {
            typeSelectPopup.dismiss();
        });
        contentView.findViewById(R.id.pop_mask).setOnClickListener(v -> {
            typeSelectPopup.dismiss();
        });
    }


    /**
     * Page adapter for the platform perspective. Fragments are cached by position so the activity
     * and the pager share one instance per page; only the selected page is resumed, the others
     * stay started.
     */
    public class MyPagerAdapter1 extends FragmentPagerAdapter {
        private SparseArray<Fragment> mList;

        public MyPagerAdapter1(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mList = new SparseArray<>();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = mList.get(position);
            if (fragment == null) {
                fragment = OrderCountFragment.getInstance(position);
                mList.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tab_titles_platform.size();
        }


    }

    /**
     * Same caching for the customer perspective, sized by tab_titles_cust. Both adapters share one
     * FragmentManager; FragmentPagerAdapter tags each fragment with its pager's view id and
     * position, which keeps the two pagers' fragments apart.
     */
    public class MyPagerAdapter2 extends FragmentPagerAdapter {
        private SparseArray<Fragment> mList;

        public MyPagerAdapter2(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mList = new SparseArray<>();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = mList.get(position);
            if (fragment == null) {
                fragment = OrderCountFragment.getInstance(position);
                mList.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tab_titles_cust.size();
        }


    }


}
