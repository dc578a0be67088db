package com.prisalin.yysmsnewsdk.bean;

/**
 * 标记通知已读：响应（与 SendSmsRes 同形，Request/Response 沿用它的）
 */
public class ReadNoticeRes extends SendSmsRes {
}
