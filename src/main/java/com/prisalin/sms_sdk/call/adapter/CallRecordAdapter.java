/*
 * Binds each call record to a list row showing a date header, masked number, send time, optional
 * order and waybill numbers, and the call result. Tapping a row calls the receiver again through
 * the call manager, with a 5-second guard against repeated taps.
 */
package com.prisalin.sms_sdk.call.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.RhAiCallManager;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.base.BaseViewHolder;
import com.prisalin.sms_sdk.msg.util.CommonUtil;
import com.prisalin.sms_sdk.msg.util.UIUtils;
import com.prisalin.yysmsnewsdk.bean.CallRecordsRes;

import java.util.ArrayList;

/**
 * 类描述：通话记录
 */
public class CallRecordAdapter extends BaseQuickAdapter<CallRecordsRes.Response.DataBean.SendDataBean> {
    public CallRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.rh_adapter_call_record;
    }

    @Override
    protected void convert(BaseViewHolder holder, CallRecordsRes.Response.DataBean.SendDataBean item, int position) {
        TextView tv_tip_top = holder.getTextView(R.id.tv_tip_top);
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tv_phone_num = holder.getTextView(R.id.tv_phone_num);
        TextView tv_send_time = holder.getTextView(R.id.tv_send_time);
        TextView tv_order_number = holder.getTextView(R.id.tv_order_number);
        TextView tv_mail_number = holder.getTextView(R.id.tv_mail_number);
        TextView tv_calling_time = holder.getTextView(R.id.tv_calling_time);

        String date = item.getFirstPayDate();
        // The first row always shows its date header. A later row shows one only when its date
        // differs from the previous item's date in mData, so dates A, A, B give headers on rows 0
        // and 2.
        if (position == 0) {
            tv_tip_top.setVisibility(View.VISIBLE);
            tv_tip_top.setText(date);
        } else {
            if (!TextUtils.isEmpty(date)) {
                String preDate = mData.get(position - 1).getFirstPayDate();
                if (TextUtils.equals(preDate, date)) {
                    tv_tip_top.setVisibility(View.GONE);
                } else {
                    tv_tip_top.setVisibility(View.VISIBLE);
                    tv_tip_top.setText(date);
                }
            } else {
                // Hidden explicitly because row views are reused and may still show an earlier
                // header.
                tv_tip_top.setVisibility(View.GONE);
            }
        }

        tv_phone_num.setText(item.getSecretMobile());
        tv_send_time.setText(item.getSendTime());
        if (CommonUtil.notNull(item.getOrderId())) {
            tv_order_number.setText("订单号：" + item.getOrderId());
            tv_order_number.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            tv_order_number.setVisibility(View.INVISIBLE);
        }
        if (CommonUtil.notNull(item.getMailNo())) {
            tv_mail_number.setText("运单号：" + item.getMailNo());
            tv_mail_number.setVisibility(View.VISIBLE);
        } else {
            tv_mail_number.setVisibility(View.INVISIBLE);
        }
        String callType = item.getCallType();
        // Status "0" shows red "not connected" text, and any other status shows the answer time in
        // seconds. Call type "0" reads 双呼 and any other value, null included, reads 直呼.
        if (TextUtils.equals(item.getStatus(), "0")) {
            tv_calling_time.setText((TextUtils.equals(callType, "0") ? "双呼" : "直呼") + "未接通");
            tv_calling_time.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            tv_calling_time.setText((TextUtils.equals(callType, "0") ? "双呼" : "直呼") + item.getAnswerTime() + "秒");
            tv_calling_time.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // A new listener is set on every bind, so it holds the item bound at this position.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click-event enter and end calls bracket the handler's work.
                MethodInfo.onClickEventEnter(v, CallRecordAdapter.class);
                // Every row uses the same key, "call_record", with a 5000 ms window. A second tap
                // on any row inside that window shows a toast instead of calling.
                if (!CommonUtil.isFastDoubleClick(5000, "call_record")) {
                    // Only the context, the receiver's mobile and the value 4 are passed, and the
                    // remaining arguments are empty strings.
                    RhAiCallManager.getInstance().callPhone(mContext, "", item.getReceiverMobile(), "", "", "", "", "", 4, "");
                } else {
                    UIUtils.showToastSafe("小哥，您点击过快了，请5秒后再试！");
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
