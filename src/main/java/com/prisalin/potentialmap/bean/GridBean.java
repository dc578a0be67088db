/*
 * Serializable pair of an id and a label; its fields are public and set by the constructor.
 */
package com.prisalin.potentialmap.bean;

import java.io.Serializable;

/**
 * 筛选弹窗中网格的一项：id 为提交给接口的值（-1 表示全部），name 为显示的文字
 */
public class GridBean implements Serializable {

    public int id;
    public String name;

    public GridBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
