/*
 * Declares the double-call request. It carries the same recipient, waybill, order, channel and
 * service fields as the direct-call request. It adds a call type, the recipient's name, a call id
 * and a complaint id. All fields are strings except the int source.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 双呼：请求
 */
public class SendDoubleCallReq extends YYSmsRequestBean<SendDoubleCallReq.Request> {

    /**
     * No field is checked or required here; unset strings stay null.
     */
    public static class Request {
        /**
         * String code for the kind of call.
         */
        private String callType;
        /**
         * Recipient's name; the direct-call request has no such field.
         */
        private String receiveName;
        private String receiveMobile;
        private String receiveType;
        private String mailNo;
        private String orderId;
        private String orderType;
        private String businessType;
        /**
         * Call id passed through unchanged.
         */
        private String callUcid;
        /**
         * Optional complaint reference.
         */
        private String complaintId;
        private String channel;
        private String serviceId;
        /**
         * Primitive int defaulting to 0 when unset; a caller cannot leave it out the way
         * QueryMobileReq's Integer source can be left null.
         */
        private int source;

        public String getCallType() {
            return callType;
        }

        public void setCallType(String callType) {
            this.callType = callType;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getReceiveMobile() {
            return receiveMobile;
        }

        public void setReceiveMobile(String receiveMobile) {
            this.receiveMobile = receiveMobile;
        }

        public String getReceiveType() {
            return receiveType;
        }

        public void setReceiveType(String receiveType) {
            this.receiveType = receiveType;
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

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getCallUcid() {
            return callUcid;
        }

        public void setCallUcid(String callUcid) {
            this.callUcid = callUcid;
        }

        public String getComplaintId() {
            return complaintId;
        }

        public void setComplaintId(String complaintId) {
            this.complaintId = complaintId;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}
