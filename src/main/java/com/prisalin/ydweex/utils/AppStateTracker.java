/*
 * Reports foreground and background transitions by counting started activities in one lifecycle
 * callback registered on the Application. The listener hears foreground when the count rises from
 * zero and background when it falls back to zero, so moving between activities fires nothing.
 * track must run before any activity starts; otherwise stops of earlier activities push the count
 * below zero.
 */
package com.prisalin.ydweex.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台切换监听：按已启动的 Activity 数判断
 */
public class AppStateTracker {

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    public static void track(Application application, final AppStateChangeListener listener) {
        // Null inputs register nothing.
        if (application == null || listener == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Each call to track keeps its own count in the callback object it registers.
            private int startedCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment compares the old value, so only the first start, from 0 to 1,
                // fires foreground.
                if (startedCount++ == 0) {
                    listener.appTurnIntoForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement compares the new value, so the last stop, from 1 to 0, fires
                // background.
                if (--startedCount == 0) {
                    listener.appTurnIntoBackGround();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
