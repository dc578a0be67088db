package com.prisalin.yysmsnewsdk.bean;

/**
 * 短信草稿列表：请求（与 GetNoticeListReq 同形，Request/Response 沿用它的）
 */
public class GetSmsDraftReq extends GetNoticeListReq {
}
