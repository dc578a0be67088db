/*
 * Declares the response to the direct-call request; its data is typed as CallInfoBean.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 直呼通道查询：响应，data 为分配的通道与账号
 */
public class SendDirectCallRes extends YYSmsResponseBean<SendDirectCallRes.Response> {

    /**
     * Body object: result, code and remark describe the outcome.
     */
    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * Typed as CallInfoBean rather than a nested bean, so its fields follow that class; null
         * until set.
         */
        private CallInfoBean data;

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

        public CallInfoBean getData() {
            return data;
        }

        public void setData(CallInfoBean data) {
            this.data = data;
        }
    }
}
