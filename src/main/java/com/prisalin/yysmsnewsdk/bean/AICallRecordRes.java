/*
 * Response bean for the AI call-record query, typed on the yysmsnewsdk response base with the
 * inner Response as its payload. Response repeats a result flag, a code and a remark of its own,
 * and holds a list of DataBean records, one per call. Every value, including times and status, is
 * kept as a plain string, so nothing here checks formats or ranges.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * AI 通话记录查询：响应
 */
public class AICallRecordRes extends YYSmsResponseBean<AICallRecordRes.Response> {

    public static class Response {
        /**
         * This nested flag is separate from any status kept by the base class. As a primitive
         * boolean, it reads as false when the field is absent.
         */
        private boolean result;
        private String code;
        private String remark;
        /**
         * getData returns the list as stored, which is null when the response carried none, so
         * callers must check before iterating.
         */
        private List<DataBean> data;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One call record. Every field is a string and any of them may be null.
         */
        public static class DataBean {
            private String answerContent;
            /**
             * answerTime and sendTime stay the strings received. Nothing here parses, orders or
             * compares them.
             */
            private String answerTime;
            private String callType;
            private String mailNo;
            private String orderId;
            private String receiverMobile;
            private String secretMobile;
            private String sendTime;
            /**
             * status and callType are free strings, and no set of allowed values is enforced.
             */
            private String status;

            public String getAnswerContent() {
                return answerContent;
            }

            public void setAnswerContent(String answerContent) {
                this.answerContent = answerContent;
            }

            public String getAnswerTime() {
                return answerTime;
            }

            public void setAnswerTime(String answerTime) {
                this.answerTime = answerTime;
            }

            public String getCallType() {
                return callType;
            }

            public void setCallType(String callType) {
                this.callType = callType;
            }

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public void setReceiverMobile(String receiverMobile) {
                this.receiverMobile = receiverMobile;
            }

            public String getSecretMobile() {
                return secretMobile;
            }

            public void setSecretMobile(String secretMobile) {
                this.secretMobile = secretMobile;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
