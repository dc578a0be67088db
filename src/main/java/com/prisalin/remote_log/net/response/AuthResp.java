/*
 * Reply to the log-service registration call.
 */
package com.prisalin.remote_log.net.response;

/**
 * 日志服务登记结果，data.token 为之后上传日志要带的 token
 */
public class AuthResp {

    public int code;
    public String msg;
    public boolean success;
    public Data data;

    public static class Data {
        public String token;
        public String deviceId;
        public String clientId;
    }

    /**
     * Either the success flag or code 200 counts, but data must also be present, so success true
     * with null data gives false.
     */
    public boolean isOk() {
        return (success || code == 200) && data != null;
    }
}
