/*
 * Request for fetching an RTC id; the nested Request has no fields, so there is nothing to fill
 * in.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 菜鸟电话 RTCID：请求（无参数）
 */
public class CnRtcIdReq extends YYSmsRequestBean<CnRtcIdReq.Request> {

    public static class Request {
    }
}
