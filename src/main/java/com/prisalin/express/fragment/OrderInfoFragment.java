/*
 * Shows the order details for the waybill number held by the hosting OrderQueryActivity. On the
 * first resume, and on each later resume until a load succeeds, lazyLoad posts a tracking request
 * with that number and the current user's cp code. The reply's fields are copied into string
 * fields, and the order channel is turned into a label. setData then writes each field into its
 * TextView as a label followed by a gray value. A 200 reply shows the content layout and hides tv,
 * while any other code shows the server message in tv instead. The progress bar belongs to the
 * activity and is shared with the other order-query fragments.
 */
package com.prisalin.express.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.prisalin.chqapp.http.HttpManager;
import com.prisalin.common.utils.SPController;
import com.prisalin.common.utils.UIUtils;
import com.prisalin.express.R;
import com.prisalin.express.activity.OrderQueryActivity;
import com.prisalin.yd_app_update.http.HttpCallback;

/**
 * 用途：订单信息
 */
public class OrderInfoFragment extends BaseFragment {

    /**
     * View references filled by onCreateView; setData runs only from the request callback, which
     * starts after the view exists.
     */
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
     * Message view shown in place of content when the server returns a code other than 200; each
     * reply path leaves only one of the two visible.
     */
    TextView tv;
    LinearLayout content;

    /**
     * Set only after a successful reply has been displayed, so onResume retries the request after
     * a failure, a non-200 code or a parsing exception.
     */
    protected boolean hasLoaded;

    private OrderQueryActivity activity;
    /**
     * Values from the last successful reply. The empty defaults are overwritten by getString,
     * which yields null for a missing key, so setData then prints the text null.
     */
    private String odrId = "";
    private String createTime = "";
    private String senderName = "";
    private String senderAddress = "";
    private String receiverName = "";
    private String receiverAddress = "";
    private String branchCode = "";
    private String orderChanel = "";
    private String bigShotCode = "";
    private String secondSectionCode = "";
    private String thirdSectionCode = "";
    private String gatherCenterName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the fragment to be hosted by OrderQueryActivity; the reference is kept
        // for its progress bar and code field, which the later callbacks use.
        activity = (OrderQueryActivity) getActivity();
        View view = UIUtils.inflate(R.layout.express_fragment_order_info);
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
        return view;
    }

    public static OrderInfoFragment newInstance() {
        return new OrderInfoFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without this check every return to the fragment would repeat the network request; once
        // loaded, the shown data is kept.
        if (!hasLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {
        tracking();
    }

    //获取物流信息
    private void tracking() {
        // Shown before the request and hidden at the start of both callbacks, whatever the
        // outcome.
        activity.progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonString = new JSONObject();
        jsonString.put("action", "bigboss.express.tracking");
        jsonString.put("version", "V1.0");
        JSONObject dataString = new JSONObject();
        dataString.put("mailNo", activity.code);
        // brchId comes from the logged-in user held by SPController, so a current user must exist
        // when this runs.
        dataString.put("brchId", SPController.getInstance().getCurrentUser().getCpCode());
        jsonString.put("data", dataString);
        HttpManager.getInstance().postRequest(jsonString, new HttpCallback() {
            @Override
            public void onResponse(String result) {
                activity.progressBar.setVisibility(View.GONE);
                try {
                    // Any parse error or null along the way throws and lands in the catch, which
                    // only logs, leaving content and tv as they were.
                    com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(result);
                    // getIntValue reads a missing code as 0, so a reply without a code takes the
                    // else branch.
                    if (jsonObject.getIntValue("code") == 200) {
                        String data = jsonObject.getString("data");
                        // data is read as text and parsed again, which works whether the server
                        // sends it as a nested object or as a JSON string.
                        com.alibaba.fastjson.JSONObject jsonData = JSONObject.parseObject(data);
                        odrId = jsonData.getString("odrId");
                        createTime = jsonData.getString("createTime");
                        senderName = jsonData.getString("senderName");
                        senderAddress = jsonData.getString("senderAddress");
                        receiverName = jsonData.getString("receiverName");
                        receiverAddress = jsonData.getString("receiverAddress");
                        branchCode = jsonData.getString("branchCode");
                        orderChanel = jsonData.getString("orderChanel");
                        // Maps the channel code to a display label. An unlisted code is shown as
                        // received. A missing channel matches no case and is shown as "null", like
                        // the other missing fields.
                        switch (String.valueOf(orderChanel)) {
                            case "YJ":
                                orderChanel = "云集订单";
                                break;
                            case "CAINIAO":
                                orderChanel = "菜鸟订单";
                                break;
                            case "PDD":
                                orderChanel = "拼多多订单";
                                break;
                            case "JD":
                                orderChanel = "京东订单";
                                break;
                            case "YDEC":
                                orderChanel = "散单/二维码订单";
                                break;
                            case "NON_ELECTRONIC":
                                orderChanel = "非电子订单";
                                break;
                            case "HT":
                                orderChanel = "黑土计划订单";
                                break;
                            case "PDD_GJ":
                                orderChanel = "拼多多国际订单";
                                break;
                        }
                        bigShotCode = jsonData.getString("bigShotCode");
                        secondSectionCode = jsonData.getString("secondSectionCode");
                        thirdSectionCode = jsonData.getString("thirdSectionCode");
                        gatherCenterName = jsonData.getString("gatherCenterName");
                        // The views are filled before content is shown, and hasLoaded is set last,
                        // so an exception in setData leaves it false and the next resume retries.
                        setData();
                        content.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.GONE);
                        hasLoaded = true;
                    } else {
                        // The server's message replaces the content; hasLoaded stays false, so the
                        // query runs again on the next resume.
                        String message = jsonObject.getString("message");
                        tv.setText(message);
                        content.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    KLog.i("zjj", "OrderInfoFragment e=" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String reason) {
                // Only the progress bar is reset; no message is shown and hasLoaded stays false.
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

    //设置数据
    private void setData() {
        // The waybill number is read from the activity again here rather than taken from the
        // reply. Each line wraps only the value in a gray font tag, so the label keeps the view's
        // own color.
        tvExpressNo.setText(Html.fromHtml("运单号： " + "<font color=\"#999999\">" + activity.code + "</font>"));
        tvOrderNo.setText(Html.fromHtml("订单号：" + "<font color=\"#999999\">" + odrId + "</font>"));
        tvOrderTime.setText(Html.fromHtml("下单时间：" + "<font color=\"#999999\">" + createTime + "</font>"));
        tvSender.setText(Html.fromHtml("发件人：" + "<font color=\"#999999\">" + senderName + "</font>"));
        tvSenderAddress.setText(Html.fromHtml("发件人地址：" + "<font color=\"#999999\">" + senderAddress + "</font>"));
        tvReceiver.setText(Html.fromHtml("收件人：" + "<font color=\"#999999\">" + receiverName + "</font>"));
        tvReceiverAddress.setText(Html.fromHtml("收件人地址：" + "<font color=\"#999999\">" + receiverAddress + "</font>"));
        tvReceiveSite.setText(Html.fromHtml("收件网点：" + "<font color=\"#999999\">" + branchCode + "</font>"));
        tvOrderSource.setText(Html.fromHtml("订单来源：" + "<font color=\"#999999\">" + orderChanel + "</font>"));
        tvPen.setText(Html.fromHtml("大头笔：" + "<font color=\"#999999\">" + bigShotCode + "</font>"));
        tv2code.setText(Html.fromHtml("二段码：" + "<font color=\"#999999\">" + secondSectionCode + "</font>"));
        tv3code.setText(Html.fromHtml("三段码：" + "<font color=\"#999999\">" + thirdSectionCode + "</font>"));
        tvAddress.setText(Html.fromHtml("集包地：" + "<font color=\"#999999\">" + gatherCenterName + "</font>"));
    }
}
