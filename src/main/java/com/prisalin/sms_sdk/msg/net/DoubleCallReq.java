/*
 * Request body for a double call. A single flat Request holds two int fields and eleven String
 * fields, and the getters and setters only store and return them. Nothing here checks values, so
 * the caller fills every field the call needs.
 */
package com.prisalin.sms_sdk.msg.net;

/**
 * 双呼：请求
 */
public class DoubleCallReq {

    public static class Request {
        /**
         * source and deviceType are ints and default to 0 if never set. The String fields default
         * to null instead.
         */
        private int source;
        private int deviceType;
        /**
         * callType is a free string. Which values are allowed is not checked here.
         */
        private String callType;
        private String receiveName;
        /**
         * Spelled receiveMobile, unlike the receiverMobile used by the AI request classes, so
         * copying a number between them must map the two names by hand.
         */
        private String receiveMobile;
        private String receiveType;
        /**
         * Both mailNo and orderId can be set on one request, and neither is required by this
         * class.
         */
        private String mailNo;
        private String orderId;
        private String orderType;
        private String businessType;
        /**
         * complaintId, callUcid and serviceId are opaque strings passed through unchanged.
         */
        private String complaintId;
        private String callUcid;
        private String serviceId;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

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

        public String getComplaintId() {
            return complaintId;
        }

        public void setComplaintId(String complaintId) {
            this.complaintId = complaintId;
        }

        public String getCallUcid() {
            return callUcid;
        }

        public void setCallUcid(String callUcid) {
            this.callUcid = callUcid;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }
    }
}
