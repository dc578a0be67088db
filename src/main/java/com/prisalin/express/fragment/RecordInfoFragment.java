/*
 * Shows the record details for the waybill number held by OrderQueryActivity. onResume calls
 * lazyLoad, which posts a recordQuery request sending that number under the key danhao. On a 200
 * reply the record is read from data and then from its recordMSG entry, copied into string fields,
 * and written by setData into the TextViews as labels with black values. A reply with any other
 * code, a failure or a parse error leaves the views untouched and hasLoaded false, so the request
 * runs again on the next resume.
 */
package com.prisalin.express.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.express.R;
import com.prisalin.express.activity.OrderQueryActivity;
import com.prisalin.yd_app_update.http.HttpCallback;

/**
 * 用途：底单信息
 */
public class RecordInfoFragment extends BaseFragment {

    TextView tvOrder;
    TextView tvSendAdress;
    TextView tvEntryComp;
    TextView tvStoreTime;
    TextView tvRecvAdress;
    TextView tvRcvCustAddr;
    TextView tvDocSrc;
    TextView tvRcvCustNm;
    TextView tvRecvMobTel;

    /**
     * Values from the last successful reply; getString yields null for a missing key, and setData
     * then prints null.
     */
    private String rcvCustAddr = "";
    private String docSrc = "";
    private String recvMobTel = "";
    private String entryComp = "";
    private String storeTime = "";
    private String recvAdress = "";
    private String sendAdress = "";
    private String rcvCustNm = "";

    /**
     * True only after a reply has been displayed; onResume uses it to stop repeating the request.
     */
    protected boolean hasLoaded;

    private OrderQueryActivity activity;

    public static RecordInfoFragment newInstance() {
        return new RecordInfoFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasLoaded) {
            lazyLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires OrderQueryActivity as host; its progress bar and code are used by the
        // request and by setData.
        activity = (OrderQueryActivity) getActivity();
        View view = UIUtils.inflate(R.layout.express_fragment_record_info);
        tvOrder = bindView(view, R.id.tv_order);
        tvSendAdress = bindView(view, R.id.tv_sendAdress);
        tvEntryComp = bindView(view, R.id.tv_entryComp);
        tvStoreTime = bindView(view, R.id.tv_storeTime);
        tvRecvAdress = bindView(view, R.id.tv_recvAdress);
        tvRcvCustAddr = bindView(view, R.id.tv_rcvCustAddr);
        tvDocSrc = bindView(view, R.id.tv_docSrc);
        tvRcvCustNm = bindView(view, R.id.tv_rcvCustNm);
        tvRecvMobTel = bindView(view, R.id.tv_recvMobTel);
        return view;
    }

    @Override
    public void lazyLoad() {
        getRecord();
    }

    private void getRecord() {
        // The progress bar is owned by the activity and also toggled by the sibling order
        // fragments, so another fragment's reply can hide it while this request is still running.
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonString = new JSONObject();
        jsonString.put("action", "bigboss.record.recordQuery");
        jsonString.put("version", "V1.0");
        JSONObject dataString = new JSONObject();
        // Unlike the order info and print requests, this one sends only the number, with no branch
        // id.
        dataString.put("danhao", activity.code);
        jsonString.put("data", dataString);
        HttpManager.getInstance().postRequest(jsonString, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                activity.progressBar.setVisibility(View.GONE);
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(result);
                    if (jsonObject.getIntValue("code") == 200) {
                        String data = jsonObject.getString("data");
                        // The record is nested two levels deep: data and then recordMSG are each
                        // read as text and parsed again. A missing level gives null and throws on
                        // the next read, ending in the log-only catch.
                        com.alibaba.fastjson.JSONObject jsonObject1 = JSONObject.parseObject(data);
                        String recordMSG = jsonObject1.getString("recordMSG");
                        com.alibaba.fastjson.JSONObject jsonData = JSONObject.parseObject(recordMSG);
                        rcvCustAddr = jsonData.getString("rcvCustAddr");
                        docSrc = jsonData.getString("docSrc");
                        recvMobTel = jsonData.getString("recvMobTel");
                        entryComp = jsonData.getString("entryComp");
                        storeTime = jsonData.getString("storeTime");
                        recvAdress = jsonData.getString("recvAdress");
                        sendAdress = jsonData.getString("sendAdress");
                        rcvCustNm = jsonData.getString("rcvCustNm");
                        setData();
                        // Set after setData, so an exception while filling the views leaves it
                        // false and the next resume retries.
                        hasLoaded = true;
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "RecordInfoFragment e=" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String reason) {
                // Only the progress bar is reset, and hasLoaded stays false.
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setData() {
        // tvOrder is made visible here, when data first arrives. Its text shows the queried
        // number, not a value from the reply.
        tvOrder.setVisibility(View.VISIBLE);
        tvOrder.setText("订单号: " + activity.code);
        // Values are wrapped in a black font tag, unlike the gray used by the order info fragment;
        // the label keeps the view's own color.
        tvRcvCustAddr.setText(Html.fromHtml("收件人地址：" + "<font color=\"#000000\">" + rcvCustAddr + "</font>"));
        tvDocSrc.setText(Html.fromHtml("订单来源：" + "<font color=\"#000000\">" + docSrc + "</font>"));
        tvRecvMobTel.setText(Html.fromHtml("收件人电话：" + "<font color=\"#000000\">" + recvMobTel + "</font>"));
        tvEntryComp.setText(Html.fromHtml("录单网点：" + "<font color=\"#000000\">" + entryComp + "</font>"));
        tvStoreTime.setText(Html.fromHtml("录单时间：" + "<font color=\"#000000\">" + storeTime + "</font>"));
        tvRecvAdress.setText(Html.fromHtml("收件城市：" + "<font color=\"#000000\">" + recvAdress + "</font>"));
        tvSendAdress.setText(Html.fromHtml("发件城市：" + "<font color=\"#000000\">" + sendAdress + "</font>"));
        tvRcvCustNm.setText(Html.fromHtml("收件人姓名：" + "<font color=\"#000000\">" + rcvCustNm + "</font>"));
    }
}
