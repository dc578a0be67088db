/*
 * Holds a request's single string payload, read and written through plain accessors.
 */
package com.prisalin.ydtbox.ydtb.net.bean;

/**
 * 魔盒接口通用请求体，data 为加密后的业务参数
 */
public class CommRequest<T> {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
