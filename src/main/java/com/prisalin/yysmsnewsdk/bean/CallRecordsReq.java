/*
 * Request body for the call-record query: the nested Request holds a page, a page size and a date
 * range, and the outer class binds it to YYSmsRequestBean as its type argument.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 呼叫记录：请求
 */
public class CallRecordsReq extends YYSmsRequestBean<CallRecordsReq.Request> {

    public static class Request {
        /**
         * page and rows are ints, so when left unset they stay 0; nothing here rejects zero or
         * negative values.
         */
        private int page;
        private int rows;
        /**
         * Dates are plain strings kept as set, with no format or start-before-end check.
         */
        private String startDate;
        private String endDate;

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

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
