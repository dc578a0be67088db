/*
 * Keeps one process-wide last-accepted click time, so every caller of isCustomFastClick shares the
 * same throttle.
 */
package com.prisalin.chqapp.utils;

import android.os.SystemClock;

/**
 * 通用工具：防重复点击。
 */
public class CommUtils {

    /**
     * volatile lets the double-checked lock in getInstance see a fully built instance.
     */
    private static volatile CommUtils instance;
    /** 上一次被放行的点击时间（开机以来的毫秒数） */
    private long lastClickTime;

    private CommUtils() {
    }

    public static CommUtils getInstance() {
        if (instance == null) {
            synchronized (CommUtils.class) {
                if (instance == null) {
                    instance = new CommUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 距上一次放行的点击不足 interval 毫秒时返回 true（视为快速重复点击，应忽略）；
     * 否则记下这次点击并返回 false。
     */
    public synchronized boolean isCustomFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // 0 means no click accepted yet, so the first call always passes; with interval 500, calls
        // at 1000, 1300 and 1600 give false, true, false, because a rejected click does not move
        // lastClickTime.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
