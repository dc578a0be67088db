/*
 * Mutable descriptor passed to query, queryOns, update and deleteData. It extends BaseTable with a
 * JsonObject payload and adds order, join, limit and offset settings, plus two JsonObjects named
 * tables and ons. The setters perform no validation.
 */
package com.prisalin.database.bean;

import com.google.gson.JsonObject;

public class Table extends BaseTable<JsonObject> {
    private String orderby;
    private String join;
    /**
     * Limit and offset are held as strings rather than numbers and read back exactly as set, or as
     * null when unset.
     */
    private String limit;
    private String offset;

    private JsonObject tables;
    private JsonObject ons;

    /**
     * Defaults to true, so a Table never given setInnerJoin reports an inner join.
     */
    private boolean isInnerJoin = true;

    /**
     * An unset or null order reads back as "asc", so this getter never returns null.
     */
    public String getOrderby() {
        return (orderby == null) ? "asc" : orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public JsonObject getTables() {
        return tables;
    }

    public void setTables(JsonObject tables) {
        this.tables = tables;
    }

    public JsonObject getOns() {
        return ons;
    }

    public void setOns(JsonObject ons) {
        this.ons = ons;
    }

    public boolean isInnerJoin() {
        return isInnerJoin;
    }

    public void setInnerJoin(boolean innerJoin) {
        isInnerJoin = innerJoin;
    }
}
