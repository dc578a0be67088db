/*
 * Holds one process-wide OnStatusListener. Setting a listener replaces the previous one, and
 * getListener returns null until one is set.
 */
package com.prisalin.chqapp.listener;

/**
 * 推送状态观察者：保存一个 OnStatusListener，推送回调时转发连接与通知栏状态
 */
public class StatusObserver {

    /**
     * volatile lets the double-checked test in getInstance see a fully built instance.
     */
    private static volatile StatusObserver instance;

    private OnStatusListener listener;

    private StatusObserver() {
    }

    public static StatusObserver getInstance() {
        if (instance == null) {
            synchronized (StatusObserver.class) {
                if (instance == null) {
                    instance = new StatusObserver();
                }
            }
        }
        return instance;
    }

    public OnStatusListener getListener() {
        return listener;
    }

    public void setListener(OnStatusListener listener) {
        this.listener = listener;
    }
}
