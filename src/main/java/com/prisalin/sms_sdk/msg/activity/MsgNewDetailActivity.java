/*
 * Shows one send record read from the intent extra "item_data". initView relies on init having
 * already stored the record in item, and it leaves the layout unfilled when there is none.
 * Subclasses change only the title (getDetailTitle) and the time row (showTime). showOrHide
 * collapses any optional row whose value is empty, so a record without a waybill or article number
 * shows no blank label.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.yysmsnewsdk.bean.SmsListRes;

/**
 * 短信详情：显示 "item_data" 传入的一条发送记录（发送记录列表与回复列表都打开这里）。
 */
public class MsgNewDetailActivity extends BaseActivity {

    protected SmsListRes.Response.DataBean item;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft(getDetailTitle());
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_msg_detail);
        // getParcelableExtra gives null when the extra is absent, and initView checks for that
        // before touching any view.
        item = getIntent().getParcelableExtra("item_data");
    }

    @Override
    protected void initView() {
        super.initView();
        if (item == null) {
            return;
        }
        TextView tvMobile = (TextView) findViewById(R.id.tv_receive_mobile);
        TextView tvMailNo = (TextView) findViewById(R.id.tv_mail_no);
        TextView tvArtno = (TextView) findViewById(R.id.tv_artno);
        TextView tvTime = (TextView) findViewById(R.id.tv_send_time);
        TextView tvStatus = (TextView) findViewById(R.id.tv_send_status);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);

        // The recipient row is always shown and never goes through showOrHide, unlike the waybill,
        // article and time rows.
        tvMobile.setText("收信人：" + item.getSecretMobile());
        showOrHide(tvMailNo, "运单号：", item.getMailNo());
        showOrHide(tvArtno, "货号：", item.getArtno());
        showTime(tvTime);
        tvStatus.setText("发送状态：" + statusText(item.getStatus()));
        tvContent.setText(item.getContent());
    }

    protected String getDetailTitle() {
        return "短信详情";
    }

    protected void showTime(TextView tvTime) {
        // 回复列表传入时只有 createTime，发送记录则带 sendTime
        String time = TextUtils.isEmpty(item.getSendTime()) ? item.getCreateTime() : item.getSendTime();
        showOrHide(tvTime, "发送时间：", time);
    }

    static void showOrHide(TextView view, String label, String value) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the row; GONE also
        // removes its space, so a null waybill number leaves no gap in the layout.
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(label + value);
        }
    }

    /**
     * 0 失败、1 成功、2 发送中、3 待发送、4 已取消，其余按失败显示。
     */
    static String statusText(int status) {
        switch (status) {
            case 1:
                return "发送成功";
            case 2:
                return "发送中";
            case 3:
                return "待发送";
            case 4:
                return "已取消";
            default:
                return "发送失败";
        }
    }
}
