package com.prisalin.remote_log.net.request;

/**
 * 个推鉴权请求：sign = sha256(appkey + timestamp + mastersecret)
 */
public class AuthRequest {

    public String sign;
    public String timestamp;
    public String appkey;
}
