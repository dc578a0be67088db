/*
 * Receives offline-package status messages, each carried as a MessagerModel.
 */
package com.prisalin.h5zcache.messager;

/**
 * 离线包消息订阅者，在主线程收到消息
 */
public interface MessageObserver {
    void onMessage(MessagerModel model);
}
