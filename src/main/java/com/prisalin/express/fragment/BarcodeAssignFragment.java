/*
 * Shows the barcode assignment for the order whose number the host OrderQueryActivity holds in its
 * code field. The text views are bound when the view is created. On resume, or when BaseFragment
 * sees the fragment un-hidden, lazyLoad posts a barcode query. The callback unwraps three nested
 * JSON levels into the five string fields, and setData writes them into the views. The hasLoaded
 * flag is set only after a code-200 reply is parsed, and it stops later resumes from requesting
 * again.
 */
package com.prisalin.express.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.express.R;
import com.prisalin.express.activity.OrderQueryActivity;
import com.prisalin.yd_app_update.http.HttpCallback;

/**
 * 条码分配
 */

public class BarcodeAssignFragment extends BaseFragment {

    /**
     * Host activity that supplies the order number and the shared progress bar; it is set in
     * onCreateView before any load can run.
     */
    private OrderQueryActivity activity;
    TextView tvOrder;
    TextView tvDot;
    TextView tvYwy;
    TextView tvCustomer;
    TextView tvCode;
    TextView tv3code;

    /**
     * These fields hold the assignment values from the last successful reply; they stay empty
     * until then, and only setData reads them.
     */
    private String entryComp = "";
    private String docSrc = "";
    private String sjwd = "";
    private String sdm = "";
    /**
     * Set true only after a successful parse, so failures, non-200 codes and exceptions leave it
     * false and the next onResume retries.
     */
    protected boolean hasLoaded;
    private String khmc = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This cast ties the fragment to OrderQueryActivity; hosting it in any other activity
        // throws ClassCastException here.
        activity = (OrderQueryActivity) getActivity();
        View rootView = UIUtils.inflate(R.layout.express_fragment_barcode_assign);

        tvOrder = bindView(rootView, R.id.tv_order);
        tvDot = bindView(rootView, R.id.tv_dot);
        tvYwy = bindView(rootView, R.id.tv_ywy);
        tvCustomer = bindView(rootView, R.id.tv_customer);
        tvCode = bindView(rootView, R.id.tv_code);
        tv3code = bindView(rootView, R.id.tv_3code);

        return rootView;
    }

    /**
     * Takes no arguments, because the order number is read from the activity each time a load
     * runs.
     */
    public static BarcodeAssignFragment newInstance() {
        BarcodeAssignFragment fragment = new BarcodeAssignFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only onResume checks the flag; a reveal through onHiddenChanged reloads even after a
        // successful load.
        if(!hasLoaded){
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        getBarcodeAssign();
    }

    /**
     * 获取条码信息（条码分配）
     */
    private void getBarcodeAssign(){
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject object = new JSONObject();
        // The action names the server operation, and the order number goes inside the nested data
        // object under "danhao".
        object.put("action","bigboss.barcode.barcodeQuery");
        object.put("version","V1.0");
        object.put("isEncrypt",false);
        //请求主体
        JSONObject data = new JSONObject();
        data.put("danhao", activity.code);
        object.put("data",data);
        HttpManager.getInstance().postRequest(object, new HttpCallback() {
            @Override
            public void onResponse(String response) {
                // The progress bar is hidden first so it clears even when the parse below fails.
                activity.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int code = jsonObject.getIntValue("code");
                    // Any other code ends silently and leaves the fields and views unchanged.
                    if (code == 200){
                        // data and barcodeMESG are read as text and parsed again, which works both
                        // for embedded objects (fastjson returns their JSON text) and for
                        // JSON-encoded strings; for example
                        // {"code":200,"data":{"barcodeMESG":{"sdm":"A1"}}} gives sdm "A1".
                        String data = jsonObject.getString("data");
                        JSONObject jsonObjectData = JSON.parseObject(data);
                        String barcodeMESG = jsonObjectData.getString("barcodeMESG");
                        JSONObject jsonObjectMESG = JSON.parseObject(barcodeMESG);
                        entryComp = jsonObjectMESG.getString("entryComp");//所分配的网点
                        docSrc = jsonObjectMESG.getString("docSrc");//电子条码信息
                        sjwd = jsonObjectMESG.getString("sjwd");//分配给的分公司或业务员
                        sdm = jsonObjectMESG.getString("sdm");//三段码信息
                        khmc = jsonObjectMESG.getString("KHMC");//客户名称
                        setData();
                        hasLoaded = true;
                    }
                }catch (Exception e){
                    // If a level is missing, a parse or getter yields null and the next call
                    // throws; the error is only logged, so the views keep their earlier text.
                    KLog.i("zjj","错误信息："+e.getMessage());
                }
            }
            @Override
            public void onFailure(String e) {
                // No retry happens here; hasLoaded stays false, so the next onResume tries again.
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置条形码信息
     */
    private void setData(){
        // The order line becomes visible only once data has arrived; each other line pairs a fixed
        // label with its value, shown in black through Html.fromHtml.
        tvOrder.setVisibility(View.VISIBLE);
        tvOrder.setText("订单号: " + activity.code);
        tvDot.setText(Html.fromHtml("所分配的网点：<font color=\"#000000\">"+entryComp+"</font>"));
        tvYwy.setText(Html.fromHtml("分配给的分公司或业务员：<font color=\"#000000\">"+sjwd+"</font>"));
        tvCustomer.setText(Html.fromHtml("分配给的客户：<font color=\"#000000\">"+khmc+"</font>"));
        tvCode.setText(Html.fromHtml("电子条码信息：<font color=\"#000000\">"+docSrc+"</font>"));
        tv3code.setText(Html.fromHtml("三段码信息：<font color=\"#000000\">"+sdm+"</font>"));
    }

}
