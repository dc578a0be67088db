/*
 * Response for the daily call statistics: the envelope of result, code and remark plus a DataBean
 * holding a call count and a call duration.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 日呼叫量统计：响应
 */
public class DayCallCountRes extends YYSmsResponseBean<DayCallCountRes.Response> {

    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Both values are Strings, so arithmetic needs parsing first; a null or non-numeric
             * value makes Integer.parseInt throw NumberFormatException.
             */
            private String callCount;
            /**
             * This class does not state the unit of callDuration; show it as received unless the
             * unit is known.
             */
            private String callDuration;

            public String getCallCount() {
                return callCount;
            }

            public void setCallCount(String callCount) {
                this.callCount = callCount;
            }

            public String getCallDuration() {
                return callDuration;
            }

            public void setCallDuration(String callDuration) {
                this.callDuration = callDuration;
            }
        }
    }
}
