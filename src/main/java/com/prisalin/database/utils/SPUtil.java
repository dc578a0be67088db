/*
 * Stores key-value pairs and table schemas in one private SharedPreferences file named after the
 * application package. Table schemas are saved as Gson JSON under their table name, and
 * JsonUtils.cursor2JsonOns reads them back through getTable. init must run before anything else:
 * until then every getter returns null, 0 or false and every setter returns false without touching
 * storage. Every setter commits at once, so a write is on disk by the time it returns true.
 */
package com.prisalin.database.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.prisalin.database.bean.TableCreate;

import java.util.HashMap;
import java.util.Map;

public class SPUtil {

    private SharedPreferences sp;
    /**
     * The editor is taken once in init and reused by every setter; commit writes synchronously and
     * reports whether the write succeeded.
     */
    private SharedPreferences.Editor editor;
    private static SPUtil instance;
    private boolean inited;

    private SPUtil() {
        inited = false;
    }

    /**
     * The instance is created lazily on the first call, without locking.
     */
    public static SPUtil getInstance() {

        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {

        // Keys from setValue and the other setters live in the same file as the table schemas, so
        // a plain key equal to a table name overwrites that schema.
        String packName = context.getPackageName();
        sp = XMLParseInstrumentation.getSharedPreferences(context, packName, Context.MODE_PRIVATE);
        editor = sp.edit();
        inited = true;
    }

    /**
     * 读取保存的表结构
     */
    public TableCreate getTable(String tableName) {
        if (!inited) {
            return null;
        }

        // A table never saved gives null here, which parseTableCreate turns into a null result; a
        // stored value that fails to parse is printed and also gives null.
        String value = sp.getString(tableName, null);

        try {
            return JsonUtils.parseTableCreate(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public boolean setTable(TableCreate table) {

        if (!inited) {
            return false;
        }
        if (table == null) {
            return false;
        }
        // The table name is the key, so saving a table again replaces its earlier schema.
        String key = table.getTableName();
        if (key == null || key.isEmpty()) {
            return false;
        }
        try {
            Gson gson = new Gson();
            String value = GsonInstrumentation.toJson(gson, table);

            if (value != null && !value.isEmpty()) {
                editor.putString(key, value);
                return editor.commit();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public String getValue(String key, String defaultValue) {

        // Before init this returns null instead of defaultValue; the int and long getters return 0
        // and the boolean getter returns false in the same case.
        if (!inited) {
            return null;
        }
        return sp.getString(key, defaultValue);
    }

    public boolean setValue(String key, String value) {

        if (!inited) {
            return false;
        }
        if (key == null || "".equals(key)) {
            return false;
        }
        editor.putString(key, value);
        return editor.commit();
    }

    public int getValueint(String key, int defaultValue) {

        if (!inited) {
            return 0;
        }
        return sp.getInt(key, defaultValue);
    }

    public boolean setValueint(String key, int value) {

        if (!inited) {
            return false;
        }
        if (key == null || "".equals(key)) {
            return false;
        }
        editor.putInt(key, value);
        return editor.commit();
    }

    public long getValueLong(String key, long defaultValue) {

        if (!inited) {
            return 0;
        }
        return sp.getLong(key, defaultValue);
    }

    public boolean setValueLong(String key, long value) {

        if (!inited) {
            return false;
        }
        if (key == null || "".equals(key)) {
            return false;
        }
        editor.putLong(key, value);
        return editor.commit();
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {

        if (!inited) {
            return false;
        }
        return sp.getBoolean(key, defaultValue);
    }

    public boolean setBooleanValue(String key, boolean value) {

        if (!inited) {
            return false;
        }
        if (key == null || "".equals(key)) {
            return false;
        }
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public boolean removeValue(String key) {

        if (!inited) {
            return false;
        }
        if (key == null || "".equals(key)) {
            return false;
        }
        // An absent key returns false without writing anything.
        if (!sp.contains(key)) {
            return false;
        }
        editor.remove(key);
        return editor.commit();
    }

    public boolean clear() {

        if (!inited) {
            return false;
        }
        // This also erases every stored table schema, after which cursor2JsonOns fails until the
        // tables are saved again.
        editor.clear();
        return editor.commit();
    }
    public Map<String, String> getAll() {

        if (!inited) {
            return null;
        }
        // Values stored by setValueint, setValueLong and setBooleanValue are also in this map, as
        // their text.
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            all.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return all;
    }
}
