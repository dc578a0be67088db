/*
 * Decides whether the current process is the uni-app one: the app name RuningAcitvityUtil returns
 * for the base context must contain "unimp" anywhere in it.
 */
package com.prisalin.uniapp.util;

import android.app.Application;

import io.dcloud.common.util.RuningAcitvityUtil;

public class UniProcessUtil {

    private static final String UNI_PROCESS_NAME_PREFIX = "unimp";

    public static boolean isUniAppProcess(Application application) {
        String appName = RuningAcitvityUtil.getAppName(application.getBaseContext());
        return appName.contains(UNI_PROCESS_NAME_PREFIX);
    }


}
