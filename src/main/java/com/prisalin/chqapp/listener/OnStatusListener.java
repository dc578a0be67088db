/*
 * Callback that carries two separate on/off states, each as a boolean.
 */
package com.prisalin.chqapp.listener;

public interface OnStatusListener {

    /**
     * 连接状态
     */
    public void onConnectStatus(boolean type);

    /**
     * 通知栏状态
     */
    public void onNotificationStatus(boolean type);

}
