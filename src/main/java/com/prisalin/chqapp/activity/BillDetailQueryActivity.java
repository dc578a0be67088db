/*
 * Shows a paged, sortable list of payment records for the current user's company within a date
 * range, with a filter panel for dates, business type and deal type. init wires the views and
 * loads the first page; getPayment builds a request from the shared filter, paging and sort fields
 * and fills the adapter; onLoadMoreRequested and refreshData choose between appending the next
 * page and replacing the list. The top-right button and the mask open and close the panel, saving
 * and restoring the filter behind the visible list. Pickers and dropdowns write into the filter
 * fields, and tv_query validates the range before refreshing.
 */
package com.prisalin.chqapp.activity;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Payment;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillDetailQueryActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Labels offered in the business-type dropdown; their order differs from btMap's keys, so a
     * choice is mapped to its code by matching text, not by position.
     */
    private static final List<String> businessTypes = Arrays.asList("普通预付款", "代收预付款", "实业预付款", "东普预付款", "项计预付款", "智橙网预付款");

    /**
     * Labels offered in the deal-type dropdown and shown on each row; position i in this list is
     * code i + 1 in dtMap and in doctype.
     */
    private static final List<String> dealTypes = Arrays.asList("充值", "提款", "扣款", "退款", "冲销", "转账", "划账", "销账");

    /**
     * Rows requested per page; a response with fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Set from the launching intent's "showToast" extra by the generated injector; when true, init
     * shows a long reminder after starting the first load.
     */
    @Autowired
    boolean showToast;

    private BaseQuickAdapter adapter;
    private RecyclerView rv;
    /**
     * Set at the end of init; load-more requests before then are ignored.
     */
    private boolean isPrepared;
    /**
     * True while the pending request is for a following page: it suppresses the progress dialog,
     * makes the result append, and makes a failure step current_page back.
     */
    private boolean isLoadMore;

    private TimePickerView pvTime;
    private TimePickerBuilder timePickerBuilder;

    RadioButton tvSelect1;
    RadioButton tvSelect2;

    View popMask;
    LinearLayout llPop;
    FrameLayout mFrameLayout;

    TextView tvDate;
    TextView tvTotal;
    EditText etCustomer;
    EditText etBranch;
    EditText etStartDate;
    EditText etEndDate;

    TextView tvQuery;
    TextView tvReset;

    private ListView mTypeLv;

    private TextView tvDatePicker;
    private TextView tvDateTitle;
    private String startDate1;
    private String endDate1;
    private String nowDate;

    /**
     * Which date field the picker is editing: 0 the start date, 1 the end date.
     */
    public int dateType;

    /**
     * One-based page index sent with each request; refreshData resets it to 1, and load-more
     * raises it before requesting.
     */
    private int current_page = 1;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Sort column sent as "order": "doc_time" or "amount", set by the two sort buttons.
     */
    private String order = "doc_time";
    /**
     * Sort direction sent as "sort", "asc" or "desc"; one value is shared by both sort buttons, so
     * switching columns flips the current direction rather than starting fresh.
     */
    private String lift = "desc";
    /**
     * Taken from each response's "lastCount" and sent back on every request, including a fresh
     * first page.
     */
    private int lastCount;

    /**
     * Business-type code from btMap sent as "bizyType"; 0 means no filter and the key is left out
     * of the request.
     */
    int bizyType = 0;
    /**
     * Deal-type code (dealTypes position + 1) sent as "doctype"; 0 means no filter.
     */
    private int doctype;
    /**
     * The dates and types the shown list was queried with, kept while the filter panel is open and
     * put back when it is closed without a query.
     */
    private String queriedStartDate, queriedEndDate;
    private int queriedBizyType, queriedDoctype;

    /**
     * Business-type code to label; the codes are not consecutive.
     */
    private Map<Integer, String> btMap = new HashMap<>();
    /**
     * Deal-type code to label, filled in init so code 1 is "充值" through code 8 "销账".
     */
    private Map<Integer, String> dtMap = new HashMap<>();

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.advancepay_activity_bill_detail_query);

        tvSelect1 = findViewById(R.id.tv_select1);
        tvSelect2 = findViewById(R.id.tv_select2);

        tvDate = findViewById(R.id.tv_date);
        tvTotal = findViewById(R.id.tv_total);
        rv = findViewById(R.id.rv);

        etCustomer = findViewById(R.id.et_customer);
        etBranch = findViewById(R.id.et_branch);
        etStartDate = findViewById(R.id.et_start_date);
        etEndDate = findViewById(R.id.et_end_date);
        tvQuery = findViewById(R.id.tv_query);
        tvReset = findViewById(R.id.tv_reset);

        popMask = findViewById(R.id.pop_mask);
        llPop = findViewById(R.id.ll_pop);
        mFrameLayout = findViewById(R.id.mFrameLayout);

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
        btMap.put(9, "智橙网预付款");

        for (int i = 0; i < dealTypes.size(); i++) {
            dtMap.put(i + 1, dealTypes.get(i));
        }

        initProgressDialog(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.advancepay_layout_recharge_item) {
            @Override
            protected void convert(BaseViewHolder helper, Payment item) {
                // Rows alternate background by position: even positions white, odd positions the
                // main background colour.
                if (helper.getLayoutPosition() % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_payment, UIUtils.getColor(R.color.common_white));
                } else {
                    helper.setBackgroundColor(R.id.ll_payment, UIUtils.getColor(R.color.advancepay_main_bg));
                }
                helper.setText(R.id.tv_paymentDesc, item.getPaymentDesc());
                helper.setText(R.id.tv_paymentBizy, item.getPaymentBizy());
                int paymentType = item.getPaymentType();
                String s = "";
                // Looks up the label for the row's numeric type; a type with no entry leaves the
                // label empty.
                for (Map.Entry<Integer, String> entry : dtMap.entrySet()) {
                    int key = entry.getKey();
                    if (key == paymentType) {
                        s = entry.getValue();
                        break;
                    }
                }
                helper.setText(R.id.tv_paymentType, s);
                // Types 1 and 4 get a leading minus and every other type a plus; for example type
                // 1 with value 100 shows "-" before the formatted 100.
                if (paymentType == 1 || paymentType == 4) {
                    helper.setText(R.id.tv_paymentValue, "-" + StringUtils.formatNum(item.getPaymentValue()));
                } else {
                    helper.setText(R.id.tv_paymentValue, "+" + StringUtils.formatNum(item.getPaymentValue()));
                }
                helper.setText(R.id.tv_paymentTime, item.getPaymentTime());
            }
        };
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rv);
        // Turns load-more off while the first page does not fill the screen, so a short list does
        // not ask for a next page.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MethodInfo.onClickEventEnter(view, BillDetailQueryActivity.class);
            // Row taps are ignored while the filter panel covers the list.
            if (llPop.getVisibility()==View.VISIBLE){
                MethodInfo.onClickEventEnd();
                return;
            }
            // Opens the detail screen by router path, passing the tapped Payment as the
            // serializable extra "payment".
            ARouter.getInstance().build("/advancepay/PaymentDetailActivity").withSerializable("payment", (Payment) adapter.getItem(position)).navigation();
            MethodInfo.onClickEventEnd();
        });

        // Today's date as yyyy-MM-dd; tv_query compares the chosen end date with it to decide
        // whether the header ends at the current time or at 23:59:59.
        nowDate =  sdf.format(new Date());
        // The header starts as today from midnight to the current moment, matching the default
        // range initDate sets.
        tvDate.setText("查询时间：" +  sdf.format(new Date()) + " 00:00:00 至 "+simpleDateFormat.format(new Date()));

        isPrepared = true;

        // initDate must run before getPayment, which reads both date fields to build the first
        // request.
        initDate();
        getPayment();
        if (showToast) {
            showToastLong("查看明细之后，请返回上一页；进行\"余额无异议\"或\"余额有异议\"确认。");
        }
    }

    /**
     * 查询账单明细列表
     */
    private void getPayment() {
        // Only a fresh query shows the blocking dialog; an appended page relies on the adapter's
        // load-more footer.
        if (!isLoadMore) showProgressDialog();
        JSONObject object = new JSONObject();
        // The target URL travels inside the request body, chosen by whether the configured
        // environment is production.
        object.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? "https://prod-api.example:31155/dzg-app/wiseOrange/paymentAccount/getTradeInfo" :
                "https://test-api.example:31155/dzg-app/wiseOrange/paymentAccount/getTradeInfo");
        object.put("gsId", SPController.getInstance().getCurrentUser().getCpCode());
        // Each date field holds yyyy-MM-dd; the start is stretched to the beginning of its day and
        // the end to the last second of its day, so the same date in both fields covers that whole
        // day.
        object.put("startDate", etStartDate == null ? sdf.format(new Date()) + " 00:00:00" : etStartDate.getText().toString() + " 00:00:00");
        object.put("endDate", etEndDate == null ? sdf.format(new Date()) + " 23:59:59" : etEndDate.getText().toString() + " 23:59:59");
        object.put("pageIndex", current_page);
        object.put("pageSize", PAGE_SIZE);
        object.put("order", order);
        object.put("sort", lift);
        object.put("lastCount", lastCount);
        // Zero filters are left out of the body rather than sent as 0.
        if (bizyType != 0) {
            object.put("bizyType", bizyType);
        }
        if (doctype != 0) {
            object.put("doctype", doctype);
        }
        HttpManager.getInstance().postRequest(object, new HttpCallback() {

            @Override
            public void onResponse(String s) {
                dismissProgressDialog();
                // The empty view is set only once a response arrives, so it does not show before
                // any data has loaded.
                adapter.setEmptyView(R.layout.common_empty_view);
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    int code = jsonObject.getIntValue("code");
                    // Only code 200 updates the list; other codes leave the list and paging as
                    // they are.
                    if (code == 200) {
                        JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                        // Kept to be sent back with the next request.
                        lastCount = data.getIntValue("lastCount");
                        String sumBalance = data.getString("sumbalance");
                        // The total is replaced only when the server sends one, so an empty value
                        // leaves the previous total on screen.
                        if (!StringUtils.isEmpty(sumBalance)) {
                            tvTotal.setText(Html.fromHtml("交易总金额(元)：<font color=\"#FF6666\">" + StringUtils.formatNum(sumBalance) + "</font>"));
                        }
                        // The rows are the nested "data" string inside "data", parsed into Payment
                        // objects; a null result changes nothing.
                        List<Payment> payments = JSONArray.parseArray(data.getString("data"), Payment.class);
                        if (null != payments) {
                            // Load-more appends to what is shown; a fresh query replaces it.
                            if (isLoadMore) {
                                adapter.addData(payments);
                            } else {
                                adapter.setNewData(payments);
                            }
                            // A short page ends paging: 7 rows with PAGE_SIZE 10 ends it, while
                            // exactly 10 rows allows another request even if that one returns
                            // none.
                            if (payments.size() < PAGE_SIZE) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse error lands here; for a load-more the page counter steps back so
                    // the next attempt asks for the same page.
                    KLog.i("app_log", "错误信息：" + e.getMessage());
                    if (isLoadMore) {
                        --current_page;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                dismissProgressDialog();
                // Same rollback as the parse failure: the increment from onLoadMoreRequested is
                // undone so a retry repeats the page.
                if (isLoadMore) {
                    --current_page;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight("账单明细查询");
        setTopRightText("查询");
        setTopLeftText("关闭");
    }

    @Override
    public void onRightPressed() {
        super.onRightPressed();
        // The button text is the state flag: "查询" means the panel is closed and a press opens it,
        // "取消" means it is open and a press closes it.
        if (mTopRightText.getText().toString().equals("查询")) {
            mTopRightText.setText("取消");
            llPop.setVisibility(View.VISIBLE);
            // Opening the panel resets both dates to today and clears both type filters. The query
            // shown is kept first, for a cancel to put back.
            queriedStartDate = etStartDate.getText().toString();
            queriedEndDate = etEndDate.getText().toString();
            queriedBizyType = bizyType;
            queriedDoctype = doctype;
            initDate();
            resetData();
        } else {
            mTopRightText.setText("查询");
            llPop.setVisibility(View.GONE);
            // Closing without a query discards edits made in the panel and puts the last queried
            // filter back, so the list and the filter agree.
            restoreQuery();

            // The picker is null until a date field has been tapped at least once.
            if (pvTime != null) {
                pvTime.dismiss();
            }
        }
    }

    /**
     * 重置数据
     */
    public void resetData() {
        // Called when the panel opens and by the reset button; it changes only the filter fields,
        // and the list stays as it is until a query runs.
        initDate();
        // The type fields show labels only; clearing them together with the codes keeps text and
        // codes in step.
        etCustomer.setText("");
        etBranch.setText("");

        bizyType = 0;
        doctype = 0;
    }

    /**
     * Puts back the dates and types of the shown list, which opening the panel reset.
     */
    private void restoreQuery() {
        etStartDate.setText(queriedStartDate);
        etEndDate.setText(queriedEndDate);
        bizyType = queriedBizyType;
        doctype = queriedDoctype;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Starts over from page 1 and replaces the list; lastCount is not cleared and is sent as
        // last received.
        isLoadMore = false;
        current_page = 1;
        getPayment();
    }

    @Override
    public void onLoadMoreRequested() {
        // Ignored until init has finished.
        if (isPrepared) {
            isLoadMore = true;
            // The page number is raised before the request; both failure paths in getPayment lower
            // it again.
            ++current_page;
            getPayment();
            KLog.i("app_log", "onLoadMoreRequested()");
        }
    }

    /**
     * 初始化默认开始结束日期
     */
    private void initDate() {
        // Both fields default to today, giving a one-day range.
        startDate1 = sdf.format(new Date());
        endDate1 = startDate1;
        etStartDate.setText(startDate1);
        etEndDate.setText(endDate1);
    }

    /**
     * 展示时间选择控件
     */
    private void initDatePicker() {
        // The picker is rebuilt on every tap and shown anchored to the field chosen by dateType.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        long startMillis = 0;//可选时间范围最小值的时间戳
        long endMillis = 0;//可选时间范围最大值的时间戳
        long selectedMillis = 0;//当前选中时间的时间戳
        try {
            calendar.setTime(new Date());
            // The range ends now and starts at 00:00:01 on 1 January two years before the current
            // year; for a current year Y, the earliest choosable day is 1 January of Y − 2.
            endMillis = calendar.getTimeInMillis();
            // 开始取近两年数据
            startMillis = simpleDateFormat.parse((currentYear - 2) + "-01-01 00:00:01").getTime();
            if (dateType == 0) {
                // The wheels start on the date already in the field being edited; if that text
                // does not parse, selectedMillis stays 0.
                selectedMillis = sdf.parse(etStartDate.getText().toString()).getTime();
            } else if (dateType == 1) {
                selectedMillis = sdf.parse(etEndDate.getText().toString()).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(endMillis);
        // 起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startMillis);
        // 选中时间
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedMillis);

        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                ((EditText) v).setText(sdf.format(date));
                pvTime.dismiss();
            }
        }).setLayoutRes(R.layout.advancepay_pickerview_custom_time2, new CustomListener() {

            @Override
            public void customLayout(View v) {
                tvDateTitle = v.findViewById(R.id.tv_title);
                if (dateType == 0) {
                    tvDateTitle.setText("开始时间");
                } else {
                    tvDateTitle.setText("截止时间");
                }
                tvDatePicker = v.findViewById(R.id.tv_date);
                // The header starts at the selected date and then follows the wheels through the
                // change listener below.
                tvDatePicker.setText(sdf.format(selectedDate.getTime()));
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BillDetailQueryActivity.class);
                        // returnData hands the wheels' date to the select listener above, which
                        // writes it into the field and dismisses the picker.
                        pvTime.returnData();
                        pvTime.dismiss();
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BillDetailQueryActivity.class);
                        // Cancel does not close the picker; it moves the wheels and header back to
                        // the date the picker opened with.
                        pvTime.setDate(selectedDate);
                        tvDatePicker.setText(sdf.format(selectedDate.getTime()));
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                v.findViewById(R.id.pop_mask).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BillDetailQueryActivity.class);
                        pvTime.dismiss();
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").setDividerColor(Color.DKGRAY).setContentTextSize(20)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setDecorView(mFrameLayout)
                .setOutSideColor(0).setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        tvDatePicker.setText(sdf.format(date));
                    }
                });

        pvTime = timePickerBuilder.build();
        // Only year, month and day wheels are shown; with outside taps and the back key not
        // cancelling, the picker closes through confirm, its own mask, or onRightPressed.
        pvTime.setKeyBackCancelable(false);
        if (dateType == 0) {
            pvTime.show(etStartDate, true);
        } else if (dateType == 1) {
            pvTime.show(etEndDate, true);
        }
    }

    /**
     * 初始化 pop
     *
     * @param list
     * @param type 此值为true时为业务类型，false为处理类型
     */
    private void initTypePopup(List<String> list, boolean type) {
        // A new list and popup are built on every tap, replacing typeSelectPopup.
        mTypeLv = new ListView(this);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.advancepay_popup_text_item, list);
        mTypeLv.setAdapter(adapter);
        // The fold-down arrow put back on the field after a choice or dismissal; onClick sets the
        // fold-up arrow while the popup is open.
        Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_drop_down_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MethodInfo.onItemClickEnter(adapterView, position, BillDetailQueryActivity.class);
                String s = list.get(position);
                // type 此值为 true 时为业务类型，false为处理类型
                if (type) {
                    // Business types map back to their code by label because list order and btMap
                    // keys differ; for example "实业预付款" is position 2 but code 8.
                    etCustomer.setText(s);
                    etCustomer.setCompoundDrawables(null, null, drawable, null);
                    for (Map.Entry<Integer, String> entry : btMap.entrySet()) {
                        int key = entry.getKey();
                        String value = entry.getValue();
                        if (value.equals(s)) {
                            bizyType = key;
                            break;
                        }
                    }
                } else {
                    etBranch.setText(s);
                    etBranch.setCompoundDrawables(null, null, drawable, null);
                    // Deal types use the position directly: position 0 "充值" becomes code 1,
                    // matching dtMap.
                    doctype = position + 1;
                }
                typeSelectPopup.dismiss();
                MethodInfo.onItemClickEnd();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        // Width follows the business-type field and height is 44dp per row plus 0.5dp per divider;
        // for the 8 deal types that is 8 × 44 + 7 × 0.5 = 355.5dp, for the 6 business types
        // 266.5dp.
        typeSelectPopup = new PopupWindow(mTypeLv, etCustomer.getWidth(), UIUtils.dip2px(this, list.size() * 44 + (list.size() - 1) * 0.5f), true);
        Drawable popupDrawable = ContextCompat.getDrawable(this, R.drawable.advancepay_shape_item_text);
        typeSelectPopup.setBackgroundDrawable(popupDrawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
                if (type) {
                    // On any dismissal, including an outside touch, the arrow on the field goes
                    // back to pointing down.
                    etCustomer.setCompoundDrawables(null, null, drawable, null);
                } else {
                    etBranch.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });
    }

    /**
     * The type dropdown in use; each initTypePopup call replaces it.
     */
    private PopupWindow typeSelectPopup;

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        // The fold-up arrow marks a field whose dropdown has just opened.
        Drawable drawable = UIUtils.getDrawable(R.mipmap.advancepay_fold_up_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (v.getId() == R.id.et_customer) {// 业务类型
            initTypePopup(businessTypes, true);
            // The popup was just rebuilt, so it is normally not showing and opens below the field.
            if (null != typeSelectPopup && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(etCustomer, 0, 0);
            }
            etCustomer.setCompoundDrawables(null, null, drawable, null);
        } else if (v.getId() == R.id.et_branch) {// 处理类型
            initTypePopup(dealTypes, false);
            if (null != typeSelectPopup && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(etBranch, 0, 0);
            }
            etBranch.setCompoundDrawables(null, null, drawable, null);
        } else if (v.getId() == R.id.et_start_date) {// 开始时间
            dateType = 0;
            initDatePicker();
        } else if (v.getId() == R.id.et_end_date) {// 截止时间
            dateType = 1;
            initDatePicker();
        } else if (v.getId() == R.id.tv_query) {// 查询
            // 时间校验
            long startDateMill = 0;
            long nowDateMill = 0;
            try {
                // If either date fails to parse its value stays 0, and the checks below use that
                // 0.
                startDateMill = sdf.parse(etStartDate.getText().toString()).getTime();
                nowDateMill = sdf.parse(etEndDate.getText().toString()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Rejects a start later than the end.
            if (startDateMill > nowDateMill) {
                showToast("开始时间不能大于截止时间");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Allows at most 7 days between the two dates: 7 × 86,400,000 = 604,800,000 ms. A
            // start on the 1st and an end on the 8th are exactly 7 days apart and pass; an end on
            // the 9th is refused.
            if (nowDateMill - startDateMill > 7 * (24 * 60 * 60 * 1000)) {
                showToast("查询时间不能大于7天");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // A valid query closes the panel without restoring the saved filter, so the new filter
            // becomes the queried one.
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
            // When the end is today the header ends at the current time, otherwise at 23:59:59 of
            // the end day, mirroring the request window.
            if (nowDate.equals(etEndDate.getText().toString())){
                tvDate.setText("查询时间：" + etStartDate.getText().toString() + " 00:00:00 至 "  + simpleDateFormat.format(new Date()));
            }else {
                tvDate.setText("查询时间：" + etStartDate.getText().toString() + " 00:00:00 至 "  + etEndDate.getText().toString()+" 23:59:59");
            }
            refreshData();
        } else if (v.getId() == R.id.tv_reset) {// 重置
            // Reset changes the panel's fields only; the list updates on the next query.
            resetData();
        } else if (v.getId() == R.id.pop_mask) {// 蒙层
            // Tapping the mask closes the panel like the top-right button, putting the last
            // queried filter back.
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
            restoreQuery();
        } else if (v.getId() == R.id.tv_select1) {// 按业务时间排序
            // Sort buttons do nothing while the panel is open.
            if (llPop.getVisibility()==View.VISIBLE){
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            order = "doc_time";
            // The direction flips from the shared lift value: if the list was ascending by amount,
            // tapping here gives descending by time. A down arrow marks descending, an up arrow
            // ascending.
            if (lift.equals("asc")) {
                lift = "desc";
                Drawable arrow = UIUtils.getDrawable(R.mipmap.advancepay_arrow_down1);
                arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                tvSelect1.setCompoundDrawables(null, null, arrow, null);
            } else {
                lift = "asc";
                Drawable arrow = UIUtils.getDrawable(R.mipmap.advancepay_arrow_on);
                arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                tvSelect1.setCompoundDrawables(null, null, arrow, null);
            }
            // The other column's arrow goes back to the neutral icon, since only one column sorts
            // at a time.
            Drawable arrow = UIUtils.getDrawable(R.mipmap.advancepay_arrow);
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, arrow, null);
            // Re-sorting restarts from page 1 with the current filter.
            refreshData();
        } else if (v.getId() == R.id.tv_select2) {// 按交易金额排序
            if (llPop.getVisibility()==View.VISIBLE){
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Same toggle as the time button, with the roles of the two buttons swapped.
            order = "amount";
            if (lift.equals("asc")) {
                lift = "desc";
                Drawable arrow = UIUtils.getDrawable(R.mipmap.advancepay_arrow_down1);
                arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, arrow, null);
            } else {
                lift = "asc";
                Drawable arrow = UIUtils.getDrawable(R.mipmap.advancepay_arrow_on);
                arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, arrow, null);
            }
            Drawable arrow = UIUtils.getDrawable(R.mipmap.advancepay_arrow);
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            tvSelect1.setCompoundDrawables(null, null, arrow, null);
            refreshData();
        }
        // Every branch that does not return early ends with these two tracking calls; the early
        // returns make the same calls themselves.
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
