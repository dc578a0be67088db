/*
 * Handler bound to the main looper that forwards each message to the callback given at
 * construction; when that callback is null, messages are dropped.
 */
package com.prisalin.sms_sdk.msg.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 主线程 Handler，消息交给构造时传入的回调处理（页面以字段持有它，不必再写 Handler 子类）
 */
public class WeakHandler extends Handler {
    private final Handler.Callback mCallback;

    public WeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mCallback != null) {
            mCallback.handleMessage(msg);
        }
    }
}
