/*
 * Declares the request that asks whether shared accounts are enabled.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 查询网点是否开启共享账户：请求
 */
public class QuerySharingOrgReq extends YYSmsRequestBean<QuerySharingOrgReq.Request> {

    /**
     * No fields.
     */
    public static class Request {
    }
}
