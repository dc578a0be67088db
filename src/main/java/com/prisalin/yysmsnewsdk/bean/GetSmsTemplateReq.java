/*
 * Declares the request for the SMS template list, filtered by template type.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

/**
 * 短信模板列表：请求
 */
public class GetSmsTemplateReq extends YYSmsRequestBean<GetSmsTemplateReq.Request> {

    public static class Request {
        /**
         * String filter value; may be left null.
         */
        private String templateType;

        public String getTemplateType() {
            return templateType;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }
    }
}
