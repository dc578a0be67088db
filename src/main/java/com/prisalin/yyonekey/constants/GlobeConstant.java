/*
 * Holds the credentials set at start-up as mutable statics, which stay empty until then, plus the
 * fixed token endpoint.
 */
package com.prisalin.yyonekey.constants;

/**
 * 昱耀一键登录的全局参数：YYOneKey.init 写入应用标识和密钥。
 */
public class GlobeConstant {
    public static String YY_APP_ID = "";
    public static String YY_ACCESS_SECRET = "";

    /** 获取昱耀 token 的接口（OkHttpDns 在生产环境对该域名单独解析） */
    public static final String YY_TOKEN_URL = "https://pxapi.example/onekey/getToken";
}
