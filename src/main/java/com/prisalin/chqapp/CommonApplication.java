package com.prisalin.chqapp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * 应用级的公共对象：应用上下文和主线程 Handler，由 LauncherApplication 启动时设置
 */
public class CommonApplication {
    private static Application context;
    private static Handler mainThreadHandler;

    static void init(Application application) {
        context = application;
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public static Application getContext() {
        return context;
    }

    public static Handler getMainThreadHandler() {
        return mainThreadHandler;
    }
}
