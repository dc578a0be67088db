/*
 * Response for the token request: the common result, code and remark envelope, with a DataBean
 * whose single caiNiaoToken field is typed Object, so whatever shape the payload holds can be kept
 * without a fixed class.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 菜鸟电话 token：响应，caiNiaoToken 原样转成 JSON 交给 RTC
 */
public class CnTokenRes extends YYSmsResponseBean<CnTokenRes.Response> {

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
             * Because the type is Object, its concrete class depends on the deserializer in use;
             * check the type before casting it to a map or a specific bean.
             */
            private Object caiNiaoToken;

            public Object getCaiNiaoToken() {
                return caiNiaoToken;
            }

            public void setCaiNiaoToken(Object caiNiaoToken) {
                this.caiNiaoToken = caiNiaoToken;
            }
        }
    }
}
