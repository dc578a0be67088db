/*
 * Holds the two server base addresses, UAT_URL and PRO_URL, as static string constants.
 */
package com.prisalin.biz_launcher.contant;

public class ApiContant {
    public static final String UAT_URL = "https://uat.launcher.example:8081";
    public static final String PRO_URL = "http://prod.launcher.example:33088/weex";
}
