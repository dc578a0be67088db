/*
 * Saves and reads config values in one private SharedPreferences file, picking the typed accessor
 * from the runtime type of the value or default. put() and get() must agree on that type per key:
 * a value saved as Integer is read back only when the default is also an Integer.
 */
package com.prisalin.configuration.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置中心的 SharedPreferences 读写，按默认值的类型存取
 */
public class SpUtils {

    private static final String FILE_NAME = "yd_config_center";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type, e.g. a Double 1.5, is stored as its text "1.5" and can only be read
            // back as a String.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * @param defaultObject 默认值，同时决定读取的类型
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            // String defaults and every other non-primitive type land here; a null default gives
            // null for a missing key.
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        } catch (ClassCastException e) {
            return defaultObject;
        }
    }
}
