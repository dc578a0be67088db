/*
 * Shows the tracking details for the code held by the hosting OrderQueryActivity. onCreateView
 * binds the views and labels the header. onResume calls lazyLoad until a load succeeds, and
 * tracking posts a request whose callback copies the response fields into the string fields and
 * hands them to setData. The activity is shared state: its code is the number that is queried and
 * copied, and its progressBar is shown while a request is pending. A click on the copy view puts
 * the code on the clipboard.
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
import android.widget.LinearLayout;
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
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.yd_app_update.http.HttpCallback;

/**
 * Gives the analytics library a page title for this fragment, meaning order information.
 */
@SensorsDataFragmentTitle(title = "订单信息")
public class OrderInfoFragment extends BaseFragment implements View.OnClickListener {
    TextView tvOrder;
    TextView tvCopy;
    TextView tvExpressNo;
    TextView tvOrderNo;
    TextView tvOrderTime;
    TextView tvSender;
    TextView tvSenderAddress;
    TextView tvReceiver;
    TextView tvReceiverAddress;
    TextView tvReceiveSite;
    TextView tvOrderSource;
    TextView tvPen;
    TextView tv2code;
    TextView tv3code;
    TextView tvAddress;
    /**
     * Holds the server's message when the response code is not 200; it and content are toggled so
     * that only one of them is visible.
     */
    TextView tv;
    LinearLayout content;
    private OrderQueryActivity activity;
    /**
     * These fields start empty and are overwritten from a successful response so that setData can
     * read them; a key missing from the response leaves the field null.
     */
    private String odrId = "";
    private String createTime = "";
    private String senderName = "";
    private String senderAddress = "";
    private String receiverName = "";
    private String receiverAddress = "";
    private String branchCode = "";
    /**
     * Holds the raw channel code from the response at first, and is then replaced by its display
     * label.
     */
    private String orderChanel = "";
    private String bigShotCode = "";
    private String secondSectionCode = "";
    private String thirdSectionCode = "";
    private String gatherCenterName = "";
    /**
     * Set true only on a code-200 response, so onResume stops requesting once the page has been
     * filled.
     */
    protected boolean hasLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be OrderQueryActivity, and its code must be non-null here
        // because startsWith is called on it.
        activity = ((OrderQueryActivity) getActivity());
        View view = UIUtils.inflate(R.layout.express_fragment_order_info);
        tvOrder = bindView(view, R.id.tv_order);
        tvCopy = bindView(view, R.id.tv_copy);
        tvExpressNo = bindView(view, R.id.tv_expressNo);
        tvOrderNo = bindView(view, R.id.tv_orderNo);
        tvOrderTime = bindView(view, R.id.tv_orderTime);
        tvSender = bindView(view, R.id.tv_sender);
        tvSenderAddress = bindView(view, R.id.tv_sender_address);
        tvReceiver = bindView(view, R.id.tv_receiver);
        tvReceiverAddress = bindView(view, R.id.tv_receiver_address);
        tvReceiveSite = bindView(view, R.id.tv_receive_site);
        tvOrderSource = bindView(view, R.id.tv_order_source);
        tvPen = bindView(view, R.id.tv_pen);
        tv2code = bindView(view, R.id.tv_2code);
        tv3code = bindView(view, R.id.tv_3code);
        tvAddress = bindView(view, R.id.tv_address);
        tv = bindView(view, R.id.tv);
        content = bindView(view, R.id.content);
        tvCopy.setOnClickListener(this);
        // Codes starting with 9 are labelled as a big-package barcode and all others as a waybill
        // number; for example, 9123 gets the barcode label.
        if (activity.code.startsWith("9")) {
            tvOrder.setText("大包条形码: " + activity.code);
        } else {
            tvOrder.setText("运单号: " + activity.code);
        }
        return view;
    }

    public static OrderInfoFragment newInstance() {
        return new OrderInfoFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because hasLoaded becomes true only on success, returning to this page after a failed or
        // rejected request sends the request again.
        if (!hasLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        tracking();
    }

    /**
     * Builds an envelope with the action name, version and target server url, and puts the queried
     * code and the current user's branch code in its data object before posting it.
     */
    private void tracking() {
        // Both callbacks hide the spinner again, so it stays visible only while the request is
        // pending.
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject jsReq = new JSONObject();
        jsReq.put("action", "bigboss.express.tracking");
        jsReq.put("version", "V1.0");
        jsReq.put("url", ConfigReader.getConfig("BsappServerUrl"));
        JSONObject jsReqData = new JSONObject();
        jsReqData.put("mailNo", activity.code);
        jsReqData.put("brchId", SPController.getInstance().getCurrentUser().getCpCode());
        jsReq.put("data", jsReqData);
        HttpManager.getInstance().postRequest(jsReq, new HttpCallback() {

            @Override
            public void onResponse(String response) {
                activity.progressBar.setVisibility(View.GONE);
                // Parsing and field reads are wrapped so that a malformed body or a missing data
                // object is only logged.
                try {

                    JSONObject resp = JSON.parseObject(response);
                    int code = resp.getIntValue("code");
                    if (code == 200) {
                        // data arrives as a JSON string inside the envelope, so it is parsed a
                        // second time.
                        JSONObject data = JSON.parseObject(resp.getString("data"));

                        odrId = data.getString("odrId");
                        createTime = data.getString("createTime");
                        senderName = data.getString("senderName");
                        senderAddress = data.getString("senderAddress");
                        receiverName = data.getString("receiverName");
                        receiverAddress = data.getString("receiverAddress");
                        branchCode = data.getString("branchCode");
                        orderChanel = data.getString("orderChanel");
                        // A null channel is switched on as the empty string, because a String
                        // switch on null throws; unknown codes fall to default and keep their raw
                        // value.
                        switch (orderChanel == null ? "" : orderChanel) {
                            case "CAINIAO":
                                orderChanel = "菜鸟订单";
                                break;
                            case "YJ":
                                orderChanel = "云集订单";
                                break;
                            case "JD":
                                orderChanel = "京东订单";
                                break;
                            case "PDD":
                                orderChanel = "拼多多订单";
                                break;
                            case "PDD_GJ":
                                orderChanel = "拼多多国际订单";
                                break;
                            case "NON_ELECTRONIC":
                                orderChanel = "非电子订单";
                                break;
                            case "YDEC":
                                orderChanel = "散单/二维码订单";
                                break;
                            case "HT":
                                orderChanel = "黑土计划订单";
                                break;
                            default:
                                break;
                        }
                        bigShotCode = data.getString("bigShotCode");
                        secondSectionCode = data.getString("secondSectionCode");
                        thirdSectionCode = data.getString("thirdSectionCode");
                        gatherCenterName = data.getString("gatherCenterName");
                        // Runs only after every field has been assigned, and before content is
                        // made visible.
                        setData();
                        content.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.GONE);
                        hasLoaded = true;
                    } else {
                        // On a non-200 code the server's message replaces the whole detail block.
                        String message = resp.getString("message");
                        tv.setText(message);
                        content.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    KLog.i("devlog", "OrderInfoFragment" + " e=" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                activity.progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Each row pairs a fixed label with its value wrapped in a grey font tag, and Html.fromHtml
     * turns the tag into a coloured span.
     */
    private void setData() {
        tvExpressNo.setText(Html.fromHtml("运单号： <font color=\"#999999\">" + activity.code + "</font>"));
        tvOrderNo.setText(Html.fromHtml("订单号：<font color=\"#999999\">" + odrId + "</font>"));
        tvOrderTime.setText(Html.fromHtml("下单时间：<font color=\"#999999\">" + createTime + "</font>"));
        tvSender.setText(Html.fromHtml("发件人：<font color=\"#999999\">" + senderName + "</font>"));
        tvSenderAddress.setText(Html.fromHtml("发件人地址：<font color=\"#999999\">" + senderAddress + "</font>"));
        tvReceiver.setText(Html.fromHtml("收件人：<font color=\"#999999\">" + receiverName + "</font>"));
        tvReceiverAddress.setText(Html.fromHtml("收件人地址：<font color=\"#999999\">" + receiverAddress + "</font>"));
        tvReceiveSite.setText(Html.fromHtml("收件网点：<font color=\"#999999\">" + branchCode + "</font>"));
        tvOrderSource.setText(Html.fromHtml("订单来源：<font color=\"#999999\">" + orderChanel + "</font>"));
        tvPen.setText(Html.fromHtml("大头笔：<font color=\"#999999\">" + bigShotCode + "</font>"));
        tv2code.setText(Html.fromHtml("二段码：<font color=\"#999999\">" + secondSectionCode + "</font>"));
        tv3code.setText(Html.fromHtml("三段码：<font color=\"#999999\">" + thirdSectionCode + "</font>"));
        tvAddress.setText(Html.fromHtml("集包地：<font color=\"#999999\">" + gatherCenterName + "</font>"));
    }

    @Override
    public void onClick(View view) {
        // The enter and end calls bracket the handler for the monitoring agent, and the final call
        // reports the click to analytics.
        MethodInfo.onClickEventEnter(view, OrderInfoFragment.class);
        if (view.getId() == R.id.tv_copy) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the raw code, and the toast wording follows the same leading-9 rule as the
            // header.
            ClipData clip = ClipData.newPlainText("Label", activity.code);
            clipboard.setPrimaryClip(clip);
            if (activity.code.startsWith("9")) {
                UIUtils.showToastSafe("大包条形码复制成功");
            } else {
                UIUtils.showToastSafe("运单号复制成功");
            }
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
