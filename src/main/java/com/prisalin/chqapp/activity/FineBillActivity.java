/*
 * Shows one week's fine bill for the logged-in user's site in one of two bill kinds, chosen by the
 * injected type. init builds the views, a name-and-user watermark and two non-scrolling lists,
 * then getDates works out four consecutive earlier weeks into the parallel lists weeks and
 * temp_weeks and selects the newest through refreshData. refreshData stores the week bounds and
 * calls getData, which posts a forwarding request and keeps the first returned bill in fineBill.
 * dealData then fills the summary texts and both lists from fineBill, and records the appeal
 * status and remaining time that onRightPressed uses to pick a toast, a dialog or an appeal
 * screen. For type 1, the lb1 and lb2 tabs switch which set of fields is shown, and a RESULT_OK
 * from a started screen reloads the current week.
 */
package com.prisalin.chqapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.FineBill;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.HtmlUtils;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.utils.WatermarkUtils;
import com.prisalin.chqapp.utils.WeekUtil;
import com.prisalin.chqapp.view.CommonDialog;
import com.prisalin.chqapp.view.DateDialog;
import com.prisalin.chqapp.view.WaybillChooseDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FineBillActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the "type" extra by the generated injector. getData, dealData and the title test
     * type == 1, so any other value is handled as the second bill kind, while init tests type == 2
     * for its layout changes.
     */
    @Autowired
    int type;//  1：韵呼宝账单 2：韵智星账单
    LinearLayout llType;
    TextView tvType;
    LinearLayout llDate;
    TextView tvDate;
    TextView tvTotal;
    TextView tvTotalMoney;
    TextView tvRealMoney;
    LinearLayout llRealMoney;
    TextView rb01;
    TextView rb02;
    LinearLayout lb1;
    LinearLayout lb2;
    RecyclerView rv1;
    RecyclerView rv2;
    LinearLayout llContainer;
    RelativeLayout rlTitle;
    LinearLayout countGroup;
    FrameLayout mFrameLayout;
    /**
     * Selected tab, starting at lb1. dealData reads it for type 1 to pick a field set, and onClick
     * ignores a tap on the tab already selected.
     */
    private int lastViewId = R.id.lb1;
    /**
     * Comma-joined "start,end" yyyy-MM-dd pairs, oldest first. Index i here and in temp_weeks
     * describe the same week, so refreshData uses one position for both.
     */
    public List<String> weeks = new ArrayList<>();
    /**
     * Display labels shown in tvDate and offered by the DateDialog, in the same order as weeks.
     */
    public List<String> temp_weeks = new ArrayList<>();
    private BaseQuickAdapter adapter1,adapter2;

    /**
     * Read once in init from the stored current user. companyNo is sent as siteId, and name plus
     * userId form the watermark text.
     */
    public String companyNo, companyName, userId, name, isManager;

    /**
     * Service paths appended to the base URL in getData: this one when type is 1, the next one
     * otherwise.
     */
    private static final String ACTION_YHB_BILL = "/chq-yhb-server/yhb/server/bill/query.do";
    private static final String ACTION_YZX_BILL = "/yzx-server/yzx/server/debitbill/query.do";
    /**
     * startDate and endDate are the selected week's bounds, set by refreshData and sent as request
     * parameters by getData.
     */
    private String startDate, endDate, startDate1, endDate1;
    /**
     * Bill currently displayed. It is null until a response arrives, replaced by a blank FineBill
     * in dealData when nothing was parsed, and passed to both appeal screens.
     */
    private FineBill fineBill;

    /**
     * yyyy-MM-dd format, used by getDates both to ask WeekUtil for intervals and to parse their
     * start dates back into Date values.
     */
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf1;
    private int dayOfWeek;
    /**
     * Both stay empty until dealData runs, so the appeal button reports no bill before the first
     * response.
     */
    private String appealStatus = "", appealTime = "";//申诉状态与剩余时间

    /**
     * Order matters: the layout is set before any findViewById, the user values are read before
     * the watermark uses them, and the adapters are bound before getDates, because getDates ends
     * by starting the first network load that fills them.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.home_activity_yhb_bill);

        tvType = findViewById(R.id.tv_type);
        llType = findViewById(R.id.ll_type);
        tvDate = findViewById(R.id.tv_date);
        llDate = findViewById(R.id.ll_date);
        tvTotal = findViewById(R.id.tv_total);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        tvRealMoney = findViewById(R.id.tv_real_money);
        llRealMoney = findViewById(R.id.ll_real_money);
        rb01 = findViewById(R.id.rb01);
        rb02 = findViewById(R.id.rb02);
        lb1 = findViewById(R.id.lb1);
        lb2 = findViewById(R.id.lb2);
        rlTitle = findViewById(R.id.rl_title);
        countGroup = findViewById(R.id.count_group);
        rv1 = findViewById(R.id.rv1);
        rv2 = findViewById(R.id.rv2);
        llContainer = findViewById(R.id.ll_container);
        mFrameLayout = findViewById(R.id.mFrameLayout);

        lb1.setOnClickListener(this);
        lb2.setOnClickListener(this);
        llDate.setOnClickListener(this);
        llType.setOnClickListener(this);

        // Five separate reads of the current user. companyNo and userId feed the request and the
        // watermark, and isManager is kept on the activity.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        name = SPController.getInstance().getCurrentUser().getRealName();
        isManager = SPController.getInstance().getCurrentUser().getLb();

        // sdf must exist before getDates, which depends on it for every date it parses and
        // formats.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf1 = new SimpleDateFormat("MM-dd");

        //加个水印
        BitmapDrawable drawable = WatermarkUtils.drawTextToBitmap(name + userId, UIUtils.getColor(R.color.common_gray_9), FineBillActivity.this);
        // Falls back to a plain white background when no watermark bitmap could be drawn.
        if (drawable == null)
            llContainer.setBackgroundColor(UIUtils.getColor(R.color.common_white));
        else
            llContainer.setBackground(drawable);

        initProgressDialog(true);

        // The underlined text makes ll_type look like a link to the calculation rules dialog in
        // onClick.
        tvType.setText(Html.fromHtml("<u>计算规则</u>"));

        // The second bill kind has no rules link and no tab group, and shows the extra real-amount
        // row with a different total label.
        if (type == 2) {
            llType.setVisibility(View.GONE);
            countGroup.setVisibility(View.GONE);
            llRealMoney.setVisibility(View.VISIBLE);
            tvTotal.setText("合计金额");
        }

        // Each list gets a manager whose canScrollVertically returns false, so the lists do not
        // consume vertical drags.
        rv1.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //列表自身不滚动
                return false;
            }
        });
        rv2.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //列表自身不滚动
                return false;
            }
        });
        // Each row shows a Site as a label (mc) and a value (bm). Rows alternate: in adapter1,
        // position 0 is transparent and position 1 is light grey.
        adapter1 = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_order_ctrl_item) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                if (helper.getLayoutPosition() % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.common_transparent));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#A0f8f8f8"));
                }
                helper.setText(R.id.tv1, item.getMc());
                helper.setText(R.id.tv2, item.getBm());
            }
        };

        // Same row layout as adapter1 with the stripes reversed, so position 0 here is light grey
        // and position 1 is transparent.
        adapter2 = new BaseQuickAdapter<Site, BaseViewHolder>(R.layout.home_layout_order_ctrl_item) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                if (helper.getLayoutPosition() % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#A0f8f8f8"));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.common_transparent));
                }
                helper.setText(R.id.tv1, item.getMc());
                helper.setText(R.id.tv2, item.getBm());
            }
        };

        // Binding attaches each adapter to its list, so the later setNewData and setEmptyView
        // calls change what the lists show.
        adapter1.bindToRecyclerView(rv1);
        adapter2.bindToRecyclerView(rv2);

        getDates();
    }

    /**
     * Walks back four weeks. Each WeekUtil call is given the start date of the interval it
     * returned before, so every pair is the week before the previous one. It then stores the pairs
     * oldest first and loads the newest.
     */
    private void getDates() {
        try {
            Date currentDate = new Date();


            // WeekUtil returns a single "start,end" string, which is split on the comma into its
            // two dates.
            String strDate1 = WeekUtil.getLastWeekTimeInterval(sdf, currentDate);
            String startDate1 = strDate1.split(",")[0];
            String endDate1 = strDate1.split(",")[1];


            String strDate2 = WeekUtil.getLastWeekTimeInterval(sdf, sdf.parse(startDate1));
            String startDate2 = strDate2.split(",")[0];
            String endDate2 = strDate2.split(",")[1];


            String strDate3 = WeekUtil.getLastWeekTimeInterval(sdf, sdf.parse(startDate2));
            String startDate3 = strDate3.split(",")[0];
            String endDate3 = strDate3.split(",")[1];

            String strDate4 = WeekUtil.getLastWeekTimeInterval(sdf, sdf.parse(startDate3));
            String startDate4 = strDate4.split(",")[0];
            String endDate4 = strDate4.split(",")[1];

            // The week number is taken from each week's start date.
            int weekOfYear1 = WeekUtil.getWeekOfYear(sdf.parse(startDate1));
            int weekOfYear2 = WeekUtil.getWeekOfYear(sdf.parse(startDate2));
            int weekOfYear3 = WeekUtil.getWeekOfYear(sdf.parse(startDate3));
            int weekOfYear4 = WeekUtil.getWeekOfYear(sdf.parse(startDate4));

            //将多日期正序排列
            weeks.add(strDate4);
            // Stored oldest first, so index 3 is the most recent week and index 0 the earliest.
            weeks.add(strDate3);
            weeks.add(strDate2);
            weeks.add(strDate1);

            // Label layout: the year comes from the end date's first four characters, so a week
            // that spans two years is labelled by the year it ends in. substring(5) drops the
            // "yyyy-" prefix, leaving MM-dd for the range.
            temp_weeks.add(endDate4.substring(0, 4) + "年 " + "第" + weekOfYear4 + "周 " + startDate4.substring(5) + "至" + endDate4.substring(5));
            temp_weeks.add(endDate3.substring(0, 4) + "年 " + "第" + weekOfYear3 + "周 " + startDate3.substring(5) + "至" + endDate3.substring(5));
            temp_weeks.add(endDate2.substring(0, 4) + "年 " + "第" + weekOfYear2 + "周 " + startDate2.substring(5) + "至" + endDate2.substring(5));
            temp_weeks.add(endDate1.substring(0, 4) + "年 " + "第" + weekOfYear1 + "周 " + startDate1.substring(5) + "至" + endDate1.substring(5));
        } catch (ParseException e) {
            // A parse failure happens before either list is filled, so both lists stay empty.
            e.printStackTrace();
        }

        // Position 3 selects the newest week, making it the first one loaded.
        refreshData(3);
        KLog.i("FineBill", "weeks=" + weeks.toString());
        KLog.i("FineBill", "temp_weeks=" + temp_weeks.toString());
    }


    /**
     * Shows the progress dialog, then posts a forwarding request that names the bill service URL
     * for the current type and environment, plus the site and week bounds. The callback parses the
     * bill and redraws the UI.
     */
    private void getData() {
        showProgressDialog();

        String test = "https://api-test.example:31155" + (type == 1 ? ACTION_YHB_BILL : ACTION_YZX_BILL);
        String pro = "https://api.example:31155" + (type != 1 ? ACTION_YZX_BILL : ACTION_YHB_BILL);

        // The request body is sent through HttpManager, which is given the target URL in "url"
        // rather than calling it directly.
        JSONObject post_param = new JSONObject();
        post_param.put("action", "bigboss.app.forward");
        post_param.put("version", "V1.0");
        post_param.put("isEncrypt", false);
        post_param.put("url", ConfigReader.envFlag == ConfigReader.environment.PRO ? pro : test);
        post_param.put("siteId", companyNo);

        post_param.put("startDate", startDate);
        post_param.put("endDate", endDate);

        //韵呼宝账单按2分组统计，韵智星账单不传
        post_param.put("statisticGroup", type == 1 ? 2 : null);
        // Both callbacks dismiss the progress dialog and install empty-state layouts. Before the
        // first reply no empty view is set, so the lists show nothing while loading.
        HttpManager.getInstance().postRequest(post_param, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                dismissProgressDialog();
                adapter1.setEmptyView(R.layout.common_empty_view);
                adapter2.setEmptyView(R.layout.common_empty_view);
                try {
                    // Cleared before parsing so a bad or empty reply cannot leave the previous
                    // week's bill on screen.
                    fineBill = null;
                    JSONObject jsonObject = JSON.parseObject(result);
                    // "data" is read as text and parsed again into an object, whose "dataList"
                    // array is mapped onto FineBill.
                    JSONObject data = JSONObject.parseObject(jsonObject.getString("data"));
                    List<FineBill> jobList = JSONArray.parseArray(data.getString("dataList"), FineBill.class);
                    // Only the first element is used. An empty or missing list throws here and is
                    // caught, and fineBill then stays null.
                    fineBill = jobList.get(0);
                } catch (Exception e) {
                    KLog.i("FineBill", "错误信息：" + e.getMessage());
                } finally {
                    // Runs after every reply, including a parse error, so the screen always shows
                    // either the new bill or the blank one.
                    dealData();
                }
            }

            @Override
            public void onFailure(String message) {
                // dealData is not called on failure, so the previous bill and its texts stay on
                // screen.
                showToast(message);
                dismissProgressDialog();
                adapter1.setEmptyView(R.layout.common_empty_view);
                adapter2.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    /**
     * Fills the summary texts and both lists from fineBill. For type 1 it uses the lb1 or lb2
     * field set, and otherwise it uses the second bill kind's fields. It also stores the appeal
     * status and time. Rates are formatted with formatNum plus "%", counts with formatNum1, and
     * money with formatNum.
     */
    private void dealData() {
        // fineBill is null when the latest response held no bill. A blank FineBill lets the formatting
        // below run on default field values.
        if (fineBill == null) {
            fineBill = new FineBill();
            showToastLong("暂无数据");
        }

        if (type == 1) {//韵呼宝账单
            // lb1 and lb2 fill the same three summary texts. lb1 lists five metrics and four money
            // rows from the main fields, and lb2 lists three metrics and two money rows from the
            // s-prefixed fields.
            if (lastViewId == R.id.lb1) {
                rb01.setText(StringUtils.formatNum(fineBill.getTotal()) + "元");
                rb02.setText(StringUtils.formatNum(fineBill.getStotal()) + "元");
                tvTotalMoney.setText(StringUtils.formatNum(fineBill.getDebitTotal()) + "元");

                List<Site> TempList = new ArrayList<>();
                List<Site> FineList = new ArrayList<>();

                // Site is used only as a label/value pair here: setMc is the row title and setBm
                // the formatted value.
                Site site1 = new Site();
                site1.setMc("实际接通率");
                site1.setBm(StringUtils.formatNum(fineBill.getAnswerInboundRate()) + "%");
                TempList.add(site1);

                Site site2 = new Site();
                site2.setMc("溢出总部量");
                site2.setBm("" + StringUtils.formatNum1(fineBill.getOutboundNum()));
                TempList.add(site2);

                Site site3 = new Site();
                site3.setMc("溢出其他量");
                site3.setBm("" + StringUtils.formatNum1(fineBill.getTakeAnswerOutbound()));
                TempList.add(site3);

                Site site4 = new Site();
                site4.setMc("代接其他量");
                site4.setBm("" + StringUtils.formatNum1(fineBill.getReplaceSiteNum()));
                TempList.add(site4);

                Site site5 = new Site();
                site5.setMc("差评量");
                site5.setBm("" + StringUtils.formatNum1(fineBill.getBadGrade()));
                TempList.add(site5);
                adapter1.setNewData(TempList);

                Site site21 = new Site();
                site21.setMc("服务费");
                site21.setBm("" + StringUtils.formatNum(fineBill.getServiceCharge()));
                FineList.add(site21);

                Site site22 = new Site();
                site22.setMc("差评率奖惩");
                site22.setBm("" + StringUtils.formatNum(fineBill.getBadAmountDebit()));
                FineList.add(site22);

                Site site23 = new Site();
                site23.setMc("互溢服务费");
                site23.setBm("" + StringUtils.formatNum(fineBill.getMutualServiceCharge()));
                FineList.add(site23);

                Site site24 = new Site();
                site24.setMc("互溢退款");
                site24.setBm("" + StringUtils.formatNum(fineBill.getMutualRefund()));
                FineList.add(site24);
                adapter2.setNewData(FineList);
            } else {
                rb01.setText(StringUtils.formatNum(fineBill.getTotal()) + "元");
                rb02.setText(StringUtils.formatNum(fineBill.getStotal()) + "元");
                tvTotalMoney.setText(StringUtils.formatNum(fineBill.getDebitTotal()) + "元");

                List<Site> TempList = new ArrayList<>();
                List<Site> FineList = new ArrayList<>();

                Site site1 = new Site();
                site1.setMc("接通率");
                site1.setBm(StringUtils.formatNum(fineBill.getListenInRate()) + "%");
                TempList.add(site1);

                Site site2 = new Site();
                site2.setMc("放弃量");
                site2.setBm("" + StringUtils.formatNum1(fineBill.getSunansweredAmount()));
                TempList.add(site2);

                Site site3 = new Site();
                site3.setMc("不满意量");
                site3.setBm("" + StringUtils.formatNum1(fineBill.getSbadGrade()));
                TempList.add(site3);

                adapter1.setNewData(TempList);
                adapter1.setNewData(TempList);
                adapter1.setNewData(TempList);


                Site site21 = new Site();
                site21.setMc("服务费");
                site21.setBm("" + StringUtils.formatNum(fineBill.getSserviceCharge()));
                FineList.add(site21);

                Site site22 = new Site();
                site22.setMc("差评率奖惩");
                site22.setBm("" + StringUtils.formatNum(fineBill.getSbadAmountDebit()));
                FineList.add(site22);

                adapter2.setNewData(FineList);
            }

            // For type 1 the appeal state comes from the status-name and remain-time fields. The
            // second bill kind reads different getters at the end of its branch.
            appealStatus = fineBill.getAppealStatusName();
            appealTime = fineBill.getRemainTime();
        } else {//韵智星账单

            // The second bill kind has no tabs, so only the total and real amounts are set here,
            // with five metric rows and two money rows.
            tvTotalMoney.setText(StringUtils.formatNum(fineBill.getAmount()) + "元");
            tvRealMoney.setText(StringUtils.formatNum(fineBill.getRealFineMoney()) + "元");

            List<Site> TempList = new ArrayList<>();
            List<Site> FineList = new ArrayList<>();

            Site site1 = new Site();
            site1.setMc("响应接通率");
            site1.setBm(StringUtils.formatNum(fineBill.getRequestChatRate()) + "%");
            TempList.add(site1);

            Site site2 = new Site();
            site2.setMc("总的人工请求量");
            site2.setBm("" + StringUtils.formatNum1(fineBill.getRequestNum()));
            TempList.add(site2);

            Site site3 = new Site();
            site3.setMc("未服务量");
            site3.setBm("" + StringUtils.formatNum1(fineBill.getNoServicesQuantity()));
            TempList.add(site3);

            Site site4 = new Site();
            site4.setMc("差评率");
            site4.setBm(StringUtils.formatNum(fineBill.getPoorRatingRate()) + "%");
            TempList.add(site4);

            Site site5 = new Site();
            site5.setMc("不满意评价量");
            site5.setBm("" + StringUtils.formatNum1(fineBill.getOpinion4Num()));
            TempList.add(site5);

            adapter1.setNewData(TempList);

            Site site21 = new Site();
            site21.setMc("服务费");
            site21.setBm("" + StringUtils.formatNum(fineBill.getServiceMoney()));
            FineList.add(site21);

            Site site22 = new Site();
            site22.setMc("差评率奖惩");
            site22.setBm("" + StringUtils.formatNum(fineBill.getPoorEvaluationFine()));
            FineList.add(site22);

            adapter2.setNewData(FineList);

            // These values decide the branch taken in onRightPressed.
            appealStatus = fineBill.getAuditStatus();
            appealTime = fineBill.getResidueAppealTime();
        }
    }

    /**
     * Handles the two tabs, the rules link and the week picker. A tab switch sets lastViewId first
     * because dealData reads it, redraws at once from the bill already held, then reloads the same
     * week from the server.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lb1) {
            if (lastViewId != R.id.lb1) {
                lastViewId = R.id.lb1;

                lb1.setBackgroundResource(R.drawable.home_shape_yellow_solid4);
                lb2.setBackgroundResource(R.drawable.home_shape_gray_solid);
                dealData();
                getData();
                return;
            }
        } else if (v.getId() == R.id.lb2) {
            if (lastViewId != R.id.lb2) {
                lastViewId = R.id.lb2;

                lb1.setBackgroundResource(R.drawable.home_shape_gray_solid);
                lb2.setBackgroundResource(R.drawable.home_shape_yellow_solid4);
                dealData();
                getData();
            }
        } else if (v.getId() == R.id.ll_type) {//计算方式
            // Rules text as HTML. The custom myfont tag is handled by the HtmlUtils tag handler
            // passed to Html.fromHtml, since the standard parser only styles tags it knows.
            String str = "<font color=\"#FA0000\" size=\"28px\">一、韵呼宝95546：</font><br/><br/>" +
                    "<font color=\"#222222\" size=\"28px\">1.服务费：<br/>接通率≥80%，服务费=溢出总部量*3元；<br/>接通率＜80%，服务费=溢出总部量*10元<br/>" +
                    "2.互溢服务费：<br/>接通率≥80%，互溢服务费=溢出网点量*3元；<br/>接通率＜80%，互溢服务费=溢出网点量*10元<br/>" +
                    "3.互溢返款：<br/>互溢退款=代接别人量*3元<br/>" +
                    "4.差评量奖惩：<br/>差评量奖惩=95差评量*50元</font><br/><br/>" +
                    "<font color=\"#FA0000\" size=\"28px\">二、网点直线：</font><br/><br/>" +
                    "<font color=\"#222222\" size=\"28px\">1.服务费：<br/>接通率≥80%，服务费=0<br/>接通率＜80%， 服务费=3*放弃量<br/>2.差评量奖惩：<br/>差评量奖惩=直线差评量*50元</font><br/><br/>" +
                    "<myfont color=\"#999999\" size=\"36px\">注：<br/>95差评量=通话统计（不满意量+代接不满意-溢出不满意）<br/>直线差评量=直线报表（呼入不满意量）</myfont>";
            Spanned spanned = Html.fromHtml(str, null, new HtmlUtils("myfont"));

            final WaybillChooseDialog waybillChooseDialog = new WaybillChooseDialog(this);
            waybillChooseDialog.setTitle("计算规则");
            waybillChooseDialog.setContent(spanned);
            waybillChooseDialog.setContentTextGravity(Gravity.LEFT);
            waybillChooseDialog.setSingleButtonTitle("确定");
            waybillChooseDialog.isUseSingleButton(true);
            waybillChooseDialog.setCanceledOnTouchOutside(false);
            waybillChooseDialog.setDonotAutoDismiss(false);
        } else if (v.getId() == R.id.ll_date) {//按周选择日期
            // The dialog lists temp_weeks, and the chosen position indexes both temp_weeks and
            // weeks in refreshData.
            final DateDialog dateDialog = new DateDialog(this, temp_weeks);
            dateDialog.setTitle("可切换近4周");
            dateDialog.setPosionClickListener(new DateDialog.PositonButtonOnclickListener() {
                @Override
                public void onClick(int position) {
                    refreshData(position);
                }
            });
            dateDialog.show();
        }
    }

    /**
     * The position must be a valid index of both lists (0 to 3 after getDates). For example,
     * position 3 shows the newest label and splits the newest "start,end" pair into startDate and
     * endDate before loading.
     */
    private void refreshData(int position) {
        String selectDate = temp_weeks.get(position);
        tvDate.setText(selectDate);
        startDate = weeks.get(position).split(",")[0];
        endDate = weeks.get(position).split(",")[1];

        getData();
    }

    /**
     * The title is chosen with the same type == 1 test used by getData and dealData.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();

        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(type == 1 ? "韵呼宝账单" : "韵智星账单");
        setTopRightText("申诉");
        setTopLeftText("关闭");
    }

    /**
     * With an empty status it only toasts. With the not-yet-appealed status, a time of "00:00:00",
     * empty or the overdue text counts as expired; otherwise the appeal form opens with type and
     * fineBill, using request code 1 so onActivityResult can reload. Any other status opens the
     * appeal result screen.
     */
    @Override
    public void onRightPressed() {
        super.onRightPressed();

        if (StringUtils.isEmpty(appealStatus))
            showToastLong("没有申诉账单");
        else if ("未申诉".equals(appealStatus)) {
            if ("00:00:00".equals(appealTime) || StringUtils.isEmpty(appealTime) || "已超期".equals(appealTime)) {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitle("此账单已超过申诉期限");
                commonDialog.setContentTextGravity(Gravity.CENTER);
                commonDialog.setSingleButtonTitle("确定");
                commonDialog.isUseSingleButton(true);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.setDonotAutoDismiss(false);

                // The cast requires the dialog title's parent to be a RelativeLayout. The title
                // gets 45dp of margin above and below.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commonDialog.title.getLayoutParams();
                layoutParams.setMargins(0, UIUtils.dip2px(45), 0, UIUtils.dip2px(45));
                commonDialog.title.setLayoutParams(layoutParams);
            } else
                ARouter.getInstance().build("/home/AppealActivity").withInt("type", type).withSerializable("item", fineBill).navigation(mContext, 1);
        } else {
            //去申诉详情
            ARouter.getInstance().build("/home/AppealResultActivity").withInt("type", type).withSerializable("item", fineBill).navigation();
        }
    }

    /**
     * Reloads the current week on RESULT_OK from any request code, for example after the appeal
     * form started with code 1 returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            getData();
        }
    }
}
