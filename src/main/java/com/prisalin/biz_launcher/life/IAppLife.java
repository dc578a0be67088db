/*
 * Declares the three application lifecycle hooks that ApplicationDelegate forwards to each
 * implementing module.
 */
package com.prisalin.biz_launcher.life;

import android.app.Application;
import android.content.Context;

/**
 * 项目启动生命周期，子模块可以实现此接口
 */
public interface IAppLife {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
