package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

/**
 * 标记通知已读：响应
 */
public class ReadNoticeRes extends YYSmsResponseBean<ReadNoticeRes.Response> {

    public static class Response {
        private boolean result;
        private String code;
        private String remark;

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
    }
}
