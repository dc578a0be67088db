/*
 * Lazily creates one shared executor that runs every queued task one after another, in submission
 * order, on a single daemon thread named config-center; callers reach it through getInstance() and
 * submit work with execute().
 */
package com.prisalin.configuration.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 配置读写线程：单线程顺序执行，同一模块的读写不会交错
 */
public class ConfigFixedThreadPool {

    /**
     * volatile so the double-checked locking in getInstance() never hands out a partly constructed
     * instance.
     */
    private static volatile ConfigFixedThreadPool instance;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "config-center");
            thread.setDaemon(true);
            return thread;
        }
    });

    private ConfigFixedThreadPool() {
    }

    public static ConfigFixedThreadPool getInstance() {
        if (instance == null) {
            synchronized (ConfigFixedThreadPool.class) {
                if (instance == null) {
                    instance = new ConfigFixedThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
