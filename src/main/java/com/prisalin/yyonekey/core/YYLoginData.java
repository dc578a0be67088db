package com.prisalin.yyonekey.core;

/**
 * 一键登录结果：昱耀 token 及其类型、运营商 token 和运营商名称。
 */
public class YYLoginData {
    /** 昱耀平台 token */
    public String yyToken;
    /** token 类型 */
    public String tpType;
    /** 运营商授权页返回的 token */
    public String opToken;
    /** 运营商：CMCC / CUCC / CTCC */
    public String carrier;
}
