/*
 * Declares the request that looks up a recipient's phone number by waybill number, with an
 * optional source.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 根据运单号查询收件人手机号：请求
 */
public class QueryMobileReq extends YYSmsRequestBean<QueryMobileReq.Request> {

    public static class Request {
        private String mailNo;
        /**
         * Boxed Integer, so it can stay null, unlike the primitive int source in the call
         * requests.
         */
        private Integer source;

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public Integer getSource() {
            return source;
        }

        public void setSource(Integer source) {
            this.source = source;
        }
    }
}
