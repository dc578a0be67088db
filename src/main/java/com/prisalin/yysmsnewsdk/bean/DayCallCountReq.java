/*
 * Request for the daily call count; Request has no fields, so the call needs no input.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 日呼叫量统计：请求（无参数）
 */
public class DayCallCountReq extends YYSmsRequestBean<DayCallCountReq.Request> {

    public static class Request {
    }
}
