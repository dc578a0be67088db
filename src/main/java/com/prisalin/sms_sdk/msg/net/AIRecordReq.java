/*
 * Request body for the AI call-record query. The outer Request holds a single list of ReqBean
 * items, and each item pairs one mailNo with one receiverMobile. The getters and setters only
 * store and return values, with nothing validated or copied.
 */
package com.prisalin.sms_sdk.msg.net;

import java.util.List;

/**
 * AI 通话记录查询：请求，每项一个运单号与手机号
 */
public class AIRecordReq {

    public static class Request {
        /**
         * One entry per record to look up. It stays null until setReq is called.
         */
        private List<ReqBean> req;

        public List<ReqBean> getReq() {
            return req;
        }

        public void setReq(List<ReqBean> req) {
            this.req = req;
        }

        /**
         * Both fields are plain strings, so any formatting or trimming must happen before they are
         * set.
         */
        public static class ReqBean {
            private String mailNo;
            private String receiverMobile;

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public void setReceiverMobile(String receiverMobile) {
                this.receiverMobile = receiverMobile;
            }
        }
    }
}
