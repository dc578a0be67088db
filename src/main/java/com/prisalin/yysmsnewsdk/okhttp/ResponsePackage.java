/*
 * Holds one gateway response: the raw text, the object parsed from it, and the time it was
 * received.
 */
package com.prisalin.yysmsnewsdk.okhttp;

/**
 * 一次响应：原始报文、解析后的响应对象和收到的时间。
 */
public class ResponsePackage {
    /**
     * The raw response text, kept alongside the parsed object.
     */
    private String paramStr;
    /** 解析后的响应对象（YYSmsResponseBean 的子类） */
    private Object param;
    private long responseTime;

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }
}
