/*
 * Holds one queued change to a configuration node: the node path and its new value.
 */
package com.prisalin.configuration.config.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * 待写入的一次修改：节点路径与值（null 表示删除节点）
 */
public class TempBean {

    private final String configStr;
    private final List<String> keyList;

    public TempBean(String configStr, List<String> keyList) {
        this.configStr = configStr;
        // The path is copied, so later changes to the caller's list do not affect the queued
        // change.
        this.keyList = new ArrayList<>(keyList);
    }

    public String getConfigStr() {
        return configStr;
    }

    /**
     * @return 节点路径的副本，调用方可以修改
     */
    public List<String> getKeyList() {
        return keyList;
    }
}
