/*
 * Declares the request that marks all replies as read.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 客户回复全部标为已读：请求
 */
public class ReplyAllReadReq extends YYSmsRequestBean<ReplyAllReadReq.Request> {

    /**
     * No fields.
     */
    public static class Request {
    }
}
