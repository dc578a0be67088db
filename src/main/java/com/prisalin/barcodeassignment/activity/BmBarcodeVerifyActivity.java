/*
 * Screen for barcode assignment records, with three tabs and a drop-down filter panel. The radio
 * group picks a tab: unverified, verified or modify. init reads the signed-in user, and initView
 * wires every click to onClick and shows tab 0. The top-right text button opens and closes the
 * filter panel. Its fields are filled by a date picker, or by ARouter screens whose answers come
 * back through onActivityResult. Query and the sort buttons call lazyLoad on the fragment on
 * screen. Filter and sort state lives in the activity's public fields and in the text of its
 * EditTexts.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.prisalin.barcodeassignment.R;
import com.prisalin.barcodeassignment.base.BaseFragment;
import com.prisalin.barcodeassignment.bean.BmcodeType;
import com.prisalin.barcodeassignment.fragment.BmModifyFragment;
import com.prisalin.barcodeassignment.fragment.BmUnverifyFragment;
import com.prisalin.barcodeassignment.fragment.BmVerifyFragment;
import com.prisalin.common.BaseActivity;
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
 * 条码分配管理
 */
public class BmBarcodeVerifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab switcher; its listener stores the chosen tab in unverifyFragment.type and passes that
     * value to setTabSelection.
     */
    RadioGroup dateGroup;
    public RadioGroup selectGroup;
    LinearLayout llPop;
    LinearLayout llPopVerify;
    /** 未审核 */
    RadioButton tvDate1;
    /** 已审核 */
    RadioButton tvDate2;
    /** 修改 */
    RadioButton tvDate3;
    RadioButton tvSelect1; //默认排序
    RadioButton tvSelect2; //单号
    RadioButton tvSelect3; //时间
    /** 分配时间 */
    public EditText etStartDate;
    public EditText etEndDate;
    /** 分配相关 */
    public EditText etCustomer;
    public EditText etBranch;
    /** 审核相关 */
    public EditText etVerifyStartDate;
    public EditText etVerifyEndDate;
    public EditText etCustomerNo;
    EditText etAll;
    TextView tvQuery;
    TextView tvReset;
    View popMask;

    /** 员工号 */
    public String userId;
    /** 公司 */
    public String gs;

    /**
     * Used as the picker's decor view, so the date picker is drawn inside this layout rather than
     * over the whole window.
     */
    FrameLayout mFrameLayout;
    /**
     * Read by init and initActionBar without a null check, so it must be set before either of them
     * runs.
     */
    public BmcodeType bmcodeType;
    public String seller_type;

    /** 开始时间 */
    public String startDate1;
    /**
     * startDate1/endDate1 hold the assignment range and startDate2/endDate2 the audit range. Only
     * initDate writes them, so a later picker choice changes the field text but not these strings.
     */
    public String startDate2;
    /** 截止时间 */
    public String endDate1;
    public String endDate2;

    /** 分配类型:1.网点，2.关联客户,其它 */
    public String assignType;
    /**
     * Code of the chosen branch or customer, paired with assignType; resetData sets both back to
     * null.
     */
    public String bm;

    /** 推送状态 */
    public String sendStatus;
    /** 推送类型 */
    public String sendType = "";

    /**
     * After any sort tap at most one of orderByTime and orderByNum is non-empty, because each sort
     * button clears the other.
     */
    public String orderByTime = "desc"; //时间排序,desc为降序
    public String orderByNum; //单号排序,desc为降序

    private TextView tvDateTitle;
    private TextView tvDatePicker;

    public int dateType; //0 分配开始时间 1分配截止时间 2.审核开始时间 3.审核截止时间

    /**
     * Rebuilt on every showDatePicker call; onRightPressed dismisses it only when one has been
     * built.
     */
    private TimePickerView pvTime;
    /**
     * sdf formats and parses the yyyy-MM-dd text of the date fields; simpleDateFormat only parses
     * the picker's lower limit, which includes a time of day.
     */
    public SimpleDateFormat sdf, simpleDateFormat;

    public boolean clickable = true;

    private TimePickerBuilder timePickerBuilder;

    private BmUnverifyFragment unverifyFragment;
    private BmVerifyFragment verifyFragment;
    private BmModifyFragment modifyFragment;
    private BaseFragment currentFragment;
    /**
     * Every fragment setTabSelection has added, in creation order, so hideFragment can hide all of
     * them before one is shown.
     */
    private List<BaseFragment> fragments = new ArrayList<>();// 用于存放Fragment的数组


    @Override
    protected void init() {
        // The formats are created before initView, so every later date handler finds them set.
        super.init();
        setContentView(R.layout.activity_barcode_verify);
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        seller_type = bmcodeType.getId();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        initView();
    }

    /**
     * Binds the views and routes their clicks to onClick, then shows tab 0. The tab listener is
     * registered only after that, because it uses unverifyFragment, which setTabSelection(0)
     * creates.
     */
    protected void initView() {
        dateGroup = findViewById(R.id.date_group);
        selectGroup = findViewById(R.id.select_group);
        tvDate1 = findViewById(R.id.tv_date1);
        tvDate2 = findViewById(R.id.tv_date2);
        tvDate3 = findViewById(R.id.tv_date3);
        tvSelect1 = findViewById(R.id.tv_select1);
        tvSelect2 = findViewById(R.id.tv_select2);
        tvSelect3 = findViewById(R.id.tv_select3);
        etStartDate = findViewById(R.id.et_start_date);
        etEndDate = findViewById(R.id.et_end_date);
        etCustomer = findViewById(R.id.et_customer);
        etBranch = findViewById(R.id.et_branch);
        etVerifyStartDate = findViewById(R.id.et_verify_start_date);
        etVerifyEndDate = findViewById(R.id.et_verify_end_date);
        etCustomerNo = findViewById(R.id.et_customer_no);
        etAll = findViewById(R.id.et_all);
        llPopVerify = findViewById(R.id.ll_pop_verify);
        tvQuery = findViewById(R.id.tv_query);
        tvReset = findViewById(R.id.tv_reset);
        popMask = findViewById(R.id.pop_mask);
        llPop = findViewById(R.id.ll_pop);
        mFrameLayout = findViewById(R.id.mFrameLayout);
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

        // Default label of the push filter; resetData writes the same text.
        etAll.setText("不推送");

        setTabSelection(0);
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tab 0 shows the fragment's own verify controls, hides its choose row, and hides
                // the audit-date block of the filter panel.
                if (checkedId == R.id.tv_date1) {
                    unverifyFragment.type = 0;
                    unverifyFragment.llVerify.setVisibility(View.VISIBLE);
                    unverifyFragment.tvVerify.setVisibility(View.VISIBLE);
                    unverifyFragment.rlChoose.setVisibility(View.GONE);
                    llPopVerify.setVisibility(View.GONE);
                } else if (checkedId == R.id.tv_date2) {
                    // Tab 1 is the only tab that shows the audit-date inputs in the filter panel.
                    unverifyFragment.type = 1;
                    unverifyFragment.llVerify.setVisibility(View.GONE);
                    llPopVerify.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.tv_date3) {
                    unverifyFragment.type = 2;
                    unverifyFragment.llVerify.setVisibility(View.GONE);
                    llPopVerify.setVisibility(View.GONE);
                }
                // Any tab switch closes the panel and resets filters and sort order, so the new
                // tab starts from the defaults.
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
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示未审核，1表示已审核，2表示修改。
     */
    public void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragment(transaction);
        // Each fragment is created and added on first use and only shown after that, so a tab
        // keeps its instance between switches. An index outside 0 to 2 hides everything and leaves
        // currentFragment unchanged.
        switch (index) {
            case 0:
                if (unverifyFragment == null) {
                    unverifyFragment = BmUnverifyFragment.newInstance();
                    transaction.add(R.id.frame_content, unverifyFragment);
                    fragments.add(unverifyFragment);
                } else {
                    transaction.show(unverifyFragment);
                }
                currentFragment = unverifyFragment;
                break;
            case 1:
                if (verifyFragment == null) {
                    verifyFragment = BmVerifyFragment.newInstance();
                    transaction.add(R.id.frame_content, verifyFragment);
                    fragments.add(verifyFragment);
                } else {
                    transaction.show(verifyFragment);
                }
                currentFragment = verifyFragment;
                break;
            case 2:
                if (modifyFragment == null) {
                    modifyFragment = BmModifyFragment.newInstance();
                    transaction.add(R.id.frame_content, modifyFragment);
                    fragments.add(modifyFragment);
                } else {
                    transaction.show(modifyFragment);
                }
                currentFragment = modifyFragment;
                break;
        }
        // commitAllowingStateLoss still commits if the activity state has already been saved; the
        // switch may then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // The title comes from the passed-in bmcodeType. The right text starts as "查询", which
        // onRightPressed reads as the closed state.
        setTopTitleAndLeftAndRight(bmcodeType.getType_name());
        setTopRightText("查询");
    }

    /**
     * Guard for onRightPressed; resetSelectGroup sets it back to true.
     */
    public boolean isShowing = true;

    @Override
    public void onRightPressed() {
        // The button's own text records the panel state: "查询" means closed and "取消" open.
        // resetData runs first either way, so opening starts from today's dates and closing
        // discards unsent filters.
        if (!isShowing) return;
        resetData();
        if (mTopRightText.getText().toString().equals("查询")) {
            mTopRightText.setText("取消");
            llPop.setVisibility(View.VISIBLE);
            initDate();
        } else {
            mTopRightText.setText("查询");
            llPop.setVisibility(View.GONE);
            // The picker is built only on demand, so it may not exist yet.
            if (pvTime != null)
                pvTime.dismiss();
        }
    }

    private void initDate() {
        // All four strings get today's yyyy-MM-dd text, so a freshly opened panel filters both
        // ranges on a single day.
        endDate2 = startDate2 = endDate1 = startDate1 = sdf.format(new Date());
        etStartDate.setText(startDate1);
        etEndDate.setText(endDate1);
        etVerifyStartDate.setText(startDate2);
        etVerifyEndDate.setText(endDate2);
    }

    /**
     * 重置数据
     */
    public void resetData() {
        etStartDate.setText("");
        etEndDate.setText("");
        etVerifyStartDate.setText("");
        etVerifyEndDate.setText("");
        etCustomer.setText("");
        etBranch.setText("");
        etCustomerNo.setText("");
        etAll.setText("不推送");
        // sendType is not cleared here, although etAll goes back to its default label; the four
        // date strings are not touched either.
        sendStatus = assignType = bm = null;
    }

    /**
     * 重置排序组件
     */
    public void resetSelectGroup() {
        // Restores the default sort, newest time first with no number sort, and puts plain arrows
        // on both sort buttons.
        selectGroup.setVisibility(View.VISIBLE);
        mTopRightText.setVisibility(View.VISIBLE);
        isShowing = true;
        tvSelect1.setChecked(true);
        tvSelect2.setChecked(false);
        tvSelect3.setChecked(false);
        orderByNum = "";
        orderByTime = "desc";
        // setCompoundDrawables draws nothing unless the drawable has bounds, so its minimum size
        // is set first.
        Drawable drawable = UIUtils.getDrawable(R.drawable.ba_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSelect2.setCompoundDrawables(null, null, drawable, null);
        tvSelect3.setCompoundDrawables(null, null, drawable, null);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // dateType tells showDatePicker which field to read, which title to show and which field
        // to write back.
        if (id == R.id.et_start_date) {
            dateType = 0;
            showDatePicker();
        } else if (id == R.id.et_end_date) {
            dateType = 1;
            showDatePicker();
        } else if (id == R.id.et_customer) {
            // Each request code matches a branch of onActivityResult: 2 for a customer, 1 for a
            // branch, 4 for the push type.
            ARouter.getInstance().build("/barcodeassignment/BmSiteListActivity")
                    .withInt("type", 2)
                    .navigation(this, 2);
        } else if (id == R.id.et_branch) {
            ARouter.getInstance().build("/barcodeassignment/BmSiteListActivity")
                    .withInt("type", 1)
                    .navigation(this, 1);
        } else if (id == R.id.et_verify_start_date) {
            dateType = 2;
            showDatePicker();
        } else if (id == R.id.et_verify_end_date) {
            dateType = 3;
            showDatePicker();
        } else if (id == R.id.et_all) {
            ARouter.getInstance().build("/barcodeassignment/BmListActivity")
                    .navigation(this, 4);
        } else if (id == R.id.tv_query) {
            // All four parses share one try block, so the first empty or unreadable field stops
            // the rest and leaves them at 0. The > 0 guards then skip any check whose end value is
            // 0. Example: start filled and end empty give sdate > 0 and edate 0, so no toast
            // appears and the query goes ahead.
            long sdate = 0, edate = 0, verifyStart = 0, verifyEnd = 0;
            try {
                sdate = sdf.parse(etStartDate.getText().toString()).getTime();
                edate = sdf.parse(etEndDate.getText().toString()).getTime();
                verifyStart = sdf.parse(etVerifyStartDate.getText().toString()).getTime();
                verifyEnd = sdf.parse(etVerifyEndDate.getText().toString()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (edate > 0 && sdate > edate) {
                showToast("分配开始时间不能大于分配截止时间");
                return;
            }
            if (verifyEnd > 0 && verifyStart > verifyEnd) {
                showToast("审核开始时间不能大于审核截止时间");
                return;
            }
            // Reloads only the tab on screen. The panel then closes like a right-button press, but
            // the filters are kept.
            currentFragment.lazyLoad();
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
            KeyBoardUtils.hideKeyboard(etCustomerNo);
        } else if (id == R.id.tv_reset) {
            resetData();
        } else if (id == R.id.pop_mask) {
            // Tapping the dimmed area closes the panel and discards its filters.
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
            resetData();
        } else if (id == R.id.tv_select1) {
            // Same default as resetSelectGroup: time descending with number sort off.
            orderByNum = "";
            orderByTime = "desc";
            Drawable drawable = UIUtils.getDrawable(R.drawable.ba_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, drawable, null);
            tvSelect3.setCompoundDrawables(null, null, drawable, null);
            currentFragment.lazyLoad();
        } else if (id == R.id.tv_select2) {
            // Number sort cycles: empty or "asc" becomes "desc", and "desc" becomes "asc". Time
            // sort is cleared and its arrow reset, so only one key applies.
            orderByTime = "";
            Drawable drawable;
            if (StringUtils.isEmpty(orderByNum) || orderByNum.equals("asc")) {
                orderByNum = "desc";
                drawable = UIUtils.getDrawable(R.drawable.ba_arrow_down1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, drawable, null);
            } else {
                orderByNum = "asc";
                drawable = UIUtils.getDrawable(R.drawable.ba_arrow_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, drawable, null);
            }
            drawable = UIUtils.getDrawable(R.drawable.ba_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect3.setCompoundDrawables(null, null, drawable, null);
            currentFragment.lazyLoad();
        } else if (id == R.id.tv_select3) {
            orderByNum = "";
            Drawable drawable;
            // After a reset orderByTime is already "desc", so the first tap here switches to "asc"
            // with the up arrow. After a number sort has cleared it, the first tap gives "desc"
            // instead.
            if (StringUtils.isEmpty(orderByTime) || orderByTime.equals("asc")) {
                orderByTime = "desc";
                drawable = UIUtils.getDrawable(R.drawable.ba_arrow_down1);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect3.setCompoundDrawables(null, null, drawable, null);
            } else {
                orderByTime = "asc";
                drawable = UIUtils.getDrawable(R.drawable.ba_arrow_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSelect3.setCompoundDrawables(null, null, drawable, null);
            }
            drawable = UIUtils.getDrawable(R.drawable.ba_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, drawable, null);
            currentFragment.lazyLoad();
        }
    }

    private void showDatePicker() {
        //定义边界时间
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);

        //限定边界
        //开始时间
        long startBoundary = 0;
        //选中时间
        long endBoundary = System.currentTimeMillis();
        //当前时间
        long timeMillis = 0;
        try {
            Calendar date = Calendar.getInstance();
            date.setTime(new Date());
            timeMillis = date.getTimeInMillis();
            // Lower limit is 00:00:01 on 1 January two years back. If the current year is Y, the
            // range runs from that moment in Y-2 up to now.
            startBoundary = simpleDateFormat.parse((year - 2) + "-01-01 00:00:01").getTime();
            // The picker opens on the date already in the field that was tapped. If that field
            // cannot be parsed, endBoundary stays at the current time.
            if (dateType == 0) {
                endBoundary = sdf.parse(etStartDate.getText().toString()).getTime();
            } else if (dateType == 1) {
                endBoundary = sdf.parse(etEndDate.getText().toString()).getTime();
            } else if (dateType == 2) {
                endBoundary = sdf.parse(etVerifyStartDate.getText().toString()).getTime();
            } else if (dateType == 3) {
                endBoundary = sdf.parse(etVerifyEndDate.getText().toString()).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(timeMillis);
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startBoundary);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(endBoundary);

        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view given to pvTime.show, and each branch below passes one of the four
                // date EditTexts, so the cast holds.
                EditText editText = (EditText) v;
                editText.setText(sdf.format(date));
                pvTime.dismiss();
            }
        })
                .setLayoutRes(R.layout.ba_pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The title is chosen from dateType when the picker is built; the header
                        // below shows the preselected date until the wheels move.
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

                        tvDatePicker = v.findViewById(R.id.tv_date);
                        tvDatePicker.setText(sdf.format(selectedDate.getTime()));
                        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel date to the OnTimeSelectListener
                                // above, which writes it into the tapped field.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel does not close the picker. It winds the wheels and header
                                // back to the date the field held when the picker opened.
                                pvTime.setDate(selectedDate);
                                tvDatePicker.setText(sdf.format(selectedDate.getTime()));
                            }
                        });
                        // Outside taps cannot cancel the picker, so this mask in the custom layout
                        // closes it without writing a date.
                        v.findViewById(R.id.pop_mask).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(mFrameLayout)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Keeps the custom header in step with the wheels while they scroll; the
                        // wheels show only year, month and day.
                        tvDatePicker.setText(sdf.format(date));
                    }
                });
        pvTime = timePickerBuilder.build();
        // The back key cannot close it either. Confirm, this layout's mask, a chosen date, or
        // onRightPressed dismiss it.
        pvTime.setKeyBackCancelable(false);
        // Anchored to the tapped field, which the select callback gets back as its view.
        if (dateType == 0) {
            pvTime.show(etStartDate, true);
        } else if (dateType == 1) {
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
        // Branch (1) and customer (2) exclude each other. Each sets assignType, puts the code into
        // bm, shows "name(code)" and clears the other field. Example: name A with bm 001 shows
        // "A(001)" and sets assignType "1".
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                assignType = "1";
                String name = data.getStringExtra("name");
                bm = data.getStringExtra("bm");
                etBranch.setText(name + "(" + bm + ")");
                etCustomer.setText("");
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                assignType = "2";
                String name = data.getStringExtra("name");
                bm = data.getStringExtra("bm");
                etCustomer.setText(name + "(" + bm + ")");
                etBranch.setText("");
            }
        } else if (requestCode == 3) {
            // Resets filters and sort, then reloads the modify tab. It needs modifyFragment, which
            // exists only once tab 2 has been selected.
            if (resultCode == RESULT_OK) {
                resetData();
                resetSelectGroup();
                modifyFragment.lazyLoad();
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                // sendType becomes the label shown in etAll, while sendStatus is stored separately
                // and cleared again by resetData.
                sendType = data.getStringExtra("sendType");
                etAll.setText(sendType);
                sendStatus = data.getStringExtra("sendStatus");
            }
        }
    }
}
