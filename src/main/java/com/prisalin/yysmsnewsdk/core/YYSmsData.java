package com.prisalin.yysmsnewsdk.core;

import android.content.Context;

import com.prisalin.yysmsnewsdk.imp.YYEventHandler;

/**
 * SDK 的账号与环境参数，由 Builder 构造。未设置的字符串为空串。
 */
public class YYSmsData {
    private Context context;
    private String appId = "";
    private String appVersion = "";
    private String accessKey = "";
    private String environment = "";
    private String company = "";
    private String user = "";
    private String mobile = "";
    private String loginName = "";
    private String token = "";
    private String yyNewPlatformAppId = "";
    private String publicKey = "";
    private YYEventHandler eventCallback;

    private YYSmsData() {
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getCompany() {
        return company;
    }

    public String getUser() {
        return user;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getToken() {
        return token;
    }

    public String getYyNewPlatformAppId() {
        return yyNewPlatformAppId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public YYEventHandler getEventCallback() {
        return eventCallback;
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }

    public static class Builder {
        private final YYSmsData data = new YYSmsData();

        public Builder setContext(Context context) {
            data.context = context == null ? null : context.getApplicationContext();
            return this;
        }

        public Builder setAppId(String appId) {
            data.appId = nn(appId);
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            data.appVersion = nn(appVersion);
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            data.accessKey = nn(accessKey);
            return this;
        }

        public Builder setEnvironment(String environment) {
            data.environment = nn(environment);
            return this;
        }

        public Builder setCompany(String company) {
            data.company = nn(company);
            return this;
        }

        public Builder setUser(String user) {
            data.user = nn(user);
            return this;
        }

        public Builder setMobile(String mobile) {
            data.mobile = nn(mobile);
            return this;
        }

        public Builder setLoginName(String loginName) {
            data.loginName = nn(loginName);
            return this;
        }

        public Builder setToken(String token) {
            data.token = nn(token);
            return this;
        }

        public Builder setYyNewPlatformAppId(String yyNewPlatformAppId) {
            data.yyNewPlatformAppId = nn(yyNewPlatformAppId);
            return this;
        }

        public Builder setPublicKey(String publicKey) {
            data.publicKey = nn(publicKey);
            return this;
        }

        public Builder setEventCallback(YYEventHandler eventCallback) {
            data.eventCallback = eventCallback;
            return this;
        }

        public YYSmsData build() {
            return data;
        }
    }
}
