package com.prisalin.chqapp.contant;

/**
 * 全局状态：推送长连接与通知栏开关的最新状态，由推送回调写入
 */
public class GlobeConstant {

    /**
     * 推送长连接是否已连接
     */
    public static volatile boolean isConnectEnable = false;

    /**
     * 通知栏是否允许显示
     */
    public static volatile boolean isNotificationEnable = false;
}
