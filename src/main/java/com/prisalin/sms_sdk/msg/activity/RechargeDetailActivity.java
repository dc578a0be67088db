/*
 * Shows one payment record that arrives as a Parcelable under "rechage_detail": amount, order id,
 * time, payment method and status. Code values for method and status are turned into fixed labels,
 * and the status also gets a colour. If the extra is absent, info stays null and initView leaves
 * every view as laid out.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.yysmsnewsdk.bean.GetOrderRecordRes;

/**
 * 充值明细
 */
public class RechargeDetailActivity extends BaseActivity {

    /**
     * Record taken from the launching intent; it is null when the extra is absent.
     */
    private GetOrderRecordRes.Response.DataBean.PaymentDataBean info;

    @Override
    protected void initActionBar(){
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft("充值详情");
    }
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_recharge_detail);
        Intent intent = getIntent();
        info = intent.getParcelableExtra("rechage_detail");
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tv_recharge_count = (TextView)findViewById(R.id.tv_recharge_count);
        TextView tv_recharge_money = (TextView)findViewById(R.id.tv_recharge_money);
        TextView tv_order_number = (TextView)findViewById(R.id.tv_order_number);
        TextView tv_recharge_date = (TextView)findViewById(R.id.tv_recharge_date);
        TextView tv_recharge_status = (TextView)findViewById(R.id.tv_recharge_status);
        TextView tv_payment_method = (TextView)findViewById(R.id.tv_payment_method);
        if (info != null) {
            tv_recharge_count.setText("充值金额");
            // Appends "元" to the paid amount; for example, "50" shows "50元".
            tv_recharge_money.setText(info.getPayMoney() + "元");
            tv_order_number.setText(info.getOrderId());
            tv_recharge_date.setText(info.getPaymentTime());
            // Payment type "1" or "2" shows WeChat pay, "3" or "4" shows Alipay, and any other
            // value shows "未知".
            switch (info.getPaymentType()) {
                case "1":
                case "2":
                    tv_payment_method.setText("微信支付");
                    break;
                case "3":
                case "4":
                    tv_payment_method.setText("支付宝支付");
                    break;
                default:
                    tv_payment_method.setText("未知");
                    break;

            }
            // Status "1" (paid) is green and "6" (paying) is yellow. Every other known code and
            // any unknown code is red, each with its own fixed label.
            switch (info.getStatus()) {
                case "1":
                    tv_recharge_status.setText("支付成功");
                    tv_recharge_status.setTextColor(ContextCompat.getColor(mContext,R.color.green_4AB211));
                    break;
                case "2":
                    tv_recharge_status.setText("转入退款");
                    tv_recharge_status.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                    break;
                case "3":
                    tv_recharge_status.setText("未支付");
                    tv_recharge_status.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                    break;
                case "4":
                    tv_recharge_status.setText("已关闭");
                    tv_recharge_status.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                    break;
                case "5":
                    tv_recharge_status.setText("已撤销（刷卡支付）");
                    tv_recharge_status.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                    break;
                case "6":
                    tv_recharge_status.setText("用户支付中");
                    tv_recharge_status.setTextColor(ContextCompat.getColor(mContext,R.color.prisalin_yellow));
                    break;
                case "7":
                    tv_recharge_status.setText("支付失败");
                    tv_recharge_status.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                    break;
                default:
                    tv_recharge_status.setText("未知");
                    tv_recharge_status.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                    break;

            }

        }

    }
}
