/*
 * Declares the response to the phone-by-waybill lookup. Its data is a single string, not a nested
 * bean.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 根据运单号查询收件人手机号：响应，data 为手机号
 */
public class QueryMobileRes extends YYSmsResponseBean<QueryMobileRes.Response> {

    /**
     * Body object: result, code and remark plus the number itself.
     */
    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * A plain string; null until set.
         */
        private String data;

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

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
