/*
 * Response for the default notice method: the result, code and remark envelope with a DataBean
 * giving the notice type as an int code and the supplementary method as a String.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 查询默认通知方式：响应
 */
public class GetNoticeTypeRes extends YYSmsResponseBean<GetNoticeTypeRes.Response> {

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

        /**
         * noticeType 0 短信 1 语音 2 短信+语音；supplyType 补发方式
         */
        public static class DataBean {
            /**
             * A primitive int, so an absent value reads as 0, the SMS-only code, and cannot be
             * told apart from an explicit 0.
             */
            private int noticeType;
            /**
             * Kept as a String, and this class defines no codes for it; pass it on as received.
             */
            private String supplyType;

            public int getNoticeType() {
                return noticeType;
            }

            public void setNoticeType(int noticeType) {
                this.noticeType = noticeType;
            }

            public String getSupplyType() {
                return supplyType;
            }

            public void setSupplyType(String supplyType) {
                this.supplyType = supplyType;
            }
        }
    }
}
