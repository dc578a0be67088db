/*
 * Wraps a string-keyed map in a Serializable holder so it can travel as an Intent extra;
 * serializing works only when the map and its values are serializable.
 */
package com.prisalin.hybrid.utils;

import java.io.Serializable;
import java.util.Map;

/**
 * 通过 Intent 传递 Map 参数
 */
public class SerializableMap implements Serializable {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
