/*
 * Keeps properties as a raw JsonObject so each column, in whichever form it takes, can be
 * inspected on its own; Column is the typed view of one column, and its ColumnType and
 * ColumnDefault constants name the matching JSON keys.
 */
package com.prisalin.database.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * 建表结构：properties 中每个字段写成类型字符串（"int"）或字段对象（{"type":"int","primaryKey":true}）
 */
public class TableCreate extends BaseTable<JsonObject> {

    /**
     * 字段定义
     */
    public static class Column {
        public static final String ColumnType = "type";
        public static final String ColumnDefault = "default";

        /**
         * string / int / double / float / real / numeric / boolean / date / datetime / blob
         */
        private String type;
        /**
         * default is a Java keyword and cannot be a field name, so this annotation maps the JSON
         * key onto defaultValue.
         */
        @SerializedName("default")
        private String defaultValue;
        private boolean unique;
        private boolean optional;
        private boolean primaryKey;
        private boolean auto;

        public Column() {
        }

        /**
         * Builds a column from the plain type-string form: no default, and every flag false.
         */
        public Column(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getDefault() {
            return defaultValue;
        }

        public boolean isUnique() {
            return unique;
        }

        public boolean isOptional() {
            return optional;
        }

        public boolean isPrimaryKey() {
            return primaryKey;
        }

        public boolean isAuto() {
            return auto;
        }
    }
}
