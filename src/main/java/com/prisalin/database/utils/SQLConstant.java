/*
 * Shared constants: the log tag used by JsonUtils, plus SQL keywords and clauses with spaces on
 * both sides, so they can be concatenated with names and values without adding separators.
 */
package com.prisalin.database.utils;

public interface SQLConstant {

        String LOG_TAG = "gx--";
        /*数据库常量*/
        String IINSERT_VALUE_KEY = "INSERT_VALUE_KEY";
        String INSERT_SQL_KEY = "INSERT_SQL_KEY";
        /**
         * IF NOT EXISTS makes creating a table that already exists a no-op.
         */
        String SQL_CREATE_TABLE = " CREATE TABLE IF NOT EXISTS  ";
        String SQL_DROP_DATABASE = " DROP DATABASE ";
        String SQL_DROP_TABLE = " DROP TABLE ";
        String SQL_TRUNCATE_TABLE = " TRUNCATE TABLE ";
        String SQL_DELETE_FROM = " DELETE FROM ";
        String SQL_SELECT_COUNT = " SELECT COUNT(*) FROM ";
        String SQL_SELECT_FROM = " SELECT * FROM ";

        /**
         * This one clause makes a column the autoincrement primary key and also marks it NOT NULL.
         */
        String SQL_PRIMARY_AUTOINCREMENT = " PRIMARY KEY AUTOINCREMENT NOT NULL ";


        /*SQL关键字常量*/
        String INSERT = " INSERT ";
        /**
         * OR REPLACE makes an insert whose key conflicts with an existing row replace that row
         * instead of failing.
         */
        String INSERT_INTO = " INSERT OR REPLACE INTO ";
        String SELECT = " SELECT ";
        String FROM = " FROM ";
        String DELETE = " DELETE ";
        String UPDATE = " UPDATE ";
        String LIMIT = " LIMIT ";
        String ORDER_BY = " ORDER BY ";
        String WHERE = " WHERE ";
        String INNER_JOIN = " INNER JOIN ";
        String LEFT_JOIN = " LEFT JOIN ";
        String OFFSET = " OFFSET ";
        String DEFAULT = " DEFAULT ";
        String SET = " SET ";
        String VALUES = " VALUES ";
        String ON = " ON ";
        String PRIMARY_KEY = " PRIMARY KEY ";
        String NOT_NULL = " NOT NULL ";
        String UNIQUE = " UNIQUE ";

}
