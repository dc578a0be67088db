/*
 * Request asking which channel to use for a call, keyed by a tracking number, an order id and the
 * receiver's mobile.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 查询拨打通道：请求
 */
public class GetCallChannelReq extends YYSmsRequestBean<GetCallChannelReq.Request> {

    public static class Request {
        /**
         * This class requires none of the three Strings; unset ones stay null.
         */
        private String mailNo;
        private String orderId;
        private String receiverMobile;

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
    }
}
