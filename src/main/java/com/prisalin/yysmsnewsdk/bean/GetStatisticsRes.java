/*
 * Declares the response for call and fee statistics. Response carries result, code and remark and
 * a list of DataBean entries. Each entry gives a send mode with its count and fee.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * 呼叫话费统计：响应，每项一个发送方式
 */
public class GetStatisticsRes extends YYSmsResponseBean<GetStatisticsRes.Response> {

    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * Null until set; an empty range may give an empty list.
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
         * One row per send mode; all three values are strings.
         */
        public static class DataBean {
            private String sendMode;
            /**
             * Numeric content held as text, so totals across rows need each count and fee parsed
             * first.
             */
            private String count;
            private String fee;

            public String getSendMode() {
                return sendMode;
            }

            public void setSendMode(String sendMode) {
                this.sendMode = sendMode;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }
        }
    }
}
