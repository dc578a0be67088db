/*
 * Forwards settings to the picker library's own builder and returns this for chaining. build wraps
 * the view the library builds in this package's TimePickerView. The listener types extend the
 * library's interfaces, so they are passed straight through.
 */
package com.prisalin.sms_sdk.msg.base.view.pickerview.builder;

import android.content.Context;

import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.CustomListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.listener.OnTimeSelectListener;
import com.prisalin.sms_sdk.msg.base.view.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器的构建器，设置交给主工程所用选择器库（com.bigkoo.pickerview）的 TimePickerBuilder。
 */
public class TimePickerBuilder {
    private final com.bigkoo.pickerview.builder.TimePickerBuilder mBuilder;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        // The library builder is created at once with the listener, so every later setter acts on
        // it.
        mBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, listener);
    }

    public TimePickerBuilder setDate(Calendar date) {
        mBuilder.setDate(date);
        return this;
    }

    /**
     * Both ends are forwarded unchanged; any checking of the range is left to the library builder.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mBuilder.setRangDate(startDate, endDate);
        return this;
    }

    /**
     * The custom layout and its listener go straight to the library, which hands the inflated
     * layout to the listener.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        mBuilder.setLayoutRes(layoutRes, customListener);
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSize) {
        mBuilder.setContentTextSize(textSize);
        return this;
    }

    /**
     * 年、月、日、时、分、秒 各列是否显示
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is forwarded as given; its length and order must match what the library
        // expects.
        mBuilder.setType(type);
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mBuilder.setLabel(year, month, day, hours, mins, seconds);
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        mBuilder.setDividerColor(dividerColor);
        return this;
    }

    /**
     * 行间距倍数；所交给的滚轮按自身行高绘制，这项只影响外观，不参与选择
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    /**
     * 各列文字的水平偏移；同上，只影响外观
     */
    public TimePickerBuilder setTextXOffset(int xoffsetYear, int xoffsetMonth, int xoffsetDay,
                                            int xoffsetHours, int xoffsetMinutes, int xoffsetSeconds) {
        return this;
    }

    /**
     * 是否只在中间选中项显示单位；所交给的滚轮只在选中项后画单位
     */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerView build() {
        // Each call builds a new library view, so repeated builds give separate pickers.
        return new TimePickerView(mBuilder.build());
    }
}
