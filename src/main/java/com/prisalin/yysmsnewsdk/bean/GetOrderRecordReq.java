package com.prisalin.yysmsnewsdk.bean;

/**
 * 充值记录：请求（与 GetNoticeListReq 同形，Request/Response 沿用它的）
 */
public class GetOrderRecordReq extends GetNoticeListReq {
}
