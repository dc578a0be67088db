/*
 * Describes the reply to a customer-reply list query: the envelope wraps a Response with the
 * outcome flag, code, remark and a list of DataBean rows. Each row pairs the message that was sent
 * with the customer's reply to it. Unlike SmsListRes.DataBean, these rows are not Parcelable, and
 * they carry sendContent and replyTime where that class has content and createTime.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * 客户回复列表：响应
 */
public class SmsReplyListRes extends YYSmsResponseBean<SmsReplyListRes.Response> {

    /**
     * Body handed to the caller. If the list is never set, getData returns null rather than an
     * empty list.
     */
    public static class Response {
        private boolean result;
        private String code;
        private String remark;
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
         * replyStatus 0 未读
         */
        public static class DataBean {
            /**
             * Row fields: the String ones start null, and status and replyStatus start 0 until
             * set.
             */
            private String id;
            private String receiverMobile;
            private String secretMobile;
            private String mailNo;
            private String artno;
            /**
             * The outgoing text, named sendContent here where SmsListRes.DataBean uses content.
             */
            private String sendContent;
            private String sendTime;
            private int status;
            private String replyContent;
            /**
             * An int here, while SmsListRes.DataBean keeps replyStatus as a String, so the two
             * cannot be compared directly without converting one side.
             */
            private int replyStatus;
            /**
             * Time of the customer's reply, kept as a string separate from sendTime.
             */
            private String replyTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getSendContent() {
                return sendContent;
            }

            public void setSendContent(String sendContent) {
                this.sendContent = sendContent;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public int getReplyStatus() {
                return replyStatus;
            }

            public void setReplyStatus(int replyStatus) {
                this.replyStatus = replyStatus;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }
        }
    }
}
