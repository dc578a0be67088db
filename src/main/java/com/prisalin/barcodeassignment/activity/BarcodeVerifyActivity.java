/*
 * Runs the barcode review-and-modify screen: three radio tabs swap three list fragments into
 * frame_content, and a filter popup (llPop), opened from the top-right text, collects query
 * criteria. Date fields are filled by a TimePickerView, and the branch, customer and send-type
 * fields are filled by other routed screens whose results come back through onActivityResult. The
 * public fields hold the filter and sort state. A query or a sort change ends by calling lazyLoad
 * on currentFragment. init must run initView before initDate, because initDate writes into the
 * EditTexts that initView looks up, and setTabSelection(0) must create unverifyFragment before the
 * tab listener dereferences it.
 */
package com.prisalin.barcodeassignment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaBaseActivity;
import com.prisalin.barcodeassignment.base.BaseFragment;
import com.prisalin.barcodeassignment.fragment.ModifyFragment;
import com.prisalin.barcodeassignment.fragment.UnverifyFragment;
import com.prisalin.barcodeassignment.fragment.VerifyFragment;
import com.prisalin.common.utils.KeyBoardUtils;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 条码审核修改
 */
public class BarcodeVerifyActivity extends BaBaseActivity implements View.OnClickListener {

    /**
     * Injected from the intent, so a missing extra leaves null here rather than "2". It chooses
     * the title and is forwarded to SiteListActivity.
     */
    @Autowired
    public String seller_type = "2";  //1菜鸟，2京东，其他拼多多
    /**
     * The two sort fields are used as alternatives: the tv_select2 handler clears orderByTime and
     * the tv_select1 and tv_select3 handlers clear orderByNum, so after any sort click only one of
     * them holds "asc" or "desc".
     */
    public String orderByTime = "desc";
    public String orderByNum;
    public String sendType = "";  //商家类型
    /**
     * Set from the ListActivity result (request 4) and set back to 0 by resetData.
     */
    public int sendStatus = 0; //商家类型状态
    /**
     * Holds the code from whichever of branch or customer was picked last; assignType records
     * which one it was.
     */
    public String bm = ""; //分拨公司或经销商编码

    EditText etAll;
    RadioGroup dateGroup;
    RadioButton tvDate1, tvDate2, tvDate3;
    public RadioGroup selectGroup;
    RadioButton tvSelect1, tvSelect2, tvSelect3;
    public EditText etCustomer, etBranch, etCustomerNo, etStartDate, etEndDate, etVerifyStartDate, etVerifyEndDate;
    LinearLayout llPopVerify;
    TextView tvQuery, tvReset;
    View popMask;
    LinearLayout llPop;
    FrameLayout mFrameLayout;

    private TimePickerBuilder timePickerBuilder;
    private TimePickerView pvTime;
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat sdf;
    private TextView tvDateTitle;
    private TextView tvDatePicker;
    /**
     * Shared between onClick, showDatePicker and its callbacks to pick the target field and the
     * picker title; 0 to 3 match the four date EditTexts.
     */
    public int dateType; //日期类型 0分配开始时间 1分配截止时间 2审核开始时间 3审核截止时间

    public String gs; //分拨公司编码CPCODE
    public String userId; //用户ID

    /**
     * Only initDate assigns these in this class, and it sets all four to today; picking a date
     * changes only the EditText text.
     */
    public String startDate1, startDate2, endDate1, endDate2;
    public int assignType = 1; //拣货分配方式： 1按部门 2按客户
    public boolean clickable = true;

    private UnverifyFragment unverifyFragment;
    private VerifyFragment verifyFragment;
    private ModifyFragment modifyFragment;
    /**
     * Each fragment is added once, when it is first created, so hideFragment can hide every
     * fragment that exists.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;

    /**
     * onRightPressed does nothing while this is false; resetSelectGroup sets it back to true.
     */
    public boolean isShowing = true;

    @Override
    protected void init() {
        // The base setup runs before the layout is set and any view is looked up.
        super.init();
        setContentView(R.layout.ba_activity_barcode_verify);
        //初始化数据
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        // The full timestamp format is used only to parse the picker's lower bound; every date
        // field uses the date-only sdf.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        initView();
        initDate();
    }

    protected void initView() {
        dateGroup = (RadioGroup) findViewById(R.id.date_group);
        tvDate1 = (RadioButton) findViewById(R.id.tv_date1);
        tvDate2 = (RadioButton) findViewById(R.id.tv_date2);
        tvDate3 = (RadioButton) findViewById(R.id.tv_date3);
        tvSelect1 = (RadioButton) findViewById(R.id.tv_select1);
        tvSelect2 = (RadioButton) findViewById(R.id.tv_select2);
        tvSelect3 = (RadioButton) findViewById(R.id.tv_select3);
        etStartDate = (EditText) findViewById(R.id.et_start_date);
        etEndDate = (EditText) findViewById(R.id.et_end_date);
        etCustomer = (EditText) findViewById(R.id.et_customer);
        etBranch = (EditText) findViewById(R.id.et_branch);
        etVerifyStartDate = (EditText) findViewById(R.id.et_verify_start_date);
        etVerifyEndDate = (EditText) findViewById(R.id.et_verify_end_date);
        etCustomerNo = (EditText) findViewById(R.id.et_customer_no);
        etAll = (EditText) findViewById(R.id.et_all);
        llPopVerify = (LinearLayout) findViewById(R.id.ll_pop_verify);
        tvQuery = (TextView) findViewById(R.id.tv_query);
        tvReset = (TextView) findViewById(R.id.tv_reset);
        popMask = (View) findViewById(R.id.pop_mask);
        llPop = (LinearLayout) findViewById(R.id.ll_pop);
        // Used below as the container the date picker attaches to.
        mFrameLayout = findViewById(R.id.mFrameLayout);
        selectGroup = (RadioGroup) findViewById(R.id.select_group);

        // The tab RadioButtons get no click listener; tab changes arrive through the dateGroup
        // check-change listener instead.
        tvSelect1.setOnClickListener(this);
        tvSelect2.setOnClickListener(this);
        tvSelect3.setOnClickListener(this);
        etStartDate.setOnClickListener(this);
        etEndDate.setOnClickListener(this);
        etCustomer.setOnClickListener(this);
        etBranch.setOnClickListener(this);
        etVerifyStartDate.setOnClickListener(this);
        etVerifyEndDate.setOnClickListener(this);
        etAll.setOnClickListener(this);
        tvQuery.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        popMask.setOnClickListener(this);

        // Creates unverifyFragment now, because the tab listener below reads and writes
        // unverifyFragment.type and its views.
        setTabSelection(0);

        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tab 1 sets type 0 and shows the fragment's verify controls; the popup's
                // llPopVerify section is shown only for type 1.
                if (checkedId == R.id.tv_date1) {
                    unverifyFragment.type = 0;
                    unverifyFragment.llVerify.setVisibility(View.VISIBLE);
                    unverifyFragment.tvVerify.setVisibility(View.VISIBLE);
                    unverifyFragment.rlChoose.setVisibility(View.GONE);
                    llPopVerify.setVisibility(View.GONE);
                } else if (checkedId == R.id.tv_date2) {
                    unverifyFragment.type = 1;
                    unverifyFragment.llVerify.setVisibility(View.GONE);
                    llPopVerify.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.tv_date3) {
                    unverifyFragment.type = 2;
                    unverifyFragment.llVerify.setVisibility(View.GONE);
                    llPopVerify.setVisibility(View.GONE);
                }
                // On every tab change the popup closes, the label goes back to "查询", and filters
                // and sort are reset. The fragment for the new type is then shown; for example
                // tv_date3 gives type 2, which selects modifyFragment.
                mTopRightText.setText("查询");
                mTopRightText.setVisibility(View.VISIBLE);
                selectGroup.setVisibility(View.VISIBLE);
                llPop.setVisibility(View.GONE);
                resetData();
                resetSelectGroup();
                setTabSelection(unverifyFragment.type);
            }
        });
    }

    /**
     * 显示不同的fragment
     */
    public void setTabSelection(int index) {
        // Every call hides all existing fragments and then adds or shows one. An index outside 0
        // to 2 only hides, and currentFragment keeps its old value.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                // A fragment is created and added on the first visit to its tab; later visits only
                // show it again, so its state is kept.
                if (unverifyFragment == null) {
                    unverifyFragment = UnverifyFragment.newInstance();
                    transaction.add(R.id.frame_content, unverifyFragment);
                    fragments.add(unverifyFragment);
                } else {
                    transaction.show(unverifyFragment);
                }
                // The query and sort handlers reload whatever fragment is stored here.
                currentFragment = unverifyFragment;
                break;
            case 1:
                if (verifyFragment == null) {
                    verifyFragment = VerifyFragment.newInstance();
                    transaction.add(R.id.frame_content, verifyFragment);
                    fragments.add(verifyFragment);
                } else {
                    transaction.show(verifyFragment);
                }
                currentFragment = verifyFragment;
                break;
            case 2:
                if (modifyFragment == null) {
                    modifyFragment = ModifyFragment.newInstance();
                    transaction.add(R.id.frame_content, modifyFragment);
                    fragments.add(modifyFragment);
                } else {
                    transaction.show(modifyFragment);
                }
                currentFragment = modifyFragment;
                break;

        }

        // Unlike commit(), this does not throw IllegalStateException when called after the
        // activity state has been saved; the change may instead be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // "1" and "2" pick the first two titles; any other value, including null, picks the third,
        // and "1".equals(null) is safe.
        setTopTitleAndLeftAndRight("1".equals(seller_type) ? "菜鸟条码审核修改" : "2".equals(seller_type) ? "京东条码审核修改" : "拼多多条码审核修改");
        setTopRightText("查询");
    }

    @Override
    public void onRightPressed() {
        if (!isShowing) {
            return;
        }
        // The label text doubles as the popup state. "查询" means closed, so a press opens the popup
        // and resets the filter fields (but not the sort). Otherwise the popup closes and any
        // picker that was built is dismissed.
        if (mTopRightText.getText().toString().equals("查询")) {
            mTopRightText.setText("取消");
            llPop.setVisibility(View.VISIBLE);
            resetData();
        } else {
            mTopRightText.setText("查询");
            llPop.setVisibility(View.GONE);
            if (pvTime != null)
                pvTime.dismiss();
        }
    }

    private void initDate() {
        // All four dates default to today, so the default ranges cover one day and pass the
        // start-not-after-end checks in the query handler.
        String date = sdf.format(new Date()); //当前时间
        startDate1 = startDate2 = endDate1 = endDate2 = date;
        etStartDate.setText(date);
        etEndDate.setText(startDate1);
        etVerifyStartDate.setText(startDate2);
        etVerifyEndDate.setText(endDate2);

    }

    /**
     * Clears the filter inputs plus bm and sendStatus; sendType, assignType and the sort fields
     * are left unchanged.
     */
    public void resetData() {
        initDate();
        etCustomer.setText("");
        etBranch.setText("");
        etCustomerNo.setText("");
        etAll.setText("");
        sendStatus = 0;
        bm = "";
    }

    /**
     * Restores the default sort: tvSelect1 checked, newest time first, no count sort, and neutral
     * arrows on both sortable tabs.
     */
    public void resetSelectGroup() {
        selectGroup.setVisibility(View.VISIBLE);
        mTopRightText.setVisibility(View.VISIBLE);
        isShowing = true;
        tvSelect1.setChecked(true);
        tvSelect2.setChecked(false);
        tvSelect3.setChecked(false);
        orderByNum = "";
        orderByTime = "desc";
        Drawable arrow = UIUtils.getDrawable(R.drawable.ba_arrow);
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // arrow would have zero size and not show.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        tvSelect2.setCompoundDrawables(null, null, arrow, null);
        tvSelect3.setCompoundDrawables(null, null, arrow, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_start_date) { //点击开始时间
            dateType = 0;
            showDatePicker();
        } else if (id == R.id.et_end_date) { //点击截止时间
            dateType = 1;
            showDatePicker();
        } else if (id == R.id.et_customer) { //点击经销商
            // Customer is request 2 and branch is request 1; the type extra tells SiteListActivity
            // which list to show, and the choice comes back in onActivityResult.
            ARouter.getInstance().build("/barcodeassignment/SiteListActivity")
                    .withInt("type", 2)
                    .withString("seller_type", seller_type)
                    .navigation(this, 2);
        } else if (id == R.id.et_branch) { //点击分拨公司
            ARouter.getInstance().build("/barcodeassignment/SiteListActivity")
                    .withInt("type", 1)
                    .withString("seller_type", seller_type)
                    .navigation(this, 1);
        } else if (id == R.id.et_verify_start_date) { //点击审核开始时间
            dateType = 2;
            showDatePicker();
        } else if (id == R.id.et_verify_end_date) { //点击审核截止时间
            dateType = 3;
            showDatePicker();
        } else if (id == R.id.et_all) {
            // Request 4 returns sendType and sendStatus.
            ARouter.getInstance().build("/barcodeassignment/ListActivity")
                    .navigation(this, 4);
        } else if (id == R.id.tv_query) { //点击查询

            // Values stay 0 once parsing fails. For example, an unparsable end date leaves d2 at
            // 0, so any parsed start date is greater and the first toast fires.
            long d1 = 0, d2 = 0, d3 = 0, d4 = 0;
            try {
                d1 = sdf.parse(etStartDate.getText().toString()).getTime();
                d2 = sdf.parse(etEndDate.getText().toString()).getTime();
                //审核开始时间只在截止时间也解析成功时生效
                long verifyStart = sdf.parse(etVerifyStartDate.getText().toString()).getTime();
                d4 = sdf.parse(etVerifyEndDate.getText().toString()).getTime();
                d3 = verifyStart;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // All values are midnight times of yyyy-MM-dd days, so equal start and end dates are
            // allowed.
            if (d1 > d2) {
                showToast("分配开始时间不能大于分配截止时间");
                return;
            } else if (d3 > d4) {
                showToast("审核开始时间不能大于审核截止时间");
                return;
            }

            // The reload runs only after both range checks pass; then the popup closes and the
            // keyboard is hidden through etCustomerNo.
            currentFragment.lazyLoad();
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
            KeyBoardUtils.hideKeyboard(etCustomerNo);
        } else if (id == R.id.tv_reset) { //点击重置
            // Resets the fields but leaves the popup open.
            resetData();
        } else if (id == R.id.pop_mask) {
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
        } else if (id == R.id.tv_select1) {
            // Back to the default sort, newest time first, with the count sort cleared and both
            // arrows neutral.
            orderByNum = "";
            orderByTime = "desc";
            Drawable arrow1 = UIUtils.getDrawable(R.drawable.ba_arrow);
            arrow1.setBounds(0, 0, arrow1.getMinimumWidth(), arrow1.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, arrow1, null);
            tvSelect3.setCompoundDrawables(null, null, arrow1, null);
            currentFragment.lazyLoad();
        } else if (id == R.id.tv_select2) {
            // Toggles the count sort. An empty value or "asc" becomes "desc" with the down icon;
            // "desc" becomes "asc" with ba_arrow_on. So from the default the clicks give desc,
            // asc, desc.
            orderByTime = "";
            if (StringUtils.isEmpty(orderByNum) || orderByNum.equals("asc")) {
                orderByNum = "desc";
                Drawable arrow3 = UIUtils.getDrawable(R.drawable.ba_arrow_down1);
                arrow3.setBounds(0, 0, arrow3.getMinimumWidth(), arrow3.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, arrow3, null);
            } else {
                orderByNum = "asc";
                Drawable arrow2 = UIUtils.getDrawable(R.drawable.ba_arrow_on);
                arrow2.setBounds(0, 0, arrow2.getMinimumWidth(), arrow2.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, arrow2, null);
            }
            // Time sorting is now off, so tvSelect3 gets the neutral arrow.
            Drawable arrow = UIUtils.getDrawable(R.drawable.ba_arrow);
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            tvSelect3.setCompoundDrawables(null, null, arrow, null);

            currentFragment.lazyLoad();
        } else if (id == R.id.tv_select3) {
            // Toggles the time sort in the same way. From the default "desc", the first click
            // gives "asc" and the next gives "desc".
            orderByNum = "";
            if (StringUtils.isEmpty(orderByTime) || orderByTime.equals("asc")) {
                orderByTime = "desc";
                Drawable arrow3 = UIUtils.getDrawable(R.drawable.ba_arrow_down1);
                arrow3.setBounds(0, 0, arrow3.getMinimumWidth(), arrow3.getMinimumHeight());
                tvSelect3.setCompoundDrawables(null, null, arrow3, null);
            } else {
                orderByTime = "asc";
                Drawable arrow2 = UIUtils.getDrawable(R.drawable.ba_arrow_on);
                arrow2.setBounds(0, 0, arrow2.getMinimumWidth(), arrow2.getMinimumHeight());
                tvSelect3.setCompoundDrawables(null, null, arrow2, null);
            }
            Drawable arrow4 = UIUtils.getDrawable(R.drawable.ba_arrow);
            arrow4.setBounds(0, 0, arrow4.getMinimumWidth(), arrow4.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, arrow4, null);
            currentFragment.lazyLoad();
        }
    }

    /**
     * 时间选择器
     */
    private void showDatePicker() {

        //设置开始结束日期
        long d1 = 0, d2 = 0, d3 = 0;
        // d1 is now and d2 is the first second of the year two years back, so in year Y the range
        // runs from the start of Y-2 to now.
        Calendar cl = Calendar.getInstance();
        int year = cl.get(Calendar.YEAR);
        try {
            cl.setTime(new Date());
            d1 = cl.getTimeInMillis();
            d2 = simpleDateFormat.parse(year - 2 + "-01-01 00:00:01").getTime(); //时间跨度3年
            // d3 is the date shown in the target field and becomes the picker's starting date; if
            // it fails to parse, d3 stays 0.
            if (dateType == 0) { //设置分配开始日期的范围
                d3 = sdf.parse(etStartDate.getText().toString()).getTime();
            } else if (dateType == 1) { //设置分配截止日期的范围
                d3 = sdf.parse(etEndDate.getText().toString()).getTime();
            } else if (dateType == 2) {  //设置审核开始日期的范围
                d3 = sdf.parse(etVerifyStartDate.getText().toString()).getTime();
            } else if (dateType == 3) {
                d3 = sdf.parse(etVerifyEndDate.getText().toString()).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(d2);

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(d1);

        // beginDate is captured by the confirm, cancel and select callbacks as the value the field
        // held when the picker opened.
        Calendar beginDate = Calendar.getInstance();
        beginDate.setTimeInMillis(d3);

        //时间选择器 ，自定义布局
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the EditText passed to pvTime.show at the end of this method, so the cast
                // holds for dateType 0 to 3.
                EditText editText = (EditText) v;
                editText.setText(sdf.format(date));
                pvTime.dismiss();
            }
        }).setLayoutRes(R.layout.ba_pickerview_custom_time2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                tvDateTitle = v.findViewById(R.id.tv_title);
                if (dateType == 0) {
                    tvDateTitle.setText("分配开始时间");
                } else if (dateType == 1) {
                    tvDateTitle.setText("分配截止时间");
                } else if (dateType == 2) {
                    tvDateTitle.setText("审核开始时间");
                } else if (dateType == 3) {
                    tvDateTitle.setText("审核截止时间");
                }

                // tvDatePicker mirrors the wheels while scrolling and is updated by the change
                // listener below.
                tvDatePicker = v.findViewById(R.id.tv_date);
                tvDatePicker.setText(sdf.format(beginDate.getTime()));
                //确定
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect, which writes the chosen date into the
                        // target field.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                //取消
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel does not close the picker; it moves the wheels and label back to
                        // the date the field held on opening.
                        pvTime.setDate(beginDate);
                        tvDatePicker.setText(sdf.format(beginDate.getTime()));
                    }
                });
                // Closes the picker without writing a date into the field.
                v.findViewById(R.id.pop_mask).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        });

        //年月日时分秒 的显示与否，不设置则默认全部显示
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        // Only year, month and day wheels are shown. The range is limited to d2 through now, the
        // picker attaches to mFrameLayout, and the outside color 0 is fully transparent, with
        // outside taps not closing it.
        timePickerBuilder.setType(type)
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(beginDate)
                .setRangDate(startDate, endDate)
                .setDecorView(mFrameLayout)
                .setOutSideColor(0)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        tvDatePicker.setText(sdf.format(date));
                    }
                });

        // A new picker is built on each call and replaces pvTime, so onRightPressed dismisses only
        // the latest one.
        pvTime = timePickerBuilder.build();
        //屏幕返回键监听屏蔽掉
        pvTime.setKeyBackCancelable(false);
        // Anchoring to the target field is what makes that field the v in onTimeSelect.
        if (dateType == 0)
            pvTime.show(etStartDate, true);
        else if (dateType == 1) {
            pvTime.show(etEndDate, true);
        } else if (dateType == 2) {
            pvTime.show(etVerifyStartDate, true);
        } else if (dateType == 3) {
            pvTime.show(etVerifyEndDate, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch and customer results exclude each other: each sets assignType and bm and
        // clears the other field. For example, name "A" with bm "01" shows as "A(01)".
        if (requestCode == 1) { //分拨公司返回
            if (resultCode == RESULT_OK) {
                assignType = 1;
                String lbm = data.getStringExtra("name"); //名称
                bm = data.getStringExtra("bm"); //编码
                etBranch.setText(lbm + "(" + bm + ")");
                etCustomer.setText("");
            }
        } else if (requestCode == 2) { //经销商返回
            if (resultCode == RESULT_OK) {
                assignType = 2;
                String lbm = data.getStringExtra("name"); //名称
                bm = data.getStringExtra("bm"); //编码
                etCustomer.setText(lbm + "(" + bm + ")");
                etBranch.setText("");
            }
        } else if (requestCode == 3) {
            // Resets filters and sort, then reloads modifyFragment, which relies on that fragment
            // already existing, as it does once tab 2 has been shown.
            if (resultCode == RESULT_OK) {
                resetData();
                resetSelectGroup();
                modifyFragment.lazyLoad();
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                sendType = data.getStringExtra("sendType");
                etAll.setText(sendType);
                // Falls back to 0 when the result carries no sendStatus.
                sendStatus = data.getIntExtra("sendStatus", 0);
            }
        }
    }
}
