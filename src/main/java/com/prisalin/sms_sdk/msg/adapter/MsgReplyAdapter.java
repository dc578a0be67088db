/*
 * Binds each customer-reply record to the shared message-history row and opens the message detail
 * screen when the row is tapped. convert fills the row with the masked mobile, the sent content,
 * an optional waybill number and the reply text. It then maps the numeric send status to a
 * time-or-label text, a colour and an icon. On click it copies the reply's fields into the
 * list-item bean that the detail screen takes, so one detail screen serves both kinds of record.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.activity.MsgNewDetailActivity;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.base.BaseViewHolder;
import com.prisalin.sms_sdk.msg.base.view.AutoSplitTextView;
import com.prisalin.yysmsnewsdk.bean.SmsListRes;
import com.prisalin.yysmsnewsdk.bean.SmsReplyListRes;

/**
 * 描述:回复列表适配器
 */
public class MsgReplyAdapter extends BaseQuickAdapter<SmsReplyListRes.Response.DataBean> {
    public MsgReplyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutRes(int viewType) {
        // Every row uses the message-history layout; viewType is not consulted, so this adapter
        // has a single row type.
        return R.layout.rh_item_msg_history;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SmsReplyListRes.Response.DataBean item, final int position) {
        // Views are looked up on each bind, and the click listener set below captures this call's
        // item, so every bind replaces the listener with one for the current record.
        final View rlItem = holder.getView(R.id.rl_item);
        final TextView tvReceiveMobile = holder.getTextView(R.id.tv_receive_mobile);
        final TextView tvMailNo = holder.getTextView(R.id.tv_mail_no);
        final AutoSplitTextView tvContent = (AutoSplitTextView) holder.getTextView(R.id.tv_content);
        ImageView ivCheck = (ImageView) holder.getView(R.id.ck_message);
        ImageView ivSendStatus = (ImageView) holder.getView(R.id.iv_send_status);
        TextView tvSendTime = holder.getTextView(R.id.tv_send_time);
        TextView tvArtno = holder.getTextView(R.id.tv_artno);
        TextView tvReply = holder.getTextView(R.id.tv_reply);

        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click-tracking enter and end calls bracket the handler, so the end call and
                // the view-click tracking run only after startActivity returns.
                MethodInfo.onClickEventEnter(v, MsgReplyAdapter.class);
                Intent intent = new Intent(mContext, MsgNewDetailActivity.class);
                //转换为详情页使用的数据结构
                SmsListRes.Response.DataBean dataBean = new SmsListRes.Response.DataBean();
                // Only these seven fields are carried over, with the reply's send time becoming
                // createTime; the mail number and reply content are not passed to the detail
                // screen.
                dataBean.setContent(item.getSendContent());
                dataBean.setId(item.getId());
                dataBean.setCreateTime(item.getSendTime());
                dataBean.setArtno(item.getArtno());
                dataBean.setSecretMobile(item.getSecretMobile());
                dataBean.setStatus(item.getStatus());
                dataBean.setReceiverMobile(item.getReceiverMobile());
                // The bean travels under the key item_data, so a change to this key must be
                // matched wherever the extra is read.
                intent.putExtra("item_data", dataBean);
                mContext.startActivity(intent);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The selection checkbox is hidden on every bind. tvReply is made visible here but is set
        // again to VISIBLE or GONE further down, depending on whether there is reply text.
        ivCheck.setVisibility(View.GONE);
        tvReply.setVisibility(View.VISIBLE);

        tvReceiveMobile.setText(item.getSecretMobile());
        tvContent.setText(item.getSendContent());
        String mailNo = item.getMailNo();
        // A null or empty waybill number hides the label rather than showing the prefix on its
        // own.
        if (TextUtils.isEmpty(mailNo)) {
            tvMailNo.setVisibility(View.GONE);
        } else {
            tvMailNo.setText("运单号:" + mailNo);
            tvMailNo.setVisibility(View.VISIBLE);
        }
        tvArtno.setText(item.getArtno());
        String mReplyContent = item.getReplyContent();
        if (!TextUtils.isEmpty(mReplyContent)) {
            // replyStatus 0 gets the two-colour HTML version and any other value gets plain text.
            // htmlEncode escapes the customer's text first, so a reply such as a<b shows literally
            // as a<b instead of being parsed as markup.
            if (item.getReplyStatus() == 0) {
                tvReply.setText(Html.fromHtml("<font color='#9A9A9A'>客户回复:</font>" + "<font color='#FB8A08'>" + TextUtils.htmlEncode(mReplyContent) + "</font>"));
            } else {
                tvReply.setText("客户回复:" + mReplyContent);
            }
            tvReply.setVisibility(View.VISIBLE);
        } else {
            tvReply.setVisibility(View.GONE);
        }

        int status = item.getStatus(); //0：失败1：成功2：发送中3：待发送4：取消
        // A failed send shows the send time in orange when there is one, or a red failure label
        // when it is null; an empty string is not null here and is shown as an empty orange time.
        if (status == 0) {
            //失败 有时间的给时间，没有时间的提示失败
            if (item.getSendTime() == null) {
                tvSendTime.setText("发送失败");
                tvSendTime.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                tvSendTime.setText(item.getSendTime());
                tvSendTime.setTextColor(mContext.getResources().getColor(R.color.FD8904));
            }
            ivSendStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_send_fail));

        } else if (status == 1) {
            //1：成功 给个时间
            tvSendTime.setText(item.getSendTime());
            // A successful send always shows its time in orange with the success icon.
            tvSendTime.setTextColor(mContext.getResources().getColor(R.color.FD8904));
            ivSendStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_send_succeed));

        } else if (status == 2) {
            //2：发送中 直接发送中
            tvSendTime.setText("发送中");
            // A message that is still sending shows a fixed black label instead of a time.
            tvSendTime.setTextColor(mContext.getResources().getColor(R.color.black));
            ivSendStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_sending));

        } else if (status == 3) {
            //3：待发送，看有没有时间
            String sendTime = item.getSendTime();
            // A pending send falls back to a black label when the time is null or empty; otherwise
            // it shows the time in orange. It uses the same icon as the sending state.
            if (TextUtils.isEmpty(sendTime)) {
                tvSendTime.setText("待发送");
                tvSendTime.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                tvSendTime.setText(sendTime);
                tvSendTime.setTextColor(mContext.getResources().getColor(R.color.FD8904));
            }
            ivSendStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_sending));
        } else if (status == 4) {
            //4：取消，直接已取消
            tvSendTime.setText("已取消");
            // A cancelled send uses the failure icon, with a black label rather than the red one
            // used for failures.
            tvSendTime.setTextColor(mContext.getResources().getColor(R.color.black));
            ivSendStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_send_fail));
        } else {
            //其他情况给个时间
            if (item.getSendTime() == null) {
                // Any status outside 0 to 4 is rendered exactly like status 0, with the same
                // null-time check and the failure icon.
                tvSendTime.setText("发送失败");
                tvSendTime.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                tvSendTime.setText(item.getSendTime());
                tvSendTime.setTextColor(mContext.getResources().getColor(R.color.FD8904));
            }
            ivSendStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_send_fail));
        }
    }
}
