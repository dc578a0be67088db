/*
 * Request for the bill of the month tied to a notice, identified by the notice id and the notice's
 * creation time.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 查询通知对应月份的账单：请求
 */
public class GetMonthBillReq extends YYSmsRequestBean<GetMonthBillReq.Request> {

    public static class Request {
        private String noticeId;
        /**
         * createTime is kept as a String with no format check.
         */
        private String createTime;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
