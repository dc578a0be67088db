/*
 * Thread factory that numbers its threads from a counter and marks them as daemon threads, so idle
 * pool threads do not keep the process alive.
 */
package com.prisalin.zcache.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Zcache 线程池的线程工厂：线程命名为 zcache-thread-N，后台线程
 */
public class ZcacgeThreadFactory implements ThreadFactory {
    private final AtomicInteger mCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement is atomic, so concurrent calls get distinct numbers. The first thread is
        // zcache-thread-1, then zcache-thread-2.
        Thread thread = new Thread(r, "zcache-thread-" + mCount.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
