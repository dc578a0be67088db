/*
 * A latitude and longitude pair; PotentialMapActivity treats 0,0 as no usable point.
 */
package com.prisalin.potentialmap.bean;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;

import java.io.Serializable;

/**
 * 角色的默认位置（定位失败时地图的中心点），由 fastjson 按字段名填充
 */
public class DefaultPoint implements Serializable {

    public double latitude;//double 纬度
    public double longitude;//double 经度

    @Override
    public String toString() {
        // Serializes itself to JSON, so logging a point prints its fields.
        return FastJsonInstrumentation.toJSONString(this);
    }
}
