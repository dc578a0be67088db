/*
 * Declares the request for call and fee statistics over a date range given by two strings.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 呼叫话费统计：请求
 */
public class GetStatisticsReq extends YYSmsRequestBean<GetStatisticsReq.Request> {

    public static class Request {
        /**
         * Plain strings; their format is not checked on the client.
         */
        private String startDate;
        private String endDate;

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
