/*
 * Builds SQLite statement strings from JSON descriptions of tables, rows and queries: table
 * creation and column addition, drop, delete, update, insert with placeholders, and selects with
 * filters, sorting, paging and joins. Every method is static and keeps no state between calls.
 * Each one walks the keys of a Gson JsonObject in iteration order and turns each entry into a
 * column definition, SET item, WHERE term or ORDER BY key. A separator variable starts empty and
 * becomes a comma or join word after the first item. getCreateTableSQL calls getPrimaryKey first,
 * so it knows whether the key is a single autoincrement column or a composite PRIMARY KEY clause.
 */
package com.prisalin.database.utils;

import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisalin.database.bean.PropertiesBean;
import com.prisalin.database.bean.Table;
import com.prisalin.database.bean.TableCreate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SQL 语句集合
 * 
 */
public class SQLUtils
{
    /**
     * Returns a CREATE TABLE IF NOT EXISTS statement with one definition per property key. It
     * throws android's SQLException when the table name or the properties are missing.
     * getPrimaryKey's result selects one of three layouts. With null, every column is written
     * plainly. With a bare column name, that column is written first as the autoincrement key.
     * With a " PRIMARY KEY (a,b)" clause, all columns are written and the clause is appended as a
     * table constraint.
     */
    public static String getCreateTableSQL(TableCreate tableCreate)
        throws Exception
    {
        String tableName = tableCreate.getTableName();
        if (tableName == null || tableName.isEmpty())
        {
            throw new SQLException("Table name cannot be empty!");
        }
        
        JsonObject properties = tableCreate.getProperties();
        if (properties == null || properties.size() == 0)
        {
            throw new SQLException("Properties key cannot be empty!");
        }
        
        // pkey is null, a bare column name, or text containing " PRIMARY KEY ", and the contains
        // tests below tell these apart. Example: {id: primary, auto, INTEGER; name: text} gives
        // "id", while two non-auto primary columns a and b give " PRIMARY KEY (a,b)".
        String pkey = getPrimaryKey(properties);
        
        StringBuilder sb = new StringBuilder();
        sb.append(" CREATE TABLE IF NOT EXISTS  ");
        sb.append(tableName);
        sb.append(" (");
        String symbol = "";
        // The single autoincrement key is emitted before all other columns, typed from
        // CommonUtil.getType("int") rather than its declared type. Setting symbol here makes the
        // first loop column start with a comma.
        if (!TextUtils.isEmpty(pkey) && !pkey.contains(" PRIMARY KEY "))
        {
            String ptype = CommonUtil.getType("int");
            sb.append(symbol);
            sb.append(pkey);
            sb.append(" ");
            sb.append(ptype);
            sb.append(" ");
            sb.append(" PRIMARY KEY AUTOINCREMENT NOT NULL ");
            symbol = ",";
        }
        for (String key : properties.keySet())
        {
            TableCreate.Column column = JsonUtils.parseColumn(properties, key);
            String type = CommonUtil.getType(column.getType());
            String unique = CommonUtil.getUnique(column.isUnique());
            String notNull = CommonUtil.getNotNull(column.isOptional());
            String dft = CommonUtil.getDefault(column.getDefault());
            
            // When pkey is a bare name, every column flagged primary key is left out of this loop,
            // not only the one already written. In the composite and no-key cases, key columns are
            // written like any other column.
            if (!column.isPrimaryKey() || TextUtils.isEmpty(pkey) || pkey.contains(" PRIMARY KEY "))
            {
                sb.append(symbol);
                sb.append(key);
                sb.append(" ");
                sb.append(type);
                // The not-null, unique and default fragments are appended directly after the type
                // with no space added here.
                sb.append(notNull);
                sb.append(unique);
                sb.append(dft);
                symbol = ",";
            }
        }
        // The composite clause follows all column definitions, after " , ", so SQLite reads it as
        // a table constraint.
        if (!TextUtils.isEmpty(pkey) && pkey.contains(" PRIMARY KEY "))
        {
            sb.append(" , ");
            sb.append(pkey);
        }
        
        sb.append(");");
        
        return sb.toString();
    }
    
    /**
     * Returns one ALTER TABLE ... ADD COLUMN statement. The column name comes from the separate
     * column argument, and tableCreate supplies only the table name. Only the type and default of
     * ct are used; its unique and optional flags do not appear in the result.
     */
    public static String getUpgradeTablesSQL(TableCreate tableCreate, String column, TableCreate.Column ct)
        throws Exception
    {
        String tableName = tableCreate.getTableName();
        if (tableName == null || tableName.isEmpty())
        {
            throw new SQLException("Table name cannot be empty!");
        }
        
        if (ct == null)
        {
            throw new SQLException("Table Colum cannot be empty!");
        }
        
        String type = CommonUtil.getType(ct.getType());
        String dft = CommonUtil.getDefault(ct.getDefault());
        String sqlString = "";
        // The default fragment and its leading space are added only when CommonUtil.getDefault
        // returns non-empty text.
        if (TextUtils.isEmpty(dft))
        {
            sqlString = "ALTER TABLE " + tableName + " ADD COLUMN " + column + " " + type;
        }
        else
        {
            sqlString = "ALTER TABLE " + tableName + " ADD COLUMN " + column + " " + type + " " + dft;
        }
        
        return sqlString;
    }
    
    /**
     * Scans columns in key order. The first column that is primary, auto and typed "INTEGER"
     * returns its bare name at once, which discards any composite members gathered before it.
     * Non-auto primary columns are collected into " PRIMARY KEY (a,b)". A primary auto column
     * whose type is not "INTEGER" matches neither branch and is ignored. Null is returned when no
     * non-auto primary column was found.
     */
    public static String getPrimaryKey(JsonObject pobj)
        throws Exception
    {
        // " PRIMARY KEY (cn_num,cn_id ) "
        StringBuilder sb = new StringBuilder();
        sb.append(" PRIMARY KEY ");
        sb.append("(");
        String symbol = "";
        // flag records whether any composite member was added; without it an empty " PRIMARY KEY
        // ()" would be returned.
        boolean flag = false;
        for (String key : pobj.keySet())
        {
            TableCreate.Column column = JsonUtils.parseColumn(pobj, key);
            boolean isAuto = column.isAuto();
            boolean isPrimaryKey = column.isPrimaryKey();
            String type = CommonUtil.getType(column.getType());
            //主键是自增的 sqlite 必须主键与自增必须在列一起 且是int类型
            if (isPrimaryKey && isAuto && type.equals("INTEGER"))
            {
                return key;
            }
            else if (isPrimaryKey && !isAuto)
            {
                sb.append(symbol);
                sb.append(key);
                symbol = ",";
                flag = true;
            }
        }
        if (!flag)
        {
            return null;
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * The text stored for a JSON value: a string or number as itself, an object or array as its
     * JSON text.
     */
    public static String getColumnValue(JsonElement value)
    {
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
    
    /**
     * Builds " INSERT OR REPLACE INTO t (name ,age ) VALUES  (?,?)" with one placeholder per key.
     * objs holds the values in the same key order, so objs[k] binds to the k-th "?". The map keys
     * "INSERT_SQL_KEY" and "INSERT_VALUE_KEY" are the literal names callers must read.
     */
    public static Map<String, Object> getInsertSQL(String tableName, JsonObject insertValues)
        throws Exception
    {
        Map<String, Object> map = new HashMap<String, Object>();
        Set<String> columns = insertValues.keySet();
        Object[] objs = new Object[columns.size()];
        StringBuilder insertSQL = new StringBuilder();
        StringBuilder valueSQL = new StringBuilder();
        insertSQL.append(" INSERT OR REPLACE INTO ");
        insertSQL.append(tableName);
        insertSQL.append(" (");
        valueSQL.append(" VALUES ");
        valueSQL.append(" (");
        int i = 0;
        String symbol = "";
        for (String column_name : columns)
        {
            insertSQL.append(symbol);
            insertSQL.append(column_name);
            insertSQL.append(" ");
            
            valueSQL.append(symbol);
            valueSQL.append("?");
            int j = i;
            JsonElement ev = insertValues.get(column_name);
            // A JSON null binds as SQL NULL, and other values bind as text through getColumnValue.
            // Example: {"name":"x","age":3,"tag":null} gives ["x","3",null].
            objs[j] = ev.isJsonNull() ? null : getColumnValue(ev);
            i++;
            symbol = ",";
            
        }
        insertSQL.append(") ");
        valueSQL.append(")");
        
        insertSQL.append(valueSQL);
        
        map.put("INSERT_SQL_KEY", insertSQL.toString());
        map.put("INSERT_VALUE_KEY", objs);
        
        return map;
    }
    
    /**
     * Same statement shape as getInsertSQL, but ending in ");". Instead of a value array it
     * returns columList, the column names in placeholder order, and columnMap, each name mapped to
     * JsonUtils.getColumnDefault's result. Callers read the keys "inserSQL", "columnMap" and
     * "columList" spelled exactly as here.
     */
    public static Map<String, Object> getInsertSQL2(String tableName, JsonObject insertValues)
        throws Exception
    {
        Map<String, Object> map = new HashMap<String, Object>();
        Set<String> columns = insertValues.keySet();
        Map<String, Object> columnMap = new HashMap<String, Object>();
        List<String> columnList = new ArrayList<String>();
        StringBuilder inserSQL = new StringBuilder();
        StringBuilder valueSQL = new StringBuilder();
        inserSQL.append(" INSERT OR REPLACE INTO ");
        inserSQL.append(tableName);
        inserSQL.append(" (");
        valueSQL.append(" VALUES ");
        valueSQL.append(" (");
        String symbol = "";
        for (String column_name : columns)
        {
            // When getColumnDefault throws, the exception is only logged. The column still gets
            // its placeholder and list entry but no columnMap entry, so looking it up there yields
            // null.
            try
            {
                columnMap.put(column_name, JsonUtils.getColumnDefault(insertValues, column_name));
                
            }
            catch (Exception e)
            {
                Log.i("gx--", "e： " + e.toString());
                
            }
            inserSQL.append(symbol);
            inserSQL.append(column_name);
            inserSQL.append(" ");
            
            valueSQL.append(symbol);
            valueSQL.append("?");
            columnList.add(column_name);
            
            symbol = ",";
            
        }
        inserSQL.append(") ");
        valueSQL.append(");");
        
        inserSQL.append(valueSQL);
        
        map.put("inserSQL", inserSQL.toString());
        map.put("columnMap", columnMap);
        map.put("columList", columnList);
        
        return map;
    }
    
    /**
     * Throws SQLException for an empty name. This is the only builder that wraps the table name in
     * double quotes, SQLite's identifier quoting.
     */
    public static String getDropTableSQL(String tableName)
        throws Exception
    {
        if (tableName == null || tableName.isEmpty())
        {
            throw new SQLException("Table name cannot be empty!");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(" DROP TABLE ");
        sb.append("\"" + tableName + "\"");
        return sb.toString();
    }
    
    /**
     * With no properties the result deletes every row. Otherwise each key with non-empty filter
     * text becomes a "key filter" term, joined by the table's join word. Double quotes in the
     * filter become single quotes so they read as string literals. Example: name filter "=
     * \"bob\"", age filter "> 3", join "AND" gives " DELETE FROM t WHERE name = 'bob' AND age >
     * 3". Keys with a null bean or no filter are skipped.
     */
    public static String getDeleteSQL(Table table)
        throws Exception
    {
        String tableName = table.getTableName();
        String join = table.getJoin();
        JsonObject values = table.getProperties();
        if (values == null || values.size() == 0)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(" DELETE FROM ");
            sb.append(tableName);
            return sb.toString();
        }
        
        StringBuilder sb = new StringBuilder();
        StringBuilder wsb = new StringBuilder();
        sb.append(" DELETE FROM ");
        sb.append(tableName);
        String symbol = "";
        for (String key : values.keySet())
        {
            PropertiesBean bean = JsonUtils.parsePropertiesBean(values, key);
            if (bean == null)
            {
                continue;
            }
            
            String filter = bean.getFiltered();
            if (filter == null || filter.isEmpty())
            {
                continue;
            }
            
            filter = filter.replace("\"", "'");
            wsb.append(symbol);
            wsb.append(key + " " + filter);
            symbol = " " + join + " ";
        }
        // WHERE is added only when some term was built; if no key had a filter, the statement
        // again deletes every row.
        if (wsb.length() > 0)
        {
            sb.append(" WHERE ");
        }
        sb.append(wsb);
        
        return sb.toString();
    }
    
    /**
     * Each key's bean can give a value, a filter or both. A value becomes "key = 'value'" with
     * single quotes doubled, as SQLite escapes them; a filter becomes a WHERE term. Example: name
     * value "O'Neil", id filter "= 5" gives " UPDATE t SET name = 'O''Neil' WHERE id = 5". Unlike
     * delete and query, filter text here keeps its double quotes. The WHERE part is kept in
     * wbuilder and appended after all SET items.
     */
    public static String getUpdateSQL(Table table)
        throws Exception
    {
        String tableName = table.getTableName();
        if (tableName == null || tableName.isEmpty())
        {
            throw new SQLException("Table name cannot be empty!");
        }
        JsonObject params = table.getProperties();
        if (params == null || params.size() == 0)
        {
            throw new SQLException("Update data cannot be empty!");
        }
        String join = table.getJoin();
        StringBuilder sbuilder = new StringBuilder();
        StringBuilder wbuilder = new StringBuilder();
        sbuilder.append(" UPDATE ");
        sbuilder.append(tableName);
        sbuilder.append(" SET ");
        // condition records that WHERE was already written, so each later filter is prefixed by
        // the join word instead.
        boolean condition = false;
        String symbol = "";
        for (String key : params.keySet())
        {
            PropertiesBean bean = JsonUtils.parsePropertiesBean(params, key);
            String value = bean.getValue();
            String filter = bean.getFiltered();
            if (value != null)
            {
                sbuilder.append(symbol);
                sbuilder.append(key + " = '" + value.replace("'", "''") + "'");
                symbol = " , ";
            }
            
            if (filter != null)
            {
                if (!condition)
                {
                    wbuilder.append(" WHERE ");
                    condition = true;
                }
                else
                {
                    wbuilder.append(" " + join + " ");
                }
                
                wbuilder.append("");
                wbuilder.append(key + " " + filter);
                
                if (!TextUtils.isEmpty(join))
                {}
                
                continue;
            }
            symbol = " , ";
        }
        sbuilder.append(wbuilder);
        
        return sbuilder.toString();
    }
    
    /**
     * Same output as the Table overload, but it also accepts plain values. A non-object element
     * such as "name":"x" is first taken as the value through getColumnValue. Exceptions from
     * parsePropertiesBean are swallowed, so such keys still produce SET items. When a bean does
     * parse, its value and filter replace the plain value, even if the bean's value is null.
     */
    public static String getUpdateSQL(String tableName, String join, JsonObject params)
        throws Exception
    {
        if (tableName == null || tableName.isEmpty())
        {
            throw new SQLException("Table name cannot be empty!");
        }
        if (params == null || params.size() == 0)
        {
            throw new SQLException("Update data cannot be empty!");
        }
        StringBuilder sbuilder = new StringBuilder();
        StringBuilder wbuilder = new StringBuilder();
        sbuilder.append(" UPDATE ");
        sbuilder.append(tableName);
        sbuilder.append(" SET ");
        boolean condition = false;
        String symbol = "";
        for (String key : params.keySet())
        {
            JsonElement ele = params.get(key);
            if (ele == null)
            {
                continue;
            }
            String value = null;
            String filter = null;
            if (!ele.isJsonObject())
            {
                value = getColumnValue(ele);
                
            }
            try
            {
                PropertiesBean bean = JsonUtils.parsePropertiesBean(params, key);
                if (bean != null)
                {
                    value = bean.getValue();
                    filter = bean.getFiltered();
                }
            }
            catch (Exception e)
            {
            }
            
            if (value != null)
            {
                sbuilder.append(symbol);
                sbuilder.append(key + " = '" + value.replace("'", "''") + "'");
                symbol = " , ";
            }
            
            if (filter != null)
            {
                if (!condition)
                {
                    wbuilder.append(" WHERE ");
                    condition = true;
                }
                else
                {
                    wbuilder.append(" " + join + " ");
                }
                
                wbuilder.append("");
                wbuilder.append(key + " " + filter);
                
                if (!TextUtils.isEmpty(join))
                {}
                
                continue;
            }
            symbol = " , ";
        }
        sbuilder.append(wbuilder);
        
        return sbuilder.toString();
    }
    
    /**
     * With no properties the result is SELECT * plus LIMIT and OFFSET, added only when both are
     * non-empty; one without the other is ignored. Otherwise filters form the WHERE part, with
     * double quotes turned to single. Sorted keys form ORDER BY in key order, followed once by the
     * orderby text. Example: age filter "> 3" and sorted, name sorted, join "AND", orderby "DESC",
     * limit 10, offset 20 gives " SELECT * FROM t WHERE age > 3 ORDER BY age , name DESC LIMIT 10
     * OFFSET 20". In SQL a trailing direction binds only to the last listed key.
     */
    public static String getQuerySQL(Table table)
        throws Exception
    {
        String tableName = table.getTableName();
        String join = table.getJoin();
        JsonObject properties = table.getProperties();
        String orderby = table.getOrderby();
        String limit = table.getLimit();
        String offset = table.getOffset();
        
        if (properties == null || properties.size() == 0)
        {
            if (!TextUtils.isEmpty(limit) && !TextUtils.isEmpty(offset))
            {
                return " SELECT * FROM " + tableName + " LIMIT " + limit + " OFFSET " + offset;
            }
            return " SELECT * FROM " + tableName;
        }
        
        StringBuilder sbuilder = new StringBuilder();
        StringBuilder wbuilder = new StringBuilder();
        StringBuilder obuilder = new StringBuilder();
        
        sbuilder.append(" SELECT * FROM ");
        sbuilder.append(tableName);
        
        String symbol = "";
        String symbol2 = "";
        for (String key : properties.keySet())
        {
            PropertiesBean bean = JsonUtils.parsePropertiesBean(properties, key);
            if (bean == null)
            {
                continue;
            }
            
            String filter = bean.getFiltered();
            if (!TextUtils.isEmpty(filter))
            {
                // The WHERE keyword goes straight onto sbuilder while the terms collect in
                // wbuilder, and the contains test keeps it to one keyword. This works because
                // wbuilder is appended right after it, before ORDER BY.
                if (!sbuilder.toString().contains(" WHERE "))
                {
                    sbuilder.append(" WHERE ");
                }
                filter = filter.replace("\"", "'");
                wbuilder.append(symbol);
                wbuilder.append(key + " " + filter);
                symbol = " " + join + " ";
            }
            
            if (bean.isSorted())
            {
                if (!obuilder.toString().contains(" ORDER BY "))
                {
                    obuilder.append(" ORDER BY ");
                }
                obuilder.append(symbol2);
                obuilder.append(key);
                symbol2 = " , ";
            }
            
        }
        
        // The orderby text is appended only when at least one key was sorted.
        if (obuilder.toString().contains(" ORDER BY "))
        {
            obuilder.append(" ");
            obuilder.append(orderby);
        }
        
        // Both branches append the WHERE and ORDER BY parts in the same order; they differ only in
        // whether paging follows.
        if (!TextUtils.isEmpty(limit) && !TextUtils.isEmpty(offset))
        {
            sbuilder.append(wbuilder);
            sbuilder.append(obuilder);
            sbuilder.append(" LIMIT ");
            sbuilder.append(limit);
            sbuilder.append(" OFFSET ");
            sbuilder.append(offset);
        }
        
        else
        {
            sbuilder.append(wbuilder);
            sbuilder.append(obuilder);
        }
        
        return sbuilder.toString();
    }
    
    /**
     * Builds a join query. Each tables entry maps a table name to a JSON array of its columns,
     * giving "table.column" select items; with no tables the query selects *. Each ons entry maps
     * a joined table to its ON condition, and all joins use INNER or LEFT JOIN according to
     * isInnerJoin. WHERE, ORDER BY and paging then follow as in getQuerySQL, except sorted keys
     * are separated by "," without spaces. Example: tables {"a":["id","name"],"b":["score"]}, ons
     * {"b":"a.id = b.aid"}, inner gives " SELECT a.id , a.name , b.score FROM a  INNER JOIN b ON
     * a.id = b.aid ".
     */
    public static String getQueryOnsSQL(Table table)
        throws Exception
    {
        Gson gson = new Gson();
        String tableName = table.getTableName();
        String join = table.getJoin();
        JsonObject properties = table.getProperties();
        String orderby = table.getOrderby();
        String limit = table.getLimit();
        String offset = table.getOffset();
        StringBuilder sbuilder = new StringBuilder();
        if (table.getTables() != null && table.getTables().size() != 0)
        {
            sbuilder.append(" SELECT ");
            String symbol = "";
            for (String tb : table.getTables().keySet())
            {
                String strTb = table.getTables().get(tb).toString();
                String keyName = tb.replace("\"", "");
                try
                {
                    // gson is a freshly created Gson, so the instanceof test holds and parsing
                    // goes through the instrumentation wrapper's fromJson. An entry that fails to
                    // parse contributes no columns, because the catch below swallows the
                    // exception.
                    JsonArray ary = !(gson instanceof Gson) ? gson.fromJson(strTb, JsonArray.class)
                        : GsonInstrumentation.fromJson(gson, strTb, JsonArray.class);
                    for (JsonElement et : ary)
                    {
                        // Each element's JSON text has its quotes removed, so "id" becomes id
                        // before it is qualified with the table name.
                        String column = et.toString();
                        column = column.replace("\"", "");
                        sbuilder.append(symbol);
                        sbuilder.append(keyName + "." + column);
                        symbol = " , ";
                    }
                }
                catch (Exception e)
                {
                }
                
            }
            sbuilder.append(" FROM ");
            sbuilder.append(tableName);
            sbuilder.append(" ");
        }
        else
        {
            sbuilder.append(" SELECT * FROM ");
            sbuilder.append(tableName);
        }
        
        if (table.getOns() != null && table.getOns().size() != 0)
        {
            String symbol = table.isInnerJoin() ? " INNER JOIN " : " LEFT JOIN ";
            for (String on : table.getOns().keySet())
            {
                // The ON condition is the entry's JSON text with every double quote removed, so a
                // string value yields its bare text.
                String strOn = table.getOns().get(on).toString();
                strOn = strOn.replace("\"", "");
                sbuilder.append(symbol);
                sbuilder.append(on);
                sbuilder.append(" ON ");
                sbuilder.append(strOn + " ");
            }
        }
        
        StringBuilder wbuilder = new StringBuilder();
        StringBuilder obuilder = new StringBuilder();
        
        if (!(properties == null || properties.size() == 0))
        {
            String symbol = "";
            String symbol2 = "";
            for (String key : properties.keySet())
            {
                PropertiesBean bean = JsonUtils.parsePropertiesBean(properties, key);
                if (bean == null)
                {
                    continue;
                }
                
                String filter = bean.getFiltered();
                if (!TextUtils.isEmpty(filter))
                {
                    // WHERE is appended after the JOIN clauses already in sbuilder, so the filter
                    // terms land after the joins.
                    if (!sbuilder.toString().contains(" WHERE "))
                    {
                        sbuilder.append(" WHERE ");
                    }
                    filter = filter.replace("\"", "'");
                    wbuilder.append(symbol);
                    wbuilder.append(key + " " + filter);
                    symbol = " " + join + " ";
                }
                
                if (bean.isSorted())
                {
                    if (!obuilder.toString().contains(" ORDER BY "))
                    {
                        obuilder.append(" ORDER BY ");
                    }
                    obuilder.append(symbol2);
                    obuilder.append(key);
                    symbol2 = ",";
                }
                
            }
            if (obuilder.toString().contains(" ORDER BY "))
            {
                obuilder.append(" ");
                obuilder.append(orderby);
            }
        }
        
        if (!TextUtils.isEmpty(limit) && !TextUtils.isEmpty(offset))
        {
            sbuilder.append(wbuilder);
            sbuilder.append(obuilder);
            sbuilder.append(" LIMIT ");
            sbuilder.append(limit);
            sbuilder.append(" OFFSET ");
            sbuilder.append(offset);
        }
        else
        {
            sbuilder.append(wbuilder);
            sbuilder.append(obuilder);
        }
        
        return sbuilder.toString();
    }
    
    /**
     * Counts every row of the table; no filter is applied and the name is not checked.
     */
    public static String getTotalCount(String tableName)
        throws Exception
    {
        StringBuilder sb = new StringBuilder();
        sb.append(" SELECT COUNT(*) FROM ");
        sb.append(tableName);
        return sb.toString();
    }
    
    /**
     * Matches getDeleteSQL's no-properties result: every row is deleted and the table itself is
     * kept.
     */
    public static String getDeleteTableValue(String tableName)
        throws Exception
    {
        StringBuilder sb = new StringBuilder();
        sb.append(" DELETE FROM ");
        sb.append(tableName);
        return sb.toString();
    }
    
    /**
     * Returns " DROP DATABASE " followed by the given name, with no check on the name.
     */
    public static String getDeleteDb(String dbName)
        throws Exception
    {
        StringBuilder sb = new StringBuilder();
        sb.append(" DROP DATABASE ");
        sb.append(dbName);
        return sb.toString();
    }
    
}
