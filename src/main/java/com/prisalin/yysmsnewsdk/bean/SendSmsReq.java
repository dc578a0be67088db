/*
 * Describes the body of a send-notification request. YYSmsRequestBean wraps a Request that holds
 * sending options plus a list of ReqBean recipient entries. YYSmsSdk.sendSms sets that Request as
 * the body and posts it under ACTION_SEND_SMS in one call, so every entry in the list travels in
 * the same request.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

import java.util.List;

/**
 * 发送通知：请求，req 每项一个收件人
 */
public class SendSmsReq extends YYSmsRequestBean<SendSmsReq.Request> {

    /**
     * Every option starts unset: source reads 0, and every other field, both lists included, stays
     * null until its setter runs.
     */
    public static class Request {
        /**
         * A primitive int, so a request that never calls setSource still sends a value, 0, where
         * the string fields send nothing.
         */
        private int source;
        private String sendStatus;
        private String delaySendTime;
        private String sendType;
        private String supplyModes;
        /**
         * A list of strings here, unlike the single String filter with the same name in
         * SmsListReq.Request; code that copies one into the other must convert.
         */
        private List<String> sendMode;
        /**
         * The setter stores the list reference it receives, so entries added to that list after
         * setReq are still visible through getReq and go out with the request.
         */
        private List<ReqBean> req;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(String sendStatus) {
            this.sendStatus = sendStatus;
        }

        public String getDelaySendTime() {
            return delaySendTime;
        }

        public void setDelaySendTime(String delaySendTime) {
            this.delaySendTime = delaySendTime;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getSupplyModes() {
            return supplyModes;
        }

        public void setSupplyModes(String supplyModes) {
            this.supplyModes = supplyModes;
        }

        public List<String> getSendMode() {
            return sendMode;
        }

        public void setSendMode(List<String> sendMode) {
            this.sendMode = sendMode;
        }

        public List<ReqBean> getReq() {
            return req;
        }

        public void setReq(List<ReqBean> req) {
            this.req = req;
        }

        /**
         * One recipient entry: the mobile number, mailNo, artno and message content, all plain
         * strings that start null.
         */
        public static class ReqBean {
            private String receiverMobile;
            private String mailNo;
            private String artno;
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

            public String getArtno() {
                return artno;
            }

            public void setArtno(String artno) {
                this.artno = artno;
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
