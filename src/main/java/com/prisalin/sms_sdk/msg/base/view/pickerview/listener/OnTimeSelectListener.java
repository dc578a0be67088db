package com.prisalin.sms_sdk.msg.base.view.pickerview.listener;

/**
 * 时间选择器确认选择时回调选中的时间
 */
public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
}
