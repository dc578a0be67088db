/*
 * Shows one branch's list of controlled waybill numbers for a date range, with sorting and paging,
 * on a watermarked screen. init binds the views, fills any empty inputs from the current user and
 * today's date, builds the page keypad, and sends the first request. Every filter change goes
 * through getWaybill: the platform popup, the date picker, the sort header, the prev/next buttons
 * and the keypad. Each one updates shared fields such as src, startDate, endDate, orderFlag and
 * current_page before calling it. The response handler refills the adapter and calls
 * refreshCountView, which dims or restores the pager buttons on the screen and in the keypad
 * popup.
 */
package com.prisalin.home.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.home.R;
import com.prisalin.chqapp.bean.OrderBean;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.home.utils.DateUtils;
import com.prisalin.chqapp.utils.WatermarkUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 管控单号统计详情页
 */
public class OrderCtrlDetailActivity extends BaseActivity implements View.OnClickListener {

    TextView tvType;
    LinearLayout llType;
    TextView tvDate;
    LinearLayout llDate;
    RadioGroup radioGroup;
    ViewPager viewPager;
    LinearLayout llContent1;
    LinearLayout llContent2;
    TextView tvCompany;
    TextView tvTotal;
    /**
     * Header cells of the list table. init relabels tv2 and tv4, and the ll5 cell around tv5
     * toggles the sort direction.
     */
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    ImageView iv5;
    LinearLayout ll5;
    RecyclerView rv;
    ImageView ivPre;
    LinearLayout llPre;
    EditText tvPage;
    ImageView ivNext;
    LinearLayout llNext;
    LinearLayout llContainer;
    FrameLayout mFrameLayout;
    /**
     * 1-based page number sent as startPage. refreshData resets it to 1, prev/next move it by one,
     * and the keypad sets it directly, clamped to totalPage.
     */
    private int current_page = 1;//当前页
    /**
     * Flipped only by the ll_5 header, which also swaps its arrow icon and reloads from page 1.
     */
    private int orderFlag = 1;//0：升序，1：降序
    private PopupWindow typeSelectPopup;
    /**
     * Public so a caller can set it before init runs. init overwrites companyNo and companyName
     * with the current user's values when either one is empty.
     */
    public String companyNo;
    public String companyName;
    public boolean hasBranch;
    public String userId;
    public String name;
    /**
     * Overwritten in init from the current user on every start, so a caller-supplied value is not
     * kept.
     */
    public String isManager;//为2时显示网点
    /**
     * Held as yyyy/MM/dd to match sdf. formatDate turns them into dashed form only when the
     * request is built.
     */
    public String startDate;
    public String endDate;
    /**
     * One of the codes in bms. The default "0" pairs with the first label in mcs.
     */
    public String src = "0";
    /**
     * Only used at start to fill tvType. Later picks in the platform popup write tvType and src
     * directly and leave this field unchanged.
     */
    public String orderType = "全量";
    /**
     * Read only by initActionBar when title is empty, so it must be set in that case.
     */
    public Site item;
    private String totalData;
    /**
     * totalNu and totalPage come from the last successful response. A totalPage of 0 makes every
     * pager control return early, and refreshCountView reads both.
     */
    private int totalNu;
    private int totalPage;
    String orderField;
    /**
     * Sent as totType and used by the title to choose between its two labels. init puts back 2 if
     * a caller set it to null.
     */
    public Integer totType=2;
    public String dtlType;
    public String title;
    /**
     * Built in init by pairing mcs and bms index by index, and shown as rows in the platform
     * popup.
     */
    private final List<Site> srcs = new ArrayList<>();

    /**
     * mcs holds display labels and bms holds the matching request codes at the same index. The two
     * lists must stay the same length and order, because init reads bms.get(i) for every i in mcs.
     */
    private final List<String>mcs=Arrays.asList("全量","淘系","拼多多","京东","唯品会","其他平台");
    private final List<String>bms=Arrays.asList("0","taobao","pdd","jingdong","weipinhui","5");
    public List<Integer> colors = Arrays.asList(-8158977, -11764738, -15292929, -16080);

    /**
     * The main list adapter. It is created in init and refilled, or cleared, by the getWaybill
     * callback and emptyData.
     */
    private BaseQuickAdapter adapter;
    /**
     * Full-screen page-number keypad built once by initKeyBoard. The tv_page click reuses it
     * rather than building a new one.
     */
    private PopupWindow keyBoardPopup;
    /**
     * tvPage1 and the pager buttons below live in the keypad popup and mirror tvPage, llPre and
     * llNext on the screen. refreshCountView touches llPre1 and llNext1, so initKeyBoard must run
     * before it.
     */
    EditText tvPage1;
    ImageView ivPre1;
    ImageView ivNext1;
    LinearLayout llPre1;
    LinearLayout llNext1;
    /**
     * Digits typed on the keypad. It is cleared each time the keypad opens, and the keypad's
     * prev/next buttons reset it to the new page number so later keys append to that.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Page size sent as rows and used to number rows across pages. getKeys also loops up to it,
     * which yields exactly 12 keypad keys.
     */
    private static final int ROWS = 12;

    private TimePickerBuilder timePickerBuilder;
    private TimePickerView pvTime;
    /**
     * Snapshot of startDate and endDate taken when the picker opens. The wheel listener writes the
     * live fields while scrolling, so cancelling restores from here.
     */
    private String openStartDate, openEndDate;
    private RadioButton rb1;
    private RadioButton rb2;
    /**
     * Shared calendar that each user resets to now with setTime(new Date()) before reading or
     * changing it. The month preset moves it to day 1, so no reader can trust its earlier state.
     */
    private Calendar cal;
    private SimpleDateFormat sdf;
    /**
     * Even values mean the wheels edit the start date and odd values mean they edit the end date.
     * The radio handlers keep the period family, today, week or month, and only switch between
     * start and end.
     */
    private int dateType = 1;//0/1今日开始/结束,2/3本周开始/结束,4/5本月开始/结束

    @Override
    protected void init() {
        // The layout must be set before any findViewById call below.
        super.init();
        setContentView(R.layout.home_activity_branch_order_ctrl);
        tvType = (TextView) findViewById(R.id.tv_type);
        llType = (LinearLayout) findViewById(R.id.ll_type);
        tvDate = (TextView) findViewById(R.id.tv_date);
        llDate = (LinearLayout) findViewById(R.id.ll_date);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        llContent1 = (LinearLayout) findViewById(R.id.ll_content1);
        llContent2 = (LinearLayout) findViewById(R.id.ll_content2);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        iv5 = (ImageView) findViewById(R.id.iv5);
        ll5 = (LinearLayout) findViewById(R.id.ll_5);
        rv = (RecyclerView) findViewById(R.id.rv);
        ivPre = (ImageView) findViewById(R.id.iv_pre);
        llPre = (LinearLayout) findViewById(R.id.ll_pre);
        tvPage = (EditText) findViewById(R.id.tv_page);
        ivNext = (ImageView) findViewById(R.id.iv_next);
        llNext = (LinearLayout) findViewById(R.id.ll_next);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        mFrameLayout = (FrameLayout) findViewById(R.id.mFrameLayout);
        llType.setOnClickListener(this);
        llDate.setOnClickListener(this);
        ll5.setOnClickListener(this);
        llPre.setOnClickListener(this);
        llNext.setOnClickListener(this);
        tvPage.setOnClickListener(this);
        // Caller-supplied company fields win only when both are present. Otherwise both come from
        // the current user, so the two stay a matching pair.
        if(StringUtils.isEmpty(companyNo)||StringUtils.isEmpty(companyName)) {
            companyNo = SPController.getInstance().getCurrentUser().getCpCode();
            companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        }
        userId= SPController.getInstance().getCurrentUser().getEmpCode();
        name= SPController.getInstance().getCurrentUser().getRealName();
        isManager= SPController.getInstance().getCurrentUser().getLb();

        sdf = new SimpleDateFormat("yyyy/MM/dd");
        cal = Calendar.getInstance();
        KLog.i("zjjj","startDate="+startDate+",endDate="+endDate);
        // If either bound is missing, both default to today, giving a one-day range, rather than
        // keeping the single supplied value.
        if(StringUtils.isEmpty(startDate)||StringUtils.isEmpty(endDate)) {
            endDate = sdf.format(cal.getTime());
            startDate = sdf.format(cal.getTime());
        }

        if(totType==null){
            totType=2;
        }
        // Rebuilds srcs from the parallel lists. Example: index 2 makes a Site whose mc is
        // mcs.get(2) and whose bm is bms.get(2).
        for (int i=0;i<mcs.size();i++) {
            Site site = new Site();
            site.setBm(bms.get(i));
            site.setMc(mcs.get(i));
            srcs.add(site);
        }
        // The watermark text is the user's name followed by the employee code. If no bitmap comes
        // back, the container falls back to a plain white background.
        BitmapDrawable mBitmap = WatermarkUtils.drawTextToBitmap(name+userId, UIUtils.getColor(R.color.common_gray_9), this);
        if (mBitmap == null) {
            llContainer.setBackgroundColor(UIUtils.getColor(R.color.common_white));
        } else {
            llContainer.setBackground(mBitmap);
        }

        tvDate.setText(startDate+" - "+endDate);
        // An empty src from the caller falls back to "0", the code of the first platform label.
        if(StringUtils.isEmpty(src)){
            src="0";
        }
        if(StringUtils.isEmpty(orderType)) {
            orderType = "全量";
        }
        tvType.setText(orderType);

        initProgressDialog(true);
        // The keypad must exist before getWaybill's response reaches refreshCountView, because
        // that method sets alpha on the keypad's llPre1 and llNext1.
        initKeyBoard(getKeys());

        // Only the second content block is used here. The first is hidden.
        llContent1.setVisibility(View.GONE);
        llContent2.setVisibility(View.VISIBLE);
        // The company label with its code appears only when the user's lb value is "2".
        if("2".equals(isManager)){
            tvCompany.setVisibility(View.VISIBLE);
            tvCompany.setText(companyName+"("+companyNo+")");
        }else{
            tvCompany.setVisibility(View.GONE);
        }

        // The total line is hidden, and the headers are relabelled for waybill number and ship
        // time.
        tvTotal.setVisibility(View.GONE);
        tv2.setText("单号");
        tv4.setText("发货时间");
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);

        getWaybill();

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.home_layout_order_control_item) {

            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                // Rows at even positions get the translucent grey tint and odd rows stay
                // transparent, giving alternating stripes.
                if (helper.getLayoutPosition() % 2 == 0) {
                    //设置背景色
                    helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                }
                helper.setText(R.id.tv1, item.getIndex()+"");
                helper.setText(R.id.tv2, item.getShip_id());
                helper.setTextColor(R.id.tv2,UIUtils.getColor(R.color.home_newLineColor));
                helper.setText(R.id.tv4, item.getSendTime());
                ((TextView) helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView) helper.getView(R.id.tv2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView) helper.getView(R.id.tv3)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView) helper.getView(R.id.tv4)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView) helper.getView(R.id.tv5)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                ((TextView) helper.getView(R.id.tv1)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) helper.getView(R.id.tv2)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) helper.getView(R.id.tv3)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) helper.getView(R.id.tv4)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) helper.getView(R.id.tv5)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order query screen by route, passing this row's ship id as code.
                OrderBean item=  (OrderBean) adapter.getData().get(position);
                ARouter.getInstance().build( "/express/OrderQueryActivity" ).withString("code", item.getShip_id()).navigation();
            }
        });
        // Binding attaches the adapter to rv. setEmptyView in the callback needs that binding.
        adapter.bindToRecyclerView(rv);
    }

    /**
     * Builds the shipDetails request from the current filter fields and sends it. Callers must
     * update current_page, src, the dates or orderFlag first, because the values are read here at
     * call time.
     */
    private void getWaybill() {
        showProgressDialog();

        JSONObject object = new JSONObject();
        object.put("action", "bigboss.order.shipDetails");
        object.put("version", "V1.0");
        object.put("isEncrypt", false);

        JSONObject object1 = new JSONObject();
        // The stored slash dates are sent in dashed form. An empty date is sent as an empty
        // string.
        object1.put("startTime", formatDate(startDate));
        object1.put("endTime", formatDate(endDate));
        object1.put("src", src);
        object1.put("totType", totType);
        object1.put("brchId", companyNo);
        object1.put("dtlType", dtlType);
        object1.put("startPage", current_page);
        object1.put("rows",ROWS);
        object1.put("orderFlag", orderFlag);
        object.put("data", object1);

        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override
            public void onResponse(String data) {
                dismissProgressDialog();
                // The empty view is set on every response. It only shows when the list ends up
                // empty.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject object = JSON.parseObject(data);
                    int errorCode = object.getIntValue("errorCode");
                    if (0 == errorCode) {
                        String data0 = object.getString("data");
                        if (!StringUtils.isEmpty(data0)) {
                            JSONObject object1 = JSON.parseObject(data0);

                            List<OrderBean> mSites = JSONArray.parseArray(object1.getString("list"), OrderBean.class);
                            // Integer.valueOf throws if totalNu is missing or not numeric. The
                            // catch below then clears the list through emptyData.
                            totalNu = Integer.valueOf(object1.getString("totalNu"));
                            totalPage = object1.getIntValue("totalPage");
                            totalData = object1.getString("totalData");

                            // Rows are numbered across pages. Example: on page 3 with ROWS 12, the
                            // first item gets (3-1)*12+1 = 25 and the last gets 36.
                            for (int i = 0; i < mSites.size(); i++) {
                                mSites.get(i).setIndex((current_page - 1) * ROWS + (i + 1));
                            }

                            // The old rows are cleared before new ones are set, so a page replaces
                            // the list rather than adding to it.
                            adapter.getData().clear();
                            adapter.setNewData(mSites);
                            refreshCountView();
                        } else {
                            // A success code with no data, a non-zero errorCode and a parse error
                            // all end in emptyData. totalNu and totalPage keep their earlier
                            // values in those cases.
                            emptyData();
                        }
                    } else {
                        emptyData();
                    }
                }catch (Exception e){
                    KLog.i("zjj","错误信息："+e.getMessage());
                    emptyData();
                }
            }

            @Override
            public void onFailure(String error){
                // On a transport failure the current rows stay on screen. Only the progress dialog
                // is closed.
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    /**
     * Used by every filter change: the platform, the dates and the sort order. Any of these
     * restarts from page 1 and clears the page box first.
     */
    private void refreshData(){
        tvPage.setText("");
        current_page = 1;
        getWaybill();
    }

    /**
     * Clears the list and dims the two on-screen pager buttons. The keypad's buttons are not
     * touched here.
     */
    private void emptyData(){
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        llPre.setAlpha(0.5f);
        llNext.setAlpha(0.5f);
    }

    //时间选择器
    private void initDatePicker() {
        // The picker always opens in today mode, editing the end date, which matches defaultDate
        // being built from endDate.
        dateType=1;//今日
        openStartDate = startDate;
        openEndDate = endDate;

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        long startTime = 0;
        long todayTime = 0;//当前时间
        long defaultTime = 0;
        try {
            cal.setTime(new Date());
            todayTime = cal.getTimeInMillis();

            //可选范围为最近90天
            long time = 3;
            // Since time is a long, the product stays in long arithmetic: 3*30*24*3600*1000 =
            // 7,776,000,000 ms, or 90 days back from now.
            startTime = todayTime - time * 30 * 24 * 3600 * 1000;

            // If endDate fails to parse, defaultTime stays 0 and the wheels open at the epoch,
            // clamped by the range.
            defaultTime = sdf.parse(endDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        endCalendar.setTimeInMillis(todayTime);
        startCalendar.setTimeInMillis(startTime);


        Calendar defaultDate = Calendar.getInstance();
        defaultDate.setTimeInMillis(defaultTime);

        timePickerBuilder = new TimePickerBuilder(OrderCtrlDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The confirmed date goes to whichever bound dateType is editing, and its radio
                // label is updated to match.
                if (dateType == 0 || dateType == 2 || dateType == 4) {
                    startDate = sdf.format(date);
                    rb1.setText(startDate);
                } else {
                    endDate = sdf.format(date);
                    rb2.setText(endDate);
                }

                //开始时间晚于结束时间时互换
                Date d1 = null;
                try {
                    d1 = sdf.parse(startDate);
                    Date d2 = sdf.parse(endDate);
                    // If the edited bound crosses the other one, the bounds swap, so startDate is
                    // never after endDate when the request is sent.
                    if (d2.before(d1)) {
                        String temp = endDate;
                        endDate = startDate;
                        startDate = temp;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                ((TextView)  v).setText(startDate+" - "+endDate);
                // Here v is the view passed to pvTime.show, which is tvDate, so the range label is
                // updated before the list reloads from page 1.
                refreshData();
            }
        })
                .setLayoutRes(R.layout.home_pickerview_custom_time1, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        RadioGroup dateGroup = (RadioGroup) v.findViewById(R.id.dateGroup);
                        RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
                        rb1 = (RadioButton) v.findViewById(R.id.rb1);
                        rb2 = (RadioButton) v.findViewById(R.id.rb2);
                        rb1.setText(startDate);
                        rb2.setText(endDate);

                        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // The week preset sets the range from this week's Monday to today,
                                // and moves the wheels to edit the start date inside that window.
                                if(checkedId==R.id.rb_week){
                                    dateType=2;

                                    cal.setTime(new Date());
                                    endDate = sdf.format(cal.getTime());
                                    startDate = DateUtils.getMondayOfThisWeek(sdf);
                                    rb1.setChecked(true);
                                    rb2.setChecked(false);
                                    rb1.setText(startDate);
                                    rb2.setText(endDate);

                                    long startTime = 0;
                                    long endTime = 0;
                                    try {
                                        startTime = sdf.parse(startDate).getTime();
                                        endTime = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // startCalendar and endCalendar are shared with the builder's
                                    // original range. Narrowing them here, and calling
                                    // setRangDate, limits further scrolling to the preset window.
                                    startCalendar.setTimeInMillis(startTime);
                                    endCalendar.setTimeInMillis(endTime);
                                    pvTime.setDate(startCalendar);

                                    timePickerBuilder.setRangDate(startCalendar, endCalendar);
                                }else if(checkedId==R.id.rb_month){
                                    // The month preset runs from day 1 of the current month to
                                    // today. cal is moved to day 1, which is why every user resets
                                    // it first.
                                    dateType=4;

                                    cal.setTime(new Date());
                                    endDate = sdf.format(cal.getTime());
                                    cal.set(Calendar.DAY_OF_MONTH,1);
                                    startDate = sdf.format(cal.getTime());

                                    rb1.setChecked(true);
                                    rb2.setChecked(false);
                                    rb1.setText(startDate);
                                    rb2.setText(endDate);

                                    long startTime = 0;
                                    long endTime = 0;
                                    try {
                                        startTime = sdf.parse(startDate).getTime();
                                        endTime = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    startCalendar.setTimeInMillis(startTime);
                                    endCalendar.setTimeInMillis(endTime);
                                    pvTime.setDate(startCalendar);

                                    timePickerBuilder.setRangDate(startCalendar, endCalendar);
                                }
                            }
                        });
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Switching to the start button keeps the period family and
                                // selects its even value. Example: dateType 3 (week end) becomes 2
                                // (week start).
                                if (rb1.isChecked()) {//开始时间
                                    if (dateType == 0 || dateType == 1) {
                                        dateType = 0;//当前
                                    } else if (dateType == 2 || dateType == 3) {
                                        dateType = 2;//周
                                    } else if (dateType == 4 || dateType == 5) {
                                        dateType = 4;//月
                                    }

                                    long startTime = 0;
                                    long todayTime = 0;
                                    try {
                                        startTime = sdf.parse(startDate).getTime();
                                        todayTime = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    KLog.i("zjj","startDate="+startDate);
                                    KLog.i("zjj","endDate="+endDate);
                                    // In both branches the range becomes the current start to end.
                                    // The wheels jump to the bound being edited: startCalendar
                                    // here and endCalendar in the branch below.
                                    startCalendar.setTimeInMillis(startTime);
                                    endCalendar.setTimeInMillis(todayTime);
                                    pvTime.setDate(startCalendar);

                                    timePickerBuilder.setRangDate(startCalendar, endCalendar);
                                } else if (rb2.isChecked()) {
                                    // Switching to the end button moves to the odd value of the
                                    // same family. Example: dateType 4 (month start) becomes 5
                                    // (month end).
                                    if (dateType == 0 || dateType == 1) {
                                        dateType = 1;//当前
                                    } else if (dateType == 2 || dateType == 3) {
                                        dateType = 3;//周
                                    } else if (dateType == 4 || dateType == 5) {
                                        dateType = 5;//月
                                    }

                                    long startTime = 0;
                                    long todayTime = 0;
                                    try {
                                        startTime = sdf.parse(startDate).getTime();
                                        todayTime = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    KLog.i("zjj","startDate="+startDate);
                                    KLog.i("zjj","endDate="+endDate);
                                    startCalendar.setTimeInMillis(startTime);
                                    endCalendar.setTimeInMillis(todayTime);
                                    pvTime.setDate(endCalendar);

                                    timePickerBuilder.setRangDate(startCalendar, endCalendar);
                                }
                            }
                        });

                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_query);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, OrderCtrlDetailActivity.class);
                                // returnData delivers the wheel date to onTimeSelect, which swaps
                                // the bounds if needed and reloads. The picker is then closed.
                                pvTime.returnData();
                                pvTime.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        // The wheel-change listener has already written startDate and endDate
                        // while scrolling. Dismissing here restores the values from when the
                        // picker opened and does not reload the list.
                        View ivCancel = v.findViewById(R.id.pop_mask);
                        // Shares pop_mask with the keypad layout's id, but this lookup is inside
                        // the picker's own layout.
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, OrderCtrlDetailActivity.class);
                                startDate = openStartDate;
                                endDate = openEndDate;
                                pvTime.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(defaultDate)
                .setRangDate(startCalendar, endCalendar)
                .setDecorView(mFrameLayout)
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false)//点击屏幕，是否消失
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Writes the live field while the wheels scroll, before any confirm. The
                        // cancel paths therefore restore from the open snapshot.
                        if (dateType == 0 || dateType == 2 || dateType == 4) {
                            startDate = sdf.format(date);
                            rb1.setText(startDate);
                        } else {
                            endDate = sdf.format(date);
                            rb2.setText(endDate);
                        }
                    }
                })
        ;

        // A new picker is built on every open, so the range and default always reflect the current
        // startDate and endDate.
        pvTime = timePickerBuilder.build();
        pvTime.setKeyBackCancelable(false);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, OrderCtrlDetailActivity.class);
        // The popup is rebuilt on each tap and only shown if it is not already visible.
        if (v.getId() == R.id.ll_type) {
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(llType, 0, 10);
            }
        } else if (v.getId() == R.id.ll_date) {
            // Closing the open picker here restores the dates held when it opened.
            if (pvTime!=null&&pvTime.isShowing()) {
                startDate = openStartDate;
                endDate = openEndDate;
                pvTime.dismiss();
            }else{
                // Takes the snapshot and builds the picker, then anchors it to tvDate.
                // onTimeSelect later casts that view to TextView.
                initDatePicker();
                pvTime.show(tvDate, false);
            }
        } else if (v.getId() == R.id.ll_5) {
            // Toggles between descending (1) and ascending (0), swaps the arrow and reloads from
            // page 1.
            if(orderFlag==1){
                orderFlag=0;
                iv5.setImageResource(R.mipmap.common_sort_up);
            }else{
                orderFlag=1;
                iv5.setImageResource(R.mipmap.common_sort_down);
            }
            refreshData();
        } else if (v.getId() == R.id.ll_pre) {
            // There is nothing to step back to when no pages are known or the list is already on
            // the first page. The end hook is called before returning so every enter call is
            // matched.
            if(totalPage==0||current_page == 1){
                MethodInfo.onClickEventEnd();
                return;
            }
            current_page--;
            tvPage.setText(""+current_page);
            getWaybill();
        } else if (v.getId() == R.id.tv_page) {
            if(totalPage==0){
                MethodInfo.onClickEventEnd();
                return;
            }
            // Re-syncs the page box and the pager dimming before the keypad opens over the whole
            // container.
            refreshCountView();
            if (keyBoardPopup != null && !keyBoardPopup.isShowing()) {
                keyBoardPopup.setAnimationStyle(R.style.home_pop_anim_style);
                keyBoardPopup.showAtLocation(llContainer, Gravity.CENTER, 0, 0);
            }

            //清空输入框数据及显示当前页码信息
            sb.delete(0, sb.length());
            tvPage1.setText("");
            tvPage1.setHint(current_page+"");
        } else if (v.getId() == R.id.ll_next) {
            // Stops at the last known page, or when no page count has been received.
            if(totalPage==0||current_page == totalPage){
                MethodInfo.onClickEventEnd();
                return;
            }
            current_page++;
            tvPage.setText("" +current_page);
            getWaybill();
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Builds a one-column list of the srcs labels. The popup height is one 32dp row per entry, so
     * with six entries it is 192dp.
     */
    private void initSelectPopup() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        BaseQuickAdapter<Site, BaseViewHolder> adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_popup_order_type_item, srcs) {

            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                helper.setText(R.id.tv, item.getMc());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the chosen code for the request, shows its label, closes the popup and
                // reloads from page 1.
                src=srcs.get(position).getBm();
                tvType.setText(srcs.get(position).getMc());
                typeSelectPopup.dismiss();

                refreshData();
            }
        });
        recyclerView.setAdapter(adapter);
        typeSelectPopup = new PopupWindow(recyclerView, UIUtils.dip2px(100), UIUtils.dip2px(32) * srcs.size(), true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_white1);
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
     * Inflates the keypad layout into a full-screen transparent popup and wires its keys and
     * buttons to current_page and sb. It must run before refreshCountView, which touches llPre1
     * and llNext1.
     */
    private void initKeyBoard(List<String> keys) {
        View inflate = UIUtils.inflate(this, R.layout.home_layout_number_keyboard1);
        keyBoardPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        keyBoardPopup.setOutsideTouchable(true);
        keyBoardPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));

        keyBoardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                keyBoardPopup.dismiss();
            }
        });

        tvPage1 = (EditText) inflate.findViewById(R.id.tv_page1);
        ivPre1 = (ImageView) inflate.findViewById(R.id.iv_pre1);
        ivNext1 = (ImageView) inflate.findViewById(R.id.iv_next1);
        llPre1 = (LinearLayout) inflate.findViewById(R.id.ll_pre1);
        llNext1 = (LinearLayout) inflate.findViewById(R.id.ll_next1);

        // Keeps the system keyboard from appearing for tvPage1, so input comes only from the grid.
        KeyBoardUtils.disableShowSoftInput(tvPage1);

        if(current_page!=1) {
            tvPage1.setText(String.valueOf(current_page));
            tvPage1.setSelection(String.valueOf(current_page).length());
        }

        refreshCountView();

        View mask = inflate.findViewById(R.id.pop_mask);
        LinearLayout llDrop = (LinearLayout) inflate.findViewById(R.id.ll_drop);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_keyboard);
        // Three columns hold the 12 keys from getKeys: positions 0 to 8 are the digits 1 to 9, 9
        // is clear, 10 is 0 and 11 is confirm.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_layout_number_keyboard_item, keys) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
            }
        };
        //点击键盘事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Once the buffer has 5 characters, every key except clear and confirm is ignored.
                // Entry therefore stops at 5 digits, which Integer.parseInt handles without
                // overflow.
                if(position!=9&&position!=11) {
                    if (sb.toString().length() > 4) {
                        return;
                    }
                }
                String item = (String) adapter.getItem(position);
                if (position < 9) {
                    sb.append(item);
                    tvPage1.setText(sb.toString());
                    tvPage1.setSelection(sb.toString().length());
                } else if (position == 9) {
                    String s = sb.toString();
                    if (s.length() > 0) {
                        sb.deleteCharAt(s.length() - 1);
                    }
                    tvPage1.setText(sb.toString());
                    tvPage1.setSelection(sb.toString().length());
                } else if (position == 10) {
                    // Zero is refused as the first digit, so the buffer never has a leading zero.
                    if (sb.toString().length() == 0) {
                        return;
                    }
                    sb.append(item);
                    tvPage1.setText(sb.toString());
                    tvPage1.setSelection(sb.toString().length());
                } else if (position == 11) {
                    String s = sb.toString();
                    try {
                        // An empty buffer confirms as page 1. A typed number above totalPage is
                        // clamped to it. Example: typing 40 with totalPage 7 loads page 7.
                        if (StringUtils.isEmpty(s)) {
                            current_page = 1;
                        } else {
                            current_page = Integer.parseInt(s);
                            if(current_page>totalPage){
                                current_page=totalPage;
                            }
                        }

                        tvPage.setText(""+current_page);
                        tvPage1.setText("");
                        keyBoardPopup.dismiss();
                        getWaybill();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("您输入的有误");
                        KLog.i("zjj", "e=" + e.getMessage());
                        return;
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        //上一页事件
        llPre1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, OrderCtrlDetailActivity.class);
                if (totalPage == 0 || current_page == 1) {
                    MethodInfo.onClickEventEnd();
                    return;
                }
                current_page--;
                sb.delete(0, sb.length());
                sb.append(current_page);
                tvPage.setText(String.valueOf(current_page));
                tvPage1.setText(String.valueOf(current_page));

                getWaybill();
                MethodInfo.onClickEventEnd();
            }
        });
        //下一页事件
        llNext1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, OrderCtrlDetailActivity.class);
                if (totalPage == 0|| current_page == totalPage) {
                    MethodInfo.onClickEventEnd();
                    return;
                }
                current_page++;
                sb.delete(0, sb.length());
                sb.append(current_page);
                tvPage.setText(String.valueOf(current_page));
                tvPage1.setText(String.valueOf(current_page));

                getWaybill();
                MethodInfo.onClickEventEnd();
            }
        });

        // Tapping outside the keys closes the keypad without changing the page. It clears the
        // typed text and re-syncs the pager state.
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, OrderCtrlDetailActivity.class);
                keyBoardPopup.dismiss();
                tvPage1.setText("");
                refreshCountView();
                MethodInfo.onClickEventEnd();
            }
        });
        llDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, OrderCtrlDetailActivity.class);
                keyBoardPopup.dismiss();
                tvPage1.setText("");
                refreshCountView();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    //刷新分页、页码按钮点击事件
    private void refreshCountView() {
        // With no results, all four buttons are dimmed and the page box is left as it is.
        if(totalNu==0) {
            //设置上一页按钮反灰
            llPre.setAlpha(0.5f);
            //设置下一页按钮反灰
            llNext.setAlpha(0.5f);

            //设置上一页按钮反灰
            llPre1.setAlpha(0.5f);
            //设置下一页按钮反灰
            llNext1.setAlpha(0.5f);
        }else{
            // The page box is rewritten only when there are results.
            tvPage.setText(""+current_page);

            // A single page dims both directions. On the first of several pages only prev is
            // dimmed, on the last only next is dimmed, and any middle page enables both.
            if(totalPage==1){
                //设置上一页按钮反灰
                llPre.setAlpha(0.5f);
                //设置下一页按钮反灰
                llNext.setAlpha(0.5f);
                //设置上一页按钮反灰
                llPre1.setAlpha(0.5f);
                //设置下一页按钮反灰
                llNext1.setAlpha(0.5f);
            }else if(current_page == 1 && current_page < totalPage){
                //设置上一页按钮反灰
                llPre.setAlpha(0.5f);
                //设置上一页按钮反灰
                llPre1.setAlpha(0.5f);
                //设置下一页按钮正常
                llNext.setAlpha(1);
                //设置下一页按钮正常
                llNext1.setAlpha(1);
            }else {
                if(current_page == totalPage){
                    //设置上一页按钮正常
                    llPre.setAlpha(1);
                    llPre1.setAlpha(1);
                    //设置下一页按钮反灰
                    llNext.setAlpha(0.5f);
                    llNext1.setAlpha(0.5f);
                }else{
                    //设置上一页按钮正常
                    llPre.setAlpha(1);
                    llPre1.setAlpha(1);
                    //设置下一页按钮正常
                    llNext.setAlpha(1);
                    llNext1.setAlpha(1);
                }
            }

            KLog.i("zjj","current_page="+current_page);
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // Without a caller-supplied title, the title is the item's bm code with a direction label
        // chosen by totType: 2 gives the first label and any other value gives the second.
        if(StringUtils.isEmpty(title)) {
            setTopTitleAndLeft(item.getBm()+"("+(totType==2?"到达":"发出")+")");
        }else{
            setTopTitleAndLeft(title);
        }
    }

    /**
     * Turns a slash date into a dashed one, reordering nothing. An empty input returns an empty
     * string. The input must contain at least two slashes, or the split index throws.
     */
    public String formatDate(String date) {
        if (!StringUtils.isEmpty(date)) {
            String[] split = date.split("/");
            date = split[0] + "-" + split[1] + "-" + split[2];
        } else {
            date = "";
        }
        return date;
    }

    /**
     * Builds the 12 keypad labels in grid order: 1 to 9, clear, 0, confirm. The keypad handler
     * depends on these exact positions.
     */
    public static List<String> getKeys() {
        List<String> keys = new ArrayList<>();
        for (int i = 1; i <= ROWS; i++) {
            if (i <= 9) {
                keys.add(i + "");
            } else if (i == 10) {
                keys.add("清除");
            } else if (i == 11) {
                keys.add("0");
            } else if (i == 12) {
                keys.add("确定");
            }
        }
        return keys;
    }
}
