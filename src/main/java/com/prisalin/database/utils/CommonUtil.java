/*
 * Maps the type names used in column definitions to SQLite storage classes and builds the DEFAULT,
 * NOT NULL and UNIQUE column clauses. Each clause builder returns either a space-padded clause or
 * an empty string, so the results can be joined without checks.
 */
package com.prisalin.database.utils;

class CommonUtil {



    public static String getType(String type){
        // Names are matched ignoring case, and any other name falls through to BLOB.
        if (type.equalsIgnoreCase("string")) {
           return  "TEXT";
        } else if (type.equalsIgnoreCase("int")) {
           return  "INTEGER";
        } else if (type.equalsIgnoreCase("double") || type.equalsIgnoreCase("float") || type.equalsIgnoreCase("real")) {
           return  "REAL";
        } else if ( type.equalsIgnoreCase("numeric") ||type.equalsIgnoreCase("boolean")
                ||type.equalsIgnoreCase("date") ||type.equalsIgnoreCase("datetime") ) {
           return "NUMERIC ";
        } else {
           return  "BLOB";
        }
    }
    public static String getDefault(String value){

        if(value==null||value.isEmpty()){
            return "";
        }else {
            // Single quotes are doubled so the value stays one SQL literal: it's gives DEFAULT
            // 'it''s'.
            return SQLConstant.DEFAULT+"'"+value.replace("'", "''")+"' ";
        }

    }
    public static String getNotNull(boolean isNotNull){
        return isNotNull?SQLConstant.NOT_NULL:"";

    }
    public static String getUnique(boolean isUnique){
        return isUnique?SQLConstant.UNIQUE:"";
    }

}
