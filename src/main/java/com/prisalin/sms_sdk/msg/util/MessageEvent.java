/*
 * Event object carrying a title string and a content object of any type. Receivers tell events
 * apart by title and cast content themselves.
 */
package com.prisalin.sms_sdk.msg.util;

/**
 * EventBus 消息：title 为消息类型（如 "hw_ocr_phone"），content 为消息内容
 */
public class MessageEvent {
    private String title;
    /**
     * Typed as Object, so the receiver must know which type each title carries before casting.
     */
    private Object content;

    public MessageEvent(String title, Object content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
