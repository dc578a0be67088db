/*
 * Declares the response for the SMS template list. Response carries result, code and remark and a
 * list of DataBean templates. Each template is Parcelable with eight string fields. Its Parcel
 * constructor reads those fields in the same order writeToParcel writes them. The sequence value
 * here is the one ModifySequenceReq sends back to reorder templates.
 */
package com.prisalin.yysmsnewsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.yysmsnewsdk.okhttp.base.YYSmsResponseBean;

import java.util.List;

/**
 * 短信模板列表：响应
 */
public class GetSmsTemplateRes extends YYSmsResponseBean<GetSmsTemplateRes.Response> {

    /**
     * Body object; data is a flat list of templates.
     */
    public static class Response {
        private boolean result;
        private String code;
        private String remark;
        /**
         * Null until setData is called.
         */
        private List<DataBean> data;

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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * auditingStatus 审核状态：0 未通过 1 通过；sequence 排序
         */
        public static class DataBean implements Parcelable {
            private String id;
            private String templateName;
            private String templateContent;
            private String templateType;
            /**
             * String, so check it with string equality, e.g. "1".equals(auditingStatus).
             */
            private String auditingStatus;
            /**
             * Text rather than a number, so sorting templates by it needs parsing; as text "10"
             * would sort before "9".
             */
            private String sequence;
            private String createTime;
            private String updateTime;

            /**
             * Empty constructor kept so the bean can be built and filled through setters alongside
             * the Parcel constructor.
             */
            public DataBean() {
            }

            /**
             * Read order must mirror writeToParcel field for field; a mismatch silently puts
             * values into the wrong fields.
             */
            protected DataBean(Parcel in) {
                id = in.readString();
                templateName = in.readString();
                templateContent = in.readString();
                templateType = in.readString();
                auditingStatus = in.readString();
                sequence = in.readString();
                createTime = in.readString();
                updateTime = in.readString();
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getTemplateType() {
                return templateType;
            }

            public void setTemplateType(String templateType) {
                this.templateType = templateType;
            }

            public String getAuditingStatus() {
                return auditingStatus;
            }

            public void setAuditingStatus(String auditingStatus) {
                this.auditingStatus = auditingStatus;
            }

            public String getSequence() {
                return sequence;
            }

            public void setSequence(String sequence) {
                this.sequence = sequence;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            @Override
            public int describeContents() {
                // 0 because only strings are written, no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Nulls are allowed by Parcel.writeString and come back as null.
                dest.writeString(id);
                dest.writeString(templateName);
                dest.writeString(templateContent);
                dest.writeString(templateType);
                dest.writeString(auditingStatus);
                dest.writeString(sequence);
                dest.writeString(createTime);
                dest.writeString(updateTime);
            }

            /**
             * Looked up by name by Android when unparcelling DataBean.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    // Returns an array of the given size, all null.
                    return new DataBean[size];
                }
            };
        }
    }
}
