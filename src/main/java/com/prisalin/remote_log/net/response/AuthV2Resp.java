/*
 * Holder for NetApi.auth's reply; all three fields stay Strings.
 */
package com.prisalin.remote_log.net.response;

/**
 * 个推鉴权结果
 */
public class AuthV2Resp {

    public String result;
    public String auth_token;
    public String expire_time;
}
