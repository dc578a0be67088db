/*
 * Plain data holder for the gateway envelope. HttpCaller.HttpRequest.postJsonAsync fills it, then
 * serialises it to JSON as the request. Its fields carry the action, app id, version, token, user,
 * company, mobile and request time as strings. needSecurity is a local boolean beside them, set
 * together with isCipher.
 */
package com.prisalin.yysmsnewsdk.okhttp;

/**
 * 网关请求报文：公共参数 + body（业务请求的 JSON，加密时为密文，isCipher 标明是否密文）。
 */
public class RequestPackage {
    private String action;
    private String appid;
    private String version;
    private String token;
    private String user;
    private String company;
    private String mobile;
    /**
     * Holds epoch milliseconds in text form, as set by HttpCaller.
     */
    private String req_time;
    /**
     * Text "true" or "false", not a boolean, set from the same flag as needSecurity.
     */
    private String isCipher;
    /**
     * Either the business request as JSON or its ciphertext, depending on isCipher.
     */
    private String body;
    /** 是否要求加密，不进报文 */
    private transient boolean needSecurity;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReq_time() {
        return req_time;
    }

    public void setReq_time(String req_time) {
        this.req_time = req_time;
    }

    public String getIsCipher() {
        return isCipher;
    }

    public void setIsCipher(String isCipher) {
        this.isCipher = isCipher;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isNeedSecurity() {
        return needSecurity;
    }

    public void setNeedSecurity(boolean needSecurity) {
        this.needSecurity = needSecurity;
    }
}
