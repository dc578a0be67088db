/*
 * Chooses the connection settings for the SMS platform and the SIP caller from the environment
 * string held in YYSmsSdk's data. Each getter reads that string afresh, tests it for "uat"/"UAT"
 * first and "pro"/"PRO" second, and falls back to an empty string or 0 when neither matches. The
 * ConfigReader values are read once, when the class is first initialised.
 */
package com.prisalin.yysmsnewsdk.config;

import com.prisalin.chqapp.config.ConfigReader;

import com.prisalin.yysmsnewsdk.core.YYSmsSdk;

public class NewPlafromConfiguration {

    private static final String UAT_APP_ID = "UAT_APP_ID_PLACEHOLDER";
    /**
     * Fixed when the class initialises, so later config changes are not seen by these getters.
     */
    private static final String UAT_IP = ConfigReader.getConfig("SMS_UAT_IP");
    private static final String UAT_SIP_IP = ConfigReader.getConfig("SMS_UAT_SIP_IP");
    private static final String UAT_SIP_PORT = "5030";//端口号


    private static final String PRO_APP_ID = "PRO_APP_ID_PLACEHOLDER";
    private static final String PRO_IP = "sms-gateway.example";
    private static final String PRO_SIP_IP = ConfigReader.getConfig("SMS_PRO_SIP_IP");
    private static final String PRO_SIP_PORT = "5020";//端口号


    //http访问路径
    public static final String URL_UAT = "https://test-sms-gateway.example/gateway/interface";
    public static final String URL_PRO = "https://sms-gateway.example:38861/gateway/interface";

    private static final int UAT_PORT = 38861;
    private static final int PRO_PORT = 38861;

    /**
     * The UAT test comes first, so an environment such as "uat-pro" returns UAT_IP. The checks are
     * case-sensitive, so "Uat" matches neither and yields "".
     */
    public static String getNewPlaFromIP() {
        String data = YYSmsSdk.getInstance().getYySmsData().getEnvironment();
        //UAT环境
        if (data.contains("uat") || data.contains("UAT")) {

            return UAT_IP;
        } else if (data.contains("pro") || data.contains("PRO")) {

            return PRO_IP;
        }
        return "";
    }

    /**
     * Both environments map to 38861. An unmatched environment returns 0, which callers must treat
     * as "no port".
     */
    public static int getNewPlaFromPort() {
        String data = YYSmsSdk.getInstance().getYySmsData().getEnvironment();
        if (data.contains("uat") || data.contains("UAT")) {

            return UAT_PORT;
        } else if (data.contains("pro") || data.contains("PRO")) {

            return PRO_PORT;
        }
        return 0;
    }

    /**
     * Both branches return the same app id from the SDK data, so the environment only decides
     * between that id and an empty string.
     */
    public static String getNewPlaFromAppId() {
        String data = YYSmsSdk.getInstance().getYySmsData().getEnvironment();
        if (data.contains("uat") || data.contains("UAT")) {

            return YYSmsSdk.getInstance().getYySmsData().getYyNewPlatformAppId();
        } else if (data.contains("pro") || data.contains("PRO")) {

            return YYSmsSdk.getInstance().getYySmsData().getYyNewPlatformAppId();
        }
        return "";
    }

    public static String getSipCallerIp() {
        String data = YYSmsSdk.getInstance().getYySmsData().getEnvironment();
        if (data.contains("uat") || data.contains("UAT")) {

            return UAT_SIP_IP;
        } else if (data.contains("pro") || data.contains("PRO")) {

            return PRO_SIP_IP;
        }
        return "";
    }


    /**
     * The SIP port comes back as a string, unlike the int from getNewPlaFromPort, and is "" when
     * no environment matches.
     */
    public static String getSipCallerPort() {
        String data = YYSmsSdk.getInstance().getYySmsData().getEnvironment();
        if (data.contains("uat") || data.contains("UAT")) {

            return UAT_SIP_PORT;
        } else if (data.contains("pro") || data.contains("PRO")) {

            return PRO_SIP_PORT;
        }
        return "";
    }

}
