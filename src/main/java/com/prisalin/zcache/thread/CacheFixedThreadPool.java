/*
 * Runs submitted tasks one at a time on a single worker thread. The executor is created lazily on
 * the first execute call and shared process-wide through the static field.
 */
package com.prisalin.zcache.thread;

import com.prisalin.log.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheFixedThreadPool {
    private static CacheFixedThreadPool instantce;
    private static ExecutorService mExecutorService;

    public static CacheFixedThreadPool getInstance() {
        if (instantce == null) {
            synchronized (CacheFixedThreadPool.class) {
                instantce = new CacheFixedThreadPool();
            }
        }
        return instantce;
    }


    /**
     * 执行任务
     *
     * @param runnable runnable
     */
    public void execute(Runnable runnable) {
        synchronized (CacheFixedThreadPool.class) {
            if (null == mExecutorService) {
                // With one core thread, one maximum thread and an unbounded queue, tasks run
                // strictly in submission order and wait in the queue rather than being rejected.
                mExecutorService = new ThreadPoolExecutor(1,
                        1, 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(), new ZcacgeThreadFactory());
            }
        }
        // A null task is logged and dropped instead of being submitted.
        if (null == runnable) {
            LogUtils.getInstance().e("WVThreadPool", "executeSingle is null.");
            return;
        }
        mExecutorService.execute(runnable);

    }

}
