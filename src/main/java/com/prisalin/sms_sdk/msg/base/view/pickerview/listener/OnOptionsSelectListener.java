/*
 * The View is the one passed to show, or null when none was given.
 */
package com.prisalin.sms_sdk.msg.base.view.pickerview.listener;

import android.view.View;

/**
 * 条件选择器确认选择时回调三列各自选中的位置
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
