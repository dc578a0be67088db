/*
 * Response for the channel query: unlike most responses here, data is a bare String holding the
 * channel code rather than a nested DataBean.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 查询拨打通道：响应，data 为通道编码（1 直连，3 AI，4 双呼）
 */
public class GetCallChannelRes extends YYSmsResponseBean<GetCallChannelRes.Response> {

    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * Compare as text, for example "4".equals(getData()), which also copes with a null data
         * without throwing.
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
