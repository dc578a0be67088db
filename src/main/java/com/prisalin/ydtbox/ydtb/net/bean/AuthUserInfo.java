/*
 * Carries the user returned by authorization login: a token plus mobile number, user id and user
 * name. They are plain get and set pairs with no defaults or checks, so any field never set stays
 * null.
 */
package com.prisalin.ydtbox.ydtb.net.bean;

/**
 * 魔盒授权登录返回的用户信息
 */
public class AuthUserInfo {
    private String authToken;
    private String mobileNo;
    private String userId;
    private String userName;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
