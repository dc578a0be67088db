/*
 * Shows who a barcode or waybill number was assigned to, using the code held by the host
 * OrderQueryActivity. getBarcodeAssign posts a query with that code and reads a nested
 * "barcodeMESG" object into five string fields. setData then writes those fields into labelled
 * TextViews. onResume repeats the query until one response succeeds and sets hasLoaded, and the
 * copy button puts the code on the clipboard.
 */
package com.prisalin.chqapp.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.activity.OrderQueryActivity;
import com.prisalin.chqapp.base.BaseFragment;
import com.prisalin.chqapp.config.ConfigReader;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

@SensorsDataFragmentTitle(title = "条码分配")
public class BarcodeAssignFragment extends BaseFragment implements View.OnClickListener {
    RelativeLayout rlOrder;
    TextView tvOrder;
    TextView tvCopy;
    TextView tvDot;
    TextView tvYwy;
    TextView tvCustomer;
    TextView tvCode;
    TextView tv3code;
    /**
     * Becomes true only after a code-200 response parses fully, so a failed or rejected query is
     * tried again on the next onResume.
     */
    protected boolean hasLoaded;
    private OrderQueryActivity activity;
    /**
     * These five fields hold the values read from barcodeMESG and stay empty strings until a query
     * succeeds.
     */
    private String entryComp = "";
    private String docSrc = "";
    private String sjwd = "";
    private String sdm = "";
    private String khmc = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires an OrderQueryActivity host, whose code and progressBar this fragment
        // reads and updates.
        activity = (OrderQueryActivity) getActivity();
        View view = UIUtils.inflate(R.layout.express_fragment_barcode_assign);
        rlOrder = (RelativeLayout) bindView(view, R.id.rl_order);
        tvOrder = (TextView) bindView(view, R.id.tv_order);
        tvCopy = (TextView) bindView(view, R.id.tv_copy);
        tvDot = (TextView) bindView(view, R.id.tv_dot);
        tvYwy = (TextView) bindView(view, R.id.tv_ywy);
        tvCustomer = (TextView) bindView(view, R.id.tv_customer);
        tvCode = (TextView) bindView(view, R.id.tv_code);
        tv3code = (TextView) bindView(view, R.id.tv_3code);
        tvCopy.setOnClickListener(this);
        rlOrder.setVisibility(View.VISIBLE);
        // Codes starting with "9" are labelled as a big-package barcode and all others as a
        // waybill number.
        if (activity.code.startsWith("9")) {
            tvOrder.setText("大包条形码: " + activity.code);
        } else {
            tvOrder.setText("运单号: " + activity.code);
        }
        return view;
    }

    public static BarcodeAssignFragment newInstance() {
        return new BarcodeAssignFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        getBarcodeAssign();
    }

    private void getBarcodeAssign() {
        // Both callbacks hide the progress bar again, whatever the outcome.
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject params = new JSONObject();
        params.put("action", "bigboss.barcode.barcodeQuery");
        params.put("version", "V1.0");
        params.put("isEncrypt", false);
        params.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject ckData = new JSONObject();// 查询的单号
        ckData.put("danhao", activity.code);
        params.put("data", ckData);
        HttpManager.getInstance().postRequest(params, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                activity.progressBar.setVisibility(View.GONE);
                // Any parse failure, such as a missing "data" or "barcodeMESG" object, is only
                // logged, and hasLoaded stays false so the query runs again later.
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (jsonObject.getIntValue("code") == 200) {
                        JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                        JSONObject barcodeMESG = JSON.parseObject(data.getString("barcodeMESG"));
                        entryComp = barcodeMESG.getString("entryComp");
                        docSrc = barcodeMESG.getString("docSrc");
                        sjwd = barcodeMESG.getString("sjwd");
                        sdm = barcodeMESG.getString("sdm");
                        // This key is the upper-case "KHMC", unlike the camel-case keys above.
                        khmc = barcodeMESG.getString("KHMC");
                        setData();
                        hasLoaded = true;
                    }
                } catch (Exception e) {
                    KLog.i("dev", "错误信息：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed request shows no message and leaves hasLoaded false.
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setData() {
        // Each value is shown in black after its label, and a key absent from the response appears
        // as the text "null".
        tvDot.setText(Html.fromHtml("所分配的网点：<font color=\"#000000\">" + entryComp + "</font>"));
        tvYwy.setText(Html.fromHtml("分配给的分公司或业务员：<font color=\"#000000\">" + sjwd + "</font>"));
        tvCustomer.setText(Html.fromHtml("分配给的客户：<font color=\"#000000\">" + khmc + "</font>"));
        tvCode.setText(Html.fromHtml("电子条码信息：<font color=\"#000000\">" + docSrc + "</font>"));
        tv3code.setText(Html.fromHtml("三段码信息：<font color=\"#000000\">" + sdm + "</font>"));
    }

    @Override
    public void onClick(View v) {
        // This call and onClickEventEnd bracket the handler body, and trackViewOnClick then
        // records the click.
        MethodInfo.onClickEventEnter(v, BarcodeAssignFragment.class);
        int id = v.getId();
        if (id == R.id.tv_copy) {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the code itself, and the toast wording follows the same "9"
            // prefix rule as the label.
            ClipData clip = ClipData.newPlainText("Label", activity.code);
            clipboardManager.setPrimaryClip(clip);
            if (activity.code.startsWith("9")) {
                UIUtils.showToastSafe("大包条形码复制成功");
            } else {
                UIUtils.showToastSafe("运单号复制成功");
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
