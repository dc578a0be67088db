/*
 * Carries one response through processing: the raw string, the parsed bean and the time it was
 * received, each set separately. Only the parsed bean can be read back here.
 */
package com.prisalin.yyonekey.okhttp;

import com.prisalin.yyonekey.okhttp.base.YYSmsResponseBean;

/**
 * 一次响应：原始报文、解析后的响应对象和收到的时间。
 */
public class ResponsePackage {
    private String paramStr;
    private YYSmsResponseBean param;
    private long responseTime;

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public YYSmsResponseBean getParam() {
        return param;
    }

    public void setParam(YYSmsResponseBean param) {
        this.param = param;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }
}
