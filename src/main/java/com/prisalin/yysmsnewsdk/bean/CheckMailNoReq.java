/*
 * Request body for looking up receivers' mobile numbers by tracking number in one batch: Request
 * carries a list of MailNosBean entries, each with a caller-chosen id, a mailNo and a priority.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

import java.util.List;

/**
 * 按运单号批量查询收件人手机号：请求
 */
public class CheckMailNoReq extends YYSmsRequestBean<CheckMailNoReq.Request> {

    public static class Request {
        /**
         * The list is stored by reference as given; a null or empty list is not rejected here.
         */
        private List<MailNosBean> mailNos;

        public List<MailNosBean> getMailNos() {
            return mailNos;
        }

        public void setMailNos(List<MailNosBean> mailNos) {
            this.mailNos = mailNos;
        }

        public static class MailNosBean {
            /**
             * CheckMailNoRes items also carry an id and a mailNo, so giving each entry a unique id
             * provides a key for pairing results with entries.
             */
            private String id;
            private String mailNo;
            /**
             * priority is a String, not a number, so it is kept exactly as set.
             */
            private String priority;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getPriority() {
                return priority;
            }

            public void setPriority(String priority) {
                this.priority = priority;
            }
        }
    }
}
