/*
 * Shows a sign-rate detail screen per node for one period. init reads the logged-in user from
 * SPController and the query parameters and summary counts from the injected bundle. It then fills
 * the header and a totals row, and builds a row adapter. Finally it sends one of three POST
 * requests, chosen by type and the manager flag. Every request callback hides the progress dialog
 * and installs the empty view; only code 200 with non-empty data loads Frequency rows into the
 * adapter. Tapping a row's not-sent counts opens WaybillUnsendActivity with a bundle built from
 * these fields and the row.
 */
package com.prisalin.chqapp.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.socks.library.KLog;
import com.prisalin.chqapp.BaseActivity;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.bean.Frequency;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

import java.math.BigDecimal;
import java.util.List;

/**
 * @描述 频次详情
 */
public class ArbitrationReceiptDetailActivity extends BaseActivity {

    /**
     * Header views: period type, date range, distribution label with its tip, and the branch line
     * that only types other than "1" show.
     */
    TextView tvType;
    TextView tvDate;
    View line;
    TextView tvTip;
    TextView tvDistribution;
    TextView tvBranch;

    /**
     * Column headers of the table. init sets them to 12sp bold, and for type "3" relabels the
     * fifth and sixth columns.
     */
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;

    /**
     * Totals row, filled once from the bundle's summary counts rather than from the fetched rows.
     */
    TextView tv01;
    TextView tv02;
    TextView tv03;
    TextView tv04;
    TextView tv05;
    TextView tv06;

    RecyclerView rv;

    private BaseQuickAdapter adapter;
    /**
     * These defaults only last until init, which overwrites them with bundle.getString; that
     * returns null for an absent key.
     */
    public String startDate = "";
    public String endDate = "";
    public String companyNo;
    public String companyName;
    public String dbctCode = "";
    public String dbctName = "";
    private String userId;
    public String name;
    public String empCode = "";
    public String empName = "";
    public String isManager;
    public String type = "";
    /**
     * Set by the generated syringe from the intent's "bundle" extra; init needs it non-null.
     */
    @Autowired
    Bundle bundle;
    public String nodeCode = "0";
    public String pcType = "";

    /**
     * Summary counts for the totals row, 0 when absent. rateRealSentRt is a fraction string that
     * is shown multiplied by 100.
     */
    private int rateTotalNm;
    private int rateNm;
    private int rateNotSent;
    private int rateRealNotSent;
    private String rateRealSentRt;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.arbitration_activity_arbitration_receipt_detail);
        tvType = findViewById(R.id.tv_type);
        tvDate = findViewById(R.id.tv_date);
        line = findViewById(R.id.line);
        tvTip = findViewById(R.id.tv_tip);
        tvDistribution = findViewById(R.id.tv_distribution);
        tvBranch = findViewById(R.id.tv_branch);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);

        tv01 = findViewById(R.id.tv01);
        tv02 = findViewById(R.id.tv02);
        tv03 = findViewById(R.id.tv03);
        tv04 = findViewById(R.id.tv04);
        tv05 = findViewById(R.id.tv05);
        tv06 = findViewById(R.id.tv06);

        rv = findViewById(R.id.rv);

        // userId is the logged-in employee code. It is sent as emp_id by two of the requests and
        // forwarded to the unsent-waybill screen.
        companyNo = SPController.getInstance().getCurrentUser().getCpCode();
        companyName = SPController.getInstance().getCurrentUser().getNetworkName();
        name = SPController.getInstance().getCurrentUser().getRealName();
        userId = SPController.getInstance().getCurrentUser().getEmpCode();
        isManager = SPController.getInstance().getCurrentUser().getLb();

        startDate = bundle.getString("startDate");
        endDate = bundle.getString("endDate");
        dbctCode = bundle.getString("dbctCode");
        dbctName = bundle.getString("dbctName");
        empCode = bundle.getString("empCode");
        empName = bundle.getString("empName");
        type = bundle.getString("type");
        nodeCode = bundle.getString("nodeCode");
        pcType = bundle.getString("pcType");

        // getInt defaults keep the totals row numeric when a count is missing; rateRealSentRt may
        // be null and is tested with isEmpty before it is parsed.
        rateTotalNm = bundle.getInt("rateTotalNm", 0);
        rateNm = bundle.getInt("rateNm", 0);
        rateNotSent = bundle.getInt("rateNotSent", 0);
        rateRealNotSent = bundle.getInt("rateRealNotSent", 0);
        rateRealSentRt = bundle.getString("rateRealSentRt");

        // Shown before any request is sent; each request's failure and response callbacks dismiss
        // it.
        initProgressDialog(true);
        showProgressDialog();

        tvType.setText(pcType);
        tvDate.setText(startDate + " - " + endDate);

        // For type "3" the label shows only the distribution name, and only managers ("2") see it.
        // Otherwise the prefix depends on the case: managers on type "1" get "取件分拨：", everyone
        // else "取件地：".
        if ("3".equals(type)) {
            tvDistribution.setText(dbctName);
            if (!"2".equals(isManager)) {
                tvTip.setVisibility(View.GONE);
                tvDistribution.setVisibility(View.GONE);
            }
        } else {
            tvDistribution.setText("2".equals(isManager) && "1".equals(type) ? "取件分拨：" + dbctName : "取件地：" + dbctName);
        }

        if (!"1".equals(type)) {
            tvBranch.setText(empName + "(" + empCode + ")");
            tvBranch.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The newline splits the header over two lines to fit the narrow column.
        tv2.setText("规定\n签收率");

        // In type "3" the fifth and sixth columns mean expected and delivered dispatches instead
        // of real not-sent and total.
        if ("3".equals(type)) {
            tv5.setText("应派");
            tv6.setText("已派");
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each row compares the regulated rate with the real sign rate and shows the two not-sent
        // counts as tappable links. The lambdas capture the activity fields, so a click uses their
        // values at click time.
        adapter = new BaseQuickAdapter<Frequency, BaseViewHolder>(R.layout.arbitration_layout_arbitration_receipt_detail_item) {
            @Override
            protected void convert(BaseViewHolder helper, Frequency item) {
                // Rows are striped by adapter position: position 0 is shaded #F8F8F8, position 1
                // transparent, and so on.
                if (helper.getAdapterPosition() % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#F8F8F8"));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, UIUtils.getColor(R.color.common_transparent));
                }
                if ("3".equals(type)) {
                    helper.setText(R.id.tv5, "应派");
                    helper.setText(R.id.tv6, "已派");
                }
                helper.setText(R.id.tv1, item.getNodeName());
                // regSignRt is already a percentage and is only formatted, e.g. "95.5" becomes
                // "95.50%".
                if (StringUtils.isEmpty(item.getRegSignRt())) {
                    helper.setText(R.id.tv2, "--");
                } else {
                    helper.setText(R.id.tv2, String.format("%.2f", Double.valueOf(item.getRegSignRt())) + "%");
                }

                // realSignRt arrives as a fraction, so it is scaled by 100, e.g. "0.9731" gives
                // 97.31. This value is only displayed in the branch where regSignRt is empty.
                double realSignRt = 0.0;
                if (StringUtils.isEmpty(item.getRealSignRt())) {
                    helper.setText(R.id.tv3, "--");
                    helper.setTextColor(R.id.tv3, Color.parseColor("#222222"));
                    helper.setVisible(R.id.tv3, true);
                    helper.setVisible(R.id.ll3, false);
                } else {
                    realSignRt = Double.valueOf(item.getRealSignRt()) * 100;
                }

                // With both rates present, the real rate is scaled through BigDecimal.valueOf, so
                // "0.9731" becomes exactly 97.31 and not a binary approximation. Both values are
                // compared as BigDecimal. Over the target shows the split tv7/tv8 layout in green,
                // equal shows plain tv3, under shows it in red.
                if (!StringUtils.isEmpty(item.getRegSignRt()) && !StringUtils.isEmpty(item.getRealSignRt())) {
                    double dou1 = Double.valueOf(item.getRegSignRt());
                    double dou2 = BigDecimal.valueOf(Double.valueOf(item.getRealSignRt())).multiply(BigDecimal.valueOf(100)).doubleValue();
                    BigDecimal big1 = new BigDecimal(String.valueOf(dou1));
                    BigDecimal big2 = new BigDecimal(String.valueOf(dou2));
                    // Example: regulated 95 and real "0.9731" give dou2 97.31 > 95, so tv7 shows
                    // "97.31%" and tv8 "(超2.31%)". The difference is a double subtraction, rounded
                    // only by the %.2f format.
                    if (compare(big2, big1) == 1) { //超收
                        double d = dou2 - dou1;
                        String s = "(超" + String.format("%.2f", d) + "%)";
                        helper.setText(R.id.tv7, String.format("%.2f", dou2) + "%");
                        helper.setText(R.id.tv8, s);
                        helper.setTextColor(R.id.tv7, Color.parseColor("#1EC143"));
                        helper.setTextColor(R.id.tv8, Color.parseColor("#222222"));
                        helper.setVisible(R.id.tv3, false);
                        helper.setVisible(R.id.ll3, true);
                    } else if (compare(big2, big1) == 0) {
                        helper.setText(R.id.tv3, String.format("%.2f", dou2) + "%");
                        helper.setTextColor(R.id.tv3, Color.parseColor("#222222"));
                        helper.setVisible(R.id.tv3, true);
                        helper.setVisible(R.id.ll3, false);
                    } else {
                        double d = dou1 - dou2;
                        String s = "(差" + String.format("%.2f", d) + "%)";
                        helper.setText(R.id.tv7, String.format("%.2f", dou2) + "%");
                        helper.setText(R.id.tv8, s);
                        helper.setTextColor(R.id.tv7, Color.parseColor("#FF4040"));
                        helper.setTextColor(R.id.tv8, Color.parseColor("#222222"));
                        helper.setVisible(R.id.tv3, false);
                        helper.setVisible(R.id.ll3, true);
                    }
                } else if (StringUtils.isEmpty(item.getRegSignRt()) && !StringUtils.isEmpty(item.getRealSignRt())) {
                    helper.setText(R.id.tv3, String.format("%.2f", realSignRt) + "%");
                    helper.setTextColor(R.id.tv3, Color.parseColor("#1EC143"));
                    helper.setVisible(R.id.tv3, true);
                    helper.setVisible(R.id.ll3, false);
                }

                // The not-sent count is always underlined and blue to mark it as a link; its click
                // handler is set below.
                helper.setTextColor(R.id.tv4, Color.parseColor("#2389FF"));
                helper.setText(R.id.tv4, Html.fromHtml("<u>" + item.getNoSent() + "</u>"));

                // Type "3": tv5 shows the total and tv6 shows total minus not-sent, e.g. 120 and 5
                // give 115. Other types: tv5 is the underlined real-not-sent link and tv6 the
                // total.
                if ("3".equals(type)) {
                    helper.setTextColor(R.id.tv5, Color.parseColor("#222222"));
                    helper.setText(R.id.tv5, "" + item.getTotalNm());
                    helper.setText(R.id.tv6, "" + (item.getTotalNm() - item.getNoSent()));
                } else {
                    helper.setTextColor(R.id.tv5, Color.parseColor("#2389FF"));
                    helper.setText(R.id.tv5, Html.fromHtml("<u>" + item.getRealNoSent() + "</u>"));
                    helper.setText(R.id.tv6, "" + item.getTotalNm());
                }

                // Opens the not-sent waybill list for this row's node, labelled "未派", with count
                // set to the row's noSent. pcType is read back from tvType, which init set to
                // pcType.
                helper.getView(R.id.tv4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The MethodInfo enter/end calls bracket the handler body, and the Sensors
                        // click tracking runs after it.
                        MethodInfo.onClickEventEnter(v, ArbitrationReceiptDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("companyNo", companyNo);
                        bundle.putString("companyName", companyName);
                        bundle.putString("userId", userId);
                        bundle.putString("name", name);
                        bundle.putString("isManager", isManager);
                        bundle.putString("type", type);
                        bundle.putString("startDate", startDate);
                        bundle.putString("endDate", endDate);
                        bundle.putString("pcType", tvType.getText().toString());
                        bundle.putString("nodeCode", item.getNodeCd());  //节点代码
                        bundle.putString("nodeName", item.getNodeName());  //节点名称
                        bundle.putString("dbctCode", dbctCode);  //dbctCode
                        bundle.putString("dbctName", dbctName);  //dbctName
                        bundle.putString("empCode", empCode);  //员工代码
                        bundle.putString("empName", empName);  //员工名称
                        bundle.putString("unsendType", "未派");
                        bundle.putBoolean("total", false);
                        bundle.putInt("count", item.getNoSent());

                        ARouter.getInstance().build("/arbitration/WaybillUnsendActivity").withBundle("bundle", bundle).navigation();
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // Navigates only for types other than "3", because in type "3" tv5 shows the total
                // rather than a link. It passes "实际未派" with the row's realNoSent count. The
                // tracking calls run in every case.
                helper.getView(R.id.tv5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, ArbitrationReceiptDetailActivity.class);
                        if (!"3".equals(type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("companyNo", companyNo);
                            bundle.putString("companyName", companyName);
                            bundle.putString("userId", userId);
                            bundle.putString("name", name);
                            bundle.putString("isManager", isManager);
                            bundle.putString("type", type);
                            bundle.putString("startDate", startDate);
                            bundle.putString("endDate", endDate);
                            bundle.putString("pcType", tvType.getText().toString());
                            bundle.putString("nodeCode", item.getNodeCd());  //节点代码
                            bundle.putString("nodeName", item.getNodeName());  //节点名称
                            bundle.putString("dbctCode", dbctCode);  //dbctCode
                            bundle.putString("dbctName", dbctName);  //dbctName
                            bundle.putString("empCode", empCode);  //员工代码
                            bundle.putString("empName", empName);  //员工名称
                            bundle.putString("unsendType", "实际未派");
                            bundle.putBoolean("total", false);
                            bundle.putInt("count", item.getRealNoSent());

                            ARouter.getInstance().build("/arbitration/WaybillUnsendActivity").withBundle("bundle", bundle).navigation();
                        }
                        MethodInfo.onClickEventEnd();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };

        // Binding ties the adapter to rv, so the later setEmptyView and setNewData calls in the
        // callbacks render into this list.
        adapter.bindToRecyclerView(rv);
        // The regulated-rate total tv02 is always "--". For type "3", tv06 is derived as total
        // minus not-sent, e.g. 200 and 12 give 188. rateRealSentRt is shown times 100, e.g. "0.94"
        // becomes "94.00%".
        if ("3".equals(type)) {
            tv01.setText(pcType);
            tv02.setText("--");
            tv04.setText("" + rateNotSent);
            tv05.setText("" + rateTotalNm);
            tv06.setText("" + (rateTotalNm - rateNotSent));
            tv04.setTextColor(UIUtils.getColor(R.color.arbitration_ff4040));
            if (StringUtils.isEmpty(rateRealSentRt)) {
                tv03.setText("--");
            } else {
                tv03.setText(String.format("%.2f", Double.valueOf(rateRealSentRt) * 100) + "%");
            }
        } else {
            tv01.setText(pcType);
            tv02.setText("--");
            tv04.setText("" + rateNotSent);
            tv05.setText("" + rateRealNotSent);
            tv06.setText("" + rateTotalNm);
            tv04.setTextColor(UIUtils.getColor(R.color.arbitration_ff4040));
            tv05.setTextColor(UIUtils.getColor(R.color.arbitration_ff4040));
            if (StringUtils.isEmpty(rateRealSentRt)) {
                tv03.setText("--");
            } else {
                tv03.setText(String.format("%.2f", Double.valueOf(rateRealSentRt) * 100) + "%");
            }
        }

        // Request choice: type "1" managers call getNode; other type "1" users and type "2" call
        // getOrgNode; type "3" calls getEmpNode. Any other type sends no request.
        if ("1".equals(type)) {
            if ("2".equals(isManager)) {
                getNode();
            } else {
                getOrgNode();
            }
        } else if ("2".equals(type)) {
            getOrgNode();
        } else if ("3".equals(type)) {
            getEmpNode();
        }

    }

    /**
     * Maps compareTo to exactly 1, 0 or -1 so callers can test with ==. compareTo ignores scale,
     * so 97.31 and 97.310 return 0.
     */
    public int compare(BigDecimal b1, BigDecimal b2) {
        if (b1.compareTo(b2) > 0) { //比较两个bigdecimal值
            return 1;
        } else if (b1.compareTo(b2) == 0) {
            return 0;
        } else {
            return -1;
        }

    }

    /**
     * Sets the common top bar and its title; the left button setup comes from setTopTitleAndLeft.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("频次数据");
    }

    /**
     * Scopes the query by the user's company code (brch_id) and the distribution code (dbct).
     * Dates have "/" replaced by "-", so a yyyy/MM/dd value is sent as yyyy-MM-dd. pc_type carries
     * nodeCode from the bundle.
     */
    private void getNode() {
        JSONObject obj = new JSONObject();
        obj.put("action", "bigboss.sign.getNode");
        obj.put("version", "V1.0");
        obj.put("isEncrypt", false);
        obj.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject subObject = new JSONObject();
        subObject.put("start_day", startDate.replace("/", "-"));
        subObject.put("end_day", endDate.replace("/", "-"));
        subObject.put("brch_id", companyNo);
        subObject.put("pc_type", nodeCode);
        subObject.put("dbct", dbctCode);
        obj.put("data", subObject);

        // The empty view is installed before parsing. A non-200 code, empty data or a parse
        // exception therefore leaves the empty view showing, and the exception is only logged.
        HttpManager.getInstance().postRequest(obj, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }

            @Override
            public void onResponse(String data) {
                try {
                    dismissProgressDialog();
                    adapter.setEmptyView(R.layout.common_empty_view);
                    JSONObject jsonObject = JSON.parseObject(data);
                    int code = jsonObject.getIntValue("code");
                    String da = jsonObject.getString("data");
                    // Only a 200 code with non-empty data replaces the adapter's rows; otherwise
                    // the list stays as it was.
                    if (code == 200 && !StringUtils.isEmpty(da)) {
                        List<Frequency> children = JSONArray.parseArray(da, Frequency.class);
                        adapter.setNewData(children);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }
        });
    }

    /**
     * Same shape as getNode, but brch_id carries empCode instead of the company code, and emp_id
     * adds the logged-in user's code.
     */
    private void getOrgNode() {
        JSONObject obj = new JSONObject();
        obj.put("action", "bigboss.sign.getOrgNode");
        obj.put("version", "V1.0");
        obj.put("isEncrypt", false);
        obj.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject subObject = new JSONObject();
        subObject.put("start_day", startDate.replace("/", "-"));
        subObject.put("end_day", endDate.replace("/", "-"));
        subObject.put("brch_id", empCode);
        subObject.put("pc_type", nodeCode);
        subObject.put("dbct", dbctCode);
        subObject.put("emp_id", userId);
        obj.put("data", subObject);

        // Response handling is identical to getNode: the dialog is dismissed, the empty view is
        // set first, and rows load only on code 200 with data.
        HttpManager.getInstance().postRequest(obj, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }

            @Override
            public void onResponse(String data) {
                try {
                    dismissProgressDialog();
                    adapter.setEmptyView(R.layout.common_empty_view);
                    JSONObject jsonObject = JSON.parseObject(data);
                    int code = jsonObject.getIntValue("code");
                    String da = jsonObject.getString("data");
                    if (code == 200 && !StringUtils.isEmpty(da)) {
                        List<Frequency> children = JSONArray.parseArray(da, Frequency.class);
                        adapter.setNewData(children);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }
        });
    }

    /**
     * Used for type "3": brch_id carries dbctCode, ywy carries empCode from the bundle, and emp_id
     * carries the logged-in user's code.
     */
    private void getEmpNode() {
        JSONObject obj = new JSONObject();
        obj.put("action", "bigboss.sign.getEmpNode");
        obj.put("version", "V1.0");
        obj.put("isEncrypt", false);
        obj.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject subObject = new JSONObject();
        subObject.put("start_day", startDate.replace("/", "-"));
        subObject.put("end_day", endDate.replace("/", "-"));
        subObject.put("brch_id", dbctCode);
        subObject.put("pc_type", nodeCode);
        subObject.put("ywy", empCode);
        subObject.put("emp_id", userId);
        obj.put("data", subObject);

        // Response handling is identical to getNode: rows replace the list only on code 200 with
        // non-empty data; errors are logged.
        HttpManager.getInstance().postRequest(obj, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                adapter.setEmptyView(R.layout.common_empty_view);
            }

            @Override
            public void onResponse(String data) {
                try {
                    dismissProgressDialog();
                    adapter.setEmptyView(R.layout.common_empty_view);
                    JSONObject jsonObject = JSON.parseObject(data);
                    int code = jsonObject.getIntValue("code");
                    String da = jsonObject.getString("data");
                    if (code == 200 && !StringUtils.isEmpty(da)) {
                        List<Frequency> children = JSONArray.parseArray(da, Frequency.class);
                        adapter.setNewData(children);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "错误信息：" + e.getMessage());
                }
            }
        });
    }
}
