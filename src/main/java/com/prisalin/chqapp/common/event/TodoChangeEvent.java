/*
 * Carries one extras map; the reference is final, but the map is neither copied nor wrapped, so
 * the caller's later edits show through.
 */
package com.prisalin.chqapp.common.event;

import java.util.Map;

/**
 * 待办变化（如推送点击），粘性发送给待办页：extras 交给页面的 toWorkOrderPage
 */
public class TodoChangeEvent {

    private final Map<String, Object> extras;

    public TodoChangeEvent(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
