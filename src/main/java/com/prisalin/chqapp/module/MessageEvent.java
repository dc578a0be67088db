/*
 * Event payload holding either a numeric code or a title with typed data; unset fields keep their
 * defaults.
 */
package com.prisalin.chqapp.module;

public class MessageEvent<T> {
    public int code;
    public String title;
    public T data;
    public MessageEvent(String title, T data) {
        this.title = title;
        this.data = data;
    }
    public MessageEvent(int code) {
        this.code = code;
    }

}
