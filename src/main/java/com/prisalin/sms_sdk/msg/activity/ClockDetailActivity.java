package com.prisalin.sms_sdk.msg.activity;

import android.widget.TextView;

import com.prisalin.sms_sdk.R;
import com.prisalin.sms_sdk.msg.base.view.BaseActivity;
import com.prisalin.yysmsnewsdk.bean.SmsListRes;

/**
 * 定时短信详情：显示 "item_data" 传入的一条定时发送记录及其定时发送时间。
 */
public class ClockDetailActivity extends BaseActivity {

    private SmsListRes.Response.DataBean item;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.rh_common_top_bar);
        setTopTitleAndLeft("定时短信详情");
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.rh_activity_msg_detail);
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

        tvMobile.setText("收信人：" + item.getSecretMobile());
        MsgNewDetailActivity.showOrHide(tvMailNo, "运单号：", item.getMailNo());
        MsgNewDetailActivity.showOrHide(tvArtno, "货号：", item.getArtno());
        MsgNewDetailActivity.showOrHide(tvTime, "定时发送：", item.getDelaySendTime());
        tvStatus.setText("发送状态：" + MsgNewDetailActivity.statusText(item.getStatus()));
        tvContent.setText(item.getContent());
    }
}
