/*
 * Stores and reads single values in one private SharedPreferences file, obtained through the
 * instrumentation wrapper on every call. setParam and getParam choose the typed put or get from
 * the runtime class name of the value or default. They cover String, Integer, Boolean, Float and
 * Long. The typed getters skip that dispatch. Writes use apply, so they reach the in-memory
 * preferences at once and disk later. A key must be read with the type it was stored with, or
 * SharedPreferences throws ClassCastException.
 */
package midevel.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Every value lives in the private preferences file "midevel_core_data", which clearAll wipes
 * entirely.
 */
public class SPUtil {
    private static final String FILE_NAME = "midevel_core_data";

    public static <T> void setParam(Context mContext, String key, T object) {
        // Dispatch uses getSimpleName, so a null object throws NullPointerException. A value of
        // any other class, e.g. a Double, is not stored, though apply still runs.
        String type = object.getClass().getSimpleName();

        SharedPreferences sp = XMLParseInstrumentation.getSharedPreferences(mContext, FILE_NAME, (mContext.MODE_PRIVATE));
        SharedPreferences.Editor editor = sp.edit();


        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        editor.apply();
    }

    /**
     * 根据key得到value值,如果不具存在，就将defaultObject作为默认值
     *
     * @param mContext      上下文环境
     * @param key           key值
     * @param defaultObject 如果没有该key对应的值，则使用此值替代
     * @return key对应的值，或者defaultObject
     */
    public static Object getParam(Context mContext, String key, Object defaultObject) {
        // The default's type picks the getter: a default of 0 reads an int, and 0L reads a long. A
        // default of another class returns null, and a null default throws at getClass.
        String type = defaultObject.getClass().getSimpleName();


        SharedPreferences sp = XMLParseInstrumentation.getSharedPreferences(mContext, FILE_NAME, (mContext.MODE_PRIVATE));
        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    /**
     * 根据key得到value值
     *
     * @param mContext 上下文环境
     * @param key      key值
     * @return 返回value值
     */
    public static Boolean getBoolean(Context mContext, String key, boolean defaultObject) {

        SharedPreferences sp = XMLParseInstrumentation.getSharedPreferences(mContext, FILE_NAME, (mContext.MODE_PRIVATE));
        return sp.getBoolean(key, defaultObject);
    }

    /**
     * 根据key得到value值
     *
     * @param mContext 上下文环境
     * @param key      key值
     * @return 返回value值
     */
    public static int getInt(Context mContext, String key, int defaultObject) {

        SharedPreferences sp = XMLParseInstrumentation.getSharedPreferences(mContext, FILE_NAME, (mContext.MODE_PRIVATE));
        return sp.getInt(key, defaultObject);
    }

    /**
     * 根据key得到String
     *
     * @param mContext 上下文环境
     * @param key      key值
     * @return 返回value值
     */
    public static String getString(Context mContext, String key, String defaultObject) {

        SharedPreferences sp = XMLParseInstrumentation.getSharedPreferences(mContext, FILE_NAME, (mContext.MODE_PRIVATE));
        return sp.getString(key, defaultObject);
    }

    /**
     * 根据key得到value值
     *
     * @param mContext 上下文环境
     * @param key      key值
     * @return 返回value值
     */
    public static float getFloat(Context mContext, String key, float defaultObject) {

        SharedPreferences sp = XMLParseInstrumentation.getSharedPreferences(mContext, FILE_NAME, (mContext.MODE_PRIVATE));
        return sp.getFloat(key, defaultObject);
    }

    /**
     * Removes every key in the file, whoever wrote it; apply makes the wipe visible in memory
     * immediately.
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor sp = XMLParseInstrumentation.getSharedPreferences(context, FILE_NAME, (context.MODE_PRIVATE)).edit();
         sp.clear().apply();
    }

    /**
     * 根据key移除该条数据
     *
     * @param mContext 上下文环境
     * @param key      key值
     */
    public static void clear(Context mContext, String key) {
        SharedPreferences sp = XMLParseInstrumentation.getSharedPreferences(mContext, FILE_NAME, (mContext.MODE_PRIVATE));
        SharedPreferences.Editor editor = sp.edit();
        // Removing a key that is absent leaves the file unchanged.
        editor.remove(key);
        editor.apply();
    }
}
