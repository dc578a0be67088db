/*
 * Shows branch-level order monitoring in one of two modes, chosen by whether orderField is set.
 * Overview mode has a two-page ViewPager of BranchOrderCtrlFragment pages (arrive and send),
 * switched by a radio group. Detail mode shows a paged list fetched twelve rows at a time by
 * getWaybill, with columns chosen by orderField. Both modes share one filter state that the
 * platform popup, the date picker and the page-jump keyboard write to: company, dates, src,
 * totType, current_page and the totals. Detail mode reloads page 1 on every filter change;
 * overview mode asks the visible fragment to lazyLoad. Row taps and company selection pass these
 * filters on to other screens through the router.
 */
package com.prisalin.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.utils.KeyBoardUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.express.fragment.BaseFragment;
import com.prisalin.home.R;
import com.prisalin.chqapp.bean.OrderBean;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.home.fragment.BranchOrderCtrlFragment;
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
 * Fields companyNo through dtlType are filled from Intent extras by the router injector before
 * init runs. Row taps and company selection forward most of them unchanged to the next screen.
 */
public class BranchOrderCtrlActivity extends BaseActivity implements View.OnClickListener {
    public String companyNo;
    public String companyName;
    public boolean hasBranch;
    public String startDate;
    public String endDate;
    /**
     * Platform code sent as src in requests. "0" is also the first entry of bms, so it pairs with
     * the first filter label.
     */
    public String src = "0";
    /**
     * Label shown in tvType, which starts equal to the first entry of mcs.
     */
    public String orderType = "全量";
    public Site item;
    String orderField;
    /**
     * 2 means the arrive direction (tb1, page 0) and 1 the send direction (tb2, page 1). It is
     * boxed so init can replace a null.
     */
    public Integer totType = 2;
    public String dtlType;
    private TimePickerView pvTime;
    /**
     * Snapshot of the range taken when the picker opens. The mask and a second ll_date tap copy it
     * back, because wheel scrolling changes startDate and endDate right away.
     */
    private String openStartDate, openEndDate;
    private BaseQuickAdapter adapter;
    private PopupWindow typeSelectPopup;
    public String userId, name, isManager;
    /**
     * Filled in init by pairing mcs and bms at the same index: mcs gives each option's label and
     * bms its src code. Both lists must keep the same length and order.
     */
    private final List<Site> srcs = new ArrayList<>();
    private final List<String> mcs = Arrays.asList(
            "全量", "淘系", "拼多多",
            "京东", "唯品会", "其他平台");
    private final List<String> bms = Arrays.asList(
            "0", "taobao", "pdd",
            "jingdong", "weipinhui", "5");
    public List<Integer> colors = Arrays.asList(
            Color.parseColor("#8380ff"),
            Color.parseColor("#4c7bfe"),
            Color.parseColor("#16a5ff"),
            Color.parseColor("#ffc130"));
    /**
     * Digits typed on the custom page keyboard. It is cleared when the keyboard opens and
     * rewritten by the keyboard's own prev and next buttons.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Page size sent as rows and used to number rows across pages: page 3 starts at (3-1)*12+1 =
     * 25.
     */
    private static final int ROWS = 12;
    private int current_page = 1;
    /**
     * Set from the last successful response and zero before any. The paging handlers use zero to
     * ignore prev, next and the keyboard.
     */
    private int totalPage, totalNu;
    private String totalData;
    /**
     * Sort direction sent as orderFlag. ll_5 flips it between 1 (down arrow) and 0 (up arrow).
     */
    private int orderFlag = 1;
    private PopupWindow keyBoardPopup;
    /**
     * Backing list for MyPagerAdapter. setupViewPager adds the reach fragment first, so index 0 is
     * reach and index 1 is send.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    public TextView tvType;
    TextView tvDate;
    LinearLayout llType, llDate, llContainer, llContent1, llContent2;
    private Calendar cal;
    /**
     * Which picker field the wheel writes: even values 0, 2 and 4 write startDate, odd values 1, 3
     * and 5 write endDate. The pairs are 0/1 for a free range, 2/3 after the week preset and 4/5
     * after the month preset.
     */
    private int dateType = 1;
    private SimpleDateFormat sdf;
    RadioGroup radioGroup;
    ViewPager viewPager;
    /**
     * currentFragment is the page the platform filter reloads in overview mode; the radio listener
     * keeps it in step with totType.
     */
    public BranchOrderCtrlFragment currentFragment, reachFragment, sendFragment;
    TextView tvTotal, tv1, tv2, tv3, tv4, tv5;
    ImageView iv5, ivPre, ivNext, ivPre1, ivNext1;
    LinearLayout ll5, llPre, llNext, llPre1, llNext1;
    RecyclerView rv;
    EditText tvPage, tvPage1;
    FrameLayout mFrameLayout;
    private RadioButton rb1;
    private RadioButton rb2;
    private TimePickerBuilder timePickerBuilder;
    /**
     * Detail mode titles the screen with item's bm and the direction taken from totType, so a
     * detail launch must carry item. Overview mode adds a right button that opens company
     * selection.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        if (!StringUtils.isEmpty(orderField)) {
            setTopTitleAndLeft(item.getBm() + "(" + (totType == 2 ? "到达" : "发出") + ")");
        } else {
            setTopTitleAndLeftAndRight("分部-订单监控");
            setTopRightText("分部查询");
        }
    }

    @Override
    public void onRightPressed() {
        super.onRightPressed();
        // Request code 1 ties this launch to the check in onActivityResult.
        ARouter.getInstance().build("/common/CompanyActivity").navigation(mContext, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only on a confirmed pick. The chosen bm and name become the new companyNo and
        // companyName. The other filters carry over, with orderType read from the label now shown
        // rather than from the field.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String selectedNo = data.getStringExtra("bm");
            String selectedName = data.getStringExtra("name");
            ARouter.getInstance()
                    .build("/home/OrderCtrlActivity")
                    .withString("companyNo", selectedNo)
                    .withString("companyName", selectedName)
                    .withBoolean("hasBranch", hasBranch)
                    .withString("startDate", startDate)
                    .withString("endDate", endDate)
                    .withInt("totType", totType)
                    .withString("src", src)
                    .withString("orderType", tvType.getText().toString())
                    .withString("orderField", orderField)
                    .withString("dtlType", dtlType)
                    .withString("title", mTopTitleText.getText().toString())
                    .navigation();
        }
    }

    /**
     * Builds the screen after injection. It fills missing values from the logged-in user and
     * today's date, builds the filter options and the page keyboard, and sets the watermark. It
     * then sets up either the detail columns with a first fetch or the two-page overview, and
     * finally creates the shared row adapter.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_branch_order_ctrl);
        tvType = findViewById(R.id.tv_type);
        llType = findViewById(R.id.ll_type);
        tvDate = findViewById(R.id.tv_date);
        llDate = findViewById(R.id.ll_date);
        radioGroup = findViewById(R.id.radio_group);
        viewPager = findViewById(R.id.viewPager);
        llContent1 = findViewById(R.id.ll_content1);
        llContent2 = findViewById(R.id.ll_content2);
        tvTotal = findViewById(R.id.tv_total);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        iv5 = findViewById(R.id.iv5);
        ll5 = findViewById(R.id.ll_5);
        rv = findViewById(R.id.rv);

        ivPre = findViewById(R.id.iv_pre);
        llPre = findViewById(R.id.ll_pre);
        tvPage = findViewById(R.id.tv_page);
        ivNext = findViewById(R.id.iv_next);
        llNext = findViewById(R.id.ll_next);
        llContainer = findViewById(R.id.ll_container);
        llContainer = findViewById(R.id.ll_container);
        mFrameLayout = findViewById(R.id.mFrameLayout);
        llType.setOnClickListener(this);
        llDate.setOnClickListener(this);
        ll5.setOnClickListener(this);
        llPre.setOnClickListener(this);
        llNext.setOnClickListener(this);
        tvPage.setOnClickListener(this);
        // If either value is missing, both fall back to the current user's company, so the number
        // and name always come from the same record.
        if (StringUtils.isEmpty(companyNo) || StringUtils.isEmpty(companyName)) {
            this.companyNo = SPController.getInstance().getCurrentUser().getCpCode();
            this.companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        }
        // userId is sent as empId in requests and, together with name, forms the watermark text.
        this.userId = SPController.getInstance().getCurrentUser().getEmpCode();
        this.name = SPController.getInstance().getCurrentUser().getRealName();
        // isManager "2" combined with hasBranch switches rows to plain branch names and underlined
        // counts.
        this.isManager = SPController.getInstance().getCurrentUser().getLb();
        sdf = new SimpleDateFormat("yyyy/MM/dd");
        cal = Calendar.getInstance();
        // A missing bound resets both bounds to today in yyyy/MM/dd form, so a half-given range is
        // never kept.
        if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
            //取当前日期：
            endDate = sdf.format(cal.getTime());
            startDate = sdf.format(cal.getTime());
        }
        // A null totType falls back to the arrive direction.
        if (totType == null) {
            totType = 2;
        }
        // Injection writes null over the field initializers when an extra is absent, so the
        // defaults are set again here.
        if (StringUtils.isEmpty(src)){
            src = "0";
        }
        if (StringUtils.isEmpty(orderType)) {
            orderType = "全量";
        }
        // Builds one Site per option, with mcs as its mc label and bms as its bm code.
        for (int i = 0; i < mcs.size(); i++) {
            Site site = new Site();
            site.setBm(bms.get(i));
            site.setMc(mcs.get(i));
            srcs.add(site);
        }
        initProgressDialog(true);
        // The keyboard popup is built only once, here. Later taps on tv_page just show it again.
        initKeyBoard(getKeys());
        BitmapDrawable drawable =
                WatermarkUtils.drawTextToBitmap(name + userId, UIUtils.getColor(R.color.common_gray_9), this);
        // Without a watermark bitmap the container gets plain white instead.
        if (drawable == null) {
            llContainer.setBackgroundColor(UIUtils.getColor(R.color.common_white));
        } else {
            llContainer.setBackground(drawable);
        }
        // item is present when the screen opens for one metric. Its bm becomes the total's label,
        // with 量 added unless the label already ends in it. The value shows -- until a response
        // fills it.
        if (item != null) {
            if (item.getBm().endsWith("量")) {
                tvTotal.setText("一级公司总" + item.getBm() + "：--");
            } else {
                tvTotal.setText("一级公司总" + item.getBm() + "量：--");
            }
        }
        if (StringUtils.isEmpty(src)){
            src = "0";
        }
        if (StringUtils.isEmpty(orderType)) {
            orderType = "全量";
        }
        tvType.setText(orderType);
        tvDate.setText(startDate + " - " + endDate);
        // Detail mode: hides the overview block, shows the list block and its sort column, then
        // picks headers from orderField.
        if (!StringUtils.isEmpty(orderField)) {
            llContent1.setVisibility(View.GONE);
            llContent2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            ll5.setVisibility(View.VISIBLE);
            // orderField is first mapped to a number, and the number picks the headers. An unknown
            // field leaves -1 and the layout's own headers. The row adapter repeats the same
            // mapping, so a new field has to be added in both places.
            int type = -1;
            switch (orderField) {
                case "tot_cnt":
                    type = 0;
                    break;
                case "lev_no_all":
                    type = 1;
                    break;
                case "arr_no_sn":
                    type = 2;
                    break;
                case "amo_sn":
                    type = 3;
                    break;
                case "on_pick":
                    type = 4;
                    break;
                case "pick_no_send":
                    type = 5;
                    break;
                case "snd_no_pick":
                    type = 6;
                    break;
            }
            switch (type) {
                case 0:
                    tv2.setText("预测目的网点/\n分部编码");
                    tv3.setText("预测目的网点/\n分部名称");
                    tv4.setText("运单量");
                    tv5.setText("总运单量占比");
                    break;
                case 1:
                    tv2.setText("预测目的网点/\n分部编码");
                    tv3.setText("预测目的网点/\n分部名称");
                    tv4.setText("出末分拨无任何记录量");
                    tv5.setText("出末分拨无任何记录占比");
                    // Longer headers get smaller text, 11sp or 10sp, so they fit in the column.
                    tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    break;
                case 2:
                    tv2.setText("预测目的网点/\n分部编码");
                    tv3.setText("预测目的网点/\n分部名称");
                    tv4.setText("有到达无签收量");
                    tv5.setText("有到达无签收占比");
                    tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    break;
                case 3:
                    tv2.setText("分部编码");
                    tv3.setText("分部名称");
                    tv4.setText("异常签收量");
                    tv5.setText("异常签收量占比");
                    tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    break;
                case 4:
                    tv2.setText("录单网点/\n分部编码");
                    tv3.setText("录单网点/\n分部名称");
                    tv4.setText("未揽量");
                    tv5.setText("未揽量占比");
                    break;
                case 5:
                    tv2.setText("录单网点/\n分部编码");
                    tv3.setText("录单网点/\n分部名称");
                    tv4.setText("有揽无发量");
                    tv5.setText("有揽无发量占比");
                    tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    break;
                case 6:
                    tv2.setText("录单网点/\n分部编码");
                    tv3.setText("录单网点/\n分部名称");
                    tv4.setText("有发无揽量");
                    tv5.setText("有发无揽量占比");
                    tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    break;
            }
            // Detail mode loads page 1 right away. Overview mode leaves loading to the fragments.
            getWaybill();
        } else {
            llContent1.setVisibility(View.VISIBLE);
            llContent2.setVisibility(View.GONE);

            // Page 0 is the reach fragment, which matches the default totType 2 and the tb1
            // button.
            setupViewPager(viewPager);
            viewPager.setCurrentItem(0);
            currentFragment = reachFragment;
            // The tab sets totType before switching the page, so anything that reads totType after
            // the switch sees the new direction.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.tb1) {
                        totType = 2;
                        currentFragment = reachFragment;
                        viewPager.setCurrentItem(0);
                    } else if (checkedId == R.id.tb2) {
                        totType = 1;
                        currentFragment = sendFragment;
                        viewPager.setCurrentItem(1);
                    }
                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // A swipe checks the radio button at the same index, which fires the listener
                    // above to update totType and currentFragment. This depends on the radio
                    // group's child order matching the page order.
                    radioGroup.check(radioGroup.getChildAt(position).getId());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        (adapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.home_layout_order_control_item) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                // Even layout positions get a translucent light background and odd ones stay
                // transparent, giving alternating stripes.
                int position = helper.getLayoutPosition();
                if (position % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#80f8f8f8"));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.home_transparent));
                }
                helper.setText(R.id.tv1, item.getIndex() + "");
                helper.setText(R.id.tv2, item.getBrchId());
                // Managers with branches see the name as plain grey text. Everyone else sees it
                // underlined in the link colour.
                if ("2".equals(isManager) && hasBranch) {
                    helper.setText(R.id.tv3, item.getBrchNm());
                    helper.setTextColor(R.id.tv3, UIUtils.getColor(R.color.common_gray_2));
                } else {
                    helper.setText(R.id.tv3, Html.fromHtml("<u>" + item.getBrchNm() + "</u>"));
                    helper.setTextColor(R.id.tv3, UIUtils.getColor(R.color.home_newLineColor));
                }
                // Visibility, size and typeface are set on every bind because row views are reused
                // between items.
                helper.setVisible(R.id.tv3, true);
                helper.setVisible(R.id.ll_5, true);
                helper.setVisible(R.id.iv5, false);
                ((TextView)helper.getView(R.id.tv1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)helper.getView(R.id.tv2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)helper.getView(R.id.tv3)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)helper.getView(R.id.tv4)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)helper.getView(R.id.tv5)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TextView)helper.getView(R.id.tv1)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView)helper.getView(R.id.tv2)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView)helper.getView(R.id.tv3)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView)helper.getView(R.id.tv4)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView)helper.getView(R.id.tv5)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // Only detail mode puts rows in this adapter, so orderField is non-empty whenever
                // convert runs. The number it maps to selects which count and rate fields fill tv4
                // and tv5.
                int type = -1;
                switch (orderField) {
                    case "tot_cnt":
                        type = 0;
                        break;
                    case "lev_no_all":
                        type = 1;
                        break;
                    case "arr_no_sn":
                        type = 2;
                        break;
                    case "amo_sn":
                        type = 3;
                        break;
                    case "on_pick":
                        type = 4;
                        break;
                    case "pick_no_send":
                        type = 5;
                        break;
                    case "snd_no_pick":
                        type = 6;
                        break;
                }
                switch (type) {
                    case 0:
                        // Managers with branches see the count underlined in the link colour.
                        // Everyone else sees it formatted by formatNum1 in grey.
                        if ("2".equals(isManager) && hasBranch) {
                            helper.setText(R.id.tv4, Html.fromHtml("<u>" + item.getTot_cnt() + "</u>"));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.home_newLineColor));
                        } else {
                            helper.setText(R.id.tv4, StringUtils.formatNum1(item.getTot_cnt()));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.common_gray_2));
                        }
                        // The rate is a fraction shown as a percentage with two decimals: 0.1234
                        // becomes 12.34%.
                        helper.setText(R.id.tv5,  String.format("%.2f", Double.valueOf(item.getTot_cnt_rt()) * 100) + "%");
                        break;
                    case 1:
                        if ("2".equals(isManager) && hasBranch) {
                            helper.setText(R.id.tv4, Html.fromHtml("<u>" + item.getLev_no_all() + "</u>"));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.home_newLineColor));
                        } else {
                            helper.setText(R.id.tv4, StringUtils.formatNum1(item.getLev_no_all()));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.common_gray_2));
                        }
                        helper.setText(R.id.tv5, String.format("%.2f", Double.valueOf(item.getLev_no_all_rt()) * 100) + "%");
                        break;
                    case 2:
                        if ("2".equals(isManager) && hasBranch) {
                            helper.setText(R.id.tv4, Html.fromHtml("<u>" + item.getArr_no_sn() + "</u>"));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.home_newLineColor));
                        } else {
                            helper.setText(R.id.tv4, StringUtils.formatNum1(item.getArr_no_sn()));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.common_gray_2));
                        }
                        helper.setText(R.id.tv5,
                                String.format("%.2f", Double.valueOf(item.getArr_no_sn_rt()) * 100) + "%");
                        break;
                    case 3:
                        if ("2".equals(isManager) && hasBranch) {
                            helper.setText(R.id.tv4, Html.fromHtml("<u>" + item.getAmo_sn() + "</u>"));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.home_newLineColor));
                        } else {
                            helper.setText(R.id.tv4, StringUtils.formatNum1(item.getAmo_sn()));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.common_gray_2));
                        }
                        helper.setText(R.id.tv5,  String.format("%.2f", Double.valueOf(item.getAmo_sn_rt()) * 100) + "%");
                        break;
                    case 4:
                        if ("2".equals(isManager) && hasBranch) {
                            helper.setText(R.id.tv4, Html.fromHtml("<u>" + item.getOn_pick() + "</u>"));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.home_newLineColor));
                        } else {
                            helper.setText(R.id.tv4, StringUtils.formatNum1(item.getOn_pick()));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.common_gray_2));
                        }
                        helper.setText(R.id.tv5,  String.format("%.2f", Double.valueOf(item.getOn_pick_rt()) * 100) + "%");
                        break;
                    case 5:
                        if ("2".equals(isManager) && hasBranch) {
                            helper.setText(R.id.tv4, Html.fromHtml("<u>" + item.getPick_no_send() + "</u>"));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.home_newLineColor));
                        } else {
                            helper.setText(R.id.tv4, StringUtils.formatNum1(item.getPick_no_send()));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.common_gray_2));
                        }
                        helper.setText(R.id.tv5, String.format("%.2f", Double.valueOf(item.getPick_no_send_rt()) * 100) + "%");
                        break;
                    case 6:
                        if ("2".equals(isManager) && hasBranch) {
                            helper.setText(R.id.tv4, Html.fromHtml("<u>" + item.getSnd_no_pick() + "</u>"));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.home_newLineColor));
                        } else {
                            helper.setText(R.id.tv4, StringUtils.formatNum1(item.getSnd_no_pick()));
                            helper.setTextColor(R.id.tv4, UIUtils.getColor(R.color.common_gray_2));
                        }
                        helper.setText(R.id.tv5,  String.format("%.2f", Double.valueOf(item.getSnd_no_pick_rt()) * 100) + "%");
                        break;
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped branch. Its id and name become the new
                // company, and the dates, direction, platform, sort field and current title carry
                // over.
                OrderBean item = (OrderBean) adapter.getData().get(position);
                ARouter.getInstance()//跳转
                        .build("/home/OrderCtrlDetailActivity")
                        .withString("companyNo", item.getBrchId())
                        .withString("companyName", item.getBrchNm())
                        .withBoolean("hasBranch", hasBranch)
                        .withString("startDate", startDate)
                        .withString("endDate", endDate)
                        .withInt("totType", totType)
                        .withString("src", src)
                        .withString("orderType", tvType.getText().toString())
                        .withString("orderField", orderField)
                        .withString("dtlType", dtlType)
                        .withString("title", mTopTitleText.getText().toString())
                        .navigation();
            }
        });
        // Attaching through bindToRecyclerView lets setEmptyView in the callbacks show inside rv.
        adapter.bindToRecyclerView(rv);
    }

    /**
     * Posts one page request built from the shared filter state. On success it replaces the list
     * with that page and refreshes the totals and paging controls. Any error code, empty data or
     * parse failure goes to emptyData.
     */
    private void getWaybill() {
        showProgressDialog();
        com.alibaba.fastjson.JSONObject requestObj = new com.alibaba.fastjson.JSONObject();
        requestObj.put("action", "bigboss.order.orderBySomething");
        requestObj.put("version", "V1.0");
        requestObj.put("isEncrypt", false);

        com.alibaba.fastjson.JSONObject subObj = new com.alibaba.fastjson.JSONObject();
        // Dates are stored as yyyy/MM/dd and sent as yyyy-MM-dd through formatDate.
        subObj.put("start_time", formatDate(startDate));
        subObj.put("end_time", formatDate(endDate));
        subObj.put("src", src);
        subObj.put("totType", totType);
        subObj.put("empId", userId);
        subObj.put("brchId", companyNo);
        // startPage is the 1-based current_page, and rows is the fixed page size of 12.
        subObj.put("startPage", current_page);
        subObj.put("rows", ROWS);
        subObj.put("orderFlag", orderFlag);
        // A detail screen always has orderField set; the tot_cnt fallback covers the case where it
        // is empty.
        subObj.put("orderField", StringUtils.isEmpty(orderField) ? "tot_cnt" : orderField);

        requestObj.put("data", subObj);
        HttpManager.getInstance().postRequest(
                requestObj,
                new HttpCallback() {
                    @Override
                    public void onResponse(String response) {
                        // Both callbacks hide the progress dialog and set the empty layout.
                        // onFailure leaves the rows of the previous page in place.
                        dismissProgressDialog();
                        adapter.setEmptyView(R.layout.common_empty_view);
                        try {
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response);
                            int errorCode = jsonObject.getIntValue("errorCode");
                            if (errorCode == 0) {
                                String data = jsonObject.getString("data");
                                if (!StringUtils.isEmpty(data)) {
                                    com.alibaba.fastjson.JSONObject jsob = com.alibaba.fastjson.JSON.parseObject(data);
                                    List<OrderBean> date = com.alibaba.fastjson.JSONArray.parseArray(jsob.getString("list"), OrderBean.class);
                                    // totalNu is read as a string and parsed. A non-numeric value
                                    // throws into the catch below and empties the list.
                                    totalNu = Integer.valueOf(jsob.getString("totalNu"));
                                    totalPage = jsob.getIntValue("totalPage");
                                    totalData = jsob.getString("totalData");

                                    // Numbers rows across pages: on page 2 the first bean gets
                                    // (2-1)*12+0+1 = 13.
                                    int index = 1;
                                    List<OrderBean> beans = new ArrayList<>();
                                    for (int i = 0; i < date.size(); i++) {
                                        OrderBean bean = date.get(i);
                                        if (current_page == 1) {
                                            index = (current_page - 1) * ROWS + i + 1;
                                        } else {
                                            index = (current_page - 1) * ROWS + i + 1;
                                        }
                                        bean.setIndex(index);
                                        beans.add(bean);
                                    }
                                    // setNewData swaps in the whole page, so the adapter never
                                    // holds more than one page.
                                    adapter.getData().clear();
                                    adapter.setNewData(beans);

                                    //悬浮条刷新
                                    refreshCountView();

                                    //一级公司
                                    if (item != null) {
                                        if (item.getBm().endsWith("量")) {
                                            tvTotal.setText("一级公司总" + item.getBm() + "：" +
                                                    StringUtils.formatNum1(totalData));
                                        } else {
                                            tvTotal.setText("一级公司总" + item.getBm() + "量：" +
                                                    StringUtils.formatNum1(totalData));
                                        }
                                    }
                                } else {
                                    //空数据处理
                                    emptyData();
                                }
                            } else {
                                //空数据处理
                                emptyData();
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or filling the list is logged and then
                            // treated as empty data.
                            KLog.i("OrderCtrl", "错误信息：" + e.getMessage());
                            //空数据处理
                            emptyData();
                        }
                    }

                    @Override
                    public void onFailure(String exception) {
                        dismissProgressDialog();
                        adapter.setEmptyView(R.layout.common_empty_view);
                    }
                }
        );
    }

    /**
     * Clears the page box and reloads from page 1. Sort, platform and date changes in detail mode
     * all go through here.
     */
    private void refreshData() {
        tvPage.setText("");
        current_page = 1;
        getWaybill();
    }

    /**
     * Resets the total to --, clears the rows and dims the main prev and next buttons. The
     * keyboard's own buttons keep whatever alpha they had.
     */
    private void emptyData() {
        if (item != null) {
            if (item.getBm().endsWith("量")) {
                tvTotal.setText("一级公司总" + item.getBm() + "：--");
            } else {
                tvTotal.setText("一级公司总" + item.getBm() + "量：--");
            }
        }
        //无数据
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        llPre.setAlpha(0.5f);
        llNext.setAlpha(0.5f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_type) {
            initSelectPopup();
            // A new popup is built on every tap, so it always shows the current srcs list.
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(llType, 0, 10);
            }
        } else if (v.getId() == R.id.ll_date) {
            // Closing the open picker here restores the dates held when it opened.
            if (pvTime != null && pvTime.isShowing()) {
                startDate = openStartDate;
                endDate = openEndDate;
                pvTime.dismiss();
            } else {
                // Each open builds a new picker, which snapshots the current dates into
                // openStartDate and openEndDate.
                initDatePicker();
                pvTime.show(tvDate, false);
            }
        } else if (v.getId() == R.id.ll_5) {
            // Flips the sort direction and its arrow icon together.
            if (orderFlag == 1) {
                orderFlag = 0;
                iv5.setImageResource(R.mipmap.common_sort_up);
            } else {
                orderFlag = 1;
                iv5.setImageResource(R.mipmap.common_sort_down);
            }
            // A new sort order restarts at page 1.
            refreshData();
        } else if (v.getId() == R.id.ll_pre){
            // Prev is ignored before any data (totalPage 0) or on page 1. The dimming from
            // refreshCountView is only visual, so this check is what actually blocks it.
            if (totalPage == 0 || current_page == 1) {
                return;
            }
            current_page--;
            // The page box shows the new page as soon as it is requested, before the response
            // arrives.
            tvPage.setText("" + current_page);
            getWaybill();
        } else if (v.getId() == R.id.tv_page){
            // The keyboard opens only after a response has set totalPage.
            if (totalPage == 0) {
                return;
            }
            refreshCountView();
            if (keyBoardPopup != null && !keyBoardPopup.isShowing()) {
                keyBoardPopup.setAnimationStyle(R.style.home_pop_anim_style);
                keyBoardPopup.showAtLocation(llContainer, Gravity.CENTER, 0, 0);
            }
            // Every opening starts with an empty entry and shows the current page as a hint.
            sb.delete(0, sb.length());
            tvPage1.setText("");
            tvPage1.setHint("" + current_page);
        } else if (v.getId() == R.id.ll_next){
            // Next is ignored before any data or on the last page.
            if (totalPage == 0 || current_page == totalPage) {
                return;
            }
            current_page++;
            tvPage.setText("" + current_page);
            getWaybill();
        }
    }

    /**
     * Builds the platform popup as a list over srcs, 100dp wide and 32dp tall per option, so six
     * options give 192dp. A pick sets src and the label, then reloads detail page 1 or the
     * overview's current fragment.
     */
    private void initSelectPopup() {
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_popup_order_type_item, srcs) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                helper.setText(R.id.tv, item.getMc());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // src and the shown label come from the same srcs entry, so the code and its name
                // stay aligned.
                src = srcs.get(position).getBm();
                tvType.setText(srcs.get(position).getMc());
                typeSelectPopup.dismiss();
                if (!StringUtils.isEmpty(orderField)) {
                   refreshData();
                } else {
                    // Overview mode reloads only the fragment currently selected by the tabs.
                    currentFragment.lazyLoad();
                }
            }
        });
        rv.setAdapter(adapter);

        typeSelectPopup = new PopupWindow(rv,
                UIUtils.dip2px(100),
                UIUtils.dip2px(32) * srcs.size(), true);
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
     * Builds the full-screen page-jump popup once. It holds a 3-column grid of getKeys, its own
     * prev and next buttons, and a mask and drop area that close it. Typed digits collect in sb
     * and are mirrored in tvPage1.
     */
    private void initKeyBoard(List<String> keysList) {
        View popupView = UIUtils.inflate(BranchOrderCtrlActivity.this, R.layout.home_layout_number_keyboard1);
        keyBoardPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        keyBoardPopup.setOutsideTouchable(true);
        keyBoardPopup.setBackgroundDrawable(new ColorDrawable(0));
        keyBoardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                keyBoardPopup.dismiss();
            }
        });
        tvPage1 = popupView.findViewById(R.id.tv_page1);
        ivPre1 = popupView.findViewById(R.id.iv_pre1);
        ivNext1 = popupView.findViewById(R.id.iv_next1);
        llPre1 = popupView.findViewById(R.id.ll_pre1);
        llNext1 = popupView.findViewById(R.id.ll_next1);
        // tvPage1 only shows what the grid writes, so the system keyboard is kept from opening on
        // it.
        KeyBoardUtils.disableShowSoftInput(tvPage1);
        KLog.i("OrderCtrl", "current_page=" + current_page);
        // At build time current_page is still 1, so the box normally starts empty.
        if (current_page != 1) {
            tvPage1.setText(String.valueOf(current_page));
            tvPage1.setSelection(String.valueOf(current_page).length());
        }
        // refreshCountView also sets the alpha of llPre1 and llNext1, so those views must be found
        // above this call.
        refreshCountView();
        View maskView = popupView.findViewById(R.id.pop_mask);
        LinearLayout llDrop = popupView.findViewById(R.id.ll_drop);
        RecyclerView rvKeyboard = popupView.findViewById(R.id.rv_keyboard);
        // Three columns turn the 12 keys into four rows. Positions 0-8 are digits 1-9, 9 clears,
        // 10 is zero and 11 confirms.
        rvKeyboard.setLayoutManager(new GridLayoutManager(BranchOrderCtrlActivity.this, 3));
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.home_layout_number_keyboard_item, keysList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                // Clear and confirm always work. Other keys work only while sb holds at most 4
                // characters, so entry stops at 5 digits.
                if (position == 9 || position == 11 || (sb.toString().length() <= 4)) {
                    String key = (String) adapter.getItem(position);
                    // Positions 0-8 append the digits 1-9.
                    if (position < 9) {
                        sb.append(key);
                        tvPage1.setText(sb.toString());
                        tvPage1.setSelection(sb.toString().length());
                    } else if (position == 9) {
                        String numStr = sb.toString();
                        if (numStr.length() > 0) {
                            sb.deleteCharAt(numStr.length() - 1);
                        }
                        tvPage1.setText(sb.toString());
                        tvPage1.setSelection(sb.toString().length());
                    } else if (position == 10) {
                        if (sb.toString().length() == 0) {
                            return;
                        }
                        sb.append(key);
                        tvPage1.setText(sb.toString());
                        tvPage1.setSelection(sb.toString().length());
                    } else if (position == 11) {
                        String numStr1 = sb.toString();
                        try {
                            if (StringUtils.isEmpty(numStr1)) {
                                current_page = 1;
                            } else {
                                current_page = Integer.parseInt(numStr1);
                                if (current_page > totalPage) {
                                    current_page = totalPage;
                                }
                            }
                            tvPage.setText("" + current_page);
                            tvPage1.setText("");
                            keyBoardPopup.dismiss();
                            getWaybill();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("您输入的有误");
                            tvPage1.setText("");
                            KLog.i("OrderCtrl", "e=" + e.getMessage());
                        }
                        KLog.i("OrderCtrl", "current_page=" + current_page);
                    }
                }
            }
        });
        rvKeyboard.setAdapter(adapter);
        // Works like the main prev button, but also rewrites sb to the new page so further typing
        // continues from it.
        llPre1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalPage == 0 || current_page == 1) {
                    return;
                }
                current_page--;
                sb.delete(0, sb.length());
                sb.append(current_page);
                tvPage.setText(String.valueOf(current_page));
                tvPage1.setText(String.valueOf(current_page));
                getWaybill();
            }
        });
        // Works like the main next button, with the same bounds and the same rewrite of sb.
        llNext1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalPage == 0 || current_page == totalPage) {
                    return;
                }
                current_page++;
                sb.delete(0, sb.length());
                sb.append(current_page);
                tvPage.setText(String.valueOf(current_page));
                tvPage1.setText(String.valueOf(current_page));
                getWaybill();
            }
        });
        // Closing through the mask discards the typed entry without loading and restores the
        // button alpha.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                keyBoardPopup.dismiss();
                tvPage1.setText("");
                refreshCountView();
            }
        });
        // The drop area closes the keyboard the same way as the mask, without loading.
        llDrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                keyBoardPopup.dismiss();
                tvPage1.setText("");
                //恢复悬浮条
                refreshCountView();
            }
        });
    }
    /**
     * Returns 12 labels in grid order: 1-9, the clear label, 0 and the confirm label. The keyboard
     * handler matches on these positions, not on the text.
     */
    public static List<String> getKeys(){
        List<String> keysList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            if (i <= 9) {
                keysList.add("" + i);
            } else if (i == 10) {
                keysList.add("清除");
            } else if (i == 11) {
                keysList.add("0");
            } else if (i == 12) {
                keysList.add("确定");
            }
        }
        return keysList;
    }

    /**
     * Dims to 0.5 alpha whichever of prev and next cannot move, on both the main bar and the
     * keyboard. Page 1 of 3 dims prev and lights next, page 3 of 3 does the reverse, and no
     * records dims all four. Alpha is only visual; the click handlers check the bounds themselves.
     */
    private void refreshCountView() {
        if (totalNu == 0) {
            llPre.setAlpha(0.5f);
            llNext.setAlpha(0.5f);
            llPre1.setAlpha(0.5f);
            llNext1.setAlpha(0.5f);
        } else {
            // Also rewrites the page box with current_page, so it follows the loaded page.
            tvPage.setText("" + current_page);
            if (totalPage == 1) {
                llPre.setAlpha(0.5f);
                llNext.setAlpha(0.5f);
                llPre1.setAlpha(0.5f);
                llNext1.setAlpha(0.5f);
            } else {
                if (current_page == 1 && current_page < totalPage) {
                    llPre.setAlpha(0.5f);
                    llPre1.setAlpha(0.5f);
                    llNext.setAlpha(1);
                    llNext1.setAlpha(1);
                } else if (current_page == totalPage) {
                    llPre.setAlpha(1);
                    llPre1.setAlpha(1);
                    llNext.setAlpha(0.5f);
                    llNext1.setAlpha(0.5f);
                } else {
                    llPre.setAlpha(1);
                    llPre1.setAlpha(1);
                    llNext.setAlpha(1);
                    llNext1.setAlpha(1);
                }
            }
            KLog.i("OrderCtrl", "current_page=" + current_page);
        }
    }

    /**
     * Turns yyyy/MM/dd into yyyy-MM-dd by splitting on slashes. Empty input gives an empty string.
     * Input with fewer than two slashes throws ArrayIndexOutOfBoundsException.
     */
    public String formatDate(String date) {
        String result = "";
        if (!StringUtils.isEmpty(date)) {
            String[] split = date.split("/");
            result = split[0] + "-" + split[1] + "-" + split[2];
        }
        return result;
    }

    /**
     * Creates the two pages in reach-then-send order. The radio listener and onPageSelected both
     * depend on that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        reachFragment = BranchOrderCtrlFragment.newInstance();
        sendFragment = BranchOrderCtrlFragment.newInstance();
        adapter.addFragment(reachFragment);
        adapter.addFragment(sendFragment);
        viewPager.setAdapter(adapter);
    }
    /**
     * Serves the activity's fragments list by position. destroyItem is left empty, so pages are
     * not torn down when they leave the pager's window.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public void addFragment(BaseFragment fragment) {
            fragments.add(fragment);
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {//不销毁fragment
        }
    }

    /**
     * Builds a fresh picker on each open. It records the current range for cancel and limits
     * choice to the 90 days up to now. It starts the wheel on endDate with dateType 1, so the end
     * date is edited first. Confirm stores the choice, swaps reversed dates, updates tvDate and
     * reloads.
     */
    private void initDatePicker() {
        dateType = 1;
        openStartDate = startDate;
        openEndDate = endDate;
        //起始时间：
        long startTime = 0;
        //结束时间：
        long endTime = 0;
        //选中时间：
        long selectedTime = 0;
        try {
            cal.setTime(new Date());
            endTime = cal.getTimeInMillis();
            // One day is 24*60*60*1000 = 86,400,000 ms, and 90 days is 7,776,000,000 ms. The L
            // makes the product long, which is needed because the value exceeds the int range.
            startTime = endTime - (24 * 60 * 60 * 1000L * 90);//往前90天

            // If endDate cannot be parsed, selectedTime stays 0, although the range bounds are
            // already set.
            Date selected = sdf.parse(endDate);
            selectedTime = selected.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(endTime);

        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(startTime);

        // 时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectedTime);
        timePickerBuilder = new TimePickerBuilder(BranchOrderCtrlActivity.this, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Even dateType values write the start date and odd values write the end date,
                    // with the matching radio label updated.
                    if (dateType == 0 || dateType == 2 || dateType == 4) {
                        startDate = sdf.format(date);//选中的时间
                        rb1.setText(startDate);
                    } else {
                        endDate = sdf.format(date);//选中的时间
                        rb2.setText(endDate);
                    }

                    //起始时间与结束时间颠倒了，自动调整两个时间
                    try {
                        Date date1 = sdf.parse(startDate);
                        Date date2 = sdf.parse(endDate);
                        if (date2.before(date1)) {//结束时间在开始时间之前，则调换时间
                            String sDate = startDate;
                            startDate = endDate;
                            endDate = sDate;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ((TextView) v).setText(startDate + " - " + endDate);
                    // Overview mode reloads the visible pager fragment. Detail mode refetches
                    // page 1.
                    if (StringUtils.isEmpty(orderField)) {
                        if (totType == 2) {
                            reachFragment.lazyLoad();
                        } else {
                            sendFragment.lazyLoad();
                        }
                    } else {
                        refreshData();
                    }
                }
            })
                .setLayoutRes(R.layout.home_pickerview_custom_time1, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        // dateGroup holds the week and month presets. radioGroup switches whether
                        // rb1 (start) or rb2 (end) is being edited.
                        RadioGroup radioGroup  = v.findViewById(R.id.dateGroup);
                        RadioGroup group = v.findViewById(R.id.radioGroup);
                        rb1 = v.findViewById(R.id.rb1);
                        rb2 = v.findViewById(R.id.rb2);

                        rb1.setText(startDate);
                        rb2.setText(endDate);
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // This week runs from the Monday given by DateUtils to today. The
                                // wheel is limited to those dates and starts on the Monday.
                                if (checkedId == R.id.rb_week) {
                                    //本周
                                    dateType = 2;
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

                                    minDate.setTimeInMillis(startTime);
                                    maxDate.setTimeInMillis(endTime);

                                    pvTime.setDate(minDate);
                                    timePickerBuilder.setRangDate(minDate, maxDate);
                                } else if (checkedId == R.id.rb_month) {

                                    //本月
                                    dateType = 4;
                                    // This month runs from day 1 of the current month to today,
                                    // with the wheel limited to that span.
                                    cal.setTime(new Date());
                                    endDate = sdf.format(cal.getTime());
                                    cal.set(Calendar.DAY_OF_MONTH, 1);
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

                                    minDate.setTimeInMillis(startTime);
                                    maxDate.setTimeInMillis(endTime);

                                    pvTime.setDate(minDate);
                                    timePickerBuilder.setRangDate(minDate, maxDate);
                                }
                            }
                        });
                        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                //起始时间
                                if (rb1.isChecked()) {
                                    // Switching to start keeps the preset family: 1 becomes 0, 3
                                    // becomes 2 and 5 becomes 4.
                                    if (dateType == 0 || dateType == 1) {
                                        dateType = 0;
                                    } else if (dateType == 2 || dateType == 3) {
                                        dateType = 2;
                                    } else if (dateType == 4 || dateType == 5) {
                                        dateType = 4;
                                    }
                                    long startTime = 0;
                                    long endTime = 0;
                                    try {
                                        startTime = sdf.parse(startDate).getTime();
                                        endTime = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    KLog.i("OrderCtrl", "startDate=" + startDate);
                                    KLog.i("OrderCtrl", "endDate=" + endDate);
                                    minDate.setTimeInMillis(startTime);
                                    maxDate.setTimeInMillis(endTime);

                                    // The wheel jumps to the start of the current range.
                                    pvTime.setDate(minDate);
                                    timePickerBuilder.setRangDate(minDate, maxDate);
                                } else if (rb2.isChecked()) {
                                    //结束时间
                                    if (dateType == 0 || dateType == 1) {
                                        dateType = 1;
                                    } else if (dateType == 2 || dateType == 3) {
                                        dateType = 3;
                                    } else if (dateType == 4 || dateType == 5) {
                                        dateType = 5;
                                    }
                                    long startTime = 0;
                                    long endTime = 0;
                                    try {
                                        startTime = sdf.parse(startDate).getTime();
                                        endTime = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    KLog.i("OrderCtrl", "startDate=" + startDate);
                                    KLog.i("OrderCtrl", "endDate=" + endDate);
                                    minDate.setTimeInMillis(startTime);
                                    maxDate.setTimeInMillis(endTime);

                                    // The wheel jumps to the end of the current range.
                                    pvTime.setDate(maxDate);
                                    timePickerBuilder.setRangDate(minDate, maxDate);
                                }
                            }
                        });
                        //确定
                        TextView tvSubmit = v.findViewById(R.id.tv_query);
                        tvSubmit.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's date, which
                                // stores it, fixes the order and reloads; dismiss then closes the
                                // picker.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        // The mask closes without reloading and restores the dates held when
                        // the picker opened.
                        View maskView = v.findViewById(R.id.pop_mask);
                        maskView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startDate = openStartDate;
                                endDate = openEndDate;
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
                .setRangDate(minDate, maxDate)//起始终止年月日设定
                .setDecorView(mFrameLayout)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (dateType == 0 || dateType == 2 || dateType == 4) {
                            startDate = sdf.format(date);//选中的时间
                            rb1.setText(startDate);
                        } else {
                            endDate = sdf.format(date);//选中的时间
                            rb2.setText(endDate);
                        }
                    }
                });

        pvTime = timePickerBuilder.build();
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

}
