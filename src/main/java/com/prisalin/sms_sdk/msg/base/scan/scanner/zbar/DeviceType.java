/*
 * Classifies the device by Build.MODEL: any model containing "M7", in any case, is M7; all others,
 * including a null model, are Mobile.
 */
package com.prisalin.sms_sdk.msg.base.scan.scanner.zbar;

import android.os.Build;

/**
 * 当前设备的机型：按 Build.MODEL 判断，其余为手机 Mobile
 */
public enum DeviceType {
    M7,
    Mobile;

    public static DeviceType getType() {
        String model = Build.MODEL == null ? "" : Build.MODEL.toUpperCase();
        if (model.contains("M7")) {
            return M7;
        }
        return Mobile;
    }
}
