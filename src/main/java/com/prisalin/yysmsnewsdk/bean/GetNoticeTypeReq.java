/*
 * Request for the default notice method; Request has no fields, so no input is needed.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 查询默认通知方式：请求
 */
public class GetNoticeTypeReq extends YYSmsRequestBean<GetNoticeTypeReq.Request> {

    public static class Request {
    }
}
