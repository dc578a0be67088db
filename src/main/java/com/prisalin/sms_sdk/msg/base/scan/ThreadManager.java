/*
 * Runs scan decoding work on one shared single-thread executor, so submitted tasks run one at a
 * time in submission order. getSinglePool lazily creates the one proxy, and the proxy in turn
 * creates its executor on first use. Each proxy method holds the proxy's lock, so checking and
 * replacing the executor cannot interleave with stop or shutdown.
 */
package com.prisalin.sms_sdk.msg.base.scan;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫描解码用的线程池管理
 */
public class ThreadManager {

    private static ThreadPoolProxy sSinglePool;

    private ThreadManager() {
    }

    /**
     * 单线程池：解码任务按顺序逐个执行
     */
    public static synchronized ThreadPoolProxy getSinglePool() {
        // The class-level lock in this static synchronized method makes sure only one proxy is
        // ever created, even with concurrent first calls.
        if (sSinglePool == null) {
            sSinglePool = new ThreadPoolProxy();
        }
        return sSinglePool;
    }

    /**
     * 线程池代理：停止或关闭后，下一次 execute 会重新建池
     */
    public static class ThreadPoolProxy {
        private ExecutorService mPool;

        public synchronized void execute(Runnable run) {
            if (run == null) {
                return;
            }
            // isShutdown is true after either stop or shutdown, so the next task gets a fresh
            // executor and the proxy keeps accepting work.
            if (mPool == null || mPool.isShutdown()) {
                mPool = Executors.newSingleThreadExecutor();
            }
            mPool.execute(run);
        }

        /**
         * 丢弃排队中的任务并中断正在执行的任务
         */
        public synchronized void stop() {
            if (mPool != null && !mPool.isShutdown()) {
                mPool.shutdownNow();
            }
        }

        /**
         * 不再接收新任务，已提交的任务执行完
         */
        public synchronized void shutdown() {
            if (mPool != null && !mPool.isShutdown()) {
                mPool.shutdown();
            }
        }
    }
}
