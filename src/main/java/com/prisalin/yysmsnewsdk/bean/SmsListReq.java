/*
 * Describes the body of a send-record query. YYSmsSdk.smsList wraps a Request of paging and filter
 * values and posts it under ACTION_SMS_LIST.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 通知发送记录：请求
 */
public class SmsListReq extends YYSmsRequestBean<SmsListReq.Request> {

    /**
     * page and rows are primitives, so a request built without setting them sends 0 for both. The
     * four filters are strings that stay null until set.
     */
    public static class Request {
        private int page;
        private int rows;
        /**
         * A single String here, while SendSmsReq.Request keeps sendMode as a list.
         */
        private String sendMode;
        private String status;
        private String dateTime;
        private String searchContent;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public String getSendMode() {
            return sendMode;
        }

        public void setSendMode(String sendMode) {
            this.sendMode = sendMode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getSearchContent() {
            return searchContent;
        }

        public void setSearchContent(String searchContent) {
            this.searchContent = searchContent;
        }
    }
}
