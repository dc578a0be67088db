/*
 * Declares the response to the shared-account query. Response wraps a DataBean that holds a single
 * int flag.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 查询网点是否开启共享账户：响应
 */
public class QuerySharingOrgRes extends YYSmsResponseBean<QuerySharingOrgRes.Response> {

    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * Null until setData is called, so check it before calling getEnabled.
         */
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

        /**
         * enabled 0 未开启
         */
        public static class DataBean {
            /**
             * Primitive int, so it reads 0 until setEnabled runs.
             */
            private int enabled;

            public int getEnabled() {
                return enabled;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }
        }
    }
}
