package com.prisalin.yyonekey.okhttp.base;

/**
 * 请求体基类：子类的字段按 JSON 提交。
 */
public class YYSmsRequestBean {
}
