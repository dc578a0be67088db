/*
 * Binds one payment record to each row of the recharge history list, using the layout from
 * setLayoutRes and the holder from the BaseQuickAdapter base class. For each row, convert fills in
 * several things: the optional date header, the recharge description, the amount, the order
 * number, the payment time and a coloured status label. It also makes a tap on the row open
 * RechargeDetailActivity with that record. Holders are reused, so every view that convert touches
 * is set on each call, not only when data is present.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.activity.RechargeDetailActivity;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.base.BaseViewHolder;
import com.prisalin.yysmsnewsdk.bean.GetOrderRecordRes;

public class RechargeHistoryAdapter extends BaseQuickAdapter<GetOrderRecordRes.Response.DataBean.PaymentDataBean> {
    public RechargeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutRes(int viewType) {
        // Every row uses the same layout, since viewType is not consulted.
        return R.layout.rh_adapter_recharge_history;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetOrderRecordRes.Response.DataBean.PaymentDataBean item, int position) {
        TextView mTvTipTop = holder.getTextView(R.id.tv_tip_top);//顶部tip
        LinearLayout mLlItem = ((LinearLayout) holder.getView(R.id.ll_item));//点击item
        TextView mTvRechargeCount = holder.getTextView(R.id.tv_recharge_count);//充值条数
        TextView mTvRechargeMoney = holder.getTextView(R.id.tv_recharge_money);//充值金额
        TextView mTvOrderNumber = holder.getTextView(R.id.tv_order_number);//订单编号
        TextView mTvRechargeDate = holder.getTextView(R.id.tv_recharge_date);//充值日期
        TextView mTvRechargeStatus = holder.getTextView(R.id.tv_recharge_status);//充值状态

        String firstPayDate = item.getFirstPayDate();//再支付包日期
        // The header tip shows only when the record has a non-empty first-pay date. Null and ""
        // both hide it with GONE, so the row keeps no space for it.
        if (!TextUtils.isEmpty(firstPayDate)){
            mTvTipTop.setVisibility(View.VISIBLE);
            mTvTipTop.setText(firstPayDate);
        }else {
            mTvTipTop.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so a tap always refers to the item captured here and
        // not to the record the reused row showed before.
        mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, RechargeHistoryAdapter.class);
                Intent intent = new Intent(mContext, RechargeDetailActivity.class);
                // The record is passed under the key "rechage_detail", and the detail screen must
                // read it back with that same key. putExtra with an object compiles only when the
                // bean is Serializable or Parcelable.
                intent.putExtra("rechage_detail",item);
                mContext.startActivity(intent);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Types "0" and "1" show the number of items bought, while "2" and any other value show
        // the paid amount. For example, type "1" with 500 items reads 语音充值 500条. A switch on a
        // String needs a non-null type.
        switch (item.getRechargeType()) {//充值类型 0短信，1语音，2余额
            case "0":
                mTvRechargeCount.setText("短信充值 " + item.getBuyItems() + "条");
                break;
            case "1":
                mTvRechargeCount.setText("语音充值 " + item.getBuyItems() + "条");
                break;
            case "2":
                mTvRechargeCount.setText("余额充值 " + item.getPayMoney() + "元");
                break;
            default:
                mTvRechargeCount.setText("余额充值 " + item.getPayMoney() + "元");
                break;
        }
        mTvRechargeMoney.setText(item.getPayMoney() + "元");
        mTvOrderNumber.setText("订单编号：" + item.getOrderId());
        mTvRechargeDate.setText("支付时间：" + item.getPaymentTime());
        // Only status "1" is green and only "6" is yellow. Every other code is red, and any code
        // not listed shows 未知.
        switch (item.getStatus()) {//支付状态 1支付成功2转入退款3未支付4已关闭5已撤销 6待支付 7支付失败
            case "1":
                mTvRechargeStatus.setText("支付成功");
                mTvRechargeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_4AB211));
                break;
            case "2":
                mTvRechargeStatus.setText("转入退款");
                mTvRechargeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case "3":
                mTvRechargeStatus.setText("未支付");
                mTvRechargeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case "4":
                mTvRechargeStatus.setText("已关闭");
                mTvRechargeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case "5":
                mTvRechargeStatus.setText("已撤销（刷卡支付）");
                mTvRechargeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            case "6":
                mTvRechargeStatus.setText("待支付");
                mTvRechargeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.prisalin_yellow));
                break;
            case "7":
                mTvRechargeStatus.setText("支付失败");
                mTvRechargeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;
            default:
                mTvRechargeStatus.setText("未知");
                mTvRechargeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                break;

        }


    }
}
