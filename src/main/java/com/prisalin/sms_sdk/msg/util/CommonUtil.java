package com.prisalin.sms_sdk.msg.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信通知模块的通用判断
 */
public class CommonUtil {
    /** 每个防重复点击的 key 上次点击的时间 */
    private static final Map<String, Long> sLastClickTimes = new HashMap<>();

    private CommonUtil() {
    }

    /**
     * 非 null，字符串还要求去掉空白后非空且不是 "null"
     */
    public static boolean notNull(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof CharSequence) {
            String s = o.toString().trim();
            return s.length() > 0 && !"null".equalsIgnoreCase(s);
        }
        return true;
    }

    /**
     * 同一个 key 在 interval 毫秒内再次点击返回 true；否则记下本次点击并返回 false
     */
    public static synchronized boolean isFastDoubleClick(long interval, String key) {
        long now = System.currentTimeMillis();
        Long last = sLastClickTimes.get(key);
        if (last != null && now - last < interval) {
            return true;
        }
        sLastClickTimes.put(key, now);
        return false;
    }

    /**
     * 是否是可以发短信的手机号：11 位，1 开头
     */
    public static boolean checkMsgMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.trim().matches("^1\\d{10}$");
    }
}
