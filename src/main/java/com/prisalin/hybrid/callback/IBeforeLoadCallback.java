/*
 * Receives the resolved url together with the options map through its single method.
 */
package com.prisalin.hybrid.callback;

import java.util.Map;

/**
 * 加载地址确定后的回调
 */
public interface IBeforeLoadCallback {
    void beforeLoad(String url, Map<String, Object> options);
}
