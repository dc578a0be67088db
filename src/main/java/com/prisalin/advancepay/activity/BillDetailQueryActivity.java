/*
 * Lists an account's advance-payment transactions, fetched page by page from a backend action. A
 * filter panel sets the date range, business type and transaction type, and two header buttons
 * sort by time or by amount. init wires the views and the list adapter, puts today's date in both
 * date fields and issues the first request. Every later query, sort change or scroll to the bottom
 * goes through getPayment, which reads the shared filter, sort and paging fields. refreshData
 * restarts at page one and replaces the list, while onLoadMoreRequested moves to the next page and
 * appends. The action bar's right button opens and closes the filter panel, and while the panel is
 * open, list-item and sort taps are ignored.
 */
package com.prisalin.advancepay.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.advancepay.R;
import com.prisalin.advancepay.bean.Payment;
import com.prisalin.common.BaseActivity;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener and load-more listener, so onClick dispatches on view id and
 * the adapter calls onLoadMoreRequested when the list is scrolled to its end.
 */
public class BillDetailQueryActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    RadioButton tvSelect1;
    RadioButton tvSelect2;
    TextView tvDate;
    TextView tvTotal;
    RecyclerView rv;
    EditText etCustomer;
    EditText etBranch;
    EditText etStartDate;
    EditText etEndDate;
    TextView tvQuery;
    TextView tvReset;
    View popMask;
    LinearLayout llPop;
    FrameLayout mFrameLayout;
    private ListView mTypeLv;
    private PopupWindow typeSelectPopup;  //类型选择弹窗
    private BaseQuickAdapter adapter;
    /**
     * Sent as pageNum; a reply with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Today's date as yyyy-MM-dd, captured once in init and compared with the end date field when
     * the query header text is built.
     */
    private String nowDate;
    private String endDate1;
    private String startDate1;
    /**
     * Set at the end of init; load-more requests are ignored until then.
     */
    private boolean isPrepared;
    /**
     * Decides whether results are appended or replace the list, and whether a progress dialog is
     * shown and the page number is rolled back on failure.
     */
    private boolean isLoadMore;

    /**
     * Display order of the business-type dropdown; the code sent to the server is looked up by
     * name in btMap, not taken from the position.
     */
    private static final List<String> businessTypes = Arrays.asList("普通预付款", "代收预付款", "实业预付款", "东普预付款", "项计预付款");
    /**
     * Display order of the transaction-type dropdown; position i maps to code i + 1, both in dtMap
     * and in the docType picked from the dropdown.
     */
    private static final List<String> dealTypes = Arrays.asList("充值", "提款", "扣款", "退款", "冲销", "转账", "划账", "销账");
    private TimePickerView pvTime;
    private TextView tvDatePicker;
    /**
     * Read by initDatePicker and its layout callback, so it must be set before that method runs.
     */
    public int dateType;//开始时间或 结束时间 0开始时间 1结束时间
    private TextView tvDateTitle;
    private TimePickerBuilder timePickerBuilder;
    /**
     * 0 means no filter, and the field is then left out of the request; otherwise it is one of the
     * btMap keys.
     */
    int bizyType = 0;//业务类型
    /**
     * 0 means no filter and is left out of the request; otherwise it is a code from 1 to 8
     * matching dtMap.
     */
    int docType = 0;//交易类型
    /**
     * 1-based page number sent as currentPage. It is incremented before a load-more request and
     * decremented again if that request fails, so a retry asks for the same page.
     */
    private int current_page = 1;
    /**
     * Date-only format used for the date fields and the request dates; the next format adds the
     * time and is used for the header and the picker's earliest date.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String order = "doc_time";//为排序 ,默认日期
    /**
     * Sort direction, "asc" or "desc"; each tap on either sort button flips it, whichever column
     * was sorted before.
     */
    private String lift = "desc";//降序
    /**
     * Maps business-type codes to names; the codes are 1, 5, 6, 7 and 8, not consecutive, so they
     * cannot be derived from list positions.
     */
    private Map<Integer, String> btMap = new HashMap<>();
    /**
     * Maps transaction-type codes 1 to 8 to names; it is filled in init from dealTypes and used to
     * label the rows.
     */
    private Map<Integer, String> dtMap = new HashMap<>();

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.advancepay_activity_bill_detail_query);
        tvSelect1 = (RadioButton) findViewById(R.id.tv_select1);
        tvSelect2 = (RadioButton) findViewById(R.id.tv_select2);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        rv = (RecyclerView) findViewById(R.id.rv);
        etCustomer = (EditText) findViewById(R.id.et_customer);
        etBranch = (EditText) findViewById(R.id.et_branch);
        etStartDate = (EditText) findViewById(R.id.et_start_date);
        etEndDate = (EditText) findViewById(R.id.et_end_date);
        tvQuery = (TextView) findViewById(R.id.tv_query);
        tvReset = (TextView) findViewById(R.id.tv_reset);
        popMask = findViewById(R.id.pop_mask);
        llPop = (LinearLayout) findViewById(R.id.ll_pop);
        mFrameLayout = (FrameLayout) findViewById(R.id.mFrameLayout);
        tvSelect1.setOnClickListener(this);
        tvSelect2.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        tvTotal.setOnClickListener(this);
        etCustomer.setOnClickListener(this);
        etBranch.setOnClickListener(this);
        etStartDate.setOnClickListener(this);
        etEndDate.setOnClickListener(this);
        tvQuery.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        popMask.setOnClickListener(this);

        btMap.put(1, "普通预付款");
        btMap.put(5, "代收预付款");
        btMap.put(6, "东普预付款");
        btMap.put(7, "项计预付款");
        btMap.put(8, "实业预付款");

        // Code is index plus one, e.g. "扣款" at index 2 gets code 3.
        for (int i = 0; i < dealTypes.size(); i++) {
            dtMap.put(i + 1, dealTypes.get(i));
        }

        initProgressDialog(true);

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each row binds one Payment; rows alternate backgrounds by layout position, with even
        // positions white.
        adapter = new BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.advancepay_layout_recharge_item) {
            @Override
            protected void convert(BaseViewHolder helper, Payment item) {
                if (helper.getLayoutPosition() % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_payment, UIUtils.getColor(R.color.common_white));
                } else {
                    helper.setBackgroundColor(R.id.ll_payment, UIUtils.getColor(R.color.advancepay_main_bg));
                }
                helper.setText(R.id.tv_paymentDesc, item.getPaymentDesc());
                helper.setText(R.id.tv_paymentBizy, item.getPaymentBizy());
                int paymentType = item.getPaymentType();
                String paymentTypeData = "";
                // Label comes from dtMap; a paymentType outside 1 to 8 leaves the type text empty.
                for (Map.Entry<Integer, String> entry : dtMap.entrySet()) {
                    if (entry.getKey() == paymentType) {
                        paymentTypeData = entry.getValue();
                        break;
                    }
                }
                helper.setText(R.id.tv_paymentType, paymentTypeData);
                // Types 1 and 4 get a "-" prefix and all other types "+"; e.g. type 3 shows "+"
                // followed by the formatted value.
                if ( paymentType== 1 || paymentType == 4){
                    helper.setText(R.id.tv_paymentValue, "-" + StringUtils.formatNum(item.getPaymentValue()));
                } else {
                    helper.setText(R.id.tv_paymentValue, "+" + StringUtils.formatNum(item.getPaymentValue()));
                }
                helper.setText(R.id.tv_paymentTime, item.getPaymentTime());
            }
        };
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        // Load-more callbacks go to onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, rv);
        adapter.disableLoadMoreIfNotFullPage();//如果不够一页,不开启上拉加载
        // Item taps open the payment detail screen with the Payment passed as a serializable
        // extra, but not while the filter panel covers the list.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (llPop.getVisibility() == View.VISIBLE) {
                return;
            }
            Payment p = (Payment) adapter1.getItem(position);
            ARouter.getInstance().build("/advancepay/PaymentDetailActivity")
                    .withSerializable("payment", p)
                    .navigation();
        });
        // The header starts as today from midnight to the current moment, matching the default
        // request range of today to today.
        nowDate = sdf.format(new Date());
        tvDate.setText("查询时间：" + sdf.format(new Date()) + " 00:00:00 至 " + simpleDateFormat.format(new Date()));
        // isPrepared must be set before loading more is possible; initDate then fills both date
        // fields before getPayment reads them.
        isPrepared = true;
        initDate();
        getPayment();
    }

    /**
     * Builds the request envelope (action, version, data) and posts it. The data block takes
     * company code, date range, page, page size, sort column and direction from the fields, so
     * callers must set those fields first.
     */
    private void getPayment() {
        // During a load-more, the adapter's footer shows progress instead of a blocking dialog.
        if (!isLoadMore) {
            showProgressDialog();
        }
        JSONObject jo = new JSONObject();
        jo.put("action", "bigboss.newAdvance.getDetailMessage");
        jo.put("version", "V1.0");
        JSONObject data = new JSONObject();
        // Company number is taken from the stored current user.
        data.put("companyNo", SPController.getInstance().getCurrentUser().getCpCode());

        // Dates are sent as the yyyy-MM-dd strings in the fields; the fallback to today applies
        // only if a field reference is null.
        data.put("startdate", etStartDate == null ? sdf.format(new Date()) : etStartDate.getText().toString());
        data.put("enddate", etEndDate == null ? sdf.format(new Date()) : etEndDate.getText().toString());
        data.put("currentPage", current_page);
        data.put("pageNum", PAGE_SIZE);
        data.put("order", order);
        data.put("lift", lift);

        // Zero filters are omitted, so the request carries no type constraint.
        if (bizyType != 0) {
            data.put("bizyType", bizyType);//业务类型
        }
        if (docType != 0) {
            data.put("docType", docType);// 交易类型
        }
        jo.put("data", data);
        HttpManager.getInstance().postRequest(jo, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                // Because the empty view is set only here, no empty placeholder appears before the
                // first reply arrives.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject js = JSON.parseObject(response);
                    int result = js.getIntValue("code");
                    // Only code 200 is handled; any other code leaves the list and the total
                    // unchanged, with no message.
                    if (result == 200) {
                        String data = js.getString("data");
                        JSONObject joData = JSON.parseObject(data);
                        // The total is shown in red through an HTML font tag; an empty or missing
                        // sumbalance keeps the previous total text.
                        String sumbalance = joData.getString("sumbalance");
                        if (!StringUtils.isEmpty(sumbalance))
                            tvTotal.setText(Html.fromHtml("交易总金额(元)：" + "<font color=\"#FF6666\">" + StringUtils.formatNum(sumbalance) + "</font>"));
                        String industryPaymentDetail = joData.getString("industryPaymentDetail");
                        // Rows come from the industryPaymentDetail array inside data.
                        List<Payment> payments = JSONArray.parseArray(industryPaymentDetail, Payment.class);
                        if (payments != null) {

                            // Load-more appends; a fresh query replaces the list, dropping rows
                            // from an earlier sort or filter.
                            if (isLoadMore) {
                                adapter.addData(payments);
                            } else {
                                adapter.setNewData(payments);
                            }
                            //判断是否还有下一页(如果加载到最后一页)
                            if (payments.size() < PAGE_SIZE) {
                                // E.g. a page of 7 rows ends loading, while exactly 10 rows keep
                                // it open and the next scroll asks for the following page.
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are treated like a network failure: for load-more, the page
                    // number is rolled back and the footer shows a retry state.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                    if (isLoadMore) {
                        current_page--;
                        adapter.loadMoreFail();
                    }
                    showToast("加载失败");
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                // Same rollback as for parse errors: current_page goes back to the last page that
                // loaded, so the adapter's retry requests it again.
                dismissProgressDialog();
                if (isLoadMore) {
                    current_page--;
                    adapter.loadMoreFail();
                }
                showToast("加载失败");
            }
        });
    }

    /**
     * Title bar with a right-hand text button whose label, "查询" or "取消", also records whether the
     * filter panel is open.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);//设置顶部标题栏布局
        setTopTitleAndLeftAndRight("账单明细查询");
        setTopRightText("查询");
    }

    @Override
    public void onRightPressed() {
        super.onRightPressed();
        if (mTopRightText.getText().toString().equals("查询")) {
            mTopRightText.setText("取消");
            llPop.setVisibility(View.VISIBLE);
            initDate();
            resetData();
        } else {
            mTopRightText.setText("查询");
            llPop.setVisibility(View.GONE);
            if (pvTime != null) {
                pvTime.dismiss();
            }
        }
    }

    /**
     * Restores both dates to today and clears both type filters without running a query, so the
     * list keeps its current rows until 查询 is tapped.
     */
    public void resetData() {
        initDate();
        etCustomer.setText("");
        etBranch.setText("");
        bizyType = 0;
        docType = 0;
    }

    /**
     * Every confirmed query and sort change goes through here to start again at page one.
     */
    public void refreshData() {
        isLoadMore = false;
        current_page = 1;
        getPayment();
    }


    @Override
    public void onLoadMoreRequested() {
        if (isPrepared) {
            isLoadMore = true;
            current_page++;
            getPayment();
            KLog.i("zjj", "onLoadMoreRequested()");
        }
    }

    /**
     * Sets both start and end to today's date.
     */
    private void initDate() {
        //获取今天日期
        endDate1 = sdf.format(new Date());
        startDate1 = endDate1;
        etStartDate.setText(startDate1);
        etEndDate.setText(endDate1);
    }

    /**
     * Builds a new year-month-day picker each time a date field is tapped. The selectable range
     * runs from January 1 of two years before the current year up to now, and the wheels start on
     * the tapped field's date.
     */
    private void initDatePicker() {

        //可选范围：当前时间前2年至今
        Calendar currentCalendar = Calendar.getInstance();
        int year = currentCalendar.get(Calendar.YEAR); //获取年份
        Calendar endCalendar = Calendar.getInstance();
        long selDate = 0;
        long startDate = 0;
        long currentDate = 0;
        try {
            endCalendar.setTime(new Date());
            currentDate = endCalendar.getTimeInMillis();
            // year - 2 is computed before string concatenation, so the string begins with the
            // numeric year two back.
            Date date1 = simpleDateFormat.parse(year - 2 + "-01-01 00:00:01");
            startDate = date1.getTime();
            // dateType picks which field's current text seeds the picker.
            if (dateType == 0) {
                Date date2 = sdf.parse(etStartDate.getText().toString());
                selDate = date2.getTime();
            } else if (dateType == 1) {
                Date date3 = sdf.parse(etEndDate.getText().toString());
                selDate = date3.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //设置当前日期
        Calendar maxEndCalendar = Calendar.getInstance();
        maxEndCalendar.setTimeInMillis(currentDate);

        Calendar minStartCalendar = Calendar.getInstance();
        minStartCalendar.setTimeInMillis(startDate);

        Calendar selCalendar = Calendar.getInstance();
        selCalendar.setTimeInMillis(selDate);

        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view handed to show below, so the chosen date lands in whichever date
                // field opened the picker.
                EditText ed = (EditText) v;
                String dates = sdf.format(date);
                ed.setText(dates);
                pvTime.dismiss();
            }
        })
                .setLayoutRes(R.layout.advancepay_pickerview_custom_time2, (v) -> {
                    tvDateTitle = (TextView) v.findViewById(R.id.tv_title);
                    if (dateType == 0) {
                        tvDateTitle.setText("开始时间");
                    } else {
                        tvDateTitle.setText("截止时间");
                    }
                    tvDatePicker = (TextView) v.findViewById(R.id.tv_date);
                    tvDatePicker.setText(sdf.format(selCalendar.getTime()));
                    v.findViewById(R.id.tv_confirm).setOnClickListener(v2 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                        pvTime.setDate(selCalendar);
                        tvDatePicker.setText(sdf.format(selCalendar.getTime()));
                    });
                    v.findViewById(R.id.pop_mask).setOnClickListener(v1 -> {
                        pvTime.dismiss();
                    });
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selCalendar)
                .setRangDate(minStartCalendar, maxEndCalendar)
                .setDecorView(mFrameLayout)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        tvDatePicker.setText(sdf.format(date));
                    }
                });
        pvTime = timePickerBuilder.build();
        pvTime.setKeyBackCancelable(false);
        // Shown anchored to the field that matches dateType; this view comes back as v in
        // onTimeSelect.
        if (dateType == 0) {
            pvTime.show(etStartDate, true);
        } else if (dateType == 1) {
            pvTime.show(etEndDate, true);
        }

    }

    /**
     * Builds, but does not show, a dropdown ListView in a PopupWindow for the given list. isOrder
     * true edits the business filter and etCustomer; false edits the transaction filter and
     * etBranch. Each call replaces typeSelectPopup with a new popup.
     */
    private void initTypePopup(List<String> list, boolean isOrder) {
        //初始化类型选择弹窗
        mTypeLv = new ListView(BillDetailQueryActivity.this);
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.advancepay_popup_text_item, list);
        mTypeLv.setAdapter(adapter);
        //带箭头图片
        Drawable drawableRight2 = UIUtils.getDrawable(R.mipmap.advancepay_drop_down_arrow);
        drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String type = list.get(position);// 业务 或 交易
                if (isOrder) {
                    etCustomer.setText(type);// 业务
                    etCustomer.setCompoundDrawables(null, null, drawableRight2, null);

                    // The code is looked up by name, e.g. picking "东普预付款" at position 3 sets
                    // bizyType to 6, not 4.
                    for (Map.Entry<Integer, String> entry : btMap.entrySet()) {
                        if (entry.getValue().equals(type)) {
                            bizyType = entry.getKey();
                            break;
                        }
                    }
                } else {
                    etBranch.setText(type);// 交易
                    etBranch.setCompoundDrawables(null, null, drawableRight2, null);
                    // E.g. "扣款" at position 2 gives docType 3, matching dtMap.
                    docType = position + 1; // 交易
                }
                typeSelectPopup.dismiss();
            }
        });
        // Width follows etCustomer for both lists. Height is 44 dp per row plus 0.5 dp per
        // divider, e.g. 5 rows give 222 dp and 8 rows give 355.5 dp.
        typeSelectPopup = new PopupWindow(mTypeLv, etCustomer.getWidth(), UIUtils.dip2px(this, 44 * list.size() + (list.size() - 1) * 0.5f), true);
        //设置popupwindow背景
        Drawable drawable_bg = ContextCompat.getDrawable(BillDetailQueryActivity.this, R.drawable.advancepay_shape_item_text);
        typeSelectPopup.setBackgroundDrawable(drawable_bg);
        // Focusable and outside-touchable together let a tap outside close the popup, which runs
        // the dismiss listener below.
        typeSelectPopup.setFocusable(true);//获取焦点
        typeSelectPopup.setOutsideTouchable(true);//设置任意位置可取消
        typeSelectPopup.setOnDismissListener(() -> {
            typeSelectPopup.dismiss();
            //显示为正常图标即可
            if (isOrder) {
                etCustomer.setCompoundDrawables(null, null, drawableRight2, null);
            } else {
                etBranch.setCompoundDrawables(null, null, drawableRight2, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Up arrow for the field whose dropdown is being opened.
        Drawable drawableRight2 = UIUtils.getDrawable(R.mipmap.advancepay_fold_up_arrow);
        drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());
        if (v.getId() == R.id.et_customer) {//业务类型
            initTypePopup(businessTypes, true);
            // The popup was just created, so isShowing is false here and it drops down directly
            // under the field.
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                //给弹窗设置初始值、位置
                typeSelectPopup.showAsDropDown(etCustomer, 0, 0);
            }
            etCustomer.setCompoundDrawables(null, null, drawableRight2, null);
        } else if (v.getId() == R.id.et_branch) {//交易类型
            initTypePopup(dealTypes, false);
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                //给弹窗设置初始值、位置
                typeSelectPopup.showAsDropDown(etBranch, 0, 0);
            }
            etBranch.setCompoundDrawables(null, null, drawableRight2, null);
        } else if (v.getId() == R.id.et_start_date) {//开始时间
            dateType = 0;
            initDatePicker();
        } else if (v.getId() == R.id.et_end_date) {//结束时间
            dateType = 1;
            initDatePicker();
        } else if (v.getId() == R.id.tv_query) {// 查询
            // Both fields are parsed as midnight of their day, so the difference checked below is
            // a whole number of days.
            long startTime = 0;
            long endTime = 0;
            try {
                Date date = sdf.parse(etStartDate.getText().toString());
                startTime = date.getTime();
                Date date2 = sdf.parse(etEndDate.getText().toString());
                endTime = date2.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (startTime > endTime) {
                showToast("开始时间不能大于截止时间");
                return;
            }
            // Seven days is 604,800,000 ms; e.g. dates eight days apart give 691,200,000 and are
            // rejected, while dates exactly seven days apart pass and cover eight calendar days.
            if (endTime - startTime > 1000L * 60 * 60 * 24 * 7) {
                showToast("查询时间不能大于7天");
                return;
            }
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
            // When the end date is today (as of init), the header ends at the current time;
            // otherwise it ends at 23:59:59 of the end date.
            if (nowDate.equals(etEndDate.getText().toString())) {
                tvDate.setText("查询时间：" + etStartDate.getText().toString() + " 00:00:00 至 " + simpleDateFormat.format(new Date()));
            } else {
                tvDate.setText("查询时间：" + etStartDate.getText().toString() + " 00:00:00 至 " + etEndDate.getText().toString() + " 23:59:59");
            }
            refreshData();
        } else if (v.getId() == R.id.tv_reset) {//重置
            resetData();
        } else if (v.getId() == R.id.pop_mask) {
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
        } else if (v.getId() == R.id.tv_select1) {//时间排序
            // order switches to time, and lift flips from its current value, so after an ascending
            // amount sort the first tap here sorts time descending.
            if (llPop.getVisibility() == View.VISIBLE) return;
            order = "doc_time";
            if (lift.equals("asc")) {
                lift = "desc";
                Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow_down1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect1.setCompoundDrawables(null, null, drawable, null);
            } else {
                lift = "asc";
                Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect1.setCompoundDrawables(null, null, drawable, null);
            }
            // The other sort button gets the neutral arrow, because only one column is sorted at a
            // time.
            Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, drawable, null);
            refreshData();
        } else if (v.getId() == R.id.tv_select2) {//金额排序
            // Mirrors the time branch with the amount column; tapping again flips the direction.
            if (llPop.getVisibility() == View.VISIBLE) return;
            order = "amount";
            if (lift.equals("asc")) {
                lift = "desc";
                Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow_down1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, drawable, null);
            } else {
                lift = "asc";
                Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, drawable, null);
            }
            // Resets the time button to the neutral arrow.
            Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect1.setCompoundDrawables(null, null, drawable, null);
            refreshData();
        }
    }
}
