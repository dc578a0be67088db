/*
 * Reuses the parent detail screen for a scheduled record, changing only the title and showing the
 * delay-send time, with that row hidden when it is empty.
 */
package com.prisalin.sms_sdk.msg.activity;

import android.widget.TextView;

/**
 * 定时短信详情：显示 "item_data" 传入的一条定时发送记录及其定时发送时间。
 */
public class ClockDetailActivity extends MsgNewDetailActivity {

    @Override
    protected String getDetailTitle() {
        return "定时短信详情";
    }

    @Override
    protected void showTime(TextView tvTime) {
        showOrHide(tvTime, "定时发送：", item.getDelaySendTime());
    }
}
