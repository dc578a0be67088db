/*
 * Lets the user buy a recharge package for text messages or for voice, chosen by the "position"
 * argument (0 for messages, anything else for voice). When the view is built, the fragment fetches
 * the package list from YYSmsSdk with recharge type "0" or "1" and gives it to a grid adapter.
 * Tapping a grid item records the selection and shows its price. The recharge button copies either
 * the package's item count and price or a typed count into content and money, then opens a bottom
 * dialog that summarises them. Confirming asks the SDK for an order on the selected package id,
 * saves the bill details in SPController and passes the returned payment fields to the WeChat API.
 */
package com.prisalin.sms_sdk.msg.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.adapter.RechargeGridAdapter;
import com.prisalin.sms_sdk.msg.base.SPController;
import com.prisalin.sms_sdk.msg.base.view.BaseFragment;
import com.prisalin.sms_sdk.msg.db.RechargeBillInfo;
import com.prisalin.sms_sdk.msg.db.UserInfo;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.GetRechargeTcReq;
import com.prisalin.yysmsnewsdk.bean.GetRechargeTcRes;
import com.prisalin.yysmsnewsdk.bean.TcRechargeReq;
import com.prisalin.yysmsnewsdk.bean.TcRechargeRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.List;

public class RechargeFragment extends BaseFragment implements View.OnClickListener {

    private GridView gv_list;
    private TextView tv_money;
    private EditText et_count;
    private TextView tv_rule;
    private TextView tv_recharge; //充值按钮

    private RechargeGridAdapter adapter;
    private UserInfo userInfo;
    private int mPosition; //0：短信、1：语音

    private String costMoney;//花费金额
    /**
     * Price shown in the confirmation dialog and saved with the bill; onClick sets it just before
     * alertDialog runs.
     */
    private String money;
    /**
     * Item count for the purchase, taken from the package's tcItems or from the text typed in
     * et_count; it is compared against "0" before an order is placed.
     */
    private String content;
    /**
     * Holds only the most recent dialog; the cancel button and a completed order response dismiss
     * this instance.
     */
    private Dialog bottomDialog;

    /**
     * Created in init and used only to send the PayReq after an order succeeds.
     */
    private IWXAPI api;

    /**
     * Stores the tab position in the arguments bundle that init reads back, so the fragment must
     * be built through this method to have its arguments.
     */
    public static Fragment getInstance(int position) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        mPosition = getArguments().getInt("position");
        userInfo = CommonUtil.getCurrentUser();
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected View setContentView() {
        return UIUtils.inflate(R.layout.rh_fragment_recharge);
    }

    @Override
    protected void initView(View view) {
        gv_list = (GridView) view.findViewById(R.id.gv_list);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_recharge = (TextView) view.findViewById(R.id.tv_recharge);
        tv_recharge.setOnClickListener(this);

        adapter = new RechargeGridAdapter(mContext, mPosition);
        gv_list.setAdapter(adapter);
        // Selecting a package clears the custom count field so that onClick takes the package
        // path, and shows the package's tcMoney in tv_money; the custom-count path later reuses
        // that same text as money.
        gv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The MethodInfo enter and end calls bracket this handler for the tracking agent.
                MethodInfo.onItemClickEnter(parent, position, RechargeFragment.class);
                adapter.setSelectedRecharge(position);
                et_count.setText("");
                GetRechargeTcRes.Response.DataBean dataBean = adapter.getData().get(position);
                costMoney = dataBean.getTcMoney();
                tv_money.setText("" + costMoney);
                MethodInfo.onItemClickEnd();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        //如果是短信，加载短信的套餐
        if (mPosition == 0) {
            // Both loaders fill the same adapter; the only difference between them is the
            // rechargeType string.
            initMsgRechargeTc();
        } else {
            //语音
            initCallRechargeTc();
        }

        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputStr = editable.toString();
            }
        });

    }


    /**
     * 获取用户短信充值套餐列表
     */
    private void initMsgRechargeTc() {
        GetRechargeTcReq.Request request = new GetRechargeTcReq.Request();
        // Type "0" asks for message packages. A null response or a null data list shows the
        // failure toast and leaves the adapter as it was.
        request.setRechargeType("0");
        YYSmsSdk.getInstance().getRechargeTc(mContext, request, new YYSmsResultListener<GetRechargeTcRes.Response>() {
            @Override
            public void onSuccess(GetRechargeTcRes.Response response) {
                if (response == null) {
                    showErrorToast();
                    return;
                }

                List<GetRechargeTcRes.Response.DataBean> rechargeTcList = response.getData();
                if (rechargeTcList == null) {
                    showErrorToast();
                    return;
                }

                // An empty list is passed on unchanged; onClick later treats an empty adapter as
                // nothing to buy.
                adapter.setData(rechargeTcList);
            }

            @Override
            public void onError(String remark) {

            }

            @Override
            public void onFalse(GetRechargeTcRes.Response response) {

            }
        });

    }

    /**
     * 获取用户语音充值套餐列表
     */
    private void initCallRechargeTc() {
        GetRechargeTcReq.Request request = new GetRechargeTcReq.Request();
        // Type "1" asks for voice packages; apart from that it mirrors initMsgRechargeTc.
        request.setRechargeType("1");
        YYSmsSdk.getInstance().getRechargeTc(mContext, request, new YYSmsResultListener<GetRechargeTcRes.Response>() {
            @Override
            public void onSuccess(GetRechargeTcRes.Response response) {
                if (response == null) {
                    showErrorToast();
                    return;
                }

                List<GetRechargeTcRes.Response.DataBean> rechargeTcList = response.getData();
                if (rechargeTcList == null) {
                    showErrorToast();
                    return;
                }

                adapter.setData(rechargeTcList);
            }

            @Override
            public void onError(String remark) {

            }

            @Override
            public void onFalse(GetRechargeTcRes.Response response) {

            }
        });
    }


    /**
     * Builds a bottom sheet from money and content, so both must be set first; onClick assigns
     * them right before calling this.
     */
    private void alertDialog() {
        bottomDialog = new Dialog(mContext, R.style.MsgBottomDialog);
        final View contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(mContext), R.layout.rh_dialog_msg_recharge, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Setting the width to the display width makes the sheet span the screen horizontally.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_dialog_cancel);
        TextView tv_money = (TextView) contentView.findViewById(R.id.tv_dialog_money);
        TextView tv_count = (TextView) contentView.findViewById(R.id.tv_dialog_count);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_dialog_confirm);
        LinearLayout ll_wallet_payment = (LinearLayout) contentView.findViewById(R.id.ll_wallet_payment);

        tv_money.setText(money + "元");
        // The unit label follows mPosition: the message unit for 0 and the voice unit otherwise.
        // For example, content "100" is shown as 100 followed by the message unit.
        if (mPosition == 0) {
            tv_count.setText(content + "条短信");
        } else {
            tv_count.setText(content + "条语音");
        }

        // All three dialog controls route back to this fragment's onClick, which tells them apart
        // by view id.
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        ll_wallet_payment.setOnClickListener(this);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.MsgBottomDialog_Animation);
        bottomDialog.show();
    }


    public void showErrorToast() {
        UIUtils.showToastSafe("获取套餐失败");
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, RechargeFragment.class);
        int id = view.getId();
        if (id == R.id.tv_recharge) { //充值中心按钮
            String count = et_count.getText().toString();

            // Blocks only when the count field is empty and no package is selected (-1).
            if (TextUtils.isEmpty(count) && adapter.getSelectedRecharge() == -1) {
                UIUtils.showToastSafe("请选择套餐");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // An empty count with a selection means a package purchase. A typed count takes
            // priority, even when a package is also selected.
            if (TextUtils.isEmpty(count)) {
                //执行购买套餐业务
                List<GetRechargeTcRes.Response.DataBean> data = adapter.getData();
                if (data == null || data.size() == 0) {
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // getSelectedRecharge indexes into the current data list; for example, selection 2
                // reads the third package's tcItems and tcMoney.
                GetRechargeTcRes.Response.DataBean dataBean = data.get(adapter.getSelectedRecharge());
                content = dataBean.getTcItems();
                money = dataBean.getTcMoney();
            } else {
                //执行购买自定义短信条数业务
                content = count;
                // The price comes from the tv_money text, which holds whatever the last grid
                // selection put there.
                money = tv_money.getText().toString();
            }
            alertDialog();

        } else if (id == R.id.tv_dialog_cancel) { //dialog取消按钮
            if (bottomDialog != null) {
                bottomDialog.dismiss();
            }
        } else if (id == R.id.tv_dialog_confirm) { //对话框确定按钮
            // Repeated confirm taps within 2000 ms are rejected with a toast, which guards against
            // placing duplicate orders.
            if (CommonUtil.isFastDoubleClick(2000, "tv_recharge")) {
                UIUtils.showToastSafe("小哥,你点击太快了,请稍后再试!");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Only a count of exactly "0" is refused here; any other value passes.
            if (TextUtils.equals(content, "0")) {
                UIUtils.showToastSafe("请选择套餐");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Loading is shown from this point on, so every later exit calls hideLoading,
            // including the selection check below and all three callbacks.
            showLoading();

            TcRechargeReq.Request request = new TcRechargeReq.Request();
            request.setPaymentType("1");
            if (adapter.getSelectedRecharge() == -1) {
                hideLoading();
                UIUtils.showToastSafe("请选择套餐");
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The order always uses the selected package's id, even on the custom-count path; when
            // nothing is selected, the check above has already returned.
            request.setTcId("" + adapter.getData().get(adapter.getSelectedRecharge()).getId());
            YYSmsSdk.getInstance().tcRecharge(mContext, request, new YYSmsResultListener<TcRechargeRes.Response>() {
                @Override
                public void onSuccess(TcRechargeRes.Response response) {
                    hideLoading();
                    if (response == null) {
                        UIUtils.showToastSafe("获取订单失败");
                        return;
                    }
                    TcRechargeRes.Response.DataBean data = response.getData();
                    if (data == null) {
                        UIUtils.showToastSafe("获取订单失败");
                        return;
                    }
                    // A non-null response with data can still report failure through isResult;
                    // that case shows the remark toast below.
                    boolean result = response.isResult();
                    //接口是否成功
                    if (result) {
                        String appId = data.getAppid();
                        String partnerId = data.getPartnerid();
                        String prepayId = data.getPrepayid();
                        String nonceStr = data.getNoncestr();
                        String sign = data.getSign();
                        String timestamp = data.getTimestamp();
                        String billNo = data.getBillNo(); //充值订单号

                        //保存充值信息
                        RechargeBillInfo info = new RechargeBillInfo();
                        info.setBillNo(billNo);
                        info.setTotalPay("" + money);
                        info.setTotalDetail("" + content);
                        info.setRechargeType(mPosition);
                        SPController.getInstance().setValue("msg_bill_info", FastJsonInstrumentation.toJSONString(info)); //充值信息（订单号、价格明细、价格等）
                        SPController.getInstance().setValue("wx_pay_order_type", "sms");

                        //向微信发送支付请求
                        PayReq request2 = new PayReq();
                        request2.appId = "YOUR_WECHAT_APP_ID";
                        request2.partnerId = partnerId;
                        request2.prepayId = prepayId;
                        request2.nonceStr = nonceStr;
                        // packageValue is the fixed string the WeChat pay request expects; the
                        // other fields are copied straight from the order data.
                        request2.packageValue = "Sign=WXPay";
                        request2.timeStamp = timestamp;
                        request2.sign = sign;
                        api.sendReq(request2);

                    } else {
                        String remark = response.getRemark();
                        UIUtils.showToastSafe(TextUtils.isEmpty(remark) ? "获取订单失败" : remark);
                    }
                    // The dialog closes after a successful order and after an isResult-false
                    // response. It stays open on the null-response returns and in onFalse and
                    // onError.
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }

                @Override
                public void onFalse(TcRechargeRes.Response response) {
                    hideLoading();
                    if (response == null) {
                        String unknown = "未知错误";
                        UIUtils.showToastSafe(unknown);
                        return;
                    }
                    String remark = response.getRemark();
                    if (!TextUtils.isEmpty(remark)) {
                        UIUtils.showToastSafe(remark);
                    } else {
                        String unknown = "未知错误";
                        UIUtils.showToastSafe(unknown);
                    }
                }

                @Override
                public void onError(String remark) {
                    hideLoading();
                    String netException = "网络异常";
                    UIUtils.showToastSafe(netException);
                }
            });

        } else if (id == R.id.ll_wallet_payment) { //钱包余额支付

            // Wallet payment places no order and only shows a not-available toast.
            String notOpenSupport = "钱包支付暂未开通";
            UIUtils.showToastSafe(notOpenSupport);
        }
        MethodInfo.onClickEventEnd();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
