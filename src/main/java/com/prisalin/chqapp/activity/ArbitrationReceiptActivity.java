/*
 * Shows delivery totals and a percentage rate for a date range in one of three layouts chosen by
 * type: "1" shows header totals plus a per-frequency list, "2" shows a list per branch, and "3"
 * shows a list per courier with its own totals block. init() binds the views, reads the current
 * user from SPController, sets both dates to today and sends the first request for the chosen
 * layout. Each request (getTot, getOrg, getEmp) posts a JSON envelope through HttpManager, then
 * fills header text views and one of three adapters, or calls a deal*Null method that shows the
 * empty view. The frequency popup, date picker, sort toggles, site dialog and picker results
 * update shared fields such as pc, startDate, endDate, sortFlag, orgCode and empId, then call a
 * refresh* method that clears the matching adapter and requests again.
 */
package com.prisalin.chqapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.adapter.ArbitrationAdapter;
import com.prisalin.chqapp.adapter.BranchArbitrationAdapter;
import com.prisalin.chqapp.adapter.CourierArbitrationAdapter;
import com.prisalin.chqapp.bean.Arbitration;
import com.prisalin.chqapp.bean.Courier;
import com.prisalin.chqapp.bean.Site;
import com.prisalin.chqapp.bean.User;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.chqapp.view.ClearEditText;
import com.prisalin.chqapp.view.CommonDialog;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArbitrationReceiptActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Must run before any request, because it fills companyNo, userId, isManager, sdf, the dates
     * and pc, which every request method reads. It creates only the adapter for the current type,
     * so the other two adapter fields stay null for the life of the screen.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.arbitration_activity_arbitration_receipt);
        tvType = findViewById(R.id.tv_type);
        llType = findViewById(R.id.ll_type);
        tvDate = findViewById(R.id.tv_date);
        llDate = findViewById(R.id.ll_date);
        rlTitle = findViewById(R.id.rl_title);
        tvTotal = findViewById(R.id.tv_total);
        llTotal = findViewById(R.id.ll_total);
        tvSend = findViewById(R.id.tv_send);
        tvSended = findViewById(R.id.tv_sended);
        tvSign = findViewById(R.id.tv_sign);
        tvUnsend = findViewById(R.id.tv_unsend);
        tvUnsended = findViewById(R.id.tv_unsended);
        llDetail1 = findViewById(R.id.ll_detail1);
        tvSend1 = findViewById(R.id.tv_send1);
        tvSended1 = findViewById(R.id.tv_sended1);
        tvUnsend1 = findViewById(R.id.tv_unsend1);
        tvSign1 = findViewById(R.id.tv_sign1);
        tvBranch = findViewById(R.id.tv_branch);
        llCourier = findViewById(R.id.ll_courier);
        iv31 = findViewById(R.id.iv31);
        tv31 = findViewById(R.id.tv31);
        tv32 = findViewById(R.id.tv32);
        tv33 = findViewById(R.id.tv33);
        tv34 = findViewById(R.id.tv34);
        tv35 = findViewById(R.id.tv35);
        ivSort3 = findViewById(R.id.iv_sort3);
        rlSort3 = findViewById(R.id.rl_sort3);
        llCourierItem = findViewById(R.id.ll_courier_item);
        llDetail2 = findViewById(R.id.ll_detail2);
        iv21 = findViewById(R.id.iv21);
        tv21 = findViewById(R.id.tv21);
        tv22 = findViewById(R.id.tv22);
        tv23 = findViewById(R.id.tv23);
        tv24 = findViewById(R.id.tv24);
        tv25 = findViewById(R.id.tv25);
        tv26 = findViewById(R.id.tv26);
        ivSort2 = findViewById(R.id.iv_sort2);
        rlSort2 = findViewById(R.id.rl_sort2);
        llBranchItem = findViewById(R.id.ll_branch_item);
        rv = findViewById(R.id.rv);
        mFrameLayout = findViewById(R.id.mFrameLayout);
        tvEmpty = findViewById(R.id.tv_empty);
        emptyView = findViewById(R.id.empty_view);

        llType.setOnClickListener(this);
        llDate.setOnClickListener(this);
        tvTotal.setOnClickListener(this);
        llCourier.setOnClickListener(this);
        rlSort2.setOnClickListener(this);
        rlSort3.setOnClickListener(this);

        // getCpCode becomes companyNo, the default org for requests, and getLb becomes isManager.
        // Its value "2" switches branches here, in the response handlers, in the refresh methods
        // and in the action bar.
        User currentUser = SPController.getInstance().getCurrentUser();
        companyNo = currentUser.getCpCode();
        companyName = currentUser.getNetworkName();
        name = currentUser.getRealName();
        userId = currentUser.getEmpCode();
        isManager = currentUser.getLb();
        // Dates are kept as yyyy/MM/dd strings for display. Each request replaces the slashes with
        // dashes, so yyyy/MM/dd is sent as yyyy-MM-dd.
        sdf = new SimpleDateFormat("yyyy/MM/dd");
        cal = Calendar.getInstance();
        // Start and end both begin as today, which gives a one-day range.
        endDate = sdf.format(cal.getTime());
        startDate = sdf.format(cal.getTime());
        // Builds the frequency choices by pairing bms and mcs by index; for example, index 2 gives
        // code "1" with label "一频次". pcMap gets the same pairs keyed by code. The loop is bounded
        // by mcs, so both lists must keep the same length (10 each).
        for (int i = 0; i < mcs.size(); i++) {
            Site site = new Site();
            site.setBm(bms.get(i));
            site.setMc(mcs.get(i));
            pcs.add(site);
            pcMap.put(bms.get(i), mcs.get(i));
        }
        // An absent or empty intent extra falls back to layout "1".
        if (StringUtils.isEmpty(type)) {
            type = "1";
        }
        initProgressDialog(true);
        tvDate.setText(startDate + " - " + endDate);
        // pc "0" is the code of the first popup row, matching the initial lastIndex of 0.
        if (StringUtils.isEmpty(pc)) {
            pc = "0";
        }
        if (StringUtils.isEmpty(orderType)) {
            orderType = "全部";
        }
        tvType.setText(orderType);
        // In layout "3", only a user whose isManager is "2" keeps the row that opens the site
        // dialog. Everyone else sees the fixed branch name.
        if ("3".equals(type) && !"2".equals(isManager)) {
            llCourier.setVisibility(View.GONE);
        }
        tvBranch.setText(companyName);
        // the list sits inside the page, so it does not scroll on its own
        rv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Layout "1" keeps only the totals header and the per-frequency list fed by aAdapter.
        // Whether the data comes from getTot or getOrg depends on isManager.
        if (type.equals("1")) {
            llDetail2.setVisibility(View.GONE);
            llBranchItem.setVisibility(View.GONE);
            llCourierItem.setVisibility(View.GONE);
            rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.common_white)
                    .sizeResId(R.dimen.dimen_10)
                    .build());
            aAdapter = new ArbitrationAdapter(this);
            rv.setAdapter(aAdapter);
            // getTot fills the header and the list in one call. Other users ask getOrg for their
            // own company and read only the first org returned.
            if ("2".equals(isManager)) {
                getTot();
            } else {
                getOrg(companyNo);
            }
        } else if (type.equals("2")) {
            llTotal.setVisibility(View.GONE);
            llDetail1.setVisibility(View.GONE);
            llDetail2.setVisibility(View.GONE);
            llBranchItem.setBackgroundColor(Color.parseColor("#F8F8F8"));
            llCourierItem.setVisibility(View.GONE);
            ivSort2.setVisibility(View.VISIBLE);
            tv21.setVisibility(View.GONE);
            iv21.setVisibility(View.GONE);
            tv22.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv23.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv24.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv25.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv26.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv22.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv23.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv24.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv25.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv26.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.arbitration_f8f8f8)
                    .sizeResId(R.dimen.dimen_5)
                    .build());
            bAdapter = new BranchArbitrationAdapter(this);
            rv.setAdapter(bAdapter);
            getOrg("");
        } else if (type.equals("3")) {
            llDetail1.setVisibility(View.GONE);
            llBranchItem.setVisibility(View.GONE);
            llCourierItem.setBackgroundColor(Color.parseColor("#F8F8F8"));
            ivSort3.setVisibility(View.VISIBLE);
            tv31.setVisibility(View.GONE);
            iv31.setVisibility(View.GONE);
            tv32.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv33.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv34.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv35.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv32.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv33.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv34.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv35.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.arbitration_f8f8f8)
                    .sizeResId(R.dimen.dimen_5)
                    .build());
            cAdapter = new CourierArbitrationAdapter(this);
            rv.setAdapter(cAdapter);
            // Two independent requests are started here. getEmp fills the totals and courier rows,
            // and getSite fills list, which backs the site dialog; neither waits for the other.
            getEmp();
            getSite();
        }
    }


    /**
     * Requests company totals for the date range and pc, always with brch_id set to companyNo. On
     * code 200 with non-empty data it fills the five header fields and rebuilds aAdapter from the
     * values of the dbctData map. Any other reply shows the empty state through dealTotNull.
     */
    private void getTot() {
        showProgressDialog();
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("action", "bigboss.sign.getTotData");
        jsonParams.put("version", "V1.0");
        // The target server comes from the BsappServerUrl config entry, and action and version
        // name the remote operation that HttpManager posts.
        jsonParams.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject json = new JSONObject();
        json.put("start_day", startDate.replace("/", "-"));
        json.put("end_day", endDate.replace("/", "-"));
        json.put("brch_id", companyNo);
        json.put("pc_type", pc);
        jsonParams.put("data", json);
        HttpManager.getInstance().postRequest(jsonParams, new HttpCallback() {
            @Override
            public void onResponse(String content) {
                try {
                    // The dismiss call comes first inside the try, so a parse error caught below
                    // still hides the progress dialog.
                    dismissProgressDialog();
                    JSONObject obj = JSON.parseObject(content);
                    int code = obj.getIntValue("code");
                    String data = obj.getString("data");
                    if (code == 200 && !StringUtils.isEmpty(data)) {
                        Arbitration arbitration = JSON.parseObject(data, Arbitration.class);
                        tvSend.setText(arbitration.getTotTotalNm() + "");
                        tvSended.setText(arbitration.getTotNm() + "");
                        tvUnsend.setText(arbitration.getTotNotSent() + "");
                        tvUnsended.setText(arbitration.getTotRealNotSent() + "");
                        String totRealSentRt = arbitration.getTotRealSentRt();
                        if (StringUtils.isEmpty(totRealSentRt)) {
                            tvSign.setText("--");
                        } else {
                            // The rate arrives as a fraction string: "0.8534" is multiplied to
                            // 85.34 and shown as "85.34%". A non-numeric value throws, and the
                            // catch below only logs it, so the header fields already set above
                            // stay updated.
                            tvSign.setText(String.format("%.2f", (Double.valueOf(totRealSentRt) * 100)) + "%");
                        }
                        Map<String, Arbitration.DbctDataBean> dbctData = arbitration.getDbctData();
                        List<Arbitration.DbctDataBean> dbctDataBeanList = new ArrayList<>();
                        // Each map value becomes one list row, in the map's iteration order. pcCd
                        // ends up holding the code of the last value visited. A null map throws
                        // into the catch.
                        for (Map.Entry<String, Arbitration.DbctDataBean> entry : dbctData.entrySet()) {
                            String key = entry.getKey();
                            Arbitration.DbctDataBean value = entry.getValue();
                            dbctDataBeanList.add(value);
                            pcCd = value.getPcCd();
                        }
                        aAdapter.setNewData(dbctDataBeanList);
                        KLog.i("zjj", "dbctDataBeanList.size=" + dbctDataBeanList.size());
                    } else {
                        dealTotNull();
                    }
                } catch (Exception e) {
                    // Failures inside the handler are only logged, and the views keep whatever was
                    // set before the exception.
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                // A network failure shows the message as a toast and changes no data views. Any
                // list that a refresh call emptied beforehand stays empty.
                dismissProgressDialog();
                showToast(message);
            }
        });
    }


    /**
     * Requests per-org totals using camelCase keys and also sends sortFlag and userId. When
     * isManager is "2", the whole array goes to bAdapter. Otherwise the first org's totals fill
     * the header, its dbctData values become aAdapter rows, and its org code is kept in orgCode
     * for later calls.
     */
    private void getOrg(String brchId) {
        showProgressDialog();
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("action", "bigboss.sign.getOrgTot");
        jsonParams.put("version", "V1.0");
        jsonParams.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject json = new JSONObject();
        json.put("startDay", startDate.replace("/", "-"));
        json.put("endDay", endDate.replace("/", "-"));
        // brchId is "" on the first load of layout "2", companyNo for non-managers on refresh, or
        // the orgCode returned by the company picker.
        json.put("brchId", brchId);
        json.put("pcType", pc);
        json.put("empId", userId);
        json.put("sortFlag", sortFlag);
        jsonParams.put("data", json);
        HttpManager.getInstance().postRequest(jsonParams, new HttpCallback() {
            @Override
            public void onResponse(String content) {
                try {
                    dismissProgressDialog();
                    JSONObject obj = JSON.parseObject(content);
                    int code = obj.getIntValue("code");
                    String data = obj.getString("data");
                    if (code == 200 && !StringUtils.isEmpty(data)) {
                        List<Arbitration> arbitrationList = JSONArray.parseArray(data, Arbitration.class);
                        if("2".equals(isManager)) {
                            // bAdapter is only created when type is "2".
                            bAdapter.setNewData(arbitrationList);
                        } else {
                            // Only element 0 is read. An array with no elements shows the empty
                            // state instead.
                            if (arbitrationList.isEmpty()) {
                                dealOrgNull();
                                return;
                            }
                            Arbitration arbitration =arbitrationList.get(0);
                            // orgCode is remembered so that getEmp, the courier picker and later
                            // refreshes default to this org instead of companyNo.
                            orgCode = arbitration.getOrgCode();
                            tvSend.setText(arbitration.getTotTotalNm() + "");
                            tvSended.setText(arbitration.getTotNm() + "");
                            tvUnsend.setText(arbitration.getTotNotSent() + "");
                            tvUnsended.setText(arbitration.getTotRealNotSent() + "");
                            String totRealSentRt = arbitration.getTotRealSentRt();
                            if (StringUtils.isEmpty(totRealSentRt)) {
                                tvSign.setText("--");
                            } else {
                                tvSign.setText(String.format("%.2f", (Double.valueOf(totRealSentRt) * 100)) + "%");
                            }
                            Map<String, Arbitration.DbctDataBean> dbctData = arbitration.getDbctData();
                            List<Arbitration.DbctDataBean> dbctDataBeanList = new ArrayList<>();
                            // Builds the rows the same way as getTot, with pcCd again left at the
                            // last value visited.
                            for (Map.Entry<String, Arbitration.DbctDataBean> entry : dbctData.entrySet()) {
                                String key = entry.getKey();
                                Arbitration.DbctDataBean value = entry.getValue();
                                dbctDataBeanList.add(value);
                                pcCd = value.getPcCd();
                            }
                            aAdapter.setNewData(dbctDataBeanList);
                        }
                    } else {
                        dealOrgNull();
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }


    /**
     * Requests courier totals and rows using snake_case keys. org_code falls back to companyNo
     * while orgCode is empty, and ywy carries the courier picked in the courier picker, which is
     * empty after a site change. On success, the reply's orgCd and orgName overwrite orgCode and
     * orgName, so the branch label and later requests follow what the server returned.
     */
    private void getEmp() {
        showProgressDialog();
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("action", "bigboss.sign.getEmpData");
        jsonParams.put("version", "V1.0");
        jsonParams.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject json = new JSONObject();
        json.put("start_day", startDate.replace("/", "-"));
        json.put("end_day", endDate.replace("/", "-"));
        json.put("org_code", StringUtils.isEmpty(orgCode) ? companyNo : orgCode);
        json.put("emp_id", userId);
        json.put("pc_type", pc);
        json.put("sort_flag", sortFlag);
        json.put("ywy", empId);
        jsonParams.put("data", json);
        HttpManager.getInstance().postRequest(jsonParams, new HttpCallback() {
            @Override
            public void onResponse(String content) {
                try {
                    dismissProgressDialog();
                    JSONObject obj = JSON.parseObject(content);
                    int code = obj.getIntValue("code");
                    String data = obj.getString("data");
                    if (code == 200 && !StringUtils.isEmpty(data)) {
                        // Unlike getTot and getOrg, a successful reply here restores the list over
                        // the empty view itself, which also covers the first load from init.
                        rv.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        JSONObject obj2 = JSON.parseObject(data);
                        String orgCd = obj2.getString("orgCd");
                        orgCode = orgCd;
                        orgName = obj2.getString("orgName");
                        // getIntValue yields 0 for a missing count, so absent totals show as 0
                        // rather than "--". Only the rate falls back to "--".
                        int totNm = obj2.getIntValue("totNm");
                        int totNotSent = obj2.getIntValue("totNotSent");
                        int totTotalNm = obj2.getIntValue("totTotalNm");
                        String totRealSentRt = obj2.getString("totRealSentRt");

                        tvBranch.setText(orgName);
                        tvSend1.setText(totTotalNm + "");
                        tvSended1.setText(totNm + "");
                        tvUnsend1.setText(totNotSent + "");
                        if (StringUtils.isEmpty(totRealSentRt)) {
                            tvSign1.setText("--");
                        } else {
                            tvSign1.setText(String.format("%.2f", (Double.valueOf(totRealSentRt) * 100)) + "%");
                        }
                        // empDataList is read back as a JSON string and parsed into Courier rows
                        // for cAdapter.
                        String empDataList = obj2.getString("empDataList");
                        List<Courier> couriers = JSON.parseArray(empDataList, Courier.class);
                        cAdapter.setNewData(couriers);
                        KLog.i("zjj", "couriers=" + couriers.size());
                    } else {
                        // Reached when the code is not 200 or data is empty; the totals block then
                        // shows dashes.
                        dealEmpNull();
                    }
                } catch (Exception e) {
                    Log.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }


    /**
     * 处理全网数据为空
     */
    private void dealTotNull() {
        // Replaces all five header values with "--" and shows the empty view in place of the list.
        // The message depends on both pc and isManager.
        tvSend.setText("--");
        tvSended.setText("--");
        tvUnsend.setText("--");
        tvSign.setText("--");
        tvUnsended.setText("--");
        rv.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvEmpty.setTextColor(UIUtils.getColor(R.color.common_gray_9));
        // With pc "0", the message says no frequency or check node is set, and non-managers are
        // also told to contact their first-level company. Any other pc says the chosen frequency
        // does not exist.
        if("2".equals(isManager)) {
            if("0".equals(pc)) {
                tvEmpty.setText("未设置频次及考核节点");
            } else {
                tvEmpty.setText("该频次不存在");
            }
        } else {
            if("0".equals(pc)) {
                tvEmpty.setText("未设置频次及考核节点\n请联系您所属一级公司进行设置");
            } else {
                tvEmpty.setText("该频次不存在");
            }
        }
    }


    /**
     * 处理分部数据为空
     */
    private void dealOrgNull() {
        // Same reset as dealTotNull, but for a non-"0" pc the message says no branch has that
        // frequency.
        tvSend.setText("--");
        tvSended.setText("--");
        tvUnsend.setText("--");
        tvSign.setText("--");
        tvUnsended.setText("--");
        rv.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvEmpty.setTextColor(UIUtils.getColor(R.color.common_gray_9));
        if("2".equals(isManager)) {
            if("0".equals(pc)) {
                tvEmpty.setText("未设置频次及考核节点");
            } else {
                tvEmpty.setText("无该频次分部");
            }
        } else {
            if("0".equals(pc)) {
                tvEmpty.setText("未设置频次及考核节点\n请联系您所属一级公司进行设置");
            } else {
                tvEmpty.setText("无该频次分部");
            }
        }
    }

    /**
     * 处理业务员数据为空
     */
    private void dealEmpNull() {
        // Resets only the second totals block that getEmp writes; the first block is left
        // unchanged. The messages follow the same pc and isManager rule, this time naming
        // couriers.
        tvSend1.setText("--");
        tvSended1.setText("--");
        tvUnsend1.setText("--");
        tvSign1.setText("--");
        rv.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvEmpty.setTextColor(UIUtils.getColor(R.color.common_gray_9));
        if("2".equals(isManager)) {
            if("0".equals(pc)) {
                tvEmpty.setText("未设置频次及考核节点");
            } else {
                tvEmpty.setText("无该频次业务员");
            }
        } else {
            if("0".equals(pc)) {
                tvEmpty.setText("未设置频次及考核节点\n请联系您所属一级公司进行设置");
            } else {
                tvEmpty.setText("无该频次业务员");
            }
        }
    }



    /**
     * 站点查询接口
     */
    private void getSite() {
        // Loads the sites under companyNo into list for the branch dialog. Unlike the other
        // requests, it shows no progress dialog, and a non-200 code shows the data field as a
        // toast.
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("action", "bigboss.order.getCompany");
        jsonParams.put("version", "V1.0");
        jsonParams.put("url", ConfigReader.getConfig("BsappServerUrl"));
        jsonParams.put("isEncrypt", false);
        JSONObject json = new JSONObject();
        json.put("orgCode", companyNo);
        jsonParams.put("data", json);
        HttpManager.getInstance().postRequest(jsonParams, new HttpCallback() {
            @Override
            public void onResponse(String content) {
                try {
                    JSONObject obj = JSON.parseObject(content);
                    int code = obj.getIntValue("code");
                    String data = obj.getString("data");
                    if (code == 200) {
                        List<Site> sites = JSONArray.parseArray(data, Site.class);
                        // addAll appends to list, and list is never cleared in this class, so each
                        // successful call adds to what is already there.
                        list.addAll(sites);
                    } else {
                        showToast(data);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every tap on the type row rebuilds the frequency popup, then shows it 10px below llType
        // unless it is already showing.
        if (v.getId() == R.id.ll_type) {
            initSelectPopup();
            if (null != typeSelectPopup && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(llType, 0, 10);
            }
        } else if (v.getId() == R.id.ll_date) {
            // The date row toggles: a second tap closes an open picker. Otherwise a new picker is
            // built from the current dates and attached to tvDate, which later receives the chosen
            // range in onTimeSelect.
            if (pvTime != null && pvTime.isShowing()) {
                pvTime.dismiss();
            } else {
                initDatePicker();
                pvTime.show(tvDate, false);
            }
        } else if (v.getId() == R.id.rl_sort2) {
            // Each tap flips sortFlag between 0 and 1 and swaps the arrow icon, then reloads. The
            // flag is shared with the courier sort toggle and is sent by both getOrg and getEmp.
            if (sortFlag == 1) {
                sortFlag = 0;
                ivSort2.setImageResource(R.mipmap.arbitration_sort_down);
            } else {
                sortFlag = 1;
                ivSort2.setImageResource(R.mipmap.arbitration_sort_up);
            }
            // For non-managers, refreshOrg ignores this argument and queries companyNo.
            refreshOrg(orgCode);
        } else if (v.getId() == R.id.rl_sort3) {
            if (sortFlag == 1) {
                sortFlag = 0;
                ivSort3.setImageResource(R.mipmap.arbitration_sort_down);
            } else {
                sortFlag = 1;
                ivSort3.setImageResource(R.mipmap.arbitration_sort_up);
            }
            refreshEmp();
        } else if (v.getId() == R.id.ll_courier) {
            // Opens the site dialog. Picking a site there clears empId and reloads the couriers.
            showBottomDialog();
        } else if (v.getId() == R.id.tv_total) {
            // The explanation is kept as one string so that the span offsets below index straight
            // into it.
            SpannableString ss = new SpannableString("数据同步于仲裁系统，每小时更新一次" +
                    "\n\n1.应派：" +
                    "\n1）网点公司应派件取数规则：分拨中心在清场频次之前有扫描发往网点公司记录的快件均为网点公司应派件；" +
                    "\n2）服务部及分部应派件取数规则：网点公司在清场频次之前有扫描发往服务部及分部记录的快件均为应派件；" +
                    "（如服务部/分部  直接从分拨中心取件，则按照分拨中心在清场频次之前有扫描发往服务部/分部记录的快件为服务部/分部的应派件）" +
                    "\n3）业务员应派件取数规则 ： 公司、分部在清场频次之前有扫描给业务员的快件均为应派件；" +
                    "\n\n 2.已派：" +
                    "\n已派票数：在规定时间内已经签收的票数；" +
                    "\n\n 3.未派：" +
                    "\n1）未派票数：在规定时间内未签收的票数" +
                    "\n（应派票数－已派票数）；" +
                    "\n2）实际未派票数：在规定时间内未签收的票数，并且无异常签收或者问题件扫描记录的票数（未派票数－异常签收票数）；" +
                    "\n\n*上述\"应派、已派、未派\"规则不适用于深圳市、海南省网点");
            // Offsets 0 to 16 cover the first sentence (17 characters), which keeps the dialog's
            // content colour set below. The span recolours the text from offset 17 up to 355 in
            // dark grey.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 17, 355, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The dialog is left-aligned at 13sp with a single confirm button, and outside touches
            // do not cancel it.
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setTitle("数据说明");
            commonDialog.setContent(ss);
            commonDialog.setContentTextGravity(Gravity.LEFT);
            commonDialog.setContentTextSize(13);
            commonDialog.setContentTextColor(Color.parseColor("#FF4040"));
            commonDialog.isUseEditText(false);
            commonDialog.setSingleButtonTitle("确定");
            commonDialog.isUseSingleButton(true);
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setDonotAutoDismiss(false);
        }
    }


    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {
        // Every build starts by editing the start date. The range radio buttons in the custom
        // layout switch dateType later.
        dateType = 0;
        long t1 = 0;
        long t2 = 0;
        long t3 = 0;
        try {
            // The selectable range is the 30 days ending today: t1 is now, and t2 is 29 days of
            // 86,400,000 ms earlier.
            cal.setTime(new Date());
            t1 = cal.getTimeInMillis();
            t2 = t1 - 86400000L * 29;
            // The wheels open on the current startDate. If parsing fails, t3 stays 0 and the
            // default becomes the epoch, while t1 and t2 are already set.
            t3 = sdf.parse(startDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // startCalendar and endCalendar are reused by the radio listener below, which moves them
        // to the current start and end.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(t1);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(t2);
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.setTimeInMillis(t3);
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when returnData is called from the query button, and stores the wheel date
                // into whichever end dateType says is being edited.
                if (dateType == 0) {
                    startDate = sdf.format(date);
                    rb1.setText(startDate);
                } else {
                    endDate = sdf.format(date);
                    rb2.setText(endDate);
                }
                // If the end now lies before the start, the two strings are swapped, so startDate
                // is never later than endDate when the refresh reads them.
                try {
                    Date t1 = sdf.parse(startDate);
                    Date t2 = sdf.parse(endDate);
                    if (t2.before(t1)) {
                        String t3 = endDate;
                        endDate = startDate;
                        startDate = t3;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                ((TextView) v).setText(startDate + " - " + endDate);
            }
        })
                .setLayoutRes(R.layout.arbitration_pickerview_custom_time1, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // rb1 and rb2 exist only after this custom layout is built. Both selection
                        // listeners write to them, so they depend on this having run.
                        RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
                        rb1 = v.findViewById(R.id.rb1);
                        rb2 = v.findViewById(R.id.rb2);
                        rb1.setText(startDate);
                        rb2.setText(endDate);
                        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                                // Choosing rb1 switches to editing the start: dateType becomes 0
                                // and the wheels jump to startDate.
                                if (rb1.isChecked()) {
                                    dateType = 0;
                                    long t1 = 0;
                                    long t2 = 0;
                                    try {
                                        t1 = sdf.parse(startDate).getTime();
                                        t2 = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    KLog.i("zjj", "startDate=" + startDate);
                                    KLog.i("zjj", "endDate=" + endDate);
                                    startCalendar.setTimeInMillis(t1);
                                    endCalendar.setTimeInMillis(t2);
                                    pvTime.setDate(startCalendar);
                                    timePickerBuilder.setRangDate(startCalendar, endCalendar);
                                } else if (rb2.isChecked()) {
                                    // Choosing rb2 switches to editing the end: dateType becomes 1
                                    // and the wheels jump to endDate.
                                    dateType = 1;
                                    long t1 = 0;
                                    long t2 = 0;
                                    try {
                                        t1 = sdf.parse(startDate).getTime();
                                        t2 = sdf.parse(endDate).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    KLog.i("zjj", "startDate=" + startDate);
                                    KLog.i("zjj", "endDate=" + endDate);
                                    startCalendar.setTimeInMillis(t1);
                                    endCalendar.setTimeInMillis(t2);
                                    pvTime.setDate(endCalendar);
                                    timePickerBuilder.setRangDate(startCalendar, endCalendar);
                                }
                            }
                        });
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_query);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData runs onTimeSelect first, so the dates are final and
                                // ordered before the matching refresh below reads them.
                                pvTime.returnData();
                                pvTime.dismiss();
                                // The routing by type and isManager matches the routing used after
                                // a frequency choice in initSelectPopup.
                                if (type.equals("1")) {
                                    if ("2".equals(isManager)) {
                                        refreshTot();
                                    } else {
                                        refreshOrg(orgCode);
                                    }
                                } else if (type.equals("2")) {
                                    refreshOrg(orgCode);
                                } else if (type.equals("3")) {
                                    refreshEmp();
                                }
                            }
                        });


                        // Tapping the mask closes the picker without a query. Dates already
                        // changed by onTimeSelectChanged stay in startDate and endDate.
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
                .setDate(defaultDate)
                .setRangDate(startCalendar, endCalendar)
                .setDecorView(mFrameLayout)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Called while the wheels move, so the edited field and its radio label
                        // update before the query button is pressed.
                        if (dateType == 0) {
                            startDate = sdf.format(date);
                            rb1.setText(startDate);
                        } else {
                            endDate = sdf.format(date);
                            rb2.setText(endDate);
                        }
                    }
                });
        pvTime = timePickerBuilder.build();
        pvTime.setKeyBackCancelable(false);
    }


    /**
     * 初始化选后项弹窗
     */
    private void initSelectPopup() {
        // Builds a new full-width, focusable popup listing pcs. The row at lastIndex is drawn
        // orange and the rest dark grey.
        View view = UIUtils.inflate(R.layout.arbitration_layout_arbitration_pc_pop);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<Site, BaseViewHolder> adapter = new BaseQuickAdapter<Site, BaseViewHolder>(
                R.layout.arbitration_popup_arbitration_pc_type_item, pcs) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                helper.setText(R.id.tv, item.getMc());
                // Comparing lastIndex with the holder's adapter position keeps the highlight on
                // the last choice each time the popup is rebuilt.
                helper.setTextColor(R.id.tv, Color.parseColor(lastIndex == helper.getAdapterPosition() ? "#FA8100" : "#222222"));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a row stores its code in pc and its label in orderType; for example,
                // row 1 sets pc to "-1". The data for the current layout is then reloaded.
                lastIndex = position;
                pc = pcs.get(position).getBm();
                orderType = pcs.get(position).getMc();
                tvType.setText(orderType);
                typeSelectPopup.dismiss();
                if (type.equals("1")) {
                    if ("2".equals(isManager)) {
                        refreshTot();
                    } else {
                        refreshOrg(orgCode);
                    }
                } else if (type.equals("2")) {
                    refreshOrg(orgCode);
                } else if (type.equals("3")) {
                    refreshEmp();
                }
            }
        });
        rv.setAdapter(adapter);
        typeSelectPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
        // pop_mask belongs to the popup's own layout, so tapping it closes the popup.
        view.findViewById(R.id.pop_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeSelectPopup.dismiss();
            }
        });
    }


    /**
     * 网点选择弹窗
     */
    private void showBottomDialog() {
        // Shows a bottom dialog listing the sites in list as name(orgCode). A tap sets orgCode and
        // orgName, updates the branch label, clears empId and reloads the couriers.
        final Dialog dialog = new Dialog(this, R.style.common_Dialog);
        View view = View.inflate(this, R.layout.arbitration_layout_arbitration_reciept_branch_pop, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.pop_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<Site, BaseViewHolder> adapter = new BaseQuickAdapter<Site, BaseViewHolder>(
                R.layout.common_layout_site_item) {
            @Override
            protected void convert(BaseViewHolder helper, Site item) {
                helper.setText(R.id.tv_site, item.getMc() + "(" + item.getOrgCode() + ")");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Site site = (Site) adapter.getData().get(position);
                orgCode = site.getOrgCode();
                orgName = site.getMc();
                tvBranch.setText(orgName);
                // With empId cleared, getEmp sends an empty ywy for the newly chosen site.
                empId = "";
                refreshEmp();
                dialog.dismiss();
            }
        });
        rv.setAdapter(adapter);
        // The dialog starts with the full list, and the search box swaps newList in while text is
        // entered.
        adapter.setNewData(list);
        ClearEditText clearEditText = view.findViewById(R.id.clearEditText);
        if (clearEditText != null) {
            clearEditText.setOnMobileEditChange(new ClearEditText.OnMobileEditChange() {
                @Override
                public void onPhoneChanged(String phone) {
                    // Filtering keeps the sites whose name or org code contains the typed text.
                    // newList is a shared field that is cleared and rebuilt on every change, and
                    // an empty box restores the full list.
                    if (!StringUtils.isEmpty(phone)) {
                        newList.clear();
                        for (Site site : list) {
                            if (site.getMc().contains(phone) || site.getOrgCode().contains(phone)) {
                                newList.add(site);
                            }
                        }
                        adapter.setNewData(newList);
                    } else {
                        adapter.setNewData(list);
                    }
                }

                @Override
                public void onTouched() {

                }
            });
        }
        // Window settings are applied after show(). The dialog is pinned to the bottom at full
        // width, using the arbitration_pop_anim_style animation.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.arbitration_pop_anim_style);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Clears the aAdapter rows and puts the list back in place of the empty view before getTot. A
     * failing request therefore leaves an empty list rather than stale rows.
     */
    private void refreshTot() {
        aAdapter.getData().clear();
        aAdapter.notifyDataSetChanged();
        rv.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        getTot();
    }


    /**
     * When isManager is "2", bAdapter is cleared and the orgs are reloaded for brchId. Otherwise
     * aAdapter is cleared and getOrg runs with companyNo, ignoring brchId.
     */
    private void refreshOrg(String brchId) {
        rv.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        if("2".equals(isManager)) {
            bAdapter.getData().clear();
            bAdapter.notifyDataSetChanged();
            getOrg(brchId);
        } else {
            aAdapter.getData().clear();
            aAdapter.notifyDataSetChanged();
            getOrg(companyNo);
        }

    }


    /**
     * Uses the same clearing pattern for cAdapter before getEmp, which reads the current orgCode,
     * empId, pc, dates and sortFlag.
     */
    private void refreshEmp() {
        cAdapter.getData().clear();
        cAdapter.notifyDataSetChanged();
        rv.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        getEmp();
    }

    @Override
    protected void initActionBar() {
        // The title and search icon are chosen from isManager and type as they stand when this
        // runs. Only layouts "2" and "3" get the right-hand search image that onRightPressed acts
        // on.
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        if("2".equals(isManager)) {
            if (type.equals("1")) {
                setTopTitleAndLeftAndRight("一级公司签收率");
            } else if (type.equals("2")) {
                setTopRightImage(R.mipmap.arbitration_search1);
                setTopTitleAndLeftAndRight("分部签收率");
            } else if (type.equals("3")) {
                setTopRightImage(R.mipmap.arbitration_search1);
                setTopTitleAndLeftAndRight("业务员签收率");
            }
        } else {
            if (type.equals("1")) {
                setTopTitleAndLeftAndRight("分部签收率");
            } else if (type.equals("3")) {
                setTopRightImage(R.mipmap.arbitration_search1);
                setTopTitleAndLeftAndRight("业务员签收率");
            }
        }
    }

    @Override
    public void onRightPressed() {
        super.onRightPressed();
        // Layout "2" opens the company picker with request code 2. Layout "3" opens the courier
        // picker for orgCode, or for companyNo while orgCode is empty, with request code 3. Both
        // answer in onActivityResult.
        if (type.equals("2")) {
            ARouter.getInstance().build("/common/CompanyActivity").navigation(mContext, 2);
        } else if (type.equals("3")) {
            ARouter.getInstance().build("/common/CourierActivity").withString("cpCode", StringUtils.isEmpty(orgCode) ? companyNo : orgCode).navigation(mContext, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers return their choice in the "bm" extra. Code 2 sets orgCode and reloads the
        // orgs, and code 3 sets empId and reloads the couriers. Results other than RESULT_OK
        // change nothing.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                orgCode = data.getStringExtra("bm");
                refreshOrg(orgCode);
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                empId = data.getStringExtra("bm");
                refreshEmp();
            }
        }
    }

    /**
     * Only the adapter that matches type is created in init; the other two remain null.
     */
    private ArbitrationAdapter aAdapter;
    private BranchArbitrationAdapter bAdapter;
    private CourierArbitrationAdapter cAdapter;
    //当前网点类型
    public String type = "1";
    //机构编码
    public String orgCode = "";
    //机构名称
    public String orgName = "";
    //业务员工号
    public String empId = "";
    //频次
    public String pc = "0";
    //频次类型
    public String orderType = "全部";
    /**
     * Frequency rows for the popup, built in init from bms and mcs.
     */
    private final List<Site> pcs = new ArrayList<>();
    /**
     * Maps each frequency code to its label, filled alongside pcs.
     */
    public Map<String, String> pcMap = new HashMap<>();
    /**
     * bms holds the codes and mcs the labels at matching indexes. Both have 10 entries, and init
     * walks them together.
     */
    private final List<String> bms = Arrays.asList(new String[]{"0", "-1", "1", "2", "3", "4", "5", "6", "7", "8"});
    private final List<String> mcs = Arrays.asList("全部", "单频次", "一频次", "二频次", "三频次", "四频次", "五频次", "六频次", "七频次", "八频次");
    /**
     * Both dates use yyyy/MM/dd. They are set to today in init and changed by the date picker,
     * which keeps startDate no later than endDate.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Filled from the current user in init. isManager is compared with "2" throughout.
     */
    public String companyNo, companyName, name, userId, isManager;
    /**
     * Set from the last dbctData value handled by getTot or getOrg.
     */
    public String pcCd;
    public TextView tvType;
    LinearLayout llType;

    TextView tvDate;
    LinearLayout llDate;

    RelativeLayout rlTitle;

    TextView tvTotal;
    LinearLayout llTotal;
    TextView tvSend;
    TextView tvSended;
    TextView tvSign;
    TextView tvUnsend;
    TextView tvUnsended;

    LinearLayout llDetail1;
    TextView tvSend1;
    TextView tvSended1;
    TextView tvUnsend1;
    TextView tvSign1;

    TextView tvBranch;
    LinearLayout llCourier;

    ImageView iv31;
    TextView tv31;
    TextView tv32;
    TextView tv33;
    TextView tv34;
    TextView tv35;
    ImageView ivSort3;
    RelativeLayout rlSort3;

    LinearLayout llCourierItem;

    LinearLayout llDetail2;
    ImageView iv21;
    TextView tv21;
    TextView tv22;
    TextView tv23;
    TextView tv24;
    TextView tv25;
    TextView tv26;
    ImageView ivSort2;
    RelativeLayout rlSort2;
    LinearLayout llBranchItem;
    RecyclerView rv;
    FrameLayout mFrameLayout;
    TextView tvEmpty;
    RelativeLayout emptyView;

    /**
     * The yyyy/MM/dd formatter is shared by display, parsing and the picker. cal is reset to now
     * in initDatePicker.
     */
    private SimpleDateFormat sdf;
    private Calendar cal;
    /**
     * Both are replaced on each initDatePicker call. pvTime is null until the date row is first
     * tapped.
     */
    private TimePickerBuilder timePickerBuilder;
    private TimePickerView pvTime;
    /**
     * Range radios from the picker's custom layout; both are null until the picker is first built.
     */
    private RadioButton rb1, rb2;
    /**
     * 0 while editing startDate, 1 while editing endDate.
     */
    private int dateType = 0;
    private PopupWindow typeSelectPopup;
    /**
     * Sites returned by getSite; newList holds the search matches shown in the dialog.
     */
    private List<Site> list = new ArrayList<>();
    private List<Site> newList = new ArrayList<>();
    private int sortFlag = 0;   //排序：0:倒序   1:正序
    /**
     * The popup row last chosen, highlighted in orange. Its initial value of 0 matches the default
     * pc "0".
     */
    private int lastIndex = 0;
}
