/*
 * Generic request wrapper whose body is what HttpCaller serialises into the envelope body. action
 * is transient and travels in the envelope instead.
 */
package com.prisalin.yysmsnewsdk.okhttp.base;

/**
 * 请求基类：action 为网关接口名，body 为业务请求（子类的 Request）。
 */
public class YYSmsRequestBean<T> {
    private transient String action;
    private T body;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
