/*
 * Reports the static mCrashUrl with each caught Java crash, under the key wx_current_url.
 */
package com.prisalin.emasweex;

import com.alibaba.ha.adapter.service.crash.JavaCrashListener;

import java.util.HashMap;
import java.util.Map;

/**
 * className WeexCrashListener
 */

public class WeexCrashListener implements JavaCrashListener {
    /**
     * Read at crash time, so the reported URL is whatever was last assigned here.
     */
    public static String mCrashUrl = "";

    @Override
    public Map<String, Object> onCrashCaught(Thread thread, Throwable e) {

        Map<String, Object>crashProperties = new HashMap<>(2);
        crashProperties.put("wx_current_url",mCrashUrl);
        return crashProperties;
    }
}
