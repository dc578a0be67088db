/*
 * Process-wide facade over a single YDDBMaster. Callers get the singleton, call initYDDataBase
 * once to build the master, then use either the synchronous methods or the handler overloads. The
 * synchronous methods delegate straight to the master and let its exceptions propagate. The
 * handler overloads run the same master call on the shared single-thread pool and report the
 * outcome through YDExecuteHandler. The master field is the only shared state, so initialisation
 * must come before any other call.
 */
package com.prisalin.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonObject;
import com.prisalin.database.bean.Table;
import com.prisalin.database.bean.TableCreate;
import com.prisalin.database.bean.TableInserte;
import com.prisalin.database.thread.YDExecuteThreadPool;

public class YDDataBase implements YDRecordImpl {
    /**
     * Held statically so every caller shares one master; created lazily by getInstance.
     */
    private static YDDataBase instance;

    /**
     * Null until initYDDataBase succeeds, and every other method dereferences it, so calling them
     * earlier throws NullPointerException; the handler overloads report that through onFailure
     * because it is thrown inside the task.
     */
    private YDDBMaster yddbMaster;

    /**
     * Private so instances come only from getInstance.
     */
    private YDDataBase() {

    }

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test under the lock stops two threads that both saw null from each building one.
     */
    public static YDDataBase getInstance() {
        if (instance == null) {
            synchronized (YDDataBase.class) {
                if (instance == null) {
                    instance = new YDDataBase();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new master on each call, replacing whatever yddbMaster held before.
     */
    public void initYDDataBase(Context context, String dbName, int dbVersion, YDDBHelper.OnHelperListener listener) throws Exception {
        if (context == null) {
            throw new NullPointerException("Context cannot be null");
        }
        if (dbName == null || dbName.isEmpty()) {
            throw new NullPointerException("Database name cannot be empty");
        }
        // Every validation failure, including a version of 0 or below, is thrown as
        // NullPointerException before any master is built.
        if (dbVersion <= 0) {
            throw new NullPointerException("Database version must be greater than 0");
        }
        // A constructor failure is printed and rethrown unchanged; the assignment never happens,
        // so yddbMaster keeps its previous value, which is null on the first call.
        try {
            yddbMaster = new YDDBMaster(context, dbName, dbVersion, listener);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public boolean createTables(SQLiteDatabase database, TableCreate tableCreate) throws Exception {
        return yddbMaster.createTables(database, tableCreate);
    }

    @Override
    public boolean createTables(TableCreate tableCreate) throws Exception {
        return yddbMaster.createTables(tableCreate);
    }

    /**
     * Pattern shared by all handler overloads: the master call runs later on the pool's worker
     * thread, its result goes to onSuccess, and any exception is printed with its toString sent to
     * onFailure. A null handler discards both outcomes, and this method returns before the work
     * runs.
     */
    public void createTables(final TableCreate table, final YDExecuteThreadPool.YDExecuteHandler<Boolean> handler) {
        YDExecuteThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean create = yddbMaster.createTables(table);
                    if (handler != null) {
                        handler.onSuccess(create);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.onFailure(e.toString());
                    }
                }
            }
        });
    }

    @Override
    public long insertOrReReplace(String tableName, JsonObject jsonObject) throws Exception {
        return yddbMaster.insertOrReReplace(tableName, jsonObject);
    }

    @Override
    public boolean batchInsert(TableInserte tableInserte) throws Exception {
        return yddbMaster.batchInsert(tableInserte);
    }

    /**
     * Results reach the handler on the pool thread, not on the caller's thread.
     */
    public void batchInsert(final TableInserte tableData, final YDExecuteThreadPool.YDExecuteHandler<Boolean> handler) {
        YDExecuteThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean result = yddbMaster.batchInsert(tableData);
                    if (handler != null) {
                        handler.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.onFailure(e.toString());
                    }
                }
            }
        });
    }


    @Override
    public boolean update(Table tableData) throws Exception {
        return yddbMaster.update(tableData);
    }

    public void update(final Table tableData, final YDExecuteThreadPool.YDExecuteHandler<Boolean> handler) {
        YDExecuteThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Goes through this class's own update, which forwards to the master, whereas
                    // the other tasks call yddbMaster directly.
                    boolean result = update(tableData);
                    if (handler != null) {
                        handler.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.onFailure(e.toString());
                    }
                }
            }
        });
    }

    @Override
    public boolean deleteData(Table tableData) throws Exception {
        return yddbMaster.deleteData(tableData);
    }

    @Override
    public boolean deleteAll(String tableName) throws Exception {
        return yddbMaster.deleteAll(tableName);
    }

    public void deleteData(final Table tableData, final YDExecuteThreadPool.YDExecuteHandler<Boolean> handler) {
        YDExecuteThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean result = yddbMaster.deleteData(tableData);
                    if (handler != null) {
                        handler.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.onFailure(e.toString());
                    }
                }
            }
        });
    }

    /**
     * Because the pool has one thread, this task queues behind earlier ones; for example, a
     * deleteAll submitted after a batchInsert runs only once that insert has finished.
     */
    public void deleteAll(final String tableName, final YDExecuteThreadPool.YDExecuteHandler<Boolean> handler) {
        YDExecuteThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean result = yddbMaster.deleteAll(tableName);
                    if (handler != null) {
                        handler.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.onFailure(e.toString());
                    }
                }
            }
        });
    }

    @Override
    public String query(Table tableData) throws Exception {
        return yddbMaster.query(tableData);
    }

    /**
     * The master's query string is passed to onSuccess unchanged.
     */
    public void query(final Table tableData, final YDExecuteThreadPool.YDExecuteHandler<String> handler) {
        YDExecuteThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = yddbMaster.query(tableData);
                    if (handler != null) {
                        handler.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.onFailure(e.toString());
                    }
                }
            }
        });
    }

    @Override
    public String queryOns(Table tableData) throws Exception {
        return yddbMaster.queryOns(tableData);
    }

    public void queryOns(final Table tableData, final YDExecuteThreadPool.YDExecuteHandler<String> handler) {
        YDExecuteThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = yddbMaster.queryOns(tableData);
                    if (handler != null) {
                        handler.onSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.onFailure(e.toString());
                    }
                }
            }
        });
    }

    @Override
    public int getTotalCount(String tableName) throws Exception {
        return yddbMaster.getTotalCount(tableName);
    }

    /**
     * Declared without a throws clause even though the interface allows Exception, so callers
     * holding this class need not catch.
     */
    @Override
    public void closeDb() {
        yddbMaster.closeDb();
    }

    @Override
    public void dropTable(String tableName) throws Exception {
        yddbMaster.dropTable(tableName);
    }

    @Override
    public void deleteDb(String dbname) throws Exception {
        yddbMaster.deleteDb(dbname);
    }

    @Override
    public void execSQL(String sql) throws Exception {
        yddbMaster.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] args) {
        yddbMaster.execSQL(sql, args);
    }

    @Override
    public boolean upgradeTables(TableCreate tableCreate, String tableName, TableCreate.Column tableColum) throws Exception {
        return false;
    }

    public void upgradeTables(final TableCreate table, final String tableName, final TableCreate.Column tableColum, final YDExecuteThreadPool.YDExecuteHandler<Boolean> handler) {
        YDExecuteThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Calls the master directly rather than this class's synchronous
                    // upgradeTables, which returns false without touching the master.
                    boolean create = yddbMaster.upgradeTables(table, tableName, tableColum);
                    if (handler != null) {
                        handler.onSuccess(create);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.onFailure(e.toString());
                    }
                }
            }
        });
    }

    public SQLiteDatabase getDatabase() {
        return yddbMaster.getDatabase();
    }

    /**
     * Forwards to the master's no-argument setDatabase; what gets reset is decided there.
     */
    public void resetDatabase() {
        yddbMaster.setDatabase();
    }
}
