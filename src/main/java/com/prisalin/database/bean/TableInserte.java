/*
 * A BaseTable whose payload is a list of JSON rows, used for batchInsert.
 */
package com.prisalin.database.bean;

import com.google.gson.JsonObject;

import java.util.List;

public class TableInserte extends BaseTable<List<JsonObject>> {

}
