/*
 * Holds the process Application in a static field. init sets it; otherwise it is looked up once
 * through reflection.
 */
package com.prisalin.uniapp.util;

import android.app.Application;

/**
 * 持有 Application，由宿主初始化时设置
 */
public class AppUtil {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * @return Application；未调用 init 时取当前进程的 Application，取不到为 null
     */
    public static Application getAppContext() {
        if (sApplication == null) {
            try {
                // Calls ActivityThread.currentApplication by reflection. Any failure is swallowed
                // and leaves null, so the next call tries again.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Application) {
                    sApplication = (Application) app;
                }
            } catch (Exception ignored) {
            }
        }
        return sApplication;
    }
}
