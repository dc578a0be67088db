/*
 * Shows the current user's organisation's order counts for one chosen day, split into source tabs
 * under either a platform view or a customer view. The activity holds the shared selection state:
 * view mode (viewSrc/orderType), tab key (type) and date (sel_dt). Control flows from init to
 * initView to setTabSelection, which hides every created OrderCountFragment and adds or shows the
 * one for the current tab key. When that fragment's needRefresh flag is set, it calls
 * getOrgnumbers, which fills the totals and tab labels and then calls lazyLoad on the visible
 * fragment. Picking a mode in the popup or a day in the date picker sets needRefresh on every
 * created fragment and re-runs setTabSelection, so each tab reloads when it is next shown.
 */
package com.prisalin.home.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bonree.agent.android.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.common.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.home.R;
import com.prisalin.home.bean.Site;
import com.prisalin.home.fragment.OrderCountFragment;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Registered as the click listener for the type row and the date row; the radio group uses its own
 * lambda instead.
 */
public class OrderCountActivity extends BaseActivity implements View.OnClickListener{
    TextView tvType;
    LinearLayout llType;
    LinearLayout llTip;
    TextView tvDate;
    ImageView ivDate;
    LinearLayout llDate;
    RelativeLayout rlTop;
    TextView tvTotal;
    LinearLayout llCount;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    RadioGroup radioGroup;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    View line1;
    View line2;
    LinearLayout llItem;
    FrameLayout frameLayout;
    RadioButton rb6;
    RadioButton rb7;

    /**
     * Filled in init by pairing bms and mcs by index, then used as the backing list of the mode
     * popup's adapter.
     */
    private final List<Site> pcs = new ArrayList<>();
    /**
     * Must stay the same length and in the same order as mcs, because index i of each list forms
     * one Site in init.
     */
    private final List<String> bms = Arrays.asList("platform", "cust");
    private final List<String> mcs = Arrays.asList("平台视角", "客户视角");
    /**
     * The defaults match the first popup entry; lastIndex starting at 0 keeps that entry
     * highlighted.
     */
    public String viewSrc = "platform";
    public String orderType = "平台视角";
    /**
     * Tab key read by setTabSelection; the default matches rb1, the first platform tab.
     */
    public String type = "cn";
    private Calendar cal;
    private SimpleDateFormat sdf;
    /**
     * A yyyy-MM-dd string that starts as today; it is sent as "time" in the count request and
     * parsed back to seed the picker.
     */
    public String sel_dt;
    public String companyNo;
    /**
     * Holds the formatted "other" count from the last response that got that far, and stays null
     * until then.
     */
    public String bulkSingleNunber;
    private int lastIndex = 0;

    FrameLayout mFrameLayout;
    LinearLayout llContainer;
    private TimePickerBuilder timePickerBuilder;
    private TimePickerView pvTime;


    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_order_count);
        // Read once here and sent as orgId in every count request.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();

        cal = Calendar.getInstance();
        // Must be set before initDatePicker runs, because it parses sel_dt with this same format.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sel_dt = sdf.format(cal.getTime());
        for (int i = 0; i < mcs.size(); i++) {
            Site site = new Site();
            site.setBm(bms.get(i));
            site.setMc(mcs.get(i));
            pcs.add(site);
        }
        // Runs last because initView ends in setTabSelection, which may request counts using
        // companyNo and sel_dt.
        initView();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // 设置标题
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("订单量");
    }

    protected void initView() {
        tvType = findViewById(R.id.tv_type);
        llType = findViewById(R.id.ll_type);
        llTip = findViewById(R.id.ll_tip);
        tvDate = findViewById(R.id.tv_date);
        ivDate = findViewById(R.id.iv_date);
        llDate = findViewById(R.id.ll_date);
        rlTop = findViewById(R.id.rl_top);
        tvTotal = findViewById(R.id.tv_total);
        llCount = findViewById(R.id.ll_count);
        rb1 = findViewById(R.id.rb1);
        rb2 = findViewById(R.id.rb2);
        rb3 = findViewById(R.id.rb3);
        rb4 = findViewById(R.id.rb4);
        rb5 = findViewById(R.id.rb5);
        rb6 = findViewById(R.id.rb6);
        rb7 = findViewById(R.id.rb7);
        radioGroup = findViewById(R.id.radio_group);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        llItem = findViewById(R.id.ll_item);
        frameLayout = findViewById(R.id.frameLayout);
        mFrameLayout = findViewById(R.id.mFrameLayout);
        llContainer = findViewById(R.id.ll_container);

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
        // Each tab shows its bold name over "--" until getOrgnumbers replaces the placeholder with
        // a count.
        rb1.setText(Html.fromHtml("<b>菜鸟</b><br/><font size=\"24px\">--</font>"));
        rb2.setText(Html.fromHtml("<b>京东</b><br/><font size=\"24px\">--</font>"));
        rb3.setText(Html.fromHtml("<b>拼多多</b><br/><font size=\"24px\">--</font>"));
        rb4.setText(Html.fromHtml("<b>二维码</b><br/><font size=\"24px\">--</font>"));
        rb5.setText(Html.fromHtml("<b>其他平台</b><br/><font size=\"24px\">--</font>"));
        // Maps the checked button to its tab key. Calling setChecked elsewhere also fires this
        // listener whenever the checked button actually changes.
        radioGroup.setOnCheckedChangeListener((radioGroup, id) ->{
            if (id == rb1.getId()) {
                type = "cn";
            } else if (id == rb2.getId()) {
                type = "jd";
            } else if (id == rb3.getId()) {
                type = "pdd";
            } else if (id == rb4.getId()) {
                type = "qrcode";
            } else if (id == rb5.getId()) {
                type = "other";
            } else if (id == rb6.getId()) {
                type = "cust";
            } else if (id == rb7.getId()) {
                type = "cust_other";
            }
            setTabSelection();
        });
        // The first call creates the "cn" fragment, because fragment1 is still null at this point.
        setTabSelection();
    }

    /**
     * Posts an action/version/data envelope carrying orgId and time. Success, a parse error and a
     * network failure all end the same way: if the current fragment still needs a refresh,
     * lazyLoad runs, so its list loads even when the totals fail.
     */
    private void getOrgnumbers() {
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
                    JSONObject jObj = JSON.parseObject(response);
                    // The "data" member is read as a string and parsed a second time into its own
                    // object.
                    JSONObject dataObj = JSON.parseObject(jObj.getString("data"));
                    tvTotal.setText(StringUtils.formatNum1(dataObj.getInteger("allNumber")));
                    // The branch uses orderType at the moment the response arrives, so only the
                    // labels of the tabs visible in that mode are rewritten.
                    if ("平台视角".equals(orderType)) {
                        rb1.setText(Html.fromHtml("<b>菜鸟</b><br/><font size=\"24px\">" + StringUtils.formatNum1(dataObj.getInteger("cnnumber")) + "</font>"));
                        rb2.setText(Html.fromHtml("<b>京东</b><br/><font size=\"24px\">" + StringUtils.formatNum1(dataObj.getInteger("jdnumber")) + "</font>"));
                        rb3.setText(Html.fromHtml("<b>拼多多</b><br/><font size=\"24px\">" + StringUtils.formatNum1(dataObj.getInteger("pddnunber")) + "</font>"));
                        rb4.setText(Html.fromHtml("<b>二维码</b><br/><font size=\"24px\">" + StringUtils.formatNum1(dataObj.getInteger("qrcodeNunber")) + "</font>"));
                        rb5.setText(Html.fromHtml("<b>其他平台</b><br/><font size=\"24px\">" + StringUtils.formatNum1(dataObj.getInteger("bulkSingleNunber")) + "</font>"));
                    } else {
                        // The customer tab shows the sum of the four platform counts; for example,
                        // 10 + 5 + 3 + 2 shows 20. A missing key makes getInteger return null, and
                        // unboxing that null throws, which lands in the catch below.
                        rb6.setText(Html.fromHtml("<b>客户</b><br/><font size=\"24px\">" + StringUtils.formatNum1(dataObj.getInteger("cnnumber") + dataObj.getInteger("jdnumber") + dataObj.getInteger("pddnunber") + dataObj.getInteger("qrcodeNunber")) + "</font>"));
                        rb7.setText(Html.fromHtml("<b>其他平台</b><br/><font size=\"24px\">" + StringUtils.formatNum1(dataObj.getInteger("bulkSingleNunber")) + "</font>"));
                    }
                    bulkSingleNunber = StringUtils.formatNum1(dataObj.getInteger("bulkSingleNunber"));
                    // currentFragment is read when the response arrives, so it is whichever tab is
                    // showing then, not necessarily the one that triggered the request.
                    if (currentFragment.needRefresh) {
                        currentFragment.lazyLoad();
                    }
                } catch (Exception e) {
                    // The failure is only logged; the visible fragment is still asked to load.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    if (currentFragment.needRefresh) {
                        currentFragment.lazyLoad();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (currentFragment.needRefresh) {
                    currentFragment.lazyLoad();
                }
            }
        });
    }

    /**
     * Every fragment created so far, in creation order; it is used to hide them all and to mark
     * them all for refresh.
     */
    private List<OrderCountFragment> fragments = new ArrayList<>();
    private OrderCountFragment currentFragment;

    /**
     * Hides all fragments and then adds or shows the one for type, all in one transaction.
     * Afterwards it fetches counts only when that fragment is flagged for refresh.
     */
    public void setTabSelection() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding everything first leaves exactly one fragment visible once the chosen one is shown
        // below.
        hideFragment(transaction);
        switch (type) {
            case "cn":
                // Each tab's fragment is created lazily on its first visit, added to frameLayout
                // and recorded in fragments. Later visits only show it again.
                if (fragment1 == null) {
                    fragment1 = OrderCountFragment.newInstance();
                    transaction.add(R.id.frameLayout, fragment1);
                    fragments.add(fragment1);
                } else {
                    transaction.show(fragment1);
                }
                currentFragment = fragment1;
                break;
            case "jd":
                if (fragment2 == null) {
                    fragment2 = OrderCountFragment.newInstance();
                    transaction.add(R.id.frameLayout, fragment2);
                    fragments.add(fragment2);

                } else {
                    transaction.show(fragment2);
                }
                currentFragment = fragment2;
                break;
            case "pdd":
                if (fragment3 == null) {
                    fragment3 = OrderCountFragment.newInstance();
                    transaction.add(R.id.frameLayout, fragment3);
                    fragments.add(fragment3);
                } else {
                    transaction.show(fragment3);
                }
                currentFragment = fragment3;
                break;
            case "qrcode":
                if (fragment4 == null) {
                    fragment4 = OrderCountFragment.newInstance();
                    transaction.add(R.id.frameLayout, fragment4);
                    fragments.add(fragment4);
                } else {
                    transaction.show(fragment4);
                }
                currentFragment = fragment4;
                break;
            case "other":
                if (fragment5 == null) {
                    fragment5 = OrderCountFragment.newInstance();
                    transaction.add(R.id.frameLayout, fragment5);
                    fragments.add(fragment5);
                } else {
                    transaction.show(fragment5);
                }
                currentFragment = fragment5;
                break;
            case "cust":
                if (fragment6 == null) {
                    fragment6 = OrderCountFragment.newInstance();
                    transaction.add(R.id.frameLayout, fragment6);
                    fragments.add(fragment6);
                } else {
                    transaction.show(fragment6);
                }
                currentFragment = fragment6;
                break;
            case "cust_other":
                if (fragment7 == null) {
                    fragment7 = OrderCountFragment.newInstance();
                    transaction.add(R.id.frameLayout, fragment7);
                    fragments.add(fragment7);
                } else {
                    transaction.show(fragment7);
                }
                currentFragment = fragment7;
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved.
        transaction.commitAllowingStateLoss();
        // New fragments and fragments flagged by a date or mode change trigger a fresh count
        // request here.
        if (currentFragment.needRefresh) {
            getOrgnumbers();
        }
    }

    private void hideFragment(FragmentTransaction transaction) {
        Iterator<OrderCountFragment> iterator = fragments.iterator();
        while (iterator.hasNext()) {
            OrderCountFragment fragment = iterator.next();
            transaction.hide(fragment);
        }
    }

    /**
     * One fragment per tab key, in the same order as rb1 to rb7; each stays null until its tab is
     * first selected.
     */
    private OrderCountFragment fragment1;
    private OrderCountFragment fragment2;
    private OrderCountFragment fragment3;
    private OrderCountFragment fragment4;
    private OrderCountFragment fragment5;
    private OrderCountFragment fragment6;
    private OrderCountFragment fragment7;

    /**
     * Rebuilt on every open so the allowed range always ends at the current moment. The range
     * starts 29 days earlier, giving 30 selectable days in total.
     */
    private void initDatePicker() {
        long minDate = 0, maxDate = 0, selDate = 0;
        try {
            cal = Calendar.getInstance();
            cal.setTime(new Date());
            maxDate = cal.getTimeInMillis();
            // 29*24*60*60 is 2,505,600, and the final *1000L makes it 2,505,600,000 ms as a long.
            // Done in int arithmetic, it would overflow past 2^31.
            minDate = maxDate - 29 * 24 * 60 * 60 * 1000L;
            // If parsing fails, selDate stays 0 and the picker opens at the epoch; sel_dt always
            // comes from sdf, so it is normally parseable.
            selDate = sdf.parse(sel_dt).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar maxCal = Calendar.getInstance();
        maxCal.setTimeInMillis(maxDate);
        Calendar minCal = Calendar.getInstance();
        minCal.setTimeInMillis(minDate);
        Calendar selCal = Calendar.getInstance();
        selCal.setTimeInMillis(selDate);
        timePickerBuilder =
                new TimePickerBuilder(mContext, (date, v) -> {
                    sel_dt = sdf.format(date);
                    tvDate.setText(sel_dt);
                    Iterator<OrderCountFragment> iterator = fragments.iterator();
                    while (iterator.hasNext()) {
                        OrderCountFragment next = iterator.next();
                        next.needRefresh = true;
                    }
                    setTabSelection();
                })
                        .setLayoutRes(R.layout.home_pickerview_custom_time, v -> {
                            RadioGroup group = v.findViewById(R.id.radioGroup);
                            TextView tvTip = v.findViewById(R.id.tv_tip);
                            tvTip.setText("目前仅支持查询近30天数据");
                            group.setVisibility(View.GONE);
                            TextView tvQuery = v.findViewById(R.id.tv_query);
                            tvQuery.setOnClickListener(v1 -> {
                                pvTime.returnData();
                                pvTime.dismiss();
                            });
                        })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .setDividerColor(Color.DKGRAY)
                        .setContentTextSize(20)
                        .setDate(selCal)
                        .setRangDate(minCal, maxCal)
                        .setDecorView(mFrameLayout)
                        .setOutSideColor(Color.TRANSPARENT)
                        .setOutSideCancelable(false)
                        .setTimeSelectChangeListener(date -> { })
                        .setOutSideCancelable(true);
        pvTime = timePickerBuilder.build();
        // The back key does not close the picker; tapping the date row again does.
        pvTime.setKeyBackCancelable(false);
    }


    private PopupWindow typeSelectPopup;
    @Override
    public void onClick(View view) {
        // The agent's enter and end calls bracket the whole handler, so every branch must reach
        // the end call.
        MethodInfo.onClickEventEnter(view, OrderCountActivity.class);
        int id = view.getId();
        if (id == R.id.ll_type) {
            // The popup is rebuilt on each tap, so its highlighted row always reflects the current
            // lastIndex.
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(llType, 0, 10);
            }
        } else if (id == R.id.ll_date) {
            // Tapping the date row while the picker is open closes it; otherwise a fresh picker is
            // built and shown.
            if (pvTime!=null&&pvTime.isShowing()) {
                pvTime.dismiss();
            } else {
                initDatePicker();
                pvTime.show(tvDate, false);
            }
        }
        MethodInfo.onClickEventEnd();
    }

    private void initSelectPopup() {
        View view = UIUtils.inflate(R.layout.home_layout_pc_pop);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The row at lastIndex is drawn in orange and every other row in dark grey.
        BaseQuickAdapter adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_popup_pc_type_item, pcs) {
            @Override
            protected void convert(BaseViewHolder holder, Site site) {
                holder.setText(R.id.tv, site.getMc());
                holder.setTextColor(R.id.tv, Color.parseColor(lastIndex == holder.getAdapterPosition() ? "#FA8100" : "#222222"));
            }
        };
        // Stores the chosen mode and flags every fragment for refresh. It then swaps the column
        // headers and the visible tab set, and resets the selection to the mode's first tab.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            lastIndex = position;
            viewSrc = pcs.get(position).getBm();
            orderType = pcs.get(position).getMc();
            tvType.setText(orderType);
            typeSelectPopup.dismiss();
            Iterator<OrderCountFragment> iterator = fragments.iterator();
            while (iterator.hasNext()) {
                OrderCountFragment fragment = iterator.next();
                fragment.needRefresh = true;
            }

            if ("平台视角".equals(orderType)) {
                tv1.setText("客户编码");
                tv2.setText("商家名称");
                tv3.setText("商家单量");
                rb1.setVisibility(View.VISIBLE);
                rb2.setVisibility(View.VISIBLE);
                rb3.setVisibility(View.VISIBLE);
                rb4.setVisibility(View.VISIBLE);
                rb5.setVisibility(View.VISIBLE);
                rb6.setVisibility(View.GONE);
                rb7.setVisibility(View.GONE);
                // setChecked fires the group listener only when the checked button changes. The
                // explicit type and setTabSelection call covers the case where rb1 was already
                // checked.
                rb1.setChecked(true);
                type = "cn";
                setTabSelection();
            } else {
                tv1.setText("VIP客户号");
                tv2.setText("客户名称");
                tv3.setText("客户单量");
                rb1.setVisibility(View.GONE);
                rb2.setVisibility(View.GONE);
                rb3.setVisibility(View.GONE);
                rb4.setVisibility(View.GONE);
                rb5.setVisibility(View.GONE);
                rb6.setVisibility(View.VISIBLE);
                rb7.setVisibility(View.VISIBLE);
                // As with rb1, the explicit call below still refreshes when rb6 was already
                // checked.
                rb6.setChecked(true);
                type = "cust";
                setTabSelection();
            }

        });
        rv.setAdapter(adapter);
        // The popup is focusable and spans the full width. Tapping the mask view closes it, as
        // does touching outside it.
        typeSelectPopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(() -> typeSelectPopup.dismiss());
        view.findViewById(R.id.pop_mask).setOnClickListener(v -> typeSelectPopup.dismiss());

    }


}
