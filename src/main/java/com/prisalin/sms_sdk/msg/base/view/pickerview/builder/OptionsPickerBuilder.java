/*
 * Collects the confirm listener and an optional change listener, then build creates a new
 * OptionsPickerView with both. The item type T is fixed at the build call site, and each call
 * returns a separate picker.
 */
package com.prisalin.sms_sdk.msg.base.view.pickerview.builder;

import android.content.Context;

import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnOptionsSelectChangeListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnOptionsSelectListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.view.OptionsPickerView;

/**
 * 条件选择器的构建器
 */
public class OptionsPickerBuilder {
    private final Context mContext;
    private final OnOptionsSelectListener mSelectListener;
    /**
     * Optional; when null, wheel changes are not reported.
     */
    private OnOptionsSelectChangeListener mSelectChangeListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mSelectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mSelectChangeListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mSelectListener, mSelectChangeListener);
    }
}
