/*
 * Synchronous contract for database work: creating tables, insert-or-replace, batch insert,
 * update, delete, string-returning queries, counting, dropping tables and databases, closing, and
 * raw SQL. YDDataBase implements each method by delegating to its master. Its handler-based
 * asynchronous overloads sit outside this interface. Every method except the argument-binding
 * execSQL declares Exception, so callers must catch it or propagate it.
 */
package com.prisalin.database;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonObject;
import com.prisalin.database.bean.Table;
import com.prisalin.database.bean.TableCreate;
import com.prisalin.database.bean.TableInserte;

public interface YDRecordImpl {
    boolean createTables(SQLiteDatabase database, TableCreate tableCreate) throws Exception;

    boolean createTables(TableCreate tableCreate) throws Exception;

    long insertOrReReplace(String tableName, JsonObject jsonObject) throws Exception;

    boolean batchInsert(TableInserte tableInserte) throws Exception;

    boolean update(Table tableData) throws Exception;

    boolean deleteData(Table tableData) throws Exception;

    boolean deleteAll(String tableName) throws Exception;

    String query(Table tableData) throws Exception;

    String queryOns(Table tableData) throws Exception;

    int getTotalCount(String tableName) throws Exception;

    void closeDb() throws Exception;

    void dropTable(String tableName) throws Exception;

    void deleteDb(String dbname) throws Exception;

    void execSQL(String sql) throws Exception;

    void execSQL(String sql, Object[] objects);

    boolean upgradeTables(TableCreate tableCreate, String tableName, TableCreate.Column tableColum) throws Exception;
}
