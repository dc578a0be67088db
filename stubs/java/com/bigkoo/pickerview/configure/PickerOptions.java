// Stand-in for Android-PickerView (com.bigkoo.pickerview) configure.PickerOptions: settings passed from builder to picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a TimePickerBuilder collected for its TimePickerView. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Integer dividerColor;
    public int textSizeContent = 18;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;
    public int outSideColor = Color.parseColor("#60000000");
    public boolean cancelable = true;
}
