/*
 * Application lifecycle hooks that ApplicationDelegate forwards to each registered implementation.
 */
package com.prisalin.chqapp.life;

import android.app.Application;
import android.content.Context;

public interface IAppLife {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
