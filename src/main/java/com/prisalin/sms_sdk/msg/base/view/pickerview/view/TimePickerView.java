/*
 * Wraps a picker supplied by the caller and forwards show, dismiss and returnData to it unchanged;
 * it keeps no state besides that reference.
 */
package com.prisalin.sms_sdk.msg.base.view.pickerview.view;

/**
 * 时间选择器，显示、关闭和回传选中时间都交给 com.bigkoo.pickerview 的 TimePickerView。
 */
public class TimePickerView {
    private final com.bigkoo.pickerview.view.TimePickerView mPickerView;

    public TimePickerView(com.bigkoo.pickerview.view.TimePickerView pickerView) {
        mPickerView = pickerView;
    }

    public void show() {
        mPickerView.show();
    }

    public void dismiss() {
        mPickerView.dismiss();
    }

    /**
     * 把滚轮当前的时间回传给 OnTimeSelectListener
     */
    public void returnData() {
        mPickerView.returnData();
    }
}
