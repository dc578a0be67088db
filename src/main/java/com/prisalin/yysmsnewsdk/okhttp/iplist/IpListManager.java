/*
 * Picks the fastest reachable address from a comma-separated IP list and saves it under the
 * preference key "saveIpSigle". All work runs on one named background thread. The pinging flag
 * makes calls that arrive while a run is in progress return without starting another. When no
 * address answers, nothing is written, so any earlier saved value stays.
 */
package com.prisalin.yysmsnewsdk.okhttp.iplist;

import com.prisalin.yysmsnewsdk.utils.SPController;
import com.prisalin.yysmsnewsdk.utils.StringUtils;

import java.net.InetAddress;

/**
 * 生产环境的备用 IP 列表：逐个测试可达性，把响应最快的一个存为 saveIpSigle，供 OkHttpDns 解析使用。
 */
public class IpListManager {
    /**
     * Each address gets up to 1000 ms, so a list of five silent addresses can keep the thread busy
     * for about five seconds.
     */
    private static final int TIMEOUT_MS = 1000;
    private static volatile IpListManager instance;
    /**
     * volatile so the reset made by the worker thread is seen by later callers on other threads.
     */
    private volatile boolean pinging;

    private IpListManager() {
    }

    public static IpListManager getInstance() {
        if (instance == null) {
            synchronized (IpListManager.class) {
                if (instance == null) {
                    instance = new IpListManager();
                }
            }
        }
        return instance;
    }

    /** ipListStr 为逗号分隔的 IP；在后台线程测试，进行中再次调用会被忽略。 */
    public void getPingListIp(final String ipListStr) {
        if (StringUtils.isEmpty(ipListStr) || pinging) {
            return;
        }
        pinging = true;
        new Thread(() -> {
            try {
                String best = null;
                long bestCost = Long.MAX_VALUE;
                // Entries are trimmed and blanks skipped, so "a, ,b" tests only a and b.
                for (String ip : ipListStr.split(",")) {
                    ip = ip.trim();
                    if (ip.isEmpty()) {
                        continue;
                    }
                    long start = System.currentTimeMillis();
                    try {
                        if (InetAddress.getByName(ip).isReachable(TIMEOUT_MS)) {
                            long cost = System.currentTimeMillis() - start;
                            // Strict less-than, so on equal times the earlier address in the list
                            // is kept.
                            if (cost < bestCost) {
                                bestCost = cost;
                                best = ip;
                            }
                        }
                    } catch (Exception ignored) {
                        // 不可达的 IP 跳过
                    }
                }
                if (best != null) {
                    SPController.getInstance().setValue("saveIpSigle", best);
                }
            } finally {
                // Resets in finally, so an unexpected error cannot leave the manager refusing
                // every later call.
                pinging = false;
            }
        }, "yy-ip-ping").start();
    }
}
