/*
 * Lazily created singleton wrapping one static executor with a single worker thread. Every
 * submitted task, including each asynchronous YDDataBase operation, therefore runs one at a time
 * in submission order. Both execute overloads create the executor on first use under the class
 * lock, then hand the task over; a null task is logged and skipped. YDExecuteHandler is the
 * callback pair those tasks use to report results.
 */
package com.prisalin.database.thread;

import com.prisalin.database.utils.LogUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class YDExecuteThreadPool<T> {

    private static YDExecuteThreadPool instantce;

    /**
     * Static, so every instance shares it; null until the first execute call.
     */
    private static ExecutorService mExecutorService;//线程池

    public static YDExecuteThreadPool getInstance() {
        if (instantce == null) {
            synchronized (YDExecuteThreadPool.class) {
                instantce = new YDExecuteThreadPool<>();
            }
        }
        return instantce;
    }

    public void execute(Runnable executeSingle) {
        synchronized (YDExecuteThreadPool.class) {
            if (mExecutorService == null) {
                mExecutorService = Executors.newFixedThreadPool(1);
            }
        }
        if (executeSingle == null) {
            LogUtils.getInstance().e("WVThreadPool", "executeSingle is null.");
        } else {
            mExecutorService.execute(executeSingle);
        }
    }

    /**
     * Returns the executor's Future for the callable, or null when the callable is null.
     */
    public Future execute(Callable executeSingle) {
        synchronized (YDExecuteThreadPool.class) {
            if (mExecutorService == null) {
                mExecutorService = Executors.newFixedThreadPool(1);
            }
        }
        if (executeSingle == null) {
            LogUtils.getInstance().e("WVThreadPool", "executeSingle is null.");
        } else {
            return mExecutorService.submit(executeSingle);
        }
        return null;
    }

    /**
     * YDDataBase calls these on the worker thread; onFailure gets the exception's toString text,
     * not the exception object.
     */
    public interface YDExecuteHandler<T> {
        void onSuccess(T result);

        void onFailure(String error);
    }
}
