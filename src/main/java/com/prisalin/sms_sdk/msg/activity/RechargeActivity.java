/*
 * Lets the user pick a recharge package and pay for it through WeChat. Each onResume fetches the
 * wallet balance, the package list and whether the organisation has a shared account, and the grid
 * adapter holds the package list and the selected index. Tapping recharge shows one of two
 * dialogs: with a shared account, a notice that closes itself after two seconds; otherwise, a
 * bottom confirmation sheet. Confirming asks the server for a WeChat prepay order, saves a bill
 * summary in SPController for the result screen, then hands the order to the WeChat API.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.adapter.RechargeGridAdapter;
import com.prisalin.sms_sdk.msg.base.SPController;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.sms_sdk.msg.base.view.MaterialDialog;
import com.prisalin.sms_sdk.msg.db.RechargeBillInfo;
import com.prisalin.sms_sdk.msg.db.UserInfo;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.sms_sdk.msg.util.WeakHandler;
import com.prisalin.yysmsnewsdk.bean.GetBalanceReq;
import com.prisalin.yysmsnewsdk.bean.GetBalanceRes;
import com.prisalin.yysmsnewsdk.bean.GetRechargeTcReq;
import com.prisalin.yysmsnewsdk.bean.GetRechargeTcRes;
import com.prisalin.yysmsnewsdk.bean.QuerySharingOrgReq;
import com.prisalin.yysmsnewsdk.bean.QuerySharingOrgRes;
import com.prisalin.yysmsnewsdk.bean.WalletRechargeReq;
import com.prisalin.yysmsnewsdk.bean.WalletRechargeRes;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;
import com.prisalin.yysmsnewsdk.interfaze.YYSmsResultListener;

import java.util.List;

/**
 * 钱包充值
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_money;
    private TextView tv_count;
    private TextView tv_recharge;
    private GridView gv_list;
    private RechargeGridAdapter adapter;
    /**
     * Items text of the package chosen when the recharge button was last tapped; shown in the
     * sheet and stored as the bill's detail.
     */
    private String content;
    /**
     * Price of that same package; shown as "<money>元" in the sheet and stored as the bill's total.
     */
    private String money;
    /**
     * Price of the grid item last tapped, recorded on each item click.
     */
    private String costMoney;
    /**
     * Confirmation sheet; a new Dialog replaces it on every alertDialog call, and it is closed by
     * cancel or after an order reply.
     */
    private Dialog bottomDialog;
    /**
     * WeChat API handle created in init; the confirm path sends the pay request through it.
     */
    private IWXAPI api;
    /**
     * Stays false until the shared-organisation query succeeds with a non-zero enabled flag, so a
     * tap before that reply opens the payment sheet.
     */
    private boolean isShareAcount=false;
    private MaterialDialog dialog;
    /**
     * Message code that the handler treats as "close the notice".
     */
    private int DISMISS = 2;

    /**
     * Closes the shared-account notice when a DISMISS message arrives, if the notice has been
     * built.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            if (msg.what == DISMISS) {
                if (dialog == null) {
                    return false;
                }
                dialog.dismiss();
            }
            return false;
        }
    });
    @Override
    protected void initActionBar() {
        super.initActionBar();
        // Top bar with a title and a right-hand link to the recharge and deduction record screen.
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeftAndRight("充值");
        setTopRightText("充值扣费记录");
        mTopRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeActivity.this, DeductionRechargeActivity.class));
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_recharge);
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

    }

    @Override
    protected void initView() {
        super.initView();
        tv_money = (TextView)findViewById(R.id.tv_money);
        tv_count = (TextView)findViewById(R.id.tv_count);
        tv_recharge = (TextView)findViewById(R.id.tv_recharge);
        tv_recharge.setOnClickListener(this);
        gv_list = (GridView)findViewById(R.id.gv_list);
        // The adapter starts empty; initMsgRechargeTc fills it once the package list arrives.
        adapter = new RechargeGridAdapter(mContext, 0);
        gv_list.setAdapter(adapter);
        gv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped item and remembers its index; onClick reads it back with
                // getSelectedRecharge, where -1 means nothing is chosen.
                adapter.setSelectedRecharge(position);
                costMoney = adapter.getData().get(position).getTcMoney();
            }
        });

        // Builds the notice up front so that the recharge button only has to show it.
        enableRechargeDialog();
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, including the return from the WeChat payment app,
        // so the balance, packages and shared flag are fetched again each time.
        super.onResume();
        UserInfo currentUser = CommonUtil.getCurrentUser();
        GetBalanceReq.Request request = new GetBalanceReq.Request();
        request.setCompany(currentUser.getCompany());
        request.setDeviceType(0);
        request.setMobile(currentUser.getMobile());
        request.setUser(currentUser.getEmpid());
        YYSmsSdk.getInstance().getBalance(mContext, request, new YYSmsResultListener<GetBalanceRes.Response>() {
            @Override
            public void onSuccess(GetBalanceRes.Response data) {
                // A null reply, or a reply without data, leaves the balance labels as they were.
                if (data == null) {
                } else {
                    GetBalanceRes.Response.DataBean result_data = data.getData();
                    if (result_data == null) {
                        return;
                    }
                    String wallet = result_data.getWallet();
                    String walletToSms = result_data.getWalletToSms();
                    String walletToCall = result_data.getWalletToCall();
                    String walletToVoiceCall = result_data.getWalletToVoiceCall();
                    tv_money.setText(wallet);
                    // Builds the summary from three counts. For example, SMS "100", voice "20" and
                    // call "30" give "可发送100条短信,20条语音或拨打30分钟电话！".
                    tv_count.setText("可发送" + walletToSms + "条短信," + walletToVoiceCall + "条语音或拨打" + walletToCall + "分钟电话！");
                }
            }

            @Override
            public void onFalse(GetBalanceRes.Response response) {
                UIUtils.showToastSafe(response.getRemark());
            }

            @Override
            public void onError(String errorMessage) {
                UIUtils.showToastSafe(errorMessage);
            }
        });
        initMsgRechargeTc();
        initSharingOrg();
    }

    private void initMsgRechargeTc() {
        GetRechargeTcReq.Request request = new GetRechargeTcReq.Request();
        request.setRechargeType("3");
        YYSmsSdk.getInstance().getRechargeTc(mContext, request, new YYSmsResultListener<GetRechargeTcRes.Response>() {
            @Override
            public void onSuccess(GetRechargeTcRes.Response data) {
                // A null reply or a null list shows "获取套餐失败" and keeps the grid's current items.
                if (data == null) {
                    showErrorToast();
                    return;
                }
                List<GetRechargeTcRes.Response.DataBean> data1 = data.getData();
                if (data1 ==  null) {
                    showErrorToast();
                    return;
                }
                adapter.setData(data1);
            }

            @Override
            public void onFalse(GetRechargeTcRes.Response response) {

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    public void showErrorToast() {
        UIUtils.showToastSafe("获取套餐失败");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_recharge) {
            if (adapter.getSelectedRecharge() == -1) {
                UIUtils.showToastSafe("请选择套餐");
                return;
            }
            List<GetRechargeTcRes.Response.DataBean> data1 = adapter.getData();
            // Stops a stale selection index from being used against an empty list.
            if (data1 == null || data1.size() == 0) {
                return;
            }
            GetRechargeTcRes.Response.DataBean dataBean = data1.get(adapter.getSelectedRecharge());
            // Copies the package's items and price at tap time; the sheet, the confirm branch and
            // the saved bill all use these copies.
            content = dataBean.getTcItems();

            money = dataBean.getTcMoney();
            // With a shared account the notice is shown and a DISMISS message is queued for 2000
            // ms, matching the "(2s)" on its button. Pending messages are removed first, so
            // repeated taps restart the two-second timer rather than closing the notice early.
            if (isShareAcount) {
                if (dialog != null) {
                    dialog.show();
                    Message message = new Message();
                    message.what = DISMISS;
                    handler.removeMessages(DISMISS);
                    handler.sendMessageDelayed(message, 2000);
                }
            }else {
                alertDialog();
            }
        } else if (id == R.id.tv_dialog_cancel) {
            // Cancel only closes the sheet, because no order has been requested yet.
            if (bottomDialog != null) {
                bottomDialog.dismiss();
            }
        } else if (id == R.id.tv_dialog_confirm) {

            // An items value of "0" is treated as no package chosen.
            if (TextUtils.equals(content, "0")) {
                UIUtils.showToastSafe("请选择套餐");
                return;
            }
            WalletRechargeReq.Request request = new WalletRechargeReq.Request();
            request.setPaymentType("1");
            if (adapter.getSelectedRecharge() == -1) {
                UIUtils.showToastSafe("请选择套餐");
                return;
            }
            // The order is keyed by the id of the currently selected adapter item, sent as text.
            request.setTcId(adapter.getData().get(adapter.getSelectedRecharge()).getId() + "");

            YYSmsSdk.getInstance().walletRecharge(mContext, request, new YYSmsResultListener<WalletRechargeRes.Response>() {
                @Override
                public void onSuccess(WalletRechargeRes.Response data) {
                    if (data == null) {
                        UIUtils.showToastSafe("获取订单失败");
                        return;
                    }
                    WalletRechargeRes.Response.DataBean data1 = data.getData();
                    if (data1 == null) {
                        UIUtils.showToastSafe("获取订单失败");
                        return;
                    }
                    // Only a reply whose result is true carries a usable prepay order.
                    if (data.isResult()) {
                        String appid = data1.getAppid();
                        String partnerid = data1.getPartnerid();
                        String prepayid = data1.getPrepayid();
                        String sign = data1.getSign();
                        String noncestr = data1.getNoncestr();
                        String timestamp = data1.getTimestamp();
                        String billNo = data1.getBillNo();
                        // The bill is saved before WeChat is launched so that
                        // RechargeResultActivity can read it back from "msg_bill_info". Recharge
                        // type 0 makes that screen label the count as SMS; for example, money "50"
                        // and items "1000" show "50/1000条短信".
                        RechargeBillInfo rechargeBillInfo = new RechargeBillInfo();
                        rechargeBillInfo.setBillNo(billNo);
                        rechargeBillInfo.setTotalPay(money+"");
                        rechargeBillInfo.setTotalDetail(content+"");
                        rechargeBillInfo.setRechargeType(0);
                        String s = FastJsonInstrumentation.toJSONString(rechargeBillInfo);
                        SPController.getInstance().setValue("msg_bill_info", s);
                        SPController.getInstance().setValue("wx_pay_order_type", "sms");
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WX_APP_ID";
                        req.partnerId = partnerid;
                        req.prepayId = prepayid;
                        req.nonceStr = noncestr;
                        // "Sign=WXPay" is the fixed package value that the WeChat SDK expects for
                        // app payments; the other fields are copied from the server's order.
                        req.packageValue = "Sign=WXPay";
                        req.timeStamp = timestamp;
                        req.sign = sign;
                        api.sendReq(req);
                    }else {
                        // Falls back to "获取订单失败" when the server sends no remark.
                        UIUtils.showToastSafe(TextUtils.isEmpty(data.getRemark()) ? "获取订单失败" : data.getRemark());
                    }
                    // The sheet closes after any reply that reaches this point, whether or not the
                    // order succeeded. The early returns above, and onFalse and onError, leave it
                    // open.
                    if (bottomDialog!= null && bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }

                @Override
                public void onFalse(WalletRechargeRes.Response response) {
                    // Shows the server's remark, or "未知错误" when the reply or its remark is
                    // missing.
                    if (response != null) {
                        String remark = response.getRemark();
                        if (!TextUtils.isEmpty(remark)) {
                            UIUtils.showToastSafe(remark);
                        }else {
                            UIUtils.showToastSafe("未知错误");
                        }
                    }else {
                        UIUtils.showToastSafe("未知错误");
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    // Any transport error becomes a generic network message, and the error text
                    // itself is not shown.
                    UIUtils.showToastSafe("网络异常");
                }
            });
        }
    }
    /**
     * Builds the shared-account notice once. Its button closes it, and the handler also closes it
     * after two seconds.
     */
    private void enableRechargeDialog() {
        dialog = new MaterialDialog(this);
        dialog.setMessage("你的网点已开启共享账户，当前无法给个人账户充值。");
        dialog.setTitle("提示");
        dialog.setPositiveButton("知道了(2s)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }
    /**
     * Only a reply whose result is true updates isShareAcount: enabled 0 means no shared account,
     * and any other value means shared. Failures keep the previous value.
     */
    private void initSharingOrg() {
        QuerySharingOrgReq.Request request = new QuerySharingOrgReq.Request();
        YYSmsSdk.getInstance().querySharingOrg(this, request, new YYSmsResultListener<QuerySharingOrgRes.Response>() {

            @Override
            public void onSuccess(QuerySharingOrgRes.Response response) {
                if (response.isResult()) {
                    QuerySharingOrgRes.Response.DataBean data = response.getData();
                    int enabled = data.getEnabled();
                    if (enabled == 0) {
                        isShareAcount = false;
                    }else {
                        isShareAcount = true;
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void onFalse(QuerySharingOrgRes.Response response) {

            }
        });
    }
    /**
     * Builds and shows the bottom sheet with the chosen package's price and items, using this
     * activity as the click listener for its cancel, confirm and wallet-payment views.
     */
    private void alertDialog() {
        bottomDialog = new Dialog(mContext, R.style.MsgBottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.rh_dialog_msg_recharge, null);
        bottomDialog.setContentView(dialogView);

        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        // Widens the inflated view to the full screen width so the sheet spans the display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        final TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_dialog_cancel);
        TextView tv_money = (TextView) dialogView.findViewById(R.id.tv_dialog_money);
        TextView tv_count = (TextView) dialogView.findViewById(R.id.tv_dialog_count);
        TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_dialog_confirm);
        LinearLayout ll_wallet_payment = (LinearLayout)dialogView.findViewById(R.id.ll_wallet_payment);
        tv_money.setText(money + "元");
        tv_count.setText(content);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        ll_wallet_payment.setOnClickListener(this);
        Window dialogWindow = bottomDialog.getWindow();
        // Pins the window to the bottom edge of the screen and applies the sheet's animation
        // style.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.MsgBottomDialog_Animation);
        bottomDialog.show();
    }
}
