package com.prisalin.yysmsnewsdk.bean;

/**
 * 客户回复全部标为已读：响应（与 SendSmsRes 同形，Request/Response 沿用它的）
 */
public class ReplyAllReadRes extends SendSmsRes {
}
