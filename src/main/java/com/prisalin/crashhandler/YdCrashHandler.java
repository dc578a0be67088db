/*
 * Installs itself as the process-wide default uncaught-exception handler; init() must run first,
 * since it sets the context, thresholds and callback that uncaughtException() reads. Each crash is
 * saved through CrashUtil, counted in its own SharedPreferences file by countCrash(), and then
 * passed on to the handler that was installed before.
 */
package com.prisalin.crashhandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.prisalin.crashhandler.util.CrashUtil;

/**
 * 全局崩溃处理：未捕获异常时把崩溃信息写入 crash_log 目录下的文件；
 * 连续崩溃（相邻两次间隔不超过 intervalMillis）达到 maxCrashCount 次时回调 CrashHandler，
 * 由使用方做清缓存等自救处理。处理完后交还给原来的默认处理器。
 */
public class YdCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String SP_NAME = "yd_crash_handler";
    private static final String KEY_LAST_CRASH_TIME = "lastCrashTime";
    private static final String KEY_CRASH_COUNT = "crashCount";

    private int maxCrashCount;
    private long intervalMillis;
    private Context mContext;
    private CrashHandler mCrashHandler;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public interface CrashHandler {
        void crashHandler();
    }

    public void init(int maxCrashCount, long intervalMillis, Context context, CrashHandler crashHandler) {
        this.maxCrashCount = maxCrashCount;
        this.intervalMillis = intervalMillis;
        // Uses the given context only when getApplicationContext() returns null.
        this.mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.mCrashHandler = crashHandler;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 重复 init 时不把自己当作原处理器，避免循环调用
        if (!(current instanceof YdCrashHandler)) {
            mDefaultHandler = current;
        } else {
            // Takes over the earlier instance's saved handler, so after repeated init() calls a
            // crash still reaches the first handler once.
            mDefaultHandler = ((YdCrashHandler) current).mDefaultHandler;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            String fileName = CrashUtil.saveCatchInfo2File(mContext, e);
            Log.e(CrashUtil.TAG, "崩溃信息已保存: " + fileName, e);
            if (countCrash() && mCrashHandler != null) {
                mCrashHandler.crashHandler();
            }
            CrashUtil.sysCaughtException(t, e);
        } catch (Throwable inner) {
            Log.e(CrashUtil.TAG, "crash handler failed", inner);
        }
        // Runs even when saving or counting threw, because that failure was caught above.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }

    /**
     * 记录本次崩溃，返回是否已连续崩溃 maxCrashCount 次（达到后计数清零）
     */
    private boolean countCrash() {
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long last = sp.getLong(KEY_LAST_CRASH_TIME, 0L);
        // Example with intervalMillis 10000: a previous crash at 1000 ms and this one at 8000 ms
        // turn a stored count of 1 into 2; a longer gap or no record (0) restarts at 1.
        int count = (last > 0 && now - last <= intervalMillis) ? sp.getInt(KEY_CRASH_COUNT, 0) + 1 : 1;
        boolean reached = count >= maxCrashCount;
        sp.edit()
                .putLong(KEY_LAST_CRASH_TIME, now)
                .putInt(KEY_CRASH_COUNT, reached ? 0 : count)
                .commit();
        return reached;
    }
}
