/*
 * Each position is an index in its column, or 0 for a column with no items.
 */
package com.prisalin.sms_sdk.msg.base.view.pickerview.listener;

/**
 * 条件选择器滚动停下时回调三列当前的位置
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
