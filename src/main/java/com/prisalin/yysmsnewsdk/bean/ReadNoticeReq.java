/*
 * Declares the request that marks one notice as read, by its id.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 标记通知已读：请求
 */
public class ReadNoticeReq extends YYSmsRequestBean<ReadNoticeReq.Request> {

    public static class Request {
        /**
         * The id of the notice to mark as read.
         */
        private String noticeId;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }
    }
}
