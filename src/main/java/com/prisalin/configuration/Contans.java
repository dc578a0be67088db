/*
 * Holds constant values for the configuration center. The class cannot be instantiated.
 */
package com.prisalin.configuration;

/**
 * 配置中心常量
 */
public class Contans {

    /**
     * 拉取远程配置的网关服务名
     */
    public static final String SERVER_ACTION = "weex.wt.config.pullConfig";

    private Contans() {
    }
}
