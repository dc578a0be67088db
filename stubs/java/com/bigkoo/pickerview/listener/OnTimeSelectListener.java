// Stand-in for Android-PickerView (com.bigkoo.pickerview) listener.OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the picked time, with the view the picker was shown for. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
