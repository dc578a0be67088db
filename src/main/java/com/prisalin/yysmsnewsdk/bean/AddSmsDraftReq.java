/*
 * Request bean for saving an SMS draft. The inner Request holds the template's id, name and
 * content, a batch name, a send type and a list of recipients, and it is the typed payload of the
 * yysmsnewsdk request base. Every field is set through a plain setter with no checks, so empty,
 * null or duplicate recipients pass through unchanged.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsRequestBean;

import java.util.List;

/**
 * 保存短信草稿：请求
 */
public class AddSmsDraftReq extends YYSmsRequestBean<AddSmsDraftReq.Request> {

    public static class Request {
        private String source;
        private String templateId;
        private String templateName;
        private String templateContent;
        private String batchName;
        /**
         * sendType is a plain int, so it reads as 0 when never set. This class gives no meaning to
         * its values.
         */
        private int sendType;
        /**
         * The list stays null unless setReq is called. setReq stores the caller's list by
         * reference, so later changes to that list show up here.
         */
        private List<ReqBean> req;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getTemplateContent() {
            return templateContent;
        }

        public void setTemplateContent(String templateContent) {
            this.templateContent = templateContent;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public List<ReqBean> getReq() {
            return req;
        }

        public void setReq(List<ReqBean> req) {
            this.req = req;
        }

        /**
         * One recipient, with receiverMobile, mailNo and artno. Any of them may be null, since
         * nothing validates them.
         */
        public static class ReqBean {
            private String receiverMobile;
            private String mailNo;
            private String artno;

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public void setReceiverMobile(String receiverMobile) {
                this.receiverMobile = receiverMobile;
            }

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getArtno() {
                return artno;
            }

            public void setArtno(String artno) {
                this.artno = artno;
            }
        }
    }
}
