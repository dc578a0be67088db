/*
 * Holds the fields of a WeChat token exchange response, read and written through plain getters and
 * setters.
 */
package com.prisalin.chqapp.wxapi;

/**
 * 微信授权 code 换 access_token 的返回结果；出错时 errcode/errmsg 有值
 */
public class AccessRes {
    /**
     * Field names keep the response's snake_case spelling, and the accessors follow it.
     */
    private String access_token;
    /**
     * This is an int, so it reads 0 when the response carries no value.
     */
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;
    /**
     * As an int it defaults to 0 when the response has no error code. Callers can test for a
     * non-zero value to detect an error.
     */
    private int errcode;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
