/*
 * Sends messages and runnables to the main thread, while the message queue reaches the callback
 * only through a weak reference. The wrapper keeps the strong reference, so the callback lives at
 * least as long as this object is reachable. Once the callback is collected, pending messages are
 * dropped unhandled.
 */
package com.prisalin.print.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程Handler：回调由本对象持有（随持有本对象的页面存亡），消息队列只弱引用回调
 */
public class WeakHandlerNew {

    private final Handler.Callback mCallback;
    private final ExecHandler mExec;

    public WeakHandlerNew() {
        // With no callback, sent messages are ignored, but posted Runnables still run because
        // Handler executes them without calling handleMessage.
        this(null);
    }

    public WeakHandlerNew(Handler.Callback callback) {
        // This field is the only strong reference the wrapper keeps to the callback.
        mCallback = callback;
        mExec = new ExecHandler(Looper.getMainLooper(), callback);
    }

    public Message obtainMessage(int what) {
        return mExec.obtainMessage(what);
    }

    public Message obtainMessage(int what, Object obj) {
        return mExec.obtainMessage(what, obj);
    }

    public Message obtainMessage(int what, int arg1, int arg2) {
        return mExec.obtainMessage(what, arg1, arg2);
    }

    public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return mExec.obtainMessage(what, arg1, arg2, obj);
    }

    public boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    public boolean post(Runnable r) {
        return mExec.post(r);
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> mCallback;

        ExecHandler(Looper looper, Handler.Callback callback) {
            super(looper);
            mCallback = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = mCallback.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
