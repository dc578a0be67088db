/*
 * Keeps a process-wide static registry of observers in a copy-on-write list, so observers can be
 * added or removed while another thread iterates the list returned by getList.
 */
package com.prisalin.h5zcache.messager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 离线包消息订阅者列表
 */
public class MessageObserverManager {

    private static final List<MessageObserver> OBSERVERS = new CopyOnWriteArrayList<>();

    private MessageObserverManager() {
    }

    public static void addObserver(MessageObserver observer) {
        // Null and already-registered observers are ignored, so each observer appears at most
        // once.
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static void removeObserver(MessageObserver observer) {
        OBSERVERS.remove(observer);
    }

    public static List<MessageObserver> getList() {
        return OBSERVERS;
    }
}
