/*
 * A singleton facade for app logging in which every call is dropped unless the debug switch is on.
 * The v overloads write straight to android.util.Log with no formatting, while d, i, w and e hand
 * the message to LoggerCore along with a logger setting read from LogConfig.INSTANCE. Callers get
 * the shared object from getInstance() and may change the switch and the tag at any time.
 */
package com.prisalin.log;

import android.util.Log;

import com.prisalin.log.core.LoggerCore;

/**
 * Log日志统一管理类
 *
 */
public class LogUtils {

    /**
     * volatile makes the double-checked creation in getInstance() safe, so another thread can
     * never see a reference to an object that is not fully constructed.
     */
    private static volatile LogUtils instance;

    /**
     * Every output method checks this first, so setting it to false silences all of them, both the
     * formatted and the raw paths.
     */
    private boolean isDebug = true;// 日志开关
    /**
     * This tag is used only by v(String) and getTag(); the other single-argument methods pass no
     * tag on to LoggerCore.
     */
    private String tag = "yd_log";// 总Tag


    /**
     * 日志输出包名
     */
    public static final String LOG_PACKAGE;

    static {
        String logClassName = LogUtils.class.getName();
        // Keeps everything up to and including the last dot, so "com.prisalin.log.LogUtils" gives
        // "com.prisalin.log.", with the trailing dot.
        LOG_PACKAGE = logClassName.substring(0, logClassName.lastIndexOf('.') + 1);
    }

    private LogUtils() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating their own instance.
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

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public String getTag() {
        // A tag set to null reads back as the empty string here, but the stored field stays null.
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Appending "" turns a null msg into the text "null", because Log.v does not accept a null
     * message.
     */
    public void v(String msg) {
        if (isDebug) {
            ///////////////////无格式输出////////////////
            Log.v(tag, msg + "");
        }
    }

    /**
     * This path passes no tag, so LoggerCore decides what tag the formatted output gets.
     */
    public void d(String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.d(msg, LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    public void i(String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.i(msg, LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    public void w(String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.w(msg, LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    public void e(String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.e(msg, LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    public void v(String tag, String msg) {
        if (isDebug) {
            ///////////////////无格式输出////////////////
            Log.v(tag, msg + "");
        }
    }

    public void d(String tag, String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.d(msg, tag, LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    public void i(String tag, String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.i(msg, tag, LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    public void w(String tag, String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.w(msg, tag, LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    public void e(String tag, String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.e(msg, tag, LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    /**
     * This differs from e(tag, msg) only in using the error-stack logger setting from LogConfig
     * instead of the default one.
     */
    public void eWithStack(String tag,String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.e(msg, tag, LogConfig.INSTANCE.getERROR_STACK_LOGGER());
        }
    }

    public void eWithStack(String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.e(msg, LogConfig.INSTANCE.getERROR_STACK_LOGGER());
        }
    }

    /**
     * The tag is the class's simple name, so com.example.Foo logs as "Foo". A null clazz throws
     * NullPointerException, but only while debug is on.
     */
    public void v(Class<?> clazz, String msg) {
        if (isDebug) {
            ///////////////////无格式输出////////////////
            Log.v(clazz.getSimpleName(), msg + "");
        }
    }

    public void d(Class<?> clazz, String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.d(msg, clazz.getSimpleName(), LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    public void i(Class<?> clazz, String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.i(msg, clazz.getSimpleName(), LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    public void w(Class<?> clazz, String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.w(msg, clazz.getSimpleName(), LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

    public void e(Class<?> clazz, String msg) {
        if (isDebug) {
            ///////////////////带格式的输出////////////////
            LoggerCore.e(msg, clazz.getSimpleName(), LogConfig.INSTANCE.getDEFAULT_LOGGER());
        }
    }

}
