/*
 * Interface helpers for the SMS notification module that run work on the main thread, show toasts,
 * inflate layouts and convert sizes. Every context comes from RhApplication.getContext(), and
 * main-thread posting goes through RhApplication.getMainHandler(). showToastSafe checks for a null
 * context before handing the toast to runInMainThread.
 */
package com.prisalin.sms_sdk.msg.util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.prisalin.sms_sdk.msg.base.RhApplication;

/**
 * 短信通知模块的界面工具：主线程执行、吐司、布局填充、尺寸换算。上下文取 RhApplication 保存的 Application。
 */
public class UIUtils {
    private static final String TAG = "RhUIUtils";

    private UIUtils() {
    }

    public static Context getContext() {
        return RhApplication.getContext();
    }

    public static boolean isRunInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runInMainThread(Runnable runnable) {
        // On the main looper the runnable runs synchronously and may finish before this method
        // returns; otherwise it is queued on the main handler.
        if (isRunInMainThread()) {
            runnable.run();
        } else {
            RhApplication.getMainHandler().post(runnable);
        }
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return RhApplication.getMainHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * 任意线程可调用的吐司；模块未初始化（没有上下文）时只记日志
     */
    public static void showToastSafe(final String msg) {
        final Context context = getContext();
        if (context == null) {
            Log.w(TAG, "toast without context: " + msg);
            return;
        }
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 调试信息只记日志 */
    public static void showToastDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static View inflate(int layoutId) {
        return inflate(getContext(), layoutId);
    }

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 1 dip at density 2.75 gives 2.75 + 0.5
        // = 3.25, cast to 3.
        return (int) (dip * density + 0.5f);
    }
}
