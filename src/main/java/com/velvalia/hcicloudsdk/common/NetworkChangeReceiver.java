/*
 * Calls the native hciDnsSetDirty each time a broadcast arrives, after passing that broadcast to
 * the analytics push tracking helper.
 */
package com.velvalia.hcicloudsdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NetworkChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        NetworkChangeReceiver.hciDnsSetDirty();
    }

    private static native void hciDnsSetDirty();
}
