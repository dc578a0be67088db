/*
 * Holds one table request: the table name, a properties payload whose type each subclass chooses,
 * and datas kept as an untyped Gson JsonElement.
 */
package com.prisalin.database.bean;

import com.google.gson.JsonElement;

/**
 * 表操作的公共结构：表名、字段（properties，类型由子类决定）和更新数据（datas）。
 * JSON 形如 {"name":"YD","properties":{...},"datas":[...]}
 */
public class BaseTable<T> {
    /**
     * 表名
     */
    private String name;
    /**
     * 字段定义 / 条件 / 插入数据
     */
    private T properties;
    /**
     * 更新数据，可以是对象或数组
     */
    private JsonElement datas;

    /**
     * Returns the name field; no getName() exists, so the getter and setter names differ.
     */
    public String getTableName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getProperties() {
        return properties;
    }

    public void setProperties(T properties) {
        this.properties = properties;
    }

    public JsonElement getDatas() {
        return datas;
    }

    public void setDatas(JsonElement datas) {
        this.datas = datas;
    }
}
