/*
 * Static helpers that store, read, check, remove and clear key/value pairs in the private
 * SharedPreferences file named by FILE_NAME. Writes get an editor from getEditor and commit it
 * synchronously before returning. Reads choose the getter from the runtime type of the default
 * value. The default must therefore have the same type the value was stored with.
 */
package com.prisalin.zcache.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;

public class ZcacheSpUtils {

    public static final String FILE_NAME = "yddata";

    /**
     * 向XML文件中存入Key-Value数据
     *
     * @param c     Context
     * @param key   key
     * @param value value
     */
    public static void put(Context c, String key, Object value) {
        SharedPreferences.Editor editor = getEditor(c);
        // The branch follows the runtime type of the value. Any other type is stored as its
        // toString() text, so a Double 1.5 is saved as the string "1.5". A null value reaches the
        // else branch and throws NullPointerException at toString().
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else {
            editor.putString(key, value.toString());
        }
        // commit() writes to disk synchronously on the calling thread; its boolean result is
        // ignored.
        editor.commit();
    }

    /**
     * 从XML文件中获取Value数据
     *
     * @param c            Context
     * @param key          key
     * @param defaultValue defaultValue
     * @return Object
     */
    public static Object get(Context c, String key, Object defaultValue) {
        SharedPreferences settings;
        if (!(c instanceof Context)) {
            settings = c.getSharedPreferences(FILE_NAME, c.MODE_PRIVATE);
        } else {
            settings = XMLParseInstrumentation.getSharedPreferences(c, FILE_NAME, c.MODE_PRIVATE);
        }
        // get(c, "k", 0) reads an int and get(c, "k", 0L) reads a long. If the stored entry has a
        // different type, SharedPreferences throws ClassCastException. A null default, or one of
        // any other type, returns null.
        if (defaultValue instanceof String) {
            return settings.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return settings.getInt(key, ((Integer) defaultValue).intValue());
        } else if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(settings.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof Float) {
            return Float.valueOf(settings.getFloat(key, ((Float) defaultValue).floatValue()));
        } else if (defaultValue instanceof Long) {
            return Long.valueOf(settings.getLong(key, ((Long) defaultValue).longValue()));
        }
        return null;
    }

    /**
     * 删除给定键的值
     *
     * @param c   Context
     * @param key
     */
    public static void remove(Context c, String key) {
        // Removing a key that is absent changes nothing.
        SharedPreferences.Editor editor = getEditor(c);
        editor.remove(key);
        editor.commit();
    }

    /**
     * 检查该键是否存在
     *
     * @param c   Context
     * @param key
     * @return boolean
     */
    public static boolean contains(Context c, String key) {
        SharedPreferences settings;
        if (!(c instanceof Context)) {
            settings = c.getSharedPreferences(FILE_NAME, c.MODE_PRIVATE);
        } else {
            settings = XMLParseInstrumentation.getSharedPreferences(c, FILE_NAME, c.MODE_PRIVATE);
        }
        return settings.contains(key);
    }

    /**
     * 清空文件内所有
     *
     * @param c Context
     */
    public static void clear(Context c) {
        SharedPreferences.Editor editor = getEditor(c);
        // Wipes every key in the yddata file, not only the keys written through put.
        editor.clear();
        editor.commit();
    }

    /**
     * 获取Editor
     *
     * @param c Context
     * @return Editor
     */
    public static SharedPreferences.Editor getEditor(Context c) {
        SharedPreferences settings;
        if (!(c instanceof Context)) {
            settings = c.getSharedPreferences(FILE_NAME, c.MODE_PRIVATE);
        } else {
            settings = XMLParseInstrumentation.getSharedPreferences(c, FILE_NAME, c.MODE_PRIVATE);
        }
        // Each call returns a fresh editor, so its changes take effect only when the caller
        // commits or applies it.
        return settings.edit();
    }
}
