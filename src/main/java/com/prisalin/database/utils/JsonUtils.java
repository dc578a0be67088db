/*
 * Converts between JSON and the Android SQLite layer. It parses table descriptions with Gson and
 * reads single column definitions from a properties JsonObject. It turns one JSON row into
 * ContentValues for writes, and turns a Cursor back into JSON text or a JsonArray for reads. A
 * column definition is either a bare type string or an object holding its type and default, and
 * getColumnType and parseColumn accept both shapes. The cursor readers choose how to read each
 * cell from the declared type name, and they log and skip a cell that throws, so one bad cell does
 * not fail the whole result.
 */
package com.prisalin.database.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.prisalin.database.bean.PropertiesBean;
import com.prisalin.database.bean.Table;
import com.prisalin.database.bean.TableCreate;
import com.prisalin.database.bean.TableInserte;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gson转换工具类
 */
public class JsonUtils {

    /**
     * JSON转成对应的实体类
     */
    public static Table parseTable(String json) throws Exception {
        // A null or empty string gives null instead of an exception, but malformed JSON still
        // throws from Gson; the three parsers below work the same way.
        if (json == null || json.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, json, Table.class);
    }

    /**
     * 表创建 JSON转成对应的实体类
     */
    public static TableCreate parseTableCreate(String json) throws Exception {

        if (json == null || json.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, json, TableCreate.class);
    }

    /**
     * 表创建 JSON转成对应的集合实体类
     */
    public static List<TableCreate> parseListTableCreate(String json) throws Exception {
        if (json == null || json.isEmpty()) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // TableCreate items rather than untyped maps.
        Type listType = new TypeToken<List<TableCreate>>() {
        }.getType();
        return (List<TableCreate>) GsonInstrumentation.fromJson(gson, json, listType);
    }

    /**
     * 表插入 JSON转成对应的实体类
     */
    public static TableInserte parseTableValue(String json) throws Exception {
        if (json == null || json.isEmpty()) {
            return null;
        }

        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson, json, TableInserte.class);
    }

    /**
     * 解析表的字段 转成对应的实体类 TableCreate.Column
     */
    public static TableCreate.Column parseColumn(JsonObject columns, String properties) throws Exception {

        // Null arguments throw Android's unchecked SQLException, while a key that is absent from
        // columns only returns null.
        if (columns == null) {
            throw new SQLException("Table field cannot be empty!");
        }
        if (properties == null) {
            throw new SQLException("Properties key cannot be empty!");
        }

        Gson gson = new Gson();
        JsonElement jsonElement = columns.get(properties);

        if (jsonElement == null) {
            return null;
        }
        // An object is read as the full definition; a bare string, which getColumnType treats as
        // the type itself, goes to the one-argument Column constructor.
        if (jsonElement.isJsonObject()) {
            return GsonInstrumentation.fromJson(gson, jsonElement, TableCreate.Column.class);
        } else {
            return new TableCreate.Column(jsonElement.getAsString());
        }

    }

    public static String getColumnType(JsonObject columns, String properties) throws Exception {

        // Any missing input or absent key gives null; cursor2Json stores that null in its type
        // map, and its later switch on it throws inside the try, so that column is left out.
        if (columns == null || columns.size() == 0 || properties == null || !columns.has(properties)) {
            return null;
        }
        JsonElement columne = columns.get(properties);
        // In the object shape the type sits under the TableCreate.Column.ColumnType key; a bare
        // string is itself the type.
        if (columne.isJsonObject()) {
            return columne.getAsJsonObject().get(TableCreate.Column.ColumnType).getAsString();
        }
        return columne.getAsString();
    }

    public static String getColumnDefault(JsonObject columns, String properties) throws Exception {

        if (columns == null || columns.size() == 0 || properties == null || !columns.has(properties)) {
            return null;
        }
        // Only the object shape can carry a default, so a bare type string yields null.
        if (!columns.get(properties).isJsonObject()) {
            return null;
        }
        JsonObject columne = columns.get(properties).getAsJsonObject();
        if (!columne.has(TableCreate.Column.ColumnDefault)) {
            return null;
        }
        return columne.get(TableCreate.Column.ColumnDefault).getAsString();
    }

    /**
     * 解析表的字段 转成对应的实体类 PropertiesBean
     */
    public static PropertiesBean parsePropertiesBean(JsonObject columns, String properties) throws Exception {

        if (columns == null || columns.size() == 0) {
            throw new SQLException("Table field cannot be empty!");
        }
        if (properties == null || properties.isEmpty()) {
            throw new SQLException("Properties key cannot be empty!");
        }

        Gson gson = new Gson();
        JsonElement jsonElement = columns.get(properties);
        // Only the object shape maps to PropertiesBean; a bare type string yields null.
        if (jsonElement.isJsonObject()) {
            return GsonInstrumentation.fromJson(gson, jsonElement, PropertiesBean.class);
        } else {
            return null;
        }
    }

    /**
     * JSON串转换 ContentValue 组装的时候值类型要一致
     */
    public static ContentValues json2ContentValues(JsonObject values) throws Exception {

        if (values == null || values.size() == 0) {
            throw new SQLException("Inserted data cannot be empty");
        }
        ContentValues contentValues = new ContentValues();
        Set<String> keys = values.keySet();
        // Each JSON key is used unchanged as the column name.
        for (String columnName : keys) {
            JsonElement value = values.get(columnName);
            // 按 JSON 值的实际类型放入（原先与 Class 比较，永远不成立，导致插入空数据）
            if (value == null || value.isJsonNull()) {
                contentValues.putNull(columnName);
            } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                // As the batch insert and update write it: the text "true" or "false", which the reads expect
                contentValues.put(columnName, value.getAsString());
            } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                // Whole numbers are stored as long and the rest as double: 3 or 3.0 puts 3L, 2.5
                // puts 2.5. Infinity equals its own rint, so the isInfinite check sends it to the
                // double branch.
                double d = value.getAsDouble();
                if (d == Math.rint(d) && !Double.isInfinite(d)) {
                    contentValues.put(columnName, value.getAsLong());
                } else {
                    contentValues.put(columnName, d);
                }
            } else if (value.isJsonPrimitive()) {
                contentValues.put(columnName, value.getAsString());
            } else {
                // Arrays and objects are logged and stored as their JSON text.
                Log.e("gx--", "key: " + columnName + "  value: " + value + "  type: " + value.getClass().toString());
                contentValues.put(columnName, value.toString());
            }
        }
        return contentValues;
    }

    /**
     * cursor 对象转 json 字符串
     */
    public static String cursor2Json(Cursor cursor, JsonObject json) {

        // The output columns come from the keys of json, not from the cursor, and each key's
        // column index and declared type are looked up once before the rows are walked.
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("[");
        Set<String> propertieKeys = json.keySet();
        Map<String, Integer> indexMap = new HashMap<>();
        Map<String, String> typeMap = new HashMap<>();

        for (String key : propertieKeys) {
            try {
                // getColumnIndex gives -1 when the query result has no column of that name.
                indexMap.put(key, cursor.getColumnIndex(key));
                typeMap.put(key, JsonUtils.getColumnType(json, key));
            } catch (Exception e) {
                Log.i(SQLConstant.LOG_TAG, "e： " + e.toString());
            }
        }
        // This map is empty only when json has no keys or every lookup threw; a key whose type
        // came back null still counts.
        if (typeMap.isEmpty()) {
            throw new SQLException("Query failed,the table information is missing!");
        }
        while (cursor.moveToNext()) {
            jsonBuilder.append("{");
            // The separator becomes a comma only after a value has been written, so skipped
            // columns leave no stray comma.
            String separator = "";
            /*开始组装条数*/
            for (String columName : propertieKeys) {
                try {
                    // An unknown type name reaches default, whose continue moves to the next
                    // column without setting the separator; a null type makes the switch throw,
                    // which the catch below logs.
                    switch (typeMap.get(columName)) {
                        case "string":
                        case "date":
                            // String.valueOf turns a null cell into the text null, and
                            // JsonPrimitive's text form adds the quotes and escaping.
                            jsonBuilder.append(separator + "\"" + columName + "\":" + new JsonPrimitive(String.valueOf(cursor.getString(indexMap.get(columName)))));
                            break;
                        case "int":
                            // Numbers are written in quotes here, so a stored 5 appears as "5".
                            jsonBuilder.append(separator + "\"" + columName + "\":\"" + cursor.getInt(indexMap.get(columName)) + "\"");
                            break;
                        case "float":
                            jsonBuilder.append(separator + "\"" + columName + "\":\"" + cursor.getFloat(indexMap.get(columName)) + "\"");
                            break;
                        case "double":
                            jsonBuilder.append(separator + "\"" + columName + "\":\"" + cursor.getDouble(indexMap.get(columName)) + "\"");
                            break;
                        case "boolean":
                            String cursorString = cursor.getString(indexMap.get(columName));
                            // Only the exact texts true and false, as json2ContentValues stores
                            // booleans, are written; any other text skips the column.
                            if (cursorString.equals("true") || cursorString.equals("false")) {
                                jsonBuilder.append(separator + "\"" + columName + "\":\"" + Boolean.parseBoolean(cursorString) + "\"");
                            } else {
                                continue;
                            }
                            break;
                        case "blob":
                            byte[] in = cursor.getBlob(indexMap.get(columName));
                            // The blob bytes are decoded as UTF-8 and written between quotes as
                            // they are.
                            String blobData = new String(in, "utf-8");
                            jsonBuilder.append(separator + "\"" + columName + "\":\"" + blobData + "\"");
                            Log.i(SQLConstant.LOG_TAG, "Blob： " + blobData);
                            break;
                        default:
                            continue;
                    }
                    separator = ",";
                } catch (Exception e) {
                    Log.i(SQLConstant.LOG_TAG, e.toString());
                }
            }
            jsonBuilder.append("}");
            // A comma follows every row except the one the cursor reports as last.
            if (!cursor.isLast()) {
                jsonBuilder.append(",");
            }

        }
        jsonBuilder.append("]");
        return jsonBuilder.toString();
    }

    /**
     * 转换为JSON 有数据就 有节点
     */
    public static String cursor2JsonOns(Cursor cursor, Table table) throws Exception {
        // allNode is a HashSet, so each column name is emitted once, and the key order inside
        // every output object follows the set's hash order, not the schema.
        Set<String> allNode = new HashSet<>();
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("[");
        Map<String, Integer> indexMap = new HashMap<>();
        Map<String, String> typeMap = new HashMap<>();

        // Schemas are read from SPUtil, so a table never saved there, or an SPUtil that was never
        // initialised, aborts the query here.
        TableCreate oldTableCreate = SPUtil.getInstance().getTable(table.getTableName());
        if (oldTableCreate == null) {
            throw new SQLException(table.getTableName() + ": The table information is missing. Please re create the table");
        }
        JsonObject oldProperties = oldTableCreate.getProperties();
        if (oldProperties == null || oldProperties.size() == 0) {
            throw new SQLException(oldTableCreate.getTableName() + ": The table information is missing. Please re create the table");
        }

        /*****************************先添加 table本身的 node ************************************/
        for (String key : oldProperties.keySet()) {
            try {
                // The main table's own columns are registered first, so they take precedence over
                // joined tables.
                indexMap.put(key, cursor.getColumnIndex(key));
                typeMap.put(key, JsonUtils.getColumnType(oldProperties, key));
                allNode.add(key);
            } catch (Exception e) {
                Log.i(SQLConstant.LOG_TAG, "e： " + e.toString());
            }
        }

        /********************** 再添加 表关联的 node ***************************/
        JsonObject tables = table.getTables();
        if (tables != null && tables.size() > 0) {
            // Only the keys of tables are used, each as the name of a joined table; a joined table
            // with no stored schema or no properties is skipped.
            for (String tablescoles : tables.keySet()) {
                TableCreate oldTableCreates = SPUtil.getInstance().getTable(tablescoles);
                if (oldTableCreates == null) {
                    continue;
                }

                /*****************获取表关联的 node ******************/
                JsonObject orther = oldTableCreates.getProperties();
                if (orther == null) {
                    continue;
                }

                for (String columName : orther.keySet()) {
                    try {
                        // A name already seen, from the main table or an earlier joined table,
                        // keeps its first index and type.
                        if (allNode.contains(columName)) {
                            continue;
                        }
                        allNode.add(columName);
                        indexMap.put(columName, cursor.getColumnIndex(columName));
                        typeMap.put(columName, JsonUtils.getColumnType(oldTableCreates.getProperties(), columName));
                    } catch (Exception e) {
                        Log.i(SQLConstant.LOG_TAG, "e： " + e.toString());
                    }
                }
            }
        }


        if (allNode.size() == 0 || indexMap.isEmpty() || typeMap.isEmpty()) {
            throw new SQLException("Query failed,the table information is missing!");
        }
        // The row separator starts as a comma and is cleared on the last row, so three rows give
        // {..},{..},{..} with no trailing comma.
        String separatorRows = ",";
        while (cursor.moveToNext()) {
            jsonBuilder.append("{");
            String separator = "";
            /*开始组装条数*/
            for (String columName : allNode) {
                try {
                    // Every cell is first read as a string so that SQL NULL can be detected for
                    // any type; null cells are left out, so each object only has keys for its
                    // non-null columns.
                    String cellValue = cursor.getString(indexMap.get(columName));
                    if (cellValue == null) {
                        continue;
                    }

                    // Unlike cursor2Json, numbers and booleans are written bare: 5 stays 5 and
                    // true stays true.
                    switch (typeMap.get(columName)) {
                        case "string":
                        case "date":
                            jsonBuilder.append(separator + "\"" + columName + "\":" + new JsonPrimitive(cellValue));
                            break;
                        case "int":
                            jsonBuilder.append(separator + "\"" + columName + "\":" + cursor.getInt(indexMap.get(columName)));
                            break;
                        case "float":
                            jsonBuilder.append(separator + "\"" + columName + "\":" + cursor.getFloat(indexMap.get(columName)));
                            break;
                        case "double":
                            jsonBuilder.append(separator + "\"" + columName + "\":" + cursor.getDouble(indexMap.get(columName)));
                            break;
                        case "boolean":
                            String cursorString = cursor.getString(indexMap.get(columName));
                            if (cursorString != null && (cursorString.equals("true") || cursorString.equals("false"))) {
                                jsonBuilder.append(separator + "\"" + columName + "\":" + Boolean.parseBoolean(cursorString));
                            } else {
                                continue;
                            }
                            break;
                        case "blob":
                            byte[] in = cursor.getBlob(indexMap.get(columName));
                            String blobData = new String(in, "utf-8");
                            jsonBuilder.append(separator + "\"" + columName + "\":\"" + blobData + "\"");
                            Log.i(SQLConstant.LOG_TAG, "Blob： " + blobData);
                            break;
                        default:
                            continue;
                    }
                    separator = ",";
                } catch (Exception e) {
                }
            }
            if (cursor.isLast()) {
                separatorRows = "";
            }
            jsonBuilder.append("}");
            jsonBuilder.append(separatorRows);
        }
        jsonBuilder.append("]");
        return jsonBuilder.toString();
    }

    /**
     * cursor 对象转 JsonArray  相同字段：取后者
     */
    public static JsonArray cursor2JsonOld(Cursor cursor, JsonObject json) {

        // The columns come from the cursor, and a value is added only when the cell's SQLite
        // storage type agrees with the declared type. For example, an INTEGER cell is added only
        // if the declared type is int, so a column declared double that holds a whole number is
        // left out.
        JsonArray jsonArray = new JsonArray();
        while (cursor.moveToNext()) {
            JsonObject jsonObject = new JsonObject();
            String[] columnNames = cursor.getColumnNames();
            // A repeated column name replaces the earlier property of the same name in the row
            // object, so the later column wins.
            for (int x = 0; x < columnNames.length; x++) {
                try {
                    String columName = columnNames[x];
                    TableCreate.Column columnBean = JsonUtils.parseColumn(json, columName);
                    // Cursor columns that have no definition in json are skipped.
                    if (columnBean == null) {
                        continue;
                    }

                    String columnType = columnBean.getType();
                    int type = cursor.getType(x);

                    Log.i("gx--", "查询 type： " + type + "查询 columName： " + columName + "  comumnType:" + columnType);

                    if (type == Cursor.FIELD_TYPE_INTEGER) {
                        if (columnType.equalsIgnoreCase("int")) {
                            jsonObject.addProperty(columName, cursor.getInt(cursor.getColumnIndex(columName)));
                        }
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        if (columnType.equalsIgnoreCase("float")) {
                            jsonObject.addProperty(columName, cursor.getFloat(cursor.getColumnIndex(columName)));
                        }
                        if (columnType.equalsIgnoreCase("double")) {
                            jsonObject.addProperty(columName, cursor.getDouble(cursor.getColumnIndex(columName)));
                        }
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        if (columnType.equalsIgnoreCase("string") || columnType.equalsIgnoreCase("date")) {
                            jsonObject.addProperty(columName, cursor.getString(cursor.getColumnIndex(columName)));

                        } else if (columnType.equalsIgnoreCase("boolean")) {
                            String cursorString = cursor.getString(cursor.getColumnIndex(columName));
                            if (cursorString == null) {
                                // A null cell in a boolean column ends the whole call with null,
                                // dropping any rows already collected.
                                return null;
                            }
                            if (cursorString.equals("true") || cursorString.equals("false")) {
                                jsonObject.addProperty(columName, Boolean.parseBoolean(cursorString));
                            }
                        }
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        byte[] in = cursor.getBlob(cursor.getColumnIndex(columName));
                        String blobData = new String(in, "utf-8");
                        jsonObject.addProperty(columName, blobData);
                    }
                } catch (Exception e) {
                    Log.i(SQLConstant.LOG_TAG, e.toString());
                }
            }
            // A row that produced no property is not added to the array.
            if (jsonObject.size() > 0) {
                jsonArray.add(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * 组装JSON节点
     */
    private static JsonObject setCursorValue(String columName, String columType, int type, Cursor cursor) throws Exception {
        // Builds a one-property object when the storage type and the declared type agree, and
        // returns null otherwise; string cells also accept the declared name text.
        JsonObject jsonObject = new JsonObject();
        if (type == Cursor.FIELD_TYPE_INTEGER) {
            if (columType.equalsIgnoreCase("int")) {
                jsonObject.addProperty(columName, cursor.getInt(cursor.getColumnIndex(columName)));
                return jsonObject;
            }
        } else if (type == Cursor.FIELD_TYPE_FLOAT) {
            if (columType.equalsIgnoreCase("float")) {
                jsonObject.addProperty(columName, cursor.getFloat(cursor.getColumnIndex(columName)));
                return jsonObject;
            }
        } else if (type == Cursor.FIELD_TYPE_STRING) {
            if (columType.equalsIgnoreCase("string") || columType.equalsIgnoreCase("text")) {
                jsonObject.addProperty(columName, cursor.getString(cursor.getColumnIndex(columName)));
                return jsonObject;

            } else if (columType.equalsIgnoreCase("boolean")) {
                String cursorString = cursor.getString(cursor.getColumnIndex(columName));
                if (cursorString == null) {
                    return null;
                }
                if (cursorString.equals("true") || cursorString.equals("false")) {
                    jsonObject.addProperty(columName, Boolean.parseBoolean(cursorString));
                    return jsonObject;
                }
            }
        } else if (type == Cursor.FIELD_TYPE_BLOB) {
            if (columType.equalsIgnoreCase("boolean")) {
                // Concatenating the byte array with an empty string stores the array object's text
                // form, not its contents.
                jsonObject.addProperty(columName, cursor.getBlob(cursor.getColumnIndex(columName)) + "");
                return jsonObject;
            }
        }
        return null;
    }

}
