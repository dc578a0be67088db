/*
 * Shows one site's weekly service bill in one of two styles, chosen by type. Type 1 uses the first
 * endpoint and a two-tab view of metrics and charges. Any other value uses the second endpoint,
 * and type 2 also hides the rule link and count group and shows a real-amount row. init builds the
 * views and adapters, then getDates computes four week ranges and loads the newest one through
 * refreshData. getData posts the query, and on a response it hands the parsed bill, or an empty
 * one if parsing fails, to dealData. dealData fills both lists and records the appeal status and
 * time that onRightPressed uses to choose the appeal or result screen.
 */
package com.prisalin.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.prisalin.common.BaseActivity;
import com.prisalin.common.bean.Site;
import com.prisalin.common.dialog.CommonDialog;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.StringUtils;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.home.R;
import com.prisalin.home.bean.FineBill;
import com.prisalin.home.utils.HtmlUtils;
import com.prisalin.home.utils.WatermarkUtils;
import com.prisalin.home.utils.WeekUtil;
import com.prisalin.home.view.DateDialog;
import com.prisalin.chqapp.view.WaybillChooseDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FineBillActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout lb1, lb2;
    RelativeLayout rlTitle;
    LinearLayout llContainer;
    TextView rb01, rb02;
    RecyclerView rv1, rv2;
    TextView tvType, tvDate, tvTotal, tvTotalMoney, tvRealMoney;
    FrameLayout mFrameLayout;
    LinearLayout llType, llDate, llRealMoney;
    LinearLayout countGroup;

    /**
     * Tracks which tab view (lb1 or lb2) is selected. It starts on lb1, and dealData reads it to
     * pick which fields a type 1 bill shows.
     */
    private int lastViewId = R.id.lb1;
    private BaseQuickAdapter adapter1, adapter2;

    /**
     * Bill kind, filled from the intent extra by the injector. init and initActionBar read it, so
     * it must be set before they run. 1 picks the first endpoint and field set, and every other
     * value picks the second.
     */
    int type;
    private static final String ACTION_YHB_BILL = "http://billing.example:32533/yhb/server/bill/query.do";
    private static final String ACTION_YZX_BILL = "http://billing.example:32533/yzx/server/debitbill/query.do";
    public String companyNo, companyName, name;
    public String userId, isManager;
    /**
     * Four week ranges, stored as the "start,end" strings WeekUtil returns, oldest first.
     * temp_weeks holds the matching display labels at the same indexes, so one picker position
     * indexes both lists.
     */
    public List<String> weeks = new ArrayList<>();
    public List<String> temp_weeks = new ArrayList<>();
    /**
     * The current bill. dealData replaces a null with an empty FineBill, so after the first
     * response it is non-null when it is passed to the appeal screens.
     */
    private FineBill fineBill;
    private int dayOfWeek;
    private String startDate, endDate, startDate1, endDate1;
    /**
     * These start empty, so the appeal button reports no bill until dealData has copied them from
     * a loaded bill.
     */
    private String appealStatus = "", appealTime = "";
    /**
     * sdf formats and parses the yyyy-MM-dd strings that make up the week ranges.
     */
    private SimpleDateFormat sdf, sdf1;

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
        // The site code, names and employee code come from the stored current user. companyNo is
        // sent as siteId, and name plus userId form the watermark text.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        name = SPController.getInstance().getCurrentUser().getRealName();
        isManager = SPController.getInstance().getCurrentUser().getLb();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf1 = new SimpleDateFormat("MM-dd");
        // 添加水印
        BitmapDrawable bitmapDrawable =
                WatermarkUtils.drawTextToBitmap(this, name + userId, UIUtils.getColor(R.color.common_gray_9));
        // WatermarkUtils may return null. In that case the container gets a plain white background
        // instead of the drawn text.
        if (bitmapDrawable == null) {
            llContainer.setBackgroundColor(UIUtils.getColor(R.color.common_white));
        } else {
            llContainer.setBackground(bitmapDrawable);
        }
        initProgressDialog(true);
        // 判断具体类型
        tvType.setText(Html.fromHtml("<u>计算规则</u>"));
        // Type 2 hides the rule link and the count group, shows the real-amount row and relabels
        // the total. Other types keep the default layout.
        if (type == 2) {
            llType.setVisibility(View.GONE);
            countGroup.setVisibility(View.GONE);
            llRealMoney.setVisibility(View.VISIBLE);
            tvTotal.setText("合计金额");
        }
        // Vertical scrolling is switched off on both lists, so neither list scrolls on its own.
        // They hold at most five rows each.
        rv1.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv2.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each Site row puts mc into tv1 and bm into tv2, used here as label and value. The two
        // adapters stripe in opposite phases: adapter1 tints odd positions and adapter2 tints even
        // ones.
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
        // Binding attaches each adapter to its RecyclerView. The setEmptyView(int) calls in
        // getData inflate against that bound view, so binding must happen first.
        adapter1.bindToRecyclerView(rv1);
        adapter2.bindToRecyclerView(rv2);
        // Loading starts here: getDates fills both week lists and then requests the newest week.
        getDates();
    }

    /**
     * 获取日期
     */
    private void getDates() {
        // 获取日期
        try {
            Date currentDate = new Date(); //当前日期
            // WeekUtil returns a week as "start,end" in sdf format. Each later call is given the
            // previous range's start date, so the four ranges step back one week at a time from
            // the one computed for today.
            String currentSunday = WeekUtil.getLastWeekTimeInterval(sdf, currentDate);
            String currentSundayStart = currentSunday.split(",")[0];
            String currentSaterday = currentSunday.split(",")[1];

            String lastSunday = WeekUtil.getLastWeekTimeInterval(sdf, sdf.parse(currentSundayStart));
            String lastSundayStart = lastSunday.split(",")[0];
            String lastSaterday = lastSunday.split(",")[1];

            String lastSunday2 = WeekUtil.getLastWeekTimeInterval(sdf, sdf.parse(lastSundayStart));
            String lastSundayStart2 = lastSunday2.split(",")[0];
            String lastSaterday2 = lastSunday2.split(",")[1];

            String lastSunday3 = WeekUtil.getLastWeekTimeInterval(sdf, sdf.parse(lastSundayStart2));
            String lastSundayStart3 = lastSunday3.split(",")[0];
            String lastSaterday3 = lastSunday3.split(",")[1];

            //计算周序号
            int currentWeekNum = WeekUtil.getWeekOfYear(sdf.parse(currentSundayStart));
            int lastWeekNum = WeekUtil.getWeekOfYear(sdf.parse(lastSundayStart));
            int lwn2 = WeekUtil.getWeekOfYear(sdf.parse(lastSundayStart2));
            int lwn3 = WeekUtil.getWeekOfYear(sdf.parse(lastSundayStart3));
            // Ranges are appended oldest first, so index 0 is the oldest and index 3 the newest.
            // temp_weeks below must keep the same order.
            weeks.add(lastSunday3);
            weeks.add(lastSunday2);
            weeks.add(lastSunday);
            weeks.add(currentSunday);

            // Each label takes its year from the first four characters of the range's end date and
            // its month-day parts from index 5 of the yyyy-MM-dd strings. A week crossing New Year
            // is therefore labelled with the end date's year, while its week number comes from the
            // start date.
            temp_weeks.add(lastSaterday3.substring(0, 4) + "年 第" + lwn3 + "周 " + lastSundayStart3.substring(5) + "至" + lastSaterday3.substring(5));
            temp_weeks.add(lastSaterday2.substring(0, 4) + "年 第" + lwn2 + "周 " + lastSundayStart2.substring(5) + "至" + lastSaterday2.substring(5));
            temp_weeks.add(lastSaterday.substring(0, 4) + "年 第" + lastWeekNum + "周 " + lastSundayStart.substring(5) + "至" + lastSaterday.substring(5));
            temp_weeks.add(currentSaterday.substring(0, 4) + "年 第" + currentWeekNum + "周 " + currentSundayStart.substring(5) + "至" + currentSaterday.substring(5));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Index 3 selects the newest range, so the screen opens on the latest week.
        refreshData(3);
        KLog.i("zjj", "weeks=" + weeks.toString());
        KLog.i("zjj", "temp_weeks=" + temp_weeks.toString());
    }

    private void getData() {
        // The dialog is dismissed in both the response and the failure callback.
        showProgressDialog();
        // The outer object carries the fixed action, the version and an isEncrypt flag of false.
        // The bill query itself travels in data.
        JSONObject params1_1 = new JSONObject();
        params1_1.put("action", "bigboss.app.forward");
        params1_1.put("version", "V1.0");
        params1_1.put("isEncrypt", false);
        JSONObject innerData = new JSONObject();
        innerData.put("siteId", companyNo);
        innerData.put("startDate", startDate);
        innerData.put("endDate", endDate);
        // statisticGroup is 2 only for type 1; other types put an explicit null under that key.
        innerData.put("statisticGroup", type == 1 ? 2 : null);
        String action_url = type == 1 ? ACTION_YHB_BILL : ACTION_YZX_BILL;
        // The chosen endpoint string is Base64-encoded with the DEFAULT flag, which appends a
        // trailing newline, and is sent under x-forward.
        String encodeUrl = Base64.encodeToString(action_url.getBytes(), Base64.DEFAULT);
        innerData.put("x-forward", encodeUrl);
        params1_1.put("data", innerData);
        HttpManager.getInstance().postRequest(params1_1, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                // Empty views are set only after a request has finished, so the lists show no
                // placeholder while the first load is pending.
                adapter1.setEmptyView(R.layout.common_empty_view);
                adapter2.setEmptyView(R.layout.common_empty_view);
                try {
                    // Clearing fineBill first means any parse failure leaves it null, rather than
                    // keeping the previous week's bill.
                    fineBill = null;
                    JSONObject object = JSON.parseObject(response);
                    // data holds a JSON string that is parsed a second time to reach dataList, and
                    // only the first bill in that array is used. A missing key, non-JSON text or
                    // an empty array throws, and the exception is caught below.
                    String infoList = object.getString("data");
                    String data = JSONObject.parseObject(infoList).getString("dataList");
                    List<FineBill> arrayList = JSONArray.parseArray(data, FineBill.class);
                    fineBill = arrayList.get(0);
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                } finally {
                    // dealData runs whether or not parsing succeeded, so the screen is redrawn
                    // from either the new bill or an empty one.
                    dealData();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failed request leaves fineBill and both lists as they were, because dealData
                // is not called.
                showToast(errorMessage);
                dismissProgressDialog();
                adapter1.setEmptyView(R.layout.common_empty_view);
                adapter2.setEmptyView(R.layout.common_empty_view);
            }
        });
    }

    /**
     * 处理数据
     */
    private void dealData() {
        // A missing bill becomes an empty FineBill so the formatting below still runs, and the
        // user is told there is no data.
        if (fineBill == null) {
            fineBill = new FineBill();
            showToastLong("暂无数据");
        }
        // Type 1 shows one of two field sets, depending on the selected tab. The three header
        // amounts are the same in both.
        if (type == 1) { //yhb
            if (lastViewId == R.id.lb1) {
                rb01.setText(StringUtils.formatNum(fineBill.getTotal()) + "元");
                rb02.setText(StringUtils.formatNum(fineBill.getStotal()) + "元");
                tvTotalMoney.setText(StringUtils.formatNum(fineBill.getDebitTotal()) + "元");
                List<Site> arr1 = new ArrayList<>(), arr2 = new ArrayList<>();
                Site s1 = new Site();
                s1.setMc("实际接通率");
                s1.setBm(StringUtils.formatNum(fineBill.getAnswerInboundRate()) + "%");
                arr1.add(s1);
                Site s1_1 = new Site();
                s1_1.setMc("溢出总部量");
                s1_1.setBm(StringUtils.formatNum1(fineBill.getOutboundNum()) + "");
                arr1.add(s1_1);
                Site s1_2 = new Site();
                s1_2.setMc("溢出其他量");
                s1_2.setBm(StringUtils.formatNum1(fineBill.getTakeAnswerOutbound()) + "");
                arr1.add(s1_2);
                Site s1_3 = new Site();
                s1_3.setMc("代接其他量");
                s1_3.setBm(StringUtils.formatNum1(fineBill.getReplaceSiteNum()) + "");
                arr1.add(s1_3);
                Site s1_4 = new Site();
                s1_4.setMc("差评量");
                s1_4.setBm(StringUtils.formatNum1(fineBill.getBadGrade()) + "");
                arr1.add(s1_4);
                adapter1.setNewData(arr1);

                Site s1_5 = new Site();
                s1_5.setMc("服务费");
                s1_5.setBm(StringUtils.formatNum(fineBill.getServiceCharge()) + "");
                arr2.add(s1_5);
                Site s1_6 = new Site();
                s1_6.setMc("差评率奖惩");
                s1_6.setBm(StringUtils.formatNum(fineBill.getBadAmountDebit()) + "");
                arr2.add(s1_6);
                Site s1_7 = new Site();
                s1_7.setMc("互溢服务费");
                s1_7.setBm(StringUtils.formatNum(fineBill.getMutualServiceCharge()) + "");
                arr2.add(s1_7);
                Site s1_8 = new Site();
                s1_8.setMc("互溢退款");
                s1_8.setBm(StringUtils.formatNum(fineBill.getMutualRefund()) + "");
                arr2.add(s1_8);
                adapter2.setNewData(arr2);
            } else {
                rb01.setText(StringUtils.formatNum(fineBill.getTotal()) + "元");
                rb02.setText(StringUtils.formatNum(fineBill.getStotal()) + "元");
                tvTotalMoney.setText(StringUtils.formatNum(fineBill.getDebitTotal()) + "元");
                List<Site> arr1 = new ArrayList<>(), arr2 = new ArrayList<>();
                Site s1 = new Site();
                s1.setMc("接通率");
                s1.setBm(StringUtils.formatNum(fineBill.getListenInRate()) + "%");
                arr1.add(s1);
                Site s2 = new Site();
                s2.setMc("放弃量");
                s2.setBm(StringUtils.formatNum1(fineBill.getSunansweredAmount()) + "");
                arr1.add(s2);
                Site s3 = new Site();
                s3.setMc("不满意量");
                s3.setBm(StringUtils.formatNum1(fineBill.getSbadGrade()) + "");
                arr1.add(s3);
                adapter1.setNewData(arr1);

                adapter1.setNewData(arr1);
                adapter1.setNewData(arr1);

                Site s4 = new Site();
                s4.setMc("服务费");
                s4.setBm(StringUtils.formatNum(fineBill.getSserviceCharge()) + "");
                arr2.add(s4);
                Site s5 = new Site();
                s5.setMc("差评率奖惩");
                s5.setBm(StringUtils.formatNum(fineBill.getSbadAmountDebit()) + "");
                arr2.add(s5);

                adapter2.setNewData(arr2);
            }
            // These two values drive onRightPressed. For type 1 they come from the appeal status
            // name and the remaining time.
            appealStatus = fineBill.getAppealStatusName();
            appealTime = fineBill.getRemainTime();
        } else { //yzx
            // Every type other than 1 takes this branch. It shows the amount as the total and the
            // real fine money in the extra row, with five metrics and two charges. Its appeal
            // state comes from the audit status and the residual appeal time.
            tvTotalMoney.setText(StringUtils.formatNum(fineBill.getAmount()) + "元");
            tvRealMoney.setText(StringUtils.formatNum(fineBill.getRealFineMoney()) + "元");
            List<Site> arr1 = new ArrayList<>(), arr2 = new ArrayList<>();
            Site s1 = new Site();
            s1.setMc("响应接通率");
            s1.setBm(StringUtils.formatNum(fineBill.getRequestChatRate()) + "%");
            arr1.add(s1);
            Site s2 = new Site();
            s2.setMc("总的人工请求量");
            s2.setBm(StringUtils.formatNum1(fineBill.getRequestNum()) + "");
            arr1.add(s2);
            Site s3 = new Site();
            s3.setMc("未服务量");
            s3.setBm(StringUtils.formatNum1(fineBill.getNoServicesQuantity()) + "");
            arr1.add(s3);
            Site s4 = new Site();
            s4.setMc("差评率");
            s4.setBm(StringUtils.formatNum(fineBill.getPoorRatingRate()) + "%");
            arr1.add(s4);
            Site s5 = new Site();
            s5.setMc("不满意评价量");
            s5.setBm(StringUtils.formatNum1(fineBill.getOpinion4Num()) + "");
            arr1.add(s5);
            adapter1.setNewData(arr1);

            Site s6 = new Site();
            s6.setMc("服务费");
            s6.setBm(StringUtils.formatNum(fineBill.getServiceMoney()) + "");
            arr2.add(s6);
            Site s7 = new Site();
            s7.setMc("差评率奖惩");
            s7.setBm(StringUtils.formatNum(fineBill.getPoorEvaluationFine()) + "");
            arr2.add(s7);

            adapter2.setNewData(arr2);
            appealStatus = fineBill.getAuditStatus();
            appealTime = fineBill.getResidueAppealTime();
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the tab that is already selected does nothing. Switching tabs recolours both
        // buttons, redraws at once from the cached bill, and then reloads the same week.
        if (view.getId() == R.id.lb1) {
            if (lastViewId != R.id.lb1) {
                lastViewId = R.id.lb1;
                lb1.setBackgroundResource(R.drawable.home_shape_yellow_solid4);
                lb2.setBackgroundResource(R.drawable.home_shape_gray_solid);
                dealData();
                getData();
            }
        } else if (view.getId() == R.id.lb2) {
            if (lastViewId != R.id.lb2) {
                lastViewId = R.id.lb2;
                lb1.setBackgroundResource(R.drawable.home_shape_gray_solid);
                lb2.setBackgroundResource(R.drawable.home_shape_yellow_solid4);
                dealData();
                getData();
            }
        } else if (view.getId() == R.id.ll_type) {
            // The rules text includes a myfont tag. Html.fromHtml does not handle that tag itself
            // and passes it to the HtmlUtils tag handler.
            Spanned span =
                    Html.fromHtml("<font color=\"#FA0000\" size=\"28px\">一、韵呼宝95546：</font><br/><br/>" +
                            "<font color=\"#222222\" size=\"28px\">1.服务费：<br/>" +
                            "接通率≥80%，服务费=溢出总部量*3元；<br/>接通率＜80%，服务费=溢出总部量*10元<br/>" +
                            "2.互溢服务费：<br/>接通率≥80%，互溢服务费=溢出网点量*3元；<br/>接通率＜80%，互溢服务费=溢出网点量*10元<br/>" +
                            "3.互溢返款：<br/>互溢退款=代接别人量*3元<br/>" +
                            "4.差评量奖惩：<br/>差评量奖惩=95差评量*50元</font><br/><br/>" +
                            "<font color=\"#FA0000\" size=\"28px\">二、网点直线：</font><br/><br/>" +
                            "<font color=\"#222222\" size=\"28px\">1.服务费：<br/>接通率≥80%，服务费=0<br/>接通率＜80%， 服务费=3*放弃量<br/>" +
                            "2.差评量奖惩：<br/>差评量奖惩=直线差评量*50元</font><br/><br/>" +
                            "<myfont color=\"#999999\" size=\"36px\">注：<br/>95差评量=通话统计（不满意量+代接不满意-溢出不满意）<br/>直线差评量=直线报表（呼入不满意量）</myfont>",
                                    null, new HtmlUtils("myfont"));
            WaybillChooseDialog waybillChooseDialog = new WaybillChooseDialog(this);
            waybillChooseDialog.setTitle("计算规则");
            waybillChooseDialog.setContent(span);
            waybillChooseDialog.setContentTextGravity(Gravity.LEFT);
            waybillChooseDialog.setSingleButtonTitle("确定");
            waybillChooseDialog.isUseSingleButton(true);
            waybillChooseDialog.setCanceledOnTouchOutside(false);
            waybillChooseDialog.setDonotAutoDismiss(false);
        } else if (view.getId() == R.id.ll_date) {
            // The picker shows the four labels. The chosen position indexes both temp_weeks and
            // weeks in refreshData.
            DateDialog dateDialog = new DateDialog(this, temp_weeks);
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

    private void refreshData(int position) {
        // position must be 0 to 3, the shared index into temp_weeks and weeks. For example, 3
        // shows the newest label, sends that week's start and end dates, and triggers a fresh
        // request.
        String s = temp_weeks.get(position);
        tvDate.setText(s);
        startDate = weeks.get(position).split(",")[0];
        endDate = weeks.get(position).split(",")[1];
        getData();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // The title depends on type, so type must be set before the action bar is built. The
        // right-hand text makes the top-right button the appeal entry.
        setTopTitleAndLeftAndRight(type == 1 ? "韵呼宝账单" : "韵智星账单");
        setTopRightText("申诉");
    }

    @Override
    public void onRightPressed() {
        super.onRightPressed();
        // An empty status, as before any bill has loaded, ends here with a toast and opens no
        // screen.
        if (StringUtils.isEmpty(appealStatus)) {
            showToastLong("没有申诉账单");
        } else if ("未申诉".equals(appealStatus)) {
            // A bill that has not yet been appealed opens the appeal form. If the remaining time
            // is zero, empty or marked overdue, a dialog saying the deadline has passed is built
            // instead.
            if ("00:00:00".equals(appealTime) || StringUtils.isEmpty(appealTime) || "已超期".equals(appealTime)) {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitle("此账单已超过申诉期限");
                // 17 is Gravity.CENTER.
                commonDialog.setContentTextGravity(17);
                commonDialog.setSingleButtonTitle("确定");
                commonDialog.isUseSingleButton(true);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.setDonotAutoDismiss(false);
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) commonDialog.title.getLayoutParams();
                // The title gets 45dp of margin above and below, converted to pixels.
                layoutParams.setMargins(0, UIUtils.dip2px(45), 0, UIUtils.dip2px(45));
                commonDialog.title.setLayoutParams(layoutParams);
            } else {
                // The appeal form opens for a result with request code 1, carrying type and the
                // whole bill as a Serializable.
                ARouter.getInstance()
                        .build("/home/AppealActivity")
                        .withInt("type", type)
                        .withSerializable("item", fineBill)
                        .navigation(mContext, 1);
            }
        } else {
            // Any other non-empty status opens the result screen, without asking for a result.
            ARouter.getInstance()
                    .build("/home/AppealResultActivity")
                    .withInt("type", type)
                    .withSerializable("item", fineBill)
                    .navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK reloads the current week, so a submitted appeal
        // refreshes both the bill and its appeal state.
        if (resultCode == RESULT_OK) getData();
    }
}
