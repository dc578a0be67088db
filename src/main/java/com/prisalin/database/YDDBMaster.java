/*
 * Concrete DAO that keeps table definitions in SPUtil and turns JSON rows into SQL built by
 * SQLUtils. Create and upgrade store a TableCreate through SPUtil.setTable. batchInsert, query and
 * queryOns read it back by table name and refuse to run when it is missing. dropTable removes one
 * entry and deleteDb clears them all. Query results come back as JSON strings from JsonUtils, with
 * the cursor closed in finally. Most methods log the SQL, ensure an open handle with setDatabase,
 * and rethrow failures; deleteData returns false instead.
 */
package com.prisalin.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.SQLiteInstrumentation;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisalin.database.bean.Table;
import com.prisalin.database.bean.TableCreate;
import com.prisalin.database.bean.TableInserte;
import com.prisalin.database.utils.JsonUtils;
import com.prisalin.database.utils.SPUtil;
import com.prisalin.database.utils.SQLUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class YDDBMaster extends AbstractDaoMaster {


    /**
     * Kept so that deleteDb can resolve the database file through this context.
     */
    Context context;

    /**
     * 创建数据库帮助类并打开数据库
     */
    public YDDBMaster(Context context, String dbName, int dbVersion,
                      YDDBHelper.OnHelperListener onHelperListener) {
        // The helper must exist before intiDatase, because setDatabase inside it calls yddbHelper.
        this.context = context;
        yddbHelper = new YDDBHelper(context, dbName, dbVersion,
                onHelperListener);
        intiDatase(context);
    }

    /**
     * @param tableCreate 创表需要的数据信息
     */
    @Override
    public boolean createTables(SQLiteDatabase writableDatabase, TableCreate tableCreate) throws Exception {
        // The SQL runs on the writableDatabase parameter, which shadows the field, while
        // setDatabase still opens the field's handle. False is returned only when SPUtil.setTable
        // reports failure; SQL errors are printed and rethrown, and then no schema is stored.
        try {
            setDatabase();
            String createTableSQL = SQLUtils.getCreateTableSQL(tableCreate);
            Log.i("gx--", createTableSQL);
            if (!(writableDatabase instanceof SQLiteDatabase)) {
                writableDatabase.execSQL(createTableSQL);
            } else {
                SQLiteInstrumentation.execSQL(writableDatabase, createTableSQL);
            }
            if (!SPUtil.getInstance().setTable(tableCreate))
                return false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * @param tableCreate 创表需要的数据信息
     */
    @Override
    public boolean createTables(TableCreate tableCreate) throws Exception {
        // Same steps as the overload above, but run on the cached field.
        try {
            setDatabase();
            String createTableSQL = SQLUtils.getCreateTableSQL(tableCreate);
            Log.i("gx--", createTableSQL);
            if (!(writableDatabase instanceof SQLiteDatabase)) {
                writableDatabase.execSQL(createTableSQL);
            } else {
                SQLiteInstrumentation.execSQL(writableDatabase, createTableSQL);
            }
            if (!SPUtil.getInstance().setTable(tableCreate))
                return false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * @param pastTableCreate 即将升级的表
     * @param tableName       需要更新的表名
     * @param column          需要增加的字段
     */
    @Override
    public boolean upgradeTables(TableCreate pastTableCreate, String tableName, TableCreate.Column column) throws Exception {
        // The definition saved after the upgrade SQL is pastTableCreate exactly as passed, so
        // later inserts and queries see that schema.
        try {
            setDatabase();
            String upgradeTablesSQL = SQLUtils.getUpgradeTablesSQL(pastTableCreate, tableName, column);
            Log.i("gx--", upgradeTablesSQL);
            if (!(writableDatabase instanceof SQLiteDatabase)) {
                writableDatabase.execSQL(upgradeTablesSQL);
            } else {
                SQLiteInstrumentation.execSQL(writableDatabase, upgradeTablesSQL);
            }
            if (!SPUtil.getInstance().setTable(pastTableCreate))
                return false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Rejects a null or empty table name and an empty object, then converts the JSON to
     * ContentValues and goes through the synchronized executeInsert.
     */
    @Override
    public long insertOrReReplace(String tableName, JsonObject jsonObject) throws Exception {
        if (tableName == null || tableName.isEmpty())
            throw new SQLException("Table name cannot be empty!");
        if (jsonObject == null || jsonObject.size() == 0)
            throw new SQLException("Inserted data cannot be empty!");
        return executeInsert(tableName, JsonUtils.json2ContentValues(jsonObject));
    }



    /**
     * 批量插入
     */
    public boolean batchInsert2(TableInserte tableInserte) throws Exception {
        // Builds a separate INSERT with bind values for each row and runs them all in one
        // transaction. Any exception skips setTransactionSuccessful, so endTransaction in finally
        // rolls back every row of the batch.
        if (tableInserte == null)
            throw new SQLException("Inserted data cannot be empty!");
        String tableName = tableInserte.getTableName();
        if (tableName == null || tableName.isEmpty())
            throw new SQLException("Table name cannot be empty!");
        List<JsonObject> list = tableInserte.getProperties();
        if (list == null || list.isEmpty())
            throw new SQLException("Inserted data cannot be empty!");
        try {
            setDatabase();
            writableDatabase.beginTransaction();
            for (JsonObject jsonObject : list) {
                Map<String, Object> mapInserInfo = SQLUtils.getInsertSQL(tableName, jsonObject);
                Object[] insertObject = (Object[]) mapInserInfo.get("INSERT_VALUE_KEY");
                // execSQL works on the same cached handle, so each row joins the open transaction.
                execSQL((String) mapInserInfo.get("INSERT_SQL_KEY"), insertObject);
            }
            writableDatabase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (writableDatabase != null)
                writableDatabase.endTransaction();
        }
    }

    /**
     * Needs the stored schema for the table. The INSERT template, column order and per-column
     * fallback values all come from it, and the statement is compiled once and reused for every
     * row.
     */
    @Override
    public boolean batchInsert(TableInserte tableInserte) throws Exception {
        if (tableInserte == null)
            throw new SQLException("Inserted data cannot be empty!");
        String tableName = tableInserte.getTableName();
        if (tableName == null || tableName.isEmpty())
            throw new SQLException("Table name cannot be empty!");
        List<JsonObject> list = tableInserte.getProperties();
        if (list == null || list.isEmpty())
            throw new SQLException("Inserted data cannot be empty");
        //从SPUtil中获取所有数据信息
        TableCreate mTableCreate = SPUtil.getInstance().getTable(tableName);
        if (mTableCreate == null)
            throw new SQLException(tableName + ": The table information is missing. Please re create the table");
        JsonObject mJsonObject = mTableCreate.getProperties();
        Map<String, Object> sqlInserInfo = SQLUtils.getInsertSQL2(tableName, mJsonObject);
        String inserSQL = (String) sqlInserInfo.get("inserSQL");
        Map<String, String> columnMap = (Map<String, String>) sqlInserInfo.get("columnMap");
        List<String> columList = (List<String>) sqlInserInfo.get("columList");
        long beginTime = System.currentTimeMillis();
        SQLiteStatement sqLiteStatement = null;
        try {
            setDatabase();
            sqLiteStatement = writableDatabase.compileStatement(inserSQL);
            writableDatabase.beginTransaction();
            for (JsonObject jsonObject : list) {
                long executeResult;
                // Bind indexes are 1-based and follow columList order.
                int i = 1;
                // Clears the previous row's values so that a column left unbound here is inserted
                // as NULL.
                sqLiteStatement.clearBindings();
                for (String s : columList) {
                    // A missing key takes the fallback from columnMap, if there is one, and a JSON
                    // null stays unbound. With columList [id, name, age], a row
                    // {"id":1,"age":null} and a fallback only for name, slot 1 gets id's value,
                    // slot 2 the fallback, and slot 3 stays NULL.
                    if (!jsonObject.has(s)) {
                        String insertValue = columnMap.get(s);
                        if (insertValue != null)
                            sqLiteStatement.bindString(i, insertValue);
                    } else if (!jsonObject.get(s).isJsonNull()) {
                        sqLiteStatement.bindString(i, SQLUtils.getColumnValue(jsonObject.get(s)));
                    }
                    i++;
                }
                executeResult = sqLiteStatement.executeInsert();
                // A failed row returns false before setTransactionSuccessful. finally then ends
                // the still-open transaction, so rows inserted earlier in the batch are rolled
                // back too.
                if(executeResult < 0) return false;
            }
            writableDatabase.setTransactionSuccessful();
            long TransactionSuccessfultimeS = System.currentTimeMillis();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // endTransaction is called only when a transaction is open; the statement is closed
            // either way.
            if (writableDatabase != null)
                if(writableDatabase.inTransaction())
                    writableDatabase.endTransaction();
            if (sqLiteStatement != null)
                sqLiteStatement.close();
        }
    }


    /**
     * 删除数据
     */
    @Override
    public boolean deleteData(Table table) throws Exception {
        // Unlike the other methods, any failure of the delete is swallowed and reported as false.
        String tableName = table.getTableName();
        if (tableName == null || tableName.isEmpty())
            throw new SQLException("Table name cannot be empty!");
        String deleteSql = SQLUtils.getDeleteSQL(table);
        Log.i("gx--", deleteSql);
        try {
            setDatabase();
            execSQL(deleteSql);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 查询
     */
    @Override
    public String query(Table table) throws Exception {
        // The stored schema is only checked for presence and non-emptiness here; the SQL itself
        // comes from SQLUtils.getQuerySQL.
        String tableName = table.getTableName();
        if (tableName == null || tableName.isEmpty())
            throw new SQLException("Table name cannot be empty!");
        //从SPUtil中获取所有数据信息
        TableCreate mTableCreate = SPUtil.getInstance().getTable(tableName);
        if (mTableCreate == null)
            throw new SQLException(tableName + ": The table information is missing. Please re create the table");
        JsonObject mJsonObject = mTableCreate.getProperties();
        if (mJsonObject == null || mJsonObject.size() == 0)
            throw new SQLException(tableName + ": The table information is missing. Please re create the table");
        String querySQL = SQLUtils.getQuerySQL(table);
        Log.i("gx--", querySQL);
        Cursor cursor = null;
        String result = "";
        try {
            setDatabase();
            // The cursor is closed in finally whether conversion succeeds or throws.
            cursor = rawQuery(querySQL);
            result = JsonUtils.cursor2JsonOns(cursor, table);
            return result;
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public String queryOns(Table table) throws Exception {
        // Same flow as query, differing only in the SQL built by SQLUtils.getQueryOnsSQL.
        String tableName = table.getTableName();
        if (tableName == null || tableName.isEmpty())
            throw new SQLException("Table name cannot be empty!");
        //从SPUtil中获取所有数据信息
        TableCreate mTableCreate = SPUtil.getInstance().getTable(tableName);
        if (mTableCreate == null)
            throw new SQLException(tableName + ": The table information is missing. Please re create the table");
        JsonObject mJsonObject = mTableCreate.getProperties();
        if (mJsonObject == null || mJsonObject.size() == 0)
            throw new SQLException(tableName + ": The table information is missing. Please re create the table");
        String querySQL = SQLUtils.getQueryOnsSQL(table);
        Log.i("gx--", querySQL);
        Cursor cursor = null;
        String result = "";
        try {
            setDatabase();
            cursor = rawQuery(querySQL);
            result = JsonUtils.cursor2JsonOns(cursor, table);
            return result;
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 更新
     */
    @Override
    public boolean update(Table table) throws Exception {
        // A null table returns false, and so does data that is neither an array nor an object.
        boolean result = false;
        if (table == null)
            return false;
        //获取数据
        JsonElement datas = table.getDatas();
        if (datas.isJsonArray()) {
            Gson gson = new Gson();
            // Round-trips the array through Gson, using GsonInstrumentation when gson is a Gson
            // instance.
            JsonArray dataArr = !(gson instanceof Gson) ? gson.fromJson(datas, JsonArray.class)
                    : GsonInstrumentation.fromJson(gson, datas, JsonArray.class);
            // Runs one UPDATE per element, each element cast to JsonObject, with no transaction,
            // so updates that succeed stay applied if a later one throws. The result is that of
            // the last statement.
            for (JsonElement jsonElement : dataArr) {
                String updateSQL = SQLUtils.getUpdateSQL(table.getTableName(), table.getJoin(), (JsonObject) jsonElement);
                try {
                    result = updateSQL(updateSQL);
                } catch (Exception e) {
                    throw e;
                }
            }
        } else if (datas.isJsonObject()) {
            String updateSQL = SQLUtils.getUpdateSQL(table.getTableName(), table.getJoin(), (JsonObject) datas);
            try {
                result = updateSQL(updateSQL);
            } catch (Exception e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns true once execSQL completes; any failure propagates to the caller.
     */
    private boolean updateSQL(String updateSQL) throws Exception {
        Log.i("gx--", "updateSQL ： " + updateSQL);
        try {
            setDatabase();
            execSQL(updateSQL);
            return true;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public int getTotalCount(String tableName) throws Exception {
        if (tableName == null || tableName.isEmpty())
            throw new SQLException("Table name cannot be empty!");
        String TotalCount = SQLUtils.getTotalCount(tableName);
        Log.i("gx--", "TotalCount： " + TotalCount);
        int result = -1;
        Cursor cursor = null;
        try {
            setDatabase();
            cursor = rawQuery(TotalCount);
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } catch (Exception e) {
            Log.i("gx--", e.toString());
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public boolean deleteAll(String tableName) throws Exception {
        if (tableName == null || tableName.isEmpty())
            throw new SQLException("Table name cannot be empty!");
        String deleteTable = SQLUtils.getDeleteTableValue(tableName);
        Log.i("gx--", "deleteTable： " + deleteTable);
        try {
            setDatabase();
            execSQL(deleteTable);
            return true;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 删除表操作
     *
     * @param tableName 表名
     */
    @Override
    public void dropTable(String tableName) throws Exception {
        // The table's SPUtil entry is removed in finally, so it goes even when the DROP fails. The
        // name is not checked here.
        String dropTableSQL = SQLUtils.getDropTableSQL(tableName);
        Log.i("gx--", "dropTable： " + dropTableSQL);
        try {
            setDatabase();
            execSQL(dropTableSQL);
        } catch (Exception e) {
            throw e;
        } finally {
            SPUtil.getInstance().removeValue(tableName);
        }
    }

    /**
     * 删除数据库
     *
     * @param dbName 数据库名称
     */
    @Override
    public void deleteDb(String dbName) throws Exception {
        // The cached handle is closed before the file is deleted through the constructor's
        // context. SPUtil.clear in finally wipes every stored schema, even if the deletion throws.
        if (dbName == null || dbName.isEmpty())
            throw new SQLException("DataBase name cannot be empty!");
        Log.i("gx--", "deleteDb： " + dbName);
        try {
            closeDb();
            SQLiteDatabase.deleteDatabase(context.getDatabasePath(dbName));
        } catch (Exception e) {
            throw e;
        } finally {
            SPUtil.getInstance().clear();
        }

    }

    /**
     * 关闭数据库
     */
    @Override
    public void closeDb() {
        // Only the cached handle is closed; the next setDatabase sees it closed and asks the
        // helper for a new one.
        if (writableDatabase != null)
            writableDatabase.close();
    }

}
