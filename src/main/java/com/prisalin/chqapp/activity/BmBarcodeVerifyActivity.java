/*
 * Hosts three list fragments (unverify, verify and modify) in one container and keeps the filter
 * and sort choices as public fields. A date radio group picks which fragment is shown. A pop-up
 * filter panel, opened and closed by the top-right action, collects two date ranges, a customer or
 * branch, and a status returned from other screens through onActivityResult. Query, sort-tab
 * clicks and some returned results end in lazyLoad() on a fragment, so the fields must be set
 * before that call. Both init and initActionBar read bmcodeType, so the injector must have filled
 * it before either runs.
 */
package com.prisalin.chqapp.activity;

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
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.bean.BmcodeType;
import com.prisalin.chqapp.fragment.BmModifyFragment;
import com.prisalin.chqapp.fragment.BmUnverifyFragment;
import com.prisalin.chqapp.fragment.BmVerifyFragment;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BmBarcodeVerifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled from the "bmcodeType" intent extra by the generated injector; its bm id becomes
     * seller_type and its type name the title.
     */
    public BmcodeType bmcodeType;

    private BmVerifyFragment verifyFragment;
    private BmUnverifyFragment unverifyFragment;
    private BmModifyFragment modifyFragment;
    /**
     * The fragment that setTabSelection showed last; query and sort clicks reload only this one.
     */
    private BaseFragment currentFragment;


    /**
     * The checked button picks fragment index 0, 1 or 2, stored in the unverify fragment's type
     * field.
     */
    RadioGroup dateGroup;
    /**
     * Sort tabs: the first sets the default time-descending order, the second toggles orderByNum,
     * the third toggles orderByTime.
     */
    public RadioGroup selectGroup;
    RadioButton tvDate1;
    RadioButton tvDate2;
    RadioButton tvDate3;
    RadioButton tvSelect1;
    RadioButton tvSelect2;
    RadioButton tvSelect3;

    public EditText etStartDate;
    public EditText etEndDate;
    public EditText etCustomer;
    public EditText etBranch;
    public EditText etVerifyStartDate;
    public EditText etVerifyEndDate;
    public EditText etCustomerNo;
    EditText etAll;

    TextView tvQuery;
    TextView tvReset;
    LinearLayout llPopVerify;

    View popMask;
    LinearLayout llPop;
    FrameLayout mFrameLayout;


    /**
     * gs and userId are taken from the current user's cp and emp codes in init.
     */
    public String gs;
    public String userId;
    public String seller_type;
    public String bm;
    /**
     * Set to "1" after a branch is picked and "2" after a customer is picked; resetData sets it
     * back to null.
     */
    public String assignType;
    /**
     * These four are all set to today's date string by initDate.
     */
    public String startDate1;
    public String endDate1;
    public String startDate2;
    public String endDate2;
    /**
     * Values 0 to 3 choose which date field the picker reads, titles and writes back to: assign
     * start, assign end, verify start, verify end.
     */
    public int dateType;
    private TimePickerView pvTime;
    private TextView tvDatePicker;

    private TextView tvDateTitle;
    private TimePickerBuilder timePickerBuilder;
    public SimpleDateFormat simpleDateFormat;
    public SimpleDateFormat sdf;
    /**
     * Each holds "", "desc" or "asc"; a click on the second or third sort tab empties the other
     * field, so only one sort key is active.
     */
    public String orderByNum;
    public String orderByTime = "desc";
    /**
     * Null means no status filter; a returned status of 0 is also turned into null.
     */
    public Integer sendStatus;
    public String sendType = "";
    public boolean clickable = true;
    /**
     * Each fragment is added once when first created, so hideFragment can hide every existing one
     * before one is shown.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * False while the filter panel is open; sort-tab clicks are ignored then.
     */
    public boolean isShowing=true;

    /**
     * Reads the logged-in user's codes and builds both date formats before initView, because later
     * handlers (initDate, the picker, the query check) use sdf.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_barcode_verify);
        gs = SPController.getInstance().getCurrentUser().getCpCode();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        seller_type = bmcodeType.getBmId();
        // The full timestamp format is used only to parse the picker's lower bound; sdf formats
        // and parses the day strings in the edit texts.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf = new SimpleDateFormat("yyyy-MM-dd");

        initView();

    }

    protected void initView() {
        dateGroup = (RadioGroup) findViewById(R.id.date_group);
        selectGroup = (RadioGroup) findViewById(R.id.select_group);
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

        popMask = findViewById(R.id.pop_mask);
        llPop = (LinearLayout) findViewById(R.id.ll_pop);
        mFrameLayout = (FrameLayout) findViewById(R.id.mFrameLayout);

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

        // The first fragment is shown before the listener is attached, so the listener can rely on
        // unverifyFragment existing and the start-up selection does not reset anything.
        setTabSelection(0);
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                // Any tab change closes the panel and restores the "查询" label, so onRightPressed
                // will open the panel on its next press.
                mTopRightText.setText("查询");
                mTopRightText.setVisibility(View.VISIBLE);
                selectGroup.setVisibility(View.VISIBLE);
                llPop.setVisibility(View.GONE);
                // Filters and sort are cleared before the new fragment is shown, so it does not
                // load with the old tab's choices.
                resetData();
                resetSelectGroup();
                setTabSelection(unverifyFragment.type);
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });


    }

    /**
     * Creates each fragment on its first request, adding it to the container and to the fragments
     * list; later requests only show it. All fragments are hidden first, so exactly one stays
     * visible. A type outside 0 to 2 hides them all and leaves currentFragment unchanged.
     */
    public void setTabSelection(int type) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);

        switch (type) {
            case 0:
                if (unverifyFragment == null) {
                    unverifyFragment = BmUnverifyFragment.newInstance();
                    // A new fragment is not yet in the list when hideFragment runs, so it stays
                    // visible after the commit.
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
        // Allows the commit even after the activity has saved its state, but such a change can be
        // lost if the state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only hides fragments, so their views and state stay alive for the next show.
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
        // Reads bmcodeType, so injection must already have filled it.
        setTopTitleAndLeftAndRight(bmcodeType.getTypeName());
        setTopRightText("查询");
        setTopLeftText("关闭");
    }

    /**
     * The right-hand label works as the open/closed flag: "查询" opens the panel and switches the
     * label to "取消", and any other label closes it.
     */
    @Override
    public void onRightPressed() {
        if (mTopRightText.getText().toString().equals("查询")) {
            isShowing=false;
            mTopRightText.setText("取消");
            llPop.setVisibility(View.VISIBLE);
            // Opening the panel clears earlier filters and sets all four dates to today.
            resetData();
        } else {
            isShowing=true;
            mTopRightText.setText("查询");
            llPop.setVisibility(View.GONE);
            // Closing also dismisses the date picker if one has been built.
            if (pvTime != null)
                pvTime.dismiss();
        }
    }

    /**
     * Formats the current day with sdf ("yyyy-MM-dd") and writes it to both ranges, so an
     * untouched range covers a single day.
     */
    private void initDate() {
        String curDate = sdf.format(new Date());
        startDate1 = curDate;
        endDate1 = curDate;
        startDate2 = curDate;
        endDate2 = curDate;
        etStartDate.setText(curDate);
        etEndDate.setText(endDate1);
        etVerifyStartDate.setText(startDate2);
        etVerifyEndDate.setText(endDate2);
    }

    /**
     * Clears filters only; the sort fields are reset by resetSelectGroup.
     */
    public void resetData() {
        initDate();
        etCustomer.setText("");
        etBranch.setText("");
        etCustomerNo.setText("");
        etAll.setText("");
        sendStatus = null;
        assignType = null;
        bm = null;
    }

    /**
     * Restores the default sort: first tab checked, time descending, no count order, neutral
     * arrows on the other two tabs.
     */
    public void resetSelectGroup() {
        selectGroup.setVisibility(View.VISIBLE);
        mTopRightText.setVisibility(View.VISIBLE);
        isShowing=true;
        tvSelect1.setChecked(true);
        tvSelect2.setChecked(false);
        tvSelect3.setChecked(false);
        orderByNum = "";
        orderByTime = "desc";
        // One Drawable instance is set on both tabs, with bounds set first because
        // setCompoundDrawables requires them.
        Drawable drawable = UIUtils.getDrawable(R.drawable.ba_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSelect2.setCompoundDrawables(null, null, drawable, null);
        tvSelect3.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Dispatches on the view id. Every early return repeats the two closing tracking calls so that
     * each enter call is matched by an end call.
     */
    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.et_start_date) {
            dateType = 0;
            showDatePicker();
        } else if (id == R.id.et_end_date) {
            dateType = 1;
            showDatePicker();
        } else if (id == R.id.et_customer) {
            //选择客户
            ARouter.getInstance().build("/barcodeassignment/BmSiteListActivity")
                    .withInt("type", 2)
                    .navigation(this, 2);
        } else if (id == R.id.et_branch) {
            // 选择分配给分部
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
            // Request code 4 returns the send status and its label.
            ARouter.getInstance().build("/barcodeassignment/ListActivity").navigation(this,4);
        } else if (id == R.id.tv_query) {
            isShowing=true;
            // Dates become epoch millis at local midnight; if one fails to parse, it and all later
            // values in the try block stay 0.
            long assignStart = 0;
            long assignEnd = 0;
            long verifyStart = 0;
            long verifyEnd = 0;
            try {
                assignStart = sdf.parse(etStartDate.getText().toString()).getTime();
                assignEnd = sdf.parse(etEndDate.getText().toString()).getTime();
                verifyStart = sdf.parse(etVerifyStartDate.getText().toString()).getTime();
                verifyEnd = sdf.parse(etVerifyEndDate.getText().toString()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();

            }
            // For example, a start of the 5th and an end of the 3rd gives start > end, so a toast
            // is shown and the panel stays open without a reload; equal dates pass.
            if (assignStart > assignEnd) {
                showToast("分配开始时间不能大于分配截止时间");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (verifyStart > verifyEnd) {
                showToast("审核开始时间不能大于审核截止时间");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Reloads only after both ranges pass, then closes the panel and restores the "查询"
            // label.
            currentFragment.lazyLoad();
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
            KeyBoardUtils.hideKeyboard(etCustomerNo);
            //重新加载分栏页面数据
        } else if (id == R.id.tv_reset) {
            resetData();
        } else if (id == R.id.pop_mask) {
            isShowing=true;
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
            resetData();
        } else if (id == R.id.tv_select1) {
            // Sort tabs do nothing while the filter panel is open.
            if(!isShowing){
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The first tab restores the default order: time descending with the count order
            // cleared.
            orderByNum = "";
            orderByTime = "desc";
            Drawable drawable = UIUtils.getDrawable(R.drawable.ba_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, drawable, null);
            tvSelect3.setCompoundDrawables(null, null, drawable, null);
            currentFragment.lazyLoad();

        } else if (id == R.id.tv_select2) {
            if(!isShowing){
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Drawable drawable;
            // Clears the time order so only the count order applies.
            orderByTime = "";
            // Empty or "asc" becomes "desc", and "desc" becomes "asc": clicks go desc, asc, desc,
            // with the arrow icon matching.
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
            // Resets the time tab's arrow, because its order was just cleared.
            drawable = UIUtils.getDrawable(R.drawable.ba_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect3.setCompoundDrawables(null, null, drawable, null);
            currentFragment.lazyLoad();

        } else if (id == R.id.tv_select3) {
            if(!isShowing){
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Drawable drawable;
            // Clears the count order so only the time order applies; it starts at "desc" by
            // default, so the first click here switches it to "asc".
            orderByNum = "";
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
            // Resets the count tab's arrow, because its order was just cleared.
            drawable = UIUtils.getDrawable(R.drawable.ba_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, drawable, null);
            currentFragment.lazyLoad();

        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds a new picker on each call. Its range runs from just after midnight on 1 January two
     * years before the current year up to now, and it starts on the date in the field chosen by
     * dateType. For current year Y, the lower bound parsed is "(Y-2)-01-01 00:00:01".
     */
    private void showDatePicker() {
        long curTime = 0;
        long dateTime = 0;
        long selTime = 0;

        Calendar calendar1 = Calendar.getInstance();
        int year = calendar1.get(Calendar.YEAR);
        try {


            // curTime is the upper bound of the range, so future dates cannot be chosen.
            calendar1.setTime(new Date());
            curTime = calendar1.getTimeInMillis();
            dateTime = simpleDateFormat.parse((year - 2) + "-01-01 00:00:01").getTime();
            // If the field text fails to parse, selTime stays 0 and the initial selection becomes
            // the epoch, below the range.
            if (dateType == 0) {
                selTime = sdf.parse(etStartDate.getText().toString()).getTime();
            } else if (dateType == 1) {
                selTime = sdf.parse(etEndDate.getText().toString()).getTime();
            } else if (dateType == 2) {
                selTime = sdf.parse(etVerifyStartDate.getText().toString()).getTime();
            } else if (dateType == 3) {
                selTime = sdf.parse(etVerifyEndDate.getText().toString()).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(curTime);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(dateTime);
        Calendar selDate = Calendar.getInstance();
        selDate.setTimeInMillis(selTime);
        //时间选择器
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                EditText textView = (EditText) v;
                textView.setText(sdf.format(date));//设置时间格式
                pvTime.dismiss();
            }
        })
                .setLayoutRes(R.layout.ba_pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        tvDateTitle = (TextView) v.findViewById(R.id.tv_title);
                        if (dateType == 0) {
                            tvDateTitle.setText("分配开始时间");
                        } else if (dateType == 1) {
                            tvDateTitle.setText("分配截止时间");
                        } else if (dateType == 2) {
                            tvDateTitle.setText("审核开始时间");
                        } else if (dateType == 3) {
                            tvDateTitle.setText("审核截止时间");
                        }
                        tvDatePicker = (TextView) v.findViewById(R.id.tv_date);
                        tvDatePicker.setText(sdf.format(selDate.getTime()));
                        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, BmBarcodeVerifyActivity.class);
                                // returnData delivers the wheel date to onTimeSelect, which writes
                                // it into the field; the dismiss here follows the one already done
                                // inside onTimeSelect.
                                pvTime.returnData();
                                pvTime.dismiss();
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, BmBarcodeVerifyActivity.class);
                                // Cancel resets the wheels and preview to the starting date but
                                // leaves the picker open.
                                pvTime.setDate(selDate);
                                tvDatePicker.setText(sdf.format(selDate.getTime()));
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        v.findViewById(R.id.pop_mask).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, BmBarcodeVerifyActivity.class);
                                pvTime.dismiss();
                                MethodInfo.onClickEventEnd();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)//设置分割线的颜色
                .setContentTextSize(20)//设置滚轮文字大小
                .setDate(selDate)
                .setRangDate(start, end)
                .setDecorView(mFrameLayout)
                .setOutSideColor(0)//设置外部遮罩颜色
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Updates the header preview live as the wheels turn, before confirmation.
                        tvDatePicker.setText(sdf.format(date));
                    }
                });
        pvTime = timePickerBuilder.build();
        // The back key does not close the picker either.
        pvTime.setKeyBackCancelable(false);
        // The field passed to show() is the view onTimeSelect later writes into.
        if (dateType == 0) {
            pvTime.show(etStartDate, true);//弹出时间选择器
        } else if (dateType == 1) {
            pvTime.show(etEndDate, true);//弹出时间选择器
        } else if (dateType == 2) {
            pvTime.show(etVerifyStartDate, true);//弹出时间选择器
        } else if (dateType == 3) {
            pvTime.show(etVerifyEndDate, true);//弹出时间选择器
        }
    }

    /**
     * Request codes 1 and 2 come from the branch and customer pickers, and 4 from the status list
     * launched in onClick. The panel stays open, so nothing reloads until the query button is
     * pressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            //分配给分部
            if (resultCode == RESULT_OK) {
                // Branch and customer exclude each other: picking one sets assignType and bm and
                // clears the other field.
                assignType = "1";
                String name = data.getStringExtra("name");
                bm = data.getStringExtra("bm");
                // The field shows the choice as name(bm), for example a name "A" with bm "7" shows
                // "A(7)".
                etBranch.setText(name + "(" + bm + ")");
                etCustomer.setText("");
            }
        } else if (requestCode == 2) {
            //选择客户
            if (resultCode == RESULT_OK) {
                assignType = "2";
                String name = data.getStringExtra("name");
                bm = data.getStringExtra("bm");
                etCustomer.setText(name + "(" + bm + ")");
                etBranch.setText("");
            }
        } else if (requestCode == 3) {
            // On success this resets filters and sorting, then reloads the modify fragment
            // directly rather than currentFragment.
            if (resultCode == RESULT_OK) {
                resetData();
                resetSelectGroup();
                modifyFragment.lazyLoad();
            }
        } else if (requestCode == 4) {
            //接单状态
            if (resultCode == RESULT_OK) {
                sendType = data.getStringExtra("sendType");
                etAll.setText(sendType);
                // A missing extra defaults to 0, and 0 is stored as null, so both mean no status
                // filter.
                sendStatus = data.getIntExtra("sendStatus", 0);
                if (sendStatus.intValue() == 0)
                    sendStatus = null;
            }
        }
    }
}
