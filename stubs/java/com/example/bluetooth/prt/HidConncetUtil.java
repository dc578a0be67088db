// Stand-in for the HPRT scanner SDK's HID helper (com.example.bluetooth.prt): keeps the context the connection is made with.
package com.example.bluetooth.prt;

import android.content.Context;

public class HidConncetUtil {

    private final Context mContext;

    public HidConncetUtil(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
