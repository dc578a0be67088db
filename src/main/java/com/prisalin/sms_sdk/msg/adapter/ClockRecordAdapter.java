/*
 * Fills list rows with scheduled-SMS records: send time, content, masked number, an optional
 * waybill number and a coloured status label. Tapping a row opens ClockDetailActivity for that
 * record through startActivityForResult, so the adapter's context must be an Activity. A delete
 * mode, switched by setShowDeleteChecked, redraws every row and shows the checkbox only on records
 * with status 3. The checked state is kept in each bean's selected flag, not in the view, so it
 * survives view reuse and the host can read it from the data.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.activity.ClockDetailActivity;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.base.BaseViewHolder;
import com.prisalin.yysmsnewsdk.bean.SmsListRes;

/**
 * 定时短信记录
 */
public class ClockRecordAdapter extends BaseQuickAdapter<SmsListRes.Response.DataBean> {

    /**
     * Whether the list is in delete mode; it decides checkbox visibility in convert.
     */
    private boolean showDeleteChecked = false;


    public ClockRecordAdapter(Context pContext) {
        super(pContext);
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.rh_adapter_clock_record;
    }


    /**
     * notifyDataSetChanged rebinds every visible row, so the checkboxes appear or disappear at
     * once.
     */
    public void setShowDeleteChecked(boolean bShow) {
        showDeleteChecked = bShow;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final SmsListRes.Response.DataBean item, final int position) {
        LinearLayout llItemView = (LinearLayout) holder.getView(R.id.ll_item_view);
        RelativeLayout rlCheckbox = (RelativeLayout) holder.getView(R.id.rl_check_box);
        final ImageView ck_message = (ImageView) holder.getView(R.id.ck_message);
        final TextView tvClockTime = holder.getTextView(R.id.tv_clock_time);
        final TextView tvSendStatus = holder.getTextView(R.id.tv_send_status);
        final TextView tvMsgContent = holder.getTextView(R.id.tv_msg_content);
        final TextView tvSendNumber = holder.getTextView(R.id.tv_send_number);
        final TextView tvSendMailNo = holder.getTextView(R.id.tv_send_mailno);
        tvClockTime.setText(item.getDelaySendTime());
        tvMsgContent.setText(item.getContent());
        tvSendNumber.setText(item.getSecretMobile());
        if (TextUtils.isEmpty(item.getMailNo())) {
            tvSendMailNo.setVisibility(View.GONE);
        } else {
            tvSendMailNo.setVisibility(View.VISIBLE);
            tvSendMailNo.setText(item.getMailNo());
        }
        // The check image is set from the bean on every bind, because a reused row may still show
        // another item's state.
        if (item.isSelected()) {
            ck_message.setImageResource(R.drawable.common_check_highlight);
        } else {
            ck_message.setImageResource(R.drawable.common_check_normal);
        }
        // Status codes map to labels: 0 failed, 1 sent, 2 sending, 3 waiting to send, 4 cancelled.
        // Any other value, such as 7, is also shown as failed in red.
        int status = item.getStatus();
        if (status == 0) {
            tvSendStatus.setText("发送失败");
            tvSendStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (status == 1) {
            tvSendStatus.setText("发送成功");
            tvSendStatus.setTextColor(mContext.getResources().getColor(R.color.green_4AB211));
        } else if (status == 2) {
            tvSendStatus.setText("发送中");
            tvSendStatus.setTextColor(mContext.getResources().getColor(R.color.prisalin_bg));
        } else if (status == 3) {
            tvSendStatus.setText("待发送");
            tvSendStatus.setTextColor(mContext.getResources().getColor(R.color.prisalin_bg));
        } else if (status == 4) {
            tvSendStatus.setText("已取消");
            tvSendStatus.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            tvSendStatus.setText("发送失败");
            tvSendStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // A new listener is made on each bind so that it captures this row's item, not the item
        // the reused view showed before.
        llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v,ClockRecordAdapter.class);
                Intent intent = new Intent(mContext, ClockDetailActivity.class);
                // The whole bean goes in as an extra, which Intent only accepts for Serializable
                // or Parcelable types.
                intent.putExtra("item_data", item);
                ((Activity) mContext).startActivityForResult(intent, 0);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 仅待发送的记录可勾选
        if (showDeleteChecked) {
            if (status == 3) {
                rlCheckbox.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the checkbox's space, so rows that cannot be chosen stay lined
                // up with pending ones while delete mode is on.
                rlCheckbox.setVisibility(View.INVISIBLE);
            }
        } else {
            // GONE removes that space when delete mode is off.
            rlCheckbox.setVisibility(View.GONE);
        }

        ck_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v,ClockRecordAdapter.class);
                // Only the bean flag and this row's image change; no rebind is needed because
                // convert reads the flag back on the next bind.
                item.setSelected(!item.isSelected());
                if (item.isSelected()) {
                    ck_message.setImageResource(R.drawable.common_check_highlight);
                } else {
                    ck_message.setImageResource(R.drawable.common_check_normal);
                }
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
