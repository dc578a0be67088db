// Stand-in for the Baidu speech SDK event manager (com.baidu.speech.EventManager).
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
