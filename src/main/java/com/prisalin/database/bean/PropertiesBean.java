/*
 * Only getters are declared, so Java code cannot set these fields; an unset sorted reads as false
 * and unset strings as null.
 */
package com.prisalin.database.bean;

/**
 * 查询 / 更新 / 删除时单个字段的描述：{"value":"新值","filtered":"= '1'","sorted":true}
 */
public class PropertiesBean {
    /**
     * 更新后的值
     */
    private String value;
    /**
     * 条件，如 "= 'abc'"、"> 3"
     */
    private String filtered;
    /**
     * 是否参与排序
     */
    private boolean sorted;

    public String getValue() {
        return value;
    }

    public String getFiltered() {
        return filtered;
    }

    public boolean isSorted() {
        return sorted;
    }
}
