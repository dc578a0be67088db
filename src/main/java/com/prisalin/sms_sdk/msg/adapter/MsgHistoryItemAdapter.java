/*
 * Binds sent-SMS history rows. Each row shows the recipient, an optional waybill number and artno,
 * the content, any customer reply, and a send time and status icon chosen from status and
 * sendStatus. A day header appears only when a row's day differs from the previous row's. The
 * mPosition value given at construction decides whether rows get a selection checkbox; toggling it
 * flips the item's selected flag, updates the running selected count and reports that count to
 * CheckCountListener. Row taps go to the OnItemClickListener with the bound position.
 */
package com.prisalin.sms_sdk.msg.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.BaseQuickAdapter;
import com.prisalin.sms_sdk.msg.base.BaseViewHolder;
import com.prisalin.sms_sdk.msg.base.view.AutoSplitTextView;
import com.prisalin.sms_sdk.msg.listener.CheckCountListener;
import com.prisalin.sms_sdk.msg.util.DateFormatUtils;
import com.prisalin.yysmsnewsdk.bean.SmsListRes;

public  class MsgHistoryItemAdapter extends BaseQuickAdapter<SmsListRes.Response.DataBean> {
    /**
     * Fixed at construction. Only the value 2 enables the selection checkbox, and then only for
     * rows whose extra1 is not "2".
     */
    private final int mPosition;
    private CheckCountListener checkCountListener;
    /**
     * Changed only by checkbox taps and never recomputed from the items' selected flags. Code that
     * selects or clears items in bulk must reset it with setSelected to keep the two in step.
     */
    private int selected = 0;//选中的短信条数

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    private OnItemClickListener onItemClickListener;//单条item点击监听
    public MsgHistoryItemAdapter(Context context, OnItemClickListener onItemClickListener, int position,
                                 CheckCountListener checkCountListener) {
        super(context);
        this.checkCountListener = checkCountListener;
        this.onItemClickListener = onItemClickListener;
        mPosition = position;
    }

    @Override
    protected int setLayoutRes(int viewType) {
        return R.layout.rh_item_msg_history;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SmsListRes.Response.DataBean item, final int position) {

        final View rl_item = holder.getView(R.id.rl_item);
        final View v_deliver = holder.getView(R.id.v_deliver);
        TextView tv_receive_mobile = holder.getTextView(R.id.tv_receive_mobile);
        final TextView tv_mail_no = holder.getTextView(R.id.tv_mail_no);
        final View v_line = holder.getView(R.id.v_line);
        final AutoSplitTextView tv_content = (AutoSplitTextView) holder.getTextView(R.id.tv_content);
        final ImageView ck_message = (ImageView) holder.getView(R.id.ck_message);
        ImageView iv_send_status = (ImageView) holder.getView(R.id.iv_send_status);
        TextView tv_send_time = holder.getTextView(R.id.tv_send_time);
        TextView tv_send_date = holder.getTextView(R.id.tv_send_date);
        TextView tv_artno = holder.getTextView(R.id.tv_artno);
        TextView tv_resend_tip = holder.getTextView(R.id.tv_resend_tip);
        TextView tv_reply=holder.getTextView(R.id.tv_reply);

        String extra1 = item.getExtra1();
        // An extra1 of "2" shows the resend tip and also keeps the checkbox hidden further down.
        if (TextUtils.equals(extra1,"2")){
            tv_resend_tip.setVisibility(View.VISIBLE);
        }else {
            tv_resend_tip.setVisibility(View.GONE);
        }

        // The check image is set before visibility is decided, so a reused row never shows the
        // previous row's check state.
        if (item.isSelected()) {
            ck_message.setImageResource(R.drawable.common_check_highlight);
        } else {
            ck_message.setImageResource(R.drawable.common_check_normal);
        }

        String mailNo = item.getMailNo();//运单号

        tv_receive_mobile.setText(item.getSecretMobile());
        if (TextUtils.isEmpty(mailNo)) {
            tv_mail_no.setVisibility(View.GONE);
        } else {
            tv_mail_no.setText("运单号:" + mailNo);
            tv_mail_no.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the space of artno and its divider in the layout when
        // there is no value.
        if(TextUtils.isEmpty(item.getArtno())){
            tv_artno.setVisibility(View.INVISIBLE);
            v_line.setVisibility(View.INVISIBLE);
        } else{
            tv_artno.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
            tv_artno.setText(item.getArtno());
        }
        tv_content.setText(item.getContent());
        String replyContent = item.getReplyContent();//回复内容
        if (!TextUtils.isEmpty(replyContent)) {
            // Reply status "0" gets a grey label and orange reply text through Html.fromHtml; any
            // other status shows plain text.
            if (TextUtils.equals(item.getReplyStatus(), "0")) {
                // the customer's reply is escaped so it is shown as plain text inside the markup
                tv_reply.setText(Html.fromHtml("<font color='#9A9A9A'>客户回复:</font><font color='#FB8A08'>" + TextUtils.htmlEncode(replyContent) + "</font>"));
            } else {
                tv_reply.setText("客户回复：" + replyContent);
            }
            tv_reply.setVisibility(View.VISIBLE);
        }else{
            tv_reply.setVisibility(View.GONE);

        }

        int status = item.getStatus();
        //单条历史短信item展示
        int sendStatus = item.getSendStatus();

        String sendTime = item.getSendTime();

        // The same send time is converted twice, once to the day for the header and once to hour
        // and minute for the time label. dateTime is null-checked below, so a null conversion
        // result is handled there.
        String sendDate = DateFormatUtils.getTransformDate(sendTime,DateFormatUtils.dateFormatYMDHMS,DateFormatUtils.dateFormatYMD);
        String dateTime = DateFormatUtils.getTransformDate(sendTime,DateFormatUtils.dateFormatYMDHMS,DateFormatUtils.dateFormatHM);

        // Rows with equal days must be adjacent for the grouping to work. The first row always
        // gets the header, and a later row gets it only when its day differs from the row before;
        // otherwise it shows just the thin divider. If rows 4 and 5 fall on one day, row 5 shows
        // only the divider.
        if (position==0){
            tv_send_date.setText(sendDate);
            tv_send_date.setVisibility(View.VISIBLE);
            v_deliver.setVisibility(View.GONE);
        }else {
            // Reads the neighbouring row from mData by position, so position must index mData
            // directly.
            String before = mData.get(position-1).getSendTime();
            String beforeDate = DateFormatUtils.getTransformDate(before,DateFormatUtils.dateFormatYMDHMS,DateFormatUtils.dateFormatYMD);

            if (TextUtils.equals(sendDate,beforeDate)){
                tv_send_date.setVisibility(View.GONE);
                v_deliver.setVisibility(View.VISIBLE);
            }else {
                tv_send_date.setText(sendDate);
                tv_send_date.setVisibility(View.VISIBLE);
                v_deliver.setVisibility(View.GONE);
            }

        }



        // Status 0 shows the failure icon. Its time is the send time, or the failure text when
        // that conversion gives null. A delayed send (sendStatus 1 with a delay time) replaces it
        // with the delay time.
        if (status == 0) {
            if (dateTime != null) {
                tv_send_time.setText(dateTime);
            } else {
                tv_send_time.setText("发送失败");
            }
            if(sendStatus==1){
                String delaySendTime = item.getDelaySendTime();
                if (delaySendTime!=null){
                    String time = DateFormatUtils.getTransformDate(delaySendTime, DateFormatUtils.dateFormatYMDHMS, DateFormatUtils.dateFormatHM);
                    tv_send_time.setText(time);
                }
            }

            iv_send_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_send_fail));
        } else if (status == 1) {
            // Succeeded rows prefer the delay time only when both conditions hold; otherwise they
            // show the plain send time, which may be null.
            if(sendStatus==1 && item.getDelaySendTime()!=null){
                String time = DateFormatUtils.getTransformDate(item.getDelaySendTime(), DateFormatUtils.dateFormatYMDHMS, DateFormatUtils.dateFormatHM);
                tv_send_time.setText(time);
            }else{
                tv_send_time.setText(dateTime);
            }


            iv_send_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_send_succeed));
        } else if (status == 2) {
            tv_send_time.setText("发送中");
            iv_send_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_sending));
        } else if (status == 3) {
            // Status 3 shows the delay time, or the pending text when the conversion gives an
            // empty or null result.
            String delaySendTime = item.getDelaySendTime();
            String time = DateFormatUtils.getTransformDate(delaySendTime, DateFormatUtils.dateFormatYMDHMS, DateFormatUtils.dateFormatHM);
            if (TextUtils.isEmpty(time))
                tv_send_time.setText("待发送");
            else
                tv_send_time.setText(time);
            iv_send_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_sending));
        } else if (status == 4) {
            tv_send_time.setText("已取消");
            iv_send_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_send_fail));

        } else {
            // Any status outside 0 to 4 is handled like a failure, but without the delay-time
            // check.
            if (dateTime != null) {
                tv_send_time.setText(dateTime);
            } else {
                tv_send_time.setText("发送失败");
            }
            iv_send_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.msg_send_fail));
        }


        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, MsgHistoryItemAdapter.class);
                // Forwards the tapped view and the position from this bind.
                onItemClickListener.onItemClick(view, position);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The checkbox appears only when mPosition is 2 and the row's extra1 is not "2"; otherwise
        // it is removed with GONE.
        if(mPosition==2 && !TextUtils.equals(extra1,"2")){
            ck_message.setVisibility(View.VISIBLE);
            ck_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, MsgHistoryItemAdapter.class);
                    // Flips the item's own flag first, then moves the counter the same way, so
                    // item flags and selected agree as long as only these taps change them.
                    // hasChecked gets the new total: two checked rows followed by one uncheck
                    // reports 1.
                    item.setSelected(!item.isSelected());
                    if (item.isSelected()) {

                        ck_message.setImageResource(R.drawable.common_check_highlight);
                        selected++;
                    } else {
                        ck_message.setImageResource(R.drawable.common_check_normal);
                        selected--;
                    }
                    checkCountListener.hasChecked(selected);
                    MethodInfo.onClickEventEnd();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else{
            ck_message.setVisibility(View.GONE);
        }




    }

    /**
     * Callback for a tap on the whole row, given the tapped view and its bound position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
