/*
 * Declares the storage operations behind ConfigCenterHelper. Each takes a module name, an optional
 * node path and a listener that receives the result text or an error message.
 */
package com.prisalin.configuration.config;

import com.prisalin.configuration.ConfigCenterHelper;

/**
 * 配置中心的存取操作
 */
public interface ICenterHandle {

    void setConfig(String mainKey, String configStr, ConfigCenterHelper.ConfigListener configListener, String... keyList);

    void updateConfig(String mainKey, String configStr, ConfigCenterHelper.ConfigListener configListener, String... keyList);

    void deleteConfig(String mainKey, ConfigCenterHelper.ConfigListener configListener, String... keyList);

    /**
     * An empty keyList addresses the whole module; otherwise it addresses one node.
     */
    void getConfig(String mainKey, ConfigCenterHelper.ConfigListener configListener, String... keyList);
}
