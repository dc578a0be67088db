/*
 * Holds the account and environment settings the SDK reads, assembled through the nested Builder.
 * The constructor is private, so outside this class Builder.build is how an instance is made.
 * Every String setter passes its value through nullToEmpty, so for a Builder-made instance the
 * string getters never return null. YYSmsSdk.init stores the built object and also saves it
 * through SPController.
 */
package com.prisalin.yysmsnewsdk.core;

import android.content.Context;

import com.prisalin.yysmsnewsdk.imp.YYEventHandler;

/**
 * SDK 的账号与环境参数，由 Builder 构造。未设置的字符串为空串。
 */
public class YYSmsData {
    /**
     * Set to the application context of whatever Context the Builder receives; it stays null when
     * the Builder gets null or no context at all.
     */
    private Context context;
    /**
     * String fields start as empty strings, so a field the Builder never sets reads "" rather than
     * null.
     */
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
    /**
     * May stay null; YYSmsSdk.init checks for null before notifying it.
     */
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

    /**
     * Maps null to an empty string and passes any other value through unchanged: null gives "" and
     * "abc" stays "abc".
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static class Builder {
        /**
         * build returns this same instance rather than a copy. A setter called after build still
         * changes the object already handed out, and each Builder yields one object only.
         */
        private final YYSmsData data = new YYSmsData();

        public Builder setContext(Context context) {
            // Storing the application context keeps the settings from holding a shorter-lived
            // Context such as an Activity; null stays null without a call on it.
            data.context = context == null ? null : context.getApplicationContext();
            return this;
        }

        public Builder setAppId(String appId) {
            data.appId = nullToEmpty(appId);
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            data.appVersion = nullToEmpty(appVersion);
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            data.accessKey = nullToEmpty(accessKey);
            return this;
        }

        public Builder setEnvironment(String environment) {
            data.environment = nullToEmpty(environment);
            return this;
        }

        public Builder setCompany(String company) {
            data.company = nullToEmpty(company);
            return this;
        }

        public Builder setUser(String user) {
            data.user = nullToEmpty(user);
            return this;
        }

        public Builder setMobile(String mobile) {
            data.mobile = nullToEmpty(mobile);
            return this;
        }

        public Builder setLoginName(String loginName) {
            data.loginName = nullToEmpty(loginName);
            return this;
        }

        public Builder setToken(String token) {
            data.token = nullToEmpty(token);
            return this;
        }

        public Builder setYyNewPlatformAppId(String yyNewPlatformAppId) {
            data.yyNewPlatformAppId = nullToEmpty(yyNewPlatformAppId);
            return this;
        }

        public Builder setPublicKey(String publicKey) {
            data.publicKey = nullToEmpty(publicKey);
            return this;
        }

        public Builder setEventCallback(YYEventHandler eventCallback) {
            // Stored as given, with no null substitution, unlike the String setters.
            data.eventCallback = eventCallback;
            return this;
        }

        public YYSmsData build() {
            // Returns the object the setters have been filling; nothing is checked, so unset
            // fields keep their defaults.
            return data;
        }
    }
}
