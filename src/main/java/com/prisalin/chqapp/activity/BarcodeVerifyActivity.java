/*
 * Screen for reviewing and editing barcodes across three tabs (unverified, verified and modify),
 * each a fragment created on first use inside one container. The top-right button opens and closes
 * a filter panel. The panel's date ranges, branch or customer, send type and the sort order are
 * kept in this activity's public fields. Confirming a query or tapping a sort button calls
 * lazyLoad on whichever tab is visible. Branch, customer and send-type choices come back from
 * other screens through onActivityResult. The date fields are filled by a wheel picker that is
 * built anew on each tap. Changing the date radio group switches tabs and resets every filter.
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
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.fragment.ModifyFragment;
import com.prisalin.chqapp.fragment.UnverifyFragment;
import com.prisalin.chqapp.fragment.VerifyFragment;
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

public class BarcodeVerifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts as "2" and is then overwritten by the injector from the launch intent's "seller_type"
     * extra. It picks the title and is forwarded to the branch and customer picker.
     */
    public String seller_type = "2";

    FrameLayout mFrameLayout;
    /**
     * Set in init from the current user's getCpCode.
     */
    public String gs;
    /**
     * Set in init from the current user's getEmpCode.
     */
    public String userId;
    /**
     * Records which date field opened the picker: 0 is assignment start, 1 assignment end, 2
     * review start and 3 review end. showDatePicker uses it for the title, the initial date and
     * the anchor view.
     */
    public int dateType;
    RadioGroup dateGroup;
    RadioButton tvDate1, tvDate2, tvDate3;
    public EditText etStartDate, etEndDate, etVerifyStartDate, etVerifyEndDate, etCustomerNo;
    public EditText etCustomer, etBranch;
    LinearLayout llPopVerify;
    /**
     * initDate sets all four to today as yyyy-MM-dd. The "1" pair belongs to the assignment range
     * and the "2" pair to the review range. Later picks only update the text fields, not these
     * strings.
     */
    public String startDate1, endDate1, startDate2, endDate2;
    TextView tvQuery, tvReset;
    View popMask;
    LinearLayout llPop;
    public RadioGroup selectGroup;
    RadioButton tvSelect1, tvSelect2, tvSelect3;
    /**
     * At most one of the two sort fields is non-empty at a time, holding "asc" or "desc".
     * orderByNum stays null until the first reset or sort tap sets it.
     */
    public String orderByNum, orderByTime = "desc";

    EditText etAll;
    /**
     * Holds the text label of the send type chosen in ListActivity; sendStatus holds its numeric
     * value and is 0 when nothing is chosen.
     */
    public String sendType = "";
    public int sendStatus = 0;
    public String bm = "";//所选分拨部或客户的编码
    public int assignType = 1;//1=分拨部，2=客户

    private UnverifyFragment unverifyFragment;
    private VerifyFragment verifyFragment;
    private ModifyFragment modifyFragment;

    public boolean clickable = true;

    /**
     * Holds the tab last shown by setTabSelection; query and sort actions reload it.
     */
    private BaseFragment currentFragment;

    /**
     * Lists the fragments created so far, in creation order; hideFragment hides each of them
     * before a tab is shown.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * While this is false, the three sort buttons ignore taps.
     */
    public boolean isShowing = true;//筛选弹窗未显示时为true

    @Override
    protected void init() {
        super.init();

        // This must come before initView, whose findViewById calls look up views in this layout.
        setContentView(R.layout.ba_activity_barcode_verify);

        User currentUser = SPController.getInstance().getCurrentUser();
        gs = currentUser.getCpCode();
        userId = currentUser.getEmpCode();

        // The full timestamp format only parses the picker's lower bound; the date-only format
        // reads and writes every date field.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf = new SimpleDateFormat("yyyy-MM-dd");

        initView();
    }

    /**
     * Binds the views, routes their clicks to onClick, shows the unverified tab and only then
     * starts listening for date-group changes.
     */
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
        popMask = findViewById(R.id.pop_mask);
        llPop = (LinearLayout) findViewById(R.id.ll_pop);
        mFrameLayout = (FrameLayout) this.findViewById(R.id.mFrameLayout);
        selectGroup = (RadioGroup) findViewById(R.id.select_group);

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

        // This creates unverifyFragment before the listener below is registered. The listener
        // dereferences it on every change, whichever button is chosen.
        setTabSelection(0);
        dateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button sets unverifyFragment.type, which is then used as the tab
                // index: tv_date1 gives 0 (unverified), tv_date2 gives 1 (verified) and tv_date3
                // gives 2 (modify). Only the verified tab shows the review-date row in the filter
                // panel.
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

                // Whichever tab is chosen, the filter panel closes, its fields go back to today
                // and blanks, and sorting returns to time descending before the new tab is shown.
                mTopRightText.setText("查询");
                mTopRightText.setVisibility(View.VISIBLE);
                selectGroup.setVisibility(View.VISIBLE);
                llPop.setVisibility(View.GONE);
                resetData();//重置数据
                resetSelectGroup();
                setTabSelection(unverifyFragment.type);
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    // 设置选中的Tab
    public void setTabSelection(int index) {
        // Each fragment is created and added once, on its first selection, and afterwards only
        // shown. Hiding every earlier fragment first leaves just the chosen tab visible. An index
        // outside 0 to 2 hides them all and leaves currentFragment unchanged.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment(fragmentTransaction);
        switch (index) {
            case 0:// 未审核
                if (unverifyFragment == null) {
                    unverifyFragment = UnverifyFragment.newInstance();
                    fragmentTransaction.add(R.id.frame_content, unverifyFragment);
                    fragments.add(unverifyFragment);
                } else {
                    fragmentTransaction.show(unverifyFragment);
                }

                currentFragment = unverifyFragment;
                break;
            case 1:// 已审核
                if (verifyFragment == null) {
                    verifyFragment = VerifyFragment.newInstance();
                    fragmentTransaction.add(R.id.frame_content, verifyFragment);
                    fragments.add(verifyFragment);
                } else {
                    fragmentTransaction.show(verifyFragment);
                }

                currentFragment = verifyFragment;
                break;
            case 2:// 修改
                if (modifyFragment == null) {
                    modifyFragment = ModifyFragment.newInstance();
                    fragmentTransaction.add(R.id.frame_content, modifyFragment);
                    fragments.add(modifyFragment);
                } else {
                    fragmentTransaction.show(modifyFragment);
                }

                currentFragment = modifyFragment;
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved. The cost is that the change is not kept if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        for (Fragment fragment : fragments) {
            fragmentTransaction.hide(fragment);
        }
    }


    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        String title;
        // seller_type "1" and "2" each get their own title; any other value, null included, gets
        // the third, because equals is called on the literal.
        if ("1".equals(seller_type)) {
            title = "菜鸟条码审核修改";
        } else if ("2".equals(seller_type)) {
            title = "京东条码审核修改";
        } else {
            title = "拼多多条码审核修改";
        }
        setTopTitleAndLeftAndRight(title);
        setTopRightText("查询");
        setTopLeftText("关闭");
    }

    @Override
    public void onRightPressed() {
        // The button's own caption holds the toggle state. "查询" opens the panel and changes the
        // caption to "取消"; any other caption closes the panel. Opening always resets the filter
        // fields to today and blanks.
        if (mTopRightText.getText().toString().equals("查询")) {
            isShowing = false;
            mTopRightText.setText("取消");
            llPop.setVisibility(View.VISIBLE);

            resetData();

        } else {
            isShowing = true;
            mTopRightText.setText("查询");
            llPop.setVisibility(View.GONE);
            // pvTime stays null until a date field is first tapped; closing the panel also closes
            // any open picker.
            if (pvTime != null) {
                pvTime.dismiss();
            }
        }
    }

    private void initDate() {
        String nowDate = sdf.format(new Date());
        // All four ranges start on the same day, so a fresh query covers a single day for both
        // assignment and review.
        startDate2 = endDate2 = startDate1 = endDate1 = nowDate;
        etStartDate.setText(nowDate);
        etEndDate.setText(endDate1);
        etVerifyStartDate.setText(startDate2);
        etVerifyEndDate.setText(endDate2);
    }

    /**
     * Clears the branch, customer, customer-number and send-type text, zeroes sendStatus and
     * empties bm. assignType and the sort state keep their values.
     */
    public void resetData() {
        initDate();
        etCustomer.setText("");
        etBranch.setText("");
        etCustomerNo.setText("");
        etAll.setText("");
        this.sendStatus = 0;
        this.bm = "";
    }

    /**
     * Puts sorting back to its default: the first sort button checked, time descending, no count
     * order and neutral arrows on the other two buttons. It also marks the panel as hidden but
     * does not reload any tab.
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
        Drawable drawable = UIUtils.getDrawable(R.drawable.ba_arrow);
        // Bounds must be set by hand because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws the drawable with whatever bounds it
        // already has.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSelect2.setCompoundDrawables(null, null, drawable, null);
        tvSelect3.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onClick(View v) {
        // Every path out of this method calls onClickEventEnd and trackViewOnClick after this
        // enter call, including the early returns below, so the tracking calls stay paired.
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.et_start_date) {
            dateType = 0;
            showDatePicker();
        } else if (id == R.id.et_end_date) {
            dateType = 1;
            showDatePicker();
        } else if (id == R.id.et_customer) {
            // Branch and customer share one picker screen, told apart by the "type" extra and by
            // the request code. Its result arrives in onActivityResult with code 2 for a customer
            // and code 1 for a branch.
            ARouter.getInstance()
                    .build("/barcodeassignment/SiteListActivity")
                    .withInt("type", 2)
                    .withString("seller_type", this.seller_type)
                    .navigation(this, 2);
        } else if (id == R.id.et_branch) {
            ARouter.getInstance()
                    .build("/barcodeassignment/SiteListActivity")
                    .withInt("type", 1)
                    .withString("seller_type", this.seller_type)
                    .navigation(this, 1);
        } else if (id == R.id.et_verify_start_date) {
            dateType = 2;
            showDatePicker();
        } else if (id == R.id.et_verify_end_date) {
            dateType = 3;
            showDatePicker();
        } else if (id == R.id.et_all) {
            // Opens the send-type list; its choice comes back with request code 4.
            ARouter.getInstance().build("/barcodeassignment/ListActivity").navigation(this, 4);
        } else if (id == R.id.tv_query) {
            isShowing = true;

            // The four fields are parsed as midnight timestamps, so a start and end on the same
            // day compare equal and pass. The assignment range is checked before the review range,
            // and only the first failing range is reported.
            long startDate = 0;
            long endDate = 0;
            long startDate2 = 0;
            long endDate2 = 0;
            try {
                startDate = sdf.parse(etStartDate.getText().toString()).getTime();
                endDate = sdf.parse(etEndDate.getText().toString()).getTime();
                startDate2 = sdf.parse(etVerifyStartDate.getText().toString()).getTime();
                endDate2 = sdf.parse(etVerifyEndDate.getText().toString()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (startDate > endDate) {
                showToast("分配开始时间不能大于分配截止时间");
            } else if (startDate2 > endDate2) {
                showToast("审核开始时间不能大于审核截止时间");
            } else {
                // Only valid ranges reload the visible tab and close the panel.
                currentFragment.lazyLoad();
                llPop.setVisibility(View.GONE);
                mTopRightText.setText("查询");
                KeyBoardUtils.hideKeyboard(etCustomerNo);
            }
        } else if (id == R.id.tv_reset) {
            resetData();
        } else if (id == R.id.pop_mask) {
            isShowing = true;
            llPop.setVisibility(View.GONE);
            mTopRightText.setText("查询");
        } else if (id == R.id.tv_select1) {
            // Sort taps are ignored while the filter panel is open.
            if (!isShowing) {
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The first button gives the default order: time descending, with neutral arrows on
            // the other two buttons.
            orderByNum = "";
            orderByTime = "desc";
            Drawable drawable = UIUtils.getDrawable(R.drawable.ba_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, drawable, null);
            tvSelect3.setCompoundDrawables(null, null, drawable, null);
            currentFragment.lazyLoad();
        } else if (id == R.id.tv_select2) {
            if (!isShowing) {
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            orderByTime = "";
            // Count order cycles desc, asc, desc on each tap and clears time order. From the
            // default, the first tap gives "desc" with ba_arrow_down1, and the second gives "asc"
            // with ba_arrow_on.
            if (StringUtils.isEmpty(orderByNum) || orderByNum.equals("asc")) {
                orderByNum = "desc";
                Drawable drawable1 = UIUtils.getDrawable(R.drawable.ba_arrow_down1);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, drawable1, null);
            } else {
                orderByNum = "asc";
                Drawable drawable1 = UIUtils.getDrawable(R.drawable.ba_arrow_on);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvSelect2.setCompoundDrawables(null, null, drawable1, null);
            }
            // The time button returns to the neutral arrow, because only one order is active at a
            // time.
            Drawable drawable2 = UIUtils.getDrawable(R.drawable.ba_arrow);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tvSelect3.setCompoundDrawables(null, null, drawable2, null);
            currentFragment.lazyLoad();
        } else if (id == R.id.tv_select3) {
            if (!isShowing) {
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            orderByNum = "";
            // Time order follows the same cycle. From the default "desc", one tap gives "asc",
            // because only an empty value or "asc" leads to "desc".
            if (StringUtils.isEmpty(orderByTime) || orderByTime.equals("asc")) {
                orderByTime = "desc";
                Drawable drawable1 = UIUtils.getDrawable(R.drawable.ba_arrow_down1);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvSelect3.setCompoundDrawables(null, null, drawable1, null);
            } else {
                orderByTime = "asc";
                Drawable drawable1 = UIUtils.getDrawable(R.drawable.ba_arrow_on);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvSelect3.setCompoundDrawables(null, null, drawable1, null);
            }
            Drawable drawable3 = UIUtils.getDrawable(R.drawable.ba_arrow);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            tvSelect2.setCompoundDrawables(null, null, drawable3, null);
            currentFragment.lazyLoad();
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private TimePickerView pvTime;
    private TextView tvDatePicker;
    private TimePickerBuilder timePickerBuilder;
    private SimpleDateFormat sdf, simpleDateFormat;
    private TextView tvDateTitle;

    /**
     * Builds a new picker on every call and shows it anchored on the field chosen by dateType. The
     * selectable range runs from early on January 1 two years back up to now.
     */
    private void showDatePicker() {
        //控制时间范围(时间戳)
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        long startDate = 0;
        long endDate = 0;
        long selectDate = 0;
        try {
            //设置最大日期为当前日期
            calendar.setTime(new Date());
            endDate = calendar.getTimeInMillis();
            //设置最小日期为两年前的1月1号
            startDate = simpleDateFormat.parse((year - 2) + "-01-01 00:00:01").getTime();

            // The picker opens on the date already in the field that was tapped.
            if (dateType == 0) {
                selectDate = sdf.parse(etStartDate.getText().toString()).getTime();
            } else if (dateType == 1) {
                selectDate = sdf.parse(etEndDate.getText().toString()).getTime();
            } else if (dateType == 2) {
                selectDate = sdf.parse(etVerifyStartDate.getText().toString()).getTime();
            } else if (dateType == 3) {
                selectDate = sdf.parse(etVerifyEndDate.getText().toString()).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //选中日期为输入框中的日期
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectDate);

        //最小日期
        Calendar startDate2 = Calendar.getInstance();
        startDate2.setTimeInMillis(startDate);

        //最大日期
        Calendar endDate2 = Calendar.getInstance();
        endDate2.setTimeInMillis(endDate);

        // The view passed to pvTime.show at the end comes back here as v, so the chosen date is
        // written into the field that opened the picker.
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((EditText) v).setText(sdf.format(date));
                pvTime.dismiss();
            }
        });
        timePickerBuilder.setLayoutRes(R.layout.ba_pickerview_custom_time2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout holds a title chosen by dateType, a header line showing the
                // date, and confirm, cancel and mask actions.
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
                tvDatePicker.setText(sdf.format(selectedDate.getTime()));
                final View tvSubmit = v.findViewById(R.id.tv_confirm);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BarcodeVerifyActivity.class);
                        // returnData fires the onTimeSelect callback above, which writes the date
                        // into the field.
                        pvTime.returnData();
                        pvTime.dismiss();
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                View ivCancel = v.findViewById(R.id.tv_cancel);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BarcodeVerifyActivity.class);
                        // Cancel does not close the picker; it rolls the wheels and the header
                        // back to the field's date from when the picker opened.
                        pvTime.setDate(selectedDate);
                        tvDatePicker.setText(sdf.format(selectedDate.getTime()));
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // Tapping the mask closes the picker without writing the field.
                v.findViewById(R.id.pop_mask).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BarcodeVerifyActivity.class);
                        pvTime.dismiss();
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        //年月日时分秒 的显示与否，不设置则默认全部显示
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setLabel("年", "月", "日", "", "", "");
        timePickerBuilder.setDividerColor(Color.DKGRAY);

        timePickerBuilder.setContentTextSize(20);
        //默认选中输入框中的日期
        timePickerBuilder.setDate(selectedDate);
        // The wheels are clamped to the range computed above.
        timePickerBuilder.setRangDate(startDate2, endDate2);
        // The picker is drawn inside mFrameLayout rather than the window's root view.
        timePickerBuilder.setDecorView(mFrameLayout);
        timePickerBuilder.setOutSideColor(Color.TRANSPARENT);
        // Outside taps here and the back key below are both disabled. The picker then closes only
        // through confirm, its mask, or closing the filter panel in onRightPressed.
        timePickerBuilder.setOutSideCancelable(false);
        timePickerBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Keeps the header in step with the wheels while they scroll, before anything is
                // confirmed.
                tvDatePicker.setText(sdf.format(date));
            }
        });

        // The listeners above read pvTime when tapped, so it must hold this picker before the
        // picker is shown.
        pvTime = timePickerBuilder.build();

        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉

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
        // Every branch acts only on RESULT_OK; a cancelled return leaves the filters as they were.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Branch and customer exclude each other. Picking one fills its field as
                // name(code), stores the code in bm, records assignType and clears the other
                // field. For example, name "A" with code "01" is shown as "A(01)".
                this.assignType = 1;
                String name = data.getStringExtra("name");
                this.bm = data.getStringExtra("bm");
                etBranch.setText(name + "(" + this.bm + ")");
                etCustomer.setText("");
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                this.assignType = 2;
                String name = data.getStringExtra("name");
                this.bm = data.getStringExtra("bm");
                etCustomer.setText(name + "(" + this.bm + ")");
                etBranch.setText("");
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // Code 3 resets the filters and sort, then reloads the modify tab, which must
                // already have been created.
                resetData();
                resetSelectGroup();
                modifyFragment.lazyLoad();
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                this.sendType = data.getStringExtra("sendType");
                etAll.setText(this.sendType);
                // sendStatus falls back to 0 when the extra is absent.
                this.sendStatus = data.getIntExtra("sendStatus", 0);
            }
        }
    }

}
