/*
 * Wraps android.util.Log in a lazily created singleton that drops every message unless its debug
 * flag is on, which it is by default. Each level has three overloads: a fixed tag, a tag from the
 * caller, or the simple name of a class. msg + "" makes a null message print as the text null
 * instead of being passed on as null.
 */
package com.prisalin.database.utils;

import android.util.Log;

/*调试日志*/
public class LogUtils {

    private static final String TAG = "PRISALIN_LOG_DATABASE";
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * object.
     */
    private static volatile LogUtils instance;
    private boolean isDebug = true;

    /**
     * The outer check avoids locking once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static LogUtils getInstance() {
        if (instance == null) {
            synchronized (LogUtils.class) {
                if (instance == null) {
                    instance = new LogUtils();
                }
            }
        }
        return instance;
    }
    /**
     * The flag affects every overload of every level, including calls that pass their own tag.
     */
    public void setIsDebug(boolean isDebug) {
        this.isDebug=isDebug;
    }
    public boolean isDebug() {
        return this.isDebug;
    }

    private LogUtils() {
        isDebug = true;
    }

    public void v(String msg) {
        if (isDebug) {
            Log.v(TAG, msg + "");
        }
    }

    public void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg + "");
        }
    }

    public void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg + "");
        }
    }

    public void w(String msg) {
        if (isDebug) {
            Log.w(TAG, msg + "");
        }
    }

    public void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg + "");
        }
    }

    public void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg + "");
        }
    }

    public void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg + "");
        }
    }

    public void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg + "");
        }
    }

    public void w(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, msg + "");
        }
    }

    public void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg + "");
        }
    }

    /**
     * The tag is the class's simple name, so LogUtils.class logs under LogUtils.
     */
    public void v(Class<?> cl, String msg) {
        if (isDebug) {
            Log.v(cl.getSimpleName(), msg + "");
        }
    }

    public void d(Class<?> cl, String msg) {
        if (isDebug) {
            Log.d(cl.getSimpleName(), msg + "");
        }
    }

    public void i(Class<?> cl, String msg) {
        if (isDebug) {
            Log.i(cl.getSimpleName(), msg + "");
        }
    }

    public void w(Class<?> cl, String msg) {
        if (isDebug) {
            Log.w(cl.getSimpleName(), msg + "");
        }
    }

    public void e(Class<?> cl, String msg) {
        if (isDebug) {
            Log.e(cl.getSimpleName(), msg + "");
        }
    }

}
