/*
 * Base DAO that owns an SQLiteOpenHelper and a cached writable SQLiteDatabase. Subclasses must
 * assign yddbHelper before intiDatase, which inits SPUtil and opens the database. setDatabase and
 * getDatabase reopen through the helper whenever the cached handle is null or closed, so closing
 * it is recoverable. Each SQL helper sends the call through SQLiteInstrumentation when the field
 * is an SQLiteDatabase and otherwise calls the database method directly.
 */
package com.prisalin.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bonree.sdk.agent.engine.external.SQLiteInstrumentation;
import com.prisalin.database.utils.SPUtil;

public abstract class AbstractDaoMaster implements YDRecordImpl {

    /**
     * Must be non-null before any setDatabase or getDatabase call, which dereference it.
     */
    protected SQLiteOpenHelper yddbHelper;
    protected SQLiteDatabase writableDatabase;

    public void setDatabase() {
        // Reopens on both null and closed, so a handle closed elsewhere is replaced on the next
        // call.
        if (writableDatabase == null || !writableDatabase.isOpen())
            writableDatabase = yddbHelper.getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        if (writableDatabase == null || !writableDatabase.isOpen())
            writableDatabase = yddbHelper.getWritableDatabase();
        return writableDatabase;
    }

    /**
     * An injected handle is kept by setDatabase for as long as it stays open.
     */
    public void setWritableDatabase(SQLiteDatabase writableDatabase) {
        this.writableDatabase = writableDatabase;
    }

    protected void intiDatase(Context context) {
        // SPUtil is initialised before the first database open.
        SPUtil.getInstance().init(context);
        setDatabase();
    }

    /**
     * This is the only synchronized entry point, guarding inserts on this instance. A null or
     * empty table name fails before the database is touched.
     */
    protected synchronized long executeInsert(String tableName, ContentValues contentValues) throws Exception {
        if (tableName == null || tableName.equals(""))
            throw new SQLException("Table name cannot be empty!");
        long insert;
        setDatabase();
        // setDatabase has just ensured an open handle. The value returned is whatever the chosen
        // insert call reports for the row.
        insert =writableDatabase instanceof SQLiteDatabase ? SQLiteInstrumentation.insert(writableDatabase, tableName, null, contentValues) : writableDatabase.insert(tableName, null, contentValues);
        return insert;
    }

    @Override
    public void execSQL(String sql) throws Exception {
        if (sql == null)
            throw new SQLException("SQL cannot be empty!");
        // Only a null handle triggers setDatabase here. A closed but non-null handle is passed on
        // as is, unlike in setDatabase itself. Only null SQL is rejected; an empty string goes
        // through.
        if (writableDatabase == null)
            setDatabase();
         if (!(writableDatabase instanceof SQLiteDatabase)) {
            writableDatabase.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(writableDatabase, sql);
        }
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        if (sql == null)
            throw new SQLException("SQL cannot be empty!");
        if (writableDatabase == null)
            setDatabase();
         if (!(writableDatabase instanceof SQLiteDatabase)) {
            writableDatabase.execSQL(sql, bindArgs);
        } else {
            SQLiteInstrumentation.execSQL(writableDatabase, sql, bindArgs);
        }


    }

    /**
     * The returned cursor belongs to the caller, who must close it.
     */
    protected Cursor rawQuery(String sql) {
        if (sql == null)
            throw new SQLException("SQL cannot be empty!");
        Cursor cursor = null;
        if (writableDatabase == null)
            setDatabase();
         if (!(writableDatabase instanceof SQLiteDatabase)) {
            cursor = writableDatabase.rawQuery(sql, null);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(writableDatabase, sql, null);
        }
        return cursor;
    }


    /**
     * @param table         表名
     * @param columns       要查询的列名
     * @param selection     查询的条件语句
     * @param selectionArgs 查询的条件语句中所需的参数
     * @param groupBy       分组
     * @param having        分组条件语句
     * @param orderBy       排序
     * @param limit         限制
     */
    protected Cursor query(String table, String[] columns, String selection,
                           String[] selectionArgs, String groupBy, String having,
                           String orderBy, String limit) {
        // Unlike the other helpers, this does not open the database; it throws if no handle was
        // ever set.
        if (writableDatabase == null)
            throw new SQLException("Execution failed!");
        Cursor query = writableDatabase instanceof SQLiteDatabase ? SQLiteInstrumentation.query(writableDatabase, table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit) : writableDatabase.query(table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit);
        return query;
    }


}
