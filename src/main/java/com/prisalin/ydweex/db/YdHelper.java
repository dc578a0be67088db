/*
 * Creates SQLite tables from schemas kept in SPUtil and records each created schema back there.
 * createAllTables walks every key SPUtil reports, loads its TableCreate and passes it to
 * createTables, which builds the CREATE statement with SQLUtils, runs it and stores the schema.
 * The listener's onCreate and onUpgrade do nothing; upgradeToVersion01 adds a column to table YD
 * and saves the matching full schema.
 */
package com.prisalin.ydweex.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bonree.sdk.agent.engine.external.SQLiteInstrumentation;
import com.google.gson.JsonObject;
import com.prisalin.database.YDDBHelper;
import com.prisalin.database.bean.TableCreate;
import com.prisalin.database.utils.SPUtil;
import com.prisalin.database.utils.SQLUtils;

import java.util.Map;

public class YdHelper implements YDDBHelper.OnHelperListener {

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * 创建表
     */
    public boolean createTables(SQLiteDatabase db,TableCreate tableCreate){
        // Exceptions are printed, not rethrown, so callers see only the boolean.
        boolean result = true;
        try {
            Log.i("gx--", "YDHelper creatTable ");
            String sql = SQLUtils.getCreateTableSQL(tableCreate);
            Log.i("gx--", sql);
            // Any non-null db takes the SQLiteInstrumentation branch, since the parameter is
            // already declared as SQLiteDatabase.
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sql);
            } else {
                SQLiteInstrumentation.execSQL(db, sql);
            }
            //存储到SP中
            result = SPUtil.getInstance().setTable(tableCreate);
            if (!result){
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void createAllTables(SQLiteDatabase db) {
        Log.i("gx--", " createAllTables ");
        Map<String, String> keys = SPUtil.getInstance().getAll();
        if (keys==null){
            // A null map aborts table creation with an SQLException; an empty map simply creates
            // nothing.
            throw new SQLException("没有需要创建的表");
        }
        for (Map.Entry<String, String> entry : keys.entrySet()) {
            String mapKey = entry.getKey();
            Log.i("gx--", " mapKey : " + mapKey );
            // Each schema is loaded by its key; the first missing schema or empty table name
            // throws and stops the loop, leaving later tables uncreated.
            TableCreate tableCreate = SPUtil.getInstance().getTable(mapKey);
            if (tableCreate==null){
                throw new SQLException("表不能为空");
            }
            if (tableCreate.getTableName()==null || tableCreate.getTableName().isEmpty()) {
                throw new SQLException("表名称不能为空");
            }
            // The boolean from createTables is not checked, so a failed save does not stop the
            // loop.
            createTables(db,tableCreate);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int lastVersion, int newVersion) {
    }

    /**
     * 升级数据库
     */
    private void upgradeToVersion01(SQLiteDatabase db){
        // 1 在现有YD表中新增字段 name
        String sql01 = "ALTER TABLE YD ADD COLUMN name TEXT  DEFAULT  新增字段测试";
        // Step 1 alters only the live table; step 2 saves a full schema that lists name alongside
        // the other columns, not just the added column.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql01);
        } else {
            SQLiteInstrumentation.execSQL(db, sql01);
        }
        Log.i("gx--", "upgradeToVersion01:" + sql01);

        // 2 在SP中保存新的表结构
        TableCreate tableCreate = new TableCreate();
        tableCreate.setName("YD");
        JsonObject properties = new JsonObject();
        // A property maps to either a bare type string, as for mailno, or an object with a type
        // and an optional default.
        properties.addProperty("mailno", "string");
        JsonObject remarkColumn = new JsonObject();
        remarkColumn.addProperty("type", "string");
        remarkColumn.addProperty("default", "remarkremarkremarkremark");
        properties.add("remark", remarkColumn);
        JsonObject sencitynameColumn = new JsonObject();
        sencitynameColumn.addProperty("type", "string");
        sencitynameColumn.addProperty("default", "sename");
        properties.add("sencityname", sencitynameColumn);

        JsonObject statusColumn = new JsonObject();
        statusColumn.addProperty("type", "int");
        properties.add("status", statusColumn);
        JsonObject scColumn = new JsonObject();
        scColumn.addProperty("type", "double");
        properties.add("sc", scColumn);
        JsonObject timeColumn = new JsonObject();
        timeColumn.addProperty("type", "date");
        properties.add("time", timeColumn);
        JsonObject resultColumn = new JsonObject();
        resultColumn.addProperty("type", "boolean");
        resultColumn.addProperty("default", "true");
        properties.add("result", resultColumn);
        JsonObject nameColumn = new JsonObject();
        nameColumn.addProperty("type", "string");
        properties.add("name", nameColumn);

        tableCreate.setProperties(properties);

        // Only the save result is logged; a false value does not undo the ALTER TABLE above.
        boolean saved = SPUtil.getInstance().setTable(tableCreate);
        Log.i("gx--", "存储新结构： " + saved);
    }
}
