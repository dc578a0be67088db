/*
 * Request body for the AI batch outbound call. One Request carries batch-wide settings (source,
 * sendMode list, sendStatus, sendType) plus a list of ReqBean items. Each ReqBean is one receiver,
 * with a mobile number, a mailNo and the content for that receiver. All members only store and
 * return values.
 */
package com.prisalin.sms_sdk.msg.net;

import java.util.List;

/**
 * AI 批量外呼：请求（经 SDK 的 sendSms 发出）
 */
public class AiBatchReq {

    public static class Request {
        /**
         * An int defaults to 0 when never set, so an unset source is sent as 0 rather than left
         * out.
         */
        private int source;
        /**
         * A list rather than one value, so several modes can apply to the whole batch. It is null
         * until set.
         */
        private List<String> sendMode;
        private String sendStatus;
        private String sendType;
        /**
         * One entry per receiver in the batch. The batch-level settings above apply to every
         * entry.
         */
        private List<ReqBean> req;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public List<String> getSendMode() {
            return sendMode;
        }

        public void setSendMode(List<String> sendMode) {
            this.sendMode = sendMode;
        }

        public String getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(String sendStatus) {
            this.sendStatus = sendStatus;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public List<ReqBean> getReq() {
            return req;
        }

        public void setReq(List<ReqBean> req) {
            this.req = req;
        }

        /**
         * Content is kept per item, so each receiver in a batch can get different text.
         */
        public static class ReqBean {
            private String receiverMobile;
            private String mailNo;
            private String content;

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public void setReceiverMobile(String receiverMobile) {
                this.receiverMobile = receiverMobile;
            }

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
