/*
 * Shared checks for the SMS module: null and blank tests, click debouncing, and mobile, mailNo and
 * digit patterns. It also builds a UserInfo from the SMS SDK's current account and passes released
 * objects on to the other StringUtils. Only the click timestamps are shared state, and they are
 * guarded by the class lock.
 */
package com.prisalin.sms_sdk.msg.util;

import android.text.TextUtils;

import com.prisalin.sms_sdk.msg.db.UserInfo;
import com.prisalin.yysmsnewsdk.core.YYSmsData;
import com.prisalin.yysmsnewsdk.core.YYSmsSdk;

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
            // Examples: "  null " and "   " give false, while "0" gives true. Objects that are not
            // text are only checked for null.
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
        // Example with an interval of 500: a click at 1000 is recorded, one at 1300 returns true
        // without updating the time, and one at 1600 is 600 after 1000, so it returns false and is
        // recorded.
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
        // Only the trimmed copy is matched, so " 13800000000 " passes but still carries its
        // spaces, and the caller must trim before using it.
        return !TextUtils.isEmpty(mobile) && mobile.trim().matches("^1\\d{10}$");
    }

    /**
     * 是否像运单号：10 到 20 位字母或数字
     */
    public static boolean checkIsOrder(String mailNo) {
        // Example: a 12-character alphanumeric code passes, while a 9-character one or one
        // containing a hyphen fails.
        return !TextUtils.isEmpty(mailNo) && mailNo.trim().matches("^[A-Za-z0-9]{10,20}$");
    }

    /**
     * 是否全是数字
     */
    public static boolean isNumber(String str) {
        // There is no trim, sign or decimal point, so " 12", "-1" and "1.5" all fail, and an empty
        // string fails too.
        return !TextUtils.isEmpty(str) && str.matches("^\\d+$");
    }

    /**
     * 当前用户：取 RhApplication.init 交给短信网关 SDK 的账号；未初始化时各项为空串
     */
    public static UserInfo getCurrentUser() {
        UserInfo userInfo = new UserInfo();
        // When the SDK holds no data, each field falls back to "", so the result is never null.
        YYSmsData data = YYSmsSdk.getInstance().getYySmsData();
        userInfo.setMobile(data == null ? "" : data.getMobile());
        userInfo.setCompany(data == null ? "" : data.getCompany());
        userInfo.setEmpid(data == null ? "" : data.getUser());
        return userInfo;
    }

    /**
     * 用完的对象交回（同主工程 StringUtils.release）
     */
    public static void release(Object obj) {
        com.prisalin.chqapp.utils.StringUtils.release(obj);
    }
}
