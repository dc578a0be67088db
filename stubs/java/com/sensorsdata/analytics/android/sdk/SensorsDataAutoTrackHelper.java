// Stand-in for the Sensors Analytics SDK auto-track hooks (com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper); every hook is a no-op.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }
}
