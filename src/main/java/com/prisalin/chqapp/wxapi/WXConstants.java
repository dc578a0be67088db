/*
 * Holds the application ids and secrets handed to the WeChat, QQ and DingTalk SDKs, plus the grant
 * type string, all as compile-time constants.
 */
package com.prisalin.chqapp.wxapi;

public class WXConstants {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    public static final String DD_APP_ID = "YOUR_DD_APP_ID";
    public static final String DD_APP_SECRET = "YOUR_DD_APP_SECRET";

    public static final String APP_GRANT_TYPE = "authorization_code";

}
