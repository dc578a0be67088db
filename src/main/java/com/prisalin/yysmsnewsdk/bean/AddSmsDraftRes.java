package com.prisalin.yysmsnewsdk.bean;

/**
 * 保存短信草稿：响应（与 SendSmsRes 同形，Request/Response 沿用它的）
 */
public class AddSmsDraftRes extends SendSmsRes {
}
