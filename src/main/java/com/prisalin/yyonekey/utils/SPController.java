/*
 * Lazily creates one shared wrapper over a private SharedPreferences file named yy_one_key and
 * stores string values in it. init binds the file once. Later init calls change nothing, whatever
 * context they pass.
 */
package com.prisalin.yyonekey.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一键登录 SDK 的本地存储（保存的 IP 等）。init 之前读取返回默认值，写入被忽略。
 */
public class SPController {
    private static final String NAME = "yy_one_key";
    private static volatile SPController instance;
    private SharedPreferences sp;

    private SPController() {
    }

    public static SPController getInstance() {
        if (instance == null) {
            synchronized (SPController.class) {
                if (instance == null) {
                    instance = new SPController();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (sp == null) {
            // Using the application context keeps the singleton from holding an activity alive.
            sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    public String getValue(String key, String defaultValue) {
        return sp == null ? defaultValue : sp.getString(key, defaultValue);
    }

    public void setValue(String key, String value) {
        if (sp != null) {
            // apply writes to disk asynchronously, but an immediate getValue already sees the new
            // value in memory.
            sp.edit().putString(key, value).apply();
        }
    }
}
