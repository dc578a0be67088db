/*
 * Declares the response for the SMS draft list. Response carries result, code and remark plus one
 * DataBean. That DataBean pairs a total with a list of ReqBean drafts. Each draft records its
 * batch and template identity, template text, a send type, a creation time and a draft count.
 * Unlike the recharge-record rows, drafts are not Parcelable, so they cannot be put into an Intent
 * or Bundle as they are.
 */
package com.prisalin.yysmsnewsdk.bean;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * 短信草稿列表：响应
 */
public class GetSmsDraftRes extends YYSmsResponseBean<GetSmsDraftRes.Response> {

    /**
     * Body object: result, code and remark give the outcome, and data the payload.
     */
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
         * Pairs a count with the drafts; total is independent of the length of req as far as this
         * class goes.
         */
        public static class DataBean {
            private int total;
            /**
             * The list field is named req even though it arrives in a response; the name has to
             * stay as it is for anything that maps fields by name.
             */
            private List<ReqBean> req;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ReqBean> getReq() {
                return req;
            }

            public void setReq(List<ReqBean> req) {
                this.req = req;
            }

            /**
             * 一条草稿
             */
            public static class ReqBean {
                private String id;
                private String batchName;
                /**
                 * A reference to a template, held as a string just like the template ids in the
                 * template list response.
                 */
                private String templateId;
                private String templateName;
                /**
                 * Carries the template text itself, so a draft can be shown without looking up its
                 * template.
                 */
                private String templateContent;
                /**
                 * Primitive int, so it defaults to 0 until set; a draft with no send type is
                 * indistinguishable from one whose type is 0.
                 */
                private int sendType;
                private String createTime;
                /**
                 * Also a primitive int defaulting to 0.
                 */
                private int draftCount;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getBatchName() {
                    return batchName;
                }

                public void setBatchName(String batchName) {
                    this.batchName = batchName;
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

                public int getSendType() {
                    return sendType;
                }

                public void setSendType(int sendType) {
                    this.sendType = sendType;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getDraftCount() {
                    return draftCount;
                }

                public void setDraftCount(int draftCount) {
                    this.draftCount = draftCount;
                }
            }
        }
    }
}
