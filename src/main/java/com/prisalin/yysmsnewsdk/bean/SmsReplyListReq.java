package com.prisalin.yysmsnewsdk.bean;

/**
 * 客户回复列表：请求（与 GetNoticeListReq 同形，Request/Response 沿用它的）
 */
public class SmsReplyListReq extends GetNoticeListReq {
}
